// Stand-in for VAP (com.tencent.qgame.animplayer.util), not served by the registry: how the
// animation is fitted into the view.
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    FIT_CENTER
}
