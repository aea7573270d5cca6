/*
 * A popup numeric keypad that shows the typed value in a caller's TextView and, on dismiss, hands
 * it to a listener as a float. The value is kept as text starting at "0". A digit replaces a lone
 * "0" or is appended, and is dropped if the result would exceed maxValue. Backspace resets to "0".
 * A point key appears only when quantity format is enabled in AppPrefs, and it allows one decimal
 * point. The popup is two thirds of the screen width wide and 0.86 of that high.
 */
package com.torritor.glorder.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.ViewUtils;

public class NumberPickerPopup extends PopupWindow {

    /**
     * Upper bound on the parsed value; the constructor always replaces this default.
     */
    private int maxValue = 9999;
    private FloatInputCallback valueListener;

    private TextView display;
    private View keyboardView;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Nothing in this class changes it, so showValue always writes to the display.
     */
    private boolean displayEnabled = true;
    private int popupWidth, popupHeight;
    /**
     * The typed value as text; "0" means nothing typed yet, so the next digit replaces it instead
     * of being appended.
     */
    private String currentValue;
    /**
     * Set by the digit, point and backspace keys. dismiss reports a value only when this is true,
     * so opening and closing the popup without a key press leaves the listener uncalled.
     */
    private boolean valueEdited;

    private Button zeroButton, oneButton, twoButton, threeButton, fourButton, fiveButton,
            sixButton, sevenButton, eightButton, nineButton, pointButton,
            okButton, backspaceButton;

    public NumberPickerPopup(Context context, TextView display, int maxValue) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.display = display;
        this.maxValue = maxValue;

