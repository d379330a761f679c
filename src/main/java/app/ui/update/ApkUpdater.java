/*
 * Downloads an APK on a background thread into a download folder under the app's external cache,
 * while a non-cancelable progress dialog is shown. It then opens the system package installer on
 * the file and finishes the activity. The constructor takes the file name from the URL's last path
 * segment and shows the dialog, which starts the download only when the URL is non-empty. The
 * thread stores the percentage in a shared field and posts message 1 to refresh the bar and
 * message 2 at end of stream to install. uiActive gates these posts and the final dismiss, and
 * cancelled ends the copy loop early.
 */
package app.ui.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.PathUtils;
import com.lanrorex.bizlib.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ApkUpdater {

    public Context context;
    public Activity activity;
    public String downloadDir;
    public String apkUrl = "";
    public String fileName = "";

    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * Written by the download thread and read by the handler when message 1 arrives.
     */
    public int progress;
    public boolean cancelled = false;
    public Dialog dialog;
    public String versionName;

    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that constructs this object, where the progress views live.
     */
    public Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 下载
                case 1: {
                    progressBar.setProgress(progress);
                    progressText.setText(progress + "%");
                    break;
                }
                case 2: {
                    installApk();
                    break;
                }
                default:
                    break;
            }

        }
    };


    public ApkUpdater(Context context, Activity activity, String apkUrl, String versionName) {
        this.context = context;
        this.activity = activity;
        this.apkUrl = apkUrl;
        this.versionName = versionName;
        this.uiActive = true;

        if (!apkUrl.equals("")) {
            // For "a/b/c.apk", lastIndexOf("/") is 3, so fileName becomes "c.apk". A URL with no
            // slash gives -1, and the whole string is used.
            fileName = this.apkUrl.substring(this.apkUrl.lastIndexOf("/") + 1);
        }

        // The views are created before the download thread starts, because showDialog starts it.
        showDialog();

    }


    public final void startDownload() {
        new DownloadThread().start();

    }

    public class DownloadThread extends Thread {

        @Override
        public void run() {
            try {
                // If external storage is not mounted, nothing is downloaded and the dialog is
                // simply dismissed.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String sdpath = PathUtils.getExternalAppCachePath() + "/";
                    downloadDir = sdpath + "download";
                    Log.d("downloadApkThread", "downloadApkThread path = " + downloadDir);
                    URL url = new URL(apkUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // The length may be -1 when the server does not send it; progress then stays
                    // at its last value.
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();
                    File file = new File(downloadDir);
                    if (!file.exists()) {
                        // mkdir creates only the last folder level, and its result is not checked.
                        file.mkdir();
                    }

                    File ApkFile = new File(downloadDir, fileName);
                    try (InputStream in = is; FileOutputStream fos = new FileOutputStream(ApkFile)) {
                    int count = 0;
                    byte buf[] = new byte[1024];
                    do {
                        int numread = in.read(buf);
                        if (numread > 0) {
                            count += numread;
                        }
                        if (length > 0) {
                            // The float division avoids integer truncation to zero. For example,
                            // count 512000 and length 1024000 give 0.5 × 100 = 50.
                            progress = (int) (((float) count / length) * 100);
                        }
                        if (uiActive) {
                            handler.sendEmptyMessage(1);
                        }
                        // read returns -1 at end of stream. That is the only path that posts the
                        // install message.
                        if (numread <= 0) {
                            if (uiActive) {
                                handler.sendEmptyMessage(2);
                            }
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (!cancelled);
                    } finally {
                        conn.disconnect();
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached after success, cancellation, or an I/O error, so the dialog closes in every
            // case while uiActive holds.
            if (uiActive) {
                dialog.dismiss();
            }

        }
    }

    /**
     * 安装APK
     *
     */
    public void installApk() {
        File apkfile = new File(downloadDir, fileName);
        // If the file is missing, the method returns silently and no installer is opened.
        if (!apkfile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri mapkuri;
        // From Android N, a FileProvider content URI with the authority package name +
        // ".FileProvider" replaces the file URI, and read permission is granted on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            mapkuri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".FileProvider", apkfile);
            context.grantUriPermission(context.getPackageName(), mapkuri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            mapkuri = Uri.fromFile(apkfile);
        }
        intent.setDataAndType(mapkuri, "application/vnd.android.package-archive");
        // After the installer is launched, the calling activity is finished.
        context.startActivity(intent);

        //结束当前界面
        activity.finish();
    }

    /**
     * 显示进度条对话框
     */
    public final void showDialog() {
        dialog = new Dialog(activity, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(com.lanrorex.bubble.R.layout.softupdate_progress, null);
        progressBar = (ProgressBar) v.findViewById(com.lanrorex.bubble.R.id.update_progress);
        progressText = (TextView) v.findViewById(com.lanrorex.bubble.R.id.xiazaijindu);

        TextView newVersionNameTv = (TextView) v.findViewById(com.lanrorex.bubble.R.id.new_version_name_tv);
        String name = activity.getString(com.wang.avi.R.string.app_name) + " " + versionName;
        newVersionNameTv.setText(name);

        dialog.setContentView(v);
        // The dialog cannot be dismissed by the user; only the download thread closes it.
        dialog.setCancelable(false);
        dialog.show();

        // With an empty URL, the dialog stays open and no download starts.
        if (!apkUrl.equals("")) {
            startDownload();
        }
    }

    //是否仍向界面发送进度和安装消息的标志位
    public boolean uiActive = true;
}
