/*
 * Base activity that, when created with a saved state, relaunches the app instead of rebuilding
 * itself, and otherwise runs a fixed setup sequence that ends in subclass hooks. On each
 * ACTION_DOWN it hides the soft keyboard and clears focus when the focused view is an EditText and
 * the touch lands outside it and outside every view in a list of exempt views. It also builds one
 * loading view on first use, from a factory taken from AppConfig unless a subclass overrides
 * initLoadingFactory, and shows or hides it on request.
 */
package com.teldavel.androidbase.applibcore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.base.BaseView
import app.loading.LoadingFactory
import app.loading.LoadingView
import com.teldavel.androidbase.applibcore.app.configs.AppConfig
import com.blankj.utilcode.util.AppUtils

/**
 * 封装Activity父类
 */
abstract class RBaseActivity : AppCompatActivity(), BaseView {

    /**
     * Views whose touches keep the keyboard open. The list is created on the first
     * addViews2NoNeedAutoHideKeyboard call and is only ever appended to, so duplicates stay.
     */
    private var viewsNoNeedAutoHideKeyboard: ArrayList<View>? = null

    private var loadingFactory: LoadingFactory? = null

    /**
     * Created on the first showLoading call and reused afterwards.
     */
    private var loading: LoadingView? = null

    /**
     * 是否需要自动隐藏键盘，默认为true，即自动隐藏
     * @return true - 自动隐藏 false - 不自动隐藏
     */
    open fun autoHiddenKeyboard(): Boolean = true

    /**
     * 当Activity在系统被回收后自动重新启动，默认为true，即自动重启
     * @return true - 自动重启 false - 不自动重启
     */
    var autoRestartWhenSavedInstanceStateNotNull = true

    /**
     * 系统回收后重建时重新启动应用，返回true表示不再继续创建当前Activity
     */
    private fun judgeFinish(savedInstanceState: Bundle?): Boolean {
        // A non-null bundle means the activity is being recreated. With the flag set to false,
        // creation goes on normally and onRestoreState receives the bundle.
        if (savedInstanceState != null && autoRestartWhenSavedInstanceStateNotNull) {//当系统回收activity时该变量必为true
            val launchIntent = packageManager.getLaunchIntentForPackage(
                packageName
            )
            // The !! throws if the package has no launch intent.
            launchIntent!!.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            )
            startActivity(launchIntent)
            AppUtils.relaunchApp(true)
            // Returning true makes onCreate return before super.onCreate, so none of the setup
            // hooks run.
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (judgeFinish(savedInstanceState)) {
            return
        }
        // initView runs before super.onCreate and before any layout is set. onRestoreState then
        // gets the bundle, possibly null, before initContentView, and onViewCreated runs last,
        // once the layout exists.
        initView()
        super.onCreate(savedInstanceState)
        onRestoreState(savedInstanceState)
        initContentView()
        onViewCreated(savedInstanceState)
    }

    /**
     * 设置界面布局
     */
    open fun initContentView() {
        setContentView(getLayoutId())
    }

    /**
     * 检查当前焦点所在的view是不是EditText，而且焦点不在指定白名单控件上。
     *
     * @param v
     * @param event
     * @return
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Only a focused EditText can trigger hiding. A touch inside it, or inside any exempt
        // view, returns false; any other touch returns true.
        if (v != null && v is EditText) {
            if (eventInView(v, event)) { // 点被在EditText上，不隐藏
                return false
            }
            viewsNoNeedAutoHideKeyboard?.forEach { view ->
                if (eventInView(view, event)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * 判断event落点是不是在指定View内，是则返回true
     *
     * @param v
     * @param event
     * @return
     */
    private fun eventInView(v: View?, event: MotionEvent): Boolean {
        return (v != null && run {
            // getLocationInWindow fills in the window position of the view's top-left corner, and
            // the bounds are strict. Example: a 50x30 view at (100, 200) contains a touch at (120,
            // 210), but not one at x = 100.
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            (event.x > left && event.x < right && event.y > top && event.y < bottom)
        })
    }

    /**
     * 隐藏键盘
     *
     * @param token 目前拥有焦点的那个view的token
     */
    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS only hides a keyboard that the user did not explicitly open.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 添加自定义View不隐藏键盘（如日期选择dialog等），添加后确保再进行中设置的DatePickerDialog或者其他不必隐藏键盘的控件不再被隐藏
     *
     * @param views
     */
    fun addViews2NoNeedAutoHideKeyboard(vararg views: View) {
        if (viewsNoNeedAutoHideKeyboard == null) {
            viewsNoNeedAutoHideKeyboard = ArrayList()
        }
        // Views build up for the activity's lifetime and none are removed.
        viewsNoNeedAutoHideKeyboard!!.addAll(views)
    }

    /**
     * 事件向下分发到界面上所有View和ViewGroup时调用
     *
     * @param me
     * @return
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so drags and lifts never hide the keyboard.
        // super.dispatchTouchEvent always runs, so the touch still reaches its target.
        if (autoHiddenKeyboard() && me.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && isShouldHideKeyboard(v, me)) {
                hideKeyboard(v.windowToken)
                v.clearFocus()
            }
        }
        return super.dispatchTouchEvent(me)
    }

    /**
     * 未设置时使用AppConfig中配置的加载框工厂
     */
    open fun initLoadingFactory(): LoadingFactory? {
        // The configured factory is read once and cached. A null result leaves the field null, so
        // the lookup repeats on the next call.
        if (loadingFactory == null) loadingFactory = AppConfig.getInstance().loadingFactory
        return loadingFactory
    }

    fun showLoading(obj: Any? = null) {
        // If no factory is available, loading stays null and showLoading does nothing.
        if (loading == null) loading = initLoadingFactory()?.create(this)
        loading?.showLoading(obj)
    }

    fun hideLoading() {
        // Does nothing if showLoading never created a view.
        loading?.hideLoading()
    }

}
