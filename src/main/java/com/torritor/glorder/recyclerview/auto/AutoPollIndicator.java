/*
 * Draws a row of filled dots centred in the view, with the dot at the current position in the
 * selected colour and the rest in the normal colour. Colours, radius and spacing are read from XML
 * attributes when the view is built. Callers then set the dot count with setNumber and move the
 * highlight with setPosition, which asks for the redraw.
 */
package com.torritor.glorder.recyclerview.auto;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.torritor.glorder.R;

public class AutoPollIndicator extends View {

    private int selectedColor;
    private int normalColor;
    private float radius;
    private float spacing;
    private Paint paint;
    private int count = 0;
    private int position = 0;

    public AutoPollIndicator(Context context) {
        this(context, null);
    }

    public AutoPollIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // When an attribute is absent, the defaults are red for selected, black for normal, radius
        // 10 and spacing 20, all in pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.auto_poll_indicator);
        selectedColor = typedArray.getColor(R.styleable.auto_poll_indicator_api_selected_color, Color.RED);
        normalColor = typedArray.getColor(R.styleable.auto_poll_indicator_api_unselected_color, Color.BLACK);
        radius = typedArray.getDimension(R.styleable.auto_poll_indicator_api_radius, 10);
        spacing = typedArray.getDimension(R.styleable.auto_poll_indicator_api_spacing, 20);
        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Left edge of the whole row, whose width is count diameters plus count-1 gaps. With width
        // 300, radius 10, spacing 20 and 3 dots, the row is 100 wide, so x is 100 and the centres
        // fall at 110, 150 and 190.
        float x = getWidth() / 2 - (2 * radius * count + spacing * (count - 1)) / 2;
        canvas.save();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                paint.setColor(selectedColor);
            } else {
                paint.setColor(normalColor);
            }
            // Every dot is vertically centred, and each step to the right is one diameter plus one
            // gap.
            canvas.drawCircle(x + i * (2 * radius + spacing) + radius, getHeight() / 2, radius, paint);
        }
        canvas.restore();
    }

    /**
     * Stores the count without invalidating, so it shows only on the next draw, such as the one
     * setPosition requests.
     */
    public void setNumber(int count) {
        this.count = count;
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }
}
