/*
 * Builds and submits an order, either from cart rows stored with LitePal or from lines handed over
 * in the launching intent. loadCart splits each cart product into the colour/size lines and boxes
 * that were chosen, which go into products and so into the order, and the rest, which go into
 * pendingProducts and are written back through saveProductRecords only after a successful submit.
 * The address methods fill address and consigneeId from the server's address list.
 * submitAfterNotice may wait while a delivery-fee notice is shown, then submitOrder posts
 * buildSubmitParams and answers login expiry, confirmation requests and shipping changes by
 * submitting again.
 */
package com.torritor.glorder.presenter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.order.OrderSubmitActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BasePresenter;
import com.torritor.glorder.config.ConfigManager;
import com.torritor.glorder.entity.BaseRespon;
import com.torritor.glorder.entity.FixedConfig;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.entity.SubmitResult;
import com.torritor.glorder.entity.address.AddressInfo;
import com.torritor.glorder.entity.address.AddressList;
import com.torritor.glorder.entity.product.ProductFit;
import com.torritor.glorder.entity.product.ProductFitColor;
import com.torritor.glorder.entity.product.ProductFitSize;
import com.torritor.glorder.entity.product.ProductRS;
import com.torritor.glorder.image.ProductSelectionUtils;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.util.DecimalUtils;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.view.HintDialog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.litepal.LitePal;

public class OrderSubmitPresenter extends BasePresenter {

    private OrderSubmitActivity activity;
    /**
     * What will be ordered: each entry carries only its chosen lines in sale_storage and only its
     * chosen boxes in boxList.
     */
    private List<ProductRS> products;
    /**
     * Products whose unchosen lines and boxes (otherCsList, otherBoxList) are written back after a
     * successful order; unselected cart rows are added here whole.
     */
    private List<ProductRS> pendingProducts;
    private AddressInfo address;
    /**
     * Id sent as consignee_id; it is kept apart from address so restoreSelectedAddress can find
     * the same entry in a fresh address list.
     */
    private String consigneeId;
    /**
     * Delivery fee as text; empty or null is sent as "0" and skips the fee notice.
     */
    private String deliveryFee;
    /**
     * Order amount shown in the fee notice; when it is empty the notice leaves out the part about
     * orders under an amount.
     */
    private String underAmount;
    /**
     * Sent as self_pick_up 1 or 0; false unless setSelfPickUp changes it.
     */
    private boolean selfPickUp = false;

    public OrderSubmitPresenter(Object view) {
        super(view);
    }

    @Override
    protected void attachView(Object view) {

        activity = (OrderSubmitActivity) view;
        // Both lists are created here, so loadCart, the totals and submitting all need attachView
        // to have run first.
        products = new ArrayList<>();
        pendingProducts = new ArrayList<>();
    }

