/*
 * Makes ViewPager pages move vertically: the −width × position shift cancels the default sideways
 * slide, and position × height moves each page up or down.
 */
package com.torritor.glorder.view;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public class VerticalPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());
    }

}
