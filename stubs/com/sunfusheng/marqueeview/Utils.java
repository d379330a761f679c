// Stand-in for MarqueeView (com.sunfusheng.marqueeview), not served by the registry: its unit helper.
package com.sunfusheng.marqueeview;

import android.content.Context;

public class Utils {

    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
