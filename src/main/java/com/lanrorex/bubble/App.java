/*
 * Runs the process-wide start-up once per process, in a fixed order: helper and domain set-up,
 * crash collection, API and wallet initialisation, then verification, an idle-time update check
 * and the initial config request.
 */
package com.lanrorex.bubble;

import android.app.Application;

import com.lanrorex.bubble.biz.manager.bean.InitConfigModel;
import com.lanrorex.bubble.core.CrashCollectHandler;

import app.api.AppInitializer;
import app.api.WalletManager;
import app.config.DomainConfig;
import app.core.AppHelper;
import app.startup.StartupTasks;

/**
 * Sets the app going: the start-up code that the screens rely on, each part once.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppHelper.init(this, false);
        DomainConfig.set();
        new CrashCollectHandler().install(this);
        AppInitializer.init(this);
        WalletManager.getInstance().init();
        StartupTasks.initJVerification();
        StartupTasks.checkUpdateWhenIdle();
        new InitConfigModel().getInitData();
    }
}
