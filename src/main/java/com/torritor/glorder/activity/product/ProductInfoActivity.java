/*
 * Shows one product: its pictures, prices, info rows and collect state, plus a cart pop where the
 * user picks counts per colour and size. The product comes either as JSON in the "product" extra
 * or, failing that, from a server request by the "id" extra; both paths end in bindProductInfo.
 * bindProductInfo fills the shared fields productRs, realPrice and collected, which the cart
 * pages, addToCart and submitOrder then read. addToCart writes the chosen rows to the local
 * LitePal store and finishes the screen. submitOrder passes the chosen rows to OrderSubmitActivity
 * as JSON. showCartPop calls popFragment, which only initPopFragment creates, so initData must run
 * before any product is bound.
 */
package com.torritor.glorder.activity.product;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.ShopCartActivity;
import com.torritor.glorder.activity.order.OrderSubmitActivity;
import com.torritor.glorder.adapter.DraweePagerAdapter;
import com.torritor.glorder.adapter.OrderFragmentPagerAdapter;
import com.torritor.glorder.adapter.ZoomPagerAdapter;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.listener.DotsPageListener;
import com.torritor.glorder.config.ConfigManager;
import com.torritor.glorder.entity.Pics;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.entity.product.ProductInfo;
import com.torritor.glorder.entity.product.ProductInfoPopColor;
import com.torritor.glorder.entity.product.ProductRS;
import com.torritor.glorder.fragment.product.ProductInfoPopFragment;
import com.torritor.glorder.fragment.product.ProductParamFragment;
import com.torritor.glorder.image.ProductSelectionUtils;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.util.DimensionUtil;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.StatusBarUtil;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.view.DiscolorScrollView;
import com.torritor.glorder.view.HackyViewPager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.litepal.LitePal;

public class ProductInfoActivity extends BaseActivity {

    @BindView(R.id.collection_tv)
    TextView collection_tv;
    @BindView(R.id.collection_iv)
    ImageView collection_iv;
    @BindView(R.id.collection_layout)
    LinearLayout collection_layout;
    @BindView(R.id.add_order_btn)
    Button add_order_btn;
    @BindView(R.id.end_order_btn)
    Button end_order_btn;


    @BindView(R.id.promotion_tv)
    TextView promotion_tv;
    @BindView(R.id.real_price_tv)
    TextView real_price_tv;
    @BindView(R.id.new_tv)
    TextView new_tv;

    @BindView(R.id.mProdDetailsTv)
    TextView mProdDetailsTv;

    @BindView(R.id.pop_promotion_tv)
    TextView pop_promotion_tv;
    @BindView(R.id.pop_real_price_tv)
    TextView pop_real_price_tv;
    @BindView(R.id.pop_new_tv)
    TextView pop_new_tv;

    @BindView(R.id.in_end_tv)
    TextView in_end_tv;

    @BindView(R.id.product_info_layout)
    LinearLayout product_info_layout;
    @BindView(R.id.product_name_title)
    TextView product_name_title;
    @BindView(R.id.product_price_tv)
    TextView product_price_tv;
    @BindView(R.id.product_guide_price_ll)
    LinearLayout product_guide_price_ll;
    @BindView(R.id.product_guide_price_tag_tv)
    TextView product_guide_price_tag_tv;
    @BindView(R.id.product_guide_price_tv)
    TextView product_guide_price_tv;
    @BindView(R.id.product_pic_pager)
    ViewPager product_pic_pager;
    @BindView(R.id.dots_layout)
    LinearLayout dots_layout;
    @BindView(R.id.dot)
    View dot;

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;

    @BindView(R.id.mProductHeadBg)
    RelativeLayout mProductHeadBg;

    @BindView(R.id.viewpager_layout)
    RelativeLayout viewpager_layout;
    @BindView(R.id.pics_viewpager)
    HackyViewPager pics_viewpager;
    @BindView(R.id.dots_layout2)
    LinearLayout dots_layout2;
    @BindView(R.id.dot2)
    View dot2;

