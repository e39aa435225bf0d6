package com.brimemex.focuscafe.common

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.module.hybrid.NativeWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelectTextDialogTest {

    private val text = "看看这个 https://example.com/a 吧"
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val dialog = SelectTextDialog.create(activity, text).apply { show() }
    private val content: TextView = dialog.findViewById(R.id.tv_msg_content)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    private fun longPress(): PopupWindow {
        content.performLongClick()
        idle()
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
    }

    private fun PopupWindow.click(label: String) {
        fun find(v: View): View? = if (v is TextView && v.text == label) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(contentView)!!.performClick()
        idle()
    }

    @Test
    fun selectAllThenCopyPutsTheTextOnTheClipboard() {
        idle()
        val popup = longPress()
        assertTrue(popup.isShowing)
        popup.click("全选")
        popup.click("复制")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertFalse(popup.isShowing)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun backdropTapFirstResetsThenCloses() {
        idle()
        val popup = longPress()
        val backdrop = dialog.findViewById<View>(R.id.fl_parent)
        backdrop.performClick()
        assertFalse(popup.isShowing)
        assertTrue(dialog.isShowing)
        backdrop.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun tapOnTheLinkOpensItsPage() {
        idle()
        val offset = text.indexOf("https") + 3
        val layout = content.layout
        val x = content.totalPaddingLeft + layout.getPrimaryHorizontal(offset) + 1
        val y = content.totalPaddingTop + layout.getLineTop(layout.getLineForOffset(offset)) + 1f
        val now = SystemClock.uptimeMillis()
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        content.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NativeWebActivity::class.java.name, started.component!!.className)
        assertEquals("https://example.com/a", started.getStringExtra("extra_url"))
        assertTrue(dialog.isShowing)
    }
}
