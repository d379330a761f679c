// Stand-in for the Tencent audio/video SDK (com.tencent.liteav:LiteAVSDK_Professional 9.1), served by Maven but
// unusable here: it loads libliteavsdk.so and other native libraries this JVM cannot load, and needs Tencent's servers.
// Here the local camera's render view is a plain View that draws nothing.
package com.tencent.liteav.renderer;

import android.content.Context;
import android.view.View;

public class TXCGLSurfaceView extends View {

    public TXCGLSurfaceView(Context context) {
        super(context);
    }
}