    @BindView(R.id.pop_layout)
    RelativeLayout pop_layout;
    @BindView(R.id.pop_count_box_layout)
    LinearLayout pop_count_box_layout;
    @BindView(R.id.pop_count_box_tv)
    TextView pop_count_box_tv;
    @BindView(R.id.pop_count_num_tv)
    TextView pop_count_num_tv;
    @BindView(R.id.pop_count_price_tv)
    TextView pop_count_price_tv;
    @BindView(R.id.pop_tab_layout)
    TabLayout pop_tab_layout;
    @BindView(R.id.pop_viewpager)
    ViewPager pop_viewpager;
    @BindView(R.id.pop_top_transparent_layout)
    RelativeLayout pop_top_transparent_layout;
    @BindView(R.id.pop_product_pic_iv)
    ImageView pop_product_pic_iv;
    @BindView(R.id.pop_product_close_iv)
    ImageView pop_product_close_iv;
    @BindView(R.id.pop_product_name_title)
    TextView pop_product_name_title;
    @BindView(R.id.pop_product_price_tv)
    TextView pop_product_price_tv;
    @BindView(R.id.pop_OK_btn)
    Button pop_OK_btn;
    @BindView(R.id.height_iv)
    ImageView height_iv;
    @BindView(R.id.mProductInfoSv)
    DiscolorScrollView mProductInfoSv;
    @BindView(R.id.mAllCartonsTv)
    TextView mAllCartonsTv;
    @BindView(R.id.mAllQuantityTv)
    TextView mAllQuantityTv;
    @BindView(R.id.mTotalTv)
    TextView mTotalTv;

    @BindView(R.id.ll_product_info_pop)
    LinearLayout ll_product_info_pop;

    /**
     * The product on screen, parsed from the intent or from the server response; every binding,
     * cart and order method reads it, so none of them may run before it is set.
     */
    private ProductRS productRs;
    /**
     * Taken from the "id" extra or from productRs; used in the fetch URL and sent with the collect
     * toggle.
     */
    private String productId;
    /**
     * Starts from the product's is_collect flag in setupPriceInfo; collection() flips it only
     * after the server call succeeds.
     */
    private boolean collected = false;
    /**
     * Unit price after any promotion, set by setupPriceInfo. setupParamPages hands it to each page
     * and addToCart, submitOrder and updateCartSummary use it, so setupPriceInfo must run first,
     * as bindProductInfo orders it.
     */
    private float realPrice = 0;

    private List<String> imageUrls = new ArrayList<>();
    private List<String> bannerUrls = new ArrayList<>();

    private List<SaleStorage> saleStorages = new ArrayList<>();

    /**
     * One page per colour group, appended in setupParamPages; addToCart and submitOrder collect
     * the selected rows from all of them.
     */
    private List<ProductParamFragment> paramFragments = new ArrayList<>();//存放款式属性类型

    /**
     * Created and attached in initPopFragment; showCartPop calls showProductInfo on it.
     */
    private ProductInfoPopFragment popFragment;//购物车弹框

    /**
     * Stays empty until setupParamPages sets it, so onResume skips the cart totals until a product
     * is bound.
     */
    private String pendingProductId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_info;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Both top bars get 43dp plus the status bar height; headerOffset below uses the same
        // 43dp, so change them together.
        ViewUtils.setHeightWithStatusBar(this, top_layout, 43, false);
        ViewUtils.setHeightWithStatusBar(this, mProductHeadBg, 43, false);
        ViewUtils.setHeightToStatusBar(this, top_view);
        StatusBarUtil.setLightStatusBar(this, true);
        LanguageUtils.setLangText("collect", R.string.collect, collection_tv);
        LanguageUtils.setLangText("add_cart", R.string.add_cart, add_order_btn);
        LanguageUtils.setLangText("billing_now", R.string.billing_now, end_order_btn);
        LanguageUtils.setLangText("promotion", R.string.promotion, promotion_tv);
        LanguageUtils.setLangText("promotion", R.string.promotion, pop_promotion_tv);
        LanguageUtils.setLangText("new_products", R.string.new_products, new_tv);
        LanguageUtils.setLangText("new_products", R.string.new_products, pop_new_tv);
        LanguageUtils.setLangText("prod_details", R.string.prod_details, mProdDetailsTv);
        LanguageUtils.setLangText("already_in_the_end", R.string.already_in_the_end, in_end_tv);
        product_guide_price_tag_tv.setText(LanguageUtils.getLangValueOrRes("retail_price", R.string.retail_price));
        mAllCartonsTv.setText(LanguageUtils.getLangValueOrRes("index_sum_quantity", R.string.index_sum_quantity) + ":");
        mAllQuantityTv.setText(LanguageUtils.getLangValueOrRes("sum_quantity", R.string.sum_quantity) + ":");
        mTotalTv.setText(LanguageUtils.getLangValueOrRes("total", R.string.total) + ":");

        LanguageUtils.setLangText("confirm", R.string.confirm, pop_OK_btn);

