/*
 * Fragment counterpart of the activity base. It keeps a lazily built CompositeDisposable that
 * onDestroy disposes, a reusable loading dialog on the host activity, optional reapplication of
 * status-bar light mode, and page analytics. onResume stamps resumeTime and starts the analytics
 * page. onPause ends the page and reports the time on screen when it is at least one second,
 * always with the tag "null".
 */
package app.api;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.umeng.analytics.MobclickAgent;

import app.dialog.LoadingDialog;
import app.dialog.ToastDialogFactory;
import app.stats.event.PageOnlineReporter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseFragment extends Fragment {
    public long resumeTime;
    public CompositeDisposable disposables;
    public LoadingDialog loadingDialog;
    /**
     * Off by default, unlike the activity base, so a fragment must opt in through
     * setApplyStatusBarOnResume.
     */
    public boolean applyStatusBarOnResume = false;
    public boolean statusBarLight = true;

    /**
     * Collecting subscriptions in one composite lets onDestroy dispose them all with a single
     * call.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void dismissLoading() {
        if (isDetached()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Setting the field to null makes the next showLoadingDialog build a new dialog.
            loadingDialog = null;
        }
    }

    public long getResumeTime() {
        return resumeTime;
    }

    public String getPageName() {
        return getPageNameInternal();
    }

    public abstract String getPageNameInternal();

    public void onRefresh() {

    }

    public void setApplyStatusBarOnResume(boolean applyStatusBarOnResume) {
        this.applyStatusBarOnResume = applyStatusBarOnResume;
    }

    public void setStatusBarLight(boolean statusBarLight) {
        this.statusBarLight = statusBarLight;
        BarUtils.setStatusBarLightMode(getActivity(), statusBarLight);
    }

    public void showLoading() {
        showLoadingDialog(false);
    }

    public void showLoadingDialog(boolean cancelable) {
        if (isDetached()) {
            return;
        }
        if (loadingDialog == null) {
            // The dialog is built on the host activity, not on the fragment.
            loadingDialog = ToastDialogFactory.create(getActivity());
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

        long resumeTime = getResumeTime();
        if (resumeTime > 0) {
            long spendTime = System.currentTimeMillis() - resumeTime;

            // 上报耗时大于1s的页面访问情况,停留时间过短不上报
            if (spendTime >= 1 * 1000) {
                // Fragments always send the fixed tag "null" instead of a per-page tag.
                PageOnlineReporter.reportPageOnline(pageName, "null", spendTime);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
            // Setting the field to null means a later addDisposable creates a new composite.
            // Adding to a disposed one would dispose the new item at once.
            disposables = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.dTag("zcf","FonPause " + getPageNameInternal());
        if (ObjectUtils.isNotEmpty(getPageNameInternal())) {
            // onPageEnd pairs with onPageStart in onResume, which is what the manual page mode set
            // in initUmeng expects.
            MobclickAgent.onPageEnd(getPageNameInternal());
            reportPageDuration();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stamped on every resume, so each onPause report covers only the latest visible period.
        resumeTime = System.currentTimeMillis();
        if (applyStatusBarOnResume) {
            setStatusBarLight(statusBarLight);
        }
        LogUtils.dTag("zcf","FonResume " + getPageNameInternal());
        if (ObjectUtils.isNotEmpty(getPageNameInternal())) {
            MobclickAgent.onPageStart(getPageNameInternal());
        }
    }

}
