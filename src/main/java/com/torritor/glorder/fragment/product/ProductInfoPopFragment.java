/*
 * Runs a product popup that joins a horizontal color carousel, a picture strip with page dots for
 * the centered color, product text and prices, and a ViewPager of parameter tabs ("Sizes", plus
 * "Prepacks" when some colors fit a prepack). The host activity calls showProductInfo, which fills
 * allPicList, fittedPicList (colors named in fit_for_app) and colorPicMap, then hands the product
 * to ProductInfoPopPresenter. The presenter holds this fragment and drives it through the public
 * setters below. Switching tabs swaps currentPicList between the full and fitted lists, and
 * selectedColorIndex always indexes currentPicList.
 */
package com.torritor.glorder.fragment.product;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.ShopCartActivity;
import com.torritor.glorder.activity.product.InfoProductActivity;
import com.torritor.glorder.activity.product.ProductInfoActivity;
import com.torritor.glorder.activity.product.ProductInfoActivity2;
import com.torritor.glorder.adapter.ProductInfoPagerAdapter;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseFragment;
import com.torritor.glorder.config.ConfigManager;
import com.torritor.glorder.entity.Pics;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.entity.product.ProductFit;
import com.torritor.glorder.entity.product.ProductFitColor;
import com.torritor.glorder.entity.product.ProductInfoPopColor;
import com.torritor.glorder.entity.product.ProductPicList;
import com.torritor.glorder.entity.product.ProductRS;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.presenter.ProductInfoPopPresenter;
import com.torritor.glorder.recyclerview.CenterLayoutManager;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.MarginItemDecoration;
import com.torritor.glorder.recyclerview.adapter.ProductPicItemAdapter;
import com.torritor.glorder.recyclerview.adapter.ProductPicListAdapter;
import com.torritor.glorder.util.DimensionUtil;
import com.torritor.glorder.util.ImageUtils;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ScreenUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 产品信息弹窗Fragment
 */
