/*
 * Static helpers for Android views: visibility and resource setters, EditText focus, cursor and
 * soft keyboard handling, status bar styling, and sizing from the status bar, screen width or grid
 * contents. Several sizing helpers replace a view's LayoutParams with new MATCH_PARENT params,
 * dropping margins or rules set earlier. showDropDownPopup opens a NumberPickerPopup above or
 * below a TextView depending on the room above it.
 */
package com.torritor.glorder.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torritor.glorder.view.NumberPickerPopup;

public class ViewUtils {

  public static void setImageRes(ImageView view, @DrawableRes int res) {
    if (view != null) {
      view.setImageResource(res);
    }
  }

  public static void setBackgroundRes(View view, @DrawableRes int res) {
    Drawable drawable = ResourceUtils.getDrawable2(res);
    view.setBackgroundDrawable(drawable);
  }

  /**
   * GONE removes the view from layout, whereas the INVISIBLE used by setVisibleOrInvisible keeps
   * its space.
   */
  public static void setVisible(View view, boolean visible) {
    if (view != null) {
      if (visible) {
        view.setVisibility(View.VISIBLE);
      } else {
        view.setVisibility(View.GONE);
      }
    }
  }

  public static void setVisibleOrInvisible(View view, boolean visible) {
    if (visible) {
      if (view.getVisibility() != View.VISIBLE) {
        view.setVisibility(View.VISIBLE);
      }
    } else {
      if (view.getVisibility() != View.INVISIBLE) {
        view.setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * EditText 内容改变后 光标自动置于最后
   */
  public static void setTextWithCursorAtEnd(EditText editText, String text) {
    if (text == null) {
      return;
    }
    editText.setText(text);
    // Selecting at text.length() puts the cursor after the last character.
    editText.setSelection(text.length());
  }

  /**
   * 获取状态栏的高度
   */
  public static int getStatusBarHeight(@NonNull Context context) {
    // Stays -1 when getIdentifier returns 0 because the platform has no status_bar_height
    // dimension.
    int result = -1;
    int resourceId = context.getResources()
        .getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = context.getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  public static void setTextColorRes(TextView view, @ColorRes int res) {
    if (view != null) {
      view.setTextColor(ResourceUtils.getColor2(res));
    }
  }


  public static void showSoftInput2(@NonNull Context context, EditText editText) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
  }

  /**
   * 获取焦点
   */
  public static void requestEditFocus(EditText edit) {
    edit.setFocusable(true);
    edit.setFocusableInTouchMode(true);
    edit.requestFocus();
    edit.findFocus();
  }

  /**
   * 取消焦点
   */
  public static void clearEditFocus(EditText edit) {
    edit.clearFocus();//取消焦点
    // A field cleared here can take focus again after requestEditFocus, which re-enables both
    // focusable flags.
    edit.setFocusable(false);//失去焦点
  }

  public static void hideSoftInput(@NonNull Context context, EditText editText) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
  }

  /**
   * Treats row as items per row: totalRow is the item count divided by row and rounded up, e.g. 7
   * items with row 3 give 3 rows. Only the first totalRow items are measured, one standing for
   * each row, and h is added between rows, so 3 rows of 100 px with h 10 give 320 px.
   */
  public static void setGridViewHeight(GridView gridView, int row, int h) {
    //获取gridview对应的adapter
    ListAdapter adapter = gridView.getAdapter();
    if (adapter == null) {
      return;
    }
    int totalHeight = 0;
    int totalRow = 0;

    if (row != 0) {

      if ((adapter.getCount() % row) > 0) {
        totalRow = adapter.getCount() / row + 1;
      } else {
        totalRow = adapter.getCount() / row;

      }
    }
    for (int i = 0; i < totalRow; i++) {
      View listItem = adapter.getView(i, null, gridView);
      // Measure specs of 0 are UNSPECIFIED, so each item reports the height it wants.
      listItem.measure(0, 0);
      //获取每一item的高度并累加
      totalHeight += listItem.getMeasuredHeight();
    }
    ViewGroup.LayoutParams params = gridView.getLayoutParams();
    //设置高度
    //还有加每一行自己设置的高度
    params.height = totalHeight + (totalRow - 1) * h;
    gridView.setLayoutParams(params);
  }

  public static void setTransparentStatusBar(Activity activity) {
    // Below KITKAT nothing changes. KITKAT up to LOLLIPOP uses the translucent status flag, while
    // LOLLIPOP and later draw a transparent bar that content lays out beneath.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(Color.TRANSPARENT);
      } else {
        Window window = activity.getWindow();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(localLayoutParams);
      }
    }
  }

