/*
 * Hosts four items inflated from one layout and keeps one of them checked: a click on any item
 * unchecks all of them, checks the clicked one, stores its index as the current position and
 * passes that index to the listener. switchTab goes through performClick, so a tab chosen in code
 * takes the same path as a tap.
 */
package com.zalritia.tk.view.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalritia.tk.R

class BaseBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val view by lazy {
        LayoutInflater.from(context).inflate(R.layout.view_bottom_navigation, this)
    }

    private val home by lazy { view.findViewById<BottomNavigationViewItem>(R.id.home)!! }
    private val news by lazy { view.findViewById<BottomNavigationViewItem>(R.id.news)!! }
    private val tool by lazy { view.findViewById<BottomNavigationViewItem>(R.id.tool)!! }
    private val me by lazy { view.findViewById<BottomNavigationViewItem>(R.id.me)!! }

    private lateinit var itemList: List<BottomNavigationViewItem>

    private var listener: ((Int) -> Unit)? = null

    /**
     * Starts at -1 even though home is checked on construction, so switchTab(0) still performs the
     * click and notifies the listener once.
     */
    var currentPosition = -1
        private set

    init {
        generateItemList()
    }

    private fun generateItemList() {
        // The order here fixes the index each item reports and switchTab accepts: home 0, news 1,
        // tool 2, me 3.
        itemList = arrayListOf(home, news, tool, me)
        itemList.forEachIndexed { index, item ->
            item.setOnClickListener {
                clickBottomNavigationItem(item)
                itemPos(index)
            }
        }
        setDefaultChecked()
    }

    private fun setDefaultChecked() {
        home.setChecked(true)
    }

    private fun itemPos(position: Int) {
        currentPosition=position
        listener?.invoke(position)
    }

    private fun clickBottomNavigationItem(view: BottomNavigationViewItem) {
        itemList.forEach {
            it.setChecked(false)
        }
        view.setChecked(true)
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun switchTab(index: Int) {
        if (currentPosition != index) {
            if (index < itemList.size) {
                itemList[index].performClick()
            }
        }
    }

}
