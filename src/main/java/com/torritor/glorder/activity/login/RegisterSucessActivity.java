/*
 * Shows the confirmation screen after registration. initData sizes the header views against the
 * status bar, underlines the back-to-login link and fills every text through LanguageUtils. A tap
 * on the link returns to login through LoginFlow.
 */
package com.torritor.glorder.activity.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ViewUtils;

public class RegisterSucessActivity extends BaseActivity {
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.rl_apply_code_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_apply_code_title)
    TextView tv_apply_code_title;
    @BindView(R.id.tv_content_to_email_tag)
    TextView tv_content_to_email_tag;
    @BindView(R.id.tv_back_login)
    TextView tv_back_login;
    @BindView(R.id.tv_content_tag)
    TextView tv_content_tag;
    @BindView(R.id.tv_content_information_tag)
    TextView tv_content_information_tag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_sucess;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both header views are resized against the status bar before any text is filled.
        ViewUtils.setHeightWithStatusBar(this, rl_title, 43, false);
        ViewUtils.setHeightToStatusBar(this, top_view);

        tv_back_login.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //设置下划线
        tv_back_login.getPaint().setAntiAlias(true);//抗锯齿

        tv_apply_code_title.setText("FASHION GROUP");
        // Each text is looked up by a key passed to LanguageUtils together with the bundled string
        // resource. Each key name matches its resource name.
        LanguageUtils.setLangText("thank_you_for_registering", R.string.thank_you_for_registering, tv_apply_code_title);
        LanguageUtils.setLangText("your_log_in_password", R.string.your_log_in_password, tv_content_to_email_tag);
        LanguageUtils.setLangText("back_to_login", R.string.back_to_login, tv_back_login);
        LanguageUtils.setLangText("you_will_be_asked", R.string.you_will_be_asked, tv_content_tag);
        LanguageUtils.setLangText("for_more_information_please_contact_us_at", R.string.for_more_information_please_contact_us_at, tv_content_information_tag);
    }

    @OnClick({R.id.tv_back_login})
    void backToLogin() {
        LoginFlow.openLoginWithBundle(this, new Bundle());
    }

    @Override
    protected void initView() {

    }

}
