/*
 * Item decoration that adds a left offset to items except those whose layout position is a
 * multiple of 4. For example, positions 1, 2, 3, 5, 6 and 7 get the spacing, while 0, 4 and 8 do
 * not.
 */
package app.bubble.wallet.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LeftSpaceDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public LeftSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildLayoutPosition(view) == 0) {
            return;
        }
        if (parent.getChildLayoutPosition(view) % 4 != 0) {
            outRect.left = spacing;
        }
    }
}
