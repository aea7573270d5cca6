/*
 * Single-line EditText that shows a delete icon at its right edge while it holds text and clears
 * the text when that icon is tapped. A TextWatcher refreshes the icon after each change. With
 * setDoubleMode(true), the same watcher also rewrites the input so it stays a decimal number with
 * at most two fraction digits. Rewrites use setText, which runs the watcher again on the corrected
 * text.
 */
package com.torritor.glorder.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.torritor.glorder.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener {
    private Drawable deleteIcon;

    private Context context;

    /**
     * When true, onTextChanged applies the decimal input rules; it is false by default.
     */
    private boolean doubleMode=false;

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * 外部调用，设置是否为浮点模式
     * @param b
     */
    public void setDoubleMode(boolean b){
        doubleMode=b;
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ClearEditText(Context context) {
        super(context);
        this.context = context;
        initView();
    }



    /**
     * Needs context to be assigned first, because the icon is loaded from its resources.
     */
    private void initView(){
        //设置单行模式
        setSingleLine(true);

        //删除按钮获取
        deleteIcon = context.getResources().getDrawable(R.mipmap.edit_delete);

        // 设置文字改变监听
        addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                /**
                 * 检测浮点数
                 * 如果是浮点就只允许两位小数输入
                 */
                if(doubleMode){
                    //浮点模式
                    try{
                        // The "0" is appended so that partial input like "", "." or "12." still
                        // parses. Something like "1.2." becomes "1.2.0", fails, and loses its last
                        // character.
                        Double.parseDouble(s.toString()+"0");
                    }
                    catch(Exception e){
                        s = s.toString().subSequence(0, s.toString().length()-1);
                        setText(s);
                        setSelection(s.length());
                    }
                    //最多保留两位小数
                    if (s.toString().contains(".")) {
                        // Counts the characters after the dot. For "3.145", 5 - 1 - 1 = 3, which
                        // is over 2, so the text is cut to "3.14".
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            setText(s);
                            setSelection(s.length());
                        }
                    }
                    //不允许出现直接输入 "."，自动添加 "0"
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        setText(s);
                        setSelection(2);
                    }
                    //保证输入数的第一个是0，0后面必须是"."
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        // A leading 0 may only be followed by a dot. For example, "05" is reduced
                        // to "0", and the method returns before logging.
                        if (!s.toString().substring(1, 2).equals(".")) {
                            setText(s.subSequence(0, 1));
                            setSelection(1);
                            return;
                        }
                    }
                }


                Log.i("edittext", "beforeTextChanged =" + s + " start:" + start
                        + " count " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });

        updateDeleteIcon();

    }

    /**
     * 更新删除按钮
     */
    private void updateDeleteIcon() {
        // The icon is a square one third of the view's height. Before the first layout,
        // getHeight() is 0, so the icon gets zero-size bounds until a later text change runs this
        // again.
        deleteIcon.setBounds(0, 0, getHeight() / 3, getHeight() / 3); //设置宽高
        if(this.length()==0){
            setCompoundDrawables(null, null, null, null);
        }
        else {
            setCompoundDrawables(null, null, deleteIcon, null);
        }

    }

    /**
     * The tap counts only on ACTION_UP and only inside the icon's box. Horizontally, that is
     * between the start of the right compound area and the right padding edge. Vertically, it is a
     * band the icon's height centered in the view. With a view 90 high, the icon is 30 and the
     * band runs from 30 to 60. The event always goes on to super, so normal editing and cursor
     * handling still run.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (deleteIcon != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight()))
                        && (x < (getWidth() - getPaddingRight()));

                int deleteIconHeight = deleteIcon.getBounds().height();
                int y = (int) event.getY();
                // 图标垂直居中，触摸位置在图标高度范围内才算点击
                int startY = (getHeight() - deleteIconHeight) / 2;
                int endY = startY + deleteIconHeight;
                boolean isInnerHeight = ( y > startY) && (y < endY);
                if (isInnerWidth && isInnerHeight) {
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Gaining focus recomputes the icon from the current text; losing focus removes all compound
     * drawables.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus ) {
            updateDeleteIcon();
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

}