    public void loadCart() {

        // Both lists are rebuilt from scratch on every call, so calling again after edits adds no
        // duplicates.
        products.clear();
        pendingProducts.clear();

        String userId = AppPrefs.getUserId();
        // Cart rows for this shop and user, highest product_no first, which is also the order they
        // are shown in.
        List<ProductRS> list = LitePal.where("system_id = ? AND user_id = ?", AppPrefs.getShopSysId(), userId)
                .order("product_no desc").find(ProductRS.class);
        // "Billing now" on the old detail screen hands over its own lines of one product: they are
        // the order, and the cart stays as it is.
        String submitList = activity.getIntent().getStringExtra("submit_list");
        if (submitList != null) {
            // Clearing list skips the loop below, so pendingProducts stays empty and
            // saveProductRecords writes nothing back.
            list.clear();
            List<List<SaleStorage>> groups = JsonParser.parserJson(submitList, new TypeToken<List<List<SaleStorage>>>() {
            }.getType());
            for (List<SaleStorage> group : groups) {
                // Parsed again for each group so every group gets its own ProductRS object instead
                // of sharing one; the first entry of each group supplies the real price.
                ProductRS pro = JsonParser.parserJson(activity.getIntent().getStringExtra("productRS"), ProductRS.class);
                pro.setSale_storage(group);
                pro.setCsList(ProductSelectionUtils.groupByColor(group));
                pro.setRealPrice(group.get(0).getRealPrice() + "");
                products.add(pro);
            }
        }

        for (ProductRS pro : list) {

            if (pro.isSelect()) {

                // Chosen entries become order lines and the rest are kept aside; when csJson is
                // empty or parses to nothing, the product's lists are not set and csList stays
                // empty.
                String csJson = pro.getCsJson();
                List<SaleStorage> others = new ArrayList<>();
                List<SaleStorage> csList = new ArrayList<>();
                List<SaleStorage> otherCsList = new ArrayList<>();
                List<ProductFit> fitList = new ArrayList<>();
                if (!StringUtils.isEmpty(csJson)) {
                    otherCsList = JsonParser.parserJsonList(csJson, SaleStorage.class);
                    if (otherCsList == null || otherCsList.isEmpty()) {
                    } else {
                        for (SaleStorage saleStorage : otherCsList) {
                            if (saleStorage.isSelect()) {
                                csList.add(saleStorage);
                            } else {
                                others.add(saleStorage);
                            }
                        }
                        pro.setCsList(ProductSelectionUtils.groupByColor(csList));
                        pro.setSale_storage(csList);
                        pro.setOtherCsList(others);
                    }
                }

                String boxJson = pro.getBoxJson();
                List<ProductFit> otherFitList = new ArrayList<>();
                List<ProductFit> selectFitList = new ArrayList<>();
                if (!StringUtils.isEmpty(boxJson)) {
                    otherFitList = JsonParser.parserJsonList(boxJson, ProductFit.class);
                    if (otherFitList == null || otherFitList.isEmpty()) {
                    } else {
                        // Chosen boxes are marked open and collected; removeAll then leaves only
                        // the unchosen ones in otherFitList, and these are copied into
                        // otherBoxList.
                        for (ProductFit fit : otherFitList) {
                            if (fit.isSelect()) {
                                fit.setOpen(true);
                                selectFitList.add(fit);
                            }
                        }
                        otherFitList.removeAll(selectFitList);
                        fitList.addAll(otherFitList);
                        pro.setBoxList(selectFitList);
                        pro.setOtherBoxList(fitList);
                    }
                }

                // The product goes to pendingProducts when any line or box stayed unchosen, and
                // also when otherFitList is empty, which is the case when boxJson is empty or when
                // every box was chosen.
                if ((otherFitList != null && otherFitList.isEmpty()) || !others.isEmpty() || !fitList.isEmpty()) {
                    pendingProducts.add(pro);
                }
                // Nothing chosen: the product takes no part in the order and is not saved.
                if (csList.isEmpty() && selectFitList.isEmpty()) {
                    continue;
                }
                // Thumbnail is the first picture of the first chosen line; when only boxes were
                // chosen, it is the first picture of the first chosen box's first pic entry;
                // otherwise it stays empty.
                String imgPath = "";
                if (!csList.isEmpty()) {
                    SaleStorage saleStorage = csList.get(0);

                    if (saleStorage.getPic() != null && !saleStorage.getPic().isEmpty()
                    ) {
                        imgPath = AppUrl.getPicUrl() + pro.getPics_path() + saleStorage.getPic().get(0).getFile_url();
                    }
                }

                if (csList.isEmpty() && !selectFitList.isEmpty()) {
                    ProductFit saleStorage = selectFitList.get(0);
                    if (saleStorage.getPic() != null && !saleStorage.getPic().isEmpty()
                            && saleStorage.getPic().get(0).getPic_list() != null && !saleStorage.getPic().get(0).getPic_list().isEmpty()
                    ) {
                        imgPath = AppUrl.getPicUrl() + pro.getPics_path() + saleStorage.getPic().get(0).getPic_list().get(0).getFile_url();
                    }
                }
                pro.setColor_image_path(imgPath);

                // Writes the product back to its cart row, now holding the image path.
                pro.save();
                products.add(pro);

            } else {
                // An unselected cart row stays whole: all its lines and boxes are kept as pending
                // and none of them is ordered.
                List<SaleStorage> selectList = JsonParser.parserJsonList(pro.getCsJson(), SaleStorage.class);
                pro.setOtherCsList(selectList);
                List<ProductFit> selectFitList = JsonParser.parserJsonList(pro.getBoxJson(), ProductFit.class);
                pro.setOtherBoxList(selectFitList);
                pendingProducts.add(pro);
            }
        }
        activity.showProducts(products);
        // The summary is worked out from products only, so unchosen lines never count towards it.
        List<String> totals = ProductSelectionUtils.sumTotals(products);
        activity.updateSummary("", totals.get(0), totals.get(1));
    }

