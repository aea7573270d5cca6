/*
 * Adds nothing to PhotoViewPager except its two constructors, so layouts can reference the pager
 * by this class name.
 */
package com.torritor.glorder.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PhotoViewPager under the name the picture viewers bind.
 */
public class HackyViewPager extends PhotoViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
