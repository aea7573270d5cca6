/*
 * Shows one tab of the user's orders, filtered by a status label and loaded page by page from the
 * order list endpoint at 20 rows per page. reloadOrders, run on resume and on pull to refresh,
 * clears the list and the paging state, and the scroll listener calls fetchOrders for each later
 * page. The fields pageNumber, readyToLoadMore, lastPageLoaded and pendingNoDataToast are shared
 * between the request callbacks and the scroll listener. A success appends rows, detects the last
 * page and toggles the empty view, while status 999 logs in again and asks for the same page.
 */
package com.torritor.glorder.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.base.BaseFragment;
import com.torritor.glorder.entity.order.Order;
import com.torritor.glorder.entity.order.OrderList;
import com.torritor.glorder.listener.EndlessScrollListener;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.adapter.OrderListAdapter;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LogUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.view.RefreshLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The lint check is suppressed because the fragment has a constructor with an argument; the tab
 * title it sets is kept in the arguments too, so a fragment that the framework re-creates with the
 * no-argument constructor reads it back in initViews.
 */
@SuppressLint("ValidFragment")
public class OrderListFragment extends BaseFragment {
    @BindView(R.id.no_order_iv)
    ImageView no_order_iv;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_no_order)
    LinearLayout ll_no_order;
    @BindView(R.id.tv_no_any_orders_tag)
    TextView tv_no_any_orders_tag;
    @BindView(R.id.tv_shop_now_tag)
    TextView tv_shop_now_tag;

    private OrderListAdapter adapter;

    private RecyclerAdapterWithHF wrapAdapter;
    private EndlessScrollListener loadMoreListener;

    //需要显示的订单列表
    private List<Order> orderList = new ArrayList<>();
    /**
     * The number of the page last requested. It is 0 before any request and is incremented before
     * a request is sent, so during a request it holds the number of the page being fetched.
     */
    private int pageNumber = 0;
    /**
     * Set once the reply's total page count equals pageNumber, after which scrolling stops
     * requesting pages.
     */
    private boolean lastPageLoaded = false;
    /**
     * True only when no request is pending. It is set on success or failure and cleared when a
     * request starts.
     */
    private boolean readyToLoadMore = false;
    /**
     * Set together with lastPageLoaded so the no-data toast is shown once.
     */
    private boolean pendingNoDataToast = false;



    public OrderListFragment() {
    }

    public OrderListFragment(String status) {
        setTag(status);
        Bundle arguments = new Bundle();
        arguments.putString("status", status);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Restores the tag from the arguments so that getTagName gives the status label after the
        // framework re-creates the fragment.
        setTag(getArguments().getString("status"));
        //设置RecyclerView的布局
        recycler_view.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));


        //设置RefreshLayout
        refresh_layout.setRefreshEnable(true);
        refresh_layout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PtrFrameLayout ptrFrameLayout) {
                reloadOrders();
            }
        });


        LogUtils.logMessage("Activity:OrderListFragment");

        // 监听recycler_view滚动
        loadMoreListener = new EndlessScrollListener((LinearLayoutManager) recycler_view.getLayoutManager()) {

            @Override
            public void onPositionChanged(int state) { }

            @Override
            public void onLoadMore() {
                // Triggered only when new data needs to be appended to the list
                // Add whatever code is needed to append new items to the bottom of the list

                if (!lastPageLoaded&&readyToLoadMore) {//请求返回前，不滚动加载数据
                    fetchOrders();
                    readyToLoadMore = false;
                } else if (lastPageLoaded&&pendingNoDataToast && pageNumber>1) {
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                    pendingNoDataToast = false;
                }
            }
        };
        recycler_view.addOnScrollListener(loadMoreListener);
    }

    @Override
    protected void loadData() {
        // Fills the empty-state texts with localized strings.
        LanguageUtils.setLangText("you_have_not_made_any_orders",R.string.you_have_not_made_any_orders,tv_no_any_orders_tag);
        LanguageUtils.setLangText("shop_now",R.string.shop_now,tv_shop_now_tag);
    }

    @Override
    protected void initData() {
        //设置RecyclerView的适配器
        adapter = new OrderListAdapter(activity);
        // Hands the adapter the status label as its filter.
        adapter.setFilter(getTagName());
        wrapAdapter = new RecyclerAdapterWithHF(adapter);
        recycler_view.setAdapter(wrapAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the tab drops the list and fetches page 1 again.
        reloadOrders();
    }

    /**
     * 加载用户订单数据
     */
    private void reloadOrders() {
        pageNumber = 0;
        lastPageLoaded = false;
        orderList.clear();
        // Passing the now empty list clears the rows on screen before the new request returns.
        adapter.setOrders(orderList);
        fetchOrders();
    }

    /**
     * Requests the next page of orders
     */
    private void fetchOrders() {
        readyToLoadMore = false;
        // A first-page request shows the loading view and restarts the scroll listener's count.
        if (pageNumber == 0) {
            showLoading();
            loadMoreListener.reset(0, false);
        }

        //设置请求参数
        String url = AppUrl.getOrderListUrl();
        // The labels are upper-cased so the tag matches them regardless of case. For example, a
        // tag "Sent" and a label "sent" both become "SENT", which selects state "4". When nothing
        // matches, no state parameter is sent.
        String all = LanguageUtils.getLangValueOrRes("all",R.string.all).toUpperCase();
        String sent = LanguageUtils.getLangValueOrRes("sent",R.string.sent).toUpperCase();
        String approved = LanguageUtils.getLangValueOrRes("approved",R.string.approved).toUpperCase();
        String completed = LanguageUtils.getLangValueOrRes("completed",R.string.completed).toUpperCase();
        String cancelled = LanguageUtils.getLangValueOrRes("cancelled",R.string.cancelled).toUpperCase();
        Map<String, String> valueMap = new ArrayMap<>();
        //app_sale_order[query][app_sale_order_state]    -2所有  4已发送  2已批准  6已完成  5已取消
        String s = getTagName().toUpperCase();
        if (s.equals(all)) {
            valueMap.put("app_sale_order[query][app_sale_order_state]", "-2");
        } else if (s.equals(sent)) {
            valueMap.put("app_sale_order[query][app_sale_order_state]", "4");
        } else if (s.equals(approved)) {
            valueMap.put("app_sale_order[query][app_sale_order_state]", "2");
        } else if (s.equals(completed)) {
            valueMap.put("app_sale_order[query][app_sale_order_state]", "6");
        } else if (s.equals(cancelled)) {
            valueMap.put("app_sale_order[query][app_sale_order_state]", "5");
        }
        //listRows    每页数据行数
        valueMap.put("listRows", "20");
        // The pre-increment means a pageNumber of 0 sends "1" and leaves pageNumber at 1.
        valueMap.put("nextPage", ++pageNumber + "");

        //网络请求获取订单列表，并对其进行处理
        NetManager.doPost(url, valueMap, new NetCallBack() {
            @Override
            public void onSuccess(String response) {
                // Leaving the screen unbinds the views while a request may still be running.
                if (refresh_layout == null) return;
                refresh_layout.refreshComplete();

                OrderList orderData = JsonParser.parserJson(response,OrderList.class);
                //解析json数据
                if (orderData != null) {
                    // After a successful auto login, the decrement and fetchOrders's own increment
                    // ask again for the same page, so page 3 goes to 2 and is sent as 3. When
                    // pageNumber was 1, it drops to 0 and the first-page loading path runs again.
                    // On a failed login only the loading view is hidden, and readyToLoadMore stays
                    // false.
                    if (orderData.getStatus() == 999) {//登录过期后重新登录
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {//自动登录
                            @Override
                            public void onSuccess(String response) {
                                pageNumber--;
                                fetchOrders();//再次请求列表数据
                            }

                            @Override
                            public void onFail(Throwable error) {
                                hideLoading();
                            }
                        });

                    } else {
                        if (orderData.getStatus() == 1 && orderData.getList() != null) {//获取成功
                            // Page 1 replaces the old rows, while later pages are appended.
                            if (pageNumber == 1) {
                                orderList.clear();
                            }
                            orderList.addAll(orderData.getList().getList());
                            adapter.setOrders(orderList);
                        } else {
                            // A reply that is not a success still clears the rows on page 1, but
                            // keeps the rows already loaded on later pages.
                            if (pageNumber == 1) {
                                orderList.clear();
                            }
                            adapter.setOrders(orderList);
                        }
                        readyToLoadMore = true;
                        // The page count is compared as text. For example, totalPages "3" with
                        // pageNumber 3 marks the last page, turns off the footer and scrolls up
                        // one pixel so the scroll listener runs again.
                        if (orderData.getPageInfo() != null && orderData.getPageInfo().getTotalPages().equals(pageNumber + "")) {
                            lastPageLoaded = true;
                            pendingNoDataToast = true;
                            refresh_layout.setLoadMoreEnable(false);
                            recycler_view.scrollBy(0, -1);
                        }
                        updateEmptyView();
                        hideLoading();
                    }
                } else {
                    // An unparsable reply only hides the loading view. readyToLoadMore stays
                    // false, so scrolling asks for no more pages until the next reload.
                    hideLoading();
                }
            }

            @Override
            public void onFail(Throwable error) {
                // On network failure the page is stepped back and paging allowed again, so the
                // next scroll asks for the same page.
                hideLoading();
                pageNumber--;
                readyToLoadMore = true;
                // Restarts the scroll listener's count so that it can call onLoadMore again.
                loadMoreListener.reset(0, false);
                // The null check covers a failure that arrives after the views are unbound.
                if (refresh_layout != null) refresh_layout.refreshComplete();
            }
        });
    }

    /**
     * Shows the empty-state block instead of the list whenever orderList holds no orders,
     * including after a failed first page.
     */
    private void updateEmptyView(){
        if (orderList.size() == 0) {
            ll_no_order.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        } else {
            ll_no_order.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }
    }

}
