/*
 * Fills a row per visitor with avatar, visitor name, formatted visit time, visit count and an
 * online marker.
 */
package app.ui.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.info.viewmodel.TrackListItem;

import app.core.AppHelper;
import app.util.DurationUtils;

import org.jetbrains.annotations.NotNull;

public class VisitorAdapter extends BaseQuickAdapter<TrackListItem, BaseViewHolder> {

    public VisitorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, TrackListItem item) {
        ShapedImageView headImageView = helper.getView(R.id.img_item_header);
        // The avatar load is bound to the application context, and the default icon shows while
        // loading and when the load fails.
        Glide.with(AppHelper.getApplication())
                .load(item.getProfilePhotoUrl())
                .placeholder(R.drawable.default_user_icon)
                .error(R.drawable.default_user_icon)
                .into(headImageView);

        helper.setText(R.id.text_item_name, item.getVisitorName());
        helper.setText(R.id.text_item_desc, "" + DurationUtils.formatTime(item.getVisitTime()));
        // The visit count is an int written as decimal text, so 12 becomes "12".
        helper.setText(R.id.text_item_num, Integer.toString(item.getVisitNum()));

        // Status 0 hides the online marker; any other value shows it.
        if (item.getOnlineStatus() == 0) {
            helper.setVisible(R.id.img_on_line, false);
        } else {
            helper.setVisible(R.id.img_on_line, true);
        }
    }



}
