/*
 * Builds and controls a photo dialog through a chained builder. The constructor creates an
 * OutsideTouchDialog at once, records the screen size and sets the width to 80% of the screen, so
 * each later call changes the window that is already live. setContentView has to be called before
 * loadImage or bindCloseButton, because both look up their views inside the inflated contentView.
 * Touching outside the dialog, the bound close button and dismiss all end in the same dismiss
 * path.
 */
package com.torritor.glorder.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.torritor.glorder.R;
import com.torritor.glorder.util.ImageUtils;
import com.torritor.glorder.util.ViewUtils;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoDialog {

    /**
     * Each setter returns this, so calls can be chained before show(). The width and height
     * setters share one windowParams object and write all of it back each time.
     */
    public static class DialogBuilder {
        private Context context;
        private LayoutInflater inflater;
        private OutsideTouchDialog dialog;
        private WindowManager.LayoutParams windowParams;
        private DisplayMetrics metrics;

        private View contentView;
        private EditText inputField;

        private boolean dismissed = false;


        public DialogBuilder(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(this.context);

            initDialog();
        }

        private void initDialog() {
            dialog = new OutsideTouchDialog(context, R.style.hintDialog);
            // Holds the screen size in pixels. Both ratio setters multiply these values, and they
            // are read only here, once per builder.
            metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
            }
            Window window = dialog.getWindow();
            if (window != null) {
                windowParams = window.getAttributes();
                // The default width is 80% of the screen width, truncated: a 1080 px screen gives
                // 864 px. The height stays at the window's current value.
                windowParams.width = (int) (metrics.widthPixels * 0.8);
                window.setAttributes(windowParams);
            }
            // A touch outside the content goes through the builder's dismiss, so any pending
            // soft-input cleanup there runs as well.
            dialog.setOutsideTouchListener(new OutsideTouchDialog.OutsideTouchListener() {
                @Override
                public void onOutsideTouch() {
                    dismiss();
                }
            });
        }

        public DialogBuilder setContentView(int layoutRes) {
            // The layout is inflated with no parent and kept, so loadImage and bindCloseButton can
            // find their child views in it afterwards.
            contentView = inflater.inflate(layoutRes, null);
            dialog.setContentView(contentView);
            return this;
        }


        /**
         * The dialog is first made full-screen by setting both ratios to 1.0. The view with
         * imageRes must be a PhotoView. It is made visible, and the same image_default_info mipmap
         * is passed in both image slots of the load call.
         */
        public DialogBuilder loadImage(@IdRes int imageRes, String url) {
            setHeightRatio(1.0f);
            setWidthRatio(1.0f);

            PhotoView imageView = contentView.findViewById(imageRes);
            imageView.setVisibility(View.VISIBLE);
            ImageUtils.loadImageWithPlaceholder(context,
                    url,
                    R.mipmap.image_default_info,
                    R.mipmap.image_default_info,
                    imageView);
            return this;
        }


        /**
         * Clicking the view with the given id runs the builder's dismiss, which also covers the
         * keyboard.
         */
        public DialogBuilder bindCloseButton(@IdRes int dialogCloseButton) {
            contentView.findViewById(dialogCloseButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            return this;
        }

        /**
         * 设置宽度为屏幕的倍数
         */
        public DialogBuilder setWidthRatio(float ratio) {
            // The ratio multiplies the screen width: 0.5 on a 1080 px screen gives 540 px. The
            // shared params are written back to the window right away.
            windowParams.width = (int) (metrics.widthPixels * ratio);
            dialog.getWindow().setAttributes(windowParams);
            return this;
        }

        /**
         * 设置高度为屏幕的倍数
         */
        public DialogBuilder setHeightRatio(float ratio) {
            // The ratio multiplies the screen height: 1.0 on a 1920 px screen gives 1920 px, as
            // loadImage uses.
            windowParams.height = (int) (metrics.heightPixels * ratio);
            dialog.getWindow().setAttributes(windowParams);
            return this;
        }


        /**
         * When an input field is held, focus and the soft keyboard are requested 100 ms after
         * show(). The delay is posted on a Handler tied to the calling thread's looper.
         */
        public void show() {
            if (dialog != null) {
                dialog.show();
                if (inputField != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            inputField.setFocusable(true);
                            inputField.setFocusableInTouchMode(true);
                            inputField.requestFocus();
                            ViewUtils.showSoftInput2(context, inputField);
                        }
                    }, 100);
                }
            }
        }

        /**
         * The keyboard hide is posted for 100 ms later, while the dialog itself closes
         * immediately.
         */
        public void dismiss() {
            if (dialog != null) {
                if (inputField != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewUtils.hideSoftInput(context, inputField);
                        }
                    }, 100);
                }
                dialog.dismiss();
            }
        }
    }


}
