// Stand-in for ZoomPreviewPicture (com.previewlibrary), not served by the registry: collects the
// pictures and options of a preview and opens it. The library opens its own preview activity;
// here the preview is a full-screen dialog fragment over the calling activity (GPreviewFragment).
package com.previewlibrary;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    private final Activity activity;
    private final ArrayList<IThumbViewInfo> data = new ArrayList<>();
    private int currentIndex;
    private boolean singleFling;
    private IndicatorType type = IndicatorType.Dot;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> list) {
        data.clear();
        data.addAll(list);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    /** true: a single tap on the picture closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        this.singleFling = singleFling;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        this.type = type;
        return this;
    }

    public void start() {
        GPreviewFragment.newInstance(data, currentIndex, singleFling, type == IndicatorType.Number)
                .show(((FragmentActivity) activity).getSupportFragmentManager(), "GPreview");
    }

    public enum IndicatorType {
        Dot,
        Number
    }
}