        //加载sqlcipher数据库
        SQLiteDatabase.loadLibs(context);

        pop_tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The header background starts fully transparent, and the scroll listener fades it in.
        mProductHeadBg.setAlpha(0);

        // Scroll distance over which the header fades, equal to the status bar plus the 43dp bar
        // set above.
        final int headerOffset = ViewUtils.getStatusBarHeight(ProductInfoActivity.this) + DimensionUtil.dpToPx(43);
        mProductInfoSv.setOnScrollListener(new DiscolorScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int dx, int dy) {
                // Worked example: with headerOffset 200 and dy 500, alpha is 500 / 5 / 200 = 0.5.
                // That is not below 0.5, so setLightStatusBar gets false; at dy 400, alpha is 0.4
                // and it gets true.
                float alpha = (float) (Math.abs(dy) * 1.0) / 5 / headerOffset;
                mProductHeadBg.setAlpha(alpha);
                if (alpha < 0.5) {
                    StatusBarUtil.setLightStatusBar(ProductInfoActivity.this, true);
                } else {
                    StatusBarUtil.setLightStatusBar(ProductInfoActivity.this, false);
                }
            }
        });

        //初始化底部购物车弹框
        initPopFragment();
    }


    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // The "" default makes a missing "product" extra take the server path; getExtras itself
        // must not be null, so the intent needs at least one extra.
        String productJson = extras.getString("product", "");
        if (productJson.equals("")) {
            // Without product JSON only the id is known, and loadProductInfo fetches and binds the
            // product asynchronously.
            productId = extras.getString("id");
            loadProductInfo();
        } else {
            // The passed JSON has the same ProductInfo shape as the server response, so the
            // product is bound at once with no request.
            productRs = JsonParser.parserJson(productJson, ProductInfo.class).getRs();
            productId = productRs.getProduct_id();
            bindProductInfo();
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.rl_product_shopping_cart)
    void shopCart() {
        LoginFlow.startActivity(context, ShopCartActivity.class);
    }

    @OnClick(R.id.pop_OK_btn)
    void confirm() {
        // The pop's confirm button stores the current selection through addToCart, which finishes
        // the screen if anything is saved.
        addToCart();
    }

    @OnClick(R.id.pop_top_transparent_layout)
    void topTransparentClick() {
        // Tapping the transparent area above the pop content hides pop_layout.
        pop_layout.setVisibility(View.GONE);
    }

    @OnClick(R.id.add_order_btn)
    void btmAddShopCart() {
        // Opens the cart pop; bindProductInfo calls showCartPop with false, which only fills the
        // pop.
        showCartPop(true);
    }

    @OnClick(R.id.collection_layout)
    void collection() {
        // Sends the current state and flips collected only in onSuccess, so the icon changes only
        // after the server confirms; both callbacks hide the loading view.
        LoginFlow.updateProductCollection(this, productId, collected, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                collected = !collected;
                updateCollectionView();
                hideLoading();
            }

            @Override
            public void onFail(Throwable ex) {
                hideLoading();
            }
        });
    }

    @OnClick(R.id.end_order_btn)
    void order() {
        // pop_layout is shown first; submitOrder hides it again once the order screen starts, but
        // leaves it visible when nothing is selected.
        pop_layout.setVisibility(View.VISIBLE);
        submitOrder();
    }

    private void loadProductInfo() {
        // Each finished branch below calls hideLoading. The retry after autoLogin calls this
        // method again, which shows the loading view again before the new request.
        showLoading();
        NetManager.doGet(AppUrl.getProductInfoUrl() + "/id/" + productId, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                ProductInfo productInfo = JsonParser.parserJson(result, ProductInfo.class);
                if (productInfo != null) {
                    // Status 999 triggers autoLogin and, if that succeeds, repeats the same
                    // request; if login fails, loading is hidden and nothing is bound.
                    if (productInfo.getStatus() == 999) {
                        LoginFlow.autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                loadProductInfo();
                            }

                            @Override
                            public void onFail(Throwable ex) {
                                hideLoading();
                            }
                        });
                    } else {
                        // Only status 1 binds the product, yet the server's info message is
                        // toasted for every status other than 999, success included.
                        if (productInfo.getStatus() == 1) {
                            productRs = productInfo.getRs();
                            bindProductInfo();
                        }
                        ToastUtils.showToast(productInfo.getInfo());
                        hideLoading();
                    }
                } else {
                    // A response that does not parse ends the loading with no message and no
                    // binding.
                    hideLoading();
                }
            }

            @Override
            public void onFail(Throwable ex) {
                hideLoading();
            }
        });
    }

    /**
     * setupPriceInfo must come before updateCollectionView and setupParamPages, because it sets
     * collected and realPrice, which those two read.
     */
    private void bindProductInfo() {
        setupPictures();
        setupPriceInfo();
        setupInfoRows();
        updateCollectionView();
        showCartPop(false);
        setupParamPages();
    }

    private void setupPictures() {
        List<String> pictureUrls = new ArrayList<>();
        // With no pictures, one empty URL is added so both pagers still get one page; with a count
        // of 1 the dots stay hidden.
        if (productRs.getPics() == null || productRs.getPics().size() == 0) {
            pictureUrls.add("");
        } else {
            for (int i = 0; i < productRs.getPics().size(); i++) {
                // Each picture URL is the picture host, then the product's pics_path, then the
                // file's file_url.
                pictureUrls.add(AppUrl.getPicUrl() + productRs.getPics_path() + productRs.getPics().get(i).getFile_url());
            }
        }

        DraweePagerAdapter draweePagerAdapter = new DraweePagerAdapter(context, pictureUrls);
        // Tapping a small picture opens the full-screen zoom layer on the same page.
        draweePagerAdapter.setOnItemClickListener(new DraweePagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                pics_viewpager.setCurrentItem(position);
                viewpager_layout.setVisibility(View.VISIBLE);
            }
        });

        DotsPageListener pageListener = new DotsPageListener(context, product_pic_pager, pictureUrls.size());
        pageListener.setup(dots_layout, dot);
        product_pic_pager.setAdapter(draweePagerAdapter);
        product_pic_pager.setOnPageChangeListener(pageListener);
        if (pictureUrls.size() > 1) {
            product_pic_pager.setCurrentItem(0);
            dot.setVisibility(View.VISIBLE);
        }
        // The screen width is used for both sides, so the picture pager is a square as wide as the
        // display.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) product_pic_pager.getLayoutParams();
        params.height = width;
        params.width = width;
        product_pic_pager.setLayoutParams(params);

        //大图
        final ZoomPagerAdapter zoomPagerAdapter = new ZoomPagerAdapter(context, pictureUrls);
        zoomPagerAdapter.setOnItemClickListener(new ZoomPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a zoomed picture moves the small pager to that page, hides the layer and
                // resets the scale, so the next open starts unzoomed.
                product_pic_pager.setCurrentItem(position);
                viewpager_layout.setVisibility(View.GONE);
                zoomPagerAdapter.setScale(1f);
            }
        });
        DotsPageListener pageListener2 = new DotsPageListener(context, pics_viewpager, pictureUrls.size());
        pageListener2.setup(dots_layout2, dot2);
        pics_viewpager.setAdapter(zoomPagerAdapter);
        pics_viewpager.setOnPageChangeListener(pageListener2);
        if (pictureUrls.size() > 1) {
            pics_viewpager.setCurrentItem(0);
            dot2.setVisibility(View.VISIBLE);
        }
    }

    private void setupPriceInfo() {
        String symbol = AppPrefs.getCurrencySymbol();

        String productClass = productRs.getClass_1_name();
        String productNo = productRs.getProduct_no();
        // The title is the class_1 name, two spaces, then the product number; the pop title shows
        // only the product number.
        String productName = productClass + "  " + productNo;
        product_name_title.setText(StringUtils.fromHtmlToText(productName));
        pop_product_name_title.setText(StringUtils.fromHtmlToText(productRs.getProduct_no()));

        //标准价
        realPrice = ParseUtils.parseFloat(productRs.getEdml_sale_price());
        // The displayed standard price is rounded to the configured price length, while realPrice
        // above was parsed from the raw string.
        String edmlSalePrice = productRs.getEdml_sale_price();
        edmlSalePrice = StringUtils.formatDoubleWithScale(edmlSalePrice, ConfigManager.getConfig().getPrice_length());
        //指导价
        String guidePrice = StringUtils.formatMoney(productRs.getGuide_price());
        // These show the standard price by default; the promotion branches below overwrite them.
        product_price_tv.setText(symbol + edmlSalePrice);//默认标准价
        product_guide_price_tv.setText(symbol + guidePrice);
        pop_product_price_tv.setText(symbol + edmlSalePrice);
        // Rule "2" uses edml_straight_down as the price and rule "3" applies a discount. Any other
        // rule keeps the standard price and the badge's default text, but the badges still show.
        if (productRs.getIs_promotion() == 1) {
            promotion_tv.setVisibility(View.VISIBLE);
            pop_promotion_tv.setVisibility(View.VISIBLE);
            real_price_tv.setVisibility(View.VISIBLE);
            // The straight-down price is shown as received, without rounding, while the
            // struck-through original uses the configured price length.
            if (productRs.getPromotion_product_rule().equals("2")) {
                //减价
                LanguageUtils.setLangUpperText("price_cutting", R.string.price_cutting, promotion_tv);
                LanguageUtils.setLangUpperText("price_cutting", R.string.price_cutting, pop_promotion_tv);
                real_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                pop_real_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                realPrice = ParseUtils.parseFloat(productRs.getEdml_straight_down());
                product_price_tv.setText(symbol + productRs.getEdml_straight_down());
                pop_product_price_tv.setText(symbol + productRs.getEdml_straight_down());
                real_price_tv.setText(symbol + StringUtils.formatDoubleWithScale(productRs.getEdml_sale_price(), ConfigManager.getConfig().getPrice_length()));
                pop_real_price_tv.setText(symbol + StringUtils.formatDoubleWithScale(productRs.getEdml_sale_price(), ConfigManager.getConfig().getPrice_length()));
            } else if (productRs.getPromotion_product_rule().equals("3")) {
                //折扣
                float discount = ParseUtils.parseFloat(productRs.getEdml_promotion_discount());
                // discount appears to be in tenths: 8 gives 100 - 80 = 20, shown as "-20%", and
                // 8.5 gives "-15%".
                float offValue = 100 - discount * 10;
                float offValueNew = Float.parseFloat(StringUtils.formatFloat(offValue, 2));
                promotion_tv.setText("-" + StringUtils.floatToString(offValueNew) + "%");
                pop_promotion_tv.setText("-" + StringUtils.floatToString(offValueNew) + "%");
                real_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                pop_real_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // This local variable hides the field. For example, 120 × 8 / 10 = 96. The field
                // is then parsed from the rounded string, so cart amounts use the same value the
                // screen shows.
                float realPrice = ParseUtils.parseFloat(productRs.getEdml_sale_price()) * discount / 10;
                String promotionPrice = StringUtils.formatFloatWithScale(realPrice, ConfigManager.getConfig().getPrice_length());
                this.realPrice = ParseUtils.parseFloat(promotionPrice);
                product_price_tv.setText(symbol + promotionPrice);
                pop_product_price_tv.setText(symbol + promotionPrice);
                real_price_tv.setText(symbol + edmlSalePrice);
                pop_real_price_tv.setText(symbol + edmlSalePrice);
            }
        }

        if (productRs.getIs_new() == 1) {
            new_tv.setVisibility(View.VISIBLE);
            pop_new_tv.setVisibility(View.VISIBLE);
        }

        // collected is set here from the server flag, and bindProductInfo then calls
        // updateCollectionView to draw it.
        if (productRs.getIs_collect() == 1) {
            collected = true;
        } else {
            collected = false;
        }
    }

    private void setupInfoRows() {
        // The product number row is left out when setauto_product_no is "1"; the name row is
        // always added.
        if (!ConfigManager.getConfig().getSetauto_product_no().equals("1"))
            product_info_layout.addView(createInfoItem(LanguageUtils.getLangValueOrRes("product_no", R.string.product_no), StringUtils.fromHtmlToText(productRs.getProduct_no())));
        product_info_layout.addView(createInfoItem(LanguageUtils.getLangValueOrRes("product_name", R.string.product_name), StringUtils.fromHtmlToText(productRs.getClass_1_name())));
        // The category row appears only when product_class_level parses to a positive number.
        if (ParseUtils.parseInt(ConfigManager.getConfig().getProduct_class_level()) > 0) {
            product_info_layout.addView(createInfoItem(LanguageUtils.getLangValueOrRes("product_category", R.string.product_category), productRs.getProduct_id_name()));
        }
        if (ConfigManager.getConfig().getProduct_color().equals("1"))
            product_info_layout.addView(createInfoItem(LanguageUtils.getLangValueOrRes("color", R.string.color), productRs.getColor()));
        if (ConfigManager.getConfig().getProduct_size().equals("1"))
            product_info_layout.addView(createInfoItem(LanguageUtils.getLangValueOrRes("size", R.string.size), productRs.getSize()));
        if (!StringUtils.isEmpty(productRs.getIngredient_name()))
            product_info_layout.addView(createInfoItem(LanguageUtils.getLangValueOrRes("ingredient", R.string.ingredient), productRs.getIngredient_name()));
        if (ParseUtils.parseInt(ConfigManager.getConfig().getStorage_format()) > 1) {
            if (!ConfigManager.getConfig().getStorage_format().equals("2")) {//配置-销售开单：暂不显示
                if (ConfigManager.getConfig().getStorage_format().equals("3")) {//装箱件数
                }
            }
        }

        // The custom property row needs both a name and a value, and the name is used as the label
        // without translation.
        if (!StringUtils.isEmpty(productRs.getProperties_name()) && !StringUtils.isEmpty(productRs.getProperties_value())) {
            product_info_layout.addView(createInfoItem(productRs.getProperties_name(), productRs.getProperties_value()));
        }
    }

    private View createInfoItem(String tag, String info) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_info, null, false);
        TextView info_tag = (TextView) view.findViewById(R.id.product_info_tag);
        TextView info_text = (TextView) view.findViewById(R.id.product_info_tv);
        info_tag.setText(tag);
        info_text.setText(info);
        return view;
    }

    private void updateCollectionView() {
        // The icon, label and text colour switch together, so the three stay in step with
        // collected.
        if (collected) {
            ViewUtils.setImageRes(collection_iv, R.mipmap.collection_hl_2);
            collection_tv.setText(LanguageUtils.getLangValueOrRes("collected", R.string.collected));
            ViewUtils.setTextColorRes(collection_tv, R.color.color_cdac77);
        } else {
            ViewUtils.setImageRes(collection_iv, R.mipmap.collection_nor_2);
            collection_tv.setText(LanguageUtils.getLangValueOrRes("collect", R.string.collect));
            ViewUtils.setTextColorRes(collection_tv, R.color.text_hint);
        }
    }

    private void initPopFragment() {
        // The pop fragment goes into the fragment_product_info_pop container, which setPopVisible
        // then shows or hides.
        popFragment = new ProductInfoPopFragment();
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        trx.add(R.id.fragment_product_info_pop, popFragment);
        trx.commit();
    }

    /**
     * One page of sizes per colour, keyed as addToCart keys the stored rows, so each page shows the
     * stored counts; the totals start from them too.
     */
    private void setupParamPages() {
        // Builds each row key as userId!shopId!productId!colorId!sizeId!capability, the same
        // format addToCart uses for stored rows. For example, user u, shop s, product p, colour c,
        // size z and capability 10 give "u!s!p!c!z!10".
        for (SaleStorage storage : productRs.getSale_storage()) {
            storage.setKey(AppPrefs.getUserId() + "!" + AppPrefs.getShopSysId() + "!" + storage.getProduct_id() + "!" + storage.getColor_id() + "!" + storage.getSize_id() + "!" + storage.getDml_capability());
        }
        // Each colour group gets a page with its sizes, the unit price and the three total views,
        // so every page can write to the same totals.
        for (ProductInfoPopColor color : ProductSelectionUtils.groupByColor(productRs.getSale_storage())) {
            paramFragments.add(new ProductParamFragment(color.getColor().getColor_name(), color.getSize(), realPrice, pop_count_box_tv, pop_count_num_tv, pop_count_price_tv));
        }
        pop_viewpager.setAdapter(new OrderFragmentPagerAdapter(getSupportFragmentManager(), context, paramFragments));
        // The limit equals the page count, so no page is torn down while the user switches tabs.
        pop_viewpager.setOffscreenPageLimit(paramFragments.size());
        pop_tab_layout.setupWithViewPager(pop_viewpager);
        // Set last, so onResume refreshes the totals only once the pages exist.
        pendingProductId = productRs.getProduct_id();
    }

    public void showCartPop(boolean isShow) {
        setPopVisible(isShow);
        // The fragment is refreshed with productRs even when the pop is hidden.
        popFragment.showProductInfo(productRs);
    }

    public void setPopVisible(boolean isShow) {
        // This toggles ll_product_info_pop, the fragment container, not pop_layout.
        ViewUtils.setVisible(ll_product_info_pop, isShow);
    }


    /**
     * Handles back and consumes it; other keys get the default handling. The first press closes the
     * cart pop or the zoomed picture layer, and the screen finishes only when neither is visible.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return super.onKeyDown(keyCode, event);
        // The screen finishes only when the pop is GONE and the zoom layer is GONE or INVISIBLE;
        // otherwise one visible layer is hidden per press, pop first.
        if (ll_product_info_pop.getVisibility() == View.GONE && (viewpager_layout.getVisibility() == View.GONE || viewpager_layout.getVisibility() == View.INVISIBLE))
            finish();
        else if (ll_product_info_pop.getVisibility() == View.VISIBLE) {
            ll_product_info_pop.setVisibility(View.GONE);
        } else if (viewpager_layout.getVisibility() == View.VISIBLE) {
            viewpager_layout.setVisibility(View.GONE);
        }
        return true;
    }


    /**
     * Sums the stored cart rows of this product for the current shop and user. With sale storage
     * format "1", quantity is the sum of counts and the amount is price times count. With format
     * "2", counts are boxes and quantity is count*capability, for example 3 boxes of
     * capability 10 give 30. Any other format leaves all totals at 0.
     */
    private void updateCartSummary(String productId) {
        String symbol = AppPrefs.getCurrencySymbol();
        // Uses the same three columns that addToCart deletes and saves by, so the totals reflect
        // what the cart holds for this product.
        List<SaleStorage> carts = LitePal.where("system_id = ? AND user_id = ? AND product_id = ?", AppPrefs.getShopSysId(), AppPrefs.getUserId(), productId).find(SaleStorage.class);
        // With no stored rows, every total shows zero, and the amount is still formatted to the
        // money length.
        if (carts != null && carts.size() > 0) {
            int boxs = 0;
            int nums = 0;
            float amount = 0;
            for (int i = 0; i < carts.size(); i++) {
                int selectNum = carts.get(i).getSelectNum();
                int capability = ParseUtils.parseInt(carts.get(i).getDml_capability());
                // The format comes from the sale config and is read again for each row.
                if (ConfigManager.getConfig().getSale().getStorage_format().equals("1")) {
                    nums = nums + selectNum;
                    amount += StringUtils.multiplyFloats(realPrice, selectNum, -1);
                } else if (ConfigManager.getConfig().getSale().getStorage_format().equals("2")) {
                    boxs = boxs + selectNum;
                    nums = nums + selectNum * capability;
                    amount += StringUtils.multiplyFloats(realPrice, selectNum, capability);
                }
            }
            // Only format "2" adds to boxs, so format "1" always shows 0 boxes.
            pop_count_box_tv.setText(boxs + "");
            pop_count_num_tv.setText(nums + "");
            // The amount is rounded to the money length, not the price length used for unit
            // prices.
            String countPrice = StringUtils.formatFloatWithScale(amount, ConfigManager.getConfig().getMoney_length());
            pop_count_price_tv.setText(symbol + countPrice);
        } else {
            pop_count_box_tv.setText("0");
            pop_count_num_tv.setText("0");
            pop_count_price_tv.setText(symbol + StringUtils.formatDoubleWithScale("0.00", ConfigManager.getConfig().getMoney_length()));
        }
    }

    private void addToCart() {
        String shopId = AppPrefs.getShopSysId();
        String userId = AppPrefs.getUserId();

        List<SaleStorage> selectStorages = new ArrayList<>();//存放各款式数据
        // Collects every row from every page, zero counts included; the zero rows are needed below
        // to clear stored rows.
        for (int i = 0; i < paramFragments.size(); i++) {
            selectStorages.addAll(paramFragments.get(i).getStorages());
        }

        // Every row is stamped, zero counts too, and its key is rebuilt in the setupParamPages
        // format so it matches stored rows.
        for (int i = 0; i < selectStorages.size(); i++) {
            SaleStorage item = selectStorages.get(i);

            item.setUser_id(userId);
            item.setProduct_name(productRs.getProduct_name());
            item.setClass_1_name(productRs.getClass_1_name());
            item.setGuide_price(productRs.getGuide_price());//指导价
            item.setProduct_no(productRs.getProduct_no());
            item.setProduct_id(productRs.getProduct_id());
            item.setRealPrice(realPrice);        //标准价
            item.setSystem_id(shopId);
            item.setSelect(true);//默认勾选
            item.setKey(userId + "!" + shopId + "!" + item.getProduct_id() + "!" + item.getColor_id() + "!" + item.getSize_id() + "!" + item.getDml_capability());//保存key
            //产品图片
            if (productRs.getPics() != null && productRs.getPics().size() != 0) {
                item.setProduct_image_path(AppUrl.getPicUrl() + productRs.getPics_path() + productRs.getPics().get(0).getFile_url());
            }
            //颜色图片
            if (item.getPic() != null && !item.getPic().isEmpty()) {
                item.setColor_image_path(AppUrl.getPicUrl() + productRs.getPics_path() + item.getPic().get(0).getFile_url());
            }
        }

        List<SaleStorage> filterOut0Storage = new ArrayList<>();
        // Only rows with a positive count are saved; if none are, the method toasts and returns
        // before writing anything.
        for (int i = 0; i < selectStorages.size(); i++) {
            if (selectStorages.get(i).getSelectNum() > 0)
                filterOut0Storage.add(selectStorages.get(i));
        }

        if (filterOut0Storage.size() == 0) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("pls_add_product_first", R.string.pls_add_product_first));
            return;
        }

        //先删除ProductRS，再添加要加入购物车的productRs
        LitePal.deleteAll(ProductRS.class, "system_id = ? AND user_id = ? AND product_id = ?",
                shopId, userId, productRs.getProduct_id());
        // The stored product for this shop, user and product is deleted, and a new copy made by a
        // JSON round trip is saved in its place.
        ProductRS productRS = JsonParser.parserJson(JsonParser.createJson(productRs), ProductRS.class);
        productRS.save();

        //先删除在添加数据
        List<SaleStorage> storedRows = LitePal.where("system_id = ? AND user_id = ? AND product_id = ?",
                shopId, userId, productRs.getProduct_id())
                .find(SaleStorage.class);
        // A stored row is deleted when any page row has its key, zero counts included. Example: a
        // stored size with count 2 set to 0 is deleted and not saved again. Stored rows whose keys
        // are on no page stay.
        for (SaleStorage saleStorage : storedRows) {
            for (SaleStorage item : selectStorages) {
                if (item.getKey().equals(saleStorage.getKey())) {
                    saleStorage.delete();
                }
            }
        }

        // The positive rows go through a JSON round trip before saveAll, so the saved objects are
        // new copies, not the page's own rows.
        List<SaleStorage> saleStorages = JsonParser.parserJson(JsonParser.createJson(filterOut0Storage), new TypeToken<ArrayList<SaleStorage>>() {
        }.getType());
        LitePal.saveAll(saleStorages);
        ToastUtils.showToast(LanguageUtils.getLangValueOrRes("sfy_add_shopping_cart", R.string.sfy_add_shopping_cart));
        pop_layout.setVisibility(View.GONE);
        // The screen closes right after the save, so the new rows show up in the cart screen, not
        // here.
        finish();
    }

    private void submitOrder() {
        List<SaleStorage> selectStorages = new ArrayList<>();//存放各款式数据
        for (int i = 0; i < paramFragments.size(); i++) {
            selectStorages.addAll(paramFragments.get(i).getStorages());
        }
        for (int i = 0; i < selectStorages.size(); i++) {
            SaleStorage item = selectStorages.get(i);
            // A zero row is removed in place, and i-- keeps the row that shifts into slot i from
            // being skipped. Example: counts [0, 0, 3] become [0, 3] at i = 0, then [3] on the
            // recheck of 0, then 3 is kept.
            if (item.getSelectNum() != 0) {
                item.setProduct_name(productRs.getProduct_name());
                item.setClass_1_name(productRs.getClass_1_name());
                item.setGuide_price(productRs.getGuide_price());//指导价
                item.setProduct_no(productRs.getProduct_no());
                item.setRealPrice(realPrice);//标准价，折扣完的价格
                item.setSelect(true);//默认勾选
            } else {
                //数量为0删除
                selectStorages.remove(i);
                i--;
            }
        }

        if (selectStorages.size() == 0) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("pls_add_product_first", R.string.pls_add_product_first));
            return;
        }

        // The rows are wrapped as one group in an outer list, which is the shape that goes into
        // "submit_list".
        List<List<SaleStorage>> orderList = new ArrayList<>();

        orderList.add(selectStorages);

        Bundle bundle = new Bundle();
        bundle.putString("submit_list", JsonParser.createJson(orderList));
        // The total is passed as the displayed text, currency symbol included.
        bundle.putString("countPrice", pop_count_price_tv.getText().toString());
        bundle.putString("productRS", JsonParser.createJson(productRs));
        LoginFlow.startActivityWithExtras(context, OrderSubmitActivity.class, bundle);
        pop_layout.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the totals on every return to this screen once pages exist, for example after
        // visiting the cart.
        if (!StringUtils.isEmpty(pendingProductId)) {
            updateCartSummary(pendingProductId);
        }
    }
}
