package com.torritor.glorder.login;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torritor.glorder.AppTestBase;
import com.torritor.glorder.R;
import com.torritor.glorder.activity.login.GLOrderLoginActivity;
import com.torritor.glorder.application.UserApplication;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ToastUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;

import zxing.activity.CaptureActivity;

/** The login-area tests: the app runs as in a fresh process, with its own task listed as running. */
abstract class LoginTestBase extends AppTestBase {

    /** Records whether a call came back with success. */
    static class Result implements NetCallBack {
        boolean ok;

        @Override
        public void onSuccess(String result) {
            ok = true;
        }

        @Override
        public void onFail(Throwable error) {
        }
    }

    @Before
    public void freshProcess() throws Exception {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), GLOrderLoginActivity.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        UserApplication.appTag = "";
        toastGone();
    }

    /** As after the 2 s ToastUtils waits between messages: its last toast (kept in a static) has gone. */
    static void toastGone() throws Exception {
        Field toast = ToastUtils.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    /** Logs in with a shop code through LoginFlow, as the login screen does. */
    static void logIn(String code) throws Exception {
        Result result = new Result();
        LoginFlow.login(RuntimeEnvironment.getApplication(), code, result);
        waitUntil(() -> result.ok);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps {@code button} with the camera allowed, types {@code code} into the scanner and hands its result back. */
    static void scan(Activity from, int button, String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(from, button);
        Intent request = shadowOf(from).getNextStartedActivity();
        Activity camera = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        form.getChildAt(1).performClick();
        shadowOf(from).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** Lays a list out at a phone's size and returns its row at {@code index}. */
    static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    /** Text as read: the app's StringUtils.formatHtmlText keeps spaces as no-break spaces. */
    static String plain(CharSequence text) {
        return text.toString().replace('\u00a0', ' ');
    }

    static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hint_tv)).getText().toString();
    }

    static void dialogOk() {
        ShadowDialog.getLatestDialog().findViewById(R.id.OK_tv).performClick();
    }

    /** The activity the app started last (from the activity or the application), or null. */
    static Intent started(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent != null ? intent : shadowOf(from.getApplication()).peekNextStartedActivity();
    }

    static String startedName(Activity from) {
        return started(from).getComponent().getClassName();
    }
}
