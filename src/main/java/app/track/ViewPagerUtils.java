/*
 * Makes a `ViewPager2` less eager to start a swipe by raising its inner `RecyclerView`'s touch
 * slop through reflection.
 */
package app.track;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

public class ViewPagerUtils {

    public static void adjustTouchSlop(ViewPager2 viewPager) {
        // Reads the private fields by name. If either one is missing or inaccessible, the
        // exception is swallowed and the pager stays unchanged.
        try {
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(viewPager);

            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            int touchSlop = (int) touchSlopField.get(recyclerView);
            // Multiplies the current value, so 8 px becomes 32 px. Calling this again on the same
            // pager multiplies it again.
            touchSlopField.set(recyclerView, touchSlop * 4);
        } catch (Exception e) {
            // ignore
        }
    }
}
