/*
 * Builds lists of RelativeLayout.LayoutParams that tile a container, given in pixels, with one,
 * two, three, four or nine equal boxes. Each builder converts a 10dp inset with dpToPx, removes it
 * from both edges and splits the remainder into halves or thirds. It then anchors each box with
 * parent-alignment rules plus margins. The list holds one entry per box in the order added, so a
 * caller can pair entry i with its i-th child. No state is shared between calls.
 */
package app.ui.layout.grid;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class LayoutRules {

    public static int dpToPx(Context context , float dp) {
        // Multiplies dp by the display density and adds 0.5 before the int cast truncates, which
        // rounds positive values to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    //摆一个头像
    public static ArrayList<RelativeLayout.LayoutParams> buildCenter(Context context , int width , int height) {

        int px10 = dpToPx(context, 10.0f);
        int containerWidth = width - (px10 * 2); // 容器可用宽度
        int containerHeight = height - (px10 * 2); // 容器可用高度

        // 计算每个头像占容器的1/2
        int widthSpace = containerWidth / 2;
        // Inputs under 20dp give negative sizes, and a result of exactly -1 or -2 is read by
        // LayoutParams as MATCH_PARENT or WRAP_CONTENT.
        int heightSpace = containerHeight / 2;

        ArrayList<RelativeLayout.LayoutParams> list = new ArrayList<>();

        // One half-width, half-height box: in a 1080×1080 container at density 3, px10 is 30, so
        // the box is (1080 − 60) / 2 = 510 square, centred with 285px free on each side.
        RelativeLayout.LayoutParams o5 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o5.addRule(RelativeLayout.CENTER_IN_PARENT); // 居中显示
        list.add(o5);

        return list;
    }

    //摆两个头像
    public static ArrayList<RelativeLayout.LayoutParams> buildTwoSides(Context context , int width , int height) {

        ArrayList<RelativeLayout.LayoutParams> list = new ArrayList<>();
        int px10 = dpToPx(context, 10.0f);
        int containerWidth = width - (px10 * 2); // 容器可用宽度
        int containerHeight = height - (px10 * 2); // 容器可用高度

        // 计算每个头像占容器的1/2
        int widthSpace = containerWidth / 2;
        int heightSpace = containerHeight / 2;

        // Both boxes share the vertical centre and sit px10 in from opposite edges; at width 1080
        // and density 3 they span 30–540 and 540–1050, meeting with no gap.
        RelativeLayout.LayoutParams o6 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o6.addRule(RelativeLayout.ALIGN_PARENT_LEFT); // 左对齐
        o6.addRule(RelativeLayout.CENTER_VERTICAL);    // 垂直居中
        o6.leftMargin = px10; // 左边距
        list.add(o6);

        RelativeLayout.LayoutParams o7 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // 右对齐
        o7.addRule(RelativeLayout.CENTER_VERTICAL);  // 垂直居中
        o7.rightMargin = px10; // 右边距
        list.add(o7);

        return list;
    }

    //摆三个头像
    public static ArrayList<RelativeLayout.LayoutParams> buildThreeTop(Context context , int width , int height) {

        int px10 = dpToPx(context, 10.0f);
        ArrayList<RelativeLayout.LayoutParams> list = new ArrayList<>();
        int containerWidth = width - (px10 * 2); // 容器可用宽度
        int containerHeight = height - (px10 * 2); // 容器可用高度

        // 计算每个头像占容器的1/2
        int widthSpace = containerWidth / 2;
        int heightSpace = containerHeight / 2;

        // The first two boxes fill the top row as in the four-corner layout; only index 2 differs
        // and sits centred along the bottom edge.
        RelativeLayout.LayoutParams o2 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o2.addRule(RelativeLayout.ALIGN_PARENT_LEFT); // 左对齐
        o2.addRule(RelativeLayout.ALIGN_PARENT_TOP);   // 上对齐
        o2.topMargin = px10; // 上边距
        o2.leftMargin = px10; // 左边距
        list.add(o2);


        RelativeLayout.LayoutParams o3 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // 右对齐
        o3.addRule(RelativeLayout.ALIGN_PARENT_TOP);   // 上对齐
        o3.topMargin = px10; // 上边距
        o3.rightMargin = px10; // 右边距
        list.add(o3);

        RelativeLayout.LayoutParams o4 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o4.addRule(RelativeLayout.CENTER_HORIZONTAL);  // 底部居中
        o4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        o4.leftMargin = px10; // 左边距
        o4.bottomMargin = px10; // 底部边距
        list.add(o4);

        return list;
    }
    //摆四个头像
    public static ArrayList<RelativeLayout.LayoutParams> buildFourCorners(Context context , int width , int height) {


        int px10 = dpToPx(context, 10.0f);
        ArrayList<RelativeLayout.LayoutParams> layoutParamsList = new ArrayList<>();
        int containerWidth = width - (px10 * 2); // 容器可用宽度
        int containerHeight = height - (px10 * 2); // 容器可用高度

        // 计算每个头像占容器的1/2
        int widthSpace = containerWidth / 2;
        int heightSpace = containerHeight / 2;

        // Index order is top-left, top-right, bottom-left, bottom-right. Even container sizes tile
        // the inset area exactly, but an odd one leaves a 1px seam, e.g. containerWidth 1021 gives
        // boxes ending at 540 and starting at 541.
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
        o3.bottomMargin = px10; // 底部边距
        o3.leftMargin = px10; // 左边距
        layoutParamsList.add(o3);

        RelativeLayout.LayoutParams o4 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // 右对齐
        o4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // 底部对齐
        o4.bottomMargin = px10; // 底部边距
        o4.rightMargin = px10; // 右边距
        layoutParamsList.add(o4);

        return layoutParamsList;
    }

    //摆9个头像
    public static ArrayList<RelativeLayout.LayoutParams> buildNineGrid(Context context , int width , int height) {

        int px10 = dpToPx(context, 10.0f);
        ArrayList<RelativeLayout.LayoutParams> layoutParamsList = new ArrayList<>();

        // 计算每个头像的宽高，扣除两侧边距
        int widthSpace = (width - px10 * 2) / 3;             // 每个头像的宽度
        int heightSpace = (height - px10 * 2) / 3;           // 每个头像的高度

        // 第一行：顶部3个头像
        RelativeLayout.LayoutParams o1 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o1.addRule(RelativeLayout.ALIGN_PARENT_LEFT); // 左对齐
        o1.addRule(RelativeLayout.ALIGN_PARENT_TOP);   // 上对齐
        o1.topMargin = px10; // 上边距
        o1.leftMargin = px10; // 左边距
        layoutParamsList.add(o1);

        RelativeLayout.LayoutParams o2 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        // The middle column has no side margin and is centred across the full width: at width 1080
        // it starts at (1080 − 340) / 2 = 370, where the left column's 30 + 340 ends.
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
        // Hanging one inset plus one cell below the top makes the middle row begin exactly where
        // the first row ends, 30 + 340 = 370.
        o4.topMargin = px10 + heightSpace; // 上边距加上头像的高度
        layoutParamsList.add(o4);

        RelativeLayout.LayoutParams o5 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        // No vertical rule is set, so RelativeLayout measures from the parent's top edge and
        // topMargin alone puts this box in the middle row.
        o5.addRule(RelativeLayout.CENTER_HORIZONTAL); // 水平居中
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
        // The bottom row is anchored to the bottom edge, not offset from the top, so any remainder
        // of (height − 60) / 3 shows as a gap above it: at height 1081 the middle row ends at 710
        // and this row starts at 711.
        o7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // 底部对齐
        o7.bottomMargin = px10; // 底部边距
        o7.leftMargin = px10; // 左边距
        layoutParamsList.add(o7);

        RelativeLayout.LayoutParams o8 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o8.addRule(RelativeLayout.CENTER_HORIZONTAL); // 水平居中
        o8.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // 底部对齐
        o8.bottomMargin = px10; // 底部边距
        layoutParamsList.add(o8);

        RelativeLayout.LayoutParams o9 = new RelativeLayout.LayoutParams(widthSpace, heightSpace);
        o9.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // 右对齐
        o9.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // 底部对齐
        o9.bottomMargin = px10; // 底部边距
        o9.rightMargin = px10; // 右边距
        layoutParamsList.add(o9);

        return layoutParamsList;
    }


}
