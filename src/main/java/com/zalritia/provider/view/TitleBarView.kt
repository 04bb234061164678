/*
 * A title bar built from an inflated layout, configured once from XML attributes and later through
 * setters for the title text and the click handlers. The constructor inflates and binds the
 * layout, applies each styled attribute that is present, and then installs the back listener, so
 * each setter works at any time after construction. The back click reads backClick when the click
 * happens, so a handler set later still takes effect. The stored text is kept apart from the shown
 * title: it starts empty and changes only through setText.
 */
package com.zalritia.provider.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zalritia.core.ui.activity.BaseActivity
import com.zalritia.core.utils.px
import com.zalritia.provider.R
import com.zalritia.provider.databinding.ViewTitleBarBinding

class TitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs){

    private var text: String
    private val view =
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this)
    private val binding: ViewTitleBarBinding = ViewTitleBarBinding.bind(view)
    private var backClick: (() -> Unit)? = null

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView)
        // indexCount covers only the attributes actually given. Unset attributes keep the layout's
        // own defaults, and the right action views keep the layout's visibility unless their
        // attribute appears.
        for (i in 0 until typeArray.indexCount) {
            when (val index = typeArray.getIndex(i)) {
                R.styleable.TitleBarView_title_bar_title -> {
                    binding.title.text = typeArray.getString(index)
                }
                R.styleable.TitleBarView_title_bar_show_left_action_icon -> {
                    binding.back.isVisible = typeArray.getBoolean(index, true)
                }
                R.styleable.TitleBarView_title_bar_left_action_icon -> {
                    binding.back.setImageDrawable(typeArray.getDrawable(index))
                }
                R.styleable.TitleBarView_title_bar_right_action_icon -> {
                    binding.actionIcon.setImageDrawable(typeArray.getDrawable(index))
                    binding.actionIcon.visibility = View.VISIBLE
                }
                R.styleable.TitleBarView_title_bar_right_action_text -> {
                    binding.actionText.text = typeArray.getString(index)
                    binding.actionText.visibility = View.VISIBLE
                }
                R.styleable.TitleBarView_title_bar_title_color -> {
                    binding.title.setTextColor(
                        typeArray.getColor(
                            index,
                            ContextCompat.getColor(context, R.color.text_black_151512)
                        )
                    )
                }
                // A background for the action text also replaces its layout params with
                // wrap-content FrameLayout params and adds padding of 8 horizontally and 4
                // vertically, passed through px.
                R.styleable.TitleBarView_title_bar_title_right_action_text_bg -> {
                    typeArray.getDrawable(index)?.let {
                        with(binding.actionText) {
                            background = it
                            layoutParams =
                                FrameLayout.LayoutParams(
                                    LayoutParams.WRAP_CONTENT,
                                    LayoutParams.WRAP_CONTENT
                                )
                            setPadding(px(8f), px(4f), px(8f), px(4f))
                        }
                    }
                }
            }
        }
        // Recycling must follow the last read, because the typed array may not be read after it is
        // recycled.
        typeArray.recycle()
        initListener()
        // text is assigned only here, so getText returns an empty string even when the XML
        // supplied a title.
        text = ""
    }

    // Without a custom handler, the back icon falls back to the activity's back handling.
    private fun initListener(){
        binding.back.setOnClickListener {
            if(backClick != null){
                backClick?.invoke()
            }else{
                if(context is BaseActivity){
                    (context as BaseActivity).onBackPressed()
                }
            }
        }
    }

    fun getText(): String {
        return text
    }

    fun setText(value: String) {
        text = value
        setTitle(value)
    }

    private fun setTitle(title:String){
        binding.title.text = title
    }

    fun setLeftActionIconClick(block: () -> Unit){
        backClick = block
    }

    /**
     * Each call replaces the icon's previous listener; the same holds for setRightActionTextClick
     * on the action text.
     */
    fun setRightActionIconClick(block: ()->Unit){
        binding.actionIcon.setOnClickListener {
            block.invoke()
        }
    }
    fun setRightActionTextClick(block: ()->Unit){
        binding.actionText.setOnClickListener {
            block.invoke()
        }
    }
}
