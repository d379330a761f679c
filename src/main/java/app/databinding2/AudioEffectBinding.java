/*
 * Holds typed references to views of the audio-effect fragment layout and inflates that layout
 * into a binding. The three-argument inflate supplies the default binding component and passes
 * control to the four-argument form. That form asks ViewDataBinding to inflate
 * R.layout.fragment_audio_effect and return it typed as this class. The constructor receives views
 * that have already been located and keeps four of them as public final fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.bubble.R;

public abstract class AudioEffectBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView effectList;

    @NonNull
    public final RecyclerView effectGrid;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional. effectList and effectGrid are both RecyclerView, so swapping them
     * still compiles but silently exchanges the two fields.
     */
    public AudioEffectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView effectList
            , FrameLayout emptyContainer
            , TextView titleText
            , RecyclerView effectGrid
            , TextView tv2
            , TextView tv3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.effectList = effectList;
        this.emptyContainer = emptyContainer;
        this.titleText = titleText;
        this.effectGrid = effectGrid;
    }

    @NonNull
    public static AudioEffectBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AudioEffectBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Whether the result is added to root depends on attachToRoot. The layout id fixes which
        // XML is inflated, so it must match the views this class exposes.
        return ViewDataBinding.<AudioEffectBinding>inflateInternal(inflater, R.layout.fragment_audio_effect, root, attachToRoot, bindingComponent);
    }
}
