package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the apply-host screen (activity_apply_host) that ApplyHostActivity uses: the list of
 * host requirements, the apply button and the title bar.
 */
public abstract class ListTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView btnApply;

    @NonNull
    public final com.lanrorex.bubble.core.view.CommonTitleBar titleBar;

    protected ListTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView btnApply
            , com.lanrorex.bubble.core.view.CommonTitleBar titleBar
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.btnApply = btnApply;
        this.titleBar = titleBar;
    }
}
