package com.torritor.glorder.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torritor.glorder.fragment.product.ProductInfoPopParamFragment;

import java.util.List;

/**
 * One page per parameter list (sizes, prepacks); a page's tab shows its fragment's title.
 */
public class ProductInfoPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<ProductInfoPopParamFragment> fragments;

    public ProductInfoPagerAdapter(FragmentManager fm, Context context, List<ProductInfoPopParamFragment> fragments) {
        super(fm);
        this.context = context;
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
