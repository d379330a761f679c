/*
 * Common base for the app's activities. It makes the status bar overlay the layout on create, pins
 * the font scale to the default, manages one reusable loading dialog, can block the back key, and
 * reports time on screen. createTime is stamped in onCreate and onResume and read in onPause.
 * There, a stay of at least one second goes to PageOnlineReporter alongside the analytics pause,
 * and both analytics calls run only when getPageNameInternal returns a non-empty name. onDestroy
 * dismisses the dialog and disposes any Rx subscriptions a subclass placed in disposables.
 */
package app.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import app.result.ActivityResultHandler;
import app.media.AudioPlayManager;
import app.dialog.LoadingDialog;
import app.dialog.ToastDialogFactory;
import app.stats.event.PageOnlineReporter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import skin.support.utils.SkinPreference;

public abstract class BaseActivity extends AppCompatActivity {

    // 当前 Activity 所在的页面名字
    public String pageName = "";
    // 是否允许返回
    public boolean backPressEnabled = true;
    /**
     * Set true in onResume and false in onPause.
     */
    public boolean resumed = false;

    /**
     * Created lazily by showLoadingDialog and set back to null after a dismiss, so a later show
     * builds a new dialog.
     */
    public LoadingDialog loadingDialog;
    /**
     * Milliseconds of the latest onCreate or onResume, which makes each duration report measure
     * only the latest resumed period.
     */
    public long createTime;

    public Activity hostActivity;
    /**
     * Never created in this class; a subclass must assign it, and onDestroy disposes it and sets
     * it to null.
     */
    public CompositeDisposable disposables;
    /**
     * When true, onResume reapplies statusBarLight, so the icon mode is restored after returning
     * from another screen.
     */
    public boolean applyStatusBarOnResume = true;

    public boolean statusBarLight = true;

    public void dismissLoading() {
        if (isActivityDestroyed()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public final void setupStatusBar() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets content draw beneath the status bar,
        // so layouts must leave their own top space.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The default colour of 0 is transparent, so content shows through unless a subclass
            // overrides getStatusBarColor.
            window.setStatusBarColor(getStatusBarColor());
        }
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getPageName() {
        return getPageNameInternal();
    }

    public abstract String getPageNameInternal();

    public String getPageTag() {
        return "null";
    }

    @ColorInt
    public int getStatusBarColor() {
        return 0;
    }

    public boolean isActivityDestroyed() {
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        return isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed());
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public void setStatusBarLight(boolean statusBarLight) {
        this.statusBarLight = statusBarLight;
        BarUtils.setStatusBarLightMode(this, statusBarLight);
    }

    public void showLoading() {
        showLoadingDialog(false);
    }

    public void showLoadingForDuration(long duration) {
        showLoading();
        // After duration milliseconds this dismisses whatever loading dialog is showing at that
        // moment, including one shown later by another call. It does nothing if the activity is
        // finishing.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, duration);
    }

    public void showLoadingDialog(boolean cancelable) {
        if (isActivityDestroyed()) {
            return;
        }
        // Reuses the existing dialog, so repeated calls never stack dialogs; only the cancelable
        // flag is updated.
        if (loadingDialog == null) {
            loadingDialog = ToastDialogFactory.create(this);
        }
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void reportPageDuration() {
        String pageName = getPageName();
        if (TextUtils.isEmpty(pageName) || "null".equals(pageName)) {
            pageName = "other";
        }

        long resumeTime = getCreateTime();
        // A resume at 10,000 ms and a pause at 10,800 ms give 800 ms, which is dropped. A pause at
        // 11,500 ms gives 1,500 ms, which is reported.
        if (resumeTime > 0) {
            long spendTime = System.currentTimeMillis() - resumeTime;

            // 上报耗时大于1s的页面访问情况,停留时间过短不上报
            if (spendTime >= 1 * 1000) {
                PageOnlineReporter.reportPageOnline(pageName, getPageTag(), spendTime);
            }
        }
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes every back key event, so neither key-down nor key-up reaches the
        // default back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !backPressEnabled) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void finish() {
        super.finish();

    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Routes AppCompat work, such as view inflation, through the skin support library's
        // delegate.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public Resources getResources() {
        try {
            // 避免全局字体大小改变,影响到app显示
            Resources resources = super.getResources();
            float fontScale = resources.getConfiguration().fontScale;
            // This check runs on every getResources call. When the system font scale is not 1, the
            // configuration is reset to defaults, so text ignores the user's font size setting.
            if (fontScale != 1f) {
                Configuration configuration = new Configuration();
                configuration.setToDefaults();//设置默认
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
            return resources;
        } catch (Exception e) {
            // On any failure, falls back to the resources from the superclass without the reset.
            e.printStackTrace();
            return super.getResources();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handlers receive only this activity and the request code; resultCode and data are
        // not passed on.
        ActivityResultHandler.dispatchResult(this, requestCode);
        ActivityResultHandler.checkResult(this, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isStatusBarEnabled()) {
            setupStatusBar();
        }
        hostActivity = this;
        // First timestamp; onResume overwrites it before the first report.
        createTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Stops any playback from AudioPlayManager whenever an activity leaves the foreground.
        AudioPlayManager.getInstance().stop();
        if (ObjectUtils.isNotEmpty(getPageNameInternal())) {
            MobclickAgent.onPause(this);
            // Reads createTime as set by the matching onResume, so the pause must come after that
            // resume for the duration to make sense.
            reportPageDuration();
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Re-initialises skin preferences each time a stopped activity comes back.
        SkinPreference.init(getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Resetting the timestamp here starts a fresh measuring period for the next onPause
        // report.
        createTime = System.currentTimeMillis();
        if (applyStatusBarOnResume) {
            setStatusBarLight(statusBarLight);
        }

        if (ObjectUtils.isNotEmpty(getPageNameInternal())) {
            MobclickAgent.onResume(this);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // UI_HIDDEN clears Glide's memory cache completely; every level, including that one, is
        // also passed to trimMemory.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

}
