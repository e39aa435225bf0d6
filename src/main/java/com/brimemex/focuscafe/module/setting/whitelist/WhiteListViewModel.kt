package com.brimemex.focuscafe.module.setting.whitelist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.whitelist.WhiteListItem
import app.whitelist2.WhiteListManager
import com.blankj.utilcode.util.ToastUtils
import com.brimemex.focuscafe.base.BaseViewModel

/**
 * The apps that may be opened during focus: every non-system app, each marked whether it is on the
 * whitelist (at most WhiteListManager.MAX_WHITE_LIST_SIZE).
 */
class WhiteListViewModel(app: Application) : BaseViewModel(app) {
    val apps = MutableLiveData<List<WhiteListItem>>()

    fun loadData() {
        apps.value = WhiteListManager.getNonSystemApps(getApplication())
    }

    /** Adds the app to the whitelist or removes it; returns whether the row changed. */
    fun toggle(item: WhiteListItem): Boolean {
        if (item.selected) {
            WhiteListManager.removeFromWhiteList(item.packageName)
            item.selected = false
            return true
        }
        when (WhiteListManager.addToWhiteList(item.packageName)) {
            0 -> item.selected = true
            3 -> ToastUtils.showShort("最多添加${WhiteListManager.MAX_WHITE_LIST_SIZE}个应用")
        }
        return item.selected
    }
}
