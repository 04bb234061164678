/*
 * Shows one TransactionFragment inside a FrameLayout built in code with the minxi id; the two
 * subclasses fix its type at 0 or 1.
 */
package com.belnoren.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.belnoren.mine.R
import com.belnoren.mine.ui.transaction.TransactionFragment

/**
 * JiaoYiMinXiActivity's lists: each holds the transaction list of its type (0 cash, 1 T币).
 */
open class MinXiFragment(private val type: Int) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.minxi }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On recreation the child fragment manager restores the list itself; adding it again would
        // put a second list in the container.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.minxi, TransactionFragment.newInstance(type)).commit()
        }
    }
}

class XJMinXiFragment : MinXiFragment(0)

class TBMinXiFragment : MinXiFragment(1)
