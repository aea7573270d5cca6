/*
 * Serves a fixed list of fragments to a ViewPager through FragmentPagerAdapter. That class keeps
 * created fragments in the FragmentManager and calls getItem only for a page it has not made yet.
 * Tab titles come from each fragment's getTagName.
 */
package com.torritor.glorder.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torritor.glorder.base.BaseFragment;

import java.util.List;

/**
 * One page per order list; a page's tab shows its fragment's title.
 */
public class OrderFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference; a null list means no pages.
     */
    private List<? extends BaseFragment> fragments;

    public OrderFragmentPagerAdapter(FragmentManager fm, Context context, List<? extends BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTagName();
    }
}
