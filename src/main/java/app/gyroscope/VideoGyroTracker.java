/*
 * Same tilt tracking as the image tracker, but for video views. Gyroscope events between `start`
 * and `stop` accumulate two clamped angles from rate × elapsed time. The angles are divided by
 * `maxAngle` and pushed to each registered view through `applyOffset`.
 */
package app.gyroscope;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.lanrorex.bubble.user.view.gyroscope.XVideoView;

import java.util.ArrayList;
import java.util.List;

public class VideoGyroTracker implements SensorEventListener {
    public SensorManager sensorManager;
    public List<XVideoView> views = new ArrayList<>();

    public long lastTimestamp;       // 上一帧时间戳
    public double horizontalAngle;   // 水平旋转累积角度（弧度）
    public double verticalAngle;     // 垂直旋转累积角度（弧度）
    public double maxAngle = Math.PI / 2; // 假设最多旋转 90 度，用来归一化到 ±1

    /**
     * Skips nulls and duplicates, so a view is updated at most once per sensor event.
     */
    public void addView(XVideoView view) {
        if (view != null && !views.contains(view)) {
            views.add(view);
        }
    }

    /**
     * Resets the timestamp and both angles to zero on every start, then registers at the fastest
     * sensor rate.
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
     * Clearing the manager makes the next `start` look it up again.
     */
    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The first event after a start only seeds `lastTimestamp`.
        if (lastTimestamp != 0) {
            float dT = (event.timestamp - lastTimestamp); // 纳秒
            // 绕 x 轴旋转
            horizontalAngle += event.values[0] * dT * 3.3333333e-10F;
            // 绕 y 轴旋转
            verticalAngle += event.values[1] * dT * 2e-09F;


            // 限制角度范围
            if (horizontalAngle > maxAngle) horizontalAngle = maxAngle;
            if (horizontalAngle < -maxAngle) horizontalAngle = -maxAngle;
            if (verticalAngle > maxAngle) verticalAngle = maxAngle;
            if (verticalAngle < -maxAngle) verticalAngle = -maxAngle;

            // 映射到 [-1,1]
            for (XVideoView view : views) {
                if (view != null) {
                    // Vertical comes first: an angle of −π/4 against a `maxAngle` of π/2 gives
                    // −0.5, and a clamped angle gives ±1.
                    view.applyOffset(verticalAngle / maxAngle, horizontalAngle / maxAngle);
                }
            }
        }
        lastTimestamp = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // no-op
    }
}
