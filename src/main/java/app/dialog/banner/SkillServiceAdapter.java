/*
 * Lists payment options as rows showing a title, an icon and a check mark. The check mark is
 * visible only on the row whose type equals selectedType. Tapping a row sets selectedType and
 * redraws every row.
 */
package app.dialog.banner;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.dialog.bean.SkillServicePayBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SkillServiceAdapter extends BaseQuickAdapter<SkillServicePayBean, BaseViewHolder> {

    /**
     * The option whose type is 1 starts out checked.
     */
    public int selectedType = 1;

    public SkillServiceAdapter(int layoutResId, @Nullable List<SkillServicePayBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SkillServicePayBean serviceBean) {

        holder.setText(com.lanrorex.bizlib.R.id.tv_title, serviceBean.title)
        .setImageResource(R.id.iv_left, serviceBean.icon)
        .setVisible(R.id.iv_right_s,selectedType==serviceBean.type);

        holder.itemView.setOnClickListener(view-> selectType(serviceBean,view));
    }

    private void selectType(SkillServicePayBean serviceBean, View view) {
        this.selectedType = serviceBean.type;
        // A full rebind is needed so that the previously checked row hides its mark too.
        notifyDataSetChanged();
    }
}
