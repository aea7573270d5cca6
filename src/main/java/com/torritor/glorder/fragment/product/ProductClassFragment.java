/*
 * Shows a product category grid for the current shop, fetched from the product class endpoint,
 * together with a second grid for seasons. initData creates empty lists and calls loadClassList.
 * Its network callback prepends an all-categories entry with an empty id and copies the selected
 * flag from previously shown entries with the same id. It then stores the new lists and passes
 * them to showCategories, with panel type 4 when the response has seasons and 1 otherwise.
 * showCategories fills the adapters, sets their span counts from whether anything was selected,
 * and calls switchPanel. A tap on a grid item marks it in its adapter and opens
 * ProductListActivity with the id and level of the entry at that position in subList.
 */
package com.torritor.glorder.fragment.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.product.ProductListActivity;
import com.torritor.glorder.activity.product.SearchActivity;
import com.torritor.glorder.adapter.SeasonAdapter;
import com.torritor.glorder.adapter.SubAdapter;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseFragment;
import com.torritor.glorder.entity.Season;
import com.torritor.glorder.entity.Sub;
import com.torritor.glorder.entity.product.ProductClass;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.util.DimensionUtil;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品分类界面
 */
public class ProductClassFragment extends BaseFragment {

    @BindView(R.id.class1_layout)
    RelativeLayout class1_layout;
    @BindView(R.id.class4_layout)
    RelativeLayout class4_layout;
    @BindView(R.id.class1_all_tv)
    TextView class1_all_tv;
    @BindView(R.id.class4_all_tv)
    TextView class4_all_tv;
    @BindView(R.id.class1_all_layout)
    LinearLayout class1_all_layout;
    @BindView(R.id.class4_all_layout)
    LinearLayout class4_all_layout;
    //单元款式分类1、3（类别）
    @BindView(R.id.class1_gridview)
    GridView class1_gridview;

