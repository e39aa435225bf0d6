/*
 * Shows a dialog listing groups decoded from a JSON string in its arguments; tapping a group opens
 * a chat screen for that group and closes the dialog. newInstance stores the JSON under the
 * argument key and shows the dialog at once. init then reads it back, parses it with Gson into
 * GroupInfo objects and passes them to initRV, which wraps each in a GroupInfoItem for a vertical
 * list spaced 8dp apart.
 */
package com.brimemex.focuscafe.module.plan

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseDialog
import com.brimemex.focuscafe.base.BaseDialogViewModel
import com.brimemex.focuscafe.databinding.DialogChooseGroupBinding
import com.brimemex.focuscafe.module.main.message.chat.ChatActivity
import com.brimemex.focuscafe.network.resultbeans.GroupInfo
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import com.google.gson.Gson
import com.brimemex.focuscafe.module.group.item.GroupInfoItem
import com.blankj.utilcode.util.SizeUtils
import com.brimemex.focuscafe.widget.SpaceItemDecoration

class ChooseGroupDialog : BaseDialog<DialogChooseGroupBinding, BaseDialogViewModel>() {
	/**
	 * 初始化RV
	 */
	private fun initRV(list: List<GroupInfo>?) {
		// A null list gives an empty list instead of a failure here; the click handler captures
		// this same list, so a clicked index maps straight back to its GroupInfo.
		val data = list?.map { GroupInfoItem(it) }?.toMutableList() ?: mutableListOf()
		binding.rvGroup.adapter =
			SimpleBindingAdapterWithClick.create(this) {
				this.data = data
				setOnItemClick { index, _ ->
					ChatActivity.start(binding.rvGroup.context, 2, data[index].data.groupId)
					dismiss()
				}
			}
		binding.rvGroup.layoutManager = LinearLayoutManager(binding.rvGroup.context)
		// Without this guard, a repeated initRV would add a second spacing decoration to the same
		// RecyclerView.
		if (binding.rvGroup.itemDecorationCount == 0) {
			binding.rvGroup.addItemDecoration(SpaceItemDecoration(0, 0, SizeUtils.dp2px(8.0f)))
		}
	}

	private fun onClick(view: View) {
		when (view.id) {
			R.id.iv_cancel -> {
				dismiss()
			}
		}
	}

	override fun init(savedInstanceState: Bundle?) {
		binding.setClick {
			onClick(it)
		}
		val groupInfoListJson = arguments?.getString(PARAMS_GROUP_INFO_LIST)
		// If the argument is missing, the JSON fails to parse, or it decodes to null, any parse
		// exception is printed and swallowed, and then an UninitializedPropertyAccessException is
		// thrown, so the list is never built from invalid input.
		val groupInfoList = try {
			Gson().fromJson<List<GroupInfo>>(
				groupInfoListJson,
				object : TypeToken<List<GroupInfo>>() {}.type
			)
		} catch (e: Exception) {
			e.printStackTrace()
			null
		} ?: throw UninitializedPropertyAccessException("lateinit property groupInfoList has not been initialized")
		initRV(groupInfoList)
	}

	override fun getViewLayoutId(): Int {
		return R.layout.dialog_choose_group
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	companion object {
		private const val PARAMS_GROUP_INFO_LIST = "groupJson"

		fun newInstance(manager: FragmentManager, groupJson: String): ChooseGroupDialog {
			val dialog = ChooseGroupDialog()
			dialog.arguments = bundleOf(PARAMS_GROUP_INFO_LIST to groupJson)
			dialog.show(manager, ChooseGroupDialog::class.java.simpleName)
			return dialog
		}
	}
}
