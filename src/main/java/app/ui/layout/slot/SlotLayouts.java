/*
 * Builds lists of RelativeLayout.LayoutParams for containers, given in pixels, that keep a 50dp
 * strip clear along the bottom. buildSideSlots returns a full-size background entry followed by
 * two columns of narrow windows, positioned only by margins from the top-left corner.
 * buildTwoSlots and buildNineSlots split the inset area into a 2×2 or 3×3 grid anchored with
 * parent-alignment rules. Every call recomputes its sizes from the display density.
 */
package app.ui.layout.slot;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class SlotLayouts {

    public static int dpToPx(Context context , float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static ArrayList<RelativeLayout.LayoutParams> buildSideSlots(Context context , int width , int height) {
        ArrayList<RelativeLayout.LayoutParams> list = new ArrayList<>();
        //先增加一个背景
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Index 0 is always this match-parent background, so the six windows take indices 1 to 6.
        list.add(centerParams);

        int gap = dpToPx(context , 10.0f);
        int sideMargin = dpToPx(context , 15.0f);
        int bottomSpace = dpToPx(context , 50.0f);
        int sideWidth = dpToPx(context , 100.0f);
        // 按容器宽高比计算小窗高度
        int sideHeight = (int)(sideWidth * (float)height / width);
        //摆6个占位
        int middleLine = width - sideMargin - sideWidth;
        // 右侧一列，自下而上
        for (int i = 2; i >= 0; i--) {
            RelativeLayout.LayoutParams o1 = new RelativeLayout.LayoutParams(sideWidth, sideHeight);
            o1.leftMargin = middleLine;
            // Window i sits i + 1 gaps, i window heights and bottomSpace above the bottom edge,
            // less its own height; with the numbers above, i = 0, 1, 2 give 1207, 644 and 81, each
            // 30px apart. A container shorter than three windows, three gaps and bottomSpace
            // yields negative margins.
            o1.topMargin = height - ((i + 1) * gap + bottomSpace + sideHeight * i) - sideHeight;
            list.add(o1);
        }

        // 左侧一列，自下而上
        for (int i = 2; i >= 0; i--) {
            RelativeLayout.LayoutParams o1 = new RelativeLayout.LayoutParams(sideWidth, sideHeight);
            o1.leftMargin = sideMargin;
            o1.topMargin = height - ((i + 1) * gap + bottomSpace + sideHeight * i) - sideHeight;
            list.add(o1);
        }

        return list;
    }

    //摆4个位置
    public static ArrayList<RelativeLayout.LayoutParams> buildTwoSlots(Context context , int width , int height) {


        int px10 = dpToPx(context, 10.0f);
        int px50 = dpToPx(context, 50.0f);
        ArrayList<RelativeLayout.LayoutParams> layoutParamsList = new ArrayList<>();
        int containerWidth = width - (px10 * 2); // 容器可用宽度
        int containerHeight = height - (px10 * 2); // 容器可用高度

        // 计算每个头像占容器的1/2，高度再扣除底部留白
        int widthSpace = containerWidth / 2;
        // The 50dp reserve is taken off before halving: at 1080×1920 and density 3 each slot is
        // 510 wide and (1860 − 150) / 2 = 855 tall.
        int heightSpace = (containerHeight - px50) / 2;

        RelativeLayout.LayoutParams o1 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o1.addRule(RelativeLayout.ALIGN_PARENT_LEFT); // 左对齐
        o1.addRule(RelativeLayout.ALIGN_PARENT_TOP);   // 上对齐
        o1.topMargin = px10; // 上边距
        o1.leftMargin = px10; // 左边距
        layoutParamsList.add(o1);

        RelativeLayout.LayoutParams o2 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // 右对齐
        o2.addRule(RelativeLayout.ALIGN_PARENT_TOP);   // 上对齐
        o2.topMargin = px10; // 上边距
        o2.rightMargin = px10; // 右边距
        layoutParamsList.add(o2);

        RelativeLayout.LayoutParams o3 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o3.addRule(RelativeLayout.ALIGN_PARENT_LEFT); // 左对齐
        o3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // 底部对齐
        // Lifting the bottom row by px50 + px10 keeps the strip clear, and the row spans 885–1740,
        // meeting the top row's 30 + 855 = 885.
        o3.bottomMargin = px50 + px10; // 底部边距
        o3.leftMargin = px10; // 左边距
        layoutParamsList.add(o3);

        RelativeLayout.LayoutParams o4 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // 右对齐
        o4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // 底部对齐
        o4.bottomMargin = px50 + px10; // 底部边距
        o4.rightMargin = px10; // 右边距
        layoutParamsList.add(o4);

        return layoutParamsList;
    }
    //摆9个头像
    public static ArrayList<RelativeLayout.LayoutParams> buildNineSlots(Context context , int width , int height) {

        int px10 = dpToPx(context, 10.0f);
        int px50 = dpToPx(context, 50.0f);
        ArrayList<RelativeLayout.LayoutParams> layoutParamsList = new ArrayList<>();
        int containerWidth = width - (px10 * 2); // 容器可用宽度
        int containerHeight = height - (px10 * 2); // 容器可用高度

        // 计算每个头像占容器的1/3，高度再扣除底部留白
        int widthSpace = containerWidth / 3;
        // Thirds after the reserve: at 1080×1920 and density 3, cells are 1020 / 3 = 340 wide and
        // (1860 − 150) / 3 = 570 tall.
        int heightSpace = (containerHeight - px50) / 3;

        // 第一行：顶部3个头像
        RelativeLayout.LayoutParams o1 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o1.addRule(RelativeLayout.ALIGN_PARENT_LEFT); // 左对齐
        o1.addRule(RelativeLayout.ALIGN_PARENT_TOP);   // 上对齐
        o1.topMargin = px10; // 上边距
        o1.leftMargin = px10; // 左边距
        layoutParamsList.add(o1);

        RelativeLayout.LayoutParams o2 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o2.addRule(RelativeLayout.CENTER_HORIZONTAL); // 水平居中
        o2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        o2.topMargin = px10; // 上边距
        layoutParamsList.add(o2);

        RelativeLayout.LayoutParams o3 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // 右对齐
        o3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        o3.topMargin = px10; // 上边距
        o3.rightMargin = px10; // 右边距
        layoutParamsList.add(o3);

        // 第二行：中间3个头像
        RelativeLayout.LayoutParams o4 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o4.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        o4.addRule(RelativeLayout.ALIGN_PARENT_LEFT); // 左对齐
        o4.leftMargin = px10; // 左边距
        // Offset one inset plus one cell from the top, so the middle row runs 600–1170 in that
        // example.
        o4.topMargin = px10 + heightSpace; // 上边距加上头像的高度
        layoutParamsList.add(o4);

        RelativeLayout.LayoutParams o5 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o5.addRule(RelativeLayout.CENTER_HORIZONTAL); // 水平居中
        // Without a vertical rule the box is measured from the parent's top, so this margin alone
        // sets its row.
        o5.topMargin = px10 + heightSpace; // 上边距加上头像的高度
        layoutParamsList.add(o5);

        RelativeLayout.LayoutParams o6 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o6.addRule(RelativeLayout.ALIGN_PARENT_TOP); // 上对齐
        o6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        o6.topMargin = px10 + heightSpace; // 上边距加上头像的高度
        o6.rightMargin = px10; // 右边距
        layoutParamsList.add(o6);

        // 第三行：底部3个头像
        RelativeLayout.LayoutParams o7 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o7.addRule(RelativeLayout.ALIGN_PARENT_LEFT); // 左对齐
        o7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // 底部对齐
        // Anchored to the bottom with the reserve added, the last row spans 1170–1740; any
        // remainder from the division by 3 shows as a gap just above it.
        o7.bottomMargin = px50 + px10; // 底部边距
        o7.leftMargin = px10; // 左边距
        layoutParamsList.add(o7);

        RelativeLayout.LayoutParams o8 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o8.addRule(RelativeLayout.CENTER_HORIZONTAL); // 水平居中
        o8.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // 底部对齐
        o8.bottomMargin = px50 + px10; // 底部边距
        layoutParamsList.add(o8);

        RelativeLayout.LayoutParams o9 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o9.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // 右对齐
        o9.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // 底部对齐
        o9.bottomMargin = px50 + px10; // 底部边距
        o9.rightMargin = px10; // 右边距
        layoutParamsList.add(o9);

        return layoutParamsList;
    }
}
