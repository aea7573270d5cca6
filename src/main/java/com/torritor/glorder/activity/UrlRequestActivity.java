/*
 * Debug screen that lists recorded request entries, stored through LitePal, for the activity named
 * in the "activityName" extra, with the newest first. It also lets the user clear those entries or
 * switch the user and app base URLs held by AppUrl. initData builds the header and the adapter and
 * must run before initView, which queries the records. Clearing deletes through LanguageUtils and
 * then calls initView again to reload. Each URL button writes both debug URLs and then shows the
 * user URL read back from AppUrl.
 */
package com.torritor.glorder.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.entity.RequestData;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.recyclerview.adapter.RequestDataAdapter;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class UrlRequestActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.delete_tv)
    TextView tv_clear;

    @BindView(R.id.tv_url)
    TextView tv_url;
    @BindView(R.id.et_url)
    EditText et_url;

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;

    /**
     * Set to 1 in initView and back to 0 in onDestroy, so it reads 1 while this screen exists;
     * because it is static, every instance shares it.
     */
    public static int foreground = 0;

    private RequestDataAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_url_request;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setHeightWithStatusBar(this, top_layout, 43, false);
        ViewUtils.setHeightToStatusBar(this, top_view);

        adapter = new RequestDataAdapter(this);
        recycler.setAdapter(adapter);

        tv_clear.setText("清空");

        tv_url.setText(AppUrl.getUserUrl());
    }

    @Override
    protected void initView() {
        foreground = 1;

        // Filters by the activity name passed in the intent and orders by descending id, so the
        // latest record comes first.
        List<RequestData> requestDatas = LitePal
                .where("activity = ?", getIntent().getStringExtra("activityName"))
                .order("id desc")
                .find(RequestData.class);

        // A null or empty result is replaced by a fresh list, so the adapter always receives a
        // non-null list.
        if (requestDatas == null || requestDatas.isEmpty()) {
            adapter.setItems(new ArrayList<>());
        } else {
            adapter.setItems(requestDatas);
        }
    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        foreground = 0;
    }

    @OnClick(R.id.delete_tv)
    void clearData() {
        LanguageUtils.deleteRequestData(getIntent().getStringExtra("activityName"));
        // Running initView again reloads the now-empty query result and also sets foreground back
        // to 1.
        initView();
    }

    @OnClick(R.id.tv_cjg)
    void cjgUrl() {
        AppUrl.setDebugUserUrl("http://test-server.example/cjg/jia_erp2.3/jia_facsale/api.php");
        AppUrl.setDebugAppUrl("http://test-server.example/cjg/jia_erp2.3/jia_facsale/api.php");
        tv_url.setText(AppUrl.getUserUrl());

    }

    @OnClick(R.id.tv_pre_update)
    void preUpdateUrl() {
        AppUrl.setDebugUserUrl("http://test-server.example/jia_erp2.3/jia_facsale/api.php");
        AppUrl.setDebugAppUrl("http://test-server.example/jia_erp2.3/jia_facsale/api.php");
        tv_url.setText(AppUrl.getUserUrl());

    }

    @OnClick(R.id.tv_release)
    void tv_release() {
        AppUrl.setDebugAppUrl("https://api-server.example/api.php");
        AppUrl.setDebugUserUrl("https://api-server.example/api.php");
        tv_url.setText(AppUrl.getUserUrl());
    }

    @OnClick(R.id.btn_change)
    void changeUrl() {
        String name = et_url.getText().toString().trim();
        if (!StringUtils.isEmpty(name)) {
            AppUrl.setDebugUserUrl("http://test-server.example/cjg/jia_erp2.3/jia_facsale/api.php".replace("cjg", name));
            AppUrl.setDebugAppUrl("http://test-server.example/cjg/jia_erp2.3/jia_facsale/api.php".replace("cjg", name));
            tv_url.setText(AppUrl.getUserUrl());
        }
    }

}