    //单元款式分类4（季节）
    @BindView(R.id.class4_gridview)
    GridView class4_gridview;

    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.title_tv)
    TextView title_tv;

    private SubAdapter categoryAdapter;
    private SeasonAdapter seasonAdapter;
    /**
     * Holds the categories last passed to the adapter, headed by the all-categories entry; the
     * next response reads it to carry over selections, and item clicks read it to find the tapped
     * entry.
     */
    private List<Sub> subList;
    /**
     * Holds the seasons last shown; in type 4 it is the same list object the season adapter
     * receives, so removals in showCategories change it too.
     */
    private List<Season> seasonList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_class;
    }

    /**
     * Sets the title to the shop name and attaches adapters and listeners to both grids, each with
     * two columns; only the category adapter is put in picture mode, and only class1_all_layout
     * gets the expand toggle.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        title_tv.setText(AppPrefs.getShopSysName());
        ViewUtils.setHeightWithStatusBar(getActivity(), top_layout, 43, false);
        ViewUtils.setHeightToStatusBar(getActivity(), top_view);

        categoryAdapter = new SubAdapter(activity);
        seasonAdapter = new SeasonAdapter(activity);

        class1_gridview.setAdapter(categoryAdapter);
        class4_gridview.setAdapter(seasonAdapter);

        categoryAdapter.setPicMode(true);
        class1_gridview.setNumColumns(2);
        class4_gridview.setNumColumns(2);

        // Which constructor runs depends on the adapter's class, so each listener ends up with
        // exactly one adapter set; the last argument is the panel type.
        class1_gridview.setOnItemClickListener(new CategoryItemClickListener(categoryAdapter, class1_all_layout, class1_all_tv, class1_gridview,1));
        class4_gridview.setOnItemClickListener(new CategoryItemClickListener(seasonAdapter, class4_all_layout, class4_all_tv, class4_gridview,4));

        class1_all_layout.setOnClickListener(new ExpandToggleListener(categoryAdapter, class1_all_layout, class1_all_tv, class1_gridview));
    }

    /**
     * Refreshes the category grid without a new request; the null check covers a call made before
     * initViews has created the adapter.
     */
    @Override
    protected void loadData() {
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both lists must exist before loadClassList runs, because its response handler loops over
     * them to copy selections.
     */
    @Override
    protected void initData() {
        subList = new ArrayList<>();
        seasonList = new ArrayList<>();
        loadClassList();
    }

    /**
     * Requests the class list and updates both grids from the response. Under HomeActivity the
     * request runs only if the shop id is set and the activity's style id is empty or equal to it.
     * With shop id "A", a style id of "" or "A" loads. A style id of "B", or an empty shop id,
     * does nothing and shows no loading indicator. Any other host always sends the request, and
     * both branches handle the response the same way.
     */
    public void loadClassList() {
        if (this.getActivity() instanceof HomeActivity) {
            String styles_id = ((HomeActivity) this.getActivity()).getStyleId();
            // 判断主页面传递过来的款式集合id和当前的款式id是否相同
            if (!StringUtils.isEmpty(AppPrefs.getShopSysId()) && (StringUtils.isEmpty(styles_id) || AppPrefs.getShopSysId().equals(styles_id))) {
                showLoading();
                //获取产品类别
                NetManager.doGet(AppUrl.getProductClassUrl(), new NetCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        // When parsing yields null, only the loading indicator is hidden and the
                        // grids keep their old content.
                        ProductClass pc = JsonParser.parserJson(s, ProductClass.class);
                        if (pc == null) {
                            hideLoading();
                            return;
                        }
                        // Status 999 starts an automatic login. If the login succeeds,
                        // loadClassList runs again from the start, showing the indicator again and
                        // repeating the host checks. If it fails, only the indicator is hidden.
                        if (pc.getStatus() == 999) {
                            LoginFlow.autoLogin(activity, false, new NetCallBack() {
                                @Override
                                public void onSuccess(String s) {
                                    loadClassList();
                                }

                                @Override
                                public void onFail(Throwable throwable) {
                                    hideLoading();
                                }
                            });
                        } else {
                            List<Sub> subList = new ArrayList<>();

                            // The all-categories entry has an empty id and level, so it matches
                            // the previous all-categories entry in the merge below, and a tap on
                            // it sends empty strings as class_id and level.
                            Sub allSub = new Sub();
                            allSub.setClass_level("");
                            allSub.setId("");
                            allSub.setClass_name(LanguageUtils.getLangValueOrRes("all_categories", R.string.all_categories));
                            subList.add(allSub);
                            if (pc.getList() != null) {
                                subList.addAll(pc.getList());
                            }

                            // Each new entry takes the flag of every old entry with the same id,
                            // and select becomes true if any of those old entries was selected.
                            // Example: old entries "" (unselected) and "7" (selected), new entries
                            // "7" and "9". Then "7" becomes selected, "9" keeps its own flag, and
                            // select is true. On the first load the old list is empty, so nothing
                            // is copied and select stays false.
                            boolean select = false;
                            for (int i = 0; i < subList.size(); i++) {
                                Sub s1 = subList.get(i);
                                for (int j = 0; j < ProductClassFragment.this.subList.size(); j++) {
                                    Sub s2 = ProductClassFragment.this.subList.get(j);
                                    if (s1.getId().equals(s2.getId())) {
                                        if (s2.isSelect()) {
                                            select = true;
                                        }
                                        s1.setSelect(s2.isSelect());
                                    }
                                }
                            }
                            List<Season> seasonList = pc.getSeason();

                            // Seasons are merged by id in the same way. With seasons present, both
                            // stored lists are replaced and type 4 is used. Without them, only
                            // subList is replaced, the old seasonList stays, and an empty season
                            // list is passed with type 1.
                            if (seasonList != null) {
                                boolean seasonSelected = false;
                                for (Season s1 : seasonList) {
                                    for (Season s2 : ProductClassFragment.this.seasonList) {
                                        if (s1.getId().equals(s2.getId())) {
                                            if (s2.isSelect()) {
                                                seasonSelected = true;
                                            }
                                            s1.setSelect(s2.isSelect());
                                        }
                                    }
                                }
                                ProductClassFragment.this.subList = subList;
                                ProductClassFragment.this.seasonList = seasonList;
                                showCategories(ProductClassFragment.this.subList, ProductClassFragment.this.seasonList, select, seasonSelected,4);
                            } else {
                                ProductClassFragment.this.subList = subList;
                                showCategories(ProductClassFragment.this.subList, new ArrayList<Season>(), select, false,1);
                            }
                            hideLoading();
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        hideLoading();
                    }
                });
            }
        } else {
            // Hosts other than HomeActivity skip the shop and style id check; the response
            // handling below matches the branch above step for step.
            showLoading();
            //获取产品类别
            NetManager.doGet(AppUrl.getProductClassUrl(), new NetCallBack() {
                @Override
                public void onSuccess(String s) {
                    ProductClass pc = JsonParser.parserJson(s, ProductClass.class);
                    if (pc == null) {
                        hideLoading();
                        return;
                    }
                    if (pc.getStatus() == 999) {
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String s) {
                                loadClassList();
                            }

                            @Override
                            public void onFail(Throwable throwable) {
                                hideLoading();
                            }
                        });
                    } else {
                        List<Sub> subList = new ArrayList<>();
                        Sub allSub = new Sub();
                        allSub.setClass_level("");
                        allSub.setId("");
                        allSub.setClass_name(LanguageUtils.getLangValueOrRes("all_categories", R.string.all_categories));
                        subList.add(allSub);
                        if (pc.getList() != null) {
                            subList.addAll(pc.getList());
                        }

                        boolean select = false;
                        for (int i = 0; i < subList.size(); i++) {
                            Sub s1 = subList.get(i);
                            for (int j = 0; j < ProductClassFragment.this.subList.size(); j++) {
                                Sub s2 = ProductClassFragment.this.subList.get(j);
                                if (s1.getId().equals(s2.getId())) {
                                    if (s2.isSelect()) {
                                        select = true;
                                    }
                                    s1.setSelect(s2.isSelect());
                                }
                            }
                        }

                        List<Season> seasonList = pc.getSeason();

                        if (seasonList != null) {
                            boolean seasonSelected = false;
                            for (Season s1 : seasonList) {
                                for (Season s2 : ProductClassFragment.this.seasonList) {
                                    if (s1.getId().equals(s2.getId())) {
                                        if (s2.isSelect()) {
                                            seasonSelected = true;
                                        }
                                        s1.setSelect(s2.isSelect());
                                    }
                                }
                            }
                            ProductClassFragment.this.subList = subList;
                            ProductClassFragment.this.seasonList = seasonList;
                            showCategories(ProductClassFragment.this.subList, ProductClassFragment.this.seasonList, select, seasonSelected,4);
                        } else {
                            ProductClassFragment.this.subList = subList;
                            showCategories(ProductClassFragment.this.subList, new ArrayList<Season>(), select, false,1);
                        }
                        hideLoading();
                    }
                }

                @Override
                public void onFail(Throwable throwable) {
                    hideLoading();
                }
            });
        }

    }

    /**
     * Pushes the lists into the adapters for the given panel type, then calls switchPanel with
     * that type. Each adapter's span count is 2 when an entry of its list was selected and 1
     * otherwise. Type 1 fills only the category grid and updates its toggle row. Types 3 and 4
     * also fill the season grid, and any other type changes no adapter.
     */
    private void showCategories(List<Sub> subList, List<Season> seasonList, boolean select, boolean seasonSelected, int type) {
        // When both lists are empty nothing happens, not even switchPanel.
        if (subList.isEmpty() && seasonList.isEmpty()) {
            return;
        }

        switch (type) {
            case 1:
                if (select) {
                    categoryAdapter.setSpanCount(2);
                } else {
                    categoryAdapter.setSpanCount(1);
                }
                categoryAdapter.setSubs(subList);
                updateToggleLayout(categoryAdapter, class1_all_layout, class1_all_tv);
                // The grid height is recomputed through ViewUtils after each data change, with 2
                // and 8dp converted to pixels as arguments, the same values the toggle listener
                // passes.
                ViewUtils.setGridViewHeight(class1_gridview, 2, DimensionUtil.dpToPx(8.0F));
                break;
            case 3:
            case 4:
                if (select) {
                    categoryAdapter.setSpanCount(2);
                } else {
                    categoryAdapter.setSpanCount(1);
                }
                categoryAdapter.setSubs(subList);
                ViewUtils.setGridViewHeight(class1_gridview, 2, DimensionUtil.dpToPx(8.0F));
                if (seasonSelected) {
                    seasonAdapter.setSpanCount(2);
                } else {
                    seasonAdapter.setSpanCount(1);
                }

                //去掉id为"0"的季节
                for (int i = 0; i < seasonList.size(); i++) {
                    // The index steps back after a removal so that the element shifted into slot i
                    // is checked too. For example, ids "0","0","5" lose both "0" entries and keep
                    // "5". The removal changes the list passed in, which in type 4 is the
                    // fragment's seasonList.
                    if ("0".equals(seasonList.get(i).getId())) {
                        seasonList.remove(i);
                        i--;
                    }
                }
                seasonAdapter.setSeasons(seasonList);
                ViewUtils.setGridViewHeight(class4_gridview, 2, DimensionUtil.dpToPx(8.0F));
                break;
            default:
                break;
        }

        switchPanel(type);
    }

    //根据展开状态更新展开/收起按钮
    private void updateToggleLayout(SubAdapter categoryAdapter, LinearLayout layout, TextView titleView) {
        if (categoryAdapter.getSpanCount() == 1) {
            if (categoryAdapter.getSubs().size() <= 3) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                titleView.setText(LanguageUtils.getLangValueOrRes("unfold", R.string.unfold));
            }
        } else if (categoryAdapter.getSpanCount() == 3) {
            if (categoryAdapter.getSubs().size() <= 3) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                titleView.setText(LanguageUtils.getLangValueOrRes("fold", R.string.fold));
            }
        } else if (categoryAdapter.getSpanCount() == 2) {
            layout.setVisibility(View.GONE);
        }
        layout.setVisibility(View.GONE);
    }


    /**
     * Switches the category adapter's span count between 1 and 3 on each tap; a span count of 2,
     * set when a selection was carried over, is left as it is, while the grid height is recomputed
     * in every case.
     */
    class ExpandToggleListener implements View.OnClickListener {
        private SubAdapter categoryAdapter;
        private LinearLayout layout;
        private TextView titleView;
        private GridView gridView;

        public ExpandToggleListener(SubAdapter categoryAdapter, LinearLayout layout, TextView titleView, GridView gridView) {
            this.categoryAdapter = categoryAdapter;
            this.layout = layout;
            this.titleView = titleView;
            this.gridView = gridView;
        }

        @Override
        public void onClick(View v) {
            if (categoryAdapter.getSpanCount() == 1) {
                categoryAdapter.setSpanCount(3);
                updateToggleLayout(categoryAdapter, layout, titleView);
            } else if (categoryAdapter.getSpanCount() == 3) {
                categoryAdapter.setSpanCount(1);
                updateToggleLayout(categoryAdapter, layout, titleView);
            }
            ViewUtils.setGridViewHeight(gridView, 2, DimensionUtil.dpToPx(8.0F));
        }

        private void updateToggleLayout(SubAdapter categoryAdapter, LinearLayout layout, TextView titleView) {
            if (categoryAdapter.getSpanCount() == 1) {
                if (categoryAdapter.getSubs().size() <= 3) {
                    layout.setVisibility(View.GONE);
                } else {
                    layout.setVisibility(View.VISIBLE);
                    titleView.setText(LanguageUtils.getLangValueOrRes("unfold", R.string.unfold));
                }
            } else if (categoryAdapter.getSpanCount() == 3) {
                if (categoryAdapter.getSubs().size() <= 3) {
                    layout.setVisibility(View.GONE);
                } else {
                    layout.setVisibility(View.VISIBLE);
                    titleView.setText(LanguageUtils.getLangValueOrRes("fold", R.string.fold));
                }
            } else if (categoryAdapter.getSpanCount() == 2) {
                layout.setVisibility(View.GONE);
            }
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the four handled indexes shows the category panel and hides the season panel; any
     * other value leaves both panels as they are.
     */
    private void switchPanel(int style_classIndex) {
        if (style_classIndex == 1) {
            class1_layout.setVisibility(View.VISIBLE);
            class4_layout.setVisibility(View.GONE);
        } else if (style_classIndex == 2) {
            class1_layout.setVisibility(View.VISIBLE);
            class4_layout.setVisibility(View.GONE);
        } else if (style_classIndex == 3) {
            class1_layout.setVisibility(View.VISIBLE);
            class4_layout.setVisibility(View.GONE);
        } else if (style_classIndex == 4) {
            class1_layout.setVisibility(View.VISIBLE);
            class4_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles taps in either grid; only the adapter passed to the constructor is non-null, and
     * selectItem is called on it with 2 and the tapped position.
     */
    class CategoryItemClickListener implements AdapterView.OnItemClickListener {
        private SubAdapter categoryAdapter;
        private SeasonAdapter seasonAdapter;
        private LinearLayout layout;
        private TextView titleView;
        private GridView gridView;
        private int type;

        public CategoryItemClickListener(SubAdapter categoryAdapter, LinearLayout layout, TextView titleView, GridView gridView, int type) {
            this.categoryAdapter = categoryAdapter;
            this.layout = layout;
            this.titleView = titleView;
            this.gridView = gridView;
            this.type = type;
        }

        public CategoryItemClickListener(SeasonAdapter seasonAdapter, LinearLayout layout, TextView titleView, GridView gridView, int type) {
            this.seasonAdapter = seasonAdapter;
            this.layout = layout;
            this.titleView = titleView;
            this.gridView = gridView;
            this.type = type;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (categoryAdapter != null) {
                categoryAdapter.selectItem(2, position);
            } else if (seasonAdapter != null) {
                seasonAdapter.selectItem(2, position);
            }
            // The extras come from the fragment's current subList at the tapped position; position
            // 0 of the category grid is the all-categories entry, which gives an empty class_id
            // and level.
            Sub s = subList.get(position);
            Intent intent = new Intent(getActivity(), ProductListActivity.class);
            intent.putExtra("class_id", s.getId());
            intent.putExtra("level", s.getClass_level());
            startActivity(intent);
        }
    }

    /**
     * Back is handed to HomeActivity; under any other host the button does nothing.
     */
    @OnClick(R.id.back_btn)
    void back() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).handleBackPress();
        }
    }

    @OnClick(R.id.search_btn)
    void search() {
        LoginFlow.startActivity(activity, SearchActivity.class);
    }
}
