/*
 * TextView that shows at most two lines with a trailing "..." when collapsed, or the whole text
 * when expanded. On every measure, it lays out fullText in a StaticLayout at the content width to
 * count lines. It then picks the truncated or full text and tells the ExpandListener which state
 * applies. setContent must run before the first measure, because both fullText and the listener
 * are used there. setChanged flips the state and requests a new layout.
 */
package com.torritor.glorder.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import com.torritor.glorder.util.DimensionUtil;
import com.torritor.glorder.util.StringUtils;

public class ExpandTextView extends AppCompatTextView{
    final int maxLines = 2;//最多显示多少行
    final String ellipsis = "...";//省略符号
    String fullText;
    boolean expanded;

    ExpandListener expandListener;

    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 测量回调，方法里进行具体操作，最后需调用{@link #setMeasuredDimension(int, int)}
     * @param widthMeasureSpec spec信息含宽度的测量模式和尺寸
     * @param heightMeasureSpec spec信息含高度的测量模式和尺寸
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //执行TextView源码的测量步骤，即最基本功能
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取字符串完整展示时TextView应保持的高度，注意：高度是字符实际占用空间，是对应字体的
        StaticLayout textLayout = new StaticLayout(
                fullText, getPaint(), this.getMeasuredWidth() - this.getPaddingLeft()- this.getPaddingRight(),
                Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);

        //完整展示时的行数
        int newLineCount = textLayout.getLineCount();
        //字符串展示超过2行且未展开。先截为两行，再取第二行前一部分加上省略符号。
        if (newLineCount > maxLines) {
            // The first line is kept whole. The second line, at index 1, is shortened from its end
            // so that "..." fits in the space it frees.
            if (!expanded) {
                //能放下省略符号的空间
                float sufLen = this.getPaint().measureText(ellipsis);

                //仅取第2行，因为1行可直接展示完全，超过2行先只取2行
                int startPos = textLayout.getLineStart(1);
                int endPos = textLayout.getLineEnd(1);
                String txt = fullText.substring(startPos, endPos);

                //取该行字符中大于能放下省略符号的子串，如果上面一行过长这里就会很长
                int cutPos = txt.length() - 1;
                // Walks backward until the tail from cutPos is at least as wide as the ellipsis.
                // For example, if the second line is "hello world" and "..." is as wide as "ld",
                // cutPos stops at 9, giving "hello wor...". If the whole line is narrower than the
                // ellipsis, cutPos reaches -1 and is reset to 0, leaving only "...".
                while (cutPos >= 0) {
                    String thisWidthStr = txt.substring(cutPos, txt.length());
                    float newLineW = this.getPaint().measureText(thisWidthStr);
                    if (newLineW >= sufLen) {
                        break;
                    }
                    cutPos--;
                }
                if (cutPos < 0) {
                    cutPos = 0;
                }
                //拿到大于能放下省略符号的子串，再加上省略符号
                txt = txt.substring(0, cutPos);
                txt += ellipsis;

                //拼了省略符号的2行字符串
                txt = fullText.substring(0, startPos) + txt;
                // Limits the height loop below to the two displayed lines; in the expanded case,
                // every line of the full layout counts.
                newLineCount = maxLines;
                setText(StringUtils.formatHtmlText(txt));
                expandListener.onCollapsed();
            } else {
                setText(StringUtils.formatHtmlText(fullText));
                expandListener.onExpanded();
            }
        } else {
            //字符串展示未超过2行展示完全
            setText(StringUtils.formatHtmlText(fullText));
            expandListener.onNoOverflow();
        }

        //文本的高度即所展示的行数
        int textHeight = 0;
        // The height comes from the full-text layout's line bounds plus 2 dp per line, then
        // padding. The width stays as the superclass measured it.
        for (int i = 0; i < newLineCount; i++) {
            Rect bounds = new Rect();
            textLayout.getLineBounds(i, bounds);
            textHeight += (bounds.height() + DimensionUtil.dpToPx(2.0F));
        }
        textHeight += (this.getPaddingTop() + this.getPaddingBottom());
        this.setMeasuredDimension(this.getMeasuredWidth(), textHeight);
    }

    /**
     * 设置展开内容
     * @param fullText 完整的内容
     * @param expanded 是否展开
     * @param expandListener 监听器
     */
    public void setContent(String fullText, boolean expanded, ExpandListener expandListener) {
        this.fullText = fullText;
        this.expanded = expanded;
        this.expandListener = expandListener;
        setText(fullText);
    }

    /**
     * 设置全文展开-部分展开模式
     */
    public void setChanged(boolean expanded) {
        this.expanded = expanded;
        requestLayout();
    }

    public interface ExpandListener {
        public void onExpanded();//展开时自己应该显示收起的图标

        public void onCollapsed();//折叠时自己应该显示展开的图标

        public void onNoOverflow();//显示的内容未超过2行时自己应该不显示图标
    }
}
