/*
 * Binds one visitor card per item on the same view ids as the host user card. Here the name comes
 * from the visitor name, an online marker is toggled, and the count field shows the visit number
 * instead of orders. The card's button reports a click and opens a chat with that visitor.
 */
package app.host.skill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.host.home.model.bean.HostUserVisitors;

import app.core.AppHelper;
import app.route.Navigator;
import app.stats.event.AppActReporter;
import app.track.PlayCountFormatter;
import app.main.ui.click.ClickListener;

import org.jetbrains.annotations.NotNull;

public class HostVisitorAdapter extends BaseQuickAdapter<HostUserVisitors, BaseViewHolder> {
    public HostVisitorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, final HostUserVisitors hostUserVisitors) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.image_user_photo);
        // The large photo is requested through the application context, so this load is not tied
        // to the view's or activity's lifecycle, unlike the small photo below, which is bound to
        // its own view.
        Glide.with(AppHelper.getApplication()).load(hostUserVisitors.getProfilePhotoUrl()).apply(new RequestOptions().error(R.drawable.default_user_icon)).into(imageView);
        ShapedImageView shapedImageView = (ShapedImageView) baseViewHolder.getView(R.id.img_user_photo_small);
        Glide.with(shapedImageView).load(hostUserVisitors.getProfilePhotoUrl()).error(R.drawable.default_user_icon).into(shapedImageView);
        // Sex value 1 gives the male icon and blue badge; every other value falls through to the
        // female icon and pink badge.
        baseViewHolder.setImageResource(R.id.img_host_user_sex, hostUserVisitors.getSex() == 1 ? R.drawable.icon_tag_male : R.drawable.icon_tag_female);
        baseViewHolder.setBackgroundResource(R.id.layer_sex_age, hostUserVisitors.getSex() == 1 ? R.drawable.bg_sex_age_blue : R.drawable.bg_sex_age_pink);
        if (ObjectUtils.isEmpty(hostUserVisitors.getAddress())) {
            baseViewHolder.setGone(R.id.host_user_address, true);
        } else {
            baseViewHolder.setGone(R.id.host_user_address, false);
            baseViewHolder.setText(R.id.host_user_address, hostUserVisitors.getAddress().replace("", "").replace("", "").replace("", ""));
        }
        baseViewHolder.setText(R.id.host_user_age, hostUserVisitors.getAge() + "");
        baseViewHolder.setText(R.id.tv_host_name, hostUserVisitors.getVisitorName());
        // The online marker shows only for status 1; any other status hides it.
        baseViewHolder.setVisible(R.id.img_on_line, hostUserVisitors.getOnlineStatus() == 1);
        baseViewHolder.setText(R.id.tv_order_num, PlayCountFormatter.format(hostUserVisitors.getVisitNum() + "") + "");
        ((TextView) baseViewHolder.getView(R.id.tv_yue)).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Set again on each bind, so a reused card reports and opens the chat for the
                // visitor it currently displays.
                AppActReporter.reportClick("");
                Navigator.openChat(hostUserVisitors.getUid(), hostUserVisitors.getVisitorName(), 1);
            }
        });
    }
}
