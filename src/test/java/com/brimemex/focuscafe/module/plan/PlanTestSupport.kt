package com.brimemex.focuscafe.module.plan

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.network.api.UserApi
import app.network.config.AbstractClientConfig
import app.util.PreferenceHelper
import backend.BackendServer
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.main.MainActivity
import com.brimemex.focuscafe.module.main.myplan.MyPlanFragment
import com.brimemex.focuscafe.module.splash.SplashActivity
import com.brimemex.focuscafe.network.BasicApiConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.teldavel.androidbase.network.retrofit.RepositoryManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The replacement server with a logged-in user, for the plan and clock-in screen tests. */
class PlanTestSupport {
    val server = BackendServer()

    fun start() {
        server.start(0)
        System.setProperty(BasicApiConfig.SERVER_PROPERTY, server.baseUrl())
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication())
        val anonymous = object : AbstractClientConfig(false) {
            override fun baseUrl() = server.baseUrl().trimEnd('/')
            override fun clientOpenLog() = false
        }
        val result = runBlocking {
            RepositoryManager.instance.obtainService(UserApi::class.java, anonymous).login("ticket-plan").data!!
        }
        UserManager.instance.login(result.userId, result.token, result.imToken)
    }

    fun stop() {
        idle()
        PreferenceHelper.getSharedPrefs(false).clear()
        UserManager.instance.login(0, "", "")
        System.clearProperty(BasicApiConfig.SERVER_PROPERTY)
        server.stop()
    }

    /** Launcher -> main screen -> the my-plan tab's plans shortcut: "My plans", once its list has come. */
    fun plansFromLauncher(): PlanActivity {
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_PROTOCOL_AGREE, true)
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_GUIDE_SHOWED, true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        (main.supportFragmentManager.findFragmentByTag("tag_my_plan") as MyPlanFragment)
            .requireView().findViewById<View>(R.id.fl_todo_plan).performClick()
        val plans = Robolectric.buildActivity(PlanActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { plans.viewModel.showFragment.value == false }
        return plans
    }

    /** The list laid out on a phone-sized screen, and its row at the position. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // lets delayed work (animations, posted retries) run as time passes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
