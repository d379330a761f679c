/*
 * Binds each skill into a row with icon, price, order count, name, a background chosen by skill id
 * and a voice clip, and wires the row's button to report a click and open a payment popup set up
 * with that skill.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.view.VoicePlayWidget;
import com.lanrorex.bubble.user.home.bean.SkillListBean;

import app.dialog.ServicePayPopup;
import app.stats.event.AppActReporter;
import app.track.PlayCountFormatter;
import app.track.SongInfoUtils;

import org.jetbrains.annotations.NotNull;

public class SkillAdapter extends BaseQuickAdapter<SkillListBean.SkillList, BaseViewHolder> {


    public SkillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SkillListBean.SkillList item) {
        // The listener is replaced on every bind, so a recycled row's button opens the popup for
        // the item it shows now.
        helper.getView(R.id.tv_bnt).setOnClickListener(v -> showSkillDialog(item, v));
        ImageView imgSkill = helper.getView(R.id.img_skill);
        Glide.with(imgSkill).load(item.icon3).into(imgSkill);
        helper.setText(R.id.tv_price, item.getPrice() + "");
        helper.setText(R.id.tv_order, "" + PlayCountFormatter.format(item.getOrderAmount() + "") + "");
        helper.setText(R.id.tv_skill_name, item.getName());
        // Ids 1 to 4 each pick their own shape; other ids set nothing, so the root keeps whatever
        // background it already had.
        if (item.id == 1) {
            helper.setBackgroundResource(R.id.root_layout, com.lanrorex.bizlib.R.drawable.shape_fef9d5_radius_4);
        } else if (item.id == 2) {
            helper.setBackgroundResource(R.id.root_layout, com.lanrorex.bizlib.R.drawable.shape_dafbff_radius_4);
        } else if (item.id == 3) {
            helper.setBackgroundResource(R.id.root_layout, com.lanrorex.bizlib.R.drawable.shape_ffeddd_radius_4);
        } else if (item.id == 4) {
            helper.setBackgroundResource(R.id.root_layout, com.lanrorex.bizlib.R.drawable.shape_ffe8ea_radius_4);
        }

        VoicePlayWidget voiceWgt = helper.getView(R.id.voice_play_wgt);
        voiceWgt.setSongInfo(SongInfoUtils.buildSongInfo(item.getVoiceUrl()));
    }



    /**
     * Each tap reports a click, then builds a fresh popup from the adapter's context, fills it
     * from the skill and shows it.
     */
    private void showSkillDialog(SkillListBean.SkillList item, View view)
    {
        AppActReporter.reportClick("");

        ServicePayPopup servicePayPopup = new ServicePayPopup(getContext());
        servicePayPopup.setupWithSkill(item);
        servicePayPopup.showDialog();
    }


}
