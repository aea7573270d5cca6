/*
 * Hosts the main screen's tab pager and the overlay picture viewer, and routes navigation into
 * them. Setup runs in two phases: initData wires the tab labels and registers for events, then
 * initView either builds the tabs at once or first renews the session through LoginFlow.autoLogin.
 * Until setupTabs runs the pager has no adapter, which is why onNewIntent and onResume check
 * getAdapter before touching tabs. Results from the language and scanner screens come back through
 * onActivityResult, and a PhotoInfo event on the main thread fills and shows the viewer; back
 * closes the viewer before it moves between tabs.
 */
package com.torritor.glorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.torritor.glorder.R;
import com.torritor.glorder.activity.product.ProductListActivity;
import com.torritor.glorder.adapter.OrderFragmentPagerAdapter;
import com.torritor.glorder.adapter.ZoomPagerAdapter;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.base.BaseFragment;
import com.torritor.glorder.entity.BaseEntity;
import com.torritor.glorder.entity.PhotoInfo;
import com.torritor.glorder.fragment.HomeFragment;
import com.torritor.glorder.fragment.InfoFragment;
import com.torritor.glorder.fragment.ShopCartFragment;
import com.torritor.glorder.fragment.UserInfoFragment;
import com.torritor.glorder.fragment.product.ProductClassFragment;
import com.torritor.glorder.listener.DotsPageListener;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.PermissionUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.view.CustomViewPager;
import com.torritor.glorder.view.HackyViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;

import zxing.activity.CaptureActivity;

/**
 * Main screen: the five tabs home (0), products (1), info (2), cart (3) and user (4) in a pager
 * that does not swipe, plus a full-screen picture viewer opened by a PhotoInfo event. The "page"
 * extra picks the tab; with page "0" a "type" extra also picks the home category.
 */
