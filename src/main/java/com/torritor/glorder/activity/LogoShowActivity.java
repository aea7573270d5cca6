/*
 * Shows an about-us page either as a loaded web address or as scrollable text, chosen by the type
 * extra. initData sizes the header, sets the title and, for type web or text, makes one of the web
 * view and text view visible. initView then fills whichever is visible from the matching extra,
 * and onDestroy destroys the web view only when it was the one in use.
 */
package com.torritor.glorder.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ViewUtils;

public class LogoShowActivity extends BaseActivity {

    @BindView(R.id.wv_logo_web)
    WebView wv_logo_web;
    @BindView(R.id.tv_about_us_content)
    TextView tv_content;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.tv_logo_web_title)
    TextView tv_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logo_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setHeightWithStatusBar(this, top_layout, 43, true);
        ViewUtils.setHeightToStatusBar(this, top_view);
        // type must be present: a missing extra makes type.equals throw. Any value other than web
        // or text leaves both views as the layout defines them.
        String type = getIntent().getStringExtra("type");
        LanguageUtils.setLangText("about_us", R.string.about_us, tv_title);
        if (type.equals("web")) {//网页展示
            wv_logo_web.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
        } else if (type.equals("text")) {//文字展示
            wv_logo_web.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
        }
        // A non-empty title_name replaces the localized about_us title.
        String titleName = getIntent().getStringExtra("title_name");
        if (!StringUtils.isEmpty(titleName)) {
            tv_title.setText(titleName);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        // Only the visible view is filled, so the branch chosen in initData decides which extra
        // is read.
        if (wv_logo_web != null && wv_logo_web.getVisibility() == View.VISIBLE) {
            String url = getIntent().getStringExtra("logo_web_url");

            //支持javascript
            wv_logo_web.getSettings().setJavaScriptEnabled(true);
            //设置可以访问文件
            wv_logo_web.getSettings().setAllowFileAccess(true);
            //将图片调整到适合webview的大小
            wv_logo_web.getSettings().setUseWideViewPort(true);
            //缩放至屏幕的大小
            wv_logo_web.getSettings().setLoadWithOverviewMode(true);
            // 设置出现缩放工具
            wv_logo_web.getSettings().setBuiltInZoomControls(true);
            // 设置可以支持缩放
            wv_logo_web.getSettings().setSupportZoom(true);
            //隐藏原生的缩放控件
            wv_logo_web.getSettings().setDisplayZoomControls(false);
            //自适应屏幕
            wv_logo_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            // WebView takes the initial scale as a percentage, so 150 starts the page at one and a
            // half times its size.
            wv_logo_web.setInitialScale(150);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            wv_logo_web.setWebViewClient(new WebViewClient());
            wv_logo_web.loadUrl(url);
        }

        if (tv_content != null && tv_content.getVisibility() == View.VISIBLE) {
            String content = getIntent().getStringExtra("logo_content");
            tv_content.setText(content);
            // Lets long text scroll inside the TextView itself.
            tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

    }


    @OnClick(R.id.btn_logo_web_title_back)
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        // Only a visible web view was loaded in initView, so only then is it destroyed.
        if (wv_logo_web != null && wv_logo_web.getVisibility() == View.VISIBLE) {
            wv_logo_web.destroy();
        }
    }
}
