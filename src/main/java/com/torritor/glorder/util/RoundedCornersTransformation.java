/*
 * Glide transformation that paints the source through a BitmapShader onto a rounded rectangle in a
 * same-size ARGB_8888 bitmap, leaving the pixels outside the corners unpainted. The radius is
 * fixed in pixels when the instance is constructed.
 */
package com.torritor.glorder.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

  /**
   * The radius belongs to each instance, set by its constructor.
   */
  private float radius;

  /**
   * 圆角图片
   */
  public RoundedCornersTransformation(Context context) {
    this(context, 4);
  }

  /**
   * control corner radius
   *
   * @param context the context
   * @param dp corner radius in dp
   */
  public RoundedCornersTransformation(Context context, int dp) {
    // Uses the system display density, e.g. density 3.0 with the default 4 dp gives a 12 px
    // radius.
    radius = Resources.getSystem().getDisplayMetrics().density * dp;
  }

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
      int outWidth,
      int outHeight) {
    // The result keeps the source's width and height whatever output size was requested.
    return roundBitmap(pool, toTransform);
  }


  /**
   * 圆角图片
   */
  private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
    if (source == null) return null;

    Bitmap outBitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    if (outBitmap == null) {
      outBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    }

    Canvas canvas = new Canvas(outBitmap);
    Paint paint = new Paint();
    paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    paint.setAntiAlias(true);
    RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
    // Because canvas and source share dimensions, the shader maps source pixels one to one.
    canvas.drawRoundRect(rectF, radius, radius, paint);
    return outBitmap;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {

  }

}
