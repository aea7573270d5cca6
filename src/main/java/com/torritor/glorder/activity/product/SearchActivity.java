/*
 * Searches products by keyword and shows the paged results either as a text list or as a
 * two-column picture grid, while keeping a per-shop search history in preferences. A search starts
 * from the keyboard action, the search button or a history tag, or at once with an empty keyword
 * when the intent carries productIds. search and searchKeyword both lead to getProductListByKey,
 * which posts page-numbered requests built by buildParams. Results collect in the shared products
 * list and are pushed into both adapters, and the is_more and is_show_no_more flags gate the two
 * endless-scroll listeners. ProductRefresh events arriving between initData and onDestroy update
 * the collect flags of the products on screen.
 */
package com.torritor.glorder.activity.product;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torritor.glorder.R;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.listener.EndlessScrollListener;
import com.torritor.glorder.entity.product.Product;
import com.torritor.glorder.entity.product.ProductListItem;
import com.torritor.glorder.entity.product.ProductRefresh;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.adapter.ProductAdapter;
import com.torritor.glorder.recyclerview.adapter.ProductListAdapter;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LogUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.view.RefreshLayout;
import com.torritor.glorder.view.WrapLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_clear_iv)
    ImageView search_clear_iv;
    @BindView(R.id.history_clear_iv)
    ImageView history_clear_iv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.search_tv)
    TextView search_tv;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    @BindView(R.id.recycler_view_pic)
    RecyclerView recycler_view_pic;
    @BindView(R.id.refresh_layout_pic)
    RefreshLayout refresh_layout_pic;
    @BindView(R.id.warp_layout)
    WrapLayout warp_layout;
    @BindView(R.id.history_layout)
    LinearLayout history_layout;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.historical_search_tv)
    TextView historical_search_tv;
    @BindView(R.id.iv_list_type)
    ImageView iv_sort;

    //是否还有更多数据
    private boolean is_more = false;
    //页数
    private int page = 0;
    // 是否为图片模式
    private boolean is_pic = false;
    // 是否显示"没有更多数据"的标准
    private boolean is_show_no_more = false;
    /**
     * Holds every product loaded for the current query, page after page. New-key searches and
     * history taps clear it before the first page arrives, and each successful response appends to
     * it before it is pushed into both adapters.
     */
    private List<Product> products = new ArrayList<>();
    //保存搜索记录
    private String[] searchHistory;
    /**
     * Shop id read in initView and prefixed to "_search_history" to form the preferences key, so
     * each shop keeps its own history.
     */
    private String user_key;
    private ProductAdapter picAdapter;
    private ProductListAdapter productAdapter;
    /**
     * setupPicRecycler reassigns this field after setupListRecycler has set it, so it ends up
     * holding the grid's wrapper.
     */
    private RecyclerAdapterWithHF wrapAdapter;

    /**
     * Product ids from the launching intent. When non-empty, the screen searches at once with an
     * empty keyword, and every request sends them as recommend_product_id.
     */
    private String productIds = "";

    /**
     * Updated by the onPositionChanged callbacks of both scroll listeners; toggle scrolls the grid
     * back to it unless skipScrollRestore is set.
     */
    private int picPosition = 0;
    private EndlessScrollListener picScrollListener;
    private EndlessScrollListener listScrollListener;
    /**
     * Position toggle scrolls the text list to when it switches to list mode without
     * skipScrollRestore.
     */
    private int listPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; messageEventBus receives ProductRefresh events
        // only while registered.
        EventBus.getDefault().register(this);
        //沉浸式
        ViewUtils.setHeightWithStatusBar(this, top_layout, 43, true);
        ViewUtils.setHeightToStatusBar(this, top_view);
        LanguageUtils.setLangText("search", R.string.search, search_tv);
        LanguageUtils.setLangText("historical_search", R.string.historical_search, historical_search_tv);

        search_et.setHint(LanguageUtils.getLangValueOrRes("product_name", R.string.product_name) +
                "/" +
                LanguageUtils.getLangValueOrRes("product_no_2", R.string.product_no_2));
        // The keyboard's search action runs a new-key search; returning false leaves the editor's
        // default handling in place.
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(true);
                }
                return false;
            }
        });

        // Restores the saved mode. The icon is the opposite of the current mode: ic_sort_text
        // while pictures are shown, ic_sort_img while the list is shown.
        is_pic = AppPrefs.isImageType();
        if (is_pic) {
            ViewUtils.setImageRes(iv_sort, R.mipmap.ic_sort_text);
        } else {
            ViewUtils.setImageRes(iv_sort, R.mipmap.ic_sort_img);
        }

        // Both recyclers and both adapters are always created, so later code can update either one
        // whatever the mode.
        setupListRecycler();
        setupPicRecycler();
    }

    @Override
    protected void initView() {
        // user_key must be set before loadSearchHistory, which builds the preferences key from it.
        user_key = AppPrefs.getShopSysId();
        loadSearchHistory();
        if (getIntent() != null) {
            productIds = getIntent().getStringExtra("productIds");
            // With productIds present, the first page is requested immediately with an empty
            // keyword and the history panel is hidden. Otherwise the keyboard opens over the
            // history panel.
            if (!StringUtils.isEmpty(productIds)) {
                searchKeyword("", true);
                history_layout.setVisibility(View.GONE);
            } else {
                setKeyboardVisible(true);
                history_layout.setVisibility(View.VISIBLE);
            }
        } else {
            setKeyboardVisible(true);
        }
    }

    private void setupListRecycler() {
        // Vertical list for text mode. The change-animation switch below needs an item animator,
        // and requireNonNull throws if the recycler has none.
        recycler_view.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(context));
        productAdapter = new ProductListAdapter(context);
        wrapAdapter = new RecyclerAdapterWithHF(productAdapter);
        recycler_view.setAdapter(wrapAdapter);

        ((SimpleItemAnimator) Objects.requireNonNull(recycler_view.getItemAnimator())).setSupportsChangeAnimations(false);

        LogUtils.logMessage("Activity:Search");

        listScrollListener = new EndlessScrollListener((LinearLayoutManager) recycler_view.getLayoutManager()) {
            @Override
            public void onPositionChanged(int firstVisible) {
                picPosition = firstVisible;
            }

            @Override
            public void onLoadMore() {
                // The next page is requested only while is_more is set and the last page has not
                // been reached. Clearing is_more right after the call blocks repeats until a
                // response sets it again. Past the last page the no-data toast shows once per
                // last-page response, through is_show_no, and only if more than one page was
                // loaded.
                if (!is_show_no_more && is_more) {
                    //请求接口
                    search(false);
                    is_more = false;
                } else if (is_show_no_more && is_show_no && page > 1) {
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                    is_show_no = false;
                }
            }
        };
        recycler_view.addOnScrollListener(listScrollListener);
    }

    /**
     * 设置图片模式的列表
     */
    private void setupPicRecycler() {
        // The grid's layout manager is cast to LinearLayoutManager for the scroll listener, so the
        // factory must return a subclass of it.
        recycler_view_pic.setLayoutManager(LayoutManagerFactory.createGridLayoutManager(context, 2));
        picAdapter = new ProductAdapter(context);
        wrapAdapter = new RecyclerAdapterWithHF(picAdapter);
        recycler_view_pic.setAdapter(wrapAdapter);

        ((SimpleItemAnimator) Objects.requireNonNull(recycler_view_pic.getItemAnimator())).setSupportsChangeAnimations(false);

        picScrollListener = new EndlessScrollListener((LinearLayoutManager) recycler_view_pic.getLayoutManager()) {
            @Override
            public void onPositionChanged(int firstVisible) {
                picPosition = firstVisible;
            }

            @Override
            public void onLoadMore() {
                // Same paging rule as the list listener, so scrolling either view drives loading
                // into the same products list.
                if (!is_show_no_more && is_more) {
                    //请求接口
                    search(false);
                    is_more = false;
                } else if (is_show_no_more && is_show_no && page > 1) {
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                    is_show_no = false;
                }
            }
        };
        recycler_view_pic.addOnScrollListener(picScrollListener);
    }

    /**
     * Pushes the list into both adapters, then flips is_pic so that toggle(true), which flips it
     * back, leaves the mode unchanged. toggle still reapplies the mode's visibility and icon and
     * saves it, without restoring a scroll position.
     */
    private void resetAdapters(List<Product> products) {
        if (picAdapter != null) {
            picAdapter.setProducts(products);
        }
        if (productAdapter != null) {
            productAdapter.setProducts(products);
        }
        is_pic = !is_pic;
        toggle(true);
    }

    /**
     * A new key scrolls both recyclers to the top before the request, so the fresh first page is
     * shown from its start.
     */
    private void searchKeyword(String keyword, boolean isNewKey) {
        if (isNewKey) {
            recycler_view.scrollToPosition(0);
            recycler_view_pic.scrollToPosition(0);
        }
        getProductListByKey(keyword, isNewKey);
    }

    /**
     * 返回事件
     */
    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    /**
     * 删除输入框内容
     */
    @OnClick(R.id.search_clear_iv)
    void searchClear() {
        search_et.setText("");
        search_clear_iv.setVisibility(View.INVISIBLE);
    }

    /**
     * 搜索
     */
    @OnClick(R.id.search_tv)
    void searchClick() {
        search(true);
    }

    /**
     * 更换显示方式
     */
    @OnClick(R.id.iv_list_type)
    public void changeType() {
        // Switching is allowed only while results are shown; while the history panel is visible
        // the tap does nothing.
        if (history_layout.getVisibility() == View.GONE) {
            toggle(false);
        }
    }

    /**
     * 清除搜索历史
     */
    @OnClick(R.id.history_clear_iv)
    void historyClear() {
        // After the stored history is cleared, reloading rebuilds the tag layout with no tags,
        // since the empty string becomes a null array.
        clearSearchHistory();
        loadSearchHistory();
    }

    /**
     * 监听输入变化
     *
     * @param s 输入内容
     */
    @OnTextChanged
    void searchChanged(Editable s) {
        // An empty box brings back the history panel, which through setHistoryVisible also empties
        // the loaded products.
        if (StringUtils.isEditTextEmpty(search_et)) {
            setHistoryVisible(true);
            search_clear_iv.setVisibility(View.INVISIBLE);
        } else {
            search_clear_iv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 弹出键盘
     */
    @OnClick(R.id.search_et)
    void searchEtClick() {
        setKeyboardVisible(true);
    }

    private void setKeyboardVisible(boolean isVisible) {
        if (isVisible) {
            ViewUtils.requestEditFocus(search_et);
            // The soft keyboard is shown 200 ms after focus is requested, through a post on the
            // edit text.
            search_et.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.showSoftInput2(SearchActivity.this, search_et);
                }
            }, 200);
        } else {
            ViewUtils.clearEditFocus(search_et);
        }
    }

    /**
     * 刷新界面显示模式
     */
    public void toggle(boolean skipScrollRestore) {
        // Flips the mode and saves it in AppPrefs, then shows one refresh/recycler pair and hides
        // the other. It also copies the product list from one adapter to the other.
        // skipScrollRestore is true when new results have just arrived, so the saved position is
        // not applied to fresh data.
        is_pic = !is_pic;
        AppPrefs.setImageType(is_pic);
        if (is_pic) {
            ViewUtils.setImageRes(iv_sort, R.mipmap.ic_sort_text);
            if (!skipScrollRestore) {
                recycler_view_pic.scrollToPosition(picPosition);
            }
            refresh_layout_pic.setVisibility(View.VISIBLE);
            recycler_view_pic.setVisibility(View.VISIBLE);
            refresh_layout.setVisibility(View.GONE);
            recycler_view.setVisibility(View.GONE);
            if (picAdapter != null) {
                productAdapter.setProducts(picAdapter.getProducts());
            }
        } else {
            ViewUtils.setImageRes(iv_sort, R.mipmap.ic_sort_img);
            if (!skipScrollRestore) {
                recycler_view.scrollToPosition(listPosition);
            }
            refresh_layout.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.VISIBLE);
            refresh_layout_pic.setVisibility(View.GONE);
            recycler_view_pic.setVisibility(View.GONE);
            if (productAdapter != null) {
                picAdapter.setProducts(productAdapter.getProducts());
            }
        }
    }

    /**
     * 读取搜索历史
     */
    private void loadSearchHistory() {
        // History is one string with entries separated by "-----", newest first; for example,
        // "b-----a-----" splits to ["b","a"] because split drops trailing empty strings. An empty
        // stored value splits into a single empty entry, which becomes null so the layout gets no
        // tags.
        searchHistory = AppPrefs.getUserPrefs().getString(user_key + "_search_history", "").split("-----");
        if (searchHistory.length == 1 && searchHistory[0].equals("")) {
            searchHistory = null;
        }
        warp_layout.setData(searchHistory, context, 15, 8, 0, 8, 0, 0, 0, 8, 8);
        warp_layout.setMarkClickListener(new WrapLayout.OnMarkClickListener() {
            @Override
            public void onMarkClick(int position) {
                // Uses the searchHistory array as it was when tapped. loadSearchHistory re-registers
                // this listener after each change.
                String key = searchHistory[position];
                // A history tap resets paging and products like a new search, then fills the box
                // with the key and puts the cursor at its end.
                page = 0;
                is_show_no_more = false;
                products.clear();
                searchKeyword(key, true);
                search_et.setText(key);
                search_et.setSelection(key.length());
            }
        });
    }

    private void setHistoryVisible(boolean isVisible) {
        if (isVisible) {
            history_layout.setVisibility(View.VISIBLE);
            // Showing history empties the product list and hides both result layouts. Hiding it
            // shows only the refresh layout of the current mode.
            products.clear();
            if (picAdapter != null) {
                refresh_layout_pic.setVisibility(View.GONE);
                picAdapter.notifyDataSetChanged();
            }
            if (productAdapter != null) {
                refresh_layout.setVisibility(View.GONE);
                productAdapter.notifyDataSetChanged();
            }
        } else {
            history_layout.setVisibility(View.GONE);
            ViewUtils.setVisible(refresh_layout_pic, is_pic);
            ViewUtils.setVisible(refresh_layout, !is_pic);
        }
    }

    /**
     * 搜索
     *
     * @param isNewKey 是否是新的关键字
     */
    private void search(boolean isNewKey) {
        // An empty or blank box triggers no request, except load-more on a product id search.
        if (StringUtils.isEditTextEmpty(search_et) && (isNewKey || StringUtils.isEmpty(productIds))) {
            return;
        }

        // A new key restarts paging from 0 and drops earlier results; load-more keeps both and
        // asks for the next page.
        if (isNewKey) {
            page = 0;
            is_show_no_more = false;
            products.clear();
        }
        // The keyword is trimmed, so surrounding spaces do not create a separate history entry.
        searchKeyword(search_et.getText().toString().trim(), isNewKey);
    }


    //请求网络数据
    private boolean is_show_no;
    /**
     * Keyword of the last search that returned a list. A request for a different key restarts
     * paging at 0 in getProductListByKey. The is_show_no field above is set on each last-page
     * response and cleared after the no-data toast.
     */
    private String product_key = "";

    private synchronized void getProductListByKey(String key, boolean isNewKey) {
        //收起键盘
        setKeyboardVisible(false);
        // is_more stays false until a response arrives, so scrolling cannot trigger another page
        // in the meantime.
        is_more = false;
        // A changed keyword resets paging even on a load-more call, so the request asks for page
        // 1.
        if(!product_key.equals(key)){
            page = 0;
            is_show_no_more = false;
        }
        // Only a first-page request shows the loading view and resets both scroll listeners to
        // position 0.
        if (page == 0) {
            showLoading();
            // 刷新后滑动到第一条
            listScrollListener.reset(0, false);
            picScrollListener.reset(0, false);
        }

        String url = AppUrl.getProductListUrl();

        // buildParams increments page before the call, so inside the callbacks page is the number
        // of the page just requested.
        NetManager.doPost(url, buildParams(key), new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                // 隐藏搜索历史
                setHistoryVisible(false);
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                }
                if (refresh_layout_pic != null) {
                    refresh_layout_pic.finishRefresh();
                }

                ProductListItem item = JsonParser.parserJson(result, ProductListItem.class);
                if (item != null) {

                    // Status 999 is handled by an automatic login. On failure only the loading
                    // view is hidden.
                    if (item.getStatus() == 999) {
                        // 登录过期
                        LoginFlow.autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                // Undoes the increment from buildParams, so the repeated request
                                // after login asks for the same page with the same key and
                                // isNewKey.
                                page--;
                                getProductListByKey(key, isNewKey);
                            }

                            @Override
                            public void onFail(Throwable ex) {
                                hideLoading();
                            }
                        });
                    } else {
                        // 成功
                        if (item.getRs() != null && item.getRs().getList() != null) {
                            // Results are appended, so load-more pages extend the list. History is
                            // saved only for new keys, and saveSearchHistory skips the empty
                            // keyword of a product-id search.
                            products.addAll(item.getRs().getList());
                            // 刷新列表
                            resetAdapters(products);
                            // 保存搜索历史
                            if (isNewKey) {
                                saveSearchHistory(key);
                            }
                            // 设置当前关键字
                            product_key = key;
                        }

                        // 允许加载下一页
                        is_more = true;
                        if (item.getPageInfo() != null) {
                            // Compared as text with page, which already counts the page just
                            // loaded. For example, with totalPages "3" the third response sets
                            // both end flags and turns off load-more on both refresh layouts.
                            if (item.getPageInfo().getTotalPages().equals("" + page)) {
                                is_show_no_more = true;
                                is_show_no = true;
                                if (picAdapter != null) {
                                    refresh_layout_pic.setLoadMoreEnable(false);
                                    recycler_view_pic.scrollBy(0, -1);
                                }
                                if (productAdapter != null) {
                                    refresh_layout.setLoadMoreEnable(false);
                                    recycler_view.scrollBy(0, -1);
                                }
                            }
                        }
                        // Checked after appending, so the toast appears only when the query has
                        // produced no products at all.
                        if (products.isEmpty()) {
                            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                        }
                        hideLoading();
                    }


                } else {
                    // When parsing yields null, the results are treated as no record: the list is
                    // cleared and the empty list is pushed into both adapters.
                    hideLoading();
                    //没查询到数据
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_record", R.string.no_record));
                    products.clear();
                    if (picAdapter != null) {
                        picAdapter.setProducts(products);
                    }
                    if (productAdapter != null) {
                        productAdapter.setProducts(products);
                    }
                }
            }

            @Override
            public void onFail(Throwable ex) {
                // Decrementing page undoes the increment from buildParams, and is_more is
                // restored, so the next load-more retries the same page.
                hideLoading();
                page--;
                is_more = true;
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

    /**
     * 请求参数, 同时页数加一
     */
    @NonNull
    private Map<String, String> buildParams(String key) {
        // listRows asks for 20 items per page. nextPage pre-increments page, so a fresh search at
        // page 0 sends 1 and leaves page at 1.
        Map<String, String> params = new HashMap<>();
        params.put("keywords", key);
        params.put("listRows", "20");
        params.put("nextPage", (++page) + "");
        if (!StringUtils.isEmpty(productIds)) {
            params.put("recommend_product_id", productIds);
        }
        return params;
    }

    /**
     * 保存搜索记录
     */
    private void saveSearchHistory(String keyword) {
        // An empty keyword, as used by a product-id search, is never stored.
        if (keyword.equals("")) {
            return;
        }

        // Rebuilds the stored string with the new keyword first and the earlier entries after it,
        // skipping its duplicate and any empty entry. For example, history ["a","b"] with keyword
        // "b" gives "b-----a-----".
        String str = keyword + "-----";
        if (searchHistory != null) {
            for (String search : searchHistory) {
                if (!keyword.equals(search) && !StringUtils.isEmpty(search)) {
                    str += search + "-----";
                }
            }
        }
        // commit writes synchronously. loadSearchHistory then re-reads the string so the tags and
        // the array used by tag taps match what was stored.
        AppPrefs.getUserPrefsEditor()
                .putString(user_key + "_search_history", str)
                .commit();
        loadSearchHistory();
    }

    /**
     * 删除搜索记录
     */
    private void clearSearchHistory() {
        // Only memory and preferences are cleared here; the caller reloads to refresh the tag
        // layout.
        searchHistory = null;
        AppPrefs.getUserPrefsEditor()
                .putString(user_key + "_search_history", "")
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initData, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ProductRefresh productRefresh) {
        // Reads the list adapter's products when that adapter exists, otherwise the grid's. It
        // sets is_collect in place on every product whose id matches, then redraws both adapters.
        // Every shown product needs a non-null id, because equals is called on it.
        List<Product> products = new ArrayList<>();
        if (picAdapter != null) {
            products = picAdapter.getProducts();
        }
        if (productAdapter != null) {
            products = productAdapter.getProducts();
        }
        for (Product p : products) {
            if (p.getId().equals(productRefresh.getProduct_id())) {
                p.setIs_collect(productRefresh.getIs_collect());
            }
        }

        if (picAdapter != null) {
            picAdapter.notifyDataSetChanged();
        }
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }

    }
}
