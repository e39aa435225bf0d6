/*
 * Base for session list rows, each bound to one MXSession.
 */
package app.chat.session

import app.ui.binding2.ListItem
import com.sdk.mxsdk.bean.MXSession

abstract class MessageListItem(val mxSession: MXSession) : ListItem
