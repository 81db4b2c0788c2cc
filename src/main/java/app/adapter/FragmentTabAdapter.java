/*
 * Feeds a ViewPager2 from a caller-owned list of fragments: the page count is the list size, and
 * each page is the fragment at its index.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * 描述 : 页签的适配器
 */
public final class FragmentTabAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments;

    public FragmentTabAdapter(FragmentActivity fragmentActivity, ArrayList<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the instance held in the list rather than building a new one.
        return fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
