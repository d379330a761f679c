/*
 * Binds report-reason strings to item views. The item equal to defaultReason gets dark text on a
 * yellow rounded background, and every other item gets gray text with a gray outline.
 * setDefaultReason changes the selection and redraws all rows.
 */
package app.ui.report;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.bubble.R;

public class ReportAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReportAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, final String item) {
        holder.setText(R.id.tv_item_report, item);
        // The match is by string equality, so if the list holds the same reason twice, both rows
        // are highlighted.
        if (item.equals(defaultReason)) {
            holder.setTextColor(R.id.tv_item_report, ColorUtils.getColor(com.lanrorex.bizlib.R.color.color_333333));
            holder.setBackgroundResource(R.id.tv_item_report, com.lanrorex.bizlib.R.drawable.shape_yellow_radius_4);
        } else {
            holder.setTextColor(R.id.tv_item_report, ColorUtils.getColor(com.lanrorex.bizlib.R.color.color_666666));
            holder.setBackgroundResource(R.id.tv_item_report, com.lanrorex.bizlib.R.drawable.shape_gray_stroke_radius_4);
        }
    }

    public String defaultReason = "低俗色情";


    public String getDefaultReason() {
        return defaultReason;
    }

    public void setDefaultReason(String setDefaultReason) {
        this.defaultReason = setDefaultReason;
        notifyDataSetChanged();
    }
}