  public static void setHeightWithStatusBar(Context context, ViewGroup v, int height, boolean isCreate) {
    // Chooses the params type matching the current one; the height is DimensionUtil.dpToPx(height)
    // plus the status bar height in pixels.
    if (v.getLayoutParams() instanceof LinearLayout.LayoutParams) {
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
          RelativeLayout.LayoutParams.MATCH_PARENT);
      params.height = DimensionUtil.dpToPx(height) + getStatusBarHeight(context);
      v.setLayoutParams(params);
    } else {
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
          RelativeLayout.LayoutParams.MATCH_PARENT);
      params.height = DimensionUtil.dpToPx(height) + getStatusBarHeight(context);
      v.setLayoutParams(params);
    }
  }

  public static void setHeightToStatusBar(Context context, View v) {
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.MATCH_PARENT);
    // Always uses RelativeLayout params, whatever the parent is.
    params.height = getStatusBarHeight(context);
    v.setLayoutParams(params);
  }

  /**
   * 下拉小数输入框
   */
  public static void showDropDownPopup(Context activity, TextView v, NumberPickerPopup.FloatInputCallback callback) {
    NumberPickerPopup popup = new NumberPickerPopup(activity, v, 9999);

    int[] location = new int[2];
    v.getLocationInWindow(location);
    int statusBarHeight = getStatusBarHeight(activity);
    // location[1] is the view's top in window coordinates. If that, minus the status bar, exceeds
    // the keyboard height, the popup opens upward by that height plus 30 dp; otherwise it is
    // rebuilt and placed 12 dp above the anchor's bottom.
    if (location[1] - statusBarHeight - popup.getKeyboardHeight() > 0) {
      // An x offset of 52 dp minus the popup width puts the popup's right edge 52 dp right of the
      // view's left edge.
      popup.showAsDropDown(v, DimensionUtil.dpToPx(52.0F) - popup.getWidth(), -DimensionUtil.dpToPx(30.0F) - popup.getKeyboardHeight());
    } else {
      popup.rebuild(true);
      popup.showAsDropDown(v, DimensionUtil.dpToPx(52.0F) - popup.getWidth(), -DimensionUtil.dpToPx(12.0F));
    }
    popup.setValueListener(callback);
  }

  public static int getTextHeight(float textSize) {
    Paint paint = new Paint();
    paint.setTextSize(textSize);
    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
    // Line height from the top to the bottom font metric, rounded up, so a span of 18.3 px returns
    // 19.
    return (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);

  }

  public static void setWidthRatio(View v, double ratio) {
    // Width is the screen width times ratio, truncated, e.g. 1080 × 0.5 = 540 px; params of any
    // other type leave the view unchanged.
    int width = ScreenUtils.getScreenWidth();
    if (v.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
          RelativeLayout.LayoutParams.MATCH_PARENT);
      params.width = (int) (width * ratio);
      v.setLayoutParams(params);
    } else if (v.getLayoutParams() instanceof LinearLayout.LayoutParams) {
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
          RelativeLayout.LayoutParams.MATCH_PARENT);
      params.width = (int) (width * ratio);
      v.setLayoutParams(params);
    }
  }
}
