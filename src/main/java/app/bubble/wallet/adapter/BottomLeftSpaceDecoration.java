/*
 * Item decoration that gives every item the same left and bottom offset, in pixels, with no
 * special case for edge items.
 */
package app.bubble.wallet.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BottomLeftSpaceDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public BottomLeftSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // The offset is applied whatever the item's position.
        outRect.left = outRect.bottom = spacing;
    }
}
