package core.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Even spacing for a GridLayoutManager list: a gap between columns, a gap between rows and a
 * margin at the left and right edges, all in dp. One instance can serve several lists.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int edgeSpacing;

    public GridSpacingDecoration(float horizontalSpacingDp, float verticalSpacingDp, float edgeSpacingDp) {
        this.horizontalSpacing = SizeUtils.dp2px(horizontalSpacingDp);
        this.verticalSpacing = SizeUtils.dp2px(verticalSpacingDp);
        this.edgeSpacing = SizeUtils.dp2px(edgeSpacingDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        int column = position % spanCount;
        // Each row is as wide as the two edges plus the gaps; every cell gives up the same share
        // of it, so the cells stay the same width.
        int totalSpace = edgeSpacing * 2 + horizontalSpacing * (spanCount - 1);
        int perCell = totalSpace / spanCount;
        outRect.left = edgeSpacing + column * (horizontalSpacing - perCell);
        outRect.right = perCell - outRect.left;
        outRect.top = position < spanCount ? 0 : verticalSpacing;
        outRect.bottom = 0;
    }
}
