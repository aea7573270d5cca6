/*
 * Shows a loading indicator that the user cannot dismiss. The constructor applies the loadDialog
 * style and keeps the context. onCreate inflates dialog_loading, binds the image and text views,
 * and passes the loading drawable to ImageUtils for the image. cancelLoading closes it through
 * Dialog.cancel.
 */
package com.torritor.glorder.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.util.ImageUtils;

public class LoadingDialog extends Dialog {
    private Context context;
    private ImageView loadingImage;
    private TextView loadingText;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.loadDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);

        loadingImage = findViewById(R.id.loading_iv);
        loadingText = findViewById(R.id.loading_tv);
        // With cancelable off, neither the Back key nor a touch outside cancels the dialog, so the
        // code has to close it, usually through cancelLoading.
        setCancelable(false);

        ImageUtils.loadImageRes(context, R.drawable.loading, loadingImage);

    }

    public void cancelLoading() {
        this.cancel();
    }
}
