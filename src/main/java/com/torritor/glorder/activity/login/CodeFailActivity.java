/*
 * Shows a static help screen after a failed code. The content label gets a localized sentence
 * followed by a contact address on a new line, and the information label gets a localized sentence
 * and a phone number. The address part of the content text is then recolored red and underlined.
 * initData sizes the title bar and the status bar spacer, and the back button only closes the
 * screen.
 */
package com.torritor.glorder.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.ViewUtils;

public class CodeFailActivity extends BaseActivity {

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.rl_apply_code_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_content_tag)
    TextView tv_content_tag;
    @BindView(R.id.tv_information_tag)
    TextView tv_information_tag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_fail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Makes the title bar tall enough to include the status bar, and sets the spacer view to
        // the status bar height itself.
        ViewUtils.setHeightWithStatusBar(this, rl_title, 43, false);
        ViewUtils.setHeightToStatusBar(this, top_view);
    }

    @Override
    protected void initView() {
        tv_content_tag.setText(LanguageUtils.getLangValueOrRes("contact_your_agent_or_send_an_email_to", R.string.contact_your_agent_or_send_an_email_to) + " \n info@company.example");
        tv_information_tag.setText(LanguageUtils.getLangValueOrRes("for_more_information_please_contact_us_at", R.string.for_more_information_please_contact_us_at) + ": 00390000000000");
        // Reads the text back so the span indices refer to the exact string shown, localized
        // prefix included.
        String mailContent = tv_content_tag.getText().toString();
        String mail = "info@company.example";
        // The address was appended just above, so indexOf finds it. The span runs from there to
        // the end, which covers only the address because nothing follows it.
        int start = mailContent.indexOf(mail);
        int end = mailContent.length();
        SpannableString spannableString = new SpannableString(mailContent);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_content_tag.setText(spannableString);
    }

    @OnClick(R.id.btn_apply_code_title_back)
    void back() {
        finish();
    }
}
