/*
 * Builds day tags like the plain day adapter, but gives the tag at the last index of
 * repeatView.dayList() a fixed 70dp width.
 */
package com.brimemex.focuscafe.module.task.add.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.widget.flowlayout.FlowLayout

import app.flow.tag.TagAdapter as GroupInfoBindingBase
import app.util.dpToPx

class LastDayTagAdapter(data: MutableList<String>, val repeatView: RepeatView, val context: Context) :
    GroupInfoBindingBase<String>(data) {

    override fun getView(parent: FlowLayout, position: Int, item: String): View {

        return LayoutInflater.from(context).inflate(R.layout.item_select_day, parent, false).apply {
            findViewById<TextView>(R.id.tv_day).apply {
                text = item
                // The last tag gets a fixed, wider width
                if (position == repeatView.dayList().size - 1) {
                    layoutParams.apply {
                        width = dpToPx(70f)
                        // Reassigning the params through the setter makes the TextView request a
                        // layout with the new width.
                        layoutParams = this
                    }
                }
            }
        }
    }
}
