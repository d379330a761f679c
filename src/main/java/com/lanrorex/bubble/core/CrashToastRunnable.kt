/*
 * Shows a fixed crash notice through ToastUtil when run.
 */
package com.lanrorex.bubble.core

import app.lantaren.api2.util.ToastUtil

/**
 *    desc   : 崩溃提示
 */
internal object CrashToastRunnable : Runnable {

    override fun run() {
        ToastUtil.show("很抱歉,程序出现异常,即将退出")
    }
}
