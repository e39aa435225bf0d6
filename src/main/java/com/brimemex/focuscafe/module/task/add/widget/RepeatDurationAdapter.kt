/*
 * Turns pairs of a number and a label into repeat-duration tags for a flow layout, inflating
 * item_select_repeat for each item.
 */
package com.brimemex.focuscafe.module.task.add.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.widget.flowlayout.FlowLayout

import app.flow.tag.TagAdapter as GroupInfoBindingBase

class RepeatDurationAdapter(
    data: MutableList<Pair<Int, String>>,
    val repeatView: RepeatView, val context: Context) :
    GroupInfoBindingBase<Pair<Int, String>>(data) {

    override fun getView(parent: FlowLayout, position: Int, item: Pair<Int, String>): View {
        return LayoutInflater.from(context).inflate(
            R.layout.item_select_repeat, parent, false).apply {
            // Only the label part of the pair is displayed; the number is not bound to the view.
            findViewById<TextView>(R.id.tv_repeat_duration).text = item.second
        }
    }
}
