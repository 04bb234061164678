/*
 * Base activity that builds its view model by reflection in onCreate. It reads the second type
 * argument of the subclass's generic superclass and asks a ViewModelProvider with the
 * application's AndroidViewModelFactory for it. Subclasses then use mViewModel and the
 * loading-dialog hooks, all of which go through the shared DialogFactory instance.
 */
package com.zalritia.provider.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.zalritia.core.ui.activity.BaseBindingActivity
import com.zalritia.provider.net.BaseViewModel
import com.zalritia.provider.utils.DialogFactory
import java.lang.reflect.ParameterizedType

open class BaseNetActivity<VB : ViewBinding, VM : BaseViewModel> : BaseBindingActivity<VB>() {

    /**
     * Assigned only in onCreate after super, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the direct superclass is not parameterized: for class A : BaseNetActivity<X,
        // Y>() and class B : A(), B's genericSuperclass is A, so getViewModel returns null.
        mViewModel = getViewModel()!!
    }

    private fun getViewModel(): VM? {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            //获取当前 Activity 对应的泛型模型的类对象
            val modelClass = type.actualTypeArguments[1]
            //创建 ViewModelProvider 获取 ViewModel 对象
            return ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            ).get(modelClass as Class<VM>)
        }
        // Reached when the direct superclass carries no type arguments.
        return null
    }
    /**
     * 显示loading dialog
     */
    open fun dialogLoading(msg: String? = null) {
        DialogFactory.instance.showProgressDialog(this, msg)
    }

    /**
     * 销毁loading dialog
     */
    open fun dialogDismiss() {
        DialogFactory.instance.dismissProgressDialog()
    }

    /**
     * 网络错误回调
     */
    open fun netError() {
        // 默认销毁加载弹窗
        DialogFactory.instance.dismissProgressDialog()
    }
}
