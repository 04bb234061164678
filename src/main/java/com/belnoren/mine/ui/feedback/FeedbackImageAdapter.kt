/*
 * Grid adapter for the chosen feedback images, plus a trailing add cell while fewer than nine are
 * chosen. An image cell shows its picture and a delete button. The cell at index data.size shows
 * the default layout, and tapping it calls defaultClick. Replacing data or calling addData redraws
 * every cell.
 */
package com.belnoren.mine.ui.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnoren.mine.R
import com.zalritia.core.utils.GlideUtils
import com.zalritia.core.utils.px

class FeedbackImageAdapter(private val defaultClick: () -> Unit) : RecyclerView.Adapter<BaseViewHolder>() {


    /**
     * Edits made through the list itself, as in the delete handler, need their own notify calls.
     */
    var data: MutableList<String> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Appends with no size check; the add cell is dropped only when the count is exactly nine.
     */
    fun addData(list: List<String>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_img,parent,false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val lp = ViewGroup.LayoutParams(80f.px(), 80f.px())
        val root = holder.getView<FrameLayout>(R.id.root)
        val delete = holder.getView<ImageView>(R.id.delete)
        root.layoutParams = lp

        // With 3 images, positions 0 to 2 are images and position 3 is the add cell.
        if (holder.adapterPosition < data.size) {
            holder.setGone(R.id.defaultLayout, true)
            holder.setGone(R.id.img, false)
            holder.setGone(R.id.delete, false)
            GlideUtils.loadImage(holder.getView<ImageView>(R.id.img), data[position])
        } else if (holder.adapterPosition == data.size) {
            holder.setGone(R.id.defaultLayout, false)
            holder.setGone(R.id.img, true)
            holder.setGone(R.id.delete, true)

        }

        // The position is read at click time rather than bind time, because deletes shift
        // positions without rebinding.
        root.setOnClickListener {
            if (holder.adapterPosition == data.size) {
                defaultClick.invoke()
            }
        }

        delete.setOnClickListener {
            // Removes by the current position. Later cells shift down one, and a grid that was
            // full gets its add cell back at the end.
            val position = holder.adapterPosition
            data.removeAt(position)
            notifyItemRemoved(position)
            // Going from 9 to 8 images keeps the count at 9: one removal and one insertion, which
            // match the notifications.
            if (data.size == 8) notifyItemInserted(data.size)
        }

    }

    // An extra slot for the add button is shown until nine images are chosen
    override fun getItemCount(): Int {
        return if (data.size != 9) {
            data.size + 1
        } else {
            data.size
        }
    }
}
