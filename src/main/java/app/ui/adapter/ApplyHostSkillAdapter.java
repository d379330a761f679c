/*
 * Maps three item types to layouts (0 to an image header, 1 to a skill title, 2 to a skill row)
 * and binds data only into skill rows; the type each bean reports picks its layout.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.user.bean.ApplyHostBean;

import org.jetbrains.annotations.NotNull;

public class ApplyHostSkillAdapter extends BaseMultiItemQuickAdapter<ApplyHostBean, BaseViewHolder> {

    public ApplyHostSkillAdapter() {
        addItemType(0, R.layout.item_host_apply_img_header);
        addItemType(1, R.layout.item_host_apply_skill_title);
        addItemType(2, R.layout.item_apply_host_skill);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ApplyHostBean applyHostBean) {
        // Header and title rows show just their layout, so types 0 and 1 need no binding here.
        if (2 == baseViewHolder.getItemViewType()) {
            baseViewHolder.setImageResource(R.id.img_item_apply_host_skill,
                    applyHostBean.getSkillImgLocal());
            baseViewHolder.setText(R.id.text_apply_host_skill_name, applyHostBean.getSkillName());
            baseViewHolder.setText(R.id.text_apply_host_skill_desc, applyHostBean.getSkillDesc());
        }
    }
}
