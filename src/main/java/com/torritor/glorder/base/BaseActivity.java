/*
 * Base for the app's activities. onCreate locks portrait and drops a duplicate launcher start; it
 * then inflates getLayoutId, binds views, calls initData before initView and pushes the activity
 * onto ActivityStack. Touches outside a focused EditText hide the keyboard, one lazily built
 * LoadingDialog backs showLoading and hideLoading, and getResources pins the font scale to the
 * default. Destroying the last stacked activity clears notifications and resets the forced-update
 * flag.
 */
package com.torritor.glorder.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.application.UserApplication;
import com.torritor.glorder.util.ActivityStack;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.view.LoadingDialog;

import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created on the first showLoading call and reused afterwards; it stays null until then, which
     * hideLoading tolerates.
     */
    private LoadingDialog loadingDialog;
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//横竖屏判断 在oncreat中设置
        // A non-root activity started by the launcher's MAIN intent means the task already exists,
        // so this copy finishes and returns before any layout, hooks or stack push run.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN))
            {
                finish();
                return;
            }
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        ViewUtils.setTransparentStatusBar(this);

        initData(savedInstanceState);
        initView();
        ActivityStack.getInstance().push(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView();

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 the platform rejects a fixed orientation for translucent or floating windows,
        // so the request is dropped there.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {

        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * Reads the window style attributes through the internal styleable array and calls
     * ActivityInfo.isTranslucentOrFloating by reflection; any failure is printed and yields false,
     * so orientation is then requested normally.
     */
    private boolean isTranslucent() {
        boolean result = false;
        try {
            TypedArray array = obtainStyledAttributes((int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null));
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            result = (Boolean) method.invoke(null, array);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                // Only a press that starts outside the focused EditText hides the keyboard;
                // isTouchOutside returns false for a null focus, so getWindowToken is never
                // reached on null.
                if (isTouchOutside(v, ev)) {
                    hideKeyboard(v.getWindowToken());
                }
            }
            return super.dispatchTouchEvent(ev);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
            return false;
        }
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancelLoading();
        }
    }

    /**
     * Bounds are window coordinates with strict comparisons, so an edge counts as outside: a field
     * at left 100 and width 200 spans 100 to 300, and a touch at x 300 is outside.
     */
    private boolean isTouchOutside(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public Resources getResources() {//还原字体大小
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-applies the default scale before the framework sees the new configuration.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The superclass handles the key first; the hook can only replace the boolean that is
            // returned.
            return interceptBack(super.onKeyDown(keyCode, event));
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return interceptMenu(super.onKeyDown(keyCode, event));
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    protected boolean interceptBack(boolean result) {
        return result;
    }

    protected boolean interceptMenu(boolean result) {
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        ActivityStack.getInstance().removeActivity(this);
        // An empty stack means this was the last tracked activity.
        if (ActivityStack.getInstance().getStack().isEmpty()) {
            UserApplication.getInstance().notificationManager.cancelAll();
            AppPrefs.setForciblyUpdate(false);
        }
    }
}
