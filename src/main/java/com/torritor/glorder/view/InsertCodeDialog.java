/*
 * Shows a six-digit keypad dialog that compares the typed code with AppPrefs.getShopCommand() and
 * reports a match through ResultListener. Digit taps append to enteredCode and mark the matching
 * one of six DotData entries, which the RecyclerView adapter redraws; delete and deleteAll trim or
 * clear that same pair of state. onCreate must run before any handler, because it binds the views
 * and builds dotList. On a match the listener gets true and the dialog unbinds and cancels; on a
 * mismatch the input is cleared and the dot row shakes.
 */
package com.torritor.glorder.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.torritor.glorder.R;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.entity.DotData;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.adapter.InsertCodeDotAdapter;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Deduction:插入对应的验证码弹框
 */
public class InsertCodeDialog extends Dialog {

    /**
     * Optional; when null, a matching code still closes the dialog but nobody is notified.
     */
    private ResultListener resultListener;
    /**
     * Digits typed so far, from zero to six characters; its length always equals the number of
     * selected dots.
     */
    private String enteredCode = "";
    /**
     * Kept for building the dot adapter and layout manager in initRecycler.
     */
    private Context context;
    private InsertCodeDotAdapter dotAdapter;
    /**
     * Always six dots; dot i is selected exactly when enteredCode has more than i digits.
     */
    private List<DotData> dotList;
    /**
     * Returned by ButterKnife.bind; after unbindAndCancel calls it, every bound view field is
     * null.
     */
    private Unbinder unbinder;

    @BindView(R.id.tv_insert_code_title)
    TextView tv_title;
    @BindView(R.id.rv_insert_code_dot)
    RecyclerView rv_dot;

    @BindView(R.id.btn_insert_code_num1)
    Button btn_num1;
    @BindView(R.id.btn_insert_code_num2)
    Button btn_num2;
    @BindView(R.id.btn_insert_code_num3)
    Button btn_num3;
    @BindView(R.id.btn_insert_code_num4)
    Button btn_num4;
    @BindView(R.id.btn_insert_code_num5)
    Button btn_num5;
    @BindView(R.id.btn_insert_code_num6)
    Button btn_num6;
    @BindView(R.id.btn_insert_code_num7)
    Button btn_num7;
    @BindView(R.id.btn_insert_code_num8)
    Button btn_num8;
    @BindView(R.id.btn_insert_code_num9)
    Button btn_num9;
    @BindView(R.id.btn_insert_code_num0)
    Button btn_num0;
    @BindView(R.id.tv_insert_code_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_insert_code_forget_pwd)
    TextView tv_forget_pwd;
    @BindView(R.id.tv_insert_code_delete)
    TextView tv_delete;

    /**
     * Appends the tapped digit, selects its dot and checks the code on the sixth digit. Example:
     * with "12345" typed, tapping 6 gives "123456", position 6 selects dotList[5], and the code is
     * compared.
     */
    @OnClick({R.id.btn_insert_code_num0, R.id.btn_insert_code_num1, R.id.btn_insert_code_num2, R.id.btn_insert_code_num3,
            R.id.btn_insert_code_num4, R.id.btn_insert_code_num5, R.id.btn_insert_code_num6, R.id.btn_insert_code_num7,
            R.id.btn_insert_code_num8, R.id.btn_insert_code_num9})
    void clickNumber(View v) {
        // Taps beyond six digits are ignored, which keeps position - 1 inside the six dots.
        if (enteredCode.length() < 6) {
            switch (v.getId()) {
                case R.id.btn_insert_code_num0:
                    enteredCode += "0";
                    break;
                case R.id.btn_insert_code_num1:
                    enteredCode += "1";
                    break;
                case R.id.btn_insert_code_num2:
                    enteredCode += "2";
                    break;
                case R.id.btn_insert_code_num3:
                    enteredCode += "3";
                    break;
                case R.id.btn_insert_code_num4:
                    enteredCode += "4";
                    break;
                case R.id.btn_insert_code_num5:
                    enteredCode += "5";
                    break;
                case R.id.btn_insert_code_num6:
                    enteredCode += "6";
                    break;
                case R.id.btn_insert_code_num7:
                    enteredCode += "7";
                    break;
                case R.id.btn_insert_code_num8:
                    enteredCode += "8";
                    break;
                case R.id.btn_insert_code_num9:
                    enteredCode += "9";
                    break;
            }
            // Once a digit exists, the bottom label reads delete instead of cancel; resetInput
            // switches it back.
            tv_delete.setText(LanguageUtils.getLangValueOrRes("del", R.string.del));
            int position = enteredCode.length();
            if (enteredCode.length() < 7) {
                // Only the ten digit buttons route here, so a digit was just appended and position
                // is at least 1.
                dotList.get(position - 1).setSelect(true);
                dotAdapter.setDots(dotList);
                if (position == 6) {
                    if (enteredCode.equals(AppPrefs.getShopCommand())) {
                        if (resultListener != null) {
                            resultListener.onResult(true);
                        }
                        // Notifies first, while the views are still bound, then unbinds and
                        // closes.
                        unbindAndCancel();
                    } else {
                        // Clears the digits and dots before shaking, so the user starts over.
                        resetInput();
                        //输入不正确，清空并左右抖动
                        TranslateAnimation shakeAnim = new TranslateAnimation(0, -10, 0, 0);
                        shakeAnim.setInterpolator(new OvershootInterpolator());
                        shakeAnim.setDuration(100);
                        shakeAnim.setRepeatCount(3);
                        shakeAnim.setRepeatMode(AnimationSet.REVERSE);
                        rv_dot.setAnimation(shakeAnim);
                        shakeAnim.start();
                    }
                }
            }

        }
    }

