package com.brimemex.focuscafe.module.login

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.util.PreferenceHelper
import backend.BackendServer
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.module.main.MainActivity
import com.brimemex.focuscafe.module.splash.GuideActivity
import com.brimemex.focuscafe.module.splash.SplashActivity
import com.brimemex.focuscafe.network.BasicApiConfig
import com.brimemex.focuscafe.utils.init.login.ASLoginUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.wellevia.accountsdk.core.SdkState
import com.wellevia.accountsdk.ui.ASLoginActivity
import com.wellevia.accountsdk.ui.verify.ASVerifyActivity
import com.wellevia.accountsdk.utils.DeviceIdProvider
import com.wellevia.accountsdk.utils.LoginManager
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
import signin.SignInServer
import android.app.Activity
import android.content.Intent

/**
 * A first run from the launcher to the main screen: consent, the guide, then phone + SMS code through the
 * account SDK's pages against the sign-in stand-in, then the app's login against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val backend = BackendServer()
    private lateinit var signIn: SignInServer

    @Before
    fun setUp() {
        backend.start(0)
        signIn = backend.serve(SignInServer())
        System.setProperty(BasicApiConfig.SERVER_PROPERTY, backend.baseUrl())
        SdkState.instance = null
        DeviceIdProvider.instance = null
        LoginManager.getInstance().setEnabled(false)
        PreferenceHelper.getSharedPrefs(false).clear()
        // what the app's start-up does
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(RuntimeEnvironment.getApplication())
        ASLoginUtil.init(RuntimeEnvironment.getApplication())
        waitFor { SdkState.getInstance().isInitialized }
    }

    @After
    fun tearDown() {
        UserManager.instance.login(0, "", "")
        System.clearProperty(BasicApiConfig.SERVER_PROPERTY)
        backend.stop()
    }


    @Test
    fun phoneAndSmsLoginFromLauncherReachesMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val consent = splash.supportFragmentManager.fragments.single() as DialogFragment
        consent.requireDialog().findViewById<View>(R.id.btn_ok).performClick()
        idle()
        val guide = Robolectric.buildActivity(GuideActivity::class.java, next(splash)).setup().get()
        guide.binding.button.performClick()
        idle()
        val login = Robolectric.buildActivity(LoginActivity::class.java, next(guide)).setup().get()
        val main = phoneLogin(login, "13800138000")
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(login.isFinishing)
        assertTrue(UserManager.instance.isLogin())
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
    }

    /** Phone + SMS code on the account SDK's pages that the login screen opens; returns the screen it opens next. */
    private fun phoneLogin(login: LoginActivity, phone: String): Intent {
        // the login screen opens the account SDK's login page at once
        var page: Intent? = null
        waitFor { page = shadowOf(login).nextStartedActivity; page != null }
        assertEquals(ASLoginActivity::class.java.name, page!!.component!!.className)
        val phonePage = Robolectric.buildActivity(ASLoginActivity::class.java, page).setup().get()
        phonePage.findViewById<CheckBox>(com.wellevia.accountsdk.R.id.is_agree).isChecked = true
        phonePage.findViewById<EditText>(com.wellevia.accountsdk.R.id.et_phone).setText(phone)
        phonePage.findViewById<View>(com.wellevia.accountsdk.R.id.btn_login_verify).performClick()
        val codePage = Robolectric.buildActivity(ASVerifyActivity::class.java, next(phonePage)).setup().get()
        waitFor { signIn.lastCode("(86)", phone) != null }
        codePage.etInput.setText(signIn.lastCode("(86)", phone))
        codePage.btnSubmit.performClick()
        var next: Intent? = null
        waitFor { next = shadowOf(login).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun samePhoneLogsInToTheSameUserAgain() {
        PreferenceHelper.getSharedPrefs(false).put(PreferenceHelper.KEY_GUIDE_SHOWED, true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        (splash.supportFragmentManager.fragments.single() as DialogFragment)
            .requireDialog().findViewById<View>(R.id.btn_ok).performClick()
        idle()
        phoneLogin(Robolectric.buildActivity(LoginActivity::class.java, next(splash)).setup().get(), "13912345678")
        assertTrue(UserManager.instance.isLogin())
        val first = UserManager.instance.userId

        UserManager.instance.logout()
        val again = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, again.component!!.className)
        phoneLogin(Robolectric.buildActivity(LoginActivity::class.java, again).setup().get(), "13912345678")
        assertTrue(UserManager.instance.isLogin())
        assertEquals(first, UserManager.instance.userId)
    }

    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
