/*
 * Launch page that shows nothing of its own: in onCreate it prepares shared startup state,
 * forwards the launch Intent to HomeActivity and finishes itself. initStartup runs before
 * HomeActivity is started so the dialog queue tags, the SVGA parser and IM message observing are
 * in place first, while initSdks runs after the start call.
 */
package com.lanrorex.bubble.biz.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hjq.bar.TitleBar;
import com.lanrorex.bubble.biz.main.HomeActivity;
import com.lanrorex.bubble.biz.user.UserModel;
import com.opensource.svgaplayer.SVGAParser;

import app.api.AppTitleBarStyle;
import app.api.BaseActivity;
import app.dialog.DialogConstants;
import app.dialog.DialogQueue;
import app.log.AppConfigProvider;
import app.api.LoginCoordinator;
import app.startup.StartupTasks;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {
    @Override
    public String getPageNameInternal() {
        return "开屏页面";
    }

    public final void initSdks(){
        AppConfigProvider.getInstance().load();
        StartupTasks.disableHiddenApiWarning();
        TitleBar.initStyle(new AppTitleBarStyle(getApplicationContext()));
        StartupTasks.runSplashIdleTask();
    }
    public void initStartup() {
        initDialogTags();
        SVGAParser.Companion.shareParser().init(this);
        LoginCoordinator.getInstance().observeImMessages();
    }
    /**
     * The dialog queue is cleared before its tag lists are set, so entries from an earlier launch
     * are not carried over; the interrupt list is passed empty.
     */
    public final void initDialogTags(){
        List<String> tags = new ArrayList<>();
        tags.add(DialogConstants.updateKey);
        tags.add(DialogConstants.systemPermissionKey);
        tags.add(DialogConstants.teenagerKey);
        List<String> interruptTags = new ArrayList<>();
        DialogQueue.getInstance().clearQueue();
        DialogQueue.getInstance().setTagLists(tags,interruptTags);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.log("SplashActivity onCreate");
        super.onCreate(savedInstanceState);
        // The instance is created and not stored; only its constructor's effects are used here.
        new UserModel();
        initStartup();
        // Reusing the launch Intent and only changing its target class carries its action, data
        // and extras over to HomeActivity.
        Intent intent = getIntent();
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
        //取消动画
        this.overridePendingTransition(0,0);
        initSdks();
        // Finishing right away keeps the splash page out of the back stack, so Back from
        // HomeActivity does not return here.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("SplashActivity onResume");
    }


}
