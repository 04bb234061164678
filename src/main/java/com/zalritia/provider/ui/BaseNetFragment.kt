/*
 * Fragment counterpart of BaseNetActivity. In onCreate it reflects on the second type argument of
 * the subclass's generic superclass to get the view model class. It then obtains that view model
 * from a ViewModelProvider scoped to this fragment, with the host activity's application factory.
 * The loading and error hooks use the shared DialogFactory with requireContext(), so they apply
 * only while the fragment is attached.
 */
package com.zalritia.provider.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.zalritia.core.ui.fragment.BaseBindingFragment
import com.zalritia.provider.net.BaseViewModel
import com.zalritia.provider.utils.DialogFactory
import java.lang.reflect.ParameterizedType

open class BaseNetFragment<VB : ViewBinding, VM : BaseViewModel> : BaseBindingFragment<VB>() {

    /**
     * Assigned only in onCreate after super; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when a subclass extends another concrete subclass, because its direct superclass
        // then has no type arguments and getViewModel returns null.
        mViewModel = getViewModel()!!
    }

    private fun getViewModel(): VM? {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            //获取当前 Fragment 对应的泛型模型的类对象
            val modelClass = type.actualTypeArguments[1]
            //创建 ViewModelProvider 获取 ViewModel 对象
            return ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            ).get(modelClass as Class<VM>)
        }
        // Reached when the direct superclass is not parameterized.
        return null
    }

    /**
     * 显示loading dialog
     */
    open fun dialogLoading(msg: String? = null) {
        // requireContext throws if the fragment is not attached at this point.
        DialogFactory.instance.showProgressDialog(requireContext(), msg)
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
