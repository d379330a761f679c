/*
 * Binds one host user card per item: the profile photo at two sizes, a sex tag, an optional
 * address, the nickname, the age and a formatted order count. It also wires a button that opens a
 * chat with that user. Each bind reads only the given bean.
 */
package app.host.skill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.host.home.model.bean.HostUserInfosBean;

import app.route.Navigator;
import app.stats.event.AppActReporter;
import app.track.PlayCountFormatter;
import app.main.ui.click.ClickListener;

import org.jetbrains.annotations.NotNull;

public class HostUserInfoAdapter extends BaseQuickAdapter<HostUserInfosBean, BaseViewHolder> {
    public HostUserInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, final HostUserInfosBean hostUserInfosBean) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.image_user_photo);
        ShapedImageView shapedImageView = (ShapedImageView) baseViewHolder.getView(R.id.img_user_photo_small);
        // Both images load the same photo URL, but a failed load falls back to a different
        // placeholder for the large view and the small view.
        Glide.with(imageView).load(hostUserInfosBean.getProfilePhotoUrl()).error(R.drawable.img_host_default_bg).into(imageView);
        Glide.with(shapedImageView).load(hostUserInfosBean.getProfilePhotoUrl()).error(R.drawable.default_user_icon).into(shapedImageView);
        // Only sex value 1 picks the male icon and blue badge; any other value, including 0, gets
        // the female icon and pink badge.
        baseViewHolder.setImageResource(R.id.img_host_user_sex, hostUserInfosBean.getSex() == 1 ? R.drawable.icon_tag_male : R.drawable.icon_tag_female);
        baseViewHolder.setBackgroundResource(R.id.layer_sex_age, hostUserInfosBean.getSex() == 1 ? R.drawable.bg_sex_age_blue : R.drawable.bg_sex_age_pink);
        // ObjectUtils.isEmpty counts both null and an empty string as empty, so either one hides
        // the address view instead of leaving a blank line.
        if (ObjectUtils.isEmpty(hostUserInfosBean.getAddress())) {
            baseViewHolder.setGone(R.id.host_user_address, true);
        } else {
            baseViewHolder.setGone(R.id.host_user_address, false);
            baseViewHolder.setText(R.id.host_user_address, hostUserInfosBean.getAddress().replace("", "").replace("", "").replace("", ""));
        }
        baseViewHolder.setText(R.id.tv_host_name, hostUserInfosBean.getNickname());
        baseViewHolder.setText(R.id.host_user_age, hostUserInfosBean.getAge() + "");
        baseViewHolder.setText(R.id.tv_order_num, PlayCountFormatter.format(hostUserInfosBean.getOrderAmount() + "") + "");
        ((TextView) baseViewHolder.getView(R.id.tv_yue)).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The listener is replaced on every bind, so a recycled card always reports and
                // opens the chat for the bean it currently shows.
                AppActReporter.reportClick("");
                Navigator.openChat(hostUserInfosBean.getUid(), hostUserInfosBean.getNickname(), 1);
            }
        });
    }
}
