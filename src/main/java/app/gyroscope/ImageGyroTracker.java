/*
 * Turns gyroscope readings into a tilt offset for registered image views. Between `start` and
 * `stop` each sensor event adds the rotation rate times the elapsed time to two angles and clamps
 * them to ±`maxAngle`. It then divides them into the range −1..1 and pushes them to every view.
 */
package app.gyroscope;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.lanrorex.bubble.user.view.gyroscope.XImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageGyroTracker implements SensorEventListener {
    public SensorManager sensorManager;
    public List<XImageView> views = new ArrayList<>();

    public long lastTimestamp;
    public double horizontalAngle;
    public double verticalAngle;
    public double maxAngle = Math.PI / 2; // 最大旋转角度 90°

    /**
     * Null views and views already in the list are ignored, so each view receives at most one
     * update per event.
     */
    public void addView(XImageView view) {
        if (view != null && !views.contains(view)) {
            views.add(view);
        }
    }

    /**
     * Zeroes the timestamp and both angles, so every start begins untilted, and asks for the
     * fastest sensor rate.
     */
    public void start(Context context) {
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_FASTEST);
        lastTimestamp = 0;
        horizontalAngle = 0;
        verticalAngle = 0;
    }

    /**
     * Nulls the manager so that the next `start` fetches it again from the context.
     */
    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The first event after `start` has no earlier timestamp, so it only records one and moves
        // nothing.
        if (lastTimestamp != 0) {
            float dT = (event.timestamp - lastTimestamp);
            // Each axis scales rate × nanoseconds by its own fixed factor. For example, a
            // `values[1]` of 1.0 over 10 000 000 ns adds 0.02 to `verticalAngle`.
            horizontalAngle += event.values[0] * dT * 3.3333333e-10F;
            verticalAngle += event.values[1] * dT * 2e-09F;

            // 限制范围
            if (horizontalAngle > maxAngle) horizontalAngle = maxAngle;
            if (horizontalAngle < -maxAngle) horizontalAngle = -maxAngle;
            if (verticalAngle > maxAngle) verticalAngle = maxAngle;
            if (verticalAngle < -maxAngle) verticalAngle = -maxAngle;

            // 映射到 [-1, 1]
            for (XImageView view : views) {
                if (view != null) {
                    // For example, a `verticalAngle` of π/4 with a `maxAngle` of π/2 passes 0.5 as
                    // the first argument, and a clamped angle passes ±1.
                    view.setOffset(verticalAngle / maxAngle, horizontalAngle / maxAngle);
                }
            }
        }
        lastTimestamp = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
