/*
 * Shows the user's orders in five tabs: all, sent, approved, completed and cancelled. Each tab is
 * an OrderListFragment given its uppercased localized title. A ViewPager pages the fragments and
 * is linked to the TabLayout. initView then opens the tab at the "pageID" extra.
 */
package com.torritor.glorder.activity.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.adapter.OrderFragmentPagerAdapter;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.fragment.OrderListFragment;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity {

    @BindView(R.id.tab_order_layout) TabLayout tab_order_layout;
    @BindView(R.id.viewpager) ViewPager viewpager;
    @BindView(R.id.top_view) View top_view;
    @BindView(R.id.top_layout) RelativeLayout top_layout;
    /**
     * Bound by OrderListActivity_ViewBinding and cleared on unbind.
     */
    @BindView(R.id.title_tv) TextView mTitleTv;

    private OrderFragmentPagerAdapter pagerAdapter;
    /**
     * 用于存放tab名称
     */
    private String[] tabTitles ;
    /**
     * One fragment per title, in the same order, so a tab index equals the fragment index.
     */
    private List<OrderListFragment> fragments = new ArrayList<>();

    /**
     * The titles are computed in the constructor, before onCreate, so LanguageUtils must already
     * work by then. The titles stay fixed for the activity's lifetime.
     */
    public OrderListActivity() {
        tabTitles = new String[]{
                LanguageUtils.getLangValueOrRes("all", R.string.all).toUpperCase(),
                LanguageUtils.getLangValueOrRes("sent", R.string.sent).toUpperCase(),
                LanguageUtils.getLangValueOrRes("approved", R.string.approved).toUpperCase(),
                LanguageUtils.getLangValueOrRes("completed", R.string.completed).toUpperCase(),
                LanguageUtils.getLangValueOrRes("cancelled", R.string.cancelled).toUpperCase(),
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setHeightWithStatusBar(this,top_layout,43,true);
        ViewUtils.setHeightToStatusBar(this,top_view);
        LanguageUtils.setLangText("my_order", R.string.my_order, mTitleTv);
        tab_order_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        setupViewPager();
    }

    @Override
    protected void initView() {
        // Throws if the activity was started without any extras. A missing "pageID" falls back to
        // 0, the "all" tab.
        int pageID = getIntent().getExtras().getInt("pageID", 0);
        viewpager.setCurrentItem(pageID);
    }

    /**
     * Clearing the list first keeps it at exactly one fragment per title if setup runs again.
     */
    private void setupViewPager() {
        fragments.clear();
        for(int i = 0;i<tabTitles.length;i++) {
            fragments.add(new OrderListFragment(tabTitles[i]));
        }

        pagerAdapter = new OrderFragmentPagerAdapter(getSupportFragmentManager(),context,fragments);
        viewpager.setAdapter(pagerAdapter);
        // With the offscreen limit equal to the fragment count, all five pages stay alive once
        // created, and switching tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(fragments.size());
        tab_order_layout.setupWithViewPager(viewpager);

    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

}
