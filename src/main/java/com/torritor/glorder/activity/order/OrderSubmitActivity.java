/*
 * Order confirmation screen: it lists the cart products, shows the delivery address, and works out
 * the shipping line and grand total before submitting through OrderSubmitPresenter. initView
 * creates the presenter and loads the cart and the default address. updateSummary stores the goods
 * total and redraws the address. showAddress picks in-store pick-up, a zero fee, or the configured
 * fee and threshold, and passes the chosen fee to the presenter with setDeliveryFee. A changed
 * address comes back through onActivityResult, which only stores its id; the next onResume then
 * restores that address or reloads the default. The shipping figures always use the totalAmount
 * stored by the latest updateSummary call.
 */
package com.torritor.glorder.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.address.AddressEditActivity;
import com.torritor.glorder.activity.address.AddressListActivity;
import com.torritor.glorder.activity.product.ProductInfoActivity2;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.entity.FixedConfig;
import com.torritor.glorder.entity.address.AddressInfo;
import com.torritor.glorder.entity.product.ProductRS;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.presenter.OrderSubmitPresenter;
import com.torritor.glorder.presenter.ShopCartPresenter;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.shopcart.ShopCartAdapter;
import com.torritor.glorder.util.DecimalUtils;
import com.torritor.glorder.util.FontUtils;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;

import java.util.List;
import java.util.Objects;

/**
 * 提交订单页面
 */

