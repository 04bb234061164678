/*
 * Fills the home fragment's notice ViewFlipper with one marquee text row per notice, and keeps it
 * rotating only while the fragment is resumed. The helper registers itself as a lifecycle observer
 * when it is built, so dealNotice can be called whenever notices arrive. After that, onResume and
 * onPause restart or halt flipping through the flippable extension, which yields the flipper only
 * when it holds two or more rows. On destroy the helper unregisters itself.
 */
package com.zalritia.home.helper

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.zalritia.home.R
import com.zalritia.home.ui.HomeFragment
import com.zalritia.provider.helper.CommClickProxy
import com.zalritia.provider.model.HomeNoticeModel

class NoticeHelper(private val fragment: HomeFragment) : DefaultLifecycleObserver {


    /**
     * Lazy, so requireContext is called at the first inflate, when the fragment is attached,
     * rather than at construction.
     */
    private val layoutInflater by lazy {
        LayoutInflater.from(fragment.requireContext())
    }

    init {
        fragment.lifecycle.addObserver(this)
    }


    fun dealNotice(homeMsg: List<HomeNoticeModel>) {
        with(fragment.binding.notice) {
            // Clears earlier rows so that repeated calls replace the notices instead of appending
            // to them.
            removeAllViews()
            homeMsg.forEach { noticeModel ->
                val view = layoutInflater.inflate(R.layout.itme_home_notice, null)
                view.findViewById<TextView>(R.id.noticeContent)!!.apply {
                    text = noticeModel.home_msg_txt
                    ellipsize = TextUtils.TruncateAt.MARQUEE //设置跑马灯
                    isSingleLine = true //设置单行
                    // A marquee only scrolls while its view is selected, so this starts scrolling
                    // without the row needing focus.
                    isSelected = true
                    isFocusable = true
                    isFocusableInTouchMode = true
                    setOnClickListener {
                        CommClickProxy.getInstance()
                            .bannerClick(fragment.requireContext(), noticeModel.home_msg_url, noticeModel.home_msg_url_type.toInt())
                    }
                }
                addView(view)
            }
            // Zero or one row keeps the flipper still; for example, a single notice is shown
            // statically.
            if (childCount > 1) {
                startFlipping()
            } else {
                stopFlipping()
            }
        }
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        fragment.binding.notice.flippable?.startFlipping()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        fragment.binding.notice.flippable?.stopFlipping()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        fragment.lifecycle.removeObserver(this)
    }


    private inline val ViewFlipper.flippable: ViewFlipper?
        get() {
            return if (childCount > 1) this else null
        }

}
