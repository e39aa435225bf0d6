package com.brimemex.focuscafe.module.focus

import android.Manifest
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FocusFragmentBinding
import app.url.WebUrls
import app.util.PreferenceHelper
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.constants.Config
import com.brimemex.focuscafe.module.UserSession
import com.brimemex.focuscafe.module.focus.addcup.AddCupDialog
import com.brimemex.focuscafe.module.focus.coffeefinish.DialogCoffeeFinishFragment
import com.brimemex.focuscafe.module.focus.coffeefinish.DialogCoffeeShareFragment
import com.brimemex.focuscafe.module.focus.dialog.DropFocusDialogFragment
import com.brimemex.focuscafe.module.focus.dialog.FocusFinishDialogFragment
import com.brimemex.focuscafe.module.focus.dialog.WhiteNoiseDialogFragment
import com.brimemex.focuscafe.module.focus.taskfinish.DialogTaskFinishFragment
import com.brimemex.focuscafe.module.focus.taskfinish.DialogTaskShareFragment
import com.brimemex.focuscafe.module.main.MainActivity
import com.brimemex.focuscafe.module.main.myplan.MyPlanFragment
import com.brimemex.focuscafe.module.splash.SplashActivity
import com.brimemex.focuscafe.module.task.add.bean.CreateTaskRequest
import com.brimemex.focuscafe.network.repositories.TaskRepository
import com.brimemex.focuscafe.network.resultbeans.TaskItem
import com.brimemex.focuscafe.utils.QRUtil
import com.brimemex.focuscafe.widget.dialog.NormalDialog
import com.teldavel.androidbase.applibcore.adapter.simpleadapter2.SimpleBindingAdapterWithClick
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/**
 * The endings of a focus, walked from the launcher with a logged-in user: a cup ends in the coffee
 * finish dialog and its poster, the last cup in the task finish dialog and its poster, each poster
 * carrying a QR code of the app's share address, and the my-plan tab then shows the task finished;
 * pausing, giving up the cup or the task and extending cups, each through a control the screen
 * shows at that moment; and the focus screen's white-noise choice.
 */
@RunWith(RobolectricTestRunner::class)
class FocusEndingsTest {
    private val session = UserSession()
    private val app get() = RuntimeEnvironment.getApplication()
    private var service: ServiceController<FocusService>? = null
    private var screen: ActivityController<FocusActivity>? = null
    private lateinit var home: MyPlanFragment

