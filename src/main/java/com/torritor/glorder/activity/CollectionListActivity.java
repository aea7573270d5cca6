/*
 * Shows the user's collected products either as a text list or as a two-column picture grid. The
 * starting mode comes from AppPrefs, and the sort button toggles between the two. loadData fetches
 * pages of ten through NetManager.doPost and appends them to lists, which refresh hands to both
 * adapters. onResume and pull-to-refresh restart at page 0. The scroll listeners ask for the next
 * page, gated by the shared flags page, noMorePages, loadMore and loadNoMore. ProductRefresh
 * events from EventBus update the collect flag of matching products in place.
 */
package com.torritor.glorder.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class CollectionListActivity extends BaseActivity {
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;//商品列表布局
    @BindView(R.id.recycler_view)
    RecyclerView collection_rv;//商品列表
    @BindView(R.id.refresh_layout_pic)
    RefreshLayout refresh_layout_pic;//商品图片布局
    @BindView(R.id.recycler_view_pic)
    RecyclerView recycler_view_pic;//商品图片列表
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.iv_list_type)
    ImageView iv_sort;//切换样式按钮
    /**
     * Reassigned when the picture grid is set up, so afterwards it only refers to the grid's wrapper.
     */
    private RecyclerAdapterWithHF adapter;
    /**
     * Adapter for the picture grid; listAdapter below feeds the text list.
     */
    private ProductAdapter mAdapter;
    private ProductListAdapter listAdapter;
    /**
     * True while the grid is shown; switchView stores each change back into AppPrefs.
     */
    private boolean isPic;
    /**
     * Products accumulated across pages; cleared when page 1 arrives and passed to both adapters
     * by refresh.
     */
    private List<Product> lists = new ArrayList<>();

    /**
     * Number of the last requested page. loadData pre-increments it, so page 0 sends nextPage=1,
     * and failures or re-login step it back.
     */
    private int page = 0;
    /**
     * Set once the response's totalPages equals page; stops further load-more requests until a
     * refresh resets it.
     */
    private boolean noMorePages = false;
    /**
     * Blocks onLoadMore while a request is in flight: cleared when loadData starts, set again when
     * a response or failure arrives.
     */
    private boolean loadMore = false;
    /**
     * Lets the "no data" toast at the end of the list show only once per last page.
     */
    private boolean loadNoMore = false;

    private EndlessScrollListener picScrollListener;
    private EndlessScrollListener listScrollListener;

    /**
     * Both scroll listeners write picPosition, so listPosition stays 0 and switching to the list
     * view always scrolls to the top.
     */
    private int picPosition = 0;
    private int listPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration is needed for messageEventBus to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ViewUtils.setHeightWithStatusBar(this, top_layout, 43, true);
        ViewUtils.setHeightToStatusBar(this, top_view);
        LanguageUtils.setLangText("my_coll", R.string.my_coll, mTitleTv);
        isPic = AppPrefs.isImageType();
        // The icon shows the mode the button switches to: the text icon while the grid is visible.
        if (isPic) {
            ViewUtils.setImageRes(iv_sort, R.mipmap.ic_sort_text);
        } else {
            ViewUtils.setImageRes(iv_sort, R.mipmap.ic_sort_img);
        }

        //列表式形展示
        collection_rv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(context));
        listAdapter = new ProductListAdapter(context);
        listAdapter.setMode("collect");
        adapter = new RecyclerAdapterWithHF(listAdapter);
        collection_rv.setAdapter(adapter);
        //关闭刷新动画效果
        ((SimpleItemAnimator) Objects.requireNonNull(collection_rv.getItemAnimator())).setSupportsChangeAnimations(false);
        //refreshLayout属性设置
        refresh_layout.setRefreshEnable(true);
        refresh_layout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // Page 0 makes loadData show the loading view and reset both scroll listeners, and
                // the next response clears lists.
                page = 0;
                noMorePages = false;
                loadData();
            }
        });

        LogUtils.logMessage("Activity:CollectionListActivity");
        // The cast requires the factory's layout manager to be a LinearLayoutManager or a subclass
        // of it.
        listScrollListener = new EndlessScrollListener((LinearLayoutManager) collection_rv.getLayoutManager()) {
            @Override
            public void onPositionChanged(int position) {
                picPosition = position;
            }

            @Override
            public void onLoadMore() {
                // Example: page 2 is loaded with totalPages "3", so reaching the end loads page 3.
                // After page 3, the next scroll to the end shows the toast once. No toast appears
                // when there was only one page.
                if (!noMorePages && loadMore) {
                    loadData();
                    loadMore = false;
                } else if (noMorePages && loadNoMore && page > 1) {
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                    loadNoMore = false;
                }
            }
        };
        collection_rv.addOnScrollListener(listScrollListener);

        //图片式展示
        recycler_view_pic.setLayoutManager(LayoutManagerFactory.createGridLayoutManager(context, 2));
        mAdapter = new ProductAdapter(context);
        mAdapter.setFilter("collect");
        adapter = new RecyclerAdapterWithHF(mAdapter);
        recycler_view_pic.setAdapter(adapter);
        //关闭刷新动画效果
        ((SimpleItemAnimator) Objects.requireNonNull(recycler_view_pic.getItemAnimator())).setSupportsChangeAnimations(false);
        //refreshLayout属性设置
        refresh_layout_pic.setRefreshEnable(true);
        refresh_layout_pic.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                page = 0;
                noMorePages = false;
                loadData();
            }
        });

        picScrollListener = new EndlessScrollListener((LinearLayoutManager) recycler_view_pic.getLayoutManager()) {
            @Override
            public void onPositionChanged(int position) {
                picPosition = position;
            }

            @Override
            public void onLoadMore() {
                if (!noMorePages && loadMore) {
                    loadData();
                    loadMore = false;
                } else if (noMorePages && loadNoMore && page > 1) {
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                    loadNoMore = false;
                }
            }
        };
        recycler_view_pic.addOnScrollListener(picScrollListener);
    }

    @Override
    protected void initView() {

    }

    /**
     * isPic is flipped here and flipped back in switchView, so the mode is unchanged. The call
     * re-applies visibility and the saved preference, and passes true, so neither list's scroll
     * position is restored.
     */
    private void refresh(List<Product> data) {
        if (mAdapter != null) {
            mAdapter.setProducts(data);
        }
        if (listAdapter != null) {
            listAdapter.setProducts(data);
        }

        isPic = !isPic;
        switchView(true);
    }

    /**
     * 切换模式
     */
    @OnClick(R.id.iv_list_type)
    public void changeType() {
        switchView(false);
    }

    /**
     * Flips the mode, persists it and shows one layout pair while hiding the other. Switching to
     * the grid copies the grid adapter's products into the list adapter, and switching to the list
     * does the reverse. With isChange false, the newly shown view also jumps to its stored
     * position.
     */
    public void switchView(boolean isChange) {
        isPic = !isPic;
        AppPrefs.setImageType(isPic);
        if (isPic) {
            ViewUtils.setImageRes(iv_sort, R.mipmap.ic_sort_text);
            if (!isChange) {
                recycler_view_pic.scrollToPosition(picPosition);
            }
            refresh_layout_pic.setVisibility(View.VISIBLE);
            recycler_view_pic.setVisibility(View.VISIBLE);

            refresh_layout.setVisibility(View.GONE);
            collection_rv.setVisibility(View.GONE);

            if (mAdapter != null) {
                listAdapter.setProducts(mAdapter.getProducts());
            }

        } else {
            ViewUtils.setImageRes(iv_sort, R.mipmap.ic_sort_img);
            if (!isChange) {
                collection_rv.scrollToPosition(listPosition);
            }
            refresh_layout.setVisibility(View.VISIBLE);
            collection_rv.setVisibility(View.VISIBLE);

            refresh_layout_pic.setVisibility(View.GONE);
            recycler_view_pic.setVisibility(View.GONE);

            if (listAdapter != null) {
                mAdapter.setProducts(listAdapter.getProducts());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts from the first page on every resume, so the collection reflects changes made on
        // other screens.
        page = 0;
        noMorePages = false;
        loadData();
    }

    /**
     * 加载页面
     */
    private synchronized void loadData() {
        String shopSysId = AppPrefs.getShopSysId();
        // With no shop id nothing is requested and the paging flags are left as they were.
        if (StringUtils.isEmpty(shopSysId)) return;
        loadMore = false;
        if (page == 0) {
            showLoading();
            // A fresh first-page load resets both scroll listeners so their end-of-list detection
            // starts over.
            listScrollListener.reset(0, false);
            picScrollListener.reset(0, false);
        }
        String url = AppUrl.getHomeRecommendUrl();
        Map<String, String> params = new HashMap<>();
        params.put("type", "collect");
        params.put("listRows", "10");
        // Example: with page 0, this sends "1" and leaves page at 1 for the response handlers
        // below.
        params.put("nextPage", ++page + "");
        NetManager.doPost(url, params, new NetCallBack() {
            @Override
            public void onSuccess(String s) {
                // Ends the pull-to-refresh spinner on both layouts whichever one triggered the
                // load.
                if (refresh_layout != null) {
                    refresh_layout.refreshComplete();
                }
                if (refresh_layout_pic != null) {
                    refresh_layout_pic.refreshComplete();
                }
                ProductListItem result = JsonParser.parserJson(s, ProductListItem.class);
                if (result != null) {
                    // Status 999 starts an automatic login. On success, page steps back by one and
                    // the same page is requested again; for example, page 1 returns to 0, so
                    // loadData also shows loading again. The return leaves the list untouched.
                    if (result.getStatus() == 999) {
                        LoginFlow.autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String s) {
                                page--;
                                loadData();
                            }

                            @Override
                            public void onFail(Throwable throwable) {
                                hideLoading();
                            }
                        });
                        return;
                    }
                    // The first page replaces the accumulated products instead of appending to
                    // them.
                    if (page == 1) {
                        lists.clear();
                        collection_rv.scrollToPosition(0);
                    }
                    // 存储返回的数据
                    if (result.getRs() != null && result.getRs().getList() != null) {
                        lists.addAll(result.getRs().getList());
                        refresh(lists);
                    } else {
                        // A response without a list clears everything accumulated, not only the
                        // current page.
                        lists.clear();
                        refresh(lists);
                    }

                    loadMore = true;
                    if (result.getPageInfo() != null &&
                            result.getPageInfo().getTotalPages().equals(page + "")) {
                        noMorePages = true;
                        loadNoMore = true;
                        if (mAdapter != null) {
                            refresh_layout_pic.setLoadMoreEnable(false);
                            recycler_view_pic.scrollBy(0, -1);
                        }
                        if (listAdapter != null) {
                            refresh_layout.setLoadMoreEnable(false);
                            collection_rv.scrollBy(0, -1);
                        }
                    }

                    // Empty after the update means nothing is collected, so the user is told there
                    // is no data.
                    if (lists.isEmpty()) {
                        ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                    }
                    hideLoading();
                } else {
                    // An unparseable response empties both adapters and shows the no-record
                    // message.
                    hideLoading();
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_record", R.string.no_record));
                    lists.clear();
                    if (mAdapter != null) {
                        mAdapter.setProducts(lists);
                    }
                    if (listAdapter != null) {
                        listAdapter.setProducts(lists);
                    }
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                hideLoading();
                // Steps page back so the next attempt asks for the same page, and re-opens
                // load-more.
                page--;
                loadMore = true;
                listScrollListener.reset(0, false);
                picScrollListener.reset(0, false);
                if (mAdapter != null) {
                    refresh_layout_pic.refreshComplete();
                }
                if (listAdapter != null) {
                    refresh_layout.refreshComplete();
                }
            }
        });
    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(ProductRefresh productRefresh) {
        List<Product> products = new ArrayList<>();
        if (mAdapter != null) {
            products = mAdapter.getProducts();
        }

        if (listAdapter != null) {
            products = listAdapter.getProducts();
        }

        for (Product product : products) {
            if (product.getId().equals(productRefresh.getProduct_id())) {
                product.setIs_collect(productRefresh.getIs_collect());
            }
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

}
