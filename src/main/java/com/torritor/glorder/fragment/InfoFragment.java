/*
 * Shows a pull-to-refresh list of home info messages whose data and paging state are held by a
 * PushMessagePresenter, while the fragment wires the views and passes user actions on. initViews
 * creates the presenter, the adapter and an EndlessScrollListener, and initData then runs
 * refreshData, which resets the presenter to page 0 and asks it to load. Later pages are requested
 * from the scroll listener, gated by the presenter's responseReceived flag so that only one
 * request goes out until that flag is set again. The public methods are the points through which
 * results and paging state reach the views.
 */
package com.torritor.glorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.product.InfoProductActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseFragment;
import com.torritor.glorder.entity.PhotoInfo;
import com.torritor.glorder.entity.info.HomeInfoList;
import com.torritor.glorder.listener.EndlessScrollListener;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.presenter.PushMessagePresenter;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.adapter.HomeInfoAdapter;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.view.RefreshLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InfoFragment extends BaseFragment {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.rfl_home_info)
    RefreshLayout rfl_home_info;
    @BindView(R.id.rv_home_info)
    RecyclerView rv_home_info;
    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * The RecyclerView is given wrapAdapter, which wraps adapter for the refresh library's header
     * and footer support, but item changes are made through adapter.
     */
    private HomeInfoAdapter adapter;
    private RecyclerAdapterWithHF wrapAdapter;
    private PushMessagePresenter presenter;
    private EndlessScrollListener scrollListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info;
    }

    /**
     * Left empty because initData starts the first load through refreshData.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        presenter = new PushMessagePresenter(this);

        // Sizes the title bar from the given base height plus the status bar, and sizes top_view
        // to the status bar height.
        ViewUtils.setHeightWithStatusBar(getActivity(), top_layout, 43, true);
        ViewUtils.setHeightToStatusBar(getActivity(), top_view);
        //信息列表
        rv_home_info.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));

        adapter = new HomeInfoAdapter(activity);
        wrapAdapter = new RecyclerAdapterWithHF(adapter);
        rv_home_info.setAdapter(wrapAdapter);

        adapter.setOnHomeInfoListener(new HomeInfoAdapter.OnHomeInfoListener() {
            @Override
            public void onPictureClick(int position, int index) {//产品详情页面
                if (presenter != null) {
                    // The adapter position is used as an index into the presenter's list, so the
                    // adapter's rows must be in the same order as that list.
                    List<HomeInfoList> messages = presenter.getMessageList();
                    HomeInfoList message = messages.get(position);
                    // The whole message is serialized to JSON and handed to the detail screen
                    // together with the index of the tapped picture.
                    String response = JsonParser.createJson(message);

                    openProductInfo(response, index);
                }
            }

            @Override
            public void onPicturesClick(int index, List<String> pictures) {
                // Rewrites the caller's list in place, turning each thumbnail URL into its large
                // form, for example ".../small_a.jpg" into ".../big_a.jpg". URLs without "small_"
                // are left as they are, and replace changes every occurrence in a URL.
                for (int i = 0; i < pictures.size(); i++) {
                    String imgUrl = pictures.get(i);
                    if (imgUrl.contains("small_")) {
                        imgUrl = imgUrl.replace("small_", "big_");
                        pictures.set(i, imgUrl);
                    }
                }
                PhotoInfo p = new PhotoInfo(pictures, false, true, false, index);
                // Posted on the default EventBus, so whichever subscriber is registered for
                // PhotoInfo opens the picture viewer.
                EventBus.getDefault().post(p);
            }
        });

        rfl_home_info.setRefreshEnable(true);
        // The layout's own load-more footer stays off because paging is driven by the scroll
        // listener below.
        rfl_home_info.setLoadMoreEnable(false);
        rfl_home_info.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PtrFrameLayout ptrFrameLayout) {
                refreshData();
            }
        });
        scrollListener = new EndlessScrollListener((LinearLayoutManager) rv_home_info.getLayoutManager()) {
            @Override
            public void onPositionChanged(int state) {
            }

            @Override
            public void onLoadMore() {
                // Triggered only when new data needs to be appended to the list
                // Add whatever code is needed to append new items to the bottom of the list

                if (!presenter.isLastPageReached() && presenter.isResponseReceived()) {//请求返回前，不滚动加载数据
                    // Clearing responseReceived blocks further scroll-triggered loads until the
                    // flag is set back to true.
                    presenter.loadMessages();
                    presenter.setResponseReceived(false);
                } else if (presenter.isLastPageReached() && presenter.isEndReached() && presenter.getPage() > 1) {
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                    presenter.setEndReached(false);
                }
            }
        };
        rv_home_info.addOnScrollListener(scrollListener);
    }

    /**
     * Restarts the scroll listener's count at 0 so onLoadMore can fire again on a list that was
     * reloaded from its start.
     */
    public void resetLoadState() {
        scrollListener.reset(0, false);
    }

    private void refreshData() {
        rfl_home_info.setLoadMoreEnable(false);
        if (presenter != null) {
            // The host check applies only inside HomeActivity. There the refresh is dropped when
            // no shop id is stored, or when the style id is non-empty and differs from the stored
            // shop id. For example, a stored "12" with a style id "7" stops the refresh, while an
            // empty style id lets it go on.
            if (getActivity() instanceof HomeActivity) {
                String id = ((HomeActivity) getActivity()).getStyleId();
                if (StringUtils.isEmpty(AppPrefs.getShopSysId()) || !StringUtils.isEmpty(id) && !AppPrefs.getShopSysId().equals(id)) {
                    // Ends the pull-to-refresh animation so it does not keep spinning when nothing
                    // is loaded.
                    stopRefresh();
                    return;
                }
            }
            title_tv.setText(AppPrefs.getShopSysName());
            // Clears the last-page flag and sets page 0 before loading, so the presenter starts
            // again from the first page.
            presenter.setLastPageReached(false);
            presenter.setPage(0);
            presenter.loadMessages();
        }
    }

    public void openProductInfo(String response, int itemPos) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), InfoProductActivity.class);
            // Passes the JSON string under "response" and the picture index under "itemPos".
            intent.putExtra("response", response);
            intent.putExtra("itemPos", itemPos);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.anim_center_scale_to_enter, R.anim.anim_enter_to_tran_out);
            hideLoading();
        }
    }

    @Override
    protected void initData() {
        refreshData();
    }

    public void setHomeInfoList(List<HomeInfoList> mList) {
        // Replaces all of the adapter's items with the given list.
        adapter.setItems(mList);
    }

    public void scrollToTop() {
        // The views are null once unbound, so the call is skipped when the fragment is no longer
        // showing.
        if (rv_home_info != null && rfl_home_info != null) {
            ((LinearLayoutManager) rv_home_info.getLayoutManager()).scrollToPosition(0);
            // autoRefresh fires onRefresh, which runs refreshData.
            rfl_home_info.autoRefresh();
        }
    }

    public void disableLoadMore(boolean isLastPage) {
        rfl_home_info.setLoadMoreEnable(false);
    }

    public void nudgeList() {
        rfl_home_info.setLoadMoreEnable(false);
        // Scrolling up by one pixel fires the RecyclerView's scroll callbacks, including those of
        // the EndlessScrollListener.
        rv_home_info.scrollBy(0, -1);
    }

    public void stopRefresh() {
        // Ends the pull-to-refresh animation.
        rfl_home_info.refreshComplete();
    }

}
