/*
 * Runs at launch. It seeds the local language table from a bundled raw JSON file when the table is
 * empty, then opens the home, brand-selection or login screen depending on what AppPrefs holds. It
 * finishes itself 1.2 seconds later.
 */
package com.torritor.glorder.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.entity.language.Data;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ResourceReader;
import com.torritor.glorder.util.StringUtils;

import java.util.List;

import org.litepal.LitePal;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.tv_guide_text)
    TextView tv_guide_text;
    @BindView(R.id.view)
    View view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData(Bundle bundle) {

            //初始化多语言
            List<Data> list = LitePal.findAll(Data.class);
            // Seeding happens only when the table has no rows, so a table that already holds any
            // row is never refreshed from the raw file.
            if (list == null || list.isEmpty()) {
                String json = ResourceReader.readRawResource(context, R.raw.lang_app);
                if (!StringUtils.isEmpty(json)) {
                    List<Data> data = JsonParser.parserJsonList(json, Data.class);
                    if (data != null && !data.isEmpty()) {
                        for (Data d : data) {
                            // saveOrUpdate updates rows whose lang_key matches and inserts
                            // otherwise, so a key repeated in the JSON ends up as one row holding
                            // its last entry.
                            d.saveOrUpdate("lang_key = ?", d.getLang_key());
                        }
                    }
                }
            }
        // A stored shop command with a shop system id goes to home, a command without one goes to
        // brand selection, and no command goes to login; the launch intent is handed on to the
        // first two.
        if (!StringUtils.isEmpty(AppPrefs.getShopCommand())) {
            if (!StringUtils.isEmpty(AppPrefs.getShopSysId())) {
                LoginFlow.openHome(this, getIntent(), false);
            } else {
                LoginFlow.openBrandSelector(this, getIntent(), false);
            }
        } else {
            LoginFlow.openLogin(this);
        }

        // Passing 0 for both animations suppresses the transition for the screen just started.
        overridePendingTransition(0, 0);


        // finish is delayed by 1200 ms through the text view's handler instead of being called at
        // once.
        tv_guide_text.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1200);

    }

    @Override
    protected void initView() {

    }
}
