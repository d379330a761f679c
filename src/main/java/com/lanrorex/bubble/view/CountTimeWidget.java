/*
 * Text view that counts down whole seconds. start stores the count and formatter and posts ticker,
 * which shows the formatted time, reposts itself every second while time remains, and calls
 * countDownListener once when it shows zero. stop and detaching from the window cancel any pending
 * tick, and detaching also clears the listener.
 */
package com.lanrorex.bubble.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;

import app.util.DurationUtils;

public class CountTimeWidget extends AppCompatTextView {

    /**
     * Shared by all instances and used whenever formatter is null.
     */
    public static Function<Integer, String> defaultFormatter = DurationUtils::formatDuration;
    public Function<Integer, String> formatter = defaultFormatter;

    public int remainingSeconds;

    public boolean stopped = true;

    public Consumer<Void> countDownListener;

    public CountTimeWidget(@NonNull Context context) {
        this(context, null);
    }

    public CountTimeWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountTimeWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void updateText() {
        Function<Integer, String> realFormatter = formatter == null ? defaultFormatter : formatter;
        setText(realFormatter.apply(remainingSeconds));
    }

    public void start(int seconds, Function<Integer, String> formatter) {
        this.remainingSeconds = seconds;
        this.formatter = formatter;
        this.stopped = false;
        // Removing a pending tick first stops a restart from running two tick chains at once.
        removeCallbacks(this.ticker);
        post(this.ticker);
    }

    public Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!stopped) {
                updateText();
                // Trace for start(2): it shows 2, then 1, then 0. At 0 no tick is reposted and the
                // listener fires, and remainingSeconds ends at -1.
                if (remainingSeconds > 0) {
                    CountTimeWidget.this.postDelayed(this, 1000L);
                } else if (countDownListener != null) {
                    countDownListener.accept(null);
                }
                // The decrement comes after the display and check, so the starting value and zero
                // are both shown.
                remainingSeconds--;
            }
        }

    };

    public Consumer<Void> getCountDownListener() {
        return countDownListener;
    }

    public void stop() {
        this.stopped = true;
        removeCallbacks(ticker);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is cleared so a tick cannot call it after the view leaves the window.
        this.countDownListener = null;
        stop();
    }

    public void setCountDownListener(Consumer<Void> countDownListener) {
        this.countDownListener = countDownListener;
    }
}
