/*
 * Builds its children from a string array. Each entry becomes a single-line TextView with the
 * app's normal text colour and the corner_grey background. It is wrapped in a FrameLayout whose
 * padding acts as the margin, and added to the AutoLinefeedLayout in array order. Each mark's
 * click handler captures its index and forwards it to whichever listener is set when the tap
 * happens.
 */
package com.torritor.glorder.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.util.DimensionUtil;

/**
 * Tag cloud: one text mark per entry, wrapped into rows. A tap on a mark reports its position.
 */
public class WrapLayout extends AutoLinefeedLayout {

    /**
     * Read when a mark is tapped, not when marks are built, so it may be set before or after
     * setData.
     */
    private OnMarkClickListener markClickListener;

    public WrapLayout(Context context) {
        super(context);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the marks. textSize is in sp, paddings (inside a mark) and margins (around it) in dp;
     * null data leaves the layout empty.
     */
    public void setData(String[] data, Context context, int textSize,
                        int paddingLeft, int paddingTop, int paddingRight, int paddingBottom,
                        int marginLeft, int marginTop, int marginRight, int marginBottom) {
        // Old marks are removed first, so repeated calls never stack marks. An empty array also
        // leaves the layout empty.
        removeAllViews();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.length; i++) {
            // A final copy of i for the anonymous listener: tapping the third mark reports 2.
            final int position = i;
            TextView mark = new TextView(context);
            mark.setText(data[i]);
            mark.setSingleLine(true);
            mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            mark.setTextColor(ContextCompat.getColor(context, R.color.text_normal));
            mark.setBackgroundResource(R.drawable.corner_grey);
            mark.setPadding(DimensionUtil.dpToPx(paddingLeft), DimensionUtil.dpToPx(paddingTop),
                    DimensionUtil.dpToPx(paddingRight), DimensionUtil.dpToPx(paddingBottom));
            mark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (markClickListener != null) {
                        markClickListener.onMarkClick(position);
                    }
                }
            });
            // The flow layout places measured sizes only, so the margins are the padding of a frame.
            FrameLayout frame = new FrameLayout(context);
            frame.setPadding(DimensionUtil.dpToPx(marginLeft), DimensionUtil.dpToPx(marginTop),
                    DimensionUtil.dpToPx(marginRight), DimensionUtil.dpToPx(marginBottom));
            frame.addView(mark);
            // The frame, not the mark, is the direct child, so the child count equals data.length
            // and child i holds entry i.
            addView(frame);
        }
    }

    public void setMarkClickListener(OnMarkClickListener markClickListener) {
        this.markClickListener = markClickListener;
    }

    public interface OnMarkClickListener {
        void onMarkClick(int position);
    }
}
