/*
 * Base for the app's fragments. onCreateView inflates getLayoutId with the attached activity,
 * binds views, then calls initViews and initData. loadData runs once the activity is created, and
 * initData runs again on every onResume, so it runs twice on first display. The ButterKnife
 * binding is released in onDestroyView.
 */
package com.torritor.glorder.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torritor.glorder.view.LoadingDialog;

public abstract class BaseFragment extends Fragment{
    protected Activity activity;
    protected View rootView;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private String tag;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; it is used for inflating and for the loading
        // dialog.
        this.activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(activity).inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews(rootView, savedInstanceState);
        initData();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View rootView, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void loadData();

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public String getTagName(){
        // Returns an empty string rather than null when no tag has been set.
        return tag == null ? "" : tag;
    }

    public void setTag(String tag){
        this.tag = tag;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            // Built once per fragment and reused for later calls.
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancelLoading();
        }
    }
}
