/*
 * Walks the app under Robolectric with native graphics: after the backend starts, each pass builds
 * the activity the current intent names, drains the main looper, and prints the visible texts of
 * its window and of every dialog still showing. The intent the activity started becomes the next
 * pass's input. The last activity built is drawn into a bitmap with its showing dialogs and
 * written out as a PNG.
 */
package com.lanrorex.bubble;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see the README): runs the app as Robolectric hosts it, with the backend
 * stand-in running. It fires the launcher
 * intent, follows each activity that the app starts, prints each screen's class and visible texts,
 * and saves a PNG of the last screen as target/last-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendServer.start();
        Intent intent = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
        Activity activity = null;
        // The loop ends when a screen starts nothing, which makes the next intent null, or after
        // ten screens, so screens that keep starting each other still stop.
        for (int screens = 0; intent != null && screens < 10; screens++) {
            // The class is loaded by the name in the intent's component, and asSubclass throws if
            // that class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Work the screen posts during setup, such as backend replies delivered to the main
            // thread, runs here before its texts are read.
            idle();
            System.out.println("== " + type.getName());
            print(activity.getWindow().getDecorView());
            // getShownDialogs can list dialogs that were dismissed since, so only those still
            // showing are printed.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("  [dialog " + dialog.getClass().getSimpleName() + "]");
                    print(dialog.getWindow().getDecorView());
                }
            }
            // This takes the next activity started from this screen, or null if there is none,
            // which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // activity stays null only when the launcher intent was null and the loop never ran.
        if (activity != null) {
            save(activity, "target/last-screen.png");
        }
    }

    /**
     * Runs up to 20 rounds of draining the main looper and sleeping 50 ms, about a second in all,
     * so results from background threads can reach the main thread. An interrupt ends it early.
     */
    static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    static void print(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    /**
     * Adds texts in depth-first order, parents before children. A view that is not VISIBLE skips
     * its whole subtree, and a TextView with empty text adds nothing.
     */
    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    static void save(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out can measure 0, and createBitmap rejects a zero size, so each
        // side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View decor = dialog.getWindow().getDecorView();
                canvas.save();
                // This centres each dialog over the screen: for a 1080x1920 root and an 800x400
                // dialog it translates by (140, 760). save/restore keeps one dialog's offset from
                // adding to the next.
                canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
                decor.draw(canvas);
                canvas.restore();
            }
        }
        // FileOutputStream throws if the target directory does not exist; the stream is closed
        // after the PNG is written.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + path);
    }
}
