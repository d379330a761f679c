/*
 * Supplies a ViewPager with a fixed list of prebuilt page views, adding a page's view on
 * instantiate and removing it on destroy, so each page object is the view itself and
 * isViewFromObject reduces to an identity check.
 */
package live.gift.panel;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GiftPagerAdapter extends PagerAdapter {

    public List<View> pageViews;

    public GiftPagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return pageViews != null ? pageViews.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pageViews.get(position), 0);
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
