/*
 * A function object that matches a selected-user bean only when its getUid() equals the given id.
 */
package com.brimemex.focuscafe.module.main.message.groupinfo

import com.brimemex.focuscafe.module.main.message.groupinfo.uibean.SelectedUserUiBean

class UserIdPredicate constructor(private val userId:String) :(SelectedUserUiBean)->Boolean {
        override fun invoke(data:SelectedUserUiBean) = data.getUid() == userId
}
