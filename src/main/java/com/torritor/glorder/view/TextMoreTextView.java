/*
 * Shows text that collapses to a set number of lines and expands with an animated height change.
 * The layout has to provide a TextView as child 0 and an ImageButton as child 1. setText marks the
 * view for remeasuring. The next onMeasure then measures the full text, clips it to collapsedLines
 * when the text is longer, records the collapsed and full heights, and shows the toggle only in
 * that case. A click on either child flips the state and runs ExpandAnimation, which resizes this
 * frame and fades the text in. The listener is told when the animation ends, and touches are
 * intercepted while it runs.
 */
package com.torritor.glorder.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.util.DimensionUtil;
import com.torritor.glorder.util.ViewUtils;

/**
 * 可展开的TextView
 */
public class TextMoreTextView extends FrameLayout implements View.OnClickListener{

    private static final String TAG = TextMoreTextView.class.getSimpleName();

    /**
     * 回调监听 展开收起
     */
    public interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapse animation has been finished
         *
         * @param textView   - TextView being expanded/collapsed
         * @param isExpanded - true if the TextView has been expanded
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * TextView 控件
     */
    protected TextView textView;

    /**
     * textVIew 的图标
     */
    protected ImageButton toggleButton;

    /**
     * 是否需要测量
     */
    private boolean needsMeasure;

    /**
     * 是否收起状态
     */
    private boolean collapsed = true;

    /**
     * 收起状态的高度
     */
    private int collapsedHeight;

    /**
     * 全部文本高度
     */
    private int fullTextHeight;

    /**
     * 收起的行数
     */
    private int collapsedLines;

    /**
     * 专题动画时间
     */
    private int animationDuration;

    /**
     * 默认的透明度
     */
    private float fadeAlpha;

    /**
     * Set when a click starts an animation and cleared when it ends. onInterceptTouchEvent returns
     * this flag directly.
     */
    private boolean animating;

    /**
     * 展开 的drawable
     */
    private Drawable openDrawable;

    /**
     * 收起drawable
     */
    private Drawable closeDrawable;

    /**
     * 展开监听
     */
    private OnExpandStateChangeListener expandListener;

    /**
     * 默认展开状态
     */
    private SparseBooleanArray expandStates;

    /**
     * mean list item position
     */
    private int position;

    /**
     * 底部padding的高度
     */
    private int bottomPadding;

    /**
     * Passes null attributes, so init falls back to every default value.
     */
    public TextMoreTextView(Context context) {
        this(context, null);
    }

