package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Constructor step between AnimHeaderBinding and CarEffectsBinding, the type CarEffectsFragment
 * keeps for fragment_car_effects. The views go on to CarEffectsBinding in the same order.
 */
public abstract class AnimHeaderBindingBase extends CarEffectsBinding {
    protected AnimHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , com.tencent.qgame.animplayer.AnimView animView
            , android.widget.ImageView imageView
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView textView
            ) {
        super(_bindingComponent, _root, _localFieldCount
                , animView
                , imageView
                , recyclerView
                , textView
                );
    }
}
