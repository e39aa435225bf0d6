package com.brimemex.focuscafe.module.setting.whitelist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ActWhiteListBinding
import app.databinding2.ItemWhiteListBinding
import app.ui.binding2.ViewClickListeners
import app.whitelist.WhiteListItem
import com.blankj.utilcode.util.BarUtils
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity

/**
 * The focus whitelist: the user's non-system apps, each with an add or remove button.
 */
class WhiteListActivity : BaseActivity<ActWhiteListBinding, WhiteListViewModel>() {
    private val items = mutableListOf<WhiteListItem>()

    override fun getViewLayoutId(): Int = R.layout.act_white_list

    override fun init(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        mBinding.setTitle(getString(R.string.setting_white_list))
        mBinding.setViewModel(viewModel)
        mBinding.setClickListener(View.OnClickListener { if (it.id == R.id.iv_left) finish() })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = Adapter()
        viewModel.apps.observe(this) {
            items.clear()
            items.addAll(it)
            mBinding.recyclerView.adapter?.notifyDataSetChanged()
        }
        viewModel.loadData()
    }

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemWhiteListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.setWhiteListItem(item)
            holder.binding.setPresenter(ViewClickListeners.create {
                setClickListener {
                    if (viewModel.toggle(item)) notifyItemChanged(holder.adapterPosition)
                }
            })
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = items.size
    }

    private class Holder(val binding: ItemWhiteListBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, WhiteListActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
