/*
 * Replaces the process-wide default uncaught exception handler so a crash shows a notice, finishes
 * all activities, then relaunches or exits the app. install must run first; it saves the earlier
 * handler, which receives the crash only when the throwable is null and that handler exists. Each
 * crash time is stored so that repeated crashes end the app instead of relaunching in a loop.
 */
package com.lanrorex.bubble.core

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils

/**
 *    desc   : 崩溃收集器
 */
class CrashCollectHandler : Thread.UncaughtExceptionHandler {


    /**
     * 操作 SharedPreferences 文件
     */
    private val crashPrefs: SPUtils = SPUtils.getInstance("crash")

    /**
     * 先前的异常处理器
     */
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * 安装异常处理器
     */
    fun install(pContext: Context) {
        // Read the old handler before registering this one; reading it afterward would return this
        // object, and delegation would then call itself.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(pThread: Thread?, pThrowable: Throwable?) {
        if (handleCrash(pThrowable) || previousHandler == null) {
            try {
                Thread.sleep(2000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            ActivityUtils.finishAllActivities(false)
            val currentTime = System.currentTimeMillis()
            val lastCrashTime = crashPrefs.getLong(LAST_CRASH_TIME_KEY, currentTime)
            // Written with commit so the time is stored before the process ends.
            crashPrefs.put(LAST_CRASH_TIME_KEY, currentTime, true)
            // Example: crashes at 10,000 ms and 25,000 ms are 15,000 apart, so the app exits. A
            // first crash has no stored time, so the default is now, the gap is 0, and the app
            // also exits.
            if (currentTime - lastCrashTime > 20000) {
                // 距上次崩溃超过20秒，重启应用
                AppUtils.relaunchApp(true)
            } else {
                // 短时间内连续崩溃，直接退出应用
                AppUtils.exitApp()
            }
        } else {
            // 当我们没有处理异常处理时，交给原有的处理器
            previousHandler!!.uncaughtException(pThread, pThrowable)
        }
    }


    /**
     * 处理异常信息
     */
    private fun handleCrash(pThrowable: Throwable?): Boolean {
        if (pThrowable == null) {
            // 当异常信息为空的时候，我们根本没有办法处理
            return false
        }
        Thread(CrashToastRunnable).start()
        return true
    }

    companion object {

        /**
         * 上一次崩溃的时间在 SharedPreferences 中的键
         */
        private val LAST_CRASH_TIME_KEY = "KEY_LAST_CRASH_TIME"

        val instance: CrashCollectHandler by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CrashCollectHandler()
        }

    }
}
