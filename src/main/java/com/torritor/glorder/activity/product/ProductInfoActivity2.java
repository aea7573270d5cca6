/*
 * Shows one product's detail screen: number, class, composition, badges, prices, collection state
 * and swipeable pictures grouped by color. The product either arrives as JSON in the intent or is
 * fetched by id. Both paths end in showProductInfo, which fills the text fields, builds the
 * per-color picture lists and sets the collect button. Two horizontal lists share state. When a
 * color-strip item reaches the center, it sets selectedColorIndex, loads that color's URLs from
 * colorPicsMap into the picture list and rebuilds the dots under it. An overlay fragment handles
 * adding to the cart, and the back key closes overlays before the screen.
 */
package com.torritor.glorder.activity.product;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.ShopCartActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.config.ConfigManager;
import com.torritor.glorder.entity.Pics;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.entity.product.ProductInfo;
import com.torritor.glorder.entity.product.ProductPicList;
import com.torritor.glorder.entity.product.ProductRS;
import com.torritor.glorder.entity.product.ProductRefresh;
import com.torritor.glorder.fragment.product.ProductInfoPopFragment;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.recyclerview.CenterLayoutManager;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.MarginItemDecoration;
import com.torritor.glorder.recyclerview.adapter.ProductPicItemAdapter;
import com.torritor.glorder.recyclerview.adapter.ProductPicListAdapter;
import com.torritor.glorder.util.DecimalUtils;
import com.torritor.glorder.util.DimensionUtil;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductInfoActivity2 extends BaseActivity {
    @BindView(R.id.fl_product_info_pop)
    FrameLayout fl_product_info_pop;
    @BindView(R.id.v_top)
    View top_view;
    @BindView(R.id.rl_top)
    RelativeLayout top_layout;
    @BindView(R.id.top_title)
    TextView title_tv;
    @BindView(R.id.fl_top)
    ImageButton back_btn;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_composition)
    TextView tv_composition;
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.tv_promotion)
    TextView tv_promotion;
    @BindView(R.id.tv_ordered)
    TextView tv_ordered;
    @BindView(R.id.fl_collection)
    LinearLayout ll_collection;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.btn_end_order)
    Button btn_end_order;
    @BindView(R.id.rv_color_item_pic)
    RecyclerView rv_color_item_pic;
    @BindView(R.id.rv_color_list_pic)
    RecyclerView rv_color_list_pic;
    @BindView(R.id.tv_rrp_price)
    TextView tv_rrp_price;
    @BindView(R.id.tv_wsp_price)
    TextView tv_wsp_price;
    @BindView(R.id.ll_wsp_price)
    LinearLayout ll_wsp_price;
    @BindView(R.id.tv_mu_price)
    TextView tv_mu_price;
    @BindView(R.id.tv_wsp_cost_price)
    TextView tv_wsp_cost_price;
    @BindView(R.id.ll_mu_price)
    LinearLayout ll_mu_price;
    @BindView(R.id.tv_rrp_price_tag)
    TextView tv_rrp_price_tag;
    @BindView(R.id.tv_wsp_price_tag)
    TextView tv_wsp_price_tag;
    @BindView(R.id.tv_mu_price_tag)
    TextView tv_mu_price_tag;
    @BindView(R.id.sort_btn)
    ImageButton sort_btn;
    @BindView(R.id.add_order)
    Button btn_add_order;
    @BindView(R.id.ll_product_info_bottom)
    LinearLayout ll_product_info_bottom;
    /**
     * Holds one dot per picture of the selected color and is rebuilt by updateColorDots.
     */
    @BindView(R.id.ll_color_item_dot)
    LinearLayout ll_color_item_dot;
    /**
     * Marker over the dots; its left padding follows the first visible picture in
     * rv_color_item_pic.
     */
    @BindView(R.id.iv_product_info_dot)
    ImageView iv_product_info_dot;
    /**
     * Overlay that holds the order fragment; setPopVisible and onKeyDown read and change its
     * visibility.
     */
    @BindView(R.id.ll_product_info_pop)
    LinearLayout ll_product_info_pop;
    /**
     * Another overlay; onKeyDown hides it on back before finishing the screen.
     */
    @BindView(R.id.viewpager_layout)
    RelativeLayout viewpager_layout;

    /**
     * Null until initView parses the intent JSON or loadProductInfo succeeds; btmAddShopCart
     * checks for that.
     */
    private ProductRS product;
    private String productId;
    /**
     * Copied from the product's is_collect when binding, then flipped after each successful
     * toggle.
     */
    private boolean collected = false;
    /**
     * Discounted wholesale price as a formatted string; stays "0" until bindProductFields computes
     * it.
     */
    private String salePrice = "0";
    private List<String> picUrls = new ArrayList<>();
    private List<String> colorNames = new ArrayList<>();
    private List<SaleStorage> saleStorages = new ArrayList<>();
    private ProductPicItemAdapter colorPicAdapter;
    private ProductPicListAdapter colorListAdapter;
    /**
     * Index into productPicList, set both by a tap in the color strip and by whichever color item
     * scrolls close enough to the center.
     */
    private int selectedColorIndex = 0; // 默认选中的颜色索引
    /**
     * Maps each distinct color name to its full list of picture URLs; filled by bindColorPics.
     */
    private Map<String, List<String>> colorPicsMap = new HashMap<>();
    /**
     * One entry per distinct color name, in sale_storage order, with name, id and first picture
     * URL; the color strip adapter shows this list.
     */
    private List<ProductPicList> productPicList = new ArrayList<>();
    private ProductInfoPopFragment productPopFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_info_2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sizes the title bar and the spacer view around the status bar.
        ViewUtils.setHeightWithStatusBar(this, top_layout, 43, false);
        ViewUtils.setHeightToStatusBar(this, top_view);

        title_tv.setText(AppPrefs.getShopSysName());

        LanguageUtils.setLangText("rrp_eur", R.string.rrp_eur, tv_rrp_price_tag);
        LanguageUtils.setLangText("wsp_eur", R.string.wsp_eur, tv_wsp_price_tag);
        LanguageUtils.setLangText("m_u", R.string.m_u, tv_mu_price_tag);
        LanguageUtils.setLangUpperText("add_cart", R.string.add_cart, btn_add_order);
        LanguageUtils.setLangUpperText("new_products", R.string.new_products, tv_new);
        LanguageUtils.setLangUpperText("ordered", R.string.ordered, tv_ordered);


        // The adapters created here must exist before showProductInfo runs, because bindColorPics
        // writes into them.
        initColorPicList();
        initColorList();
        initPopFragment();

        // The wholesale and markup rows follow the show-price preference; the retail price row is
        // not toggled here.
        ViewUtils.setVisibleOrInvisible(ll_wsp_price, AppPrefs.isShowPrice());
        ViewUtils.setVisibleOrInvisible(ll_mu_price, AppPrefs.isShowPrice());

        // setFlags replaces the paint flags, so anti-aliasing is set again together with the
        // strike-through that marks the pre-promotion price.
        tv_wsp_cost_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // A product passed as JSON is shown directly, with no network call, and its id is taken
        // from it. Otherwise only the "id" extra is read and the product is fetched.
        String productJson = bundle.getString("product", "");
        if (productJson.equals("")) {
            productId = bundle.getString("id");
            loadProductInfo();
        } else { //带产品数据传递过来的
            product = JsonParser.parserJson(productJson, ProductInfo.class).getRs();
            productId = product.getProduct_id();
            showProductInfo();
        }
    }

    // 初始化颜色图片列表
    private void initColorPicList() {
        // 创建SnapHelper实例并附加到RecyclerView
        SnapHelper snapHelper = new LinearSnapHelper();
        // Snapping settles each fling on the picture nearest the center.
        snapHelper.attachToRecyclerView(rv_color_item_pic);

        rv_color_item_pic.setLayoutManager(LayoutManagerFactory.createHorizontalLayoutManager(this));
        colorPicAdapter = new ProductPicItemAdapter(this);
        rv_color_item_pic.setAdapter(colorPicAdapter);
        rv_color_item_pic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    // Moves the marker 13 dp per position: with the first visible picture at
                    // position 2, the left padding becomes 26 dp. updateColorDots resets it to 0.
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    iv_product_info_dot.setPadding(DimensionUtil.dpToPx(firstVisibleItemPosition*13),0,0,0);
                }

            }
        });
    }

    // 初始化颜色列表
    private void initColorList() {
        // 设置 RecyclerView 和 Snap 行为
        SnapHelper snapHelper = new LinearSnapHelper();


        snapHelper.attachToRecyclerView(rv_color_list_pic);
        rv_color_list_pic.addItemDecoration(new MarginItemDecoration());
        CenterLayoutManager layoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_color_list_pic.setLayoutManager(layoutManager);
        colorListAdapter = new ProductPicListAdapter(this);
        rv_color_list_pic.setAdapter(colorListAdapter);
        colorListAdapter.setListener(new ProductPicListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Tapping the already selected color does nothing. Otherwise the strip only
                // scrolls, and the pictures switch later, in the scroll listener, once the item
                // nears the center.
                if (selectedColorIndex != pos) {
                    selectedColorIndex = pos;

                    // 计算要滚动到中央的位置
                    int targetPosition = pos;
                    rv_color_list_pic.smoothScrollToPosition(targetPosition);
                }
            }
        });
        rv_color_list_pic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Recomputes every visible color item on each scroll callback, scaling it by
                // distance from the strip's center and marking the centered one as selected.
                int count = recyclerView.getChildCount();
                View child;
                int[] location = new int[2];
                for (int i = 0; i < count; i++) {
                    child = recyclerView.getChildAt(i);
                    child.getLocationOnScreen(location);
                    // Compares each child's horizontal center with the strip's center.
                    int centerX = recyclerView.getLeft() + (recyclerView.getWidth() / 2);
                    int myCenterX = location[0] + (child.getWidth() / 2);
                    float scale = 1f;
                    int offX = Math.abs(myCenterX - centerX);
                    // Scale drops by 0.2 per full child width of offset. A 200 px wide child 100
                    // px off center gets percent 0.1 and scale 0.9. From 200 px off, it is clamped
                    // to 0.8.
                    float percent = ((float) offX * 0.19999999f) / ((float) child.getWidth());
                    scale = 1 - percent;
                    if (scale < 0.8f) {
                        scale = 0.8f;
                    }
                    child.setScaleX(scale);
                    child.setScaleY(scale);

                    Log.d("ProductInfoActivity2", "offX: " + offX + " percent:" + percent + " scale:" + scale);

                    TextView colorName = child.findViewById(R.id.tv_product_info_item_color_name);
                    ImageView maskLayer = child.findViewById(R.id.iv_product_info_item_mask_layer);
                    // Only an item less than a quarter of its width from the center passes 0.95,
                    // which is under 50 px for a 200 px child. Because this runs on every scroll
                    // callback, the picture list and dots are reset repeatedly while that item
                    // stays near the center.
                    if (scale > 0.95) {
                        // 找到居中位置的 ViewHolder，切换到该颜色的图片列表
                        int position = recyclerView.getChildPosition(child);
                        selectedColorIndex = position;
                        // The child position indexes productPicList, the same list handed to the
                        // strip adapter in bindColorPics.
                        ProductPicList productPicList = ProductInfoActivity2.this.productPicList.get(selectedColorIndex);

                        List<String> colorPicUrls = colorPicsMap.get(productPicList.getColorName());
                        colorPicAdapter.setPicUrls(colorPicUrls);

                        updateColorDots(colorPicUrls);

                        // 在这里处理要滚动到精确位置的 ViewHolder
                        colorName.setTextColor(context.getResources().getColor(R.color.black));
                        maskLayer.setVisibility(View.GONE);

                    } else {
                        // 处理其他的 ViewHolder
                        colorName.setTextColor(context.getResources().getColor(R.color.text_normal));
                        maskLayer.setVisibility(View.VISIBLE);
                    }


                }
            }
        });

    }

    private void initPopFragment() {
        productPopFragment = new ProductInfoPopFragment();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // commit schedules the add rather than running it at once; the fragment is placed inside
        // the overlay that showOrderPop shows.
        ft.add(R.id.fragment_product_info_pop, productPopFragment);
        ft.commit();


    }

    /**
     * 显示产品信息
     */
    private void showProductInfo() {
        // bindProductFields must run first, because it sets collected, which refreshCollectionView
        // reads.
        bindProductFields();
        bindColorPics();
        refreshCollectionView();
    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    @OnClick(R.id.sort_btn)
    void shopCart() {
        LoginFlow.startActivity(context, ShopCartActivity.class);
    }

    @OnClick(R.id.btn_product_info_add_order)
    void btmAddShopCart() {
        // Ignores taps until a product is loaded. Ordering needs is_order_authority "1"; otherwise
        // a localized toast says the product is not enabled.
        if (product == null) {
            return;
        }
        if ("1".equals(product.getIs_order_authority())) {
            showOrderPop(true);
        } else {
            ToastUtils.showStyledToast(LanguageUtils.getLangValueOrRes
                    ("selected_product_is_not_enabled", R.string.selected_product_is_not_enabled));
        }
    }

    @OnClick(R.id.ll_product_info_collection)
    void collection() {
        // Sends the current state so LoginFlow can toggle it. Only on success does collected flip;
        // then a ProductRefresh with is_collect 1 or 0 is posted on the default EventBus for
        // subscribers, and the button is redrawn. On failure the state stays as it was.
        LoginFlow.updateProductCollection(this, productId, collected, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                collected = !collected;
                ProductRefresh refresh = new ProductRefresh();
                refresh.setProduct_id(productId);
                if (collected) {
                    refresh.setIs_collect(1);
                } else {
                    refresh.setIs_collect(0);
                }
                EventBus.getDefault().post(refresh);
                refreshCollectionView();
                hideLoading();
            }

            @Override
            public void onFail(Throwable ex) {
                hideLoading();
            }
        });
    }

    /**
     * 加载产品信息
     */
    private void loadProductInfo() {
        // Status 999 triggers an auto-login and then repeats this request, leaving the loading
        // indicator up. Status 1 binds the product. For any other parsed status, and also for
        // status 1, the server's info message is toasted and loading is hidden. An unparsable
        // reply or a network failure only hides loading.
        showLoading();
        NetManager.doGet(AppUrl.getProductInfoUrl() + "/id/" + productId,
                new NetCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ProductInfo info = JsonParser.parserJson(result, ProductInfo.class);
                        if (info != null) {
                            if (info.getStatus() == 999) {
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
                                if (info.getStatus() == 1) {
                                    product = info.getRs();
                                    showProductInfo();
                                }
                                ToastUtils.showToast(info.getInfo());
                                hideLoading();
                            }
                        } else {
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
     * 绑定产品信息字段
     */
    private void bindProductFields() {
        // Every text field passes through formatHtmlText before display.
        tv_no.setText(StringUtils.formatHtmlText(product.getProduct_no()));
        tv_class_name.setText(StringUtils.formatHtmlText(product.getClass_1_name()) + "   " + StringUtils.formatHtmlText(product.getClass_name()));
        tv_composition.setText(StringUtils.formatHtmlText(product.getIngredient_name()));
        // Composition is hidden when the ingredient name is empty; the new and ordered badges need
        // the flag value 1.
        ViewUtils.setVisible(tv_composition, !StringUtils.isEmpty(product.getIngredient_name()));
        ViewUtils.setVisible(tv_new, product.getIs_new() == 1);

        if (product.getIs_promotion() == 1) {
            tv_promotion.setVisibility(View.VISIBLE);
            // Rule "2" shows a price-cut label; rule "3" shows the reduction as a percentage.
            if (product.getPromotion_product_rule().equals("2")) { //直降
                LanguageUtils.setLangUpperText("price_cutting", R.string.price_cutting, tv_promotion);
            } else if (product.getPromotion_product_rule().equals("3")) {  //折扣
                // The discount field counts tenths: "8.5" gives 100 - 85 = 15, which is rounded to
                // two decimals and shown as a minus percentage.
                float discount = 100 - ParseUtils.parseFloat(product.getEdml_promotion_discount()) * 10;
                discount = Float.parseFloat(StringUtils.formatFloat(discount, 2));
                tv_promotion.setText("-" + StringUtils.floatToString(discount) + "%");
            }
        }
        ViewUtils.setVisible(tv_ordered, product.getIs_ordered() == 1);

        String symbol = AppPrefs.getCurrencySymbol();
        // The same discount becomes a multiplier: "8" gives 0.8, so a sale price of 100 yields 80
        // at two decimals. With no discount the rate is "1", and salePrice equals the sale price.
        String product_edml_rate = TextUtils.isEmpty(product.getEdml_promotion_discount()) ? "1" :
                DecimalUtils.divide2(product.getEdml_promotion_discount(), "10");
        salePrice = StringUtils.formatStringWithScale(DecimalUtils.multiply2(product.getEdml_sale_price(), product_edml_rate)
                , 2);
        // costPrice is the undiscounted sale price, formatted with the configured price precision.
        String costPrice = StringUtils.formatDoubleWithScale(product.getEdml_sale_price(), ConfigManager.getConfig().getPrice_length());

        String guidePrice = StringUtils.formatMoney(product.getGuide_price());

        tv_rrp_price.setText(symbol + guidePrice);

        // Rule "2" shows the straight-down price with the computed salePrice struck through. Rule
        // "3" shows salePrice with the undiscounted cost struck through. Without a promotion, the
        // struck-through view is hidden.
        if (product.getIs_promotion() == 1) {
            tv_wsp_cost_price.setVisibility(View.VISIBLE);
            if ("2".equals(product.getPromotion_product_rule())) { //直降
                tv_wsp_price.setText(symbol + product.getDml_straight_down());
                tv_wsp_cost_price.setText(symbol + salePrice);
            } else if ("3".equals(product.getPromotion_product_rule())) {  //折扣
                tv_wsp_price.setText(symbol + salePrice);
                tv_wsp_cost_price.setText(symbol + costPrice);
            }
        } else {
            tv_wsp_price.setText(symbol + salePrice);
            tv_wsp_cost_price.setVisibility(View.GONE);
        }

        tv_mu_price.setText(product.getMu());

        // Sets collected from the product's flag so refreshCollectionView shows the server state.
        if (product.getIs_collect() == 1) {//已收藏该产品
            collected = true;
        } else {
            collected = false;
        }
    }

    // 绑定颜色图片，包括产品的颜色名称，颜色名称下的图片列表，省略颜色名称相同但是图片列表不同的情况
    private void bindColorPics() {
        // sale_storage may list one color name several times; only the first entry for each name
        // counts, so its pictures and id win over later entries with that name.
        List<SaleStorage> saleStorages = product.getSale_storage();
        // 用于追踪已添加的颜色名称
        List<String> addedColors = new ArrayList<>();
        for (int i = 0; i < saleStorages.size(); i++) {
            SaleStorage saleStorage = saleStorages.get(i);
            String colorName = saleStorage.getColor_name();
            String colorId = saleStorage.getColor_id();
            if (!addedColors.contains(colorName)) { // 检查颜色名称是否已添加
                addedColors.add(colorName);
                List<Pics> pics = saleStorage.getPic();
                List<String> picUrls = new ArrayList<>();
                ProductPicList productPicList = new ProductPicList();
                productPicList.setColorName(colorName);
                productPicList.setColorId(colorId);
                if (pics != null && !pics.isEmpty()) {
                    for (Pics pic : pics) {
                        // Each URL joins the picture host, the product's picture path and the file
                        // name.
                        String picUrl = AppUrl.getPicUrl() + product.getPics_path() + pic.getFile_url();
                        picUrls.add(picUrl);
                    }
                    // The first picture becomes the color's thumbnail in the strip.
                    String picUrl = AppUrl.getPicUrl() + product.getPics_path() + pics.get(0).getFile_url();
                    productPicList.setPicUrl(picUrl);
                } else {
                    // A color without pictures still gets one empty URL, so its list in
                    // colorPicsMap is never empty.
                    picUrls.add("");
                    productPicList.setPicUrl("");
                }


                this.productPicList.add(productPicList);
                colorPicsMap.put(colorName, picUrls);

            }
        }
        colorListAdapter.setLists(this.productPicList);
        // Index 0 matches the default selectedColorIndex, so the first color's pictures and dots
        // show right away, before any scroll.
        if (!colorPicsMap.isEmpty()) {
            List<String> picUrls = colorPicsMap.get(this.productPicList.get(0).getColorName());
            colorPicAdapter.setPicUrls(picUrls);
            updateColorDots(picUrls);
        }
    }

    private void updateColorDots(List<String> colorPics) {
        // 动态创建图片列表之间的小圆点标识
        ll_color_item_dot.removeAllViews();
        // No dots are drawn for zero or one picture; each dot after the first gets 6 dp of left
        // padding.
        if (colorPics != null && colorPics.size() > 1) {
            for (int i = 0; i < colorPics.size(); i++) {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams dotsParams = new LinearLayout
                        .LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                imageView.setImageResource(R.mipmap.point_nor);
                if (i != 0) {
                    imageView.setPadding(DimensionUtil.dpToPx(6.0F), 0, 0, 0);
                }
                ll_color_item_dot.addView(imageView, dotsParams);
            }
        }
        // Puts the marker back at the first position, matching a freshly loaded picture list.
        iv_product_info_dot.setPadding(0,0,0,0);
    }


    private void refreshCollectionView() {
        // Icon, label and text color all follow collected, so a toggle or a rebind only needs this
        // one call.
        if (collected) {
            ViewUtils.setImageRes(iv_collection, R.mipmap.collection_hl_2);
            tv_collection.setText(LanguageUtils.getLangValueOrRes("collected", R.string.collected));
            ViewUtils.setTextColorRes(tv_collection, R.color.color_cdac77);
        } else {
            ViewUtils.setImageRes(iv_collection, R.mipmap.collection_nor_2);
            tv_collection.setText(LanguageUtils.getLangValueOrRes("collect", R.string.collect));
            ViewUtils.setTextColorRes(tv_collection, R.color.text_hint);
        }
    }


    /**
     * Shows the overlay and hands the current product to the fragment; passing false hides the
     * overlay but still hands the product over.
     */
    public void showOrderPop(boolean show) {
        setPopVisible(show);
        productPopFragment.showProductInfo(product);
    }

    public void setPopVisible(boolean visible) {
        ViewUtils.setVisible(ll_product_info_pop, visible);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen only when neither overlay is showing. Otherwise it hides the
        // order popup first, then the picture viewer. Other keys get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Other keys get the default handling.
            return super.onKeyDown(keyCode, event);
        }
        if (ll_product_info_pop.getVisibility() == View.GONE && (viewpager_layout.getVisibility() == View.GONE
                || viewpager_layout.getVisibility() == View.INVISIBLE)) {
            finish();
        } else if (ll_product_info_pop.getVisibility() == View.VISIBLE) {
            ll_product_info_pop.setVisibility(View.GONE);
        } else if (viewpager_layout.getVisibility() == View.VISIBLE) {
            viewpager_layout.setVisibility(View.GONE);
        }

        // Back is always consumed, even when it only hid an overlay.
        return true;
    }

    /**
     * These getters return the live fields, not copies, so callers see later changes from
     * bindColorPics and from scrolling the color strip.
     */
    public List<ProductPicList> getProductPicList() {
        return productPicList;
    }

    public Map<String, List<String>> getColorPicMap() {
        return colorPicsMap;
    }

    public int getSelectedColorIndex() {
        return selectedColorIndex;
    }
}
