// Stand-in for PhotoView (com.github.chrisbanes.photoview): the zoomable ImageView, here a plain ImageView, written for this project.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows its image like an ImageView; the app finds it, shows or hides it, loads into it and resets its scale.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the zoom: the stand-in scales the view itself. */
    public void setScale(float scale) {
        // Takes any value; the library throws for scales outside its range.
        setScaleX(scale);
        setScaleY(scale);
    }
}
