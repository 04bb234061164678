/*
 * A vertical, centered item with an icon above a label whose look switches between a checked and
 * an unchecked state. The constructor reads both icons, the label text, the starting state and
 * both label colors from XML attributes once. After that, setChecked only swaps the icon and the
 * text color between the stored values, so the attributes are never read again.
 */
package com.zalritia.tk.view.navigation

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalritia.core.ext.findColor
import com.zalritia.tk.R

class BottomNavigationViewItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val view by lazy {
        LayoutInflater.from(context).inflate(R.layout.view_bottom_navigation_item, this)
    }

    private val icon by lazy {
        view.findViewById<ImageView>(R.id.icon)!!
    }
    private val label by lazy {
        view.findViewById<TextView>(R.id.label)!!
    }

    /**
     * Either icon stays null when its attribute is absent, and setChecked then clears the image
     * for that state.
     */
    private var attrCheckIcon: Drawable? = null
    private var attrUnCheckIcon: Drawable? = null

    /**
     * Both colors are set once in init, and an unset attribute falls back to a resource color
     * looked up with findColor.
     */
    private var labelCheckedColor: Int = 0
    private var labelUnCheckedColor: Int = 0

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Values are read by index into the styleable array of the app's generated R (its attribute
        // ids are the ones layouts set); missing drawables stay null and missing colors fall back below.
        val array = context.obtainStyledAttributes(attrs, com.daldalia.tktools.R.styleable.BottomNavigationViewItem)
        attrCheckIcon = array.getDrawable(com.daldalia.tktools.R.styleable.BottomNavigationViewItem_checkedIcon)
        attrUnCheckIcon = array.getDrawable(com.daldalia.tktools.R.styleable.BottomNavigationViewItem_unCheckedIcon)
        val labelTitle = array.getString(com.daldalia.tktools.R.styleable.BottomNavigationViewItem_label)
        val defaultChecked =
            array.getBoolean(com.daldalia.tktools.R.styleable.BottomNavigationViewItem_checked, false)
        labelCheckedColor =
            array.getColor(
                com.daldalia.tktools.R.styleable.BottomNavigationViewItem_checkedColor,
                findColor(context, com.daldalia.tktools.R.color.main_color)
            )
        labelUnCheckedColor =
            array.getColor(
                com.daldalia.tktools.R.styleable.BottomNavigationViewItem_unCheckedColor,
                findColor(context, com.zalritia.provider.R.color.text_color_ccc)
            )
        // Recycled before any view is touched, because every value needed later has already been
        // copied into fields and locals.
        array.recycle()
        //设置图标
        icon.setImageDrawable(attrUnCheckIcon)
        //设置文字
        label.text = labelTitle
        // Applied last, so a checked attribute replaces the unchecked icon set just above; with
        // the attribute absent the item stays unchecked.
        setChecked(defaultChecked)
    }

    fun setChecked(checked: Boolean) {
        icon.setImageDrawable(
            if (checked) attrCheckIcon else attrUnCheckIcon
        )
        label.setTextColor(
            if (checked) labelCheckedColor else labelUnCheckedColor
        )
    }

}
