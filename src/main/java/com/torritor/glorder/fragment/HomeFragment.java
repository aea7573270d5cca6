/*
 * Runs the shop home screen: a top bar with the shop logo and title, a row of category tabs, a
 * product feed shown as either a vertical list or a two-column grid, and a recommend tab that
 * shows an auto-scrolling picture carousel instead. switchCategory resets paging and calls
 * loadProducts, which posts a paged request and appends each page to the shared products list,
 * handed to both adapters through refreshAdapters; switchTab then records lastType, bolds the tab
 * and picks which layout is visible. Paging state (page, lastPage, hasMore, noMoreShown) is shared
 * by both endless scroll listeners and the pull-to-refresh listener. Any response with status 999
 * runs LoginFlow.autoLogin and then repeats the same request. loadProducts resets both scroll
 * listeners, so initViews must have created them before the first load, and the EventBus
 * registration made there is undone in onDestroyView.
 */
package com.torritor.glorder.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.LogoShowActivity;
import com.torritor.glorder.activity.product.SearchActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseFragment;
import com.torritor.glorder.listener.EndlessScrollListener;
import com.torritor.glorder.entity.PhotoInfo;
import com.torritor.glorder.entity.login.logo.DetailImages;
import com.torritor.glorder.entity.login.logo.LogoInfo;
import com.torritor.glorder.entity.page.HomePage;
import com.torritor.glorder.entity.page.HomePageList;
import com.torritor.glorder.entity.page.HomePagePic;
import com.torritor.glorder.entity.product.Product;
import com.torritor.glorder.entity.product.ProductListItem;
import com.torritor.glorder.entity.product.ProductRefresh;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.adapter.HomePicsAdapter;
import com.torritor.glorder.recyclerview.adapter.ProductAdapter;
import com.torritor.glorder.recyclerview.adapter.ProductListAdapter;
import com.torritor.glorder.recyclerview.auto.AutoPollIndicator;
import com.torritor.glorder.recyclerview.auto.AutoPollRecyclerView;
import com.torritor.glorder.util.ImageUtils;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.view.RefreshLayout;
import com.chanven.lib.cptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    /**
     * Reports the list's scroll position into listPosition and asks for the next page near the
     * end; reset to position 0 when a first page loads and when a request fails.
     */
    private EndlessScrollListener listScrollListener;// 列表滑动监听
    private EndlessScrollListener gridScrollListener;// 网格滑动监听
    @BindView(R.id.rl_home_top)
    RelativeLayout top_layout;
    @BindView(R.id.v_status_bar)
    View top_view;
    @BindView(R.id.rfl_home)
    RefreshLayout refresh_layout;
    @BindView(R.id.rfl_home_pic)
    RefreshLayout refresh_layout_pic;
    @BindView(R.id.rv_home)
    RecyclerView recycler_view;
    @BindView(R.id.rv_home_pic)
    RecyclerView recycler_view_pic;
    @BindView(R.id.tv_home_title)
    TextView title_tv;
    @BindView(R.id.ll_home_shop_logo)
    LinearLayout shop_logo_ll;
    @BindView(R.id.iv_home_shop_logo)
    ImageView shop_logo_iv;

    @BindView(R.id.ablHome)
    AppBarLayout shop_logo_abl;
    /**
     * Category currently on screen, written only by switchTab and null until its first call; used
     * as the category for pull refresh and load more, and passed to both adapters in
     * refreshAdapters.
     */
    private String lastType;
    private ProductListAdapter listAdapter;
    private ProductAdapter gridAdapter;
    /**
     * Holds whichever header/footer wrapper was created last.
     */
    private com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF wrapperAdapter;
    /**
     * All pages loaded so far for the current category; refreshAdapters passes this same list to
     * both adapters.
     */
    private List<Product> products = new ArrayList<>();
    /**
     * Number of the last page requested, 0 meaning none yet. loadProducts pre-increments it before
     * sending, so from 0 the request asks for page 1, and failures and auto-login retries
     * decrement it again so the same page is asked for next time.
     */
    private int page = 0;
    /**
     * Becomes true once the server's total page count is at or below page; cleared by
     * switchCategory and by a pull refresh.
     */
    private boolean lastPage = false;
    /**
     * Lets onLoadMore fire at most one request at a time: false while a request is pending, set
     * back to true when a parsed response or a failure arrives.
     */
    private boolean hasMore = false;
    /**
     * Set with lastPage so the "no data" toast on scrolling past the last page shows only once per
     * load of a category.
     */
    private boolean noMoreShown = false;// 是否需要提示“没有更多”语句

    @BindView(R.id.tv_home_recommend)
    TextView mRecommendTv;
    @BindView(R.id.tv_home_ordered)
    TextView ordered_tv;
    @BindView(R.id.tv_home_new)
    TextView mNewTv;
    @BindView(R.id.tv_home_hot)
    TextView mHotTv;
    @BindView(R.id.tv_home_promotion)
    TextView mPromotionTv;
    @BindView(R.id.tv_home_collection)
    TextView mCollectionTv;
    @BindView(R.id.ll_home_recommend)
    LinearLayout ll_home_recommend;

    /**
     * Entries from the last recommend response, kept whole; the carousel itself works from
     * picEntries.
     */
    private List<HomePageList> recommendList;
    /**
     * Runs in step with the URL list given to showPics, so carousel index i belongs to
     * picEntries.get(i); an entry with three pictures appears three times.
     */
    private List<HomePageList> picEntries = new ArrayList<>();// 每张轮播图对应的推荐项
    /**
     * Records that the app bar was collapsed for the recommend tab, so leaving that tab expands
     * the bar only once.
     */
    private boolean recommendShown = false;// 推荐页是否显示过
    @BindView(R.id.apic_home_pics)
    AutoPollRecyclerView pics_recycler_view;
    @BindView(R.id.aind_home_pics)
    AutoPollIndicator pics_indicator;
    private HomePicsAdapter bannerAdapter;

    @BindView(R.id.rfl_home_pics)
    RefreshLayout rfl_home_pics;
    @BindView(R.id.rl_home_pics)
    RelativeLayout rl_home_pics;

    /**
     * Read from AppPrefs in initViews and written back on each toggle; visibility only follows it
     * once updateListLayout runs.
     */
    private boolean gridMode;// true为图片模式
    /**
     * Last positions reported by the list and grid scroll listeners; changeListType uses the
     * position of the layout being left to place the one being shown.
     */
    private int listPosition = 0;
    private int gridPosition = 0;
    @BindView(R.id.ibtn_home_list)
    ImageButton sort_btn;
    /**
     * Category whose product responses are accepted; a response whose category differs is dropped
     * in loadProducts. Set before each request and when the recommend tab is chosen.
     */
    private String requestType;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView; needed for refreshView to receive
        // ProductRefresh events.
        EventBus.getDefault().register(HomeFragment.this);
        // Both bar views are sized through ViewUtils to allow for the status bar.
        ViewUtils.setHeightWithStatusBar(getActivity(), top_layout, 43, true);
        ViewUtils.setHeightToStatusBar(getActivity(), top_view);
        // Creates the carousel, list and grid recyclers, their adapters and the two scroll
        // listeners that loadProducts depends on.
        initPicsRecycler();
        initListRecycler();
        initGridRecycler();
        // A pull reloads the shown category from its first page, in either layout.
        RefreshLayout.OnRefreshListener refreshListener = new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // Page 0 makes loadProducts show loading and reset both listeners, and the page-1
                // response clears the old items, so they stay on screen until new data arrives.
                page = 0;
                lastPage = false;
                loadProducts(lastType, true);
            }
        };
        refresh_layout.setRefreshListener(refreshListener);
        // The same listener serves both layouts, so a pull in either mode reloads the one shared
        // products list.
        refresh_layout_pic.setRefreshListener(refreshListener);
        ll_home_recommend.setVisibility(View.GONE);
        // Only stored here; the layout switch happens when switchTab later calls updateListLayout.
        gridMode = AppPrefs.isImageType();
    }

    @Override
    protected void initData() {
        // Each tab label is set through LanguageUtils from a language key with a string resource
        // as fallback.
        LanguageUtils.setLangUpperText("ordered", R.string.ordered, ordered_tv);
        LanguageUtils.setLangUpperText("new_in", R.string.new_in, mNewTv);
        LanguageUtils.setLangUpperText("hot_sale", R.string.hot_sale, mHotTv);
        LanguageUtils.setLangUpperText("promotion", R.string.promotion, mPromotionTv);
        LanguageUtils.setLangUpperText("collect", R.string.collect, mCollectionTv);
        // Rebinds the visible items of both adapters once the labels have been set.
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData() {
        // The first load opens the "hot" category and passes false, so an empty result shows no
        // toast.
        loadShopLogo();
        switchCategory("hot", false);
    }

    /**
     * 切换分类
     */
    public void switchCategory(String category, boolean showToastWhenEmpty) {
        // Set before the request so a late response for the previously selected category fails the
        // check in loadProducts and is dropped.
        requestType = category;

        // The carousel belongs only to the recommend tab, so any category switch stops its
        // polling.
        stopPicsAutoPoll();
        page = 0;
        lastPage = false;
        // Clearing the list and pushing it to the adapters empties the screen right away instead
        // of leaving the old category's items while the new page loads.
        products.clear();
        refreshAdapters(products);
        // switchTab runs after, so the refreshAdapters call above still passes the previous
        // lastType; the refreshAdapters calls made while handling the response read lastType at
        // that point.
        loadProducts(category, showToastWhenEmpty);
        switchTab(category);
    }

    /**
     * 切换布局
     */
    private void updateListLayout(boolean resetView) {
        // switchTab passes true so a new category starts at the top; the list/grid toggle passes
        // false and scrolls to a saved position itself.
        if(resetView){
            recycler_view_pic.scrollToPosition(0);
            recycler_view.scrollToPosition(0);
        }

        // Grid mode shows the grid layout and hides the list; the sort button shows the icon of
        // the other mode.
        if (gridMode) {
            ViewUtils.setImageRes(sort_btn, R.mipmap.ic_sort_text);
            refresh_layout_pic.setVisibility(View.VISIBLE);
            recycler_view_pic.setVisibility(View.VISIBLE);
            refresh_layout.setVisibility(View.GONE);
            recycler_view.setVisibility(View.GONE);
            if (gridAdapter != null) {
                // The hidden adapter receives the visible adapter's products, so both hold the
                // same data when the user toggles.
                listAdapter.setProducts(gridAdapter.getProducts());
            }
        } else {
            ViewUtils.setImageRes(sort_btn, R.mipmap.ic_sort_img);
            refresh_layout_pic.setVisibility(View.GONE);
            recycler_view_pic.setVisibility(View.GONE);
            refresh_layout.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.VISIBLE);
            if (listAdapter != null) {
                gridAdapter.setProducts(listAdapter.getProducts());
            }
        }
    }

    /**
     * 初始化轮播图
     */
    private void initPicsRecycler() {
        // A horizontal list with a PagerSnapHelper attached, so a swipe settles on exactly one
        // picture.
        pics_recycler_view.setLayoutManager(LayoutManagerFactory.createHorizontalLayoutManager(activity));
        pics_recycler_view.setHasFixedSize(true);
        bannerAdapter = new HomePicsAdapter(activity);
        pics_recycler_view.setAdapter(bannerAdapter);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(pics_recycler_view);
        final LinearLayoutManager layoutManager = (LinearLayoutManager) pics_recycler_view.getLayoutManager();
        pics_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 滑动状态变化时更新指示器位置
             * @param recyclerView 当前所滑动的recyclerview对象
             * @param newState 滑动后新的状态
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The empty check avoids a modulo by zero when the carousel has no pictures.
                if (layoutManager != null && pics_indicator != null && bannerAdapter != null && !bannerAdapter.getPics().isEmpty()) {
                    // The first visible adapter position is reduced modulo the picture count; with
                    // 3 pictures, position 7 puts the indicator at 1.
                    int current = layoutManager.findFirstVisibleItemPosition() % bannerAdapter.getPics().size();
                    pics_indicator.setPosition(current);
                }
            }
        });
        bannerAdapter.setClickListener(new HomePicsAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(View view, int position) {
                // The position is the picture's index, mapped to the recommend entry that owns
                // that picture.
                if (position < picEntries.size()) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    // Opens SearchActivity with the owning entry's recommend product ids under the
                    // "productIds" extra.
                    intent.putExtra("productIds", picEntries.get(position).getRecommend_product_id());
                    startActivity(intent);
                    Log.d("AutoPollRecyclerView", "itemClick: " + position);
                }
            }
        });
    }

    /**
     * 显示轮播图
     */
    private void showPics(List<String> urls) {
        // Resets the carousel to its first picture whenever a new set of URLs arrives.
        bannerAdapter.setPics(urls);
        pics_recycler_view.scrollToPosition(0);
        // One picture needs neither indicator nor polling. For more, the indicator gets one dot
        // per URL starting at 0, and startPicsAutoPoll starts polling only while the recommend tab
        // is current. The caller passes only non-empty lists.
        if (urls.size() == 1) {
            pics_indicator.setVisibility(View.GONE);
            stopPicsAutoPoll();
        } else {
            pics_indicator.setVisibility(View.VISIBLE);
            pics_indicator.setNumber(urls.size());
            pics_indicator.setPosition(0);
            startPicsAutoPoll();
        }
    }

    /**
     * 初始化列表布局
     */
    private void initListRecycler() {
        // Vertical list whose adapter is wrapped in the cptr header/footer adapter used by the
        // refresh layout.
        recycler_view.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        listAdapter = new ProductListAdapter(activity);
        wrapperAdapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(listAdapter);
        recycler_view.setAdapter(wrapperAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(recycler_view.getItemAnimator())).setSupportsChangeAnimations(false);
        listScrollListener = new EndlessScrollListener((LinearLayoutManager) recycler_view.getLayoutManager()) {
            @Override
            public void onPositionChanged(int position) {
                listPosition = position;
            }

            @Override
            public void onLoadMore() {
                // Requests the next page only when the server has pages left and no request is
                // pending. hasMore is cleared here as well, because loadProducts returns early
                // without clearing it when the shop id check fails, and repeated end-of-list
                // callbacks would then fire again.
                if (!lastPage && hasMore) {
                    loadProducts(lastType, true);
                    hasMore = false;
                } else if (lastPage && noMoreShown && page > 1) {
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                    noMoreShown = false;
                }
            }
        };
        recycler_view.addOnScrollListener(listScrollListener);
    }

    /**
     * 初始化图片布局
     */
    private void initGridRecycler() {
        // Two-column grid; GridLayoutManager extends LinearLayoutManager, so the cast for the
        // scroll listener below holds.
        recycler_view_pic.setLayoutManager(LayoutManagerFactory.createGridLayoutManager(activity, 2));
        gridAdapter = new ProductAdapter(activity);
        // After initViews, wrapperAdapter refers to the grid wrapper, because this call replaces
        // the one created for the list.
        wrapperAdapter = new com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF(gridAdapter);
        recycler_view_pic.setAdapter(wrapperAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(recycler_view_pic.getItemAnimator())).setSupportsChangeAnimations(false);
        gridScrollListener = new EndlessScrollListener((LinearLayoutManager) recycler_view_pic.getLayoutManager()) {
            @Override
            public void onPositionChanged(int position) {
                gridPosition = position;
            }

            @Override
            public void onLoadMore() {
                // Same paging and "no data" rules as the list listener, sharing the same page,
                // lastPage, hasMore and noMoreShown fields.
                if (!lastPage && hasMore) {
                    loadProducts(lastType, true);
                    hasMore = false;
                } else if (lastPage && noMoreShown && page > 1) {
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                    noMoreShown = false;
                }
            }
        };
        recycler_view_pic.addOnScrollListener(gridScrollListener);
    }

    /**
     * 更新布局中的数据源
     */
    private void refreshAdapters(List<Product> products) {
        // Each adapter receives the current lastType (as filter or mode) before the products it
        // will show.
        if (gridAdapter != null) {
            gridAdapter.setFilter(lastType);
            gridAdapter.setProducts(products);
        }
        if (listAdapter != null) {
            listAdapter.setMode(lastType);
            listAdapter.setProducts(products);
        }
    }

    /**
     * 获取分类商品列表
     */
    private synchronized void loadProducts(final String category, final boolean showToastWhenEmpty) {
        // In a HomeActivity, the load is skipped when no shop id is stored or when the activity's
        // non-empty style id differs from it; nothing changes then, and page is not incremented.
        if (getActivity() instanceof HomeActivity) {
            String styleId = ((HomeActivity) getActivity()).getStyleId();
            if (StringUtils.isEmpty(AppPrefs.getShopSysId()) || (!StringUtils.isEmpty(styleId) && !AppPrefs.getShopSysId().equals(styleId))) {
                return;
            }
        }
        // The title is refreshed from the stored shop name on every load.
        title_tv.setText(AppPrefs.getShopSysName());
        hasMore = false;
        // A first page shows loading and puts both scroll listeners back at position 0 so
        // load-more detection restarts.
        if (page == 0) {
            showLoading();
            listScrollListener.reset(0, false);
            gridScrollListener.reset(0, false);
        }
        String url = AppUrl.getHomeRecommendUrl();
        Map map = new HashMap<>();
        map.put("type", category);
        // Pages of 20 items; nextPage is pre-incremented, so page 0 becomes 1 and "1" is sent.
        map.put("listRows", "20");
        map.put("nextPage", "" + (++page));
        NetManager.doPost(url, map, new NetCallBack() {
            @Override
            public void onSuccess(String msg) {
                // Refresh indicators are finished on every success, including responses dropped by
                // the category check below.
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                }
                if (refresh_layout_pic != null) {
                    refresh_layout_pic.finishRefresh();
                }
                // A response for a category the user has already left changes neither the list nor
                // the loading state; the newer request's own response does that.
                if (category.equals(requestType)) {
                    ProductListItem productListItem = JsonParser.parserJson(msg, ProductListItem.class);
                    if (productListItem != null) {
                        // 999 triggers auto-login, then page is decremented and the same call
                        // repeats. With page 1 sent, page drops to 0, the retry sends 1 again and,
                        // since page is 0, shows loading and resets the listeners once more.
                        if (productListItem.getStatus() == 999) {
                            LoginFlow.autoLogin(activity, false, new NetCallBack() {
                                @Override
                                public void onSuccess(String msg) {
                                    page--;
                                    loadProducts(category, showToastWhenEmpty);
                                }

                                @Override
                                public void onFail(Throwable ex) {
                                    hideLoading();
                                }
                            });
                        } else {
                            // Page 1 means a fresh load (a category switch or a pull refresh), so
                            // the accumulated items are cleared before this page is added.
                            if (page == 1) {
                                products.clear();
                                refreshAdapters(products);
                            }
                            if (productListItem.getRs() != null && productListItem.getRs().getList() != null) {
                                products.addAll(productListItem.getRs().getList());
                                refreshAdapters(products);
                            }
                            // Set after a parsed non-999 response, even an empty one, so the
                            // listeners can request again.
                            hasMore = true;
                            // totalPages arrives as a string and is parsed. With "2" and page 2
                            // this is the last page; without page info lastPage stays false and
                            // load more keeps trying.
                            if (productListItem.getPageInfo() != null && ParseUtils.parseInt(productListItem.getPageInfo().getTotalPages()) <= page) {
                                lastPage = true;
                                noMoreShown = true;
                                // Load-more is turned off on both refresh layouts once the last
                                // page is reached.
                                if (gridAdapter != null) {
                                    refresh_layout_pic.setLoadMoreEnable(false);
                                }
                                if (listAdapter != null) {
                                    refresh_layout.setLoadMoreEnable(false);
                                }
                            }
                            // The empty toast depends on the whole accumulated list, not just this
                            // page, and only fires when the caller asked for it.
                            if (products.isEmpty() && showToastWhenEmpty) {
                                ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                            }
                            hideLoading();
                        }
                    } else {
                        // A response that does not parse hides loading and shows an empty list in
                        // both adapters.
                        hideLoading();
                        refreshAdapters(new ArrayList<Product>());
                        if (showToastWhenEmpty) {
                            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                        }
                    }
                }
            }

            @Override
            public void onFail(Throwable ex) {
                // A failure puts page back so the next attempt asks for the same page: if page 3
                // fails, page goes from 3 to 2 and the next scroll to the end requests 3 again.
                // hasMore is set so that scroll can trigger it.
                hideLoading();
                page--;
                hasMore = true;
                listScrollListener.reset(0, false);
                gridScrollListener.reset(0, false);
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                }
                if (refresh_layout_pic != null) {
                    refresh_layout_pic.finishRefresh();
                }
            }
        });
    }

    /**
     * 设置图片轮播背景，适用于推荐页
     */
    private void loadRecommendPics() {
        // The carousel is emptied before the request, so if no pictures come back it stays empty.
        bannerAdapter.setPics(new ArrayList<String>());
        showLoading();
        String url = AppUrl.getHomePageRecommendUrl();
        Map map = new HashMap<>();
        NetManager.doPost(url, map, new NetCallBack() {
            @Override
            public void onSuccess(String msg) {
                HomePage homePage = JsonParser.parserJson(msg, HomePage.class);
                if (homePage != null) {
                    // 999 runs auto-login and then repeats the whole recommend load, including the
                    // reset above.
                    if (homePage.getStatus() == 999) {
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String msg) {
                                loadRecommendPics();
                            }

                            @Override
                            public void onFail(Throwable ex) {
                                hideLoading();
                            }
                        });
                    } else {
                        if (homePage.getRs() != null && homePage.getRs().getList() != null) {
                            recommendList = homePage.getRs().getList();
                            List<String> pics = new ArrayList<>();
                            // Pictures and picEntries are built together. Entry A with two
                            // pictures and B with one give URLs [A1, A2, B1] and entries [A, A,
                            // B], so tapping index 2 opens B's products. Each URL is the entry's
                            // pics_path joined to the picture's file_url.
                            picEntries = new ArrayList<>();
                            for (HomePageList item : recommendList) {
                                if (item.getPic() != null && !item.getPic().isEmpty()) {
                                    for (HomePagePic pic : item.getPic()) {
                                        pics.add(item.getPics_path() + pic.getFile_url());
                                        picEntries.add(item);
                                    }
                                }
                            }
                            if (!pics.isEmpty()) {
                                showPics(pics);
                            }
                        } else {
                            // With no list in the response, polling is stopped and the carousel
                            // stays empty.
                            pics_recycler_view.stopPolling();
                        }
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFail(Throwable ex) {
                // On failure loading is hidden and both refresh indicators are finished.
                hideLoading();
                if (gridAdapter != null) {
                    refresh_layout_pic.finishRefresh();
                }
                if (listAdapter != null) {
                    refresh_layout.finishRefresh();
                }
            }
        });
    }

    /**
     * 加载店铺logo
     */
    public void loadShopLogo() {
        // The logo URL is the picture base URL plus the stored logo path; the default shop image
        // serves as both placeholder and error image.
        ImageUtils.loadImageWithPlaceholder(activity, AppUrl.getPicUrl() + AppPrefs.getShopLogoPath(),
                R.mipmap.shop_default_bg, R.mipmap.shop_default_bg, shop_logo_iv);
    }

    /**
     * logo点击事件
     */
    @OnClick(R.id.ll_home_shop_logo)
    void logoClick() {
        // Runs only when a shop id is stored; the response decides what the logo shows.
        if (!StringUtils.isEmpty(AppPrefs.getShopSysId())) {
            NetManager.doGet(AppUrl.getStyleLogoUrl(), new NetCallBack() {
                @Override
                public void onSuccess(String msg) {
                    LogoInfo info = JsonParser.parserJson(msg, LogoInfo.class);
                    if (info != null) {
                        // 999 runs auto-login and then repeats the click handling.
                        if (info.getStatus() == 999) {
                            LoginFlow.autoLogin(activity, false, new NetCallBack() {
                                @Override
                                public void onSuccess(String msg) {
                                    logoClick();
                                }

                                @Override
                                public void onFail(Throwable ex) {
                                    hideLoading();
                                }
                            });
                        } else {
                            // Only status 1 with a result body acts; show type "1" opens a web
                            // page, "2" images and "3" text, and any other value does nothing.
                            if (info.getStatus() == 1) {
                                if (info.getRs() != null) {
                                    String showType = info.getRs().getApp_home_show_type();
                                    String content = info.getRs().getApp_home_content();
                                    if (showType.equals("1")) { // 网址
                                        if (!StringUtils.isEmpty(content)) {
                                            if (!content.contains("http://") && !content.contains("https://")) {
                                                content = "http://" + content;
                                            }
                                            Intent intent = new Intent(getActivity(), LogoShowActivity.class);
                                            intent.putExtra("logo_web_url", content);
                                            intent.putExtra("type", "web");
                                            activity.startActivity(intent);
                                        }
                                    } else if (showType.equals("2")) { // 图片
                                        // Each image URL is the picture base URL, the result's
                                        // pics_path and the image's file_url; the list is sent as
                                        // a PhotoInfo event on EventBus for a subscriber to
                                        // display.
                                        List<DetailImages> images = info.getRs().getPics().getDetail_images();
                                        if (images.size() > 0) {
                                            List<String> list = new ArrayList<>();
                                            for (int i = 0; i < images.size(); i++) {
                                                list.add(AppUrl.getPicUrl() +
                                                        info.getRs().getPics_path() +
                                                        images.get(i).getFile_url());
                                            }
                                            PhotoInfo photoInfo = new PhotoInfo(list, true, false, true, 0);
                                            EventBus.getDefault().post(photoInfo);
                                        }
                                    } else if (showType.equals("3")) { // 文字
                                        if (!StringUtils.isEmpty(content)) {
                                            Intent intent = new Intent(getActivity(), LogoShowActivity.class);
                                            // The text goes through StringUtils.formatHtmlText
                                            // before LogoShowActivity shows it.
                                            intent.putExtra("logo_content", StringUtils.formatHtmlText(content));
                                            intent.putExtra("type", "text");
                                            activity.startActivity(intent);
                                        }
                                    }
                                }
                            }
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                    }
                }

                @Override
                public void onFail(Throwable ex) {
                    hideLoading();
                }
            });
        }
    }

    /**
     * 后退按钮
     */
    @OnClick(R.id.ll_home_back)
    void back() {
        // The back control opens the login flow through LoginFlow.
        LoginFlow.openLogin(activity);
    }

    /**
     * 点击标题收起顶部栏
     */
    @OnClick(R.id.tv_home_title)
    void title() {
        // Tapping the title collapses the app bar and scrolls both layouts to the top.
        setAppBarCollapsed(true, true);
    }

    /**
     * 扫描二维码
     */
    @OnClick(R.id.ll_home_scan)
    void scan() {
        // Scanning is handed to the host activity, and only when that is a HomeActivity.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).scanQrCode();
        }
    }

    /**
     * 搜索
     */
    @OnClick(R.id.ll_home_search)
    void search() {
        // Search is opened through LoginFlow.startActivity.
        LoginFlow.startActivity(activity, SearchActivity.class);
    }

    /**
     * 首页列表点击事件
     */
    @OnClick({R.id.ll_home_new_type,
            R.id.ll_home_recommend_type,
            R.id.ll_home_hot_type,
            R.id.ll_home_ordered_type,
            R.id.ll_home_promotion_type,
            R.id.ll_home_collection_type})
    void listClick(LinearLayout linearLayout) {
        switch (linearLayout.getId()) {
            // Recommend does not go through switchCategory, so the products and paging stay as
            // they were; it reloads the carousel each time, and setting requestType makes any
            // pending product response get dropped.
            case R.id.ll_home_recommend_type:
                loadRecommendPics();
                requestType = "recommend";
                switchTab("recommend");
                break;
            case R.id.ll_home_ordered_type:
                // Tapping the tab already selected does nothing; the other tabs behave the same
                // way for their own category.
                if ("ordered".equals(requestType)) return;
                switchCategory("ordered", true);
                break;
            case R.id.ll_home_new_type:
                if ("new".equals(requestType)) return;
                switchCategory("new", true);
                break;
            case R.id.ll_home_hot_type:
                if ("hot".equals(requestType)) return;
                switchCategory("hot", true);
                break;
            case R.id.ll_home_promotion_type:
                if ("promotion".equals(requestType)) return;
                switchCategory("promotion", true);
                break;
            case R.id.ll_home_collection_type:
                if ("collect".equals(requestType)) return;
                switchCategory("collect", true);
                break;
            default:
                break;
        }
    }

    /**
     * 切换列表/图片模式
     */
    @OnClick(R.id.ibtn_home_list)
    public void changeListType() {
        // The toggle is ignored on the recommend tab, where neither product layout is shown.
        if (!lastType.equals("recommend")) {
            gridMode = !gridMode;
            AppPrefs.setImageType(gridMode);
            updateListLayout(false);
            if (gridMode) {
                // The layout being shown takes the position of the one being left: going to the
                // grid scrolls it to listPosition, and going back to the list scrolls it to
                // gridPosition.
                recycler_view_pic.scrollToPosition(listPosition);
            } else {
                if(listAdapter == null){
                    initListRecycler();
                }
                recycler_view.scrollToPosition(gridPosition);
            }
        }
    }

    /**
     * 切换tab文本显示
     */
    private void switchTab(String type) {
        // lastType is set here for every tab, recommend included.
        lastType = type;
        // Recommend collapses the app bar without scrolling, hides both product layouts and shows
        // the carousel container; polling starts later from showPics.
        if (type.equals("recommend")) {
            recommendShown = true;
            setAppBarCollapsed(true, false);
            refresh_layout.setVisibility(View.GONE);
            refresh_layout_pic.setVisibility(View.GONE);
            rfl_home_pics.setVisibility(View.VISIBLE);
        } else {
            // Leaving recommend expands the bar once, then updateListLayout shows the layout for
            // gridMode and scrolls both layouts to the top.
            if (recommendShown) {
                recommendShown = false;
                setAppBarCollapsed(false, false);
            }
            updateListLayout(true);
            rfl_home_pics.setVisibility(View.GONE);
        }

        // The selected tab's label is bold and the others normal; an unknown type leaves the
        // typefaces unchanged.
        switch (type) {
            case "ordered":
                mRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ordered_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mNewTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mHotTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mPromotionTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mCollectionTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case "new":
                mRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ordered_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mNewTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mHotTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mPromotionTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mCollectionTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case "hot":
                mRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ordered_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mNewTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mHotTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mPromotionTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mCollectionTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case "promotion":
                mRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ordered_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mNewTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mHotTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mPromotionTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mCollectionTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case "collect":
                mRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ordered_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mNewTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mHotTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mPromotionTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mCollectionTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case "recommend":
                mRecommendTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ordered_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mNewTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mHotTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mPromotionTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mCollectionTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            default:
                break;
        }
    }

    public void stopPicsAutoPoll() {
        // The null check lets this run from onPause and switchCategory without a bound carousel
        // view.
        if (pics_recycler_view != null) {
            pics_recycler_view.stopPolling();
        }
    }

    public void startPicsAutoPoll() {
        // Polling runs only while the recommend tab is current and the carousel has more than one
        // picture.
        if ("recommend".equals(lastType) && pics_recycler_view != null && bannerAdapter.getPics().size() > 1) {
            pics_recycler_view.startPolling();
        }
    }

    /**
     * 隐藏推荐页，恢复商品列表显示
     */
    public void refreshRecommendLayout(boolean logoShown) {
        // Returns if the views are not bound, so it does nothing before or after the view exists.
        if (ll_home_recommend == null || rfl_home_pics == null) {
            return;
        }
        ll_home_recommend.setVisibility(View.GONE);
        rfl_home_pics.setVisibility(View.GONE);
        // Hides the recommend views and shows the product layout that matches gridMode.
        if (refresh_layout_pic != null) {
            ViewUtils.setVisible(refresh_layout, !gridMode);
        }
        if (refresh_layout != null) {
            ViewUtils.setVisible(refresh_layout_pic, gridMode);
        }
        // If the recommend tab was on screen, the feed switches to "new", with a toast if it comes
        // back empty.
        if("recommend".equals(lastType)){
            switchCategory("new", true);
        }
    }

    /**
     * 收起/展开顶部栏
     *
     * @param collapse    true为收起，false为展开
     * @param scrollToTop 是否将列表滚动到顶部
     */
    public void setAppBarCollapsed(boolean collapse, boolean scrollToTop) {
        // Acts only when the app bar's CoordinatorLayout behavior is an AppBarLayout.Behavior.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) shop_logo_abl.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // The bar's current height is used as the offset, so before layout, when getHeight
            // returns 0, collapsing moves nothing.
            int toolbarHeight = shop_logo_abl.getHeight();
            // collapse true moves the bar up by its full height, hiding it. false sets the offset
            // to 0, which shows the bar fully.
            if (!collapse) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            } else {
                appBarLayoutBehavior.setTopAndBottomOffset(-toolbarHeight);
            }
            // scrollToTop scrolls both layouts back to the top.
            if (scrollToTop) {
                recycler_view_pic.scrollToPosition(0);
                recycler_view.scrollToPosition(0);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Polling restarts on resume only when a shop id is stored, and startPicsAutoPoll still
        // requires the recommend tab.
        if (!StringUtils.isEmpty(AppPrefs.getShopSysId())) {
            startPicsAutoPoll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops whenever the fragment is not in the foreground.
        stopPicsAutoPoll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initViews so no events reach this fragment once its view is
        // gone.
        EventBus.getDefault().unregister(HomeFragment.this);
    }

    /**
     * 刷新单个视图
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(ProductRefresh productRefresh) {
        // Sets is_collect on each item whose id matches the event's product id, in the list
        // adapter's products, or in the grid's when there is no list adapter. Both adapters are
        // then notified, and the grid shows the change where it holds the same Product objects.
        List<Product> gridProducts = new ArrayList<>();
        if (gridAdapter != null) {
            gridProducts = gridAdapter.getProducts();
        }
        List<Product> listProducts = gridProducts;
        if (listAdapter != null) {
            listProducts = listAdapter.getProducts();
        }
        for (Product item : listProducts) {
            if (item.getId().equals(productRefresh.getProduct_id())) {
                item.setIs_collect(productRefresh.getIs_collect());
            }
        }
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that the bound views above come from.
        return R.layout.fragment_home;
    }
}
