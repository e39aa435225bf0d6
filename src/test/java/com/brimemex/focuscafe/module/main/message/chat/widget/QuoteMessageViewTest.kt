package com.brimemex.focuscafe.module.main.message.chat.widget

import com.brimemex.focuscafe.module.IgnoreIm
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.UserSession
import com.brimemex.focuscafe.module.main.message.chat.uibean.ChatFileUiBean
import com.brimemex.focuscafe.utils.init.IMUtil
import com.brimemex.focuscafe.widget.filepreview.FilePreviewActivity
import com.brimemex.focuscafe.widget.imgpreview.ImgPreviewActivity
import com.sdk.mxsdk.MXSdk
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXMessageCallbackResult
import com.sdk.mxsdk.bean.MXSessionResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A quoted file message for a logged-in user: bob sends a file in the group on the IM core, the
 * user's quote of it downloads the file on the first tap and opens it on the next.
 */
@RunWith(RobolectricTestRunner::class)
class QuoteMessageViewTest {

    private val session = UserSession()
    private val app = RuntimeEnvironment.getApplication()
    private val gid = "reading-club"
    private val received = mutableListOf<MXMessage>()
    private val receiver = Observer<MXMessage> { received += it }

    @Before
    fun setUp() {
        session.start()
        IMUtil.init(app)
        val me = UserManager.instance.userId.toString()
        IMUtil.getUserInstance(me).login(UserManager.instance.imToken, IgnoreIm)
        IMUtil.getUserInstance("bob").login("im-token-bob", IgnoreIm)
        val answer = IgnoreIm.of<MXSessionResult>()
        IMUtil.getUserInstance("bob").createSession(gid, false, false, 2, null, answer)
        IMUtil.getUserInstance(me).createSession(gid, false, false, 2, null, answer)
        IMUtil.groupMessageEventLiveData.observeForever(receiver)
        session.idle()
    }

    @After
    fun tearDown() {
        IMUtil.groupMessageEventLiveData.removeObserver(receiver)
        session.stop()
    }

    /** bob sends a file from his phone; the user receives the message. */
    private fun bobSendsFile(name: String, text: String): MXMessage {
        val file = File(app.cacheDir, "bob/$name").apply { parentFile!!.mkdirs(); writeText(text) }
        val answer = IgnoreIm.of<MXMessageCallbackResult>()
        IMUtil.getUserInstance("bob").sendGroupMessage(gid, false, null, MXSdk.createFileMessage(file.path, name), 0, null, null, answer)
        session.waitFor { received.isNotEmpty() }
        return received.last()
    }

    private fun quoteOf(message: MXMessage): Pair<QuoteMessageView, ChatFileUiBean> {
        val bean = ChatFileUiBean(message, null)
        return QuoteMessageView(app).apply { chatUiBean = bean } to bean
    }

    private fun downloaded(quote: QuoteMessageView, bean: ChatFileUiBean): String {
        quote.performClick()
        session.waitFor { !bean.localPath.value.isNullOrEmpty() }
        return bean.localPath.value!!
    }

    @Test
    fun fileIsDownloadedOnTheFirstTapAndOpensThePreviewOnTheNext() {
        val (quote, bean) = quoteOf(bobSendsFile("错题整理.pdf", "%PDF 第三章"))
        assertEquals(View.VISIBLE, quote.findViewById<View>(R.id.iv_pic).visibility)

        val path = downloaded(quote, bean)
        assertEquals("%PDF 第三章", File(path).readText())
        assertNull(shadowOf(app).nextStartedActivity)

        quote.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(FilePreviewActivity::class.java.name, started.component!!.className)
        assertEquals(path, started.getStringExtra("params_file_path"))
        assertEquals("错题整理.pdf", started.getStringExtra("params_file_name"))

        // the preview screen opens on it; with no X5 core here, the reader shows its "open with" panel
        val preview = Robolectric.buildActivity(FilePreviewActivity::class.java, started).setup().get()
        assertEquals("错题整理.pdf", preview.binding.titleBar.titleLabel.text.toString())
        assertEquals(View.VISIBLE, preview.binding.llUnknown.visibility)
    }

    @Test
    fun aFileNamedAsAnImageOpensInTheImagePreview() {
        val (quote, bean) = quoteOf(bobSendsFile("板书.jpg", "jpeg"))
        val path = downloaded(quote, bean)

        quote.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ImgPreviewActivity::class.java.name, started.component!!.className)
        assertEquals(path, started.getStringExtra("params_path"))
    }

    @Test
    fun notFoundAndRevokedQuotesShowTheirStatusOverTheMessage() {
        val message = bobSendsFile("错题整理.pdf", "%PDF")
        val quote = QuoteMessageView(app)
        val text = quote.findViewById<TextView>(R.id.tv_msg_text)

        quote.quoteMessageStatus = QuoteMessageView.STATUS_NOT_FOUND
        quote.chatUiBean = ChatFileUiBean(message, null)
        assertEquals("未获取到引用消息", text.text.toString())
        assertEquals(View.GONE, quote.findViewById<View>(R.id.cl_msg).visibility)

        quote.quoteMessageStatus = QuoteMessageView.STATUS_REVOKED
        quote.chatUiBean = null
        assertEquals("引用消息已撤回", text.text.toString())
        assertEquals(View.GONE, quote.findViewById<View>(R.id.cl_msg).visibility)
    }
}
