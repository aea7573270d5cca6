/*
 * Collects a company name, a VAT number and an email for a password reset, and hands the request
 * to ForgotPasswordPresenter. The presenter is created in initView with this activity. Tapping the
 * reset label calls the presenter's requestPasswordReset. The public collectEntity reads the three
 * fields into a ForgotPwdEntity at the moment it is called. initData localizes the labels, sets
 * the status bar to black and opens the keyboard on the company field.
 */
package com.torritor.glorder.activity.login;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.entity.ForgotPwdEntity;
import com.torritor.glorder.presenter.ForgotPasswordPresenter;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ViewUtils;

public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.btn_title_back)
    ImageButton btn_title_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_company_name_tag)
    TextView tv_company_name_tag;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.tv_duty_paragraph_tag)
    TextView tv_duty_paragraph_tag;
    @BindView(R.id.tv_duty_paragraph)
    TextView tv_duty_paragraph;
    @BindView(R.id.et_duty_paragraph)
    EditText et_duty_paragraph;
    @BindView(R.id.tv_e_mail_tag)
    TextView tv_e_mail_tag;
    @BindView(R.id.tv_e_mail)
    TextView tv_e_mail;
    @BindView(R.id.et_e_mail)
    EditText et_e_mail;
    @BindView(R.id.tv_forgot_pwd)
    TextView tv_forgot_pwd;
    /**
     * Created in initView, and forgotPwd relies on it being set.
     */
    private ForgotPasswordPresenter presenter;


    /**
     * setStatusBarColor exists only from Lollipop onward, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initData(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(Color.BLACK);
        ViewUtils.requestEditFocus(et_company_name);
        LanguageUtils.setLangUpperText("forgot_your_password", R.string.forgot_your_password, tv_title);
        LanguageUtils.setLangText("company_name", R.string.company_name, tv_company_name_tag);
        LanguageUtils.setLangText("vat_number", R.string.vat_number, tv_duty_paragraph_tag);
        LanguageUtils.setLangText("e_mail", R.string.e_mail, tv_e_mail_tag);

        LanguageUtils.setLangText("reset_my_pwd", R.string.reset_my_pwd, tv_forgot_pwd);
        // Focus is requested at once, but the keyboard is shown 200 ms later through the field's
        // own message queue.
        et_company_name.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.showSoftInput2(context, et_company_name);
            }
        }, 200);

    }

    @Override
    protected void initView() {
        presenter = new ForgotPasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @OnClick(R.id.btn_forgot_pwd_title_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_forgot_pwd)
    void forgotPwd() {
        presenter.requestPasswordReset();
    }

    /**
     * Builds a new entity from the current field text on each call, so edits made later appear in
     * the next call.
     */
    public ForgotPwdEntity collectEntity() {
        ForgotPwdEntity entity = new ForgotPwdEntity();
        entity.setCompany_name(StringUtils.getEditTextText(et_company_name));
        entity.setDuty_paragraph(StringUtils.getEditTextText(et_duty_paragraph));
        entity.setE_mail(StringUtils.getEditTextText(et_e_mail));
        return entity;
    }
}
