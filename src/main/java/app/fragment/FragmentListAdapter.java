/*
 * Feeds a fixed list of fragment instances to a ViewPager2, one page per list entry. The page
 * count is the list size, and createFragment returns the stored fragment rather than building a
 * new one.
 */
package app.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.api.BaseFragment;

import java.util.List;

public class FragmentListAdapter extends FragmentStateAdapter {
    public List<BaseFragment> fragments;

    public FragmentListAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);

    }

    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // Reports no pages until setFragments has supplied a list.
        return fragments != null ? fragments.size() : 0;
    }
}
