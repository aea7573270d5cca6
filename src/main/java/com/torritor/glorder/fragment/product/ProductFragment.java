/*
 * Shows a paged product list from the server in either a one-column list or a two-column grid,
 * with sort options and a category/season filter drawer. Both RecyclerViews are fed the same
 * products list and share one paging state (page, lastPage, canLoadMore). Sorting,
 * pull-to-refresh, filter confirmation and endless scrolling all lead into loadProducts, which
 * builds its parameters from the current sort and filter selection. Each response is appended to
 * products and pushed into both adapters through setProducts, which re-applies the current view
 * mode. The filter drawer is built by initFilterView and filled by loadClassFilter, and selections
 * are kept in subList and seasonList between openings.
 */
package com.torritor.glorder.fragment.product;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.product.ProductListActivity;
import com.torritor.glorder.activity.product.SearchActivity;
import com.torritor.glorder.adapter.SeasonAdapter;
import com.torritor.glorder.adapter.SubAdapter;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseFragment;
import com.torritor.glorder.listener.EndlessScrollListener;
import com.torritor.glorder.entity.Season;
import com.torritor.glorder.entity.Sub;
import com.torritor.glorder.entity.product.Product;
import com.torritor.glorder.entity.product.ProductClass;
import com.torritor.glorder.entity.product.ProductListItem;
import com.torritor.glorder.entity.product.ProductRefresh;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.adapter.ProductAdapter;
import com.torritor.glorder.recyclerview.adapter.ProductListAdapter;
import com.torritor.glorder.util.DimensionUtil;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LogUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.view.RefreshLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品列表：列表/图片两种显示模式，支持排序和分类筛选
 **/
public class ProductFragment extends BaseFragment {
    /**
     * Products from every loaded page. It is cleared when page 1 arrives and is handed to both
     * adapters each time a page lands.
     */
    private List<Product> products = new ArrayList<>();
    /**
     * Header/footer wrapper. It is assigned in initListView and again in initPicView, so after
     * initViews it refers to the grid's wrapper.
     */
    private RecyclerAdapterWithHF wrapperAdapter;

    /**
     * Last page number requested. buildRequestParams pre-increments it, so 0 means the next
     * request fetches page 1 as a fresh load. A failed or re-authenticated request decrements it
     * so the same page is asked for again.
     */
    private int page = 0;
    /**
     * Server sort field ("sales", "shelf" or "price") set by setSortOrder. An empty value leaves
     * the orderType parameter out of the request.
     */
    private String orderType = "";
    /**
     * Sort direction, "desc" or "asc". It is sent as the sort parameter only when non-empty.
     */
    private String sortDirection = "";
    /**
     * Set once the server's total page count is reached. It stops endless scrolling from
     * requesting more until a refresh or a new sort resets it.
     */
    private boolean lastPage = false;
    /**
     * Guard against overlapping page requests. It is cleared when a request starts and set again
     * only when that request's response or failure comes back.
     */
    private boolean canLoadMore = false;
    /**
     * Makes the end-of-list "no data" toast appear once per arrival at the last page rather than
     * on every scroll.
     */
    private boolean noDataPending = false;

    /**
     * First visible position from whichever scroll listener fired last. It is restored on the grid
     * when switching back to picture mode.
     */
    private int scrollPosition = 0;

    private ProductAdapter productPicAdapter;
    private ProductListAdapter productListAdapter;
    /**
     * Current display mode. It is seeded from AppPrefs in initData and flipped by toggleViewMode.
     */
    private boolean isPicMode;
    @BindView(R.id.sort_type_layout)
    LinearLayout sort_type_layout;
    @BindView(R.id.sort_list_tv)
    TextView sort_list_tv;
    @BindView(R.id.integrated_sort_tv)
    TextView integrated_sort_tv;
    @BindView(R.id.sales_tv)
    TextView sales_tv;
    @BindView(R.id.new_product_tv)
    TextView new_product_tv;
    @BindView(R.id.price_high2low_tv)
    TextView price_high2low_tv;

    @BindView(R.id.price_low2high_tv)
    TextView price_low2high_tv;
    @BindView(R.id.integrated_sort_iv)
    ImageView integrated_sort_iv;

