/*
 * Lets the user pick an address in four cascading levels, country, province, area and city, each
 * in its own list. Tapping an entry makes it the only selected one in its list, records it in
 * selectedAddresses under its level and asks the presenter for the next level using the entry's
 * id. The public show methods take a level's list, hand it to that level's adapter and widen the
 * layout so that level and all earlier ones are visible. initData sets the country layout and the
 * adapters; initView creates the presenter and requests the first list.
 */
package com.torritor.glorder.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.entity.Country;
import com.torritor.glorder.presenter.CountryPresenter;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.adapter.AddressAdapter;
import com.torritor.glorder.util.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAddressActivity extends BaseActivity {

    @BindView(R.id.rl_select_address)
    RelativeLayout rl_select_address;
    @BindView(R.id.rl_select_address_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_select_address_title_left)
    TextView tv_title_left;
    @BindView(R.id.tv_select_address_title)
    TextView tv_title;
    @BindView(R.id.tv_select_address_title_right)
    TextView tv_title_right;

    @BindView(R.id.ll_select_address)
    LinearLayout ll_select_address;
    @BindView(R.id.rv_select_country)
    RecyclerView rv_select_country;
    @BindView(R.id.rv_select_province)
    RecyclerView rv_select_province;
    @BindView(R.id.rv_select_area)
    RecyclerView rv_select_area;
    @BindView(R.id.rv_select_city)
    RecyclerView rv_select_city;

    /**
     * One adapter per level; each listener reads its adapter's list at tap time, so a position
     * refers to the list last set on that adapter.
     */
    private AddressAdapter countryAdapter;
    private AddressAdapter provinceAdapter;
    private AddressAdapter areaAdapter;
    private AddressAdapter cityAdapter;
    /**
     * Created in initView; the listeners set up in initData use it when the user taps.
     */
    private CountryPresenter presenter;
    /**
     * Keyed by level name: country, province, area or city. Picking again at a level replaces that
     * level's entry.
     */
    private Map<String, Country> selectedAddresses = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        updateTitle("country");
        setupAdapters();
    }

    private void setupAdapters() {
        // 设置国家列表适配器
        countryAdapter = new AddressAdapter(this);
        rv_select_country.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(this));
        rv_select_country.setAdapter(countryAdapter);
        // Example: with three countries and the second tapped, all three are cleared, position 1
        // is set selected, the list is redrawn, it is stored under country and its id is sent as
        // parent for the province load. An empty list is ignored, so a tap before data arrives
        // does nothing.
        countryAdapter.setOnAddressSelectListener(position -> {
            List<Country> countries = countryAdapter.getCountries();
            if (!countries.isEmpty()) {
                clearSelection(countries);
                Country selectedCountry = countries.get(position);
                selectedCountry.setSelected(true);
                countryAdapter.notifyDataSetChanged();
                selectedAddresses.put("country", selectedCountry);
                // 根据选中的国家加载省份
                presenter.loadCountries("province", selectedCountry.getId());
            }
        });

        // 设置省份列表适配器
        provinceAdapter = new AddressAdapter(this);
        rv_select_province.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(this));
        rv_select_province.setAdapter(provinceAdapter);
        // Same steps one level down: the chosen province's id requests the area list.
        provinceAdapter.setOnAddressSelectListener(position -> {
            List<Country> provinces = provinceAdapter.getCountries();
            if (!provinces.isEmpty()) {
                clearSelection(provinces);
                Country selectedProvince = provinces.get(position);
                selectedProvince.setSelected(true);
                provinceAdapter.notifyDataSetChanged();
                selectedAddresses.put("province", selectedProvince);
                // 根据选中的省份加载地区
                presenter.loadCountries("area", selectedProvince.getId());
            }
        });

        // 设置地区列表适配器
        areaAdapter = new AddressAdapter(this);
        rv_select_area.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(this));
        rv_select_area.setAdapter(areaAdapter);
        // The chosen area's id requests the city list.
        areaAdapter.setOnAddressSelectListener(position -> {
            List<Country> areas = areaAdapter.getCountries();
            if (!areas.isEmpty()) {
                clearSelection(areas);
                Country selectedArea = areas.get(position);
                selectedArea.setSelected(true);
                areaAdapter.notifyDataSetChanged();
                selectedAddresses.put("area", selectedArea);
                // 根据选中的地区加载城市
                presenter.loadCountries("city", selectedArea.getId());
            }
        });

        // 设置城市列表适配器
        cityAdapter = new AddressAdapter(this);
        rv_select_city.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(this));
        rv_select_city.setAdapter(cityAdapter);
        // City is the last level, so selecting one only records it and nothing further is loaded.
        cityAdapter.setOnAddressSelectListener(position -> {
            List<Country> cities = cityAdapter.getCountries();
            if (!cities.isEmpty()) {
                clearSelection(cities);
                Country selectedCity = cities.get(position);
                selectedCity.setSelected(true);
                cityAdapter.notifyDataSetChanged();
                selectedAddresses.put("city", selectedCity);
            }
        });
    }


    // 刷新国家列表
    public void showCountries(List<Country> countries) {
        // Returning to the country level gives country the full width and hides the three lower
        // lists.
        countryAdapter.setCountries(countries);
        updateTitle("country");
    }

    // 刷新省份列表
    public void showProvinces(List<Country> provinces) {
        // From here on country keeps a quarter of the width beside the lower lists.
        provinceAdapter.setCountries(provinces);
        updateTitle("province");
    }

    // 刷新地区列表
    public void showAreas(List<Country> areas) {
        areaAdapter.setCountries(areas);
        updateTitle("area");
    }

    // 刷新城市列表
    public void showCities(List<Country> cities) {
        cityAdapter.setCountries(cities);
        updateTitle("city");
    }

    // 清除列表中的选中状态
    public void clearSelection(List<Country> items) {
        // Only clears the flags; callers must call notifyDataSetChanged afterwards for the change
        // to show.
        for (Country item : items) {
            item.setSelected(false);
        }
    }

    @Override
    protected void initView() {
        presenter = new CountryPresenter(this);
        presenter.loadCountries("", ""); // 加载初始国家列表
    }

    /**
     * Sets the header text and the width ratio and visibility of the four lists for one level. The
     * visible widths add up to the full width: country 1.0; province 0.25 + 0.75; area 0.25 + 0.25
     * + 0.5; city four times 0.25. An unknown level changes nothing.
     */
    private void updateTitle(String title) {
        switch (title) {
            case "country":
                tv_title.setText("Select Country");
                ViewUtils.setWidthRatio(rv_select_country, 1.0);
                ViewUtils.setVisible(rv_select_country, true);
                ViewUtils.setVisible(rv_select_province, false);
                ViewUtils.setVisible(rv_select_area, false);
                ViewUtils.setVisible(rv_select_city, false);
                break;
            case "province":
                tv_title.setText("Select Region");
                ViewUtils.setWidthRatio(rv_select_country, 0.25);
                ViewUtils.setWidthRatio(rv_select_province, 0.75);
                ViewUtils.setVisible(rv_select_country, true);
                ViewUtils.setVisible(rv_select_province, true);
                ViewUtils.setVisible(rv_select_area, false);
                ViewUtils.setVisible(rv_select_city, false);
                break;
            case "area":
                tv_title.setText("Select Province");
                ViewUtils.setWidthRatio(rv_select_country, 0.25);
                ViewUtils.setWidthRatio(rv_select_province, 0.25);
                ViewUtils.setWidthRatio(rv_select_area, 0.5);
                ViewUtils.setVisible(rv_select_country, true);
                ViewUtils.setVisible(rv_select_province, true);
                ViewUtils.setVisible(rv_select_area, true);
                ViewUtils.setVisible(rv_select_city, false);
                break;
            case "city":
                tv_title.setText("Select City");
                ViewUtils.setWidthRatio(rv_select_country, 0.25);
                ViewUtils.setWidthRatio(rv_select_province, 0.25);
                ViewUtils.setWidthRatio(rv_select_area, 0.25);
                ViewUtils.setWidthRatio(rv_select_city, 0.25);
                ViewUtils.setVisible(rv_select_country, true);
                ViewUtils.setVisible(rv_select_province, true);
                ViewUtils.setVisible(rv_select_area, true);
                ViewUtils.setVisible(rv_select_city, true);
                break;
        }
    }
}
