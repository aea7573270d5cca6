package com.torritor.glorder.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;

/** The login-area tests: the app runs in a fresh process with its own task listed as running. */
abstract class LoginTestBase extends AppTestBase {

    @Before
    public void freshProcess() throws Exception {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), GLOrderLoginActivity.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        UserApplication.appTag = "";
        Field toast = ToastUtils.class.getDeclaredField("toast"); // a new process has shown no toast yet
        toast.setAccessible(true);
        toast.set(null, null);
    }

    /** Logs in with a shop code through the app's LoginFlow, as the login screen does. */
    static void logIn(String code) throws Exception {
        final boolean[] done = {false};
        LoginFlow.login(RuntimeEnvironment.getApplication(), code, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                done[0] = true;
            }

            @Override
            public void onFail(Throwable error) {
            }
        });
        waitUntil(() -> done[0]);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Lays a list out at a phone's size and returns its row at {@code index}. */
    static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    /** Text as read: the app's HTML formatting (StringUtils.formatHtmlText) keeps spaces as no-break spaces. */
    static String plain(CharSequence text) {
        return text.toString().replace('\u00a0', ' ');
    }

    /** The message of the dialog shown last. */
    static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hint_tv)).getText().toString();
    }

    /** The activity the app started last (from the activity or the application), or null. */
    static Intent started(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent != null ? intent : shadowOf(from.getApplication()).peekNextStartedActivity();
    }
}