    @BindView(R.id.new_product_iv)
    ImageView new_product_iv;
    @BindView(R.id.price_high2low_iv)
    ImageView price_high2low_iv;
    @BindView(R.id.price_low2high_iv)
    ImageView price_low2high_iv;
    @BindView(R.id.filter_tv)
    TextView filter_tv;

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.recycler_view_pic)
    RecyclerView recycler_view_pic;
    @BindView(R.id.mSearchTv)
    TextView mSearchTv;
    @BindView(R.id.iv_sort)
    ImageView iv_sort;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    @BindView(R.id.refresh_layout_pic)
    RefreshLayout refresh_layout_pic;

    /**
     * Both listeners are reset to position 0 when a fresh first-page load starts or when any
     * request fails, so their load-more tracking starts over.
     */
    private EndlessScrollListener listScrollListener;
    private EndlessScrollListener picScrollListener;

    /**
     * Position restored on the list view when switching back to list mode.
     */
    private int listScrollPosition = 0;

    /**
     * Category passed in the fragment arguments. While non-empty, it overrides the filter drawer's
     * selection in requests; confirming the filter clears it.
     */
    private String classId;
    private String classLevel;

    /* 显示筛选界面的view */
    private View filterView;
    /**
     * Filter drawer rows. A row's visibility, together with its adapter's span count, decides
     * which category level's selection is sent in requests.
     */
    private RelativeLayout class1Layout;
    private RelativeLayout class2Layout;
    private RelativeLayout class3Layout;
    private RelativeLayout class4Layout;
    private LinearLayout class1AllLayout;
    private LinearLayout class2AllLayout;
    private LinearLayout class3AllLayout;
    private LinearLayout class4AllLayout;
    private GridView class1Grid;
    private GridView class2Grid;
    private GridView class3Grid;
    private GridView class4Grid;
    private TextView class1AllTv;
    private TextView class2AllTv;
    private TextView class3AllTv;
    private TextView class4AllTv;
    /**
     * These adapters are recreated on every initFilterView, so selections persist only through the
     * select flags in subList and seasonList.
     */
    private SubAdapter class1Adapter;
    private SubAdapter class2Adapter;
    private SubAdapter class3Adapter;
    private SeasonAdapter seasonAdapter;
    private TextView restartTv;
    private TextView okTv;
    private TextView filterTitleTv;
    private TextView class1TagTv;
    private TextView class2TagTv;
    private TextView class3TagTv;
    private TextView class4TagTv;

    /**
     * Category and season lists last shown in the filter. They are kept between drawer openings so
     * earlier selections can be carried into freshly loaded data by matching ids.
     */
    private List<Sub> subList;
    private List<Season> seasonList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so ProductRefresh events reach only a
        // live view.
        EventBus.getDefault().register(this);
        ViewUtils.setHeightWithStatusBar(getActivity(), top_layout, 43, false);
        ViewUtils.setHeightToStatusBar(getActivity(), top_view);
        initListView();
        initPicView();
    }

    @Override
    protected void loadData() {
        // The search box hint joins two localized labels with a slash.
        mSearchTv.setText(LanguageUtils.getLangValueOrRes("product_name", R.string.product_name) + "/" + LanguageUtils.getLangValueOrRes("product_no_2", R.string.product_no_2));
        LanguageUtils.setLangText("sort", R.string.sort, sort_list_tv);
        LanguageUtils.setLangText("popular", R.string.popular, sales_tv);
        LanguageUtils.setLangText("popular", R.string.popular, integrated_sort_tv);
        LanguageUtils.setLangText("new_products", R.string.new_products, new_product_tv);
        LanguageUtils.setLangText("price_high_to_low", R.string.price_high_to_low, price_high2low_tv);
        LanguageUtils.setLangText("price_low_to_high", R.string.price_low_to_high, price_low2high_tv);
        LanguageUtils.setLangText("refine", R.string.refine, filter_tv);
    }

    @Override
    public void initData() {
        // Requires the fragment to have been created with arguments. A missing key yields a null
        // classId, which buildRequestParams treats as empty and so falls back to the drawer
        // selection.
        classId = getArguments().getString("class_id");
        classLevel = getArguments().getString("level");
        isPicMode = AppPrefs.isImageType();
        subList = new ArrayList<>();
        seasonList = new ArrayList<>();


        // Initial label colors: the sort label is highlighted and the others use the normal color.
        ViewUtils.setTextColorRes(sort_list_tv, R.color.text_high_light);
        ViewUtils.setTextColorRes(sales_tv, R.color.text_normal);
        ViewUtils.setTextColorRes(filter_tv, R.color.text_normal);
        // Triggers the first load, sorted by newest shelf date ("shelf", "desc"). The choice is
        // matched through the label's text, so if that text does not equal the localized
        // new_products string, no sort branch is taken and nothing loads.
        applySortByLabel(new_product_tv);
    }

    /**
     * Sets up the one-column list: a vertical layout, the wrapped adapter, pull-to-refresh that
     * restarts from page 1, and an endless scroll listener that requests the next page.
     */
    private void initListView() {
        recycler_view.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        productListAdapter = new ProductListAdapter(activity);
        wrapperAdapter = new RecyclerAdapterWithHF(productListAdapter);
        recycler_view.setAdapter(wrapperAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(recycler_view.getItemAnimator())).setSupportsChangeAnimations(false);
        refresh_layout.setRefreshEnable(true);
        refresh_layout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PtrFrameLayout ptrFrameLayout) {
                // Resetting page to 0 makes buildRequestParams ask for page 1. It also makes
                // loadProducts show the loading state and reset the scroll listeners.
                page = 0;
                lastPage = false;
                loadProducts();
            }
        });
        LogUtils.logMessage("Activity:ProductFragment");
        listScrollListener = new EndlessScrollListener((LinearLayoutManager) recycler_view.getLayoutManager()) {
            @Override
            public void onPositionChanged(int firstVisibleItemPosition) {
                scrollPosition = firstVisibleItemPosition;
            }

            @Override
            public void onLoadMore() {
                // Loads only when more pages remain and no request is in flight. canLoadMore is
                // cleared here as well as inside loadProducts.
                if (!lastPage && canLoadMore) {
                    loadProducts();
                    canLoadMore = false;
                } else if (lastPage && noDataPending && page > 1) {
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                    noDataPending = false;
                }
            }
        };
        recycler_view.addOnScrollListener(listScrollListener);
    }

    private void initPicView() {
        // Two-column grid with the same wrapper, refresh and paging setup as the list.
        recycler_view_pic.setLayoutManager(LayoutManagerFactory.createGridLayoutManager(activity, 2));
        productPicAdapter = new ProductAdapter(activity);
        wrapperAdapter = new RecyclerAdapterWithHF(productPicAdapter);
        recycler_view_pic.setAdapter(wrapperAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(recycler_view_pic.getItemAnimator())).setSupportsChangeAnimations(false);
        refresh_layout_pic.setRefreshEnable(true);
        refresh_layout_pic.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PtrFrameLayout ptrFrameLayout) {
                page = 0;
                lastPage = false;
                loadProducts();
            }
        });
        // Same paging rules as the list listener. Both listeners write the shared scroll and
        // paging state, so either view can trigger the next page.
        picScrollListener = new EndlessScrollListener((LinearLayoutManager) recycler_view_pic.getLayoutManager()) {
            @Override
            public void onPositionChanged(int firstVisibleItemPosition) {
                scrollPosition = firstVisibleItemPosition;
            }

            @Override
            public void onLoadMore() {
                if (!lastPage && canLoadMore) {
                    loadProducts();
                    canLoadMore = false;
                } else if (lastPage && noDataPending && page > 1) {
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                    noDataPending = false;
                }
            }
        };
        recycler_view_pic.addOnScrollListener(picScrollListener);
    }

    /**
     * Pushes the same list into both adapters, then flips isPicMode so that toggleViewMode's own
     * flip restores it. The net effect re-applies the current mode's visibility and preference
     * without changing the mode or restoring an old scroll position, since the list was just
     * replaced.
     */
    private void setProducts(List<Product> products) {
        if (productPicAdapter != null) {
            productPicAdapter.setProducts(products);
        }
        if (productListAdapter != null) {
            productListAdapter.setProducts(products);
        }
        isPicMode = !isPicMode;
        toggleViewMode(true);
    }

    @OnClick(R.id.back_btn)
    void back() {
        getActivity().finish();
    }

    @OnClick(R.id.scan_btn)
    void scan() {
        // Scanning is delegated to the host activity: HomeActivity scans directly and
        // ProductListActivity calls requestScanPermission. Any other host does nothing.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).scanQrCode();
        }
        if (getActivity() instanceof ProductListActivity) {
            ((ProductListActivity) getActivity()).requestScanPermission();
        }
    }

    @OnClick(R.id.search_layout)
    void searchClick() {
        LoginFlow.startActivity(activity, SearchActivity.class);
    }

    @OnClick(R.id.iv_list_type)
    public void changeType() {
        toggleViewMode(false);
    }

    /**
     * Both RecyclerViews exist at once; this shows one and hides the other, and persists the
     * choice in AppPrefs. skipScrollRestore is true when new data arrives, so the old scroll
     * position is not restored onto a replaced list.
     */
    public void toggleViewMode(boolean skipScrollRestore) {
        // The flag is flipped first and then saved, so AppPrefs holds the mode about to be shown.
        isPicMode = !isPicMode;
        AppPrefs.setImageType(isPicMode);
        if (isPicMode) {
            ViewUtils.setImageRes(iv_sort, R.mipmap.ic_sort_text);
            if (!skipScrollRestore)
                recycler_view_pic.scrollToPosition(scrollPosition);
            refresh_layout_pic.setVisibility(View.VISIBLE);
            recycler_view_pic.setVisibility(View.VISIBLE);
            refresh_layout.setVisibility(View.GONE);
            recycler_view.setVisibility(View.GONE);
            // The grid's products are copied into the list adapter, so the hidden list is current
            // when the user switches back.
            if (productPicAdapter != null) {
                productListAdapter.setProducts(productPicAdapter.getProducts());
            }
        } else {
            ViewUtils.setImageRes(iv_sort, R.mipmap.ic_sort_img);
            // The list view is built here if its adapter is missing. initViews normally creates it
            // already.
            if (productListAdapter == null) {
                initListView();
            }
            if (!skipScrollRestore)
                recycler_view.scrollToPosition(listScrollPosition);
            refresh_layout.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.VISIBLE);
            refresh_layout_pic.setVisibility(View.GONE);
            recycler_view_pic.setVisibility(View.GONE);
            // The list's products are copied into the grid adapter, so the hidden grid is current.
            if (productListAdapter != null) {
                productPicAdapter.setProducts(productListAdapter.getProducts());
            }
        }
    }

    @OnClick(R.id.sort_list_layout)
    void sortListClick() {
        // Tapping the sort label toggles the dropdown of sort options.
        if (sort_type_layout.getVisibility() == View.VISIBLE) {
            sort_type_layout.setVisibility(View.GONE);
        } else {
            sort_type_layout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.sort_type_layout)
    void sortTypeClick() {
        // A tap on the dropdown panel itself, outside any option, closes it.
        sort_type_layout.setVisibility(View.GONE);
    }


    /**
     * The popular/sales label scrolls both views back to the top instead of changing the sort.
     */
    @OnClick(R.id.sales_layout)
    void topRecycler() {
        if (recycler_view_pic != null) {
            recycler_view_pic.scrollToPosition(0);
        }
        if (recycler_view != null) {
            recycler_view.scrollToPosition(0);
        }
    }

    @OnClick(R.id.filter_layout)
    void filterClick() {
        // The drawer content is rebuilt before the classes are fetched. updateFilterData opens the
        // drawer only once the data arrives.
        initFilterView(false);
        loadClassFilter();
    }

    @OnClick({R.id.integrated_sort_layout, R.id.new_product_layout, R.id.price_high2low_layout, R.id.price_low2high_layout})
    void sortClick(RelativeLayout view) {
        // Only the layout id chooses the label; applySortByLabel then decides the server sort from
        // that label's text.
        switch (view.getId()) {
            case R.id.integrated_sort_layout:
                applySortByLabel(integrated_sort_tv);
                break;
            case R.id.new_product_layout:
                applySortByLabel(new_product_tv);

                break;
            case R.id.price_high2low_layout:
                applySortByLabel(price_high2low_tv);

                break;
            case R.id.price_low2high_layout:
                applySortByLabel(price_low2high_tv);
                break;
        }
    }


    /**
     * Compares the label with each localized sort name in turn, and the first match sets the check
     * icon (1–4) and the sort. integrated_sort_tv and sales_tv both carry the popular text, so
     * either one maps to sales, descending.
     */
    private void applySortByLabel(TextView view) {
        sort_type_layout.setVisibility(View.GONE);
        if (view.getText().toString().equals(LanguageUtils.getLangValueOrRes("popular", R.string.popular))) {

            updateSortIcons(1);
            setSortOrder("sales", "desc");

        } else if (view.getText().toString().equals(LanguageUtils.getLangValueOrRes("new_products", R.string.new_products))) {
            updateSortIcons(2);
            setSortOrder("shelf", "desc");

        } else if (view.getText().toString().equals(LanguageUtils.getLangValueOrRes("price_high_to_low", R.string.price_high_to_low))) {
            updateSortIcons(3);
            setSortOrder("price", "desc");

        } else if (view.getText().toString().equals(LanguageUtils.getLangValueOrRes("price_low_to_high", R.string.price_low_to_high))) {
            updateSortIcons(4);
            setSortOrder("price", "asc");
        }
    }

    /**
     * Any new sort or filter restarts paging from page 1 and scrolls both views to the top.
     * buildRequestParams reads the stored fields while loadProducts runs.
     */
    private void setSortOrder(String orderType, String sortDirection) {
        this.orderType = orderType;
        this.sortDirection = sortDirection;
        page = 0;
        lastPage = false;
        loadProducts();
        recycler_view.scrollToPosition(0);
        recycler_view_pic.scrollToPosition(0);
    }

    /**
     * Synchronized on the fragment, but the request runs asynchronously, so this only serialises
     * building the request. The real guard against duplicate paging is canLoadMore, which stays
     * false until the response or the failure arrives.
     */
    private synchronized void loadProducts() {
        // Cleared before the request, so scroll callbacks cannot start a second page load in the
        // meantime.
        canLoadMore = false;
        // page is still 0 only for a fresh load, because buildRequestParams increments it inside
        // the doPost call below.
        if (page == 0) {
            showLoading();
            listScrollListener.reset(0, false);
            picScrollListener.reset(0, false);
        }
        NetManager.doPost(AppUrl.getProductListUrl(), buildRequestParams(), new NetCallBack() {
            @Override
            public void onSuccess(String json) {
                // Both refresh indicators are stopped, whichever view started the load.
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                }
                if (refresh_layout_pic != null) {
                    refresh_layout_pic.finishRefresh();
                }
                ProductListItem listItem = JsonParser.parserJson(json, ProductListItem.class);
                if (listItem != null) {
                    // Status 999 triggers an automatic login. On success, page is stepped back so
                    // the retry requests the same page again. On failure, only the loading state
                    // is cleared, and canLoadMore stays false.
                    if (listItem.getStatus() == 999) {
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {

                            @Override
                            public void onSuccess(String json) {
                                page--;
                                loadProducts();
                            }

                            @Override
                            public void onFail(Throwable e) {
                                hideLoading();
                            }
                        });

                    } else {
                        // page 1 is a fresh result set, so products from older pages are dropped
                        // before the new ones are appended.
                        if (page == 1) {
                            products.clear();
                            setProducts(products);
                        }
                        if (listItem.getRs() != null && listItem.getRs().getList() != null) {
                            products.addAll(listItem.getRs().getList());
                            setProducts(products);
                        }
                        // Reopens paging now that this response has been handled.
                        canLoadMore = true;
                        /**
                         *  判断用户是否在最后一页
                         */
                        if (listItem.getPageInfo() != null && ParseUtils.parseInt(listItem.getPageInfo().getTotalPages()) <= page) {
                            lastPage = true;
                            noDataPending = true;
                            if (productPicAdapter != null) {
                                refresh_layout_pic.setLoadMoreEnable(false);
                            }
                            if (productListAdapter != null) {
                                refresh_layout.setLoadMoreEnable(false);
                            }
                        }
                        // If nothing has accumulated after a response, the no-data toast is shown.
                        if (products.isEmpty()) {
                            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                        }
                        hideLoading();
                    }

                } else {
                    // An unparsable response empties both views and shows the no-data toast.
                    hideLoading();
                    setProducts(new ArrayList<Product>());
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                }
            }


            @Override
            public void onFail(Throwable error) {
                // Stepping page back lets the next attempt request the failed page again.
                // canLoadMore reopens paging, and the listeners are reset so scrolling can trigger
                // that attempt.
                hideLoading();
                page--;
                canLoadMore = true;
                listScrollListener.reset(0, false);
                picScrollListener.reset(0, false);
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                }
                if (refresh_layout_pic != null) {
                    refresh_layout_pic.finishRefresh();
                }
            }
        });
    }

    @NonNull
    private Map<String, String> buildRequestParams() {
        final Map<String, String> params = new HashMap<>();
        // Requests 20 items per page.
        params.put("listRows", "20");
        // Pre-increment: from page 0 this sends nextPage=1 and leaves page at 1, which onSuccess
        // treats as the first page.
        params.put("nextPage", ++page + "");
        if (!StringUtils.isEmpty(orderType)) {
            params.put("orderType", orderType);
        }
        if (!StringUtils.isEmpty(sortDirection)) {
            params.put("sort", sortDirection);
        }

        String classIds = "";
        SubAdapter classAdapter = getActiveClassAdapter();

        // An explicit classId from the arguments wins. Otherwise the deepest active filter level
        // supplies the ids, and with no active level no class parameters are sent.
        if (TextUtils.isEmpty(classId)) {
            if (classAdapter != null) {
                List<String> selectedId = classAdapter.getSelectedIds();
                // Joins the selected ids with commas, e.g. ["12","15"] gives "12,15". The check
                // below compares the string built so far with each Sub's id, so when a single id
                // such as "12" is selected, the matching Sub in subList is marked selected.
                for (int i = 0; i < selectedId.size(); i++) {
                    String id = selectedId.get(i);
                    if (i == selectedId.size() - 1) {
                        classIds = classIds + id;
                    } else {
                        classIds = classIds + id + ",";
                    }
                    for (Sub sub : subList) {
                        if (classIds.equals(sub.getId())) {
                            sub.setSelect(true);
                        }
                    }
                }
                // If the active adapter has no selection, class_id is sent as an empty string.
                params.put("class_id", classIds);
                params.put("class_level", classAdapter.getSelectedClassLevel());
            }
        } else {
            params.put("class_id", classId);
            params.put("class_level", classLevel);
        }
        // A selected season is sent as season_value and is stored in classIds, so the label
        // highlight below also reflects a season-only filter.
        if (seasonAdapter != null) {
            if (!StringUtils.isEmpty(seasonAdapter.getSelected_id())) {
                classIds = seasonAdapter.getSelected_id();
                params.put("season_value", classIds);
                for (Season season : seasonList) {
                    if (classIds.equals(season.getId())) {
                        season.setSelect(true);
                    }
                }
            }
        }

        // Highlights the filter label when a drawer category or a season is applied. A classId
        // from the arguments alone leaves the label in the normal color.
        if (StringUtils.isEmpty(classIds)) {
            ViewUtils.setTextColorRes(filter_tv, R.color.text_normal);
        } else {
            ViewUtils.setTextColorRes(filter_tv, R.color.text_high_light);
        }

        return params;
    }

    /**
     * 获取当前显示且处于选中状态的分类adapter，没有则返回null
     */
    private SubAdapter getActiveClassAdapter() {
        if (class3Adapter != null) {
            // class3Layout is assigned together with class3Adapter in initFilterView, so it is
            // non-null whenever this branch runs.
            if (class3Layout.getVisibility() == View.VISIBLE && class3Adapter.getSpanCount() == 2) {
                return class3Adapter;
            }
        }

        if (class2Adapter != null) {
            if (class2Layout.getVisibility() == View.VISIBLE && class2Adapter.getSpanCount() == 2) {
                return class2Adapter;
            }
        }

        if (class1Adapter != null) {
            if (class1Layout.getVisibility() == View.VISIBLE && class1Adapter.getSpanCount() == 2) {
                return class1Adapter;
            }
        }
        return null;
    }

    /**
     * Inflates the drawer content into ProductListActivity's right frame, replacing anything
     * already there. In other hosts, the previously inflated filterView is reused.
     */
    private void initFilterView(boolean needExpand) {
        if (getActivity() instanceof ProductListActivity) {
            ((ProductListActivity) getActivity()).getRightFrameLayout().removeAllViews();
            filterView = LayoutInflater.from(activity).inflate(R.layout.view_filter_class, null, false);
            ((ProductListActivity) getActivity()).getRightFrameLayout().addView(filterView);
        }

        View top_view = filterView.findViewById(R.id.title_view);
        ViewUtils.setHeightToStatusBar(getActivity(), top_view);

        class1Layout = (RelativeLayout) filterView.findViewById(R.id.class1_layout);
        class2Layout = (RelativeLayout) filterView.findViewById(R.id.class2_layout);
        class3Layout = (RelativeLayout) filterView.findViewById(R.id.class3_layout);
        class4Layout = (RelativeLayout) filterView.findViewById(R.id.class4_layout);
        class1AllLayout = (LinearLayout) filterView.findViewById(R.id.class1_all_layout);
        class2AllLayout = (LinearLayout) filterView.findViewById(R.id.class2_all_layout);
        class3AllLayout = (LinearLayout) filterView.findViewById(R.id.class3_all_layout);
        class4AllLayout = (LinearLayout) filterView.findViewById(R.id.class4_all_layout);
        class1Grid = (GridView) filterView.findViewById(R.id.class1_gridview);
        class2Grid = (GridView) filterView.findViewById(R.id.class2_gridview);
        class3Grid = (GridView) filterView.findViewById(R.id.class3_gridview);
        class4Grid = (GridView) filterView.findViewById(R.id.class4_gridview);
        class1AllTv = (TextView) filterView.findViewById(R.id.class1_all_tv);
        class2AllTv = (TextView) filterView.findViewById(R.id.class2_all_tv);
        class3AllTv = (TextView) filterView.findViewById(R.id.class3_all_tv);
        class4AllTv = (TextView) filterView.findViewById(R.id.class4_all_tv);

        // New adapters are made on every opening, so selection state survives only through subList
        // and seasonList.
        class1Adapter = new SubAdapter(activity);
        class2Adapter = new SubAdapter(activity);
        class3Adapter = new SubAdapter(activity);
        seasonAdapter = new SeasonAdapter(activity);
        class1Grid.setAdapter(class1Adapter);
        class2Grid.setAdapter(class2Adapter);
        class3Grid.setAdapter(class3Adapter);
        class4Grid.setAdapter(seasonAdapter);

        class1Adapter.setPicMode(false);
        class2Adapter.setPicMode(false);
        class3Adapter.setPicMode(false);

        // Uses three columns, the same column count passed to setGridViewHeight everywhere in this
        // class.
        class1Grid.setNumColumns(3);
        class2Grid.setNumColumns(3);
        class3Grid.setNumColumns(3);
        class4Grid.setNumColumns(3);

        class1Grid.setOnItemClickListener(new ClassItemClickListener(class1Adapter, class1AllLayout, class1AllTv, class1Grid, 1, needExpand));
        class2Grid.setOnItemClickListener(new ClassItemClickListener(class2Adapter, class2AllLayout, class2AllTv, class2Grid, 2, needExpand));
        class3Grid.setOnItemClickListener(new ClassItemClickListener(class3Adapter, class3AllLayout, class3AllTv, class3Grid, 3, needExpand));
        // Level 4 is the season grid, wired through the SeasonAdapter constructor.
        class4Grid.setOnItemClickListener(new ClassItemClickListener(seasonAdapter, class4AllLayout, class4AllTv, class4Grid, 4, needExpand));

        // Only the three category grids get an expand toggle; the season grid has none.
        class1AllLayout.setOnClickListener(new ExpandToggleClickListener(class1Adapter, class1AllLayout, class1AllTv, class1Grid));
        class2AllLayout.setOnClickListener(new ExpandToggleClickListener(class2Adapter, class2AllLayout, class2AllTv, class2Grid));
        class3AllLayout.setOnClickListener(new ExpandToggleClickListener(class3Adapter, class3AllLayout, class3AllTv, class3Grid));

        restartTv = (TextView) filterView.findViewById(R.id.restart_tv);
        okTv = (TextView) filterView.findViewById(R.id.OK_tv);
        filterTitleTv = (TextView) filterView.findViewById(R.id.title_tv);
        class1TagTv = (TextView) filterView.findViewById(R.id.class1_tag);
        class2TagTv = (TextView) filterView.findViewById(R.id.class2_tag);
        class3TagTv = (TextView) filterView.findViewById(R.id.class3_tag);
        class4TagTv = (TextView) filterView.findViewById(R.id.class4_tag);

        //设置内容
        LanguageUtils.setLangText("reset", R.string.reset, restartTv);
        LanguageUtils.setLangText("confirm", R.string.confirm, okTv);
        LanguageUtils.setLangText("refine", R.string.refine, filterTitleTv);
        LanguageUtils.setLangText("product_category", R.string.product_category, class1TagTv);
        // The season heading is a fixed English label and is not looked up through LanguageUtils.
        class4TagTv.setText("Season");
        LanguageUtils.setLangText("primary_category", R.string.primary_category, class1TagTv);
        LanguageUtils.setLangText("secondary_category", R.string.secondary_category, class2TagTv);
        LanguageUtils.setLangText("tertiary_category", R.string.tertiary_category, class3TagTv);

        restartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears every select flag and re-renders in the level-4 layout. The
                // products are not reloaded until the confirm button is pressed.
                for (Sub sub : subList) {
                    sub.setSelect(false);
                }
                for (Season season : seasonList) {
                    season.setSelect(false);
                }

                updateFilterData(subList, seasonList, false, false, 4);
            }
        });

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing classId hands class_id over to the drawer selection. setSortOrder then
                // reloads from page 1 with the current sort.
                classId = "";
                classLevel = "";
                setSortOrder(orderType, sortDirection);
                if (getActivity() instanceof ProductListActivity) {
                    ((ProductListActivity) getActivity()).getDrawerLayout().closeDrawers();
                }
            }
        });
    }

    /**
     * Fetches the category and season lists, carries earlier selections over by id, and renders
     * them through updateFilterData, which opens the drawer. Status 999 logs in again and retries
     * the whole fetch.
     */
    private void loadClassFilter() {
        showLoading();
        NetManager.doGet(AppUrl.getProductClassUrl(), new NetCallBack() {
            @Override
            public void onSuccess(String json) {
                ProductClass productClass = JsonParser.parserJson(json, ProductClass.class);
                if (productClass != null) {
                    if (productClass.getStatus() == 999) {
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {

                            @Override
                            public void onSuccess(String json) {
                                loadClassFilter();
                            }

                            @Override
                            public void onFail(Throwable e) {
                                hideLoading();
                            }
                        });
                    } else {
                        List<Sub> list = productClass.getList();
                        boolean needExpand = false;
                        if (list != null) {
                            //遍历当前数据，判断正确的选中
                            for (int i = 0; i < list.size(); i++) {
                                Sub sub = list.get(i);
                                for (int j = 0; j < subList.size(); j++) {
                                    Sub subTemp = subList.get(j);
                                    if (sub.getId().equals(subTemp.getId())) {
                                        if (subTemp.isSelect()) {
                                            needExpand = true;
                                        }
                                        sub.setSelect(subTemp.isSelect());
                                    }
                                }
                                // On the first opening, when subList is still empty, the category
                                // passed in the arguments is preselected.
                                if (subList.isEmpty()
                                        && !TextUtils.isEmpty(classId)
                                        && sub.getId().equals(classId)) {
                                    sub.setSelect(true);
                                }
                            }
                            // The new list replaces the old one, so later openings merge against
                            // it.
                            subList = list;
                            List<Season> season = productClass.getSeason();
                            if (season != null) {
                                boolean needSeasonExpand = false;
                                //遍历当前数据，判断正确的选中
                                for (Season _season : season) {
                                    for (Season seasonTemp : seasonList) {
                                        if (_season.getId().equals(seasonTemp.getId())) {
                                            if (seasonTemp.isSelect()) {
                                                needSeasonExpand = true;
                                            }
                                            _season.setSelect(seasonTemp.isSelect());
                                        }
                                    }
                                }
                                seasonList = season;
                                // With seasons present, the level-4 layout is rendered; otherwise
                                // only level 1 is shown, with an empty season list.
                                updateFilterData(subList, seasonList, needExpand, needSeasonExpand, 4);
                            } else {
                                updateFilterData(subList, new ArrayList<Season>(), needExpand, false, 1);
                            }
                        }
                        // Loading is cleared even when the category list is null, in which case
                        // nothing is rendered and the drawer stays closed.
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFail(Throwable error) {
                hideLoading();
            }
        });
    }

    /**
     * Fills the grids chosen by level and opens the drawer. It returns early, without opening the
     * drawer, when both lists are empty. Level 4 fills the level-1 grid and the season grid.
     */
    private void updateFilterData(List<Sub> subList, List<Season> seasonList, boolean needAllTag, boolean needSeasonExpand, int level) {
        if (subList.isEmpty() && seasonList.isEmpty()) {
            return;
        }
        switch (level) {
            case 1:
                if (needAllTag) {
                    // needAllTag sets span count 2, which getActiveClassAdapter treats as the
                    // active level.
                    class1Adapter.setSpanCount(2);
                } else {
                    class1Adapter.setSpanCount(1);
                }
                class1Adapter.setSubs(subList);
                updateExpandLayout(class1Adapter, class1AllLayout, class1AllTv);
                ViewUtils.setGridViewHeight(class1Grid, 3, DimensionUtil.dpToPx(8.0F));

                break;
            case 2:
                if (needAllTag) {
                    class2Adapter.setSpanCount(2);
                } else {
                    class2Adapter.setSpanCount(1);
                }
                class2Adapter.setSubs(subList);
                updateExpandLayout(class2Adapter, class2AllLayout, class2AllTv);
                ViewUtils.setGridViewHeight(class2Grid, 3, DimensionUtil.dpToPx(8.0F));
                break;
            case 3:
                if (needAllTag) {
                    class3Adapter.setSpanCount(2);
                } else {
                    class3Adapter.setSpanCount(1);
                }
                class3Adapter.setSubs(subList);
                updateExpandLayout(class3Adapter, class3AllLayout, class3AllTv);
                ViewUtils.setGridViewHeight(class3Grid, 3, DimensionUtil.dpToPx(8.0F));
                break;
            case 4:
                // In the level-4 layout, level 1 always gets span count 2, so its selection is the
                // one getActiveClassAdapter returns.
                class1Adapter.setSpanCount(2);
                class1Adapter.setSubs(subList);
                ViewUtils.setGridViewHeight(class1Grid, 3, DimensionUtil.dpToPx(8.0F));
                if (needSeasonExpand) {
                    seasonAdapter.setSpanCount(2);
                } else {
                    seasonAdapter.setSpanCount(1);
                }
                // Removes every season whose id is "0", stepping i back after each removal so the
                // shifted element is checked too. For example, ids ["0","0","5"] leave ["5"]. The
                // passed list is changed in place; when called from loadClassFilter or reset, that
                // list is the seasonList field.
                for (int i = 0; i < seasonList.size(); i++) {
                    if ("0".equals(seasonList.get(i).getId())) {
                        seasonList.remove(i);
                        i--;
                    }
                }
                seasonAdapter.setSeasons(seasonList);
                ViewUtils.setGridViewHeight(class4Grid, 3, DimensionUtil.dpToPx(8.0F));
                break;
        }
        // Row visibility follows the level. The sort dropdown is closed before the drawer opens
        // from the end edge.
        updateClassLevelVisibility(level);
        sort_type_layout.setVisibility(View.GONE);
        if (getActivity() instanceof ProductListActivity) {
            ((ProductListActivity) getActivity()).getDrawerLayout().openDrawer(Gravity.END);
        }
    }

    /**
     * Sets allTv to the unfold text for span count 1 or the fold text for span count 3, and only
     * when there are more than three items.
     */
    private void updateExpandLayout(SubAdapter classAdapter, LinearLayout allLayout, TextView allTv) {

        if (classAdapter.getSpanCount() == 1) {
            if (classAdapter.getSubs().size() <= 3) {
                allLayout.setVisibility(View.GONE);
            } else {
                allLayout.setVisibility(View.VISIBLE);
                allTv.setText(LanguageUtils.getLangValueOrRes("unfold", R.string.unfold));
            }
        } else if (classAdapter.getSpanCount() == 3) {
            if (classAdapter.getSubs().size() <= 3) {
                allLayout.setVisibility(View.GONE);
            } else {
                allLayout.setVisibility(View.VISIBLE);
                allTv.setText(LanguageUtils.getLangValueOrRes("fold", R.string.fold));
            }
        } else if (classAdapter.getSpanCount() == 2) {
            allLayout.setVisibility(View.GONE);
        }
        allLayout.setVisibility(View.GONE);// 展开/收起按钮最终总是隐藏
    }

    /**
     * Switches a grid's adapter between span counts 1 and 3, leaving any other value, such as 2,
     * unchanged. The grid height is recomputed with the same 3-column, 8dp settings after every
     * tap.
     */
    class ExpandToggleClickListener implements View.OnClickListener {
        private SubAdapter classAdapter;
        private LinearLayout allLayout;
        private TextView allTv;
        private GridView grid;

        public ExpandToggleClickListener(SubAdapter classAdapter, LinearLayout allLayout, TextView allTv, GridView grid) {
            this.classAdapter = classAdapter;
            this.allLayout = allLayout;
            this.allTv = allTv;
            this.grid = grid;
        }

        @Override
        public void onClick(View view) {
            if (classAdapter.getSpanCount() == 1) {
                classAdapter.setSpanCount(3);
                updateExpandLayout(classAdapter, allLayout, allTv);

            } else if (classAdapter.getSpanCount() == 3) {
                classAdapter.setSpanCount(1);
                updateExpandLayout(classAdapter, allLayout, allTv);
            }
            ViewUtils.setGridViewHeight(grid, 3, DimensionUtil.dpToPx(8.0F));
        }
    }

    /**
     * Only one of classAdapter and seasonAdapter is set, depending on which constructor was used.
     * The seasonAdapter field shadows the fragment's own field of the same name.
     */
    class ClassItemClickListener implements AdapterView.OnItemClickListener {
        private SubAdapter classAdapter;
        private LinearLayout allLayout;
        private TextView allTv;
        private GridView grid;
        private int level;
        private SeasonAdapter seasonAdapter;

        public ClassItemClickListener(SubAdapter classAdapter, LinearLayout allLayout, TextView allTv, GridView grid, int level, boolean needExpand) {
            this.classAdapter = classAdapter;
            this.allLayout = allLayout;
            this.allTv = allTv;
            this.grid = grid;
            this.level = level;
        }

        public ClassItemClickListener(SeasonAdapter classAdapter, LinearLayout allLayout, TextView allTv, GridView grid, int level, boolean needExpand) {
            this.seasonAdapter = classAdapter;
            this.allLayout = allLayout;
            this.allTv = allTv;
            this.grid = grid;
            this.level = level;
        }


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Hands the tap to whichever adapter this listener was built with. buildRequestParams
            // later reads the choice through getSelectedIds or getSelected_id.
            if (classAdapter != null) {
                classAdapter.selectItem(2, position);
            } else if (seasonAdapter != null) {
                seasonAdapter.selectItem(2, position);
            }
        }
    }

    /**
     * Levels 1–3 show that many category rows. Level 4 shows only level 1 and hides the season row
     * as well. Any other value leaves visibility unchanged.
     */
    private void updateClassLevelVisibility(int level) {
        if (level == 1) {
            class1Layout.setVisibility(View.VISIBLE);
            class2Layout.setVisibility(View.GONE);
            class3Layout.setVisibility(View.GONE);
            class4Layout.setVisibility(View.GONE);
        } else if (level == 2) {
            class1Layout.setVisibility(View.VISIBLE);
            class2Layout.setVisibility(View.VISIBLE);
            class3Layout.setVisibility(View.GONE);
            class4Layout.setVisibility(View.GONE);
        } else if (level == 3) {
            class1Layout.setVisibility(View.VISIBLE);
            class2Layout.setVisibility(View.VISIBLE);
            class3Layout.setVisibility(View.VISIBLE);
            class4Layout.setVisibility(View.GONE);
        } else if (level == 4) {
            class1Layout.setVisibility(View.VISIBLE);
            class2Layout.setVisibility(View.GONE);
            class3Layout.setVisibility(View.GONE);
            class4Layout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the check icon for sortType 1–4 only, so any other value hides all four.
     */
    private void updateSortIcons(int sortType) {
        ViewUtils.setVisible(integrated_sort_iv, sortType == 1);
        ViewUtils.setVisible(new_product_iv, sortType == 2);
        ViewUtils.setVisible(price_high2low_iv, sortType == 3);
        ViewUtils.setVisible(price_low2high_iv, sortType == 4);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initViews, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ProductRefresh pr) {
        List<Product> products = new ArrayList<>();
        if (productPicAdapter != null) {
            products = productPicAdapter.getProducts();
        }
        if (productListAdapter != null) {
            products = productListAdapter.getProducts();
        }

        for (Product product : products) {
            if (product.getId().equals(pr.getProduct_id())) {
                product.setIs_collect(pr.getIs_collect());
            }
        }
        if (productPicAdapter != null) {
            productPicAdapter.notifyDataSetChanged();
        }
        if (productListAdapter != null) {
            productListAdapter.notifyDataSetChanged();
        }
    }
}
