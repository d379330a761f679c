// Stand-in for ZoomPreviewPicture (com.previewlibrary), not served by the registry: the preview
// itself, a full-screen dialog that pages through the pictures (loaded through the app's
// IZoomMediaLoader) and shows the position as "n/total" or as a row of dots.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;

public class GPreviewFragment extends DialogFragment {
    private static final String KEY_DATA = "imagePaths";
    private static final String KEY_POSITION = "position";
    private static final String KEY_SINGLE_FLING = "isSingleFling";
    private static final String KEY_NUMBER = "isNumber";

    private ArrayList<IThumbViewInfo> data;
    private ViewPager viewPager;
    private TextView indicator;

    static GPreviewFragment newInstance(ArrayList<IThumbViewInfo> data, int position, boolean singleFling, boolean number) {
        GPreviewFragment fragment = new GPreviewFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_DATA, new ArrayList<>(data));
        args.putInt(KEY_POSITION, position);
        args.putBoolean(KEY_SINGLE_FLING, singleFling);
        args.putBoolean(KEY_NUMBER, number);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        data = requireArguments().getParcelableArrayList(KEY_DATA);
        if (data == null) {
            data = new ArrayList<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        boolean singleFling = args.getBoolean(KEY_SINGLE_FLING);
        boolean number = args.getBoolean(KEY_NUMBER);

        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.BLACK);

        viewPager = new ViewPager(requireContext());
        viewPager.setAdapter(new PreviewAdapter(singleFling));
        root.addView(viewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        indicator = new TextView(requireContext());
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                number ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        indicatorParams.setMargins(0, margin, 0, margin);
        root.addView(indicator, indicatorParams);
        indicator.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position, number);
            }
        });
        int position = Math.max(0, Math.min(args.getInt(KEY_POSITION), data.size() - 1));
        viewPager.setCurrentItem(position, false);
        showIndicator(position, number);
        return root;
    }

    private void showIndicator(int position, boolean number) {
        if (number) {
            indicator.setText((position + 1) + "/" + data.size());
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                // The dots are text characters in a TextView, while the ZoomPreviewPicture library
                // draws its own dot indicator view.
                dots.append(i == position ? '\u25CF' : '\u25CB');
            }
            indicator.setText(dots);
        }
    }

    @Override
    public void onStop() {
        ZoomMediaLoader.getInstance().getLoader().onStop(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        ZoomMediaLoader.getInstance().getLoader().clearMemory(requireContext());
        super.onDestroyView();
    }

    private class PreviewAdapter extends PagerAdapter {
        private final boolean singleFling;

        PreviewAdapter(boolean singleFling) {
            this.singleFling = singleFling;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            // The page is a plain ImageView with no pinch-zoom or drag-to-close, unlike the
            // ZoomPreviewPicture library, whose pages use a zoomable photo view.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ProgressBar loading = new ProgressBar(container.getContext());
            page.addView(loading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            if (singleFling) {
                imageView.setOnClickListener(v -> dismiss());
            }
            container.addView(page);
            String url = data.get(position).getUrl();
            if (TextUtils.isEmpty(url)) {
                loading.setVisibility(View.GONE);
            } else {
                IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
                MySimpleTarget target = () -> loading.setVisibility(View.GONE);
                if (url.toLowerCase().endsWith(".gif")) {
                    // The gif path of the loader may not report back, so no spinner is kept for it.
                    loading.setVisibility(View.GONE);
                    loader.displayGifImage(GPreviewFragment.this, url, imageView, target);
                } else {
                    loader.displayImage(GPreviewFragment.this, url, imageView, target);
                }
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
