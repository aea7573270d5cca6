/*
 * Shows one order: its number, status, date, delivery address, comments, totals, shipping notes
 * and product list. initView creates the OrderInfoPresenter and asks it to load the order named by
 * the "order_id" extra. The presenter answers through showOrderDetail, which fills the views,
 * hands the products to the adapter and passes the order to showShippingInfo. orderId is shared by
 * loading, onNewIntent and the delete dialog. delete and copy act only once the presenter holds a
 * loaded order.
 */
package com.torritor.glorder.activity.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.product.ProductInfoActivity2;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.config.ConfigManager;
import com.torritor.glorder.entity.address.AddressInfo;
import com.torritor.glorder.entity.order.OrderRS;
import com.torritor.glorder.entity.product.ProductRS;
import com.torritor.glorder.presenter.OrderInfoPresenter;
import com.torritor.glorder.presenter.ShopCartPresenter;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.shopcart.ShopCartAdapter;
import com.torritor.glorder.util.ActivityStack;
import com.torritor.glorder.util.DecimalUtils;
import com.torritor.glorder.util.FontUtils;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.view.HintDialog;

import java.util.List;

/**
 * 订单详情
 */
public class OrderInfoActivity extends BaseActivity {

    /**
     * OrderInfoActivity_ViewBinding assigns each bound view here by id and sets it back to null on
     * unbind, so none of them may be used after unbinding.
     */
    @BindView(R.id.order_code_tv)
    TextView order_code_tv;
    @BindView(R.id.order_status_tv)
    TextView order_status_tv;
    @BindView(R.id.order_date_tv)
    TextView order_date_tv;
    @BindView(R.id.ll_addr_info)
    LinearLayout ll_addr_info;
    @BindView(R.id.tv_addr_name)
    TextView tv_addr_name;
    @BindView(R.id.tv_addr_city)
    TextView tv_addr_city;
    @BindView(R.id.address_info_tv)
    TextView address_info_tv;
    @BindView(R.id.comments_tv)
    TextView comments_tv;
    @BindView(R.id.order_recyclerview)
    RecyclerView order_recyclerview;
    @BindView(R.id.count_price_tv)
    TextView count_price_tv;
    @BindView(R.id.count_box_tv)
    TextView count_box_tv;
    @BindView(R.id.count_num_tv)
    TextView count_num_tv;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    /**
     * order_num_tv, order_statu_tv, order_time_tv and copy_tv only carry localized captions set in
     * initData; the matching values go into order_code_tv, order_status_tv and order_date_tv.
     */
    @BindView(R.id.order_num_tv)
    TextView order_num_tv;
    @BindView(R.id.order_statu_tv)
    TextView order_statu_tv;
    @BindView(R.id.order_time_tv)
    TextView order_time_tv;
    @BindView(R.id.copy_tv)
    TextView copy_tv;

    /**
     * Container for the shipping notes; showShippingInfo hides it when the order has no delivery
     * fee.
     */
    @BindView(R.id.rl_shipping)
    View rl_shipping;
    @BindView(R.id.tv_shipping_order)
    TextView tv_shipping_order;
    @BindView(R.id.tv_shipping)
    TextView tv_shipping;


    /**
     * Created in setupRecyclerView; showProducts replaces its list, and onOpen reads from that
     * same list.
     */
    private ShopCartAdapter productAdapter;
    /**
     * Created in initView; it loads and deletes orders and keeps the loaded order that delete and
     * copy check for null.
     */
    private OrderInfoPresenter orderPresenter;