    public TextMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public TextMoreTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * init Attributes form xml
     *
     * @param attrs attributes
     */
    private void init(AttributeSet attrs) {
        Log.d(TAG, "init: ");
        // Reads the ExpandableTextView styleable. Any expand or collapse drawable missing from XML
        // falls back to the mipmap icons, and the array is recycled once read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Defaults are 2 collapsed lines, 300 ms and alpha 0.7.
        collapsedLines = typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, 2);
        animationDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, 300);
        fadeAlpha = typedArray.getFloat(R.styleable.ExpandableTextView_animAlphaStart, 0.7f);
        openDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_expandDrawable);// 展开的图片
        closeDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);// 收起的图片
        if (openDrawable == null) {
            openDrawable = getDrawableCompat(getContext(), R.mipmap.ic_text_open);
        }
        if (closeDrawable == null) {
            closeDrawable = getDrawableCompat(getContext(), R.mipmap.ic_text_close);
        }
        typedArray.recycle();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onFinishInflate() {
        // This runs after the XML children are added, which is why findViews can fetch them by
        // index here.
        findViews();
    }

    /**
     * find the view
     */
    private void findViews() {
        Log.d(TAG, "findViews: ");
        // The casts require a TextView first and an ImageButton second. Any other order fails
        // here.
        textView = (TextView) getChildAt(0);//文本控件
        toggleButton = (ImageButton) getChildAt(1);//文本后面的图标控件
        // collapsed starts as true, so the button starts with the open icon.
        toggleButton.setImageResource(collapsed ? R.mipmap.ic_text_open : R.mipmap.ic_text_close);//设置图标
        textView.setOnClickListener(this);
        toggleButton.setOnClickListener(this);

        //获取文本大小的像素
        int textSize = ViewUtils.getTextHeight(DimensionUtil.dpToPx(10.0F));

        //重新设置图标的大小
        ViewGroup.LayoutParams layoutParams = toggleButton.getLayoutParams();
        // The button is made a square whose side is the value ViewUtils.getTextHeight returns for
        // 10 dp converted to pixels.
        layoutParams.height = textSize;
        layoutParams.width = textSize;
        toggleButton.setLayoutParams(layoutParams);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d(TAG, "onMeasure: ");
        // The expand logic runs only after setText has set needsMeasure. A GONE view, such as one
        // with empty text, is measured normally.
        if (!needsMeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        needsMeasure = false;
        // Hiding the button and lifting the line limit lets the first pass measure the whole text.
        toggleButton.setVisibility(View.GONE);
        textView.setMaxLines(Integer.MAX_VALUE);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Text that fits keeps the button GONE and records no heights. With the default of 2
        // lines, text of 2 lines stops here.
        if (textView.getLineCount() <= collapsedLines) {
            return;
        }

        // Taken while maxLines is unlimited, so this is the height of the whole text block.
        fullTextHeight = getLayoutHeight(textView);

        // While collapsed is true, the text is clipped to collapsedLines and the closed height is
        // recorded.
        if (collapsed) {
            textView.setMaxLines(collapsedLines);
        }
        toggleButton.setVisibility(View.VISIBLE);

        // The second pass measures with the button visible and, when collapsed, with the clipped
        // text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // need to measuring again
        if (collapsed) {
            // This is posted so it runs after layout, when getHeight returns real sizes. The gap
            // between the frame and the text is the space below the text, which ExpandAnimation
            // subtracts.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    bottomPadding = getHeight() - textView.getHeight();
                }
            });
            // The frame's clipped height is the target whenever the view collapses again.
            collapsedHeight = getMeasuredHeight();
        }


    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing when the text fits and the button is hidden.
        if (toggleButton.getVisibility() != View.VISIBLE) {
            return;
        }

        collapsed = !collapsed;
        toggleButton.setImageResource(collapsed ? R.mipmap.ic_text_open : R.mipmap.ic_text_close);//修改图片

        if (expandStates != null) {
            // Stores the new collapsed flag under position.
            expandStates.put(position, collapsed);
        }

        animating = true;
        Animation animation;
        if (collapsed) {
            // Collapsing animates from the current frame height down to the recorded collapsed
            // height.
            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            // Expanding adds back the hidden part of the text. For example, a frame of 120, a full
            // text of 300 and a visible text of 80 give 120 + 300 − 80 = 340.
            animation = new ExpandAnimation(this, getHeight(), getHeight() + fullTextHeight - textView.getHeight());
        }
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The text jumps to fadeAlpha at the start, and applyTransformation raises it
                // toward 1.
                setViewAlpha(textView, fadeAlpha);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing drops the fill-after state, but the height stays because each frame
                // wrote it into the layout params.
                clearAnimation();
                animating = false;
                if (expandListener != null) {
                    // Passes !collapsed, which is true when the full text is showing.
                    expandListener.onExpandStateChanged(textView, !collapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Any animation still set on the frame is cleared before the new one starts.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return animating;//重写这个方法是为了这个动画过程中不让子类的滑动处理事件
    }


    /**
     * Moves this frame's height from startHeight to endHeight over animationDuration, resizing the
     * text and fading it on each frame.
     */
    class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View target;

        public ExpandAnimation(View target, int startHeight, int endHeight) {
            this.target = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animationDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear in the interpolated time: from 120 to 340 at 0.5 gives 120 + 220 × 0.5 = 230.
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            // The text's maximum height follows the frame minus the space below it, so the button
            // area keeps its size.
            textView.setMaxHeight(newHeight - bottomPadding);
            // Alpha rises from fadeAlpha to 1. With 0.7 at time 0.5 it is 0.85, and the step is
            // skipped when fadeAlpha is already 1.
            if (Float.compare(fadeAlpha, 1f) != 0) {
                setViewAlpha(textView, fadeAlpha + (interpolatedTime * (1f - fadeAlpha)));
            }
            // Writing the height into the layout params and requesting layout is what resizes the
            // frame on each frame.
            target.getLayoutParams().height = newHeight;
            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        expandListener = listener;
    }

    /**
     * Set text
     *
     * @param text - text to set
     */
    public void setText(@Nullable CharSequence text) {
        // Setting needsMeasure makes the next onMeasure check the line count again. Null or empty
        // text hides the whole view.
        needsMeasure = true;
        textView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        Log.d(TAG, "setText: ");
    }

    /**
     * @return text
     * @see TextView#getText()
     */
    @Nullable
    public CharSequence getText() {
        // textView stays null until findViews runs, so an empty string is returned before
        // inflation.
        if (textView == null) {
            return "";
        }
        return textView.getText();
    }

    private static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setViewAlpha(View view, float alpha) {
        // Before Honeycomb there is no setAlpha, so a zero-length AlphaAnimation that fills after
        // holds the alpha value instead.
        if (hasHoneycomb()) {
            view.setAlpha(alpha);
        } else {
            AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int drawableRes) {
        Resources resources = context.getResources();
        // From Lollipop on, the drawable is resolved with the context's theme.
        if (hasLollipop()) {
            return resources.getDrawable(drawableRes, context.getTheme());
        }
        return resources.getDrawable(drawableRes);
    }

    /**
     * Needs a laid-out TextView, because getLayout is read. The top of line lineCount is the
     * bottom of the last line: 3 lines of 40 px with 4 px compound paddings give 120 + 8 = 128.
     */
    private static int getLayoutHeight(@NonNull TextView textView) {
        return textView.getLayout().getLineTop(textView.getLineCount()) +
                textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    }
}
