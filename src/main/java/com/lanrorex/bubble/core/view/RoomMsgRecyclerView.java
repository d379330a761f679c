/*
 * RecyclerView that never draws a bottom fading edge and leaves the top edge to the default
 * behaviour.
 */
package com.lanrorex.bubble.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RoomMsgRecyclerView extends RecyclerView {
    public RoomMsgRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public RoomMsgRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomMsgRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
    }

    /**
     * A strength of 0 suppresses the bottom fade even when vertical fading edges are enabled, so
     * rows at the bottom are never dimmed.
     */
    @Override
    public float getBottomFadingEdgeStrength() {
        return 0f;
    }
}
