package app.dress.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.BaseFragment;

/**
 * One page of a pager that only drives a tab strip: the list it filters is shown by the screen
 * that owns the pager (order records, noble privileges), so the page itself is an empty view.
 */
public class OrderPageFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    /**
     * Empty: the page is not reported on its own.
     */
    @Override
    public String getPageNameInternal() {
        return "";
    }
}
