/*
 * Lists pay options and marks the selected one. selectedType holds the selected type, starting at
 * 1, and each bind shows iv_right_s only where the item's type matches. A click stores the clicked
 * item's type and rebinds every row, so items sharing a type are marked together.
 */
package app.skill.pay.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.dialog.bean.SkillServicePayBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SkillServiceAdapter extends BaseQuickAdapter<SkillServicePayBean, BaseViewHolder> {
    public int selectedType = 1;

    public SkillServiceAdapter(int layoutResId, @Nullable List<SkillServicePayBean> data) {
        super(layoutResId, data);
    }


    /**
     * notifyDataSetChanged rebinds every row, so the previously selected row loses its mark as
     * well.
     */
    private void onItemClick(SkillServicePayBean item, View v) {
        selectedType = item.type;
        notifyDataSetChanged();
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, SkillServicePayBean item) {
        holder.setText(com.lanrorex.bizlib.R.id.tv_title, item.title)
                .setImageResource(R.id.iv_left, item.icon)
                .setVisible(R.id.iv_right_s, selectedType == item.type);

        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }
}
