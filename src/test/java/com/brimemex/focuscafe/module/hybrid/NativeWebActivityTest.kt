package com.brimemex.focuscafe.module.hybrid

import analytics.AnalyticsCollector
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.network.api.UserApi
import app.push.analytics.DfgaTracker
import app.network.config.AbstractClientConfig
import backend.BackendServer
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.managers.UserManager
import com.brimemex.focuscafe.network.BasicApiConfig
import com.brimemex.focuscafe.network.repositories.MemberShipRepository
import com.brimemex.focuscafe.network.repositories.TemplateRepository
import com.teldavel.androidbase.network.retrofit.RepositoryManager
import com.wellevia.activity.callback.ResultCallBack
import com.wellevia.activity.utils.LogUtils
import com.wellevia.dfga.sdk.upload.EventUploadManager
import com.wellevia.tool.console.widget.ConsolePanelView
import debug.console.DebugConsole
import debug.console.model.LogEntry
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * An H5 page opened with NativeWebActivity.start, and the JS bridge actions its fragment handles,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NativeWebActivityTest {
    private val server = BackendServer()

    @Before
    fun setUp() {
        server.start(0)
        System.setProperty(BasicApiConfig.SERVER_PROPERTY, server.baseUrl())
        val anonymous = object : AbstractClientConfig(false) {
            override fun baseUrl() = server.baseUrl().trimEnd('/')
            override fun clientOpenLog() = false
        }
        val user = runBlocking {
            RepositoryManager.instance.obtainService(UserApi::class.java, anonymous).login("ticket-web").data!!
        }
        UserManager.instance.login(user.userId, user.token, user.imToken)
    }

    @After
    fun tearDown() {
        idle()
        UserManager.instance.login(0, "", "")
        System.clearProperty(BasicApiConfig.SERVER_PROPERTY)
        server.stop()
    }

    private fun open(url: String, title: String = ""): NativeWebActivity {
        val app = RuntimeEnvironment.getApplication()
        NativeWebActivity.start(app, true, title, url, 0, false)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(NativeWebActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun fragment(activity: NativeWebActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.container) as NativeWebFragment

    private fun action(action: Int, param: String = "{}") =
        """{"funcname":"custom","data":{"value":{"action":$action,"businessParam":$param}}}"""

    private class Answer : ResultCallBack {
        var result: String? = null
        override fun onResult(result: String) {
            this.result = result
        }

        override fun onResultMap(map: HashMap<String, Any>) {}
    }

    @Test
    fun startOpensThePageWithItsTitle() {
        val url = "https://app.example/h5/html/textbookList.html?templateId=1"
        val activity = open(url, "Study materials")
        val webView = activity.findViewById<HybridWebView>(R.id.webView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(hasText(activity.window.decorView, "Study materials"))
    }

    @Test
    fun closeActionFinishesThePage() {
        val activity = open("https://app.example/a.html")
        fragment(activity).onJsAction(action(9), Answer())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun retryAfterALoadErrorKeepsTheOpaqueTitleBar() {
        val activity = open("https://app.example/a.html", "Plan")
        val binding = fragment(activity).binding
        // the web view client's report of the page's load error, then a tap on retry
        fragment(activity).onReceivedError2()
        idle()
        binding.includedEmpty.actionText.performClick()
        idle()
        assertEquals(255, binding.includedTitle.root.background.alpha)
        assertEquals(255, Color.alpha(binding.includedTitle.titleLabel.currentTextColor))
    }

    @Test
    fun pageMessageThroughTheSdkBridgeReachesTheFragment() {
        // a page on the SDK's allowed domain sends {funcname: custom} on the yy:// channel, after
        // a late reply whose callback was already answered, which is skipped
        val activity = open("https://test.portal.example/plan.html")
        val webView = activity.findViewById<HybridWebView>(R.id.webView)
        val client = shadowOf(webView).webViewClient
        val message = JSONObject(action(13, """{"planId":"7"}""")).put("type", "action").toString()
        val queue = JSONArray().put(JSONObject().put("responseId", "JAVA_CB_1").put("responseData", "{}"))
            .put(JSONObject().put("handlerName", "callWmNative").put("data", message))
        client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/")
        client.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/$queue")
        idle()
        assertEquals(
            "com.brimemex.focuscafe.module.plan.taskofplan.TaskOfPlanActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun reportFromThePageReachesTheAnalyticsCollector() {
        val app = RuntimeEnvironment.getApplication()
        val collector = AnalyticsCollector().attach(server.http())
        // what the app's start does once the user has agreed
        DfgaTracker.initSdk(app, false)
        // the page asks the bridge to report an event; the web SDK hands it on through its
        // reflection proxy to the analytics platform
        val activity = open("https://test.portal.example/plan.html")
        val webView = activity.findViewById<HybridWebView>(R.id.webView)
        val client = shadowOf(webView).webViewClient
        val message = JSONObject(action(0)).put("type", "report")
        message.getJSONObject("data").put("event", "planShare")
        val queue = JSONArray().put(JSONObject().put("handlerName", "callWmNative").put("data", message.toString()))
        client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/")
        client.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/$queue")
        val end = System.currentTimeMillis() + 20_000
        while ("planShare" !in reports(collector)) {
            if (System.currentTimeMillis() > end) throw AssertionError("no report at the collector")
            idle()
            Thread.sleep(100)
            // an upload round of the analytics SDK sends the events it has stored
            EventUploadManager.getInstance().uploadAppEvents(app)
        }
    }

    private fun reports(collector: AnalyticsCollector) = collector.events("/upload/save")
        .filter { it.get("k").asString == "customizeWebUrlASDK" }
        .map { it.getAsJsonObject("data").getAsJsonObject("\$properties").get("event").asString }

    @Test
    fun openActionsStartPlanTasksAndChat() {
        val activity = open("https://app.example/a.html")
        val answer = Answer()
        fragment(activity).onJsAction(action(13, """{"planId":"7"}"""), answer)
        idle()
        assertEquals(
            "com.brimemex.focuscafe.module.plan.taskofplan.TaskOfPlanActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
        assertEquals(0, JSONObject(answer.result!!).getInt("code"))

        fragment(activity).onJsAction(action(16, """{"to":"g1","imType":"2"}"""), answer)
        idle()
        assertEquals(
            "com.brimemex.focuscafe.module.main.message.chat.ChatActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )

        // a plan id that is not a number is answered with an error and opens nothing
        fragment(activity).onJsAction(action(13, """{"planId":"x"}"""), answer)
        idle()
        assertEquals(-1, JSONObject(answer.result!!).getInt("code"))
    }

    @Test
    fun shareActionShowsTheShareSheet() {
        val activity = open("https://app.example/a.html")
        fragment(activity).onJsAction(action(2, """{"title":"t","desc":"d","link":"https://app.example/s"}"""), Answer())
        idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ShareDialog"))
    }

    @Test
    fun planFromTemplateOpensItsDetail() {
        val activity = open("https://app.example/h5/html/template.html")
        val free = runBlocking { TemplateRepository().getPlanTemplateList()!!.first { it.lockState == 0 } }
        val model = ViewModelProvider(fragment(activity)).get(NativeViewModel::class.java)
        model.createPlanFromTemplate(free.id, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))
        var next: Intent? = null
        waitFor { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals("com.brimemex.focuscafe.module.plan.TemplatePlanDetailActivity", next!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun payActionAnswersUnpaidOrFree() {
        val activity = open("https://app.example/h5/html/template.html")
        val templates = runBlocking { TemplateRepository().getPlanTemplateList()!! }
        val paid = Answer()
        fragment(activity).onJsAction(action(4, """{"templateId":"${templates.first { it.lockState == 1 }.id}"}"""), paid)
        waitFor { paid.result != null }
        // the payment stand-in pays nothing: Alipay's failure maps to code 1
        assertEquals(1, JSONObject(paid.result!!).getInt("code"))

        // WeChat (the page's payType 1): the backend makes the order, and with no WeChat app here
        // the page gets WeChat's own answer
        val wechat = Answer()
        fragment(activity).onJsAction(action(4, """{"templateId":"${templates.first { it.lockState == 1 }.id}","payType":1}"""), wechat)
        waitFor { wechat.result != null }
        val answer = JSONObject(wechat.result!!)
        assertEquals("WeChat is not available", answer.getString("msg"))
        assertEquals(0, runBlocking { MemberShipRepository().checkOrderStatus(answer.getJSONObject("data").getLong("planOrderId")) })

        val free = Answer()
        fragment(activity).onJsAction(action(4, """{"templateId":"${templates.first { it.lockState == 0 }.id}"}"""), free)
        waitFor { free.result != null }
        assertEquals(0, JSONObject(free.result!!).getInt("code"))
    }

    @Test
    fun consoleOpenedByThePageShowsTheAppsLogLines() {
        val url = "https://test.portal.example/plan.html"
        val activity = open(url)
        val webView = activity.findViewById<HybridWebView>(R.id.webView)
        val client = shadowOf(webView).webViewClient
        val message = JSONObject().put("funcname", "showConsole").put("data", JSONObject()).put("type", "action").toString()
        val queue = JSONArray().put(JSONObject().put("handlerName", "callWmNative").put("data", message))
        client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/")
        client.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/$queue")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        try {
            assertTrue(DebugConsole.getInstance().isVisible)
            // the web SDK logs the finished page through its LogUtils
            client.onPageFinished(webView, url)
            idle()
            val panel = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ConsolePanelView
            panel.nameButton.performClick()
            idle()
            val list = lists(panel).first { it.adapter != null }
            val lines = (0 until list.adapter.count).map { (list.adapter.getItem(it) as LogEntry).message }
            assertTrue(lines.any { it.contains("onPageFinished url = $url") })
        } finally {
            DebugConsole.getInstance().dismiss()
            LogUtils.setDebugEnabled(false)
        }
    }

    @Test
    fun ajaxFromThePageIsAnsweredFromTheServer() {
        // the page asks the bridge for a GET; the bridge sends it and answers the page's callback
        val url = "https://test.portal.example/plan.html"
        val activity = open(url)
        val webView = activity.findViewById<HybridWebView>(R.id.webView)
        val client = shadowOf(webView).webViewClient
        client.onPageFinished(webView, url)
        val message = JSONObject().put("funcname", "ajax").put("url", server.baseUrl() + "planTemplate/detail")
            .put("method", "get").put("data", """{"planTemplateId":"9001"}""").toString()
        val queue = JSONArray().put(JSONObject().put("handlerName", "callWmNative").put("data", message).put("callbackId", "JS_CB_1"))
        client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/")
        client.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/$queue")
        waitFor { shadowOf(webView).lastEvaluatedJavascript.contains("JS_CB_1") }
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("21天英语单词打卡"))
    }

    private fun lists(view: View): List<ListView> = when (view) {
        is ListView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }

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
