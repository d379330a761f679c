/*
 * Small static helpers: a Map lookup with a fallback value, an immediate fragment hide with a
 * fade, and a shallow copy of a JSONObject's top-level entries into a HashMap.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.bizlib.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    /**
     * Map 空字段过滤
     */
    public static  <T>  T  getOrDefault(Map map, Object key, T defaultValue){
        Object o = map.get(key);
        // A missing key and a key mapped to null both yield defaultValue; any other value is
        // returned through an unchecked cast to T.
        return o !=null? (T)o:defaultValue;
    }


    public static void hideFragment(@NonNull FragmentManager fragmentManager, Fragment fragment){
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(0, R.anim.fade_exit);
        ft.hide(fragment);
        // The hide is committed immediately and allows state loss, so it applies synchronously
        // even after the host has saved its state.
        ft.commitNowAllowingStateLoss();
    }

    /**
     * json转map
     */
    public static Map<String, Object> jsonToMap(JSONObject jsonObject) {
        // A null object, or one that ObjectUtils.isNotEmpty rejects, gives null rather than an
        // empty map. Nested objects and arrays are stored as they are, not converted.
        Map<String, Object> map = null;
        if (ObjectUtils.isNotEmpty(jsonObject)) {
            map = new HashMap<>();
            Iterator<String> keysItr = jsonObject.keys();
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                try {
                    Object value = jsonObject.get(key);
                    map.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        return map;
    }

}
