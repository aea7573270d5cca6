/*
 * Loads country or region lists for the address picker activity by posting to the country-list URL
 * and passing the parsed result to the activity method that matches the requested level.
 * loadCountries builds the request filter from level and parent. The callback stores the result in
 * countries, which is also the list an empty level shows right away, before the request runs. When
 * the response reports status 999, the presenter runs the automatic login and repeats the same
 * call. Every response path that does not retry ends with hideLoading on the activity.
 */
package com.torritor.glorder.presenter;

import com.torritor.glorder.activity.SelectAddressActivity;
import com.torritor.glorder.base.BasePresenter;
import com.torritor.glorder.entity.Country;
import com.torritor.glorder.entity.CountryList;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址选择界面业务逻辑
 */
public class CountryPresenter extends BasePresenter {

    private SelectAddressActivity activity;
    /**
     * Holds the list from the latest load. It starts empty, so an empty level before any load
     * shows an empty list.
     */
    private List<Country> countries = new ArrayList<>();

    public CountryPresenter(Object view) {
        super(view);
    }

    @Override
    protected void attachView(Object view) {
        // The cast throws ClassCastException if the view is not a SelectAddressActivity.
        activity = (SelectAddressActivity) view;
    }

    /**
     * 加载国家或行政区划列表
     *
     * @param level  省市区等级
     * @param parent 上级id
     */
    public void loadCountries(final String level, String parent) {


        String url = AppUrl.getCountryListUrl();
        Map<String, String> params = new HashMap<>();
        // Asks for up to 500 rows in a single request.
        params.put("listRows", "500");

        // Each known level filters by the parent id under a different query key. Any other
        // non-empty level sends no filter, and in the callback it shows nothing, only hiding the
        // loading state.
        if (!StringUtils.isEmpty(level)) {

            if (level.equals("province")) {
                params.put("query[a.id]", parent);
            }
            if (level.equals("area")) {
                params.put("query[b.id]", parent);
            }
            if (level.equals("city")) {
                params.put("query[c.id]", parent);
            }

        } else {
            // With no level, the list kept from the previous load is shown at once, and shown
            // again when the response arrives.
            activity.showCountries(countries);
        }

        NetManager.doPost(url, params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                CountryList countryList = JsonParser.parserJson(result, CountryList.class);
                if (countryList != null) {
                    if (countryList.getStatus() == 999) {
                        // Status 999 starts the automatic login. On success, the same level and
                        // parent are requested again, which comes back through this callback if
                        // the status repeats.
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                loadCountries(level, parent);
                            }

                            @Override
                            public void onFail(Throwable ex) {
                                activity.hideLoading();
                            }
                        });
                    } else {
                        // Only status 1 with both list levels present gives data. Any other status
                        // shows an empty list instead of keeping the old one.
                        if (countryList.getStatus() == 1 && countryList.getList() != null && countryList.getList().getList() != null) {
                            countries = countryList.getList().getList();
                        } else {
                            countries = new ArrayList<>();
                        }

                        if (!StringUtils.isEmpty(level)) {
                            if (level.equals("province")) {
                                activity.showProvinces(countries);
                            }
                            if (level.equals("area")) {
                                activity.showAreas(countries);
                            }
                            if (level.equals("city")) {
                                activity.showCities(countries);
                            }
                        } else {
                            activity.showCountries(countries);
                        }

                        activity.hideLoading();
                    }
                } else {
                    activity.hideLoading();
                }
            }

            @Override
            public void onFail(Throwable ex) {
                activity.hideLoading();
            }
        });
    }
}
