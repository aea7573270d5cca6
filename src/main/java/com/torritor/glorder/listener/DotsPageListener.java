/*
 * ViewPager indicator. setup fills a LinearLayout with one dot image per page. While pages scroll,
 * a separate target view slides across the dots: its RelativeLayout left margin is set to the
 * scroll progress times one dot step. Construct it with the page count, call setup before
 * scrolling starts, and place the target in a RelativeLayout.
 */
package com.torritor.glorder.listener;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torritor.glorder.R;
import com.torritor.glorder.util.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

public class DotsPageListener implements ViewPager.OnPageChangeListener{

    private LinearLayout container;
    private View targetView;
    private Context context;
    private ViewPager viewPager;
    private int count;
    private List<ImageView> dots;
    /**
     * Distance between neighbouring dots: the first dot's intrinsic width plus the 10dp gap,
     * computed once and kept.
     */
    private float stepWidth = 0f;
    private int currentPosition = -1;
    private RelativeLayout.LayoutParams targetParams;
    public DotsPageListener(Context context,ViewPager viewPager,int count){
        this.context = context;
        this.viewPager = viewPager;
        this.count = count;
    }

    public void setup(LinearLayout container,View targetView){
        this.container = container;
        this.targetView = targetView;
        createDots();
    }

    private void createDots(){
        dots = new ArrayList<>();
        //动态生成点
        container.removeAllViews();
        // With fewer than two pages no dots are drawn and targetParams stays null, so scrolling
        // never moves the target.
        if (count < 2) {
            return;
        }
        for(int i = 0;i<count;i++){
            ImageView iv = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            iv.setBackgroundResource(R.mipmap.point_nor);
            // Only dots after the first get the left gap, matching the gap counted in stepWidth.
            if(i!=0)
                lp.leftMargin = DimensionUtil.dpToPx(10);//设置点点点横向距离
            container.addView(iv, lp);
            dots.add(iv);
            if (stepWidth <= 0) {
                stepWidth = iv.getBackground().getIntrinsicWidth() + DimensionUtil.dpToPx(10);
            }
        }
        if (container.getChildCount() < 2) {
            return ;
        }
        // The cast throws ClassCastException unless the target's parent gives it RelativeLayout
        // params.
        targetParams = (RelativeLayout.LayoutParams) targetView.getLayoutParams();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.count < 2 || container == null || targetView == null) {
            return;
        }
        if (targetParams != null) {
            // Example: with a step of 28px, scrolling halfway from page 1 to page 2 gives round(28
            // * 1.5) = 42px.
            targetParams.leftMargin = Math.round(stepWidth * (positionOffset + position));
            targetView.setLayoutParams(targetParams);
        }
    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (count == 1) {
            return;
        }
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE://既没滑动也没跳动
                break;
            case ViewPager.SCROLL_STATE_DRAGGING://拖动状态
                break;
            case ViewPager.SCROLL_STATE_SETTLING://页面跳动
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
