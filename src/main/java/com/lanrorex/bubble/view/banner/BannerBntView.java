/*
 * Hosts an image carousel whose pages show banner pictures and open a web page or a host detail
 * screen when tapped. setBanners ties the carousel to the activity's lifecycle, installs
 * BannerPagerAdapter over the given items and styles a RectangleIndicator. The adapter inflates
 * one full-size page per item and loads its image with rounded corners. Debounced taps go to
 * onItemClicked, which reports the click and then routes on the item's type.
 */
package com.lanrorex.bubble.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.lanrorex.bubble.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;

import app.core.AppHelper;
import app.account.AccountManager;
import app.api.BaseActivity;
import app.media.ImageLoader;
import app.databinding2.BannerButtonBinding;
import app.databinding2.SingleImageBinding;
import app.client.main.gift.banner.BannerItem;
import app.route.Navigator;
import app.stats.event.AppActReporter;
import base.click.DebouncingClickListener;

import java.util.List;

public class BannerBntView extends FrameLayout {

    /**
     * Inflated and attached by every constructor, so setBanners can be called right after
     * construction.
     */
    public BannerButtonBinding binding;

    public BannerBntView(@NonNull Context context) {
        super(context);
        initBinding(context);
    }

    public BannerBntView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public BannerBntView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    public final void initBinding(Context context) {
        binding = BannerButtonBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Each call installs a new adapter over items. The indicator gets 4 dp selected and normal
     * widths, 4 dp height and spacing, and a 2 dp corner radius, anchored right with a 10 dp right
     * margin and a 16 dp bottom margin; RectangleIndicator draws the selected bar taller than the
     * others.
     */
    public void setBanners(BaseActivity activity, List<BannerItem> items) {
        binding.banner.addBannerLifecycleObserver(activity).setAdapter(new BannerPagerAdapter(items));
        // The radius of 12 matches the corner radius used when each page image is loaded in
        // onBindView.
        binding.banner.setBannerRound(12.f);
        binding.banner.setIndicator(new RectangleIndicator(activity), true);
        binding.banner.setIndicatorSelectedColorRes(R.color.white);
        binding.banner.setIndicatorNormalColorRes(R.color.main_text_leve2);
        binding.banner.setIndicatorSpace(ConvertUtils.dp2px(4));
        binding.banner.setIndicatorSelectedWidth(ConvertUtils.dp2px(4));
        binding.banner.setIndicatorNormalWidth(ConvertUtils.dp2px(4));
        binding.banner.setIndicatorHeight(ConvertUtils.dp2px(4));
        binding.banner.setIndicatorRadius(ConvertUtils.dp2px(2));
        binding.banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins(0, 0, ConvertUtils.dp2px(10), ConvertUtils.dp2px(16));
        binding.banner.setIndicatorMargins(margins);
    }

    public class BannerPagerAdapter extends BannerAdapter<BannerItem, BannerPagerAdapter.BannerItemHolder> {

        public BannerPagerAdapter(List<BannerItem> datas) {
            super(datas);
        }


        @Override
        public BannerItemHolder onCreateHolder(ViewGroup parent, int viewType) {
            // The view is inflated without a parent, so its root has no layout params of its own;
            // they are set explicitly so the page fills the carousel.
            View holderView = View.inflate(parent.getContext(), R.layout.rv_item_uu_banner, null);
            holderView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            return new BannerItemHolder(holderView);
        }

        @Override
        public void onBindView(BannerItemHolder holder, BannerItem item, int pos, int size) {
            ImageLoader.loadCropped(AppHelper.getApplication(), holder.binding.image, item.imageUrl, 12.f);
            // Debounced so that a quick double tap does not open the target twice.
            holder.itemView.setOnClickListener(new DebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    onItemClicked(item);
                }
            });
        }

        /**
         * Every click is reported before routing, whatever the type. Type 2 opens target as a web
         * page URL and type 1 passes target to the host detail screen; any other type, or a null
         * target, opens nothing.
         */
        public final void onItemClicked(BannerItem item) {
            AppActReporter.reportClick(AccountManager.getInstance().isIdentityVerified() ? "" : "");
            switch (item.type) {
                case 2:
                    if (item.target != null) {
                        Navigator.openWebPageByUrl(item.target);
                    }
                    break;
                case 1:
                    if (item.target != null) {
                        Navigator.openHostDetails(item.target);
                    }
                    break;
            }
        }

        public class BannerItemHolder extends RecyclerView.ViewHolder {
            public SingleImageBinding binding;

            public BannerItemHolder(@NonNull View holderView) {
                super(holderView);
                // Binds the inflated page view to its generated binding, which gives onBindView
                // the image view to load into.
                binding = DataBindingUtil.bind(holderView);
            }
        }

    }

}
