package com.brimemex.focuscafe.widget.dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.brimemex.focuscafe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NormalDialogTest {

    private fun show(activity: FragmentActivity, onOk: () -> Unit): NormalDialog {
        NormalDialog.show(activity.supportFragmentManager) {
            title("删除任务")
            message("确定删除吗？")
            positiveButton { label = "确定"; setClickListener { onOk(); dismiss() } }
            negativeButton { label = "取消" }
        }
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentByTag("NormalDialog") as NormalDialog
    }

    @Test
    fun buttonsRunTheirListenerOrClose() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        var confirmed = 0
        var dialog = show(activity) { confirmed++ }
        val root = dialog.dialog!!.window!!.decorView
        assertEquals("删除任务", root.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("确定删除吗？", root.findViewById<TextView>(R.id.tv_message).text.toString())

        // the negative button has no listener: it only closes
        root.findViewById<TextView>(R.id.btn_first).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, confirmed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("NormalDialog"))

        dialog = show(activity) { confirmed++ }
        dialog.dialog!!.window!!.decorView.findViewById<TextView>(R.id.btn_second).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, confirmed)
        assertTrue(dialog.isRemoving || dialog.dialog == null)
    }
}
