// Stand-in for chenenyu Router (com.chenenyu.router), not served by the registry: one navigation
// request. with() adds an extra; go() starts the activity the path is registered to.
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;

public class RouteRequest {
    private final String path;
    private final Bundle extras = new Bundle();

    RouteRequest(String path) {
        this.path = path;
    }

    public RouteRequest with(String key, Object value) {
        if (value == null) {
            extras.putString(key, null);
        } else if (value instanceof String) {
            extras.putString(key, (String) value);
        } else if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            extras.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            extras.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            extras.putFloat(key, (Float) value);
        } else if (value instanceof CharSequence) {
            extras.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            extras.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            extras.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("Unsupported extra type for " + key + ": " + value.getClass().getName());
        }
        return this;
    }

    public void go(Context context) {
        // In this stub only paths written into RouteTable by hand resolve, while the library
        // builds its table from the @Route annotations. An unknown path, or a class that cannot be
        // loaded, only logs a warning and returns.
        Class<?> target = RouteTable.find(path);
        if (target == null) {
            Log.w("Router", "No route for " + path);
            return;
        }
        Intent intent = new Intent(context, target);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
