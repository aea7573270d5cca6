/*
 * Loads images into ImageViews through Glide, either directly with RequestOptions or through
 * GlideHelper, and most paths use the same default mipmap as placeholder and error image. It also
 * writes bitmaps out as JPEG files and broadcasts a media-scan request for each saved file.
 * saveImageFromUrl chains an asynchronous Glide bitmap download into saveBitmap and reports
 * success or failure with a localized toast. showProductPicture opens a dialog showing a larger
 * variant of a product image URL.
 */
package com.torritor.glorder.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.torritor.glorder.R;
import com.torritor.glorder.application.GlideHelper;
import com.torritor.glorder.image.ImageStore;
import com.torritor.glorder.view.PhotoDialog.DialogBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Plain fit-centre load; AUTOMATIC lets Glide choose the disk cache strategy for each source.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.image_default_info)
                .placeholder(R.mipmap.image_default_info)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Loads a resource id using the context-only RoundedCornersTransformation constructor, unlike
     * loadImageTransformed, which passes an explicit radius.
     */
    public static void loadImageRes(Context context, Integer res, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.image_default_info)
                .placeholder(R.mipmap.image_default_info)
                .transform(new RoundedCornersTransformation(context))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context)
                .load(res)
                .apply(options)
                .into(imageView);
    }

    /**
     * Both listener callbacks return false, so Glide still sets the loaded or error drawable
     * itself; the listener does not change the result.
     */
    public static void loadImageWithPlaceholder(Context context, String url, int placeholderRes, int errorRes, ImageView imageView) {
        GlideHelper.with(context)
                .loadString(url)
                .setPlaceholderResId(placeholderRes)
                .setErrorResId(errorRes)
                .addRequestListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                            DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                            Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Placeholder and error are set both in the options and on the helper; the rounded-corner
     * transform with the given radius comes only from the options.
     */
    public static void loadImageTransformed(Context context, String url, int radius, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.image_default_info)
                .placeholder(R.mipmap.image_default_info)
                .transform(new RoundedCornersTransformation(context, radius))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        GlideHelper.with(context)
                .loadString(url)
                .setPlaceholderResId(R.mipmap.image_default_info)
                .setErrorResId(R.mipmap.image_default_info)
                .applyOptions(options)
                .into(imageView);
    }

    /**
     * Returns what compress returns, so true means the JPEG was written; an IOException is printed
     * and gives false.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        File pictureFile;
        // Above Android Q, the target path comes from a Uri that ImageStore creates and resolves
        // to a file path; otherwise a default path is used, and its parent directories are created
        // first.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            Uri mImageUri = ImageStore.createDefaultImageUri(context);
            String mImagePath = ImageStore.getPathFromUri(context, mImageUri);
            pictureFile = new File(mImagePath);
        } else {
            String mImagePath = ImageStore.getDefaultImagePath();
            pictureFile = new File(mImagePath);
            // mkdirs makes the parent directories of the path the stream then opens as a file.
            if (!pictureFile.exists()) {
                pictureFile.getParentFile().mkdirs();
            }
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(pictureFile);
            // JPEG at quality 60 out of 100.
            boolean resultState = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            Uri uri = Uri.fromFile(pictureFile);
            // The scan broadcast goes out only after the stream is closed, so the file is complete
            // when it is announced.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return resultState;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns at once; the save and its toast happen later, in Glide's callback.
     */
    public static void saveImageFromUrl(final Context context, String imageUrl) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl) // 设置图片URL
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        //将获取到的bitmap对象转换为jpg格式的图片，并存储到相册
                        if (bitmap != null) {
                            boolean success = ImageUtils.saveBitmap(context, bitmap);
                            if (success) {
                                ToastUtils.showToast(LanguageUtils.getLangValue("saved_to_photos_sfy"));
                            } else {
                                ToastUtils.showToast(LanguageUtils.getLangValue("save_failed"));
                            }
                        }
                    }

                    // A failed download shows the same failure toast as a failed save.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ToastUtils.showToast(LanguageUtils.getLangValue("save_failed"));
                    }
                });

    }

    /**
     * Replaces every "small_" in the URL with "big_", so ".../small_a.jpg" becomes
     * ".../big_a.jpg"; the image view itself is bound as the close control, so tapping the picture
     * closes the dialog.
     */
    public static void showProductPicture(Context context, String url) {
        if (url.contains("small_")) {
            url = url.replace("small_", "big_");
        }
        new DialogBuilder(context)
                .setContentView(R.layout.dialog_product_pic)
                .loadImage(R.id.pv_product_pic, url)
                .bindCloseButton(R.id.pv_product_pic)
                .show();
    }
}
