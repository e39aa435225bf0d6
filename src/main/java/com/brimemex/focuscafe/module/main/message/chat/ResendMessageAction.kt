/*
 * Resends a chat message through the IM SDK under the current user's id and keeps the chat view
 * model in step. The resend call returns info at once, which stamps the message's client id,
 * sequence and time before the item is added with type 3. The callback later updates that item
 * with type 1 on success, or with type 2 after an error toast.
 */
package com.brimemex.focuscafe.module.main.message.chat

import app.chat.message.MessageItemBase
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.utils.init.IMUtil
import com.sdk.mxsdk.MXValueCallBack
import com.sdk.mxsdk.bean.MXMessageCallbackResult
import kotlinx.coroutines.CoroutineScope

class ResendMessageAction(
    val model: ChatViewModel,
    val clientMsgId: String,
    val chatUiBean: MessageItemBase
) {
    suspend operator fun CoroutineScope.invoke() {
        val info = IMUtil.getUserInstance(UserManager.instance.userId.toString())
            .resendMessage(clientMsgId, object : MXValueCallBack<MXMessageCallbackResult> {
                override fun onSuccess(value: MXMessageCallbackResult?) {
                    // A null result keeps the existing ids, yet the item is still updated.
                    value?.let {
                        chatUiBean.message.clientMsgId = it.clientMsgId
                        chatUiBean.message.msgId = it.msgId
                    }

                    model.updateMessages(
                        listOf(chatUiBean.withType(1))
                    )
                }

                override fun onError(code: Int, msg: String?) {
                    IMUtil.showErrorToast(code, msg)
                    model.updateMessages(
                        listOf(chatUiBean.withType(2))
                    )
                }
            })
        // Shown as sending until the callback reports the result
        val uiBean = chatUiBean.withType(3)
        chatUiBean.message.clientMsgId = info.clientMsgId
        chatUiBean.message.msgSeq = info.msgSeq
        chatUiBean.message.msgTime = info.msgTime
        model.addMessages(
            listOf(uiBean),
            true
        )
    }
}
