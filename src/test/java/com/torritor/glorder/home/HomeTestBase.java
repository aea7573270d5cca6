package com.torritor.glorder.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torritor.glorder.AppTestBase;
import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.login.BrandSelectorActivity;
import com.torritor.glorder.activity.login.GLOrderLoginActivity;
import com.torritor.glorder.application.UserApplication;
import com.torritor.glorder.util.ToastUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Home-area tests start where a user does: code GL2024 on the login screen, then brand 11 (Aurora). */
abstract class HomeTestBase extends AppTestBase {

    /**
     * The host's part: each test is a new process (statics start over), and a device lists the
     * app's task as running (NetManager's debug log names its top activity).
     */
    @Before
    public void freshProcess() throws Exception {
        UserApplication.appTag = "";
        Field toast = ToastUtils.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), HomeActivity.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    static HomeActivity openHome() throws Exception {
        return openHome("GL2024", 0, 3);
    }

    /** Logs in with {@code code}, taps the brand in {@code row} of the {@code brandCount} listed, and returns the home screen it opens. */
    static HomeActivity openHome(String code, int row, final int brandCount) throws Exception {
        final GLOrderLoginActivity login = Robolectric.buildActivity(GLOrderLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.shop_code_et)).setText(code);
        click(login, R.id.tv_login_pwd);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        BrandSelectorActivity brands = next(login, BrandSelectorActivity.class);
        final RecyclerView list = brands.findViewById(R.id.rv_brand_selector);
        waitUntil(() -> list.getAdapter().getItemCount() == brandCount);
        layout(list);
        tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rl_item_brand_selector));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return next(brands, HomeActivity.class);
    }

    /** Clicks as a user does: ButterKnife's debounce is released by the main looper. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out at a phone's size so its rows exist as views. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The tab fragment of the given class. */
    static <T extends Fragment> T tab(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(Fragment fragment, int id) {
        return (V) fragment.getView().findViewById(id);
    }

    /** The texts a list shows in its rows' {@code textId} views. */
    static List<String> rows(RecyclerView list, int textId) {
        layout(list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) {
                shown.add(text.getText().toString().replace('\u00a0', ' '));
            }
        }
        return shown;
    }
}
