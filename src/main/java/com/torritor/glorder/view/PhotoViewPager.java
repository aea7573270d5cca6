/*
 * Makes a ViewPager whose touch interception catches IllegalArgumentException and
 * ArrayIndexOutOfBoundsException from the base class, logs them, and returns false so the event is
 * not intercepted.
 */
package com.torritor.glorder.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        try{
            return super.onInterceptTouchEvent(event);
        }catch (IllegalArgumentException e){
            Log.d("exception","onInterceptTouchEvent: "+ e.getMessage());
            e.printStackTrace();
        }catch(ArrayIndexOutOfBoundsException e){
            Log.d("exception","onInterceptTouchEvent: "+ e.getMessage());
            e.printStackTrace();
        }

        // Reached only after a caught exception; returning false leaves the gesture to the child
        // views.
        return false;
    }
}
