package com.torritor.glorder.product;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.torritor.glorder.AppTestBase;
import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.login.BrandSelectorActivity;
import com.torritor.glorder.activity.product.ProductInfoActivity2;
import com.torritor.glorder.activity.product.ProductListActivity;
import com.torritor.glorder.application.UserApplication;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.activity.login.GLOrderLoginActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The catalogue tests start as a user does: code GL2024, brand 11 (Aurora), then the product tab. */
@Config(shadows = DeviceToast.class)
public abstract class CatalogueTestBase extends AppTestBase {

    /** The host's part: each test is a new process (statics start over) whose task a device lists (NetManager reads it). */
    @Before
    public void freshProcess() throws Exception {
        UserApplication.appTag = "";
        toastsDone();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.torritor.glorder", HomeActivity.class.getName());
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    protected HomeActivity home() throws Exception {
        GLOrderLoginActivity login = Robolectric.buildActivity(GLOrderLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.shop_code_et)).setText("GL2024");
        click(login, R.id.tv_login_pwd);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        BrandSelectorActivity brands = next(login, BrandSelectorActivity.class);
        RecyclerView list = brands.findViewById(R.id.rv_brand_selector);
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.rl_item_brand_selector).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        HomeActivity home = next(brands, HomeActivity.class);
        waitUntil(() -> ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter() != null);
        return home;
    }

    /** A product list opened from the class grid at the given position (3 = Tops: AU-1001, AU-1002). */
    protected ProductListActivity list(int position) throws Exception {
        HomeActivity home = productTab();
        GridView grid = home.findViewById(R.id.class1_gridview);
        grid.performItemClick(grid.getChildAt(position), position, position);
        ProductListActivity list = next(home, ProductListActivity.class);
        waitUntil(() -> ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        return list;
    }

    /** The detail screen of the list's row, loaded. */
    protected ProductInfoActivity2 detail(ProductListActivity list, int row) throws Exception {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        shown(rows);
        rows.getChildAt(row).findViewById(R.id.product_layout).performClick();
        ProductInfoActivity2 detail = next(list, ProductInfoActivity2.class);
        waitUntil(() -> text(detail, R.id.tv_product_info_no).length() > 0);
        return detail;
    }

    /** The product numbers the list shows, top to bottom. */
    protected static List<String> shown(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView no = list.getChildAt(i).findViewById(R.id.product_name_tv);
            if (no != null) out.add(no.getText().toString());
        }
        return out;
    }

    /** ToastUtils drops a toast within 2 s of the last one; this stands for the user waiting that long. */
    protected static void toastsDone() throws Exception {
        Field last = ToastUtils.class.getDeclaredField("lastShowTime");
        last.setAccessible(true);
        last.setLong(null, 1);
    }

    /** A message as the app words it (synced language first, else the resource). */
    protected static String lang(String key, int res) {
        return LanguageUtils.getLangValueOrRes(key, res);
    }

    /** Every view with this id under root, laid out first, in drawing order. */
    protected static List<View> all(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** HomeActivity on the product tab, its class grid loaded. */
    protected HomeActivity productTab() throws Exception {
        HomeActivity home = home();
        click(home, R.id.product_tv);
        waitUntil(() -> ((GridView) home.findViewById(R.id.class1_gridview)).getCount() > 1);
        return home;
    }
}
