/*
 * Loads one order from the server, turns its flat detail rows into per-product display models and
 * hands them to the order screen; it can also delete the order. loadOrder and deleteOrder follow
 * the same pattern: show loading, GET the URL, on status 999 auto-login and repeat the same call,
 * otherwise hide loading. A status-1 order response goes through applyOrderInfo into groupDetails.
 * groupDetails builds products in three passes over LinkedHashMaps, and their insertion order must
 * match the output list. The fields keep the last applied order so getOrder can return it later.
 */
package com.torritor.glorder.presenter;

import android.text.TextUtils;

import com.torritor.glorder.activity.order.OrderInfoActivity;
import com.torritor.glorder.base.BasePresenter;
import com.torritor.glorder.entity.Pics;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.entity.SubmitResult;
import com.torritor.glorder.entity.address.AddressInfo;
import com.torritor.glorder.entity.order.OrderDetail;
import com.torritor.glorder.entity.order.OrderInfo;
import com.torritor.glorder.entity.order.OrderRS;
import com.torritor.glorder.entity.product.ProductFit;
import com.torritor.glorder.entity.product.ProductFitColor;
import com.torritor.glorder.entity.product.ProductFitSize;
import com.torritor.glorder.entity.product.ProductInfoPopColor;
import com.torritor.glorder.entity.product.ProductRS;
import com.torritor.glorder.image.ProductSelectionUtils;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.util.DecimalUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderInfoPresenter extends BasePresenter {

    /**
     * Set in attachView; every network callback reports back through this screen.
     */
    private OrderInfoActivity activity;
    private OrderRS orderRS;
    private AddressInfo address;
    /**
     * Starts empty in attachView and is replaced only when an order has detail rows, so an order
     * without details is shown with the earlier list, which is empty on first load.
     */
    private List<ProductRS> products;

    public OrderInfoPresenter(Object view) {
        super(view);
    }

    @Override
    protected void attachView(Object view) {
        activity = (OrderInfoActivity) view;
        products = new ArrayList<>();
    }

    /**
     * A status of 999 triggers auto-login and then a full retry with the same orderId, which calls
     * showLoading again; loading stays visible while the login runs.
     */
    public void loadOrder(final String orderId) {
        this.activity.showLoading();

        String msgId = activity.getIntent().getStringExtra("msg_id");

        // A non-empty msg_id from the launching intent becomes an extra path segment, e.g. id 12
        // with msg_id 7 gives .../id/12/msg_id/7.
        String orderInfoUrl = AppUrl.getOrderInfoUrl() + "/id/" + orderId;
        if (!StringUtils.isEmpty(msgId)) {
            orderInfoUrl = orderInfoUrl + "/msg_id/" + msgId;
        }
        NetManager.doGet(orderInfoUrl, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                OrderInfo orderInfo = JsonParser.parserJson(result, OrderInfo.class);
                if (orderInfo != null) {
                    if (orderInfo.getStatus() == 999) {
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                loadOrder(orderId);
                            }

                            @Override
                            public void onFail(Throwable callBack) {
                                activity.hideLoading();
                            }
                        });
                    } else {
                        if (orderInfo.getStatus() == 1) {
                            applyOrderInfo(orderInfo);
                        }
                        // The server's info text is shown for any status other than 999, whether
                        // or not the order was applied.
                        if (!TextUtils.isEmpty(orderInfo.getInfo())) {
                            ToastUtils.showToast(orderInfo.getInfo());
                        }
                        activity.hideLoading();
                    }
                } else {
                    activity.hideLoading();
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                activity.hideLoading();
            }
        });
    }

    /**
     * Keeps the response's order and address, groups the detail rows into products, chooses each
     * product's colour image and passes everything to the screen; getRs must return a non-null
     * order here.
     */
    private void applyOrderInfo(OrderInfo orderInfo) {
        orderRS = orderInfo.getRs();
        address = orderRS.getAddition();

        if (orderRS.getDetail() != null && !orderRS.getDetail().isEmpty()) {
            products = groupDetails(new ArrayList<OrderDetail>(orderRS.getDetail().values()));

            for (ProductRS productRS : products) {
                // The bag colour is taken first and then overwritten by the first pack colour when
                // one exists; e.g. bag colour 3 and pack colour 5 give 5.
                String first_color_id = "";
                if (productRS.getBoxList() != null && !productRS.getBoxList().isEmpty()) {
                    if (productRS.getBoxList().get(0).getFit() != null && !productRS.getBoxList().get(0).getFit().isEmpty()) {
                        first_color_id = productRS.getBoxList().get(0).getFit().get(0).getId();
                    }
                }
                if (productRS.getCsList() != null && !productRS.getCsList().isEmpty()) {
                    if (productRS.getCsList().get(0).getColor() != null) {
                        first_color_id = productRS.getCsList().get(0).getColor().getColor_id();
                    }
                }
                // With no colour id, no pictures or no matching picture, the image set by
                // toProductRS from the group's first detail row is kept.
                if (productRS.getPics() != null && !productRS.getPics().isEmpty() && !TextUtils.isEmpty(first_color_id)) {
                    for (Pics pic : productRS.getPics()) {
                        if (first_color_id.equals(pic.getTarget_id())) {
                            // Each product whose first colour has a matching picture gets that
                            // colour image.
                            productRS.setColor_image_path(AppUrl.getPicUrl() + productRS.getPics_path() + pic.getFile_url());
                            break;
                        }
                    }
                }
            }
        }
        activity.showOrderDetail(orderRS, address, products);
    }

    /**
     * Same retry flow as loadOrder; status 1 closes the screen, and the server's info text is
     * shown for any status other than 999.
     */
    public void deleteOrder(final String orderId) {
        this.activity.showLoading();

        String orderDeleteUrl = AppUrl.getOrderDeleteUrl() + "/id/" + orderId;
        NetManager.doGet(orderDeleteUrl, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                SubmitResult submitResult = JsonParser.parserJson(result, SubmitResult.class);
                if (submitResult != null) {
                    if (submitResult.getStatus() == 999) {
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                deleteOrder(orderId);
                            }

                            @Override
                            public void onFail(Throwable callBack) {
                                activity.hideLoading();
                            }
                        });
                    } else {
                        if (submitResult.getStatus() == 1) {
                            activity.finish();
                        }
                        ToastUtils.showToast(submitResult.getInfo());
                        activity.hideLoading();
                    }
                } else {
                    activity.hideLoading();
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                activity.hideLoading();
            }
        });
    }

    /**
     * Null until a status-1 order response has been applied.
     */
    public OrderRS getOrder() {
        return orderRS;
    }

    /**
     * Pass one keys rows by id, number and name, creating one selected ProductRS with a single
     * blank fit per new key, in first-seen order. Pass two splits each product's rows: is_bag "1"
     * rows are grouped by colour into fit colours, is_bag "0" rows become pack entries grouped by
     * colour, and other values are dropped. Pass three groups each colour's rows into sizes.
     * Example: rows A/red/S, A/red/M and A/blue pack give one product whose fit colour red holds S
     * and M, plus a blue pack list.
     */
    private List<ProductRS> groupDetails(List<OrderDetail> details) {
        List<ProductRS> out = new ArrayList<>();
        Map<String, List<OrderDetail>> productMap = new LinkedHashMap<>();
        for (OrderDetail detail : details) {
            String productKey = detail.getProduct_id() + "#" + detail.getProduct_no() + "#" + detail.getProduct_name();
            if (productMap.containsKey(productKey)) {
                productMap.get(productKey).add(detail);
            } else {
                List<OrderDetail> group = new ArrayList<>();
                group.add(detail);
                productMap.put(productKey, group);
                ProductRS productRS = toProductRS(detail);
                List<ProductFit> productFits = new ArrayList<>();
                productFits.add(createFit(detail));
                productRS.setBoxList(productFits);
                productRS.setSelect(true);
                out.add(productRS);
            }
        }

        Map<String, Map<String, List<OrderDetail>>> productColorMap = new LinkedHashMap<>();
        int productIndex = 0;
        // productIndex pairs map entries with out by position; this works because LinkedHashMap
        // keeps insertion order and out received one product per new key in that same order.
        for (Map.Entry<String, List<OrderDetail>> entry : productMap.entrySet()) {
            ProductRS productRS = out.get(productIndex++);
            Map<String, List<OrderDetail>> colorMap = new LinkedHashMap<>();
            List<OrderDetail> detailList = entry.getValue();
            ProductFit productFit = productRS.getBoxList().get(0);
            List<ProductFitColor> colors = new ArrayList<>();
            List<SaleStorage> packList = new ArrayList<>();
            for (OrderDetail detail : detailList) {
                //根据product 分色
                if (detail.getIs_bag().equals("1")) {
                    //根据color 分size
                    String colorKey = detail.getProduct_id() + "#" + detail.getColor_id();
                    if (colorMap.containsKey(colorKey)) {
                        colorMap.get(colorKey).add(detail);
                    } else {
                        List<OrderDetail> color = new ArrayList<>();
                        color.add(detail);
                        colorMap.put(colorKey, color);
                        // A fit colour is added exactly when a new colour key enters colorMap, so
                        // colors and colorMap keep the same length and order, which the size pass
                        // relies on.
                        colors.add(toFitColor(detail));
                    }
                } else if (detail.getIs_bag().equals("0")) {
                    packList.add(toSaleStorage(detail));
                }
            }
            productFit.setFit(colors);
            productRS.setCsList(ProductSelectionUtils.groupByColor(packList));
            productColorMap.put(entry.getKey(), colorMap);
        }

        int colorIndex = 0;
        // Same positional pairing as the previous pass, using productColorMap, which was filled in
        // the same product order.
        for (Map.Entry<String, Map<String, List<OrderDetail>>> entry : productColorMap.entrySet()) {
            ProductRS productRS = out.get(colorIndex++);
            ProductFit productFit = productRS.getBoxList().get(0);

            Map<String, List<OrderDetail>> colorMap = entry.getValue();
            int sizeIndex = 0;
            for (Map.Entry<String, List<OrderDetail>> sizeEntry : colorMap.entrySet()) {
                if (sizeIndex < productFit.getFit().size()) {
                    ProductFitColor selectColor = productFit.getFit().get(sizeIndex++);
                    Map<String, List<OrderDetail>> sizeMap = new LinkedHashMap<>();
                    List<OrderDetail> sizeDetailList = sizeEntry.getValue();
                    List<ProductFitSize> sizes = new ArrayList<>();
                    String productTotalNum = "0";
                    for (OrderDetail detail : sizeDetailList) {
                        // Rows sharing size, capacity and mantissa collapse into one size, and
                        // only the first row's quantity is kept on the ProductFitSize.
                        String sizeKey = detail.getSize_id() + "#" + detail.getDml_capability()+"#"+detail.getMantissa();
                        if (sizeMap.containsKey(sizeKey)) {
                            sizeMap.get(sizeKey).add(detail);
                        } else {
                            List<OrderDetail> size = new ArrayList<>();
                            size.add(detail);
                            sizeMap.put(sizeKey, size);
                            sizes.add(toFitSize(detail));
                            productTotalNum = DecimalUtils.add2(productTotalNum, detail.getQuantity());
                        }
                    }
                    // Sizes are ordered by ascending numeric sort_order as parsed by ParseUtils.
                    Collections.sort(sizes, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareSizes((ProductFitSize) o1, (ProductFitSize) o2);
                        }

                        public int compareSizes(ProductFitSize o1, ProductFitSize o2) {
                            return ParseUtils.parseInt(o1.getSort_order()) - ParseUtils.parseInt(o2.getSort_order());
                        }
                    });
                    selectColor.setSize(sizes);
                }
            }

            List<ProductFit> productFitList = new ArrayList<>();
            // The single fit counts as one selected box, and ProductSelectionUtils computes its
            // quantity from the list holding it.
            productFit.setSelectNum("1");
            productFitList.add(productFit);
            productFitList.get(0).setQuantity(ProductSelectionUtils.totalFitQuantity(productFitList));

            // A product with no bag rows ends with an empty box list, so it is represented only by
            // its pack list.
            if (!productFit.getFit().isEmpty()) {
                productRS.setBoxList(productFitList);
            } else {
                productRS.setBoxList(new ArrayList<ProductFit>());
            }
        }

        // Sorting comes last because the passes above index out by position. Collections.sort is
        // stable, so products with the same first-level class name keep their first-seen order.
        // Upper-casing both names makes the order ignore case.
        Collections.sort(out, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByClassName((ProductRS) o1, (ProductRS) o2);
            }

            public int compareByClassName(ProductRS o1, ProductRS o2) {
                return o1.getClass_1_name().toUpperCase().compareTo(o2.getClass_1_name().toUpperCase());
            }
        });

        return out;
    }

    /**
     * Copies product-level fields from the first row of a group and picks a default colour image
     * from that row's colour; applyOrderInfo may replace it later.
     */
    private ProductRS toProductRS(OrderDetail detail) {
        ProductRS productRS = new ProductRS();
        productRS.setProduct_id(detail.getProduct_id());
        productRS.setProduct_no(detail.getProduct_no());
        productRS.setProduct_name(detail.getProduct_name());
        productRS.setClass_1_name(detail.getClass_1_name());
        productRS.setPics(detail.getPics());
        productRS.setRealPrice(detail.getDml_price());
        productRS.setPics_path(detail.getPics_path());
        String firstColor = detail.getColor_id();
        if (!TextUtils.isEmpty(firstColor)) {
            if (detail.getPics() != null) {
                for (Pics pic : detail.getPics()) {
                    if (firstColor.equals(pic.getTarget_id())) {
                        productRS.setColor_image_path(AppUrl.getPicUrl() + detail.getPics_path() + pic.getFile_url());
                        break;
                    }
                }
            }
        }

        return productRS;
    }

    /**
     * Converts a pack row for ProductSelectionUtils.groupByColor. The quantity must trim to an
     * integer string, otherwise Integer.valueOf throws NumberFormatException.
     */
    private SaleStorage toSaleStorage(OrderDetail detail) {
        SaleStorage saleStorage = new SaleStorage();
        saleStorage.setProduct_id(detail.getProduct_id());
        saleStorage.setProduct_no(detail.getProduct_no());
        saleStorage.setProduct_name(detail.getProduct_name());
        saleStorage.setColor_id(detail.getColor_id());
        saleStorage.setColor_no(detail.getColor_no());
        saleStorage.setColor_name(detail.getColor_name());
        saleStorage.setSize_id(detail.getSize_id());
        saleStorage.setSize_no(detail.getSize_no());
        saleStorage.setSize_name(detail.getSize_name());
        saleStorage.setSelectNum(Integer.valueOf(StringUtils.trimTrailingZeros(detail.getQuantity())));
        saleStorage.setSort_order(detail.getSort_order());

        return saleStorage;
    }

    /**
     * Returns a blank fit without reading the row; groupDetails fills in the colours, selection
     * count and quantity later.
     */
    private ProductFit createFit(OrderDetail detail) {
        return new ProductFit();
    }


    private ProductFitColor toFitColor(OrderDetail detail) {
        ProductFitColor color = new ProductFitColor();
        color.setId(detail.getColor_id());
        color.setName(detail.getColor_name());

        return color;
    }

    /**
     * Carries the colour id and sort_order so sizes can be sorted and traced back to their colour.
     */
    private ProductFitSize toFitSize(OrderDetail detail) {
        ProductFitSize size = new ProductFitSize();
        size.setId(detail.getSize_id());
        size.setName(detail.getSize_name());
        size.setQuantity(detail.getQuantity());
        size.setColorId(detail.getColor_id());
        size.setSort_order(detail.getSort_order());
        return size;
    }

}
