/*
 * Inflates the subclass's ViewBinding by reflection on its first generic argument, and makes the
 * binding's root the content view in onCreate.
 */
package com.zalritia.core.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 模版类 ViewBinding实现
 */
abstract class BaseBindingActivity<VB:ViewBinding> : BaseActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取到该类或其父类的所以泛型参数
        val type = javaClass.genericSuperclass
        //判断type是否为带泛参的类型如<T>或其他泛型结构<VB,T>
        if (type is ParameterizedType) {
            //获取参数数组的第0号参数 即VB
            val clazz = type.actualTypeArguments[0] as Class<*>
            //拿出泛型对象中的inflate方法
            val binding = clazz.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as VB
            binding.also {
                /*将viewbinding（binding.getRoot()）中的view放进activity里，这里是后面使用activity的关键*/
                this.binding = binding
                setContentView(this.binding.root)
            }
        }
    }
}
