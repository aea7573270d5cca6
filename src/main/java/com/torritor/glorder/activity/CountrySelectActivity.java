/*
 * Lets the user pick a country name and returns it to the caller. The names come from the
 * country_code_list string array. Each name gets a sort key from the first letter of its pinyin,
 * and the list is sorted by CountryComparator. Tapping a side-bar letter jumps to that section,
 * and typing in the search field narrows the rows through filterCountries. A tapped row finishes
 * the activity with RESULT_OK and the name under the extra "country".
 */
package com.torritor.glorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torritor.glorder.R;
import com.torritor.glorder.adapter.CountryIndexAdapter;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.view.CountryComparator;
import com.torritor.glorder.view.CountryItem;
import com.torritor.glorder.view.PinyinHelper;
import com.torritor.glorder.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountrySelectActivity extends BaseActivity {

    @BindView(R.id.select_country_or_region_tv)
    TextView select_country_or_region_tv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.country_list)
    ListView country_list;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;

    /**
     * Full sorted list; filtering builds new lists from it and leaves it intact.
     */
    private List<CountryItem> countryList;
    private CountryIndexAdapter countryAdapter;
    private PinyinHelper pinyinHelper;
    private CountryComparator comparator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_select;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setHeightWithStatusBar(this, top_layout, 43, true);
        ViewUtils.setHeightToStatusBar(this, top_view);
        LanguageUtils.setLangText("sel_ctry_and_rgn",R.string.sel_ctry_and_rgn, select_country_or_region_tv);
        LanguageUtils.setLangText("search",R.string.search, search_et);
        pinyinHelper = PinyinHelper.getInstance();
        comparator = new CountryComparator();
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {

            @Override
            public void onLetterChanged(String letter) {
                char s = letter.charAt(0);
                // -1 means no country has that letter, so the list stays where it is.
                int position = countryAdapter.getPositionForSection(s);
                if (position != -1) {
                    country_list.setSelection(position);
                }
            }
        });

        country_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The row is read from the adapter, which holds the current filtered items, not
                // from countryList.
                String className = ((CountryItem) countryAdapter.getItem(position)).getName();
                bundle.putString("country", className);
                intent.putExtras(bundle);
                // The caller receives RESULT_OK and reads the name from the "country" extra.
                CountrySelectActivity.this.setResult(RESULT_OK, intent);
                CountrySelectActivity.this.finish();
            }
        });

        // The order matters: the list is built and sorted before the adapter gets it, so the
        // letter sections line up.
        String[] countryListData = getResources().getStringArray(R.array.country_code_list);
        countryList = buildCountryList(countryListData);
        Collections.sort(countryList, comparator);
        countryAdapter = new CountryIndexAdapter(this, countryList);
        country_list.setAdapter(countryAdapter);
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    private List<CountryItem> buildCountryList(String[] countryNames) {
        List<CountryItem> countryList = new ArrayList<>();

        for (int i = 0; i < countryNames.length; i++) {
            CountryItem item = new CountryItem();
            item.setName(countryNames[i]);
            // Example: a name whose pinyin starts with "m" gets the key "M"; anything outside A–Z
            // falls into "#".
            String firstLetter = pinyinHelper.getPinyin(countryNames[i]).substring(0, 1).toUpperCase();
            if (firstLetter.matches("[A-Z]")) {
                item.setSortKey(firstLetter.toUpperCase());
            } else {
                item.setSortKey("#");
            }

            countryList.add(item);
        }

        return countryList;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterCountries(String filterStr) {
        List<CountryItem> filterList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // An empty query shows the full list again.
            filterList = countryList;
        } else {
            filterList.clear();
            if (countryList != null && !countryList.isEmpty()) {
                for (CountryItem item : countryList) {
                    String name = item.getName();
                    // A row matches when the query occurs anywhere in the name, ignoring case, or
                    // when the name's pinyin starts with it. Example: "ri" matches a name
                    // containing "RI" or a name whose pinyin begins with "ri".
                    if (name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 || pinyinHelper.getPinyin(name).toUpperCase()
                            .startsWith(filterStr.toString().toUpperCase())) {
                        filterList.add(item);
                    }
                }
            }
        }

        // Sorting the filtered rows keeps them in the same letter order as the full list.
        Collections.sort(filterList, comparator);

        if (countryAdapter != null) countryAdapter.setItems(filterList);
    }

    @OnTextChanged(value = R.id.search_et, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void searchChanged(CharSequence s, int start, int before, int count) {
        // Runs on every text change, so the list narrows as the user types.
        filterCountries(s.toString());
    }
}
