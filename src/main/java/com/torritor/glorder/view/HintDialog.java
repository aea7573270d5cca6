/*
 * Modal confirmation dialog with a message, a confirm button and an optional cancel button.
 * Callers configure it through the chained setters before it is first shown, because onCreate
 * reads message, listeners and cancelHidden when it binds the views. A button with a listener runs
 * it and then calls dismiss(). A button without one calls dismissDialog, which releases the view
 * binding and cancels the dialog.
 */
package com.torritor.glorder.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torritor.glorder.R;
import com.torritor.glorder.util.LanguageUtils;

public class HintDialog extends Dialog {
    @BindView(R.id.hint_tv)
    TextView hint_tv;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.OK_tv)
    TextView OK_tv;
    @BindView(R.id.btn_line_iv)
    ImageView btn_line_iv;
    private Context context;
    private String message = "";
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    private Unbinder unbinder;
    /**
     * Set by hideCancel; when true, the cancel button and its divider are hidden.
     */
    private boolean cancelHidden = false;

    public HintDialog(@NonNull Context context) {
        super(context, R.style.hintDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint);
        unbinder = ButterKnife.bind(this);
        // With cancelable off, back and outside touches do not close the dialog, so only the
        // buttons do.
        setCancelable(false);
        bindButtons();

    }


    private void bindButtons() {
        // Button labels come from LanguageUtils, given a key and a fallback string resource.
        LanguageUtils.setLangText("cancel", R.string.cancel, cancel_tv);
        LanguageUtils.setLangText("confirm", R.string.confirm, OK_tv);
        hint_tv.setText(message);
        if (okListener != null) {
            OK_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    okListener.onClick(v);
                    dismiss();
                }
            });
        } else {
            OK_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
        }
        if (cancelListener != null) {
            cancel_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelListener.onClick(v);
                    dismiss();
                }
            });
        } else {
            cancel_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
        }
        // Hiding the divider as well keeps a lone confirm button from showing a stray separator.
        if (cancelHidden){
            cancel_tv.setVisibility(View.GONE);
            btn_line_iv.setVisibility(View.GONE);
        }
    }

    public HintDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public HintDialog setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public HintDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public HintDialog hideCancel(){
        cancelHidden=true;
        return this;
    }



    /**
     * Unbinds the views before cancelling. A second call reaches unbind with a cleared target and
     * throws IllegalStateException.
     */
    public void dismissDialog() {
        unbinder.unbind();
        cancel();
    }

}
