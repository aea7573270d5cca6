/*
 * Lets the user pick the app language. initData fills the title, options and save button with
 * texts looked up by key through LanguageUtils, each with a string-resource fallback, and initView
 * checks the radio button that matches the code stored in AppPrefs. An option click only records a
 * code in selectedLang, and nothing is written until the save button is tapped. Saving stores the
 * code and reports RESULT_OK only when the code differs from the stored one; back and the back key
 * leave without saving.
 */
package com.torritor.glorder.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;

//语言设置
public class SetLangActivity extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.rbt_follow_sys)
    RadioButton rbt_follow_sys;
    @BindView(R.id.rbt_follow_cn)
    RadioButton rbt_follow_cn;
    @BindView(R.id.rbt_follow_en)
    RadioButton rbt_follow_en;
    @BindView(R.id.rbt_follow_it)
    RadioButton rbt_follow_it;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Code picked by the last option click; it stays empty until a click, so saving without any
     * click writes nothing.
     */
    private String selectedLang = "";
    /**
     * Code read from AppPrefs in initView; saveSetting compares against it so an unchanged choice
     * is not written again.
     */
    private String savedLang = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_lang;
    }

    @Override
    protected void initData(Bundle bundle) {
        ViewUtils.setHeightWithStatusBar(this, top_layout, 43, true);
        ViewUtils.setHeightToStatusBar(this, top_view);

        title_tv.setText(LanguageUtils.getLangValueOrRes("language", R.string.language));
        rbt_follow_sys.setText(LanguageUtils.getLangValueOrRes("following_system", R.string.following_system));
        rbt_follow_cn.setText(LanguageUtils.getLangValueOrRes("chinese", R.string.chinese));
        rbt_follow_en.setText(LanguageUtils.getLangValueOrRes("english", R.string.english));
        rbt_follow_it.setText(LanguageUtils.getLangValueOrRes("italian", R.string.italian));
        tv_save.setText(LanguageUtils.getLangValueOrRes("confirm", R.string.confirm));


    }

    @Override
    protected void initView() {
        savedLang = AppPrefs.getLangType();

        // Matching is by substring and runs in this order, so a value containing "SYS" wins; a
        // code that matches no branch leaves every button unchecked.
        if (savedLang.contains("SYS")) {
            rbt_follow_sys.setChecked(true);
        } else if (savedLang.contains("CN") || savedLang.equals("ZH")) {
            rbt_follow_cn.setChecked(true);
        } else if (savedLang.contains("FR")) {
            rbt_follow_en.setChecked(true);
        } else if (savedLang.contains("IT")) {
            rbt_follow_it.setChecked(true);
        }

    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    @OnClick(R.id.rbt_follow_sys)
    void changeToSys() {
        selectedLang = "SYS";
    }

    @OnClick(R.id.rbt_follow_cn)
    void changeToCn() {
        selectedLang = "CN";
    }

    @OnClick(R.id.rbt_follow_en)
    void changeToEn() {
        // The English choice is stored as "FR", and initView reads "FR" back to check the English
        // button.
        selectedLang = "FR";
    }

    @OnClick(R.id.rbt_follow_it)
    void changeToIt() {
        selectedLang = "IT";
    }

    @OnClick(R.id.tv_save)
    void saveSetting() {
        // Example: the stored code is "CN" and the user taps Italian, then save; "IT" differs, so
        // it is written and RESULT_OK is set. Tapping Chinese instead gives "CN", which equals the
        // stored code, so nothing is written and no result is set.
        if (!TextUtils.isEmpty(selectedLang) && !selectedLang.equals(savedLang)) {
            AppPrefs.setLangType(selectedLang);
            setResult(RESULT_OK);
        }
        // The success toast and finish run in every case, even when nothing was written.
        ToastUtils.showToast(LanguageUtils.getLangValueOrRes("save_success",R.string.save_success));
        finish();
    }

    @Override
    protected boolean interceptBack(boolean back) {
        // The back key goes to back(), which finishes without saving any pending choice.
        back();
        return false;
    }

}
