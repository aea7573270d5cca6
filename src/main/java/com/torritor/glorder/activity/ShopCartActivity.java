/*
 * Hosts the shopping cart. initData creates a ShopCartFragment, initView places it in
 * frame_layout, and every onResume asks that fragment to reload the cart, so returning to this
 * screen refreshes it. navigateToHome lets other code send the user back to HomeActivity.
 */
package com.torritor.glorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.fragment.ShopCartFragment;
import com.torritor.glorder.util.ViewUtils;

//购物车入口
public class ShopCartActivity extends BaseActivity {
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;
    private ShopCartFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void initData(Bundle bundle) {
        ViewUtils.setHeightToStatusBar(this, top_view);
        // The fragment is created here because initView, which adds it, dereferences it.
        fragment = new ShopCartFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the reload while no fragment has been created.
        if (fragment != null) {
            fragment.reloadCart();
        }
    }

    @Override
    protected void initView() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes any fragment already in the container before adding this one; commit
        // schedules the change rather than applying it at once.
        transaction.replace(frame_layout.getId(), fragment);
        transaction.commit();
    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    public void navigateToHome() {
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing HomeActivity in the task is brought forward
        // and the activities above it, this one included, are finished; the "page" extra is passed
        // as the string "1".
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  //回到首页
        Bundle bundle = new Bundle();
        bundle.putString("page", "1");
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