        initView(false);
    }
    /**
     * Re-inflates the keypad, with true choosing the reversed layout. It also resets the value to
     * "0" and clears the edited flag, so any input so far is lost.
     */
    public void rebuild(boolean set){
        initView(set);
    }
    private void initView(boolean isReverse) {
        if (isReverse){
            keyboardView = inflater.inflate(R.layout.popwindow_keyboard_reverse, null);
        }else{
            keyboardView = inflater.inflate(R.layout.popwindow_keyboard, null);
        }
        // Reset on every build, so each inflate, including a rebuild, starts a new entry.
        currentValue = "0";
        valueEdited = false;
        setContentView(keyboardView);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);

        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // Example: on a screen 1080 pixels wide, 1080 / 3 * 2 = 720 wide and (int) (720 * 0.86) =
        // 619 high. The division comes first, so a width of 1000 gives 333 * 2 = 666.
        popupWidth = width / 3 * 2;
        popupHeight = (int) (popupWidth * 0.86);
        setWidth(popupWidth);
        setHeight(popupHeight);

        // 找到各按钮并处理单击事件
        zeroButton = (Button) keyboardView.findViewById(R.id.num0_btn);
        oneButton = (Button) keyboardView.findViewById(R.id.num1_btn);
        twoButton = (Button) keyboardView.findViewById(R.id.num2_btn);
        threeButton = (Button) keyboardView.findViewById(R.id.num3_btn);
        fourButton = (Button) keyboardView.findViewById(R.id.num4_btn);
        fiveButton = (Button) keyboardView.findViewById(R.id.num5_btn);
        sixButton = (Button) keyboardView.findViewById(R.id.num6_btn);
        sevenButton = (Button) keyboardView.findViewById(R.id.num7_btn);
        eightButton = (Button) keyboardView.findViewById(R.id.num8_btn);
        nineButton = (Button) keyboardView.findViewById(R.id.num9_btn);
        pointButton = (Button) keyboardView.findViewById(R.id.point_btn);
        okButton = (Button) keyboardView.findViewById(R.id.ok_btn);
        backspaceButton = (Button) keyboardView.findViewById(R.id.backspace_btn);

        zeroButton.setOnClickListener(new DigitKeyListener(0));
        oneButton.setOnClickListener(new DigitKeyListener(1));
        twoButton.setOnClickListener(new DigitKeyListener(2));
        threeButton.setOnClickListener(new DigitKeyListener(3));
        fourButton.setOnClickListener(new DigitKeyListener(4));
        fiveButton.setOnClickListener(new DigitKeyListener(5));
        sixButton.setOnClickListener(new DigitKeyListener(6));
        sevenButton.setOnClickListener(new DigitKeyListener(7));
        eightButton.setOnClickListener(new DigitKeyListener(8));
        nineButton.setOnClickListener(new DigitKeyListener(9));
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        backspaceButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears the whole value back to "0" rather than deleting one character, and still
                // counts as an edit.
                valueEdited = true;
                currentValue = "0";
                showValue(currentValue);
            }
        });

        // 是否开启了浮点模式
        if (AppPrefs.isQuantityFormatEnabled()) {
            // Decimal mode shows the point key and gives the zero key a different background
            // drawable. Otherwise the point key is hidden and never gets a listener.
            pointButton.setVisibility(View.VISIBLE);
            ViewUtils.setBackgroundRes(zeroButton, R.drawable.selector_keyboard_num0_1);
            pointButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    valueEdited = true;
                    // Allows only one point; a repeated press still marks the value as edited.
                    // Example: "12" becomes "12.", and a second press leaves it unchanged.
                    if (currentValue.contains(".")) {
                        return;
                    }
                    currentValue += ".";
                    showValue(currentValue);
                }
            });
        } else { //没开启浮点
            pointButton.setVisibility(View.GONE);
            ViewUtils.setBackgroundRes(zeroButton, R.drawable.selector_keyboard_num0);
        }
    }

    public void setValueListener(FloatInputCallback valueListener) {
        this.valueListener = valueListener;
    }

    /**
     * 获取键盘宽度.
     */
    public int getKeyboardWidth() {
        return popupWidth;
    }

    /**
     * 获取键盘高度.
     */
    public int getKeyboardHeight() {
        return popupHeight;
    }

    /**
     * 完成键单击事件，关闭键盘.
     */
    public void confirm() {
        // Goes through the overridden dismiss, so pressing OK reports the value when there was
        // input.
        this.dismiss();
    }

    /**
     * 在屏幕显示的TextView中显示输入的数字.
     */
    private void showValue(String value) {
        // Shows the display view each time, in case it started hidden.
        if (displayEnabled) {
            display.setVisibility(View.VISIBLE);
            display.setText(value);
        }
    }

    /**
     * 数字单击事件，先处理0开头的情况，再判断是否超过最大值，超过则忽略。
     *
     */
    private class DigitKeyListener implements View.OnClickListener {
        private int digit;

        public DigitKeyListener(int digit) {
            this.digit = digit;
        }

        @Override
        public void onClick(View v) {
            valueEdited = true;
            String temp = currentValue;
            // Example with maxValue 100: "0" then 5 gives "5", then 0 gives "50", and a 3 would
            // make "503", which is over 100, so it is dropped and "50" stays. "0." does not equal
            // "0", so a digit is appended to it, giving "0.5".
            if (temp.equals("0")) {
                temp = "" + digit;
            } else {
                temp += digit;
            }
            // 对最大值的判断
            if (ParseUtils.parseFloat(temp) > maxValue) {
                return;
            }
            currentValue = temp;
            showValue(currentValue);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.widget.PopupWindow#dismiss()
     */
    @Override
    public void dismiss() {
        // 键盘有过输入时才调用监听
        if (valueListener != null && valueEdited) {
            // Reports only when a listener is set and a key was pressed; the popup closes in every
            // case.
            valueListener.onValueChanged(ParseUtils.parseFloat(currentValue));
        }
        super.dismiss();
    }

    /**
     * 浮点输入回调接口.
     *
     */
    public static interface FloatInputCallback {

        /**
         * Receives the parsed value once, when the popup is dismissed after input.
         */
        void onValueChanged(float value);
    }
}