    /**
     * Closes without calling the listener.
     */
    @OnClick(R.id.tv_insert_code_cancel)
    void cancelDialog() {
        unbindAndCancel();
    }

    @OnClick(R.id.tv_insert_code_forget_pwd)
    void forgetPwd() {
    }

    /**
     * Empty input closes the dialog, since the label reads cancel then; a single digit resets
     * everything so the label returns to cancel; otherwise the last digit is dropped. Example:
     * "123" becomes "12", position 2, and dotList[2] is unselected.
     */
    @OnClick(R.id.tv_insert_code_delete)
    void delete() {
        if (StringUtils.isEmpty(enteredCode)) {
            unbindAndCancel();
        } else if (enteredCode.length() == 1) {
            resetInput();
        } else {
            enteredCode = enteredCode.substring(0, enteredCode.length() - 1);
            int position = enteredCode.length();
            dotList.get(position).setSelect(false);
            dotAdapter.setDots(dotList);
        }
    }

    /**
     * Returning true consumes the long press, so no single-tap delete follows it.
     */
    @OnLongClick(R.id.tv_insert_code_delete)
    boolean deleteAll() {
        resetInput();
        return true;
    }

    public InsertCodeDialog(@NonNull Context context) {
        // Applies the hintDialog theme; views stay unbound until onCreate.
        super(context, R.style.hintDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_insert_code);
        unbinder = ButterKnife.bind(this);
        // Back key and outside touches cannot dismiss the dialog; it closes only through
        // unbindAndCancel.
        setCancelable(false);

        tv_title.setText(LanguageUtils.getLangValueOrRes("pls_enter_pwd", R.string.pls_enter_pwd));
        // Starts as cancel because there is nothing to delete yet.
        tv_delete.setText(LanguageUtils.getLangValueOrRes("cancel", R.string.cancel));
        // Must precede initDots, which hands the list to dotAdapter.
        initRecycler();
        initDots();
    }

    private void initRecycler() {
        dotAdapter = new InsertCodeDotAdapter(context);
        rv_dot.setLayoutManager(LayoutManagerFactory.createHorizontalLayoutManager(context));
        rv_dot.setAdapter(dotAdapter);
    }

    private void initDots() {
        dotList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            DotData dotData = new DotData();
            dotData.setSelect(false);
            dotList.add(dotData);
        }
        dotAdapter.setDots(dotList);
    }

    private void resetInput() {
        enteredCode = "";
        for (int i = 0; i < dotList.size(); i++) {
            dotList.get(i).setSelect(false);
        }
        dotAdapter.setDots(dotList);
        tv_delete.setText(LanguageUtils.getLangValueOrRes("cancel", R.string.cancel));
    }

    /**
     * Returns this so it can be chained before show().
     */
    public InsertCodeDialog setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    /**
     * Must run at most once per dialog: a second unbind throws IllegalStateException.
     */
    public void unbindAndCancel() {
        unbinder.unbind();
        cancel();
    }

    /**
     * The shown code only ever passes true.
     */
    public interface ResultListener {
        void onResult(boolean result);
    }
}
