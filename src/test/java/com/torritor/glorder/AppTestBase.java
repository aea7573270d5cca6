/*
 * Base for the app's Robolectric tests. Before each test it starts a ShopServer from seeded JSON
 * on a free port, points both AppUrl debug bases at it and resets static state the app keeps.
 * After each test the server stops. Helpers drive the UI as a user would: typing, tapping, laying
 * lists out at phone size, and reading toasts and dialogs. waitUntil pumps the main looper so
 * replies delivered from OkHttp threads are processed. Higher-level helpers chain these into
 * login, brand choice and scan flows.
 */
package com.torritor.glorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.UpdateActivity;
import com.torritor.glorder.activity.UrlRequestActivity;
import com.torritor.glorder.activity.login.BrandSelectorActivity;
import com.torritor.glorder.activity.login.GLOrderLoginActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.application.UserApplication;
import com.torritor.glorder.entity.RequestData;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.util.ActivityStack;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import server.ShopServer;
import zxing.activity.CaptureActivity;

/**
 * The host's part of every test: the stand-in server runs in-process on 127.0.0.1 and the app's
 * debug bases point at it through AppUrl's own setters; the app itself starts from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Recreated by hostParts for every test and stopped by stopServer. It is static so the static
     * helpers can reach it.
     */
    protected static ShopServer server;
    /**
     * The server's api.php address on the loopback host, with the port it chose. Both AppUrl debug
     * bases are set to it.
     */
    protected static String base;

    /** Records whether a call came back with success. */
    public static class Result implements NetCallBack {
        /**
         * Set on whichever thread delivers the callback and polled through waitUntil. It is never
         * reset, so each call needs a new Result.
         */
        public boolean ok;

        @Override
        public void onSuccess(String result) {
            ok = true;
        }

        /**
         * Failure is not recorded: ok stays false, and a waitUntil on it fails after its 15 s
         * limit.
         */
        @Override
        public void onFail(Throwable error) {
        }
    }

    @BeforeClass
    public static void soLoaderInTestMode() {
        // Runs once per class before any activity starts, putting SoLoader in test mode for the
        // JVM.
        SoLoader.setInTestMode();
    }

    @After
    public void stopServer() {
        // Stops the server this test started. hostParts builds a new one for the next test.
        server.stop();
    }

    @Before
    public void hostParts() throws Exception {
        server = new ShopServer("stubs/server/data.json"); // each test starts from the seeded data
        // Port 0 lets the server pick a free port. start returns the port it bound, which goes
        // into base.
        base = "http://127.0.0.1:" + server.start(0) + "/api.php";
        AppUrl.setDebugUserUrl(base);
        AppUrl.setDebugAppUrl(base);
        UserApplication.appTag = ""; // each test is a new process; statics start over
        UpdateActivity.starting = false; // each test is a new process; statics start over
        toastGone(); // each test is a new process; statics start over
        // Reflection sets the field, because it is not accessible from here. true lets the test's
        // first debounced click be handled.
        setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true); // each test is a new process; statics start over
        ActivityStack.getInstance().getStack().clear(); // each test is a new process; statics start over
        UrlRequestActivity.foreground = 0; // each test is a new process; statics start over
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo(); // a device lists the app's task (NetManager's debug log reads it)
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), GLOrderLoginActivity.class);
        // The shadow ActivityManager reports exactly this one task to anything that lists running
        // tasks.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField finds fields declared on that class only, private ones included. The
        // null target works because the field is static.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** As after the 2 s ToastUtils waits between messages: its last toast (kept in a static) has gone. */
    protected static void toastGone() throws Exception {
        setStatic(ToastUtils.class, "toast", null);
    }

    /** Runs the main looper until the condition holds: replies arrive on OkHttp's threads. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Polls for up to 15 seconds. Each round idles the main looper so posted callbacks run,
        // then checks the condition. The 25 ms sleep gives the network threads time.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        // Reached only on timeout. fail throws AssertionError, ending the test.
        fail("condition not reached");
    }

    /** Waits until the app's debug request log holds {@code count} answered requests to {@code path}. */
    protected static void waitForReplies(String path, int count) throws Exception {
        // The LIKE pattern requires path followed by a slash, so path "shop" becomes %shop/%. The
        // count must match exactly, so one extra reply keeps the wait going until it times out.
        waitUntil(() -> LitePal.where("url like ? and response is not null", "%" + path + "/%").find(RequestData.class).size() == count);
    }

    /** The activity the app asked for last (through {@code from} or the application), or null. */
    protected static Intent started(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        // The activity's own queue is checked first, then the application's. peek leaves the
        // intent queued.
        return intent != null ? intent : shadowOf(from.getApplication()).peekNextStartedActivity();
    }

    /** Starts, as the host would, the activity that {@code from} asked for last. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = started(from);
        // A null intent also fails here, with "got null" in the message.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " but got " + intent);
        }
        // Removes the intent from whichever queue held it, so a later started() sees only newer
        // starts.
        if (shadowOf(from).getNextStartedActivity() == null) shadowOf(from.getApplication()).getNextStartedActivity(); // taken, as the host does
        // setup() takes the new activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static String latestToast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast reads {@code expected} (no-break spaces read as spaces). */
    protected static void waitForToast(String expected) throws Exception {
        waitUntil(() -> latestToast() != null && expected.equals(plain(latestToast())));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Text as read: the app's StringUtils.formatHtmlText keeps spaces as no-break spaces. */
    protected static String plain(CharSequence text) {
        return text.toString().replace('\u00a0', ' ');
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks as a user does: ButterKnife's debounce is released by the main looper. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Lays a list out at a phone's size so its rows exist as views. */
    protected static void layout(View view) {
        // Exact 1080 by 1920 specs, so a list builds row views only for what fits in that height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The shown views with this id under root, in layout order (rows of nested lists included). */
    protected static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        // isShown needs this view and all its ancestors visible and attached. Hidden branches are
        // still walked but add nothing.
        if (root.getId() == id && root.isShown()) found.add(root);
        // Depth-first, parent before children, which gives the order of the views in the layout
        // tree.
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), id));
        return found;
    }

    protected static List<View> all(Activity a, int id) {
        return all(a.getWindow().getDecorView(), id);
    }

    /** The texts of the {@code id} views in a list's rows, top to bottom, once it is laid out at a phone's size. */
    protected static List<String> rows(ViewGroup list, int id) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // Rows without a view of that id are skipped, so the list can be shorter than the
            // child count.
            if (text != null) texts.add(plain(text.getText()));
        }
        return texts;
    }

    /** How many rows a list shows once its whole window is laid out at a phone's size, 720x1280 px. */
    protected static int rowsInWindow(ViewGroup list) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // The child count covers only rows that were laid out, which for a recycling list means
        // those fitting the window.
        return list.getChildCount();
    }

    protected static String dialogMessage() {
        // Reads hint_tv in the latest dialog, so only dialogs with that view can be read this way.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hint_tv)).getText().toString();
    }

    /** Presses OK on the HintDialog showing and returns its message. */
    protected static String confirmDialog() {
        String message = dialogMessage();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.OK_tv));
        return message;
    }

    /** Logs in with a shop code through LoginFlow, as the login screen does. */
    protected static void logIn(String code) throws Exception {
        Result result = new Result();
        LoginFlow.login(RuntimeEnvironment.getApplication(), code, result);
        // Blocks until onSuccess runs. A failed login times out after 15 s.
        waitUntil(() -> result.ok);
    }

    /** Logs in with a shop code and stores the brand, as choosing it does. */
    protected static void logIn(String code, String brand) throws Exception {
        logIn(code);
        // The brand is stored directly, skipping BrandSelectorActivity.
        AppPrefs.setShopSysId(brand);
    }

    /** Home of brand 11 (Aurora), reached with code GL2024. */
    protected static HomeActivity openHome() throws Exception {
        return openHome("GL2024", 0, 3);
    }

    /** Logs in on the login screen with {@code code}, taps the brand in {@code row} of the {@code brandCount} listed, and returns the home screen it opens. */
    protected static HomeActivity openHome(String code, int row, final int brandCount) throws Exception {
        final GLOrderLoginActivity login = Robolectric.buildActivity(GLOrderLoginActivity.class).setup().get();
        type(login, R.id.shop_code_et, code);
        click(login, R.id.tv_login_pwd);
        // The login screen starts its next activity only after the server answers, so this waits
        // for that request.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return chooseBrand(login, row, brandCount);
    }

    /** Taps the brand in {@code row} of the {@code brandCount} on the brand list that {@code from} opened, and returns the home screen it opens. */
    protected static HomeActivity chooseBrand(Activity from, int row, final int brandCount) throws Exception {
        BrandSelectorActivity brands = next(from, BrandSelectorActivity.class);
        final RecyclerView list = brands.findViewById(R.id.rv_brand_selector);
        // brandCount must equal the number of brands the server lists for this code, otherwise the
        // wait times out.
        waitUntil(() -> list.getAdapter().getItemCount() == brandCount);
        layout(list);
        tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rl_item_brand_selector));
        // Advances the main looper clock by 600 ms, so work the tap scheduled for later runs
        // before HomeActivity is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        HomeActivity home = next(brands, HomeActivity.class);
        // The pager having an adapter is the point at which the home screen is treated as ready.
        waitUntil(() -> ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter() != null);
        return home;
    }

    /** Taps {@code button} with the camera allowed, types {@code code} into the CaptureActivity stand-in and hands its result back. */
    protected static void scan(Activity from, int button, String code) throws Exception {
        // Camera and storage permissions are granted up front, so the button goes straight to the
        // capture activity without asking.
        shadowOf(from.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(from, button);
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), asked.intent.getComponent().getClassName());
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, asked.intent).setup().get();
        // Relies on the first child of the content root holding an EditText at index 0 and the
        // confirming view at index 1.
        ViewGroup form = (ViewGroup) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        form.getChildAt(1).performClick();
        // Drops any other starts the click queued, so later started() calls do not see them.
        shadowOf(from).clearNextStartedActivities();
        // Clears the last toast, so any toast the scan result causes is the one read next.
        toastGone();
        // Hands the capture activity's result code and intent to from, as the system does when
        // that activity finishes.
        shadowOf(from).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }
}
