/*
 * Abstract data binding base for an animation-player layout, exposing its RelativeLayout as the
 * final field rl, set once by the constructor from views a subclass looks up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AnimPlayerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rl;

    public AnimPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tencent.qgame.animplayer.AnimView avImg
        , android.widget.RelativeLayout rl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rl = rl;
    }

}
