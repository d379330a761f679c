/*
 * Fills a row per followed user with avatar, name, introduction, online marker and a follow button
 * styled by status; the button is registered for child clicks, so taps on it reach the child click
 * listener the owner sets on the adapter.
 */
package app.ui.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.home.bean.UserFollowBean;

import app.core.AppHelper;

import org.jetbrains.annotations.NotNull;

public class FollowAdapter extends BaseQuickAdapter<UserFollowBean, BaseViewHolder> {

    public FollowAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.text_item_follow_btn);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, UserFollowBean item) {
        ShapedImageView headImageView = helper.getView(R.id.img_item_header);
        // Loading through the application context ties the request to the app rather than to the
        // row's screen; the default icon shows while loading and when the load fails.
        Glide.with(AppHelper.getApplication())
                .load(item.getProfilePhotoUrl())
                .placeholder(R.drawable.default_user_icon)
                .error(R.drawable.default_user_icon)
                .into(headImageView);

        helper.setText(R.id.text_item_name, item.getNickname());
        helper.setText(R.id.text_item_desc, item.getIntroduction());
        // Status 0 hides the online marker and any other value shows it.
        if (item.getOnlineStatus() == 0) {
            helper.setVisible(R.id.img_on_line, false);
        } else {
            helper.setVisible(R.id.img_on_line, true);
        }

        int imgId;
        // Status 1 gets dark text on the yellow shape and every other status gets grey text on the
        // unfollow shape; the chosen background is applied once below.
        if (item.getStatus() == 1) {
            helper.setText(R.id.text_item_follow_btn, "");
            helper.setTextColor(R.id.text_item_follow_btn, ColorUtils.getColor(com.lanrorex.bizlib.R.color.color_333333));
            imgId = com.lanrorex.bizlib.R.drawable.shape_yellow_radius_4;
        } else {
            helper.setText(R.id.text_item_follow_btn, "");
            helper.setTextColor(R.id.text_item_follow_btn, ColorUtils.getColor(com.lanrorex.bizlib.R.color.color_999999));
            imgId = com.lanrorex.bizlib.R.drawable.shape_un_follow_back;
        }

        helper.setBackgroundResource(R.id.text_item_follow_btn, imgId);
    }



}