public class OrderSubmitActivity extends BaseActivity {
    /**
     * Created in initView. It holds the products, address and consignee id that this screen reads,
     * and it receives the delivery fee, the threshold and the pick-up choice.
     */
    private OrderSubmitPresenter presenter;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.product_recyclerview)
    RecyclerView product_recyclerview;
    @BindView(R.id.order_submit_btn)
    Button order_submit_btn;
    @BindView(R.id.total_tv)
    TextView total_tv;
    @BindView(R.id.count_box_tv)
    TextView count_box_tv;
    @BindView(R.id.count_num_tv)
    TextView count_num_tv;
    @BindView(R.id.count_price_tv)
    TextView count_price_tv;
    @BindView(R.id.order_division_iv)
    ImageView order_division_iv;
    @BindView(R.id.tv_addr_name)
    TextView tv_addr_name;
    @BindView(R.id.tv_addr_city)
    TextView tv_addr_city;
    @BindView(R.id.ll_addr_info)
    LinearLayout ll_addr_info;
    @BindView(R.id.ll_total_price)
    LinearLayout ll_total_price;
    @BindView(R.id.address_add_layout)
    LinearLayout address_add_layout;
    @BindView(R.id.pls_add_addr_tv)
    TextView pls_add_addr_tv;
    @BindView(R.id.address_info_tv)
    TextView address_info_tv;
    @BindView(R.id.tv_shipping)
    TextView tv_shipping;
    @BindView(R.id.iv_addr_edit)
    ImageView iv_addr_edit;
    @BindView(R.id.cb_pick_up_in_store)
    CheckBox cb_pick_up_in_store;
    @BindView(R.id.count_box_layout)
    LinearLayout count_box_layout;
    @BindView(R.id.all_cartons_tv)
    TextView all_cartons_tv;
    @BindView(R.id.all_quantity_tv)
    TextView all_quantity_tv;
    @BindView(R.id.tv_shipping_order)
    TextView tv_shipping_order;
    /**
     * The field name differs from its id v_shipping. It is the shipping row that showAddress and
     * updateShippingFee show or hide.
     */
    @BindView(R.id.v_shipping)
    View ll_shipping;
    @BindView(R.id.comments_et)
    EditText comments_et;

    private ShopCartAdapter productAdapter;

    /**
     * Tells the first onResume, which follows initView's own loads, apart from returns from other
     * screens.
     */
    private boolean isFirstResume = true;
    /**
     * Set when a product page is opened from the list, so the cart reloads on return. onResume
     * clears it.
     */
    private boolean needRefreshProducts = false;
    /**
     * Mirrors the pick-up checkbox. When it is true, showAddress charges zero shipping.
     */
    private boolean isPickUpInStore = false;

    /**
     * The last address passed to showAddress, or null. updateSummary and the checkbox handler
     * redraw from it.
     */
    private AddressInfo addressInfo;
    /**
     * Goods total as a decimal string, without shipping. The shipping code adds the fee to it or
     * compares it with the free-shipping threshold.
     */
    private String totalAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_submit;
    }

    /**
     * Window.setStatusBarColor exists only from API level 21; the NewApi lint check for it is
     * suppressed.
     */
    @SuppressLint("NewApi")
    @Override
    protected void initData(Bundle savedInstanceState) {
        LanguageUtils.setLangText("my_order", R.string.my_order, title_tv);
        LanguageUtils.setLangText("submit_order", R.string.submit_order, order_submit_btn);
        LanguageUtils.setLangText("pls_ad_shipping_addr", R.string.pls_ad_shipping_addr, pls_add_addr_tv);
        LanguageUtils.setLangText("pick_up_in_showroom", R.string.pick_up_in_showroom, cb_pick_up_in_store);
        total_tv.setText(LanguageUtils.getLangValueOrRes("total", R.string.total) + ":");
        all_cartons_tv.setText(LanguageUtils.getLangValueOrRes("index_sum_quantity", R.string.index_sum_quantity) + ":");
        all_quantity_tv.setText(LanguageUtils.getLangValueOrRes("sum_quantity", R.string.sum_quantity) + ":");

        LanguageUtils.setLangHint("comments", R.string.comments, comments_et);

        // The total-price row is visible only when AppPrefs allows prices to be shown.
        ViewUtils.setVisibleOrInvisible(ll_total_price, AppPrefs.isShowPrice());
        Window window = this.getWindow();
        window.setStatusBarColor(Color.BLACK);//设置状态栏背景颜色

        product_recyclerview.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(context));
        initProductList();

    }

    @Override
    protected void initView() {
        // The cart and the default address are loaded once here. onResume skips its first call, so
        // neither is requested twice at start-up.
        presenter = new OrderSubmitPresenter(this);
        presenter.loadCart();
        presenter.loadDefaultAddress(true);
    }

    private void initProductList() {
        productAdapter = new ShopCartAdapter(context);
        productAdapter.setSource("orderSubmit");
        product_recyclerview.setAdapter(productAdapter);

        // The adapter is shared with the cart screen. Here only onOpen has a body; every select,
        // input, edit, delete and box callback does nothing.
        productAdapter.setListener(new ShopCartPresenter.ItemListener() {
            @Override
            public void onItemSelect(int position, boolean isChecked) {

            }

            @Override
            public void onItemInput(int position, String dataValue) {

            }

            @Override
            public void onItemPriceEdit(TextView v, int position) {

            }

            @Override
            public void onColorSelect(int position, int colorPosition, boolean isChecked) {

            }

            @Override
            public void onColorInput(int position, int colorPosition, String dataValue) {

            }

            @Override
            public void onColorPriceEdit(TextView v, int position, int colorPosition) {

            }

            @Override
            public void onSizeSelect(int position, int colorPosition, int sizePosition, boolean isChecked) {

            }

            @Override
            public void onSizeInput(int position, int colorPosition, int sizePosition, String dataValue) {

            }

            @Override
            public void onSizePriceEdit(TextView v, int position, int colorPosition, int sizePosition) {

            }

            @Override
            public void onItemFavorite(int position) {

            }

            @Override
            public void onItemDelete(int position) {

            }

            @Override
            public void onColorDelete(int position, int colorPosition) {

            }

            @Override
            public void onSizeDelete(int position, int colorPosition, int sizePosition) {

            }

            @Override
            public void onBoxDelete(int position, int boxPosition) {

            }

            @Override
            public void onBoxOpen(int position, int colorPosition, boolean open) {

            }

            @Override
            public void onBoxInput(int position, int boxPosition, String dataValue) {

            }

            @Override
            public void onBoxSelect(int position, int boxPosition, boolean isChecked) {

            }

            @Override
            public void onOpen(int position) {
                needRefreshProducts = true; //重新进入时商品数据刷新

                Bundle mBundle = new Bundle();
                // The position indexes presenter.getProducts(), which assumes the adapter shows
                // that same list in the same order.
                mBundle.putString("id", presenter.getProducts().get(position).getProduct_id());
                LoginFlow.startActivityWithExtras(OrderSubmitActivity.this, ProductInfoActivity2.class, mBundle);
            }
        });
    }

    public void showProducts(List<ProductRS> products) {
        productAdapter.setProducts(products);
    }

    public void updateSummary(String totalBoxes, String totalCount, String totalAmount) {
        // The total is stored before the address is redrawn, because showAddress reads it for the
        // shipping line and the grand total.
        OrderSubmitActivity.this.totalAmount = totalAmount;
        count_box_tv.setText(totalBoxes);
        count_num_tv.setText(totalCount);
        // Shows the goods-only total first. showAddress, called next when an address exists, may
        // overwrite it with a total that includes shipping.
        count_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.roundToMoneyLength(this.totalAmount));
        if (addressInfo != null) showAddress(addressInfo);
    }

    public void showAddress(AddressInfo address) {
        addressInfo = address;
        // A null address hides the address block but leaves the shipping row and totals as they
        // were. The add-address prompt is not shown here; showNoAddress does that.
        if (addressInfo == null) {
            ll_addr_info.setVisibility(View.GONE);
            return;
        } else {
            address_add_layout.setVisibility(View.GONE);
            ll_addr_info.setVisibility(View.VISIBLE);

            String name = StringUtils.formatHtmlText(addressInfo.getContact()).trim();
            String street = StringUtils.formatHtmlText(addressInfo.getReceive_addr()).trim();
            String result = "";
            if (!StringUtils.isEmpty(street)) {
                result = name + " ," + street;
            }

            if (StringUtils.isEmpty(name)) {
                tv_addr_name.setVisibility(View.GONE);
            } else {
                tv_addr_name.setVisibility(View.VISIBLE);
                tv_addr_name.setText(name);
            }

            if (StringUtils.isEmpty(street)) {
                tv_addr_city.setVisibility(View.GONE);
            } else {
                tv_addr_city.setVisibility(View.VISIBLE);
                tv_addr_city.setText(street);
            }


            // Builds the second address line from city, post code and country. For example, Lyon,
            // 69001 and France give "Lyon ,69001 \nFrance". With no city the line starts at the
            // post code, and with neither it is just the country.
            String city = StringUtils.formatHtmlText(addressInfo.getCity_name()).trim();
            if (!StringUtils.isEmpty(addressInfo.getPost_code())) {
                if (StringUtils.isEmpty(city)) {
                    city = StringUtils.formatHtmlText(addressInfo.getPost_code()).trim();
                } else {
                    city = city + " ," + StringUtils.formatHtmlText(addressInfo.getPost_code()).trim();
                }
            }
            if (!StringUtils.isEmpty(addressInfo.getCountry_name())) {
                if (StringUtils.isEmpty(city)) {
                    city = StringUtils.formatHtmlText(addressInfo.getCountry_name()).trim();
                } else {
                    city = city + " \n" + StringUtils.formatHtmlText(addressInfo.getCountry_name()).trim();
                }
            }
            if (StringUtils.isEmpty(city)) {
                address_info_tv.setVisibility(View.GONE);
            } else {
                address_info_tv.setVisibility(View.VISIBLE);
                address_info_tv.setText(city);
            }

            // Shipping is worked out only when the address has a country name. Without one, the
            // shipping row and count_price_tv keep their earlier state.
            if (!StringUtils.isEmpty(addressInfo.getCountry_name())) {
                // In-store pick-up shows a zero fee and the goods total plus "0". The
                // under-threshold note appears only if the fixed config parses.
                if (isPickUpInStore) {
                    ll_shipping.setVisibility(View.VISIBLE);
                    tv_shipping_order.setVisibility(View.GONE);
                    tv_shipping.setText(AppPrefs.getCurrencySymbol() + " " + StringUtils.roundToMoneyLength("0") + " " + LanguageUtils.getLangValueOrRes("shipping", R.string.shipping));
                    count_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.roundToMoneyLength(DecimalUtils.add2(totalAmount, "0")));

                    FixedConfig config = JsonParser.parserJson(AppPrefs.getFixedConfig(), FixedConfig.class);
                    if (config != null) {
                        String freeShippingThreshold = config.getConfig().getC_shipping_order_money_less_than();

                        // A negative difference means the goods total is below the free-shipping
                        // threshold. For example, 80 − 100 = −20 shows the order-under note, while
                        // 120 − 100 = 20 hides it.
                        String deliveryFree = DecimalUtils.subtract2(totalAmount, freeShippingThreshold);
                        if (ParseUtils.parseFloat(deliveryFree) < 0) {
                            tv_shipping_order.setVisibility(View.VISIBLE);
                            tv_shipping_order.setText(LanguageUtils.getLangValueOrRes("order_under", R.string.order_under) + " " + AppPrefs.getCurrencySymbol() + freeShippingThreshold);
                        } else {
                            tv_shipping_order.setVisibility(View.GONE);
                        }
                    }
                    // The presenter gets the same zero fee that is displayed.
                    presenter.setDeliveryFee("0");
                } else {
                    // 非意大利地址运费为0
                    if (!"497".equals(addressInfo.getCountry_id())
                            && !"ITALIA".equals(addressInfo.getCountry_name().toUpperCase())
                            ) {
                        // Reached only when neither the country id nor the upper-cased country
                        // name matches the values tested above. The fee shown, the total and the
                        // presenter's fee are all zero.
                        ll_shipping.setVisibility(View.VISIBLE);
                        tv_shipping.setText(AppPrefs.getCurrencySymbol() + " " + StringUtils.roundToMoneyLength("0") + " " + LanguageUtils.getLangValueOrRes("shipping", R.string.shipping));
                        tv_shipping_order.setText(LanguageUtils.getLangValueOrRes("shipping_costs", R.string.shipping_costs));
                        count_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.roundToMoneyLength(DecimalUtils.add2(totalAmount, "0")));
                        presenter.setDeliveryFee("0");
                    } else {
                        // An address matching either value gets the configured fee and
                        // free-shipping threshold.
                        updateShippingFee();
                    }
                }
            }

        }
    }

    /**
     * Reads the fee and the free-shipping threshold from the stored fixed config. requireNonNull
     * throws NullPointerException when that config does not parse. Example with fee 10 and
     * threshold 100: a total of 80 shows 10 shipping, a grand total of 90 and the order-under
     * note. A total of 150 shows free shipping, 150 and the order-over note.
     */
    public void updateShippingFee() {
        FixedConfig config = JsonParser.parserJson(AppPrefs.getFixedConfig(), FixedConfig.class);
        String shippingFee = Objects.requireNonNull(config).getConfig().getC_shipping_money();
        // The configured fee is set first and replaced by "0" below once the threshold is met, so
        // the presenter ends with the fee that is shown.
        presenter.setDeliveryFee(shippingFee);
        // With no configured fee, the shipping row is hidden and count_price_tv keeps whatever was
        // set before.
        if (TextUtils.isEmpty(shippingFee)) {
            ll_shipping.setVisibility(View.GONE);
        } else {
            tv_shipping.setTypeface(FontUtils.getGothamMediumFont(context));

            ll_shipping.setVisibility(View.VISIBLE);
            String freeShippingThreshold = config.getConfig().getC_shipping_order_money_less_than();//达到该金额可免运费
            presenter.setUnderAmount(freeShippingThreshold);
            // Without a threshold the fee always applies: the grand total is the goods total plus
            // the fee.
            if (TextUtils.isEmpty(freeShippingThreshold)) {
                tv_shipping_order.setVisibility(View.GONE);
                tv_shipping.setText(AppPrefs.getCurrencySymbol() + " " + StringUtils.roundToMoneyLength(shippingFee) + " " + LanguageUtils.getLangValueOrRes("shipping", R.string.shipping));
                count_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.roundToMoneyLength(DecimalUtils.add2(totalAmount, shippingFee)));
            } else {
                tv_shipping_order.setVisibility(View.VISIBLE);
                // The note is shown only for a non-zero threshold. With threshold "0" the note is
                // hidden, and total − 0 ≥ 0 makes every order free.
                if (!TextUtils.isEmpty(freeShippingThreshold) && ParseUtils.parseFloat(freeShippingThreshold) != 0) {
                    tv_shipping_order.setVisibility(View.VISIBLE);
                } else {
                    tv_shipping_order.setVisibility(View.GONE);
                }

                String deliveryFree = DecimalUtils.subtract2(totalAmount, freeShippingThreshold);
                if (ParseUtils.parseFloat(deliveryFree) >= 0) {
                    // 大订单金额免运费
                    LanguageUtils.setLangText("free_shipping", R.string.free_shipping, tv_shipping);
                    tv_shipping_order.setText(LanguageUtils.getLangValueOrRes("order_over", R.string.order_over) + " " + AppPrefs.getCurrencySymbol() + freeShippingThreshold);
                    count_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.roundToMoneyLength(totalAmount));
                    presenter.setDeliveryFee("0");
                } else {
                    tv_shipping.setText(AppPrefs.getCurrencySymbol() + " " + StringUtils.roundToMoneyLength(shippingFee) + " " + LanguageUtils.getLangValueOrRes("shipping", R.string.shipping));
                    tv_shipping_order.setText(LanguageUtils.getLangValueOrRes("order_under", R.string.order_under) + " " + AppPrefs.getCurrencySymbol() + freeShippingThreshold);
                    count_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.roundToMoneyLength(DecimalUtils.add2(totalAmount, shippingFee)));
                }
            }
        }
    }

    //提交前检测
    @OnClick(R.id.order_submit_btn)
    void showHint() {
        // The checks use the presenter's address and products, not the addressInfo field. A toast
        // names the first thing that is missing.
        if (presenter.getAddress() == null) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("choose_shipping_addr", R.string.choose_shipping_addr));
        } else if (presenter.getProducts().isEmpty()) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("pls_sel_product", R.string.pls_sel_product));
        } else {
            presenter.submitAfterNotice(false);//非确认提交
        }
    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    @OnCheckedChanged(R.id.cb_pick_up_in_store)
    void storePosition(CompoundButton button, boolean isChecked) {
        // The presenter records the pick-up choice. The address is then redrawn so the shipping
        // line and total follow it; a null address only hides the block.
        switch (button.getId()) {
            case R.id.cb_pick_up_in_store:
                isPickUpInStore = isChecked;
                presenter.setSelfPickUp(isPickUpInStore);

                showAddress(addressInfo);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_addr_edit)
    void editAddr() {
    }


    @OnClick(R.id.address_info_tv)
    void selectAddress() {
        presenter.loadAddresses(true, true);
    }

    public String getComments() {
        // Returns the trimmed note text; an empty field gives an empty string.
        return comments_et.getText().toString().trim();
    }


    public void openAddressList() {
        Intent intent = new Intent(this, AddressListActivity.class);
        intent.putExtra("order_change_addr", true);
        // Both address screens use request code 7, so onActivityResult handles either result in
        // one case.
        startActivityForResult(intent, 7);
    }

    public void openAddressEdit() {
        Intent intent = new Intent(this, AddressEditActivity.class);
        intent.putExtra("is_empty_list", true);
        startActivityForResult(intent, 7);
    }


    public void showNoAddress() {
        // Clearing address_info_tv keeps an earlier address line from showing if the block is made
        // visible again.
        address_add_layout.setVisibility(View.VISIBLE);
        ll_addr_info.setVisibility(View.GONE);
        address_info_tv.setText("");
    }

    public void openOrderInfo(String orderId) {
        Bundle mBundle = new Bundle();
        mBundle.putString("order_id", orderId);
        LoginFlow.startActivityWithExtras(context, OrderInfoActivity.class, mBundle);
        // Finishing after opening the new order's detail means Back does not return to the
        // submitted form.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skips the first resume, because initView has already loaded the address. Later resumes
        // restore the chosen address, or fall back to the default.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            if (!StringUtils.isEmpty(presenter.getConsigneeId())) { //若存在consignee_id
                presenter.restoreSelectedAddress();
            } else {
                presenter.loadDefaultAddress(false);
            }
        }

        // The flag is cleared before reloading, so one product-page visit gives one cart reload.
        if (needRefreshProducts) {
            needRefreshProducts = false;
            presenter.loadCart();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result leaves the current address as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 7:
                if (presenter != null)
                    presenter.setConsigneeId(data.getStringExtra("addr_id"));
                break;
            default:
                break;
        }
    }
}
