/*
 * Supplies one inflated day tag per string to a flow layout. Each item becomes an item_select_day
 * view whose tv_day label shows the string unchanged.
 */
package com.brimemex.focuscafe.module.task.add.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.widget.flowlayout.FlowLayout

import app.flow.tag.TagAdapter as GroupInfoBindingBase

class DayTagAdapter(data: MutableList<String>, val repeatView: RepeatView, val context: Context) :
    GroupInfoBindingBase<String>(data) {

    /**
     * The view is inflated with attachToRoot false, so the flow layout adds the returned view
     * itself.
     */
    override fun getView(parent: FlowLayout, position: Int, item: String): View {
        return LayoutInflater.from(context).inflate(R.layout.item_select_day, parent, false).apply {
            findViewById<TextView>(R.id.tv_day).text = item
        }
    }
}