    /**
     * Read from the launching intent in initView, and again from a new intent in onNewIntent.
     */
    private String orderId;
    /**
     * The "from" extra. It only decides whether HomeActivity.needReloadUnread is set before
     * loading.
     */
    private String entrySource;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Pads the title bar and the spacer view so that they sit below the status bar.
        ViewUtils.setHeightWithStatusBar(this, top_layout, 43, false);
        ViewUtils.setHeightToStatusBar(this, top_view);
        LanguageUtils.setLangText("order_details", R.string.order_details, title_tv);
        LanguageUtils.setLangText("order_number", R.string.order_number, order_num_tv);
        LanguageUtils.setLangText("order_status", R.string.order_status, order_statu_tv);
        LanguageUtils.setLangText("order_date", R.string.order_date, order_time_tv);
        LanguageUtils.setLangText("copy", R.string.copy, copy_tv);
        // Each total label ends with ":" until showOrderDetail rewrites it with the value
        // appended.
        count_price_tv.setText(LanguageUtils.getLangValueOrRes("total", R.string.total) + ":");
        count_box_tv.setText(LanguageUtils.getLangValueOrRes("index_sum_quantity", R.string.index_sum_quantity) + ":");
        count_num_tv.setText(LanguageUtils.getLangValueOrRes("sum_quantity", R.string.sum_quantity) + ":");
        // showOrderDetail still writes into the price label; only the visibility decides whether
        // the price shows.
        ViewUtils.setVisibleOrInvisible(count_price_tv, AppPrefs.isShowPrice());
        setupRecyclerView();
    }

    @Override
    protected void initView() {
        orderPresenter = new OrderInfoPresenter(this);
        // Debug log of every extra: "isLoadData" is read as a boolean and every other key as a
        // string, so a non-string value logs as null.
        Bundle extras = getIntent().getExtras();
        if(extras!=null) {
            String extrasLog = "OrderInfoActivity: ";
            for(String key : extras.keySet()){
                if("isLoadData".equals(key)){
                    extrasLog += key+": "+extras.getBoolean(key)+"-------";
                }else{
                    extrasLog += key+": "+extras.getString(key)+"-------";
                }
            }
            Log.d("OrderInfoActivity", "getIntent: "+extrasLog);
        }
        entrySource = getIntent().getStringExtra("from");


        orderId = getIntent().getStringExtra("order_id");
        // With no order id nothing is loaded and only the captions show. An empty "from" just
        // loads; any non-empty source, "message" or another, first flags
        // HomeActivity.needReloadUnread.
        if (!StringUtils.isEmpty(orderId)) {
            //入口处理
            if (StringUtils.isEmpty(entrySource)) {
                orderPresenter.loadOrder(orderId);
            } else if ("message".equals(entrySource)) {
                HomeActivity.needReloadUnread = true;
                orderPresenter.loadOrder(orderId);
            } else {
                HomeActivity.needReloadUnread = true;
                orderPresenter.loadOrder(orderId);
            }
        }
    }

    private void setupRecyclerView() {
        // Reuses the shopping cart adapter in "orderInfo" mode; every edit callback below is
        // empty, so the list is read-only here.
        order_recyclerview.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(context));
        productAdapter = new ShopCartAdapter(context);
        productAdapter.setSource("orderInfo");
        order_recyclerview.setAdapter(productAdapter);

        productAdapter.setListener(new ShopCartPresenter.ItemListener() {
            @Override
            public void onItemSelect(int position, boolean select) {

            }

            @Override
            public void onColorSelect(int position, int colorPosition, boolean select) {

            }

            @Override
            public void onSizeSelect(int position, int colorPosition, int sizePosition, boolean select) {

            }

            @Override
            public void onBoxSelect(int position, int boxPosition, boolean select) {

            }

            @Override
            public void onItemInput(int position, String input) {

            }

            @Override
            public void onColorInput(int position, int colorPosition, String input) {

            }

            @Override
            public void onSizeInput(int position, int colorPosition, int sizePosition, String input) {

            }

            @Override
            public void onBoxInput(int position, int boxPosition, String input) {

            }

            @Override
            public void onItemPriceEdit(TextView tv, int position) {

            }

            @Override
            public void onColorPriceEdit(TextView tv, int position, int colorPosition) {

            }

            @Override
            public void onSizePriceEdit(TextView tv, int position, int colorPosition, int sizePosition) {

            }

            @Override
            public void onColorDelete(int position, int colorPosition) {

            }

            @Override
            public void onSizeDelete(int position, int colorPosition, int sizePosition) {

            }

            @Override
            public void onItemFavorite(int position) {

            }

            @Override
            public void onBoxDelete(int position, int boxPosition) {

            }

            @Override
            public void onItemDelete(int position) {

            }

            @Override
            public void onBoxOpen(int position, int boxPosition, boolean open) {

            }


            // Opens product details for the tapped row, using the product id from the adapter's
            // current list.
            @Override
            public void onOpen(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", productAdapter.getProducts().get(position).getProduct_id());
                LoginFlow.startActivityWithExtras(OrderInfoActivity.this, ProductInfoActivity2.class, bundle);
            }
        });
    }

    public void showProducts(List<ProductRS> products) {
        productAdapter.setProducts(products);
    }

    /**
     * Callback from the presenter. order and its detail total must be non-null. State "2" maps to
     * approved, "4" to sent, "5" to cancelled and "6" to completed. Any other state, such as "1",
     * leaves the status text empty, and a null state throws in the switch.
     */
    public void showOrderDetail(OrderRS order, AddressInfo ai, List<ProductRS> products) {
        order_code_tv.setText(order.getApp_sale_order_no());
        String status = "";
        switch (order.getApp_sale_order_state()) {
            case "2":
                status = LanguageUtils.getLangValueOrRes("approved", R.string.approved);
                break;
            case "4":
                status = LanguageUtils.getLangValueOrRes("sent", R.string.sent);
                break;
            case "5":
                status = LanguageUtils.getLangValueOrRes("cancelled", R.string.cancelled);
                break;
            case "6":
                status = LanguageUtils.getLangValueOrRes("completed", R.string.completed);
                break;
        }
        order_status_tv.setText(status);
        order_date_tv.setText(order.getFmd_order_date());

        // The delete button is hidden only when the displayed status text equals "Canceled",
        // "Completed" or "Inprocess" exactly. In every other case, an empty status included, it
        // shows with the localized "del" caption.
        if ("Canceled".equals(status) || "Completed".equals(status) || "Inprocess".equals(status)) {
            delete_tv.setVisibility(View.GONE);
        } else {
            delete_tv.setVisibility(View.VISIBLE);
            LanguageUtils.setLangText("del", R.string.del,delete_tv);
        }

        // The contact name and the receiving address each get their own line, and an empty line is
        // hidden. Without address info the whole block is hidden.
        if (ai != null) {
            ll_addr_info.setVisibility(View.VISIBLE);
            String str_name = StringUtils.formatHtmlText(ai.getContact()).trim();
            String str_addr = StringUtils.formatHtmlText(ai.getReceive_addr()).trim();
            String str_address = str_name;
            if (!StringUtils.isEmpty(str_addr)) {
                str_address = str_name + " ," + str_addr;
            }

            if (StringUtils.isEmpty(str_name)) {
                tv_addr_name.setVisibility(View.GONE);
            } else {
                tv_addr_name.setVisibility(View.VISIBLE);
                tv_addr_name.setText(str_name);
            }

            if (StringUtils.isEmpty(str_addr)) {
                tv_addr_city.setVisibility(View.GONE);
            } else {
                tv_addr_city.setVisibility(View.VISIBLE);
                tv_addr_city.setText(str_addr);
            }

            // Builds the city line as the city, then " ," and the post code, then a line break and
            // the country. For example, "Milano", "20100" and "Italia" give "Milano ,20100
            // \nItalia". With no city, the post code starts the line. The post code and country
            // are checked for emptiness before formatting.
            String str_city = StringUtils.formatHtmlText(ai.getCity_name()).trim();
            if (!StringUtils.isEmpty(ai.getPost_code())) {
                if (StringUtils.isEmpty(str_city)) {
                    str_city = StringUtils.formatHtmlText(ai.getPost_code()).trim();
                } else {
                    str_city = str_city + " ," + StringUtils.formatHtmlText(ai.getPost_code()).trim();
                }
            }
            if (!StringUtils.isEmpty(ai.getCountry_name())) {
                if (StringUtils.isEmpty(str_city)) {
                    str_city = StringUtils.formatHtmlText(ai.getCountry_name()).trim();
                } else {
                    str_city = str_city + " \n" + StringUtils.formatHtmlText(ai.getCountry_name()).trim();
                }
            }

            if (StringUtils.isEmpty(str_city)) {
                address_info_tv.setVisibility(View.GONE);
            } else {
                address_info_tv.setVisibility(View.VISIBLE);
                address_info_tv.setText(str_city);
            }
        } else {
            ll_addr_info.setVisibility(View.GONE);
        }

        // A null or empty edit comment shows as an empty text.
        String comments = StringUtils.isEmpty(order.getEdit_comments()) ? "" : order.getEdit_comments();
        comments_tv.setText(StringUtils.formatHtmlText(comments));

        // Rewrites the labels set in initData, now with the values appended and the currency
        // symbol placed before the amount.
        count_price_tv.setText(LanguageUtils.getLangValueOrRes("total", R.string.total) + ":" + AppPrefs.getCurrencySymbol() + order.getDetail_total().getDml_money());
        count_num_tv.setText(LanguageUtils.getLangValueOrRes("sum_quantity", R.string.sum_quantity) + ":" + order.getDetail_total().getDml_sum_quantity());
        // Storage format "1" clears the box total line, and "2" shows it. Any other value leaves
        // the label set in initData. A null format throws.
        if (ConfigManager.getConfig().getSale().getStorage_format().equals("1")) {
            count_box_tv.setText("");
        } else if (ConfigManager.getConfig().getSale().getStorage_format().equals("2")) {
            count_box_tv.setText(LanguageUtils.getLangValueOrRes("index_sum_quantity", R.string.index_sum_quantity) + ":" + order.getDetail_total().getDml_sum_qua());
        }
        // The products are shown before the shipping notes; both come from the same presenter
        // callback.
        showProducts(products);
        showShippingInfo(order);

    }

    /**
     * Fills the shipping row from the order's fee and free-shipping threshold. An empty edml fee
     * hides the whole row.
     */
    private void showShippingInfo(OrderRS order) {
        String fee = order.getEdml_delivery_fee();
        tv_shipping.setTypeface(FontUtils.getGothamMediumFont(context));
        if (TextUtils.isEmpty(fee)) {
            rl_shipping.setVisibility(View.GONE);
        } else {
            rl_shipping.setVisibility(View.VISIBLE);
            //订单金额大于 = 满减金额

            String money = DecimalUtils.subtract2(order.getDetail_total().getEdml_money(), order.getEdml_shipping_order_money_less_than());
            // Zero fee: self pick-up "1" shows the showroom caption. Otherwise a country name of
            // "ITALIA", compared case-insensitively, shows free shipping; any other country hides
            // the fee text and shows the shipping-costs caption. The over/under text quotes the
            // dml threshold, not the edml one compared above.
            if (ParseUtils.parseFloat(fee) == 0.0f) {
                if ("1".equals(order.getSelf_pick_up())) {
                    LanguageUtils.setLangText("pick_up_in_showroom", R.string.pick_up_in_showroom, tv_shipping);
                    if (ParseUtils.parseFloat(money) > 0) {
                        tv_shipping_order.setText(LanguageUtils.getLangValueOrRes("order_over", R.string.order_over) + " " + AppPrefs.getCurrencySymbol() + order.getDml_shipping_order_money_less_than());
                    } else {
                        tv_shipping_order.setText(LanguageUtils.getLangValueOrRes("order_under", R.string.order_under) + " " + AppPrefs.getCurrencySymbol() + order.getDml_shipping_order_money_less_than());
                    }

                } else {
                    // getAddition() and its country name must be non-null here and in the two
                    // checks below.
                    if ("ITALIA".equals(order.getAddition().getCountry_name().toUpperCase())) {
                        LanguageUtils.setLangText("free_shipping", R.string.free_shipping, tv_shipping);
                        if (ParseUtils.parseFloat(money) > 0) {
                            tv_shipping_order.setText(LanguageUtils.getLangValueOrRes("order_over", R.string.order_over) + " " + AppPrefs.getCurrencySymbol() + order.getDml_shipping_order_money_less_than());
                        } else {
                            tv_shipping_order.setText(LanguageUtils.getLangValueOrRes("order_under", R.string.order_under) + " " + AppPrefs.getCurrencySymbol() + order.getDml_shipping_order_money_less_than());
                        }
                    } else {
                        tv_shipping.setVisibility(View.GONE);
                        tv_shipping_order.setText(LanguageUtils.getLangValueOrRes("shipping_costs", R.string.shipping_costs));
                    }
                }

            } else {
                // Non-zero fee: shows the symbol, fee and "shipping" caption, and always pairs it
                // with the "order_under" text.
                tv_shipping.setText(AppPrefs.getCurrencySymbol() + order.getDml_delivery_fee() + " " + LanguageUtils.getLangValueOrRes("shipping", R.string.shipping));

                tv_shipping_order.setText(LanguageUtils.getLangValueOrRes("order_under", R.string.order_under) + " " + AppPrefs.getCurrencySymbol() + order.getDml_shipping_order_money_less_than());
            }


            // The threshold note shows when a threshold is present and non-zero. Otherwise it is
            // hidden for ITALIA and shown for other countries.
            if (!TextUtils.isEmpty(order.getDml_shipping_order_money_less_than()) && ParseUtils.parseFloat(order.getEdml_shipping_order_money_less_than()) != 0.0f) {//满减不为空

                tv_shipping_order.setVisibility(View.VISIBLE);
            } else {
                if ("ITALIA".equals(order.getAddition().getCountry_name().toUpperCase())) {
                    tv_shipping_order.setVisibility(View.GONE);
                } else {
                    tv_shipping_order.setVisibility(View.VISIBLE);
                }
            }


            // Runs last, so it overrides the check above: an ITALIA order that is over the
            // threshold yet still has a non-zero fee loses the threshold note.
            if (ParseUtils.parseFloat(money) > 0 && !TextUtils.isEmpty(fee) && ParseUtils.parseFloat(fee) != 0.0f) {
                if ("ITALIA".equals(order.getAddition().getCountry_name().toUpperCase())) {
                    tv_shipping_order.setVisibility(View.GONE);
                }
            }

        }
    }


    /**
     * Asks for confirmation, then has the presenter delete the order held in orderId.
     */
    private void showDeleteConfirm() {
        new HintDialog(context)
                .setMessage(LanguageUtils.getLangValueOrRes("ays_you_want_to_delete_this_order", R.string.ays_you_want_to_delete_this_order))
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // orderId is the id of the order shown. The presenter decides what happens
                        // after deletion.
                        orderPresenter.deleteOrder(orderId);
                    }
                })
                .show();
    }

    /**
     * When launched with status "offline", any HomeActivity on the stack is closed and a fresh one
     * is started with isLoadData set, using a slide animation. In every case this screen then
     * finishes.
     */
    @OnClick(R.id.back_btn)
    void back() {
        if ("offline".equals(getIntent().getStringExtra("status"))) {
            ActivityStack.getInstance().finishActivitiesByClass(HomeActivity.class);
            Bundle bd = new Bundle();
            bd.putBoolean("isLoadData", true);
            LoginFlow.startActivityWithExtras(context, HomeActivity.class, bd);
            overridePendingTransition(R.anim.anim_left2center, R.anim.anim_enter2right);
        }
        finish();
    }

    /**
     * Taps before the order has loaded are ignored, so the dialog never offers to delete an order
     * that is not there.
     */
    @OnClick(R.id.delete_tv)
    void delete() {
        if (orderPresenter.getOrder() != null) {
            showDeleteConfirm();
        }
    }

    /**
     * Copies the order number from the presenter's loaded order, not from the text view, then
     * shows a confirmation toast.
     */
    @OnClick(R.id.copy_tv)
    void copy() {
        if (orderPresenter.getOrder() != null) {
            ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(orderPresenter.getOrder().getApp_sale_order_no());
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("order_number_copy_sfy", R.string.order_number_copy_sfy));
        }
    }

    /**
     * setIntent is needed so that back() reads the new "status" extra. Unlike initView, this path
     * always sets needReloadUnread and reloads without checking orderId for emptiness.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        orderId = intent.getStringExtra("order_id");
        HomeActivity.needReloadUnread = true;
        orderPresenter.loadOrder(orderId);
    }

    /**
     * Sends hardware back through back(), so the offline return to HomeActivity applies here too.
     * back() has already called finish before the base handling runs.
     */
    @Override
    protected boolean interceptBack(boolean longPress) {
        back();
        return super.interceptBack(longPress);
    }
}