public class ProductInfoPopFragment extends BaseFragment {


    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.view_trans_top)
    View view_trans_top;
    @BindView(R.id.back_btn)
    ImageButton back_btn;
    @BindView(R.id.shop_cart_btn)
    ImageButton shop_cart_btn;
    @BindView(R.id.title_tv)
    TextView title_tv;


    @BindView(R.id.tab_products)
    TabLayout tl_product_tab;
    @BindView(R.id.iv_product_tab_line)
    ImageView iv_product_tab_line;


    //颜色分类
    @BindView(R.id.rv_color_item_pic)
    RecyclerView rv_color_item_pic;//商品图片的展示列表
    @BindView(R.id.rv_color_list_pic)
    RecyclerView rv_color_list_pic;
    @BindView(R.id.vp_product_pager)
    ViewPager vp_product_pager;


    @BindView(R.id.iv_product_info_dot)
    ImageView iv_product_info_dot;
    @BindView(R.id.ll_color_item_dot)
    LinearLayout ll_color_item_dot;
    //产品信息
    @BindView(R.id.ll_product_info_pop_info)
    LinearLayout ll_product_info_pop_info;
    @BindView(R.id.iv_product_pic)
    ImageView iv_product_pic;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_promotion)
    TextView tv_product_promotion;
    @BindView(R.id.tv_product_real_price)
    TextView tv_product_real_price;
    @BindView(R.id.tv_product_sale_price)
    TextView tv_product_sale_price;
    @BindView(R.id.tv_product_label)
    TextView tv_product_label; // 新品标签
    @BindView(R.id.tv_product_stock)
    TextView tv_product_stock;
    @BindView(R.id.ll_product_promotion)
    LinearLayout ll_product_promotion;

    @BindView(R.id.tv_product_see_details)
    TextView tv_product_see_details;
    @BindView(R.id.tv_product_type)
    TextView tv_product_type;

    //外层
    @BindView(R.id.tv_pop_confirm)
    TextView tv_pop_confirm;
    @BindView(R.id.rl_product_info_pop)
    RelativeLayout rl_product_info_pop;
    @BindView(R.id.rl_blank_area)
    RelativeLayout rl_blank_area;


    @BindView(R.id.rl_total_money)
    RelativeLayout rl_total_money;

    //合计
    @BindView(R.id.ll_product_total)
    LinearLayout ll_product_total;
    @BindView(R.id.tv_product_add_shop_cart)
    TextView tv_product_add_shop_cart; //把加入购物车的字提出来

    @BindView(R.id.tv_product_total_money)
    TextView tv_product_total_money;
    @BindView(R.id.tv_product_total_money_tag)
    TextView tv_product_total_money_tag;
    @BindView(R.id.tv_product_total_num)
    TextView tv_product_total_num;
    @BindView(R.id.tv_product_total_num_tag)
    TextView tv_product_total_num_tag;

    //装货
    @BindView(R.id.ll_product_play)
    LinearLayout ll_product_play;

    private ProductInfoPopPresenter presenter;
    /**
     * Filled once by setupParamTabs: the Sizes fragment first, then the Prepacks fragment if there
     * is one.
     */
    private List<ProductInfoPopParamFragment> paramFragments = new ArrayList<>();

    private ProductPicListAdapter colorListAdapter;
    private ProductPicItemAdapter colorPicAdapter;
    /**
     * One entry per color, holding its name, id and cover picture URL.
     */
    private List<ProductPicList> allPicList; //全部照片
    /**
     * Subset of allPicList whose color id appears in some fit of fit_for_app, kept in allPicList
     * order.
     */
    private List<ProductPicList> fittedPicList;//符合装货商品的照片

    /**
     * Either allPicList or fittedPicList, depending on the tab selected.
     */
    private List<ProductPicList> currentPicList;// 当前显示图片
    /**
     * 0 for the Sizes tab and 1 for the Prepacks tab; it matches the ViewPager position.
     */
    private int pageIndex;//选中的产品分类

    private ProductRS productInfo;
    private ProductInfoPagerAdapter pagerAdapter;
    private ProductInfoPopParamFragment sizeParamFragment;
    private ProductInfoPopParamFragment prepackParamFragment;

    /**
     * Position in currentPicList of the centered carousel item. The carousel scroll listener sets
     * it, and so does a click.
     */
    private int selectedColorIndex = 0;
    /**
     * URL of the large product picture. showProductDetails sets it, and the zoom click uses it.
     */
    private String imageUrl; //产品图片
    /**
     * Maps a color name to every picture URL for that color; the carousel looks lists up here by
     * name.
     */
    private Map<String, List<String>> colorPicMap = new HashMap<>();


    /**
     * Stores the product before the null check, so a call made before loadData is replayed once
     * the presenter and adapters exist.
     */
    public void showProductInfo(ProductRS productRS) {
        productInfo = productRS;
        if (productRS == null) {
            return;
        }

        // Host ProductInfoActivity2 supplies the picture list, the color-to-pictures map and a
        // start position through getProductPicList, getColorPicMap and getSelectedColorIndex, so
        // the lists are not rebuilt from the product here.
        if (getActivity() instanceof ProductInfoActivity2) {
            // This host already built the per-color lists, so only the fitted subset is derived
            // here.
            allPicList = (((ProductInfoActivity2) getActivity()).getProductPicList());

            //获取color_id的set建集合
            Set<String> colorId = new HashSet<>();
            // A set keeps each fitted color id once, so a color id that appears in several fits
            // still adds its picture entry only once.
            for (ProductFit fit : productRS.getFit_for_app()) {
                for (ProductFitColor productFitColor : fit.getFit()) {
                    colorId.add(productFitColor.getId());
                }
            }
            fittedPicList = new ArrayList<>();
            //筛选分类
            for (ProductPicList colorPic : allPicList) {
                // Tests each color entry against every fitted id, which keeps fittedPicList in the
                // same order as allPicList.
                for (String s : colorId) {
                    if (s.equals(colorPic.getColorId())) {
                        fittedPicList.add(colorPic);
                    }
                }
            }

            // Keeps the tab the user is on when the product is shown again, instead of always
            // returning to the full list.
            if (pageIndex == 0) {
                currentPicList = allPicList;
            } else {
                currentPicList = fittedPicList;
            }
            setColorPics(currentPicList);
            colorPicMap = ((ProductInfoActivity2) getActivity()).getColorPicMap();
            int pos = ((ProductInfoActivity2) getActivity()).getSelectedColorIndex();

            // The 300 ms delay gives the adapter time to lay out the new list before scrolling.
            // The null check covers the bound view being gone by the time the delayed run fires.
            rv_color_list_pic.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rv_color_list_pic == null) {
                        return;
                    }
                    // A start index past the end of the current list falls back to 0. For example,
                    // pos 5 with 3 entries scrolls to 0.
                    if (pos > currentPicList.size() - 1) {
                        rv_color_list_pic.smoothScrollToPosition(0);
                    } else {
                        rv_color_list_pic.smoothScrollToPosition(pos);
                    }
                }
            }, 300);

        }
        // These hosts supply only the product, so the color lists are built from its sale storage.
        if (getActivity() instanceof InfoProductActivity || getActivity() instanceof ProductInfoActivity) {
            buildPicLists(productRS);
        }

        // presenter is null until loadData runs. In that case loadData calls this method again
        // later with the stored product.
        if (presenter != null) {
            presenter.setProduct(productRS);
            presenter.showProduct();
        }
    }


    /**
     * Builds one entry per distinct color name from sale storage, then derives the fitted subset
     * the same way as the ProductInfoActivity2 branch.
     */
    private void buildPicLists(ProductRS productRS) {
        allPicList = new ArrayList<>();

        //获取商品分类
        List<SaleStorage> sale_storage = productRS.getSale_storage();
        List<String> colorName = new ArrayList<>();
        for (int i = 0; i < sale_storage.size(); i++) {
            SaleStorage bean = sale_storage.get(i);
            String name = bean.getColor_name();
            String id = bean.getColor_id();
            // The first storage row for a color name wins, so later rows with the same name add no
            // entry and no pictures.
            if (!colorName.contains(name)) {
                colorName.add(name);
                List<Pics> pic = bean.getPic();
                List<String> picUrls = new ArrayList<>();
                ProductPicList listPicUrl = new ProductPicList();
                listPicUrl.setColorName(name);
                listPicUrl.setColorId(id);
                // Each URL is the picture host, then the product's pics_path, then the file path.
                // The first picture becomes the carousel cover.
                if (pic != null && !pic.isEmpty()) {
                    for (Pics pics : pic) {
                        picUrls.add(AppUrl.getPicUrl() + productRS.getPics_path() + pics.getFile_url());
                    }
                    listPicUrl.setPicUrl(AppUrl.getPicUrl() + productRS.getPics_path() + pic.get(0).getFile_url());


                } else {
                    // A color with no pictures gets a single empty URL. Its list then has size 1,
                    // so updateColorDots draws no dots for it.
                    picUrls.add("");
                    listPicUrl.setPicUrl("");
                }

                allPicList.add(listPicUrl);
                // colorPicMap is not cleared first, so an entry left from an earlier product stays
                // unless a color of the same name replaces it.
                colorPicMap.put(name, picUrls);
            }
        }

        //获取color_id的set建集合
        Set<String> colorId = new HashSet<>();
        // Reads productInfo, which showProductInfo has just set to the same object as productRS.
        for (ProductFit fit : productInfo.getFit_for_app()) {
            for (ProductFitColor productFitColor : fit.getFit()) {
                colorId.add(productFitColor.getId());
            }
        }
        fittedPicList = new ArrayList<>();
        //筛选分类
        for (ProductPicList colorPic : allPicList) {
            for (String s : colorId) {
                if (s.equals(colorPic.getColorId())) {
                    fittedPicList.add(colorPic);
                }
            }
        }


        // Always starts on the full list, whatever pageIndex holds.
        currentPicList = allPicList;
        setColorPics(currentPicList);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        pageIndex = 0;
        //背景
        ViewUtils.setHeightToStatusBar(getActivity(), top_view);
        title_tv.setText(AppPrefs.getShopSysName());
        selectedColorIndex = 0;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_product_info_pop.getLayoutParams();
        // Stretches the popup container to the full screen height.
        layoutParams.height = ScreenUtils.getScreenHeight();
        rl_product_info_pop.setLayoutParams(layoutParams);


        // The totals row is shown only when the shop preference allows prices.
        ViewUtils.setVisible(rl_total_money, AppPrefs.isShowPrice());

    }

    @Override
    protected void initData() {
        // Labels use the language value for each key, falling back to the string resource.
        tv_product_total_num_tag.setText(LanguageUtils.getLangValueOrRes("sum_quantity", R.string.sum_quantity) + ":");
        tv_product_total_money_tag.setText(LanguageUtils.getLangValueOrRes("total", R.string.total) + ":");  //总计
        LanguageUtils.setLangText("new_products", R.string.new_products, tv_product_label);
        LanguageUtils.setLangText("confirm", R.string.confirm, tv_pop_confirm);
        LanguageUtils.setLangText("prod_details", R.string.prod_details, tv_product_see_details); //产品详情
        LanguageUtils.setLangText("add_cart", R.string.add_cart, tv_product_add_shop_cart); //加入购物车

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_info;
    }


    /**
     * The presenter and both adapters must exist before showProductInfo is replayed; otherwise
     * setColorPics does nothing and the presenter calls are skipped.
     */
    @Override
    protected void loadData() {
        presenter = new ProductInfoPopPresenter(this);
        initColorItemPics();
        initColorList();
        if (productInfo != null) {
            showProductInfo(productInfo);
        }
    }

    private void initColorItemPics() {
        // Snaps the picture strip so one picture settles in place after a fling.
        new LinearSnapHelper().attachToRecyclerView(rv_color_item_pic);
        rv_color_item_pic.setLayoutManager(LayoutManagerFactory.createHorizontalLayoutManager(getActivity()));
        colorPicAdapter = new ProductPicItemAdapter(getActivity());
        rv_color_item_pic.setAdapter(colorPicAdapter);
        rv_color_item_pic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    //按第一个可见子view的位置移动指示点
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Shifts the moving dot by 13 dp per picture, so the first visible picture at
                    // position 2 puts it 26 dp from the left.
                    iv_product_info_dot.setPadding(DimensionUtil.dpToPx(firstVisibleItemPosition * 13), 0, 0, 0);
                }
            }
        });

    }

    private void initColorList() {
        // Snaps the color carousel so an item settles at the center; the scroll listener below
        // then picks it as the selection.
        new LinearSnapHelper().attachToRecyclerView(rv_color_list_pic);
        rv_color_list_pic.addItemDecoration(new MarginItemDecoration());
        CenterLayoutManager layoutManager = new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rv_color_list_pic.setLayoutManager(layoutManager);

        colorListAdapter = new ProductPicListAdapter(getActivity());
        rv_color_list_pic.setAdapter(colorListAdapter);
        colorListAdapter.setListener(new ProductPicListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // A click only scrolls the tapped color toward the center. The actual selection
                // and picture swap happen in onScrolled once it is centered.
                if (selectedColorIndex != pos) {
                    selectedColorIndex = pos;
                    rv_color_list_pic.smoothScrollToPosition(pos);
                }
            }
        });

        rv_color_list_pic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Runs on every scroll frame and rescales each visible child by its distance from
                // the carousel's center line.
                int count = recyclerView.getChildCount();
                for (int i = 0; i < count; i++) {
                    View view = recyclerView.getChildAt(i);
                    int[] location = new int[2];
                    view.getLocationOnScreen(location); //获取item在屏幕中的位置
                    // The center line uses getLeft while the item uses screen coordinates; these
                    // match only when the RecyclerView starts at the screen's left edge.
                    int center = recyclerView.getLeft() + recyclerView.getWidth() / 2; //RecyclerView的中线

                    //获取item中心距中线的差值
                    int value = location[0] + view.getWidth() / 2 - center;
                    //计算缩放比例
                    float scale = 1f - Math.abs(value) * 0.19999999f / view.getWidth(); //距离中心最远缩放为0.8
                    if (scale < 0.8f) scale = 0.8f;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    TextView tvColorName = view.findViewById(R.id.tv_product_info_item_color_name);
                    ImageView iv_mask = view.findViewById(R.id.iv_product_info_item_mask_layer);

                    // Above 0.95 means within a quarter item width of the center. That item
                    // becomes the selection, and its pictures, dots and product details are
                    // refreshed on each scroll frame while it stays there.
                    if (scale > 0.95) {
                        selectedColorIndex = recyclerView.getChildPosition(view);
                        // Relies on currentPicList being the list the adapter is showing, so the
                        // child position indexes it correctly.
                        ProductPicList bean = currentPicList.get(selectedColorIndex);
                        List<String> list = colorPicMap.get(bean.getColorName());
                        colorPicAdapter.setPicUrls(list);
                        //设置分页指示点
                        updateColorDots(list);
                        // The centered item gets black text and no mask, while every other item
                        // stays masked with normal text color.
                        tvColorName.setTextColor(activity.getResources().getColor(R.color.black));
                        iv_mask.setVisibility(View.GONE);
                    } else {
                        tvColorName.setTextColor(activity.getResources().getColor(R.color.text_normal));
                        iv_mask.setVisibility(View.VISIBLE);
                    }

                }
            }


        });
    }


    /**
     * Rebuilds the static dot row for the new color's pictures, resets the moving dot and the
     * picture strip, then has the presenter save the selection and redraw the product.
     */
    private void updateColorDots(List<String> urlList) {
        ll_color_item_dot.removeAllViews();
        // One picture, or no list at all, leaves the row empty. With 3 URLs, three dots are added,
        // each after the first padded 6 dp from its neighbor.
        if (urlList != null && urlList.size() > 1) {
            int size = urlList.size();
            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(activity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setImageResource(R.mipmap.point_nor);
                if (i != 0) {
                    imageView.setPadding(DimensionUtil.dpToPx(6.0f), 0, 0, 0);
                }
                ll_color_item_dot.addView(imageView, layoutParams);
            }
        }
        // Puts the moving dot back on the first position to match scrollToPosition(0) on the
        // strip.
        iv_product_info_dot.setPadding(0, 0, 0, 0);
        rv_color_item_pic.scrollToPosition(0);
        presenter.saveSelection();
        presenter.showProduct();
    }


    /**
     * click
     */

    @OnClick(R.id.iv_product_pic)
    void zoomPic() {
        // Opens the current large picture at full size.
        ImageUtils.showProductPicture(getActivity(), imageUrl);
    }

    @OnClick(R.id.tv_pop_confirm)
    public void closePop() {
        // Asks whichever host activity is showing the popup to hide it. Other hosts are left
        // unchanged.
        if (getActivity() instanceof InfoProductActivity) {
            ((InfoProductActivity) getActivity()).setPopVisible(false);

        } else if (getActivity() instanceof ProductInfoActivity) {
            ((ProductInfoActivity) getActivity()).setPopVisible(false);

        } else if (getActivity() instanceof ProductInfoActivity2) {

            ((ProductInfoActivity2) getActivity()).setPopVisible(false);
        }
    }


    @OnClick(R.id.shop_cart_btn)
    void shopCart() {
        // Opens the shopping cart through LoginFlow.
        LoginFlow.startActivity(activity, ShopCartActivity.class);
    }

    @OnClick(R.id.tv_product_add_shop_cart)
    void addShopCart() {
        // Saves the current selection before adding, so the cart receives what is on screen.
        presenter.saveSelection();
        presenter.addToCart();
    }

    @OnClick(R.id.ll_product_info_pop_info)
    void infoPop() {

    }


    /**
     * Change Ui
     */
    public void finishIfProductActivity2() {
        // Ends the host only when it is ProductInfoActivity2; the other hosts remain open.
        if (getActivity() instanceof ProductInfoActivity2) {
            getActivity().finish();
        }
    }

    public void loadProductPic(String picUrl) {
        // Reloads the image only when the URL changes. imageUrl must already be set, for example
        // by showProductDetails, because equals is called on it.
        if (!imageUrl.equals(picUrl)) {
            this.imageUrl = picUrl;
            ImageUtils.loadImageTransformed(getActivity(), picUrl, 5, iv_product_pic);
        }
    }

    public void showProductDetails(String name, String imageUrl, String salePrice, String originalPrice, String promotion, String stockText, int isNew) {
        ConfigManager.getConfig().getSale().getStorage_format().equals("1");

        tv_product_name.setText(name);
        this.imageUrl = imageUrl;
        ImageUtils.loadImageTransformed(getActivity(), imageUrl, 5, iv_product_pic);
        // The original price is struck through only when one is given; otherwise the field is
        // blanked.
        if (!originalPrice.isEmpty()) {
            tv_product_real_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_product_real_price.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatMoney(originalPrice));
        } else {
            tv_product_real_price.setText("");
        }

        tv_product_sale_price.setText(AppPrefs.getCurrencySymbol() + salePrice);
        // The promotion text is hidden while keeping its space when empty. With isNew set to 1, it
        // goes through setVisible instead.
        ViewUtils.setVisibleOrInvisible(tv_product_promotion, !StringUtils.isEmpty(promotion));
        tv_product_promotion.setText(promotion);
        //0是没有新品标签，1是有新品标签
        if (isNew == 1) {
            ViewUtils.setVisible(tv_product_promotion, !StringUtils.isEmpty(promotion));
            // This method only ever shows the new label and never hides it, so a label shown
            // earlier stays visible.
            tv_product_label.setVisibility(View.VISIBLE);
        }
        tv_product_stock.setText(LanguageUtils.getLangValueOrRes("stock", R.string.stock) + ": " + stockText);
    }


    /**
     * Creates the tab fragments and pager adapter on the first call; later calls only refresh the
     * adapter.
     */
    @SuppressLint("NewApi")
    public void setupParamTabs(List<ProductInfoPopColor> color, List<ProductFit> productFit) {

        if (paramFragments.isEmpty()) {
            sizeParamFragment = new ProductInfoPopParamFragment("Sizes", color, new ArrayList<>());
            paramFragments.add(sizeParamFragment);

            // Reads fittedPicList, so showProductInfo must have built the lists before this runs.
            // An empty fitted list means no Prepacks tab.
            if (!fittedPicList.isEmpty()) {
                prepackParamFragment = new ProductInfoPopParamFragment("Prepacks", new ArrayList<>(), productFit);
                paramFragments.add(prepackParamFragment);
            }
        }
        if (pagerAdapter == null) {
            pagerAdapter = new ProductInfoPagerAdapter(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), activity, paramFragments);
            vp_product_pager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // Keeps every tab page alive, so switching tabs never recreates a parameter fragment.
        vp_product_pager.setOffscreenPageLimit(paramFragments.size());
        tl_product_tab.setupWithViewPager(vp_product_pager);
        vp_product_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //  模式，尺码图片 0; 装货 1
                pageIndex = position;
                // Tab 0 shows every color, and tab 1 shows only colors that belong to a prepack.
                if (position == 0) {
                    currentPicList = allPicList;
                    setColorPics(currentPicList);
                } else {
                    currentPicList = fittedPicList;
                    setColorPics(currentPicList);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab strip and its line appear only when the Prepacks tab exists.
        if (paramFragments.size() > 1) {
            tl_product_tab.setVisibility(View.VISIBLE);
            iv_product_tab_line.setVisibility(View.VISIBLE);
        } else {
            tl_product_tab.setVisibility(View.GONE);
            iv_product_tab_line.setVisibility(View.GONE);
        }
    }

    public void setColorPics(List<ProductPicList> picLists) {
        // The adapter is null until initColorList runs in loadData, so earlier calls are ignored.
        if (colorListAdapter != null) {
            colorListAdapter.setLists(picLists);
        }
    }

    public void setSizeParams(List<ProductInfoPopColor> colors) {
        // The Sizes fragment exists only after setupParamTabs has run.
        if (sizeParamFragment != null) {
            sizeParamFragment.setColors(colors);
        }
    }

    public void setPrepackParams(List<ProductFit> fits) {
        // The Prepacks fragment is null when no color fits a prepack or setupParamTabs has not
        // run.
        if (prepackParamFragment != null) {
            prepackParamFragment.setFits(fits);
        }
    }

    public void setSizeCallback(ProductInfoPopPresenter.ColorSizeListener listener) {
        // The listener is attached only if the Sizes fragment already exists; there is no replay
        // for a later fragment.
        if (sizeParamFragment != null) {
            sizeParamFragment.setColorListener(listener);
        }
    }

    public void setPrepackCallback(ProductInfoPopPresenter.FitListener listener) {
        // As with the size callback, the listener is dropped if the Prepacks fragment has not been
        // created.
        if (prepackParamFragment != null) {
            prepackParamFragment.setFitListener(listener);
        }
    }

    public void setTotals(String totalNum, String totalMoney) {
        tv_product_total_num.setText(totalNum);
        // Only the money value is formatted and prefixed with the currency symbol; the quantity is
        // shown as given.
        tv_product_total_money.setText(AppPrefs.getCurrencySymbol() + StringUtils.formatMoney(totalMoney));
    }


    public String getSelectedColorId() {
        // Switching to a shorter list can leave the index out of range. For example, index 4 with
        // 2 fitted colors resets it to 0 and returns an empty id.
        if (selectedColorIndex > currentPicList.size() - 1) {
            selectedColorIndex = 0;
            return "";
        }
        return currentPicList.get(selectedColorIndex).getColorId();
    }

    public String getValidColorId() {
        if (selectedColorIndex > currentPicList.size() - 1) {
            selectedColorIndex = 0;
            return "";
        }

        // Returns the selected color when it is in the fitted list, otherwise the first fitted
        // color. Only when no color is fitted does it return the selected color unchanged.
        String colorId = currentPicList.get(selectedColorIndex).getColorId();
        if (fittedPicList != null && !fittedPicList.isEmpty()) {
            for (ProductPicList productPicList : fittedPicList) {
                if (colorId.equals(productPicList.getColorId())) {
                    return colorId;
                }
            }
            if (TextUtils.isEmpty("")) {
                return fittedPicList.get(0).getColorId();
            }
        }
        return currentPicList.get(selectedColorIndex).getColorId();
    }

}
