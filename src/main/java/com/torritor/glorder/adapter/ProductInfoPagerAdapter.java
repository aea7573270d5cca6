/*
 * Narrows the fragment list to ProductInfoPopParamFragment and otherwise keeps every behaviour of
 * OrderFragmentPagerAdapter, including titles from getTagName and a null list counting as no
 * pages.
 */
package com.torritor.glorder.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.torritor.glorder.fragment.product.ProductInfoPopParamFragment;

import java.util.List;

/**
 * One page per parameter list (sizes, prepacks); a page's tab shows its fragment's title.
 */
public class ProductInfoPagerAdapter extends OrderFragmentPagerAdapter {

    public ProductInfoPagerAdapter(FragmentManager fm, Context context, List<ProductInfoPopParamFragment> fragments) {
        super(fm, context, fragments);
    }
}