    @Before
    fun setUp() {
        session.start("ticket-endings")
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_PROTOCOL_AGREE, true)
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_GUIDE_SHOWED, true)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        service?.destroy()
        // a focus screen left alive would go on observing the next test's service
        screen?.pause()?.stop()?.destroy()
        session.stop()
    }

    @Test
    fun cupAndTaskEndInTheirDialogsAndPosters() {
        val focus = focusing(cups = 2)

        // the first cup ends; resting opens the coffee finish dialog
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val finish = dialog<FocusFinishDialogFragment>(focus)
        finish.requireDialog().findViewById<View>(R.id.tv_start_rest).performClick()
        val coffee = dialog<DialogCoffeeFinishFragment>(focus)
        assertEquals(listOf("1分钟", "1分钟"), texts(coffee).filter { it.endsWith("分钟") })

        coffee.requireDialog().findViewById<View>(R.id.btn_share).performClick()
        val coffeePoster = dialog<DialogCoffeeShareFragment>(focus)
        assertEquals(WebUrls.getShareUrl4QR(), qrOf(coffeePoster))
        coffeePoster.requireView().findViewById<View>(R.id.btn_cancel).performClick()
        session.idle()

        // skipping the rest, the second and last cup ends the task
        tap(focus.binding.firstButton)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val taskFinish = dialog<DialogTaskFinishFragment>(focus)
        val task = runBlocking { TaskRepository().getTaskDetail(focus.viewModel.mTask.value!!.id)!! }
        assertEquals(1, task.status)
        assertTrue(texts(taskFinish).containsAll(listOf("${task.coffeeUseDetail!!.values.sum() / 60}分钟", "${task.finishCount}杯")))

        taskFinish.requireDialog().findViewById<View>(R.id.btn_share).performClick()
        val taskPoster = dialog<DialogTaskShareFragment>(focus)
        assertEquals(WebUrls.getShareUrl4QR(), qrOf(taskPoster))
        assertTrue(texts(taskPoster).containsAll(listOf("2分", "2杯")))

        // back on the my-plan tab the task shows finished
        screen!!.pause().stop().destroy()
        screen = null
        val list = home.requireView().findViewById<RecyclerView>(R.id.rv_task)
        session.waitFor {
            (list.adapter as SimpleBindingAdapterWithClick).data.filterIsInstance<TaskItem>().any { it.id == task.id && it.status == 1 }
        }
    }

    @Test
    fun aRestThatRunsOutStartsTheNextCupOnTheScreen() {
        val focus = focusing(cups = 2)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        dialog<FocusFinishDialogFragment>(focus).requireDialog().findViewById<View>(R.id.tv_start_rest).performClick()
        assertEquals("跳过休息", focus.binding.firstButton.text.toString())

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        tap(focus.binding.headerImage)
    }

    @Test
    fun skippingTheRestKeepsTheDeviceAwakeThroughTheNextCup() {
        val focus = focusing(cups = 2, minutes = 3)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(181))
        dialog<FocusFinishDialogFragment>(focus).requireDialog().findViewById<View>(R.id.tv_start_rest).performClick()
        tap(focus.binding.firstButton)

        // the rest's wake lock would run out two minutes after it began, mid-cup
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(150))
        assertTrue(FocusService.wakeLock(service!!.get()).isHeld)
    }

    @Test
    fun pausingHoldsTheTimeAndGoingOnRunsItOn() {
        val focus = focusing(cups = 2)
        tap(focus.binding.headerImage)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("01:00", service!!.get().timeText.value)

        tap(focus.binding.sixthButton)
        dialog<DropFocusDialogFragment>(focus).requireDialog().findViewById<View>(R.id.tv_continue_focus).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("00:50", service!!.get().timeText.value)
        assertTrue(focus.binding.headerImage.isShown)
    }

    @Test
    fun givingUpTheCupLeavesOneCupFewerAndTheScreenReady() {
        val focus = focusing(cups = 2)
        tap(focus.binding.headerImage)
        tap(focus.binding.sixthButton)
        dialog<DropFocusDialogFragment>(focus).requireDialog().findViewById<View>(R.id.tv_drop_focus).performClick()

        session.waitFor { cupsLeft(focus) == 1 }
        session.waitFor { (focus.binding as FocusFragmentBinding).leftCountText.text.toString() == "剩余1杯" }
        assertTrue(focus.binding.fourthButton.isShown)
    }

    @Test
    fun givingUpTheTaskDropsTheCupAndClosesTheScreen() {
        val focus = focusing(cups = 2)
        tap(focus.binding.fourthIcon)
        dialog<NormalDialog>(focus).requireDialog().findViewById<View>(R.id.btn_second).performClick()

        session.waitFor { focus.isFinishing }
        assertEquals(1, cupsLeft(focus))
    }

    @Test
    fun givingUpTheTaskBeforeACupDropsNone() {
        val focus = openFocusFromLauncher(cups = 2)
        tap(focus.binding.fourthIcon)
        dialog<NormalDialog>(focus).requireDialog().findViewById<View>(R.id.btn_second).performClick()

        session.waitFor { focus.isFinishing }
        assertEquals(2, cupsLeft(focus))
    }

    @Test
    fun extendingAPausedCupAddsTheChosenCupsAndFocusGoesOn() {
        val focus = focusing(cups = 2)
        tap(focus.binding.headerImage)
        tap(focus.binding.secondButton)
        dialog<AddCupDialog>(focus).requireDialog().findViewById<View>(R.id.btn_ok).performClick() // the preselected 1

        session.waitFor { (focus.binding as FocusFragmentBinding).leftCountText.text.toString() == "剩余3杯" }
        assertEquals(3, cupsLeft(focus))
        assertTrue(focus.binding.headerImage.isShown)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("00:50", service!!.get().timeText.value)
    }

    @Test
    fun extendingAnEndedTaskMakesItReadyForTheNextCup() {
        val focus = focusing(cups = 1)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        dialog<DialogTaskFinishFragment>(focus).requireDialog().findViewById<View>(R.id.tv_goon).performClick()
        tap(focus.binding.secondButton)
        dialog<AddCupDialog>(focus).requireDialog().findViewById<View>(R.id.btn_ok).performClick()

        session.waitFor { (focus.binding as FocusFragmentBinding).leftCountText.text.toString() == "剩余1杯" }
        assertEquals(1, cupsLeft(focus))
        assertTrue(focus.binding.fourthButton.isShown)
    }

    @Test
    fun whiteNoiseChoicePlaysTheChosenSound() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val focus = openFocusFromLauncher(cups = 1)
        focus.binding.divider.performClick()
        val noise = dialog<WhiteNoiseDialogFragment>(focus)
        val list = noise.requireView().findViewById<RecyclerView>(R.id.rv_white_noise)
        layOut(list)

        list.findViewHolderForAdapterPosition(Config.WhiteNoise.RAIN.ordinal)!!.itemView.performClick()
        layOut(list)

        assertEquals(Config.WhiteNoise.RAIN, WhiteNoiseDialogFragment.current)
        val rain = list.findViewHolderForAdapterPosition(Config.WhiteNoise.RAIN.ordinal)!!.itemView
        assertEquals(View.VISIBLE, rain.findViewById<View>(R.id.iv_dot).visibility)
        WhiteNoiseDialogFragment.play(app, Config.WhiteNoise.MUTE)
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 800)
    }

    /** Launcher -> main screen -> the day's task row -> its focus (as the row's start button does). */
    private fun openFocusFromLauncher(cups: Int, minutes: Int = 1): FocusActivity {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val created = runBlocking {
            TaskRepository().createTask(CreateTaskRequest().apply {
                content = "整理物理错题"; startDate = today; coffeeCount = cups; coffeeTime = minutes; restTime = 1
            })!!.single()
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        session.idle()
        val mainIntent: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        session.idle()
        home = main.supportFragmentManager.findFragmentByTag("tag_my_plan") as MyPlanFragment
        val list = home.requireView().findViewById<RecyclerView>(R.id.rv_task)
        var row: TaskItem? = null
        session.waitFor {
            row = (list.adapter as? SimpleBindingAdapterWithClick)?.data?.filterIsInstance<TaskItem>()?.firstOrNull { it.id == created.id }
            row != null
        }
        home.viewModel.startFocus(main, row!!)
        var focusIntent: Intent? = null
        session.waitFor { focusIntent = shadowOf(main).nextStartedActivity; focusIntent != null }
        assertEquals(FocusActivity::class.java.name, focusIntent!!.component!!.className)
        screen = Robolectric.buildActivity(FocusActivity::class.java, focusIntent).setup()
        return screen!!.get()
    }

    /** The launcher walk, then the screen's start button and its running service. */
    private fun focusing(cups: Int, minutes: Int = 1): FocusActivity {
        val focus = openFocusFromLauncher(cups, minutes)
        tap(focus.binding.fourthButton)
        startService()
        return focus
    }

    /** Clicks a control as a user can: only while the screen shows it. */
    private fun tap(control: View) {
        session.idle()
        assertTrue("$control is not shown", control.isShown)
        control.performClick()
        session.idle()
    }

    private fun cupsLeft(focus: FocusActivity) = runBlocking { TaskRepository().getTaskDetail(focus.viewModel.mTask.value!!.id)!!.leftCount }

    private fun startService() {
        var intent = shadowOf(app).nextStartedService
        while (intent.component?.className != FocusService::class.java.name) intent = shadowOf(app).nextStartedService
        service = Robolectric.buildService(FocusService::class.java, intent).create().startCommand(0, 1)
        session.idle()
    }

    private inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): T {
        var found: T? = null
        try {
            session.waitFor {
                found = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }
                found != null
            }
        } catch (e: AssertionError) {
            throw AssertionError("no ${T::class.java.simpleName} among ${activity.supportFragmentManager.fragments}")
        }
        session.idle()
        return found!!
    }

    private fun texts(dialog: DialogFragment): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.requireView())
        return out
    }

    /** What the poster's QR code image decodes to. */
    private fun qrOf(dialog: DialogFragment): String? {
        val image = dialog.requireView().findViewById<ImageView>(R.id.img_qcode)
        return QRUtil.getInstance().decodeQR((image.drawable as BitmapDrawable).bitmap)
    }
}
