/*
 * Inflates every layout listed in two data-binding mapper tables and collects each failure rather
 * than stopping at the first, so one run reports them all.
 */
package com.lanrorex.bubble;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Every layout that the binding mappers list inflates through its binding class: a layout that
 * doesn't match its binding (a missing tag or id, a view of another type) fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @Test
    public void everyMappedLayoutBindsItsViews() {
        // Wrapping the app context in AppTheme lets theme attributes used by the layouts resolve
        // during inflation.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        // The keys of both SparseIntArrays are layout resource ids; their values are not used
        // here.
        for (SparseIntArray codes : new SparseIntArray[]{com.lanrorex.bubble.DataBinderMapperImpl.layoutCodes,
                com.lanrorex.bubble.core.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP}) {
            for (int i = 0; i < codes.size(); i++) {
                int layout = codes.keyAt(i);
                // The entry name only labels failures.
                String name = context.getResources().getResourceEntryName(layout);
                try {
                    // A throwaway FrameLayout parent gives the root its layout params, while
                    // attachToParent false keeps it out of the tree.
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(context), false);
                    if (binding == null) {
                        failures.add(name + ": no binding");
                    }
                } catch (RuntimeException | Error e) {
                    failures.add(name + ": " + e);
                }
            }
        }
        // The message lists every failing layout with its cause, one per line.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