public class HomeActivity extends BaseActivity {
    /**
     * Set when an order or order message was read; the unread dot is reloaded on the next resume.
     */
    public static boolean needReloadUnread;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.right_frame_layout)
    FrameLayout right_frame_layout;
    @BindView(R.id.shop_cart_hint)
    TextView shop_cart_hint;
    /**
     * Scrolling is turned off in initData, so the page changes only through selectTab.
     */
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.home_tv)
    TextView mHomeTv;
    @BindView(R.id.product_tv)
    TextView mProductTv;
    @BindView(R.id.shop_cart_tv)
    TextView mShopCartTv;
    @BindView(R.id.tv_home_info)
    TextView tv_home_info;
    @BindView(R.id.info_tv)
    TextView mInfoTv;
    @BindView(R.id.tv_home_info_dot)
    TextView tv_home_info_dot;
    @BindView(R.id.tv_home_user_dot)
    TextView tv_home_user_dot;
    @BindView(R.id.viewpager_layout)
    RelativeLayout viewpager_layout;
    @BindView(R.id.pics_viewpager)
    HackyViewPager pics_viewpager;
    @BindView(R.id.rl_dots)
    RelativeLayout rl_dots;
    @BindView(R.id.dots_layout2)
    LinearLayout dots_layout2;
    @BindView(R.id.dot2)
    View dot2;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_bar)
    View view_bar;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    /**
     * Request codes told apart in onActivityResult; they only need to differ from each other.
     */
    private final int scanRequestCode = 1;
    private final int langRequestCode = 2;
    /**
     * Time of the last back press on the home tab that showed the exit hint; 0 means none yet, so
     * the first such press always shows the hint.
     */
    private long lastBackPressTime = 0;

    /**
     * Held in their own fields as well as in the list because the activity calls them directly:
     * category switch, order message dot and cart badge.
     */
    private HomeFragment homeFragment = new HomeFragment();
    private UserInfoFragment userInfoFragment = new UserInfoFragment();
    private ShopCartFragment shopCartFragment = new ShopCartFragment();
    // Same order as the tab labels in labels below.
    private List<BaseFragment> fragments = Arrays.asList(homeFragment, new ProductClassFragment(), new InfoFragment(), shopCartFragment, userInfoFragment);
    private List<TextView> labels;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setHeightToStatusBar(this, view_bar);
        // Position i here pairs with fragments position i; mInfoTv is the user tab's label (its
        // text key is "mine"), while tv_home_info labels the info tab.
        labels = Arrays.asList(mHomeTv, mProductTv, tv_home_info, mShopCartTv, mInfoTv);
        for (int i = 0; i < labels.size(); i++) {
            // Copied to a final local so each anonymous listener captures its own index rather
            // than the loop variable.
            final int index = i;
            labels.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        setTabLabels();
        viewpager.setCanScroll(false);
        // Registered here and unregistered in onDestroy, so PhotoInfo events posted by the tabs
        // reach showPictures for the activity's whole life; EventBus needs that method public.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // Without loaded data (a cold start from the splash screen) the session is renewed first,
        // the way JumpActivity does it; the tabs are set up only after that.
        if (getIntent().getBooleanExtra("isLoadData", false)) {
            setupTabs();
        } else {
            // The loading indicator stays up until the login reply arrives; both callbacks hide
            // it.
            showLoading();
            LoginFlow.autoLogin(context, true, new NetCallBack() {
                @Override
                public void onSuccess(String result) {
                    hideLoading();
                    // The tabs are built only after a successful renewal, so on this path they
                    // first appear with the new session.
                    setupTabs();
                }

                @Override
                public void onFail(Throwable ex) {
                    hideLoading();
                    // Refused while an update is pending: the update screen is all that shows.
                    if (!NetManager.isLoadData()) return;
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("login_failed_username_or_pwd_wrong", R.string.login_failed_username_or_pwd_wrong));
                    // The tabs are never built on this path; the activity's intent extras are
                    // handed to the login screen instead.
                    LoginFlow.openLoginWithBundle(context, getIntent().getExtras());
                }
            });
        }
    }

    private void setupTabs() {
        // All tabs stay alive, so the cart badge and the unread dot can be set at any time.
        viewpager.setOffscreenPageLimit(fragments.size() - 1);
        // Setting the adapter is what later code tests through getAdapter() != null to know the
        // tabs exist.
        viewpager.setAdapter(new OrderFragmentPagerAdapter(getSupportFragmentManager(), context, fragments));
        shopCartFragment.setBadgeView(shop_cart_hint);
        // showPage reads the current intent's extras, and the unread dots are fetched
        // independently of them.
        showPage();
        loadUnreadCount();
    }

    /**
     * Posted, so the home fragment has its views before the category is switched.
     */
    private void showPage() {
        // Whatever parseInt returns for a missing or odd extra, selectTab maps any index outside 0
        // to 4 to the home tab, so page "7" shows tab 0.
        selectTab(ParseUtils.parseInt(getIntent().getStringExtra("page")));
        final String type = getIntent().getStringExtra("type");
        // Compares the raw extra, so the category switch needs page to be exactly "0" and a type
        // that is not empty.
        if ("0".equals(getIntent().getStringExtra("page")) && !StringUtils.isEmpty(type)) {
            viewpager.post(new Runnable() {
                @Override
                public void run() {
                    homeFragment.switchCategory(type, true);
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent first makes showPage, getStyleId and the login fallback read the
        // new extras.
        setIntent(intent);
        // Before setupTabs has run (login still pending) the new extras are only stored; setupTabs
        // applies them when it calls showPage.
        if (viewpager.getAdapter() != null) {
            showPage();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared only once the tabs exist, so a flag set while login is pending waits
        // for a later resume instead of being lost.
        if (needReloadUnread && viewpager.getAdapter() != null) {
            needReloadUnread = false;
            loadUnreadCount();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData; without it the destroyed activity would stay
        // subscribed to PhotoInfo events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reply {"status":1,"data":count}; a count above 0 lights the user tab and order message dots.
     */
    private void loadUnreadCount() {
        NetManager.doGet(AppUrl.getOrderUnreadCount(), new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                // The anonymous TypeToken subclass keeps the generic type BaseEntity<Integer> at
                // runtime, so the parser can read data as an Integer.
                BaseEntity<Integer> unread = JsonParser.parserJson(result, new TypeToken<BaseEntity<Integer>>() {
                }.getType());
                if (unread != null && unread.getStatus() == 1) {
                    // A null count counts as none: data 3 shows both the user tab dot and the
                    // order message dot, data 0 clears both.
                    boolean hasUnread = unread.getData() != null && unread.getData() > 0;
                    ViewUtils.setVisible(tv_home_user_dot, hasUnread);
                    userInfoFragment.setOrderMessageDot(hasUnread);
                }
            }

            @Override
            public void onFail(Throwable ex) {
            }
        });
    }

    /**
     * Called again when the language screen returns OK, so the labels follow the newly chosen
     * language.
     */
    private void setTabLabels() {
        LanguageUtils.setLangText("home", R.string.home, mHomeTv);
        LanguageUtils.setLangText("product_category", R.string.product_category, mProductTv);
        LanguageUtils.setLangText("info", R.string.info, tv_home_info);
        LanguageUtils.setLangText("cart", R.string.cart, mShopCartTv);
        LanguageUtils.setLangText("mine", R.string.mine, mInfoTv);
    }

    /**
     * Empty unless the "style_id" extra names a style; "0" (keep the current brand) counts as
     * empty, so the tabs load the stored shop.
     */
    public String getStyleId() {
        String styleId = getIntent().getStringExtra("style_id");
        // For example style_id "12" returns "12", while a missing extra, "" and "0" all return "".
        return StringUtils.isEmpty(styleId) || "0".equals(styleId) ? "" : styleId;
    }

    public void selectTab(int index) {
        // An out-of-range index falls back to the home tab instead of throwing, so a bad page
        // extra still shows a screen.
        if (index < 0 || index >= fragments.size()) {
            index = 0;
        }
        // false switches without the scroll animation.
        viewpager.setCurrentItem(index, false);
        for (int i = 0; i < labels.size(); i++) {
            // Exactly one label is highlighted, the one whose index matches the page now shown.
            ViewUtils.setTextColorRes(labels.get(i), i == index ? R.color.text_high_light : R.color.text_normal);
        }
    }

    /**
     * Back from a tab returns to the home tab; on the home tab a second back within 2000 ms sends
     * the task to the background.
     */
    public void handleBackPress() {
        // From the cart tab, the first back shows home, the second shows the exit hint, and a
        // third within 2000 ms of the second moves the task back.
        if (viewpager.getCurrentItem() != 0) {
            selectTab(0);
        } else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("return_to_desktop", R.string.return_to_desktop));
            // Measured from this press: one 1500 ms later moves the task back, one 2500 ms later
            // shows the hint again.
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // moveTaskToBack(true) sends the task behind other apps without finishing this
            // activity.
            moveTaskToBack(true);
        }
    }

    @Override
    protected boolean interceptBack(boolean result) {
        // An open picture viewer takes the back press first, so back never changes tabs while a
        // picture is showing.
        if (viewpager_layout.getVisibility() == View.VISIBLE) {
            closePic();
        } else {
            handleBackPress();
        }
        return false;
    }

    /**
     * Detaching and attaching each tab rebuilds its views and loads its data again.
     */
    public void refreshFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseFragment fragment : fragments) {
            // Fragments not yet added are skipped, since only fragments already in the manager can
            // be detached and reattached.
            if (fragment.isAdded()) {
                transaction.detach(fragment).attach(fragment);
            }
        }
        // commitAllowingStateLoss does not throw if the state was already saved, as it can be when
        // onActivityResult runs before the activity resumes.
        transaction.commitAllowingStateLoss();
    }

    public void openLanguageSettings() {
        // The result arrives in onActivityResult under langRequestCode.
        startActivityForResult(new Intent(context, SetLangActivity.class), langRequestCode);
    }

    public void scanQrCode() {
        // The scanner opens only after camera permission is granted; a refusal just shows a toast.
        PermissionUtils.requestCameraPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(context, CaptureActivity.class);
                intent.putExtra("scanMode", 0x100);
                startActivityForResult(intent, scanRequestCode);
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast("No Permission");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled language or scan screen changes nothing, since both request codes need
        // RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == langRequestCode) {
            // Labels are refreshed first, then every added tab is rebuilt so its own texts change
            // too.
            setTabLabels();
            refreshFragments();
        } else if (requestCode == scanRequestCode && data != null && data.getExtras() != null) {
            ProductListActivity.queryProductByBarcode(this, data.getExtras().getString("barCode"));
        }
    }

    /**
     * Posted by HomeFragment (brand pictures) and InfoFragment (message pictures). Tapping a
     * picture or the back icon closes the viewer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPictures(PhotoInfo photoInfo) {
        List<String> photos = photoInfo.getPhotos();
        // An empty list leaves the viewer hidden and the previous adapter in place.
        if (photos.isEmpty()) {
            return;
        }
        ZoomPagerAdapter adapter = new ZoomPagerAdapter(context, photos);
        adapter.setOnItemClickListener(new ZoomPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                closePic();
            }
        });
        // Dropping old listeners first stops the dot listener from a previous event tracking this
        // new set of pictures.
        pics_viewpager.clearOnPageChangeListeners();
        pics_viewpager.setAdapter(adapter);
        // Built with the picture count and set up before it is attached, so the first page change
        // already has its dots.
        DotsPageListener dotsListener = new DotsPageListener(context, pics_viewpager, photos.size());
        dotsListener.setup(dots_layout2, dot2);
        pics_viewpager.addOnPageChangeListener(dotsListener);
        // Dots show only for two or more pictures.
        ViewUtils.setVisible(rl_dots, photos.size() > 1);
        if (viewpager_layout.getBackground() != null) {
            // mutate gives this view its own drawable state, so the alpha does not leak into other
            // views sharing the background; bgAlpha 0.5 gives (int) 127.5 = 127.
            viewpager_layout.getBackground().mutate().setAlpha((int) (255 * photoInfo.getBgAlpha()));
        }
        // The overlay is shown, then the pager jumps to picPos without animation.
        viewpager_layout.setVisibility(View.VISIBLE);
        pics_viewpager.setCurrentItem(photoInfo.getPicPos(), false);
    }

    @OnClick(R.id.iv_back)
    void closePic() {
        // Only hides the overlay; the adapter and pictures stay until the next showPictures
        // replaces them.
        viewpager_layout.setVisibility(View.GONE);
    }

    /**
     * Takes the clicks on the viewer's top bar so they do not reach the tabs underneath.
     */
    @OnClick(R.id.rl_top)
    void noUseClick() {
    }
}
