package com.brimemex.focuscafe.module.main.message.chat

import com.brimemex.focuscafe.module.IgnoreIm
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.GroupChatImageItem
import app.chat.message.GroupChatImageOtherItem
import app.chat.message.ImageMessageBase
import app.chat.message.SingleChatImageOtherItem
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.UserSession
import com.brimemex.focuscafe.network.repositories.UserRepository
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.utils.init.IMUtil
import com.luck.picture.lib.entity.LocalMedia
import com.sdk.mxsdk.MXSdk
import com.sdk.mxsdk.bean.MXMessageCallbackResult
import com.sdk.mxsdk.bean.MXSessionResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Pictures in the open chat: rows bound through the picture bindings, sized from the picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as StartApp runs the app
class ChatPictureTest {

    private val session = UserSession()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var alice: String
    private lateinit var bob: String

    @Before
    fun setUp() {
        session.start("ticket-a")
        IMUtil.init(app)
        val b = runBlocking { UserRepository().login("ticket-b")!! }
        alice = UserManager.instance.userId.toString()
        bob = b.userId.toString()
        IMUtil.getUserInstance(alice).login(UserManager.instance.imToken, IgnoreIm)
        IMUtil.getUserInstance(bob).login(b.imToken, IgnoreIm)
        session.idle()
    }

    @After
    fun tearDown() = session.stop()

    /** A 200 x 100 picture file (smaller than the row's largest picture, so shown at its size). */
    private fun picture(name: String) = File(app.cacheDir, name).apply {
        ImageIO.write(BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", this)
    }.absolutePath

    private fun open(type: Int, to: String): ChatActivity {
        ChatActivity.start(app, type, to)
        return Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** The picture view of the chat row of the first item of [kind], once it is laid out at the picture's size. */
    private fun pictureRow(chat: ChatActivity, kind: Class<out ImageMessageBase>): View {
        val list = chat.binding.messageList
        var picture: View? = null
        session.waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            val rows = chat.viewModel.messageListData.value?.second ?: emptyList()
            val at = rows.indexOfFirst { kind.isInstance(it) }
            picture = (list as RecyclerView).findViewHolderForAdapterPosition(at)?.itemView?.findViewById(R.id.sdv_img)
            picture?.width == 200
        }
        return picture!!
    }

    @Test
    fun aPictureFromAnotherMemberAndTheUsersOwnShowInTheGroupChat() {
        IMUtil.getUserInstance(bob).createSession("photo-club", false, false, 2, null, IgnoreIm.of<MXSessionResult>())
        IMUtil.getUserInstance(alice).createSession("photo-club", false, false, 2, null, IgnoreIm.of<MXSessionResult>())
        IMUtil.getUserInstance(bob).sendGroupMessage("photo-club", false, null,
            MXSdk.createImageMessage(picture("bob.png")), 0, null, null, IgnoreIm.of<MXMessageCallbackResult>())
        val chat = open(2, "photo-club")

        val theirs = pictureRow(chat, GroupChatImageOtherItem::class.java)
        assertEquals(100, theirs.height)

        chat.viewModel.sendImageMessage(LocalMedia().apply { path = picture("alice.png") })
        val mine = pictureRow(chat, GroupChatImageItem::class.java)
        assertEquals(100, mine.height)
        // the sent picture itself shows, not just an empty frame of its size
        val own = { chat.viewModel.messageListData.value?.second?.firstOrNull { it is GroupChatImageItem } as GroupChatImageItem? }
        val shows = { row: GroupChatImageItem? -> row?.thumbnailPath?.value?.let { File(it).isFile } == true }
        session.waitFor { shows(own()) }
        // so does it again when resent: the resend shows new copies of the row
        val sent = own()!!
        chat.viewModel.resendMessage(sent)
        session.waitFor { own().let { it !== sent && shows(it) } }
    }

    @Test
    fun aPictureInASingleChatShows() {
        IMUtil.getUserInstance(bob).sendSingleMessage(alice, MXSdk.createImageMessage(picture("bob.png")), 0, null, null,
            IgnoreIm.of<MXMessageCallbackResult>())
        val chat = open(1, bob)

        assertEquals(100, pictureRow(chat, SingleChatImageOtherItem::class.java).height)
    }
}
