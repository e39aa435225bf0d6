/*
 * Application base class whose onCreate stores itself in INSTANCE and then sets up the utility
 * library, logging and crash handling, in that order. Logging is configured only when isActive()
 * returns true, and log and console output are on only for debug builds. Crash capture is
 * installed only when isEnabled() returns true; each crash is logged and the app is relaunched.
 * The debug and main-process checks are each computed once and cached in nullable fields, and
 * threadInitField lets a coroutine run the threadInit hook on the main dispatcher.
 */
package com.teldavel.androidbase.applibcore.app

import androidx.multidex.MultiDexApplication
import app.ui.flags.FlagProvider
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class RadianceApplication : MultiDexApplication(), FlagProvider {

    private var debugFlag: Boolean? = null
    private var mainProcessFlag: Boolean? = null

    /**
     * 是否为主进程，首次判断后缓存结果
     */
    open fun isMainProcess(): Boolean {
        // Null means the answer is not computed yet. The first call asks ProcessUtils, and later
        // calls reuse its answer.
        if (mainProcessFlag == null) {
            mainProcessFlag = ProcessUtils.isMainProcess()
        }
        return mainProcessFlag!!
    }

    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException. It is an
     * instance property, not a static one, so it can only be reached through an application
     * reference.
     */
    lateinit var INSTANCE: RadianceApplication
        private set

    override fun onCreate() {
        super.onCreate()
        this.INSTANCE = this
        mainInit()
    }

    open fun mainInit() {
        // Utils.init runs before the logging and crash setup, which call into the same library.
        Utils.init(this)
        initWithConfig()
    }

    private fun initWithConfig() {
        initLog()
        initCrash()
    }

    private fun initLog() {
        if (!isActive()) {
            return
        }
        val formatter: LogUtils.IFormatter<ArrayList<*>> = ArrayListFormatter()
        // The finished config is also logged as text at debug level. It prints only when the log
        // switch just set is on.
        LogUtils.d(
            LogUtils.getConfig()
                .setLogSwitch(isDebug())
                .setConsoleSwitch(isDebug())
                .setGlobalTag(null)
                .setLogHeadSwitch(true)
                .setLog2FileSwitch(false)
                .setDir("")
                .setFilePrefix("")
                .setFileExtension(".log")
                .setBorderSwitch(true)
                .setSingleTagSwitch(true)
                .setConsoleFilter(2)
                .setFileFilter(2)
                .setStackDeep(1)
                .setStackOffset(0)
                .setSaveDays(3)
                .addFormatter(formatter)
                .addFileExtraHead("ExtraKey", "ExtraValue")
                .toString()
        )
    }

    private fun initCrash() {
        if (!isEnabled()) {
            return
        }
        // Installs LogConfigurator as the handler for uncaught crashes.
        CrashUtils.init(LogConfigurator)
    }

    private fun isDebug(): Boolean {
        if (debugFlag == null) {
            debugFlag = AppUtils.isAppDebug()
        }
        return debugFlag!!
    }

    object LogConfigurator : CrashUtils.OnCrashListener {
        override fun onCrash(crashInfo: CrashUtils.CrashInfo) {
            // Each crash is logged at error level with the extra head added, then relaunchApp
            // restarts the app.
            crashInfo.addExtraHead("extraKey", "extraValue")
            LogUtils.e(crashInfo.toString())
            AppUtils.relaunchApp()
        }
    }

    /**
     * 日志中ArrayList的格式化器
     */
    class ArrayListFormatter : LogUtils.IFormatter<ArrayList<*>>() {
        override fun format(data: ArrayList<*>?): String {
            // Example: a list [1, 2] is logged as "LogUtils Formatter ArrayList { [1, 2] }".
            return "LogUtils Formatter ArrayList { $data }"
        }
    }

    open fun threadInit(){}
     suspend fun threadInitField(){
        // Switches to Dispatchers.Main, so the overridable threadInit runs on the main thread
        // whatever dispatcher the caller uses.
        withContext(Dispatchers.Main){
            threadInit()
        }
    }
}