    /**
     * Asks for the default address (query[is_default]=1) and selects the first entry returned;
     * when there is no list it falls back to loadAddresses, which opens the editor if gotoAddress
     * is set.
     */
    public void loadDefaultAddress(boolean gotoAddress) {

        activity.showLoading();
        String url = AppUrl.getAddressListUrl();
        Map<String, String> params = new HashMap<>();
        params.put("query[is_default]", "1");

        NetManager.doPost(url, params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                AddressList info = JsonParser.parserJson(result, AddressList.class);
                // Totals are refreshed on every reply, before the status is checked.
                List<String> totals = ProductSelectionUtils.sumTotals(products);
                activity.updateSummary("", totals.get(0), totals.get(1));
                if (info != null) {
                    // Status 999: session expired, log in again and retry
                    if (info.getStatus() == 999) {

                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                loadDefaultAddress(gotoAddress);
                            }

                            @Override
                            public void onFail(Throwable error) {
                                activity.hideLoading();
                            }
                        });

                    } else {
                        // A missing list means there is no default address.
                        if (info.getList() == null || info.getList().getList() == null) {
                            // With isFirst false this shows no spinner of its own and never opens
                            // the address list; it only opens the editor when there are no
                            // addresses and gotoAddress is set.
                            loadAddresses(false,gotoAddress);
                        } else {
                            // The first entry becomes the selected address, and its id is the one
                            // the order will send.
                            address = info.getList().getList().get(0);
                            consigneeId = address.getId();

                            activity.showAddress(address);
                        }
                        activity.hideLoading();
                    }
                } else {
                    activity.hideLoading();
                }
            }

            @Override
            public void onFail(Throwable error) {
                activity.hideLoading();
            }
        });
    }

    /**
     * Fetches up to 100 addresses to decide where to send the user: with none, to the editor if
     * gotoAddress is set; with some, to the address list, but only when isFirst is set.
     */
    public void loadAddresses(boolean isFirst,boolean gotoAddress) {
        String url = AppUrl.getAddressListUrl();
        Map<String, String> params = new HashMap<>();
        params.put("listRows", "100");
        if (isFirst) {
            activity.showLoading();
        }
        NetManager.doPost(url, params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                AddressList info = JsonParser.parserJson(result, AddressList.class);
                if (info != null) {
                    if (info.getStatus() == 999) {

                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                loadAddresses(isFirst,gotoAddress);
                            }

                            @Override
                            public void onFail(Throwable error) {
                                activity.hideLoading();
                            }
                        });

                    } else {
                        // A null list means the user has no addresses at all.
                        if (info.getList() == null) {
                            if(gotoAddress){
                                activity.openAddressEdit();
                            }
                        } else {
                            if(isFirst){
                                activity.openAddressList();
                            }
                        }
                        activity.hideLoading();
                    }
                } else {
                    activity.hideLoading();
                }
            }

            @Override
            public void onFail(Throwable error) {
                activity.hideLoading();
            }
        });

    }

    /**
     * Looks up consigneeId again in a fresh list of up to 100 addresses; if the id is empty or no
     * longer in the list, address is cleared and the no-address view is shown, but consigneeId
     * keeps its old value.
     */
    public void restoreSelectedAddress() {
        String url = AppUrl.getAddressListUrl();
        Map<String, String> params = new HashMap<>();
        params.put("listRows", "100");

        NetManager.doPost(url, params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                AddressList info = JsonParser.parserJson(result, AddressList.class);
                if (info != null) {
                    if (info.getStatus() == 999) {

                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                restoreSelectedAddress();
                            }

                            @Override
                            public void onFail(Throwable error) {
                                activity.hideLoading();
                            }
                        });

                    } else {
                        if (info.getList() == null) {
                            activity.showNoAddress();
                            address = null;
                        } else {
                            List<AddressInfo> addressesList = info.getList().getList();
                            boolean found = false;
                            if (!StringUtils.isEmpty(consigneeId)) {
                                for (int i = 0; i < addressesList.size(); i++) {
                                    // The loop does not stop at a match, so if ids repeat, the
                                    // last match wins.
                                    if (addressesList.get(i).getId().equals(consigneeId)) {
                                        address = addressesList.get(i);
                                        activity.showAddress(address);
                                        found = true;
                                    }
                                }
                            }
                            if (!found) {
                                activity.showNoAddress();
                                address = null;
                            }

                        }
                        activity.hideLoading();
                    }
                } else {
                    activity.hideLoading();
                }
            }

            @Override
            public void onFail(Throwable error) {
                activity.hideLoading();
            }
        });

    }

    public void submitAfterNotice(final boolean confirm) {

        // A delivery fee applies: show it for a moment before submitting
        if (!TextUtils.isEmpty(deliveryFee) && ParseUtils.parseFloat(deliveryFee) != 0) {
            final String noticeMsg;
            // Without an amount the message only states the fee; with one, it names the order
            // amount under which the fee is charged.
            if (TextUtils.isEmpty(underAmount)) {
                noticeMsg = LanguageUtils.getLangValueOrRes("order_will_be_charged", R.string.order_will_be_charged) +
                        " " + deliveryFee + AppPrefs.getCurrencySymbol() +
                        " " + LanguageUtils.getLangValueOrRes("shipping", R.string.shipping) + ".";
            } else {
                noticeMsg = LanguageUtils.getLangValueOrRes("order_under", R.string.order_under) + underAmount + AppPrefs.getCurrencySymbol() + " " +
                        LanguageUtils.getLangValueOrRes("will_be_charged", R.string.will_be_charged) + " " + deliveryFee + AppPrefs.getCurrencySymbol() +
                        LanguageUtils.getLangValueOrRes("shipping", R.string.shipping);
            }

            final Toast toast = Toast.makeText(activity, noticeMsg,
                    Toast.LENGTH_LONG);
            // Centred so the notice stays in view over the form during the wait.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            activity.showLoading();

            // The no-argument Handler posts to the calling thread's Looper, so this must run on a
            // thread that has one, normally the main thread; the spinner shown above covers the
            // 3-second wait.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    submitOrder(confirm);
                }
            }, 3000);
        } else {
            submitOrder(confirm);
        }
    }

    public synchronized void submitOrder(final boolean confirm) {
        // Returns without sending when the activity is finishing, and checks again when the reply
        // arrives, because the dialogs and navigation below need a live activity.
        if (activity.isFinishing()) {
            return;
        }
        activity.showLoading();
        String url = AppUrl.getOrderAddUrl();

        Map<String, String> params = buildSubmitParams();
        // confirm_submit is 0 on a first attempt; every resubmit from the dialogs below sends 1.
        if (confirm) {
            params.put("confirm_submit", "1");
        } else {
            params.put("confirm_submit", "0");
        }

        NetManager.doPost(url, params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                if (activity.isFinishing()) {
                    return;
                }
                SubmitResult info = JsonParser.parserJson(result, SubmitResult.class);
                if (info != null) {
                    if (info.getStatus() == 999) {

                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                // The retry after logging in keeps the same confirm flag.
                                submitOrder(confirm);
                            }

                            @Override
                            public void onFail(Throwable error) {
                                activity.hideLoading();
                            }
                        });

                    } else {
                        if (info.getStatus() == 1) {
                            // Pending lines are written back only once the server has accepted the
                            // order, so nothing is written back for a failed submit.
                            saveProductRecords();
                            ToastUtils.showToast(info.getInfo());
                            activity.openOrderInfo(info.getId() + "");
                            activity.finish();
                        } else if (info.getStatus() == 10) {
                            // Server asks for confirmation before the order is accepted
                            final String message = info.getInfo();
                            // With an empty message no dialog appears and only the spinner hides;
                            // any other status also ends here, with no message at all.
                            if (!StringUtils.isEmpty(message)) {
                                HintDialog hintDialog = new HintDialog(activity);
                                hintDialog.setMessage(message)
                                        .setOkListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                submitOrder(true);
                                            }
                                        })
                                        .show();
                            }

                        }
                        activity.hideLoading();
                    }
                } else {
                    activity.hideLoading();
                    // A reply that doesn't parse as SubmitResult is read again as BaseRespon,
                    // whose info carries the new shipping threshold, fee and message.
                    BaseRespon baseRespon = JsonParser.parserJson(result, BaseRespon.class);
                    // Status -2: shipping settings changed on the server, refresh them and ask again
                    if (baseRespon != null && baseRespon.getStatus() == -2) {
                        // The stored shipping threshold and fee are replaced with the server's
                        // values and the totals worked out again before the user is asked; the
                        // dialog has only OK, which resubmits with confirm set.
                        FixedConfig fixedConfig = JsonParser.parserJson(AppPrefs.getFixedConfig(), FixedConfig.class);
                        fixedConfig.getConfig().setC_shipping_order_money_less_than(baseRespon.getInfo().getC_shipping_order_money_less_than());
                        fixedConfig.getConfig().setC_shipping_money(baseRespon.getInfo().getC_shipping_money());
                        AppPrefs.saveFixedConfig(fixedConfig,"");
                        List<String> totals = ProductSelectionUtils.sumTotals(products);
                        activity.updateSummary("", totals.get(0), totals.get(1));

                        HintDialog hintDialog = new HintDialog(activity);
                        hintDialog.setMessage(baseRespon.getInfo().getMsg())
                                .hideCancel()
                                .setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        submitOrder(true);
                                    }
                                })
                                .show();
                    }
                }
            }

            @Override
            public void onFail(Throwable error) {
                activity.hideLoading();
            }
        });
    }

    /**
     * Hands each pending product's unchosen lines and boxes, together with its real price, to
     * saveProductItems.
     */
    private void saveProductRecords() {

        for (ProductRS pro : pendingProducts) {

            ProductSelectionUtils.saveProductItems(pro, pro.getOtherCsList(), pro.getOtherBoxList(), pro.getRealPrice());

        }
    }

    private Map<String, String> buildSubmitParams() {

        // TreeMap keeps the keys sorted; starting detailNum at 10000 makes every index five digits
        // long for the first 90000 rows, so string order matches numeric row order.
        Map<String, String> result = new TreeMap<>();
        int detailNum = 10000;
        // Each product's chosen lines share one same_row number and its boxes get another: product
        // A with both gets 1 and 2, and a following product B with lines only gets 3.
        int batchGroup = 0;
        for (ProductRS product : products) {


            List<SaleStorage> saleStorages = product.getSale_storage();
            if (!saleStorages.isEmpty()) {

                batchGroup++;
                for (SaleStorage storage : saleStorages) {

                    result.put("detail[" + detailNum + "][product_id]", product.getProduct_id());
                    // color_id and size_id are sent only when the sale config sets colour or size
                    // to "1"; quantity, price and promotion flag are sent for every row.
                    if (ConfigManager.getConfig().getSale().getColor().equals("1")) {
                        result.put("detail[" + detailNum + "][color_id]", storage.getColor_id());
                    }
                    if (ConfigManager.getConfig().getSale().getSize().equals("1")) {
                        result.put("detail[" + detailNum + "][size_id]", storage.getSize_id());
                    }
                    result.put("detail[" + detailNum + "][quantity]", storage.getSelectNum() + "");
                    result.put("detail[" + detailNum + "][edml_sale_price]", product.getEdml_sale_price() + "");
                    result.put("detail[" + detailNum + "][is_promotion]", product.getIs_promotion() + "");
                    if (product.getIs_promotion() == 1) {
                        result.put("detail[" + detailNum + "][edml_straight_down]", product.getEdml_straight_down());
                        result.put("detail[" + detailNum + "][edml_promotion_discount]", product.getEdml_promotion_discount());
                        result.put("detail[" + detailNum + "][promotion_product_rule]", product.getPromotion_product_rule());
                    }
                    // is_bag 0 marks a loose colour/size line; the box rows below send 1.
                    result.put("detail[" + detailNum + "][is_bag]", "0");
                    result.put("detail[" + detailNum + "][same_row]", String.valueOf(batchGroup));
                    detailNum++;
                }
            }

            List<ProductFit> fitList = product.getBoxList();
            if (!fitList.isEmpty()) {

                batchGroup++;
                List<ProductFitSize> fitSizeList = new ArrayList<>();
                // Flattens every chosen box into one entry per colour and size, stamped with its
                // colour id and the box count; setColorId and setSelectNum change the box's own
                // size objects before each one is cloned.
                for (int i = 0; i < fitList.size(); i++) {

                    ProductFit productFit = fitList.get(i);
                    for (ProductFitColor productFitColor : productFit.getFit()) {

                        String colorId = productFitColor.getId();
                        for (ProductFitSize productFitSize : productFitColor.getSize()) {

                            productFitSize.setColorId(colorId);
                            productFitSize.setSelectNum(productFit.getSelectNum());
                            fitSizeList.add((ProductFitSize) productFitSize.clone());
                        }
                    }
                }

                // Merge entries with the same color and size, summing quantity * box count
                for (int i = 0; i < fitSizeList.size(); i++) {

                    // Example: box X chosen twice holds red/M quantity 3 and box Y chosen once
                    // holds red/M quantity 4, so the first entry becomes 3*2 + 4*1 = 10 and the
                    // second is removed, leaving a single red/M row.
                    ProductFitSize fitSize = fitSizeList.get(i);
                    String sumNum = DecimalUtils.multiply2(fitSize.getQuantity(), fitSize.getSelectNum());
                    String colorAndSize = fitSize.getColorId() + "#" + fitSize.getId();
                    if (i < fitSizeList.size() - 1) {
                        for (int j = i + 1; j < fitSizeList.size(); j++) {
                            ProductFitSize otherSize = fitSizeList.get(j);
                            String otherColorAndSize = otherSize.getColorId() + "#" + otherSize.getId();

                            if (colorAndSize.equals(otherColorAndSize)) {

                                sumNum = DecimalUtils.add2(sumNum, DecimalUtils.multiply2(otherSize.getQuantity(), otherSize.getSelectNum()));

                                // Removing at j shifts the later entries down, so j-- stops the
                                // next one from being skipped.
                                fitSizeList.remove(j);
                                j--;
                            }
                        }
                    }


                    // quantity now holds the total pieces for this colour and size, already
                    // multiplied by box count; selectNum keeps its earlier value.
                    fitSize.setQuantity(sumNum);
                }

                for (ProductFitSize fitSize : fitSizeList) {
                    result.put("detail[" + detailNum + "][product_id]", product.getProduct_id());
                    if (ConfigManager.getConfig().getSale().getColor().equals("1")) {
                        result.put("detail[" + detailNum + "][color_id]", fitSize.getColorId());
                    }
                    if (ConfigManager.getConfig().getSale().getSize().equals("1")) {
                        result.put("detail[" + detailNum + "][size_id]", fitSize.getId());
                    }
                    result.put("detail[" + detailNum + "][quantity]", fitSize.getQuantity() + "");
                    result.put("detail[" + detailNum + "][edml_sale_price]", product.getEdml_sale_price() + "");
                    result.put("detail[" + detailNum + "][is_promotion]", product.getIs_promotion() + "");
                    if (product.getIs_promotion() == 1) {
                        result.put("detail[" + detailNum + "][edml_straight_down]", product.getEdml_straight_down());
                        result.put("detail[" + detailNum + "][edml_promotion_discount]", product.getEdml_promotion_discount());
                        result.put("detail[" + detailNum + "][promotion_product_rule]", product.getPromotion_product_rule());
                    }
                    result.put("detail[" + detailNum + "][is_bag]", "1");
                    result.put("detail[" + detailNum + "][same_row]", String.valueOf(batchGroup));
                    detailNum++;
                }
            }
        }
        result.put("from_type", "app");

        result.put("consignee_id", consigneeId);

        // Comments go through formatHtmlText and are left out when empty.
        if (!StringUtils.isEmpty(activity.getComments())) {
            result.put("comments", StringUtils.formatHtmlText(activity.getComments()));
        }
        if (!TextUtils.isEmpty(deliveryFee)) {
            result.put("delivery_fee", deliveryFee);
        } else {
            result.put("delivery_fee", "0");
        }
        if (selfPickUp) {
            result.put("self_pick_up", "1");
        } else {
            result.put("self_pick_up", "0");
        }

        // style_id carries the shop system id, the same value loadCart uses to filter cart rows.
        result.put("style_id", AppPrefs.getShopSysId());

        return result;
    }

    public void setConsigneeId(String consigneeId) {
        this.consigneeId = consigneeId;
    }

    public AddressInfo getAddress() {
        return address;
    }

    /**
     * Never null: an unset id reads as an empty string.
     */
    public String getConsigneeId() {
        return consigneeId == null ? "" : consigneeId;
    }

    /**
     * Returns a new empty list before attachView has run; after that, the live list that loadCart
     * rebuilds.
     */
    public List<ProductRS> getProducts() {
        if (products == null) {
            return new ArrayList<>();
        }
        return products;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setUnderAmount(String underAmount) {
        this.underAmount = underAmount;
    }

    public void setSelfPickUp(boolean selfPickUp) {
        this.selfPickUp = selfPickUp;
    }
}
