/*
 * Shows a dialog that lists memberships decoded from a JSON string and lets the user pick one.
 * showDialog puts the JSON and a start position into the fragment arguments and keeps the callback
 * on the instance. init later reads those arguments, builds one MembershipItem per entry with only
 * the start position selected, and fills the lazily created adapter. Tapping an item or the
 * confirm button reports a position through the callback and then dismisses the dialog.
 */
package com.brimemex.focuscafe.module.vip.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.databinding.DialogUserMembershipListBinding
import com.brimemex.focuscafe.module.vip.item.MembershipItem
import com.brimemex.focuscafe.network.resultbeans.UserMemberShipStore
import com.blankj.utilcode.util.SizeUtils
import com.brimemex.focuscafe.widget.SpaceItemDecoration
import com.teldavel.androidbase.applibcore.adapter.item.AdapterItem
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick

class ChooseVipCardDialogFragment :
    BaseDialog<DialogUserMembershipListBinding, BaseDialogViewModel>() {

    companion object {
        const val USER_MEMBERSHIP_LIST_KEY = "params_user_membership_list"
        const val CUR_POS_KEY = "params_cur_pos"
        /**
         * The callback is kept only in a field and not in the bundle, so an instance the system
         * recreates from its arguments has a null callback and reports nothing.
         */
        fun showDialog(
            manager: FragmentManager,
            userMembershipList: String,
            defCurPos: Int = 0,
            callback: ((pos: Int) -> Unit)? = null
        ): ChooseVipCardDialogFragment {
            val dialog = ChooseVipCardDialogFragment()
            val bundle = Bundle()
            bundle.putString(USER_MEMBERSHIP_LIST_KEY, userMembershipList)
            bundle.putInt(CUR_POS_KEY, defCurPos)
            dialog.arguments = bundle
            dialog.callback = callback
            dialog.show(manager, ChooseVipCardDialogFragment::class.java.simpleName)
            return dialog
        }
    }

    private var callback: ((pos: Int) -> Unit)? = null
    /**
     * Holds the start selection from the arguments; item taps report their own index and never
     * change this value.
     */
    private var mCurPos: Int = 0

    /**
     * Created on first access in init; the click handler walks every item so that exactly one ends
     * up selected.
     */
    private val userMembershipAdapterLazy = lazy {
        SimpleBindingAdapterWithClick.create(this) {
            setOnItemClick { fPos, _ ->
                if (data[fPos] is MembershipItem) {
                    // Select only the clicked item and report its position
                    data.forEach {
                        if (it is MembershipItem) {
                            // Indexes are positions in the decoded list, and the adapter data
                            // holds only these items, so an item's index matches the adapter
                            // position that was clicked.
                            val isBelongCurIdx = it.index == fPos
                            // Only items whose state flips are rebound: moving the selection from
                            // 0 to 2 rebinds positions 0 and 2 and nothing else.
                            if (it.selected != isBelongCurIdx) {
                                it.selected = isBelongCurIdx
                                notifyItemChanged(it.index)
                            }
                            if (isBelongCurIdx) {
                                callback?.invoke(it.index)
                            }
                        }
                    }
                    // Dismisses only after the walk, so the callback has already fired and the
                    // selected flags are updated.
                    dismiss()
                }
            }
        }
    }

    private val mUserMembershipAdapter get() = userMembershipAdapterLazy.value

    private fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                // Reports the position passed to showDialog, because item taps dismiss the dialog
                // without updating mCurPos.
                callback?.invoke(mCurPos)
                dismiss()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.setOnClick(::onClick)
        binding.rvUserMembership.apply {
            adapter = mUserMembershipAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Keeps a second spacing decoration from stacking up if init runs again on this same
            // RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpaceItemDecoration(
                        SizeUtils.dp2px(24f),
                        SizeUtils.dp2px(24f),
                        SizeUtils.dp2px(16f)
                    )
                )
            }
            itemAnimator = ReuseItemAnimator()
        }

        // getInt falls back to 0 when the key is missing.
        mCurPos = requireArguments().getInt(CUR_POS_KEY)
        // Any parse failure is swallowed and the adapter data is never set, so malformed JSON
        // leaves the list unfilled instead of crashing.
        runCatching {
            val userMembershipListJson = requireArguments().getString(USER_MEMBERSHIP_LIST_KEY)
            Gson().fromJson<List<UserMemberShipStore.UserMembership>?>(
                userMembershipListJson,
                object : TypeToken<List<UserMemberShipStore.UserMembership>>() {}.type
            ).also {
                val ret = mutableListOf<AdapterItem>()
                // A null result, which Gson returns for null JSON, leaves ret empty. For example,
                // start position 1 with three entries gives selected flags false, true, false.
                it?.forEachIndexed { index, userMembership ->
                    ret.add(MembershipItem(mCurPos == index, index, userMembership))
                }
                mUserMembershipAdapter.data = ret
                mUserMembershipAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun getViewLayoutId() = R.layout.dialog_user_membership_list

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Reuses the same ViewHolder for updates so selection changes don't flash
    class ReuseItemAnimator : DefaultItemAnimator() {
        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder) = true
    }

}
