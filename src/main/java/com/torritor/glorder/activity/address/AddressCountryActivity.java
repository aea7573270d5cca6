/*
 * Picker screen that loads a list of places from the server, shows it with live search and returns
 * the tapped entry's id and name to the caller through setResult. The "type" extra picks the
 * title, and when it is AddrCity the city-by-country endpoint is used instead of the country list;
 * the other id extras become query filters. countries holds the full response and
 * filteredCountries the visible subset given to the adapter, so click positions index into
 * filteredCountries. A status of 999 runs an automatic login and then repeats the same load, while
 * status 1 fills the lists.
 */
package com.torritor.glorder.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torritor.glorder.R;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.entity.Country;
import com.torritor.glorder.entity.CountryList;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.adapter.AddressCountryAdapter;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressCountryActivity extends BaseActivity {

    @BindView(R.id.country_recyclerview)
    RecyclerView country_rv;

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.search_et)
    ClearEditText search_et;

    /**
     * Full list from the last successful response; each success replaces it rather than merging
     * into it.
     */
    private List<Country> countries = new ArrayList<>();
    /**
     * Subset currently shown; the adapter is handed this list, and click positions refer to it.
     */
    private List<Country> filteredCountries = new ArrayList<>();
    private AddressCountryAdapter adapter;

    private String companyCountryId;
    private String companyProvinceId;
    private String companyAreaId;

    private String storeCountryId;
    private String storeProvinceId;
    private String storeAreaId;

    private String pageType;  // 页面类型：CompanyCountry、StoreCountry、AddrCountry、CompanyProvince、StoreProvince、CompanyArea、StoreArea、CompanyCity、StoreCity、AddrCity

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_country;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setHeightWithStatusBar(this, top_layout, 43, true);
        ViewUtils.setHeightToStatusBar(this, top_view);
        LanguageUtils.setLangHint("search", R.string.search, search_et);

        // 根据 Intent 中的页面类型设置标题
        pageType = getIntent().getStringExtra("type");

        // An unknown or missing type leaves the title as the layout set it.
        if (!StringUtils.isEmpty(pageType)) {
            if ("CompanyCountry".equals(pageType) || "StoreCountry".equals(pageType) || "AddrCountry".equals(pageType)) {
                title_tv.setText(LanguageUtils.getLangValueOrRes("sel_ctry_or_rgn", R.string.sel_ctry_or_rgn));
            } else if ("CompanyProvince".equals(pageType) || "StoreProvince".equals(pageType)) {
                title_tv.setText(LanguageUtils.getLangValueOrRes("select_province", R.string.select_province));
            } else if ("CompanyArea".equals(pageType) || "StoreArea".equals(pageType)) {
                title_tv.setText(LanguageUtils.getLangValueOrRes("select_region", R.string.select_region));
            } else if ("CompanyCity".equals(pageType) || "StoreCity".equals(pageType)) {
                title_tv.setText(LanguageUtils.getLangValueOrRes("select_city", R.string.select_city));
            } else if ("AddrCity".equals(pageType)) {
                title_tv.setText(LanguageUtils.getLangValueOrRes("select_city_region", R.string.select_city_region));
            }
        }

        // 获取传递过来的参数
        companyCountryId = getIntent().getStringExtra("company_country_id");
        companyProvinceId = getIntent().getStringExtra("company_province_id");
        companyAreaId = getIntent().getStringExtra("company_area_id");

        storeCountryId = getIntent().getStringExtra("store_country_id");
        storeProvinceId = getIntent().getStringExtra("store_province_id");
        storeAreaId = getIntent().getStringExtra("store_area_id");

        // The adapter must exist before initView starts a load, because the response callbacks
        // call adapter.setItems.
        initRecyclerView();
    }

    @Override
    protected void initView() {
        // 如果是AddrCity页面，使用城市列表接口
        if ("AddrCity".equals(pageType)) {
            // AddrCity reads only the addr_country_id extra and does not use buildCountryParams.
            loadCities();
            return;
        }

        loadCountries();
    }

    private void initRecyclerView() {
        country_rv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(context));
        adapter = new AddressCountryAdapter(context);
        country_rv.setAdapter(adapter);
        adapter.setOnCountryClickListener(new AddressCountryAdapter.OnCountryClickListener() {
            @Override
            public void onCountryClick(View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Reads from filteredCountries because the adapter shows that list, so after a
                // search position 0 is the first match, not the first country.
                bundle.putString("id", filteredCountries.get(position).getId());
                bundle.putString("name", filteredCountries.get(position).getDistrict_name());
                intent.putExtras(bundle);
                // The caller receives id and name in the result extras only here, with RESULT_OK;
                // the back button finishes without setting any result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 加载城市列表
     */
    private void loadCities() {
        String countryId = getIntent().getStringExtra("addr_country_id");

        Map<String, String> map = new HashMap<>();
        // Without a country id the request is posted with an empty parameter map.
        if (!StringUtils.isEmpty(countryId)) {
            map.put("id", countryId);
        }

        NetManager.doPost(AppUrl.getCityByCountryUrl(), map, new NetCallBack() {
            @Override
            public void onSuccess(String resultJson) {
                // A null parse result only hides the loading indicator and leaves the lists as
                // they were.
                CountryList countryList = JsonParser.parserJson(resultJson, CountryList.class);
                if (countryList != null) {
                    // Status 999 starts autoLogin; if that succeeds, loadCities runs again from
                    // the start, and if it fails, only the loading indicator is hidden.
                    if (countryList.getStatus() == 999) {
                        LoginFlow.autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String resultJson) {
                                loadCities();
                            }

                            @Override
                            public void onFail(Throwable e) {
                                hideLoading();
                            }
                        });
                    } else {
                        if (countryList.getStatus() == 1) {
                            // Both the wrapper and its inner list must be non-null; otherwise the
                            // lists keep their previous contents.
                            if (countryList.getList() != null && countryList.getList().getList() != null) {
                                countries = countryList.getList().getList();
                                filteredCountries.addAll(countries);
                                adapter.setItems(filteredCountries);
                            }
                        }
                        // This check runs for every status other than 999, so an error status with
                        // nothing loaded also shows the no-data toast.
                        if (filteredCountries.isEmpty()) {
                            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                        }
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFail(Throwable t) {
                hideLoading();
            }
        });
    }

    private void loadCountries() {
        // Every path through the callbacks below ends either in hideLoading or in a retry that
        // calls this method again.
        showLoading();

        Map<String, String> map = buildCountryParams();

        NetManager.doPost(AppUrl.getCountryListUrl(), map, new NetCallBack() {
            @Override
            public void onSuccess(String resultJson) {
                CountryList countryList = JsonParser.parserJson(resultJson, CountryList.class);
                if (countryList != null) {
                    // Same 999 handling as in loadCities: autoLogin, then loadCountries again,
                    // which shows the loading indicator anew.
                    if (countryList.getStatus() == 999) {
                        LoginFlow.autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String resultJson) {
                                loadCountries();
                            }

                            @Override
                            public void onFail(Throwable e) {
                                hideLoading();
                            }
                        });
                    } else {
                        if (countryList.getStatus() == 1) {
                            if (countryList.getList() != null && countryList.getList().getList() != null) {
                                countries = countryList.getList().getList();
                                filteredCountries.addAll(countries);
                                adapter.setItems(filteredCountries);
                            }
                        }
                        if (filteredCountries.isEmpty()) {
                            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                        }
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFail(Throwable t) {
                hideLoading();
            }
        });
    }

    @NonNull
    private Map<String, String> buildCountryParams() {
        // Builds the country-list query from a fixed page size plus one filter per level. Company
        // and store ids share the keys query[a.id], query[b.id] and query[c.id], and the store ids
        // are put second, so when both are given the store value replaces the company one. For
        // example, company_country_id 3 and store_country_id 7 yield query[a.id]=7. An empty or
        // missing id adds no key.
        Map<String, String> map = new HashMap<>();
        
        // 每页数量为500
        map.put("listRows", "500");

        if (!StringUtils.isEmpty(companyCountryId)) {
            map.put("query[a.id]", companyCountryId);
        }
        if (!StringUtils.isEmpty(companyProvinceId)) {
            map.put("query[b.id]", companyProvinceId);
        }
        if (!StringUtils.isEmpty(companyAreaId)) {
            map.put("query[c.id]", companyAreaId);
        }
        if (!StringUtils.isEmpty(storeCountryId)) {
            map.put("query[a.id]", storeCountryId);
        }
        if (!StringUtils.isEmpty(storeProvinceId)) {
            map.put("query[b.id]", storeProvinceId);
        }
        if (!StringUtils.isEmpty(storeAreaId)) {
            map.put("query[c.id]", storeAreaId);
        }
        return map;
    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    @OnTextChanged
    void searchChanged(Editable editable) {
        // Matching ignores case because both the query and each district name are upper-cased, and
        // it is a substring test, so typing "an" matches both "Japan" and "ANDORRA".
        String s = editable.toString().toUpperCase();
        // The visible list is rebuilt from countries on every edit, so deleting characters widens
        // the result again.
        filteredCountries.clear();
        // An empty query restores the full list.
        if (s.equals("")) {
            filteredCountries.addAll(countries);
            adapter.setItems(filteredCountries);
        } else {
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getDistrict_name().toUpperCase().contains(s)) {
                    filteredCountries.add(countries.get(i));
                }
            }
            adapter.setItems(filteredCountries);
        }
    }

}
