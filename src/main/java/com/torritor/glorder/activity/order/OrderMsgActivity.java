/*
 * Shows order messages in a list that pages as the user scrolls and reloads on pull-down. The
 * paging state (page number and the loaded, all-loaded and end-reached flags) lives in
 * OrderMessagePresenter, and this activity only reads or sets it. initData labels the header and
 * builds the list and its listeners. initView then creates the presenter and asks for the first
 * page, so none of those listeners may fire before initView has run. Tapping a message opens its
 * order detail, and opening an unread one makes the next onResume reload the list from page 0.
 */
package com.torritor.glorder.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.entity.order.message.OrderMessageList;
import com.torritor.glorder.listener.EndlessScrollListener;
import com.torritor.glorder.presenter.OrderMessagePresenter;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.adapter.OrderMsgAdapter;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.view.HintDialog;
import com.torritor.glorder.view.RefreshLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.util.List;

public class OrderMsgActivity extends BaseActivity {

    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_order_msg_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_order_msg_state)
    TextView tv_state;
    @BindView(R.id.tv_order_msg_time)
    TextView tv_time;
    @BindView(R.id.rfl_order_message)
    RefreshLayout rfl_order_message;
    @BindView(R.id.rv_order_msg_list)
    RecyclerView rv_order_msg_list;

    /**
     * Created in initView. It owns the message list that click positions index into, and the
     * paging flags the scroll listener checks.
     */
    private OrderMessagePresenter presenter;
    private OrderMsgAdapter adapter;

    private RecyclerAdapterWithHF wrapperAdapter;
    private EndlessScrollListener endlessScrollListener;

    /**
     * Set when an unread message is opened, so the list reloads when the user comes back from the
     * order detail. onResume resets it.
     */
    private boolean needRefreshOnResume = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setHeightWithStatusBar(this, top_layout, 43, true);
        ViewUtils.setHeightToStatusBar(this, top_view);

        LanguageUtils.setLangText("order_message_list", R.string.order_message_list, mTitleTv);
        LanguageUtils.setLangUpperText("order_number", R.string.order_number, tv_order_num);
        LanguageUtils.setLangUpperText("order_status", R.string.order_status, tv_state);
        LanguageUtils.setLangUpperText("order_date", R.string.order_date, tv_time);

        initList();

    }

    /**
     * The RecyclerView adapter is wrapped in RecyclerAdapterWithHF, so the wrapper and not
     * OrderMsgAdapter is what gets attached to the list.
     */
    private void initList() {
        rv_order_msg_list.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(this));
        adapter = new OrderMsgAdapter(this);
        wrapperAdapter = new RecyclerAdapterWithHF(adapter);
        rv_order_msg_list.setAdapter(wrapperAdapter);

        //下拉刷新
        rfl_order_message.setRefreshEnable(true);
        rfl_order_message.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                refreshData();
            }
        });
        //加载更多
        rfl_order_message.setLoadMoreEnable(false);

        //滑动到底部监听
        endlessScrollListener = new EndlessScrollListener((LinearLayoutManager) rv_order_msg_list.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // A page is requested only while more pages remain and no request is pending.
                // Clearing loaded right away makes later scroll events skip this branch until
                // loaded becomes true again.
                if (!presenter.isAllLoaded() && presenter.isLoaded()) {
                    presenter.loadMessages();
                    presenter.setLoaded(false);
                } else if (presenter.isAllLoaded() && presenter.isEndReached() && presenter.getPage() > 1) {
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                    presenter.setEndReached(false);
                }
            }

            @Override
            public void onPositionChanged(int position) {

            }

        };

        rv_order_msg_list.addOnScrollListener(endlessScrollListener);

        adapter.setListener(new OrderMsgAdapter.OnMessageClickListener() {
            @Override
            public void onItemClick(int position) {
                // The click position is used directly as an index into presenter.getMessages(),
                // which assumes the adapter shows that list in the same order.
                OrderMessageList message = presenter.getMessages().get(position);
                String orderId = message.getId();
                String msgId = message.getMsg_id();
                openOrderInfo(orderId, msgId);
                // Only the value "0" counts as unread. equals is called on the field itself, so
                // is_read must be non-null.
                if (message.getIs_read().equals("0"))
                    needRefreshOnResume = true;
            }
        });
    }

    /**
     * Puts the scroll listener's tracked state back to position 0, so bottom detection starts over
     * for a new list.
     */
    public void resetScroll() {
        //重置滚动位置
        endlessScrollListener.reset(0, false);
    }

    /**
     * The detail screen receives the order id and the message id, plus from set to "message".
     */
    public void openOrderInfo(String orderId, String msgId) {
        Bundle mBundle = new Bundle();
        mBundle.putString("order_id", orderId);
        mBundle.putString("from", "message");
        mBundle.putString("msg_id", msgId);
        LoginFlow.startActivityWithExtras(context, OrderInfoActivity.class, mBundle);
    }

    /**
     * Restarts paging from page 0 and clears the all-loaded flag, so endless scrolling works again
     * after a full load. Does nothing before initView has created the presenter.
     */
    public void refreshData() {
        // The layout's own load-more stays off here and everywhere else in this activity; paging
        // comes only from the scroll listener.
        rfl_order_message.setLoadMoreEnable(false);
        if (presenter != null) {
            presenter.setAllLoaded(false);
            presenter.setPage(0);
            presenter.loadMessages();
        }
    }

    public void showMessages(List<OrderMessageList> messages) {
        adapter.setMessages(messages);
    }

    @Override
    protected void initView() {
        // The first page is requested as soon as the presenter exists. Nothing in initData calls
        // the presenter directly, only its listeners do later.
        presenter = new OrderMessagePresenter(this);
        presenter.loadMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The null check covers a resume before initView. The flag is cleared before reloading, so
        // one message visit gives one refresh.
        if (presenter != null && needRefreshOnResume) {
            needRefreshOnResume = false;
            refreshData();
        }
    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    @OnClick(R.id.ib_clear_unread_order)
    void clearUnreadOrder() {
        HintDialog dialog = new HintDialog(context);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "all" is passed in place of a single id, so every message is marked read.
                presenter.markAsRead("all");
            }
        }).setMessage(LanguageUtils.getLangValueOrRes("mark_all_as_read", R.string.mark_all_as_read))
                .show();
    }

    /**
     * Scrolling up by one pixel makes RecyclerView fire its scroll listeners again, so the endless
     * listener re-checks for the bottom. If the list is already at the top, nothing moves and no
     * event fires.
     */
    public void scrollListSlightly() {
        rfl_order_message.setLoadMoreEnable(false);
        rv_order_msg_list.scrollBy(0, -1);
    }

    public void finishLoading(boolean isLoading) {
        rfl_order_message.setLoadMoreEnable(false);
    }

    /**
     * Ends the pull-down animation that onRefresh started.
     */
    public void stopRefreshing() {
        rfl_order_message.finishRefresh();
    }
}
