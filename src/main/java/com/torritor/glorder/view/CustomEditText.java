/*
 * Single-line EditText with a right-edge delete icon that appears only while there is text and
 * clears the field when tapped. A TextWatcher calls updateDeleteIcon after every change. In double
 * mode, the same watcher forces the input into a decimal with at most two digits after the point.
 * Its corrections go through setText, which re-runs the watcher on the new text.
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

public class CustomEditText extends AppCompatEditText implements View.OnFocusChangeListener {
    private Drawable deleteIcon;

    private Context context;
    /**
     * Off by default; setDoubleMode turns the decimal rules in onTextChanged on or off.
     */
    private boolean doubleMode=false;


    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CustomEditText(Context context) {
        super(context);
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


    /**
     * Loads the icon through the stored context, so the constructors must assign context before
     * calling this.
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
                 * 如果是浮点就分两位小数输入
                 */
                if(doubleMode){
                    //浮点模式
                    try{
                        // Appending "0" lets incomplete input such as "7." or "." parse. A
                        // failure, as with "7.5.", removes the last typed character.
                        Double.parseDouble(s.toString()+"0");
                    }
                    catch(Exception e){
                        s = s.toString().subSequence(0, s.toString().length()-1);
                        setText(s);
                        setSelection(s.length());
                    }
                    //最多保留两位小数
                    if (s.toString().contains(".")) {
                        // The number of characters after the dot must not exceed 2. For example,
                        // "9.999" has 3 and is cut to "9.99".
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
                        // After a leading 0, only a dot is allowed. For example, "07" is set back
                        // to "0", and the method returns early.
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
        // The icon is sized to a third of the current height. It stays at 0x0 while the view has
        // not been laid out yet.
        deleteIcon.setBounds(0, 0, getHeight() / 3, getHeight() / 3); //设置宽高
        if(this.length()==0){
            setCompoundDrawables(null, null, null, null);
        }
        else {
            setCompoundDrawables(null, null, deleteIcon, null);
        }

    }

    /**
     * A release inside the icon's rectangle empties the field. The x range runs from getWidth()
     * minus the total right padding to getWidth() minus the plain right padding. The y range is
     * the icon height centered vertically. With a height of 60 and an icon of 20, y must fall
     * strictly between 20 and 40.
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
     * With focus, the icon is shown or hidden by text length; without focus, the right drawable is
     * dropped.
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
