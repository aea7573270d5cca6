/*
 * Backs a product-info screen opened from a home info list. loadList stores the list's items,
 * builds one picture URL per item and shows the chosen one. refreshItem works out that item's
 * selling and promotion price. fetchProductInfo loads the full product for the current position,
 * and addToCart writes the chosen sizes into the local LitePal cart. These calls share state, so
 * loadList sets detailList, refreshItem sets salePrice and fetchProductInfo sets product, all
 * before addToCart reads them.
 */
package com.torritor.glorder.presenter;

import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.product.InfoProductActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BasePresenter;
import com.torritor.glorder.config.ConfigManager;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.entity.info.HomeInfoList;
import com.torritor.glorder.entity.info.HomeInfoListDetail;
import com.torritor.glorder.entity.info.HomeInfoPic;
import com.torritor.glorder.entity.info.detail.HomeInfoProductColor;
import com.torritor.glorder.entity.product.ProductInfo;
import com.torritor.glorder.entity.product.ProductRS;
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
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class ProductInfoPresenter extends BasePresenter {

    private InfoProductActivity activity;

    private List<HomeInfoListDetail> detailList;

    private List<String> picUrls;

    /**
     * Last product loaded by fetchProductInfo with status 1; addToCart copies its fields into the
     * cart rows.
     */
    private ProductRS product;

    /**
     * Unit price written to cart rows, set by refreshItem after any promotion is applied.
     */
    private String salePrice;
    private String promotionPrice;
    private String promotionText;

    private List<HomeInfoProductColor> colorList;

    public interface ProductInfoView{

        void setProductPosition(int position);

        void setQuantity(int productPosition, int quantity);

        void setProductDetail(int productPosition, int totalPrice, String availableText);

        void setItemText(int productPosition, String countText);

        void setTextViewValue(TextView productView, int current);

        void setTextViewColor(TextView productView, int i, int green);
    }

    public ProductInfoPresenter(Object view) {
        super(view);
    }

    /**
     * These null-safe getters return a new empty list, so anything added to that list is not kept
     * by the presenter.
     */
    public List<HomeInfoProductColor> getColorList() {
        if (colorList == null) {
            return new ArrayList<>();
        }
        return colorList;
    }

    public List<String> getPicUrls() {
        if (picUrls == null) {
            return new ArrayList<>();
        }
        return picUrls;
    }

    public List<HomeInfoListDetail> getDetailList() {
        if(detailList == null){
            return new ArrayList<>();
        }
        return detailList;
    }

    @Override
    protected void attachView(Object view) {
        activity = (InfoProductActivity) view;
    }

    public void loadList(HomeInfoList data, int currentPos) {
        detailList = data.getDetail();
        activity.setTitle(data.getTitle());
        activity.setTotalPicNum(""+detailList.size());

        // picUrls stays index-aligned with detailList: an item without pictures gets an empty
        // entry rather than being skipped.
        picUrls = new ArrayList<>();
        for (int i = 0; i < detailList.size(); i++) {
            List<HomeInfoPic> pics = detailList.get(i).getPics();
            if (pics == null || pics.isEmpty()) {
                picUrls.add("");
                continue;
            }
            String file_url = pics.get(0).getFile_url();
            if (!StringUtils.isEmpty(file_url)) {
                // Only the first picture is used, in its big_ variant under the product upload
                // path.
                file_url = AppUrl.getPicUrl() + "/Runtime/Uploads/Product/big_" + file_url;
                picUrls.add(file_url);
            }else{
                picUrls.add(file_url);
            }
        }

        activity.setPicUrls(picUrls);
        activity.setCurrentPic(currentPos);

        refreshItem(currentPos);
    }

    public void refreshItem(int position) {
        // position must be a valid index into detailList, so loadList has to run first.
        HomeInfoListDetail detail = detailList.get(position);
        String product_no = detail.getProduct_no();
        String product_name = detail.getProduct_name();
        salePrice = detail.getEdml_sale_price();

        // Cleared on each call so a non-promoted item does not show the previous item's promotion.
        promotionPrice = "";
        promotionText = "";
        //根据促销参数，重新设置产品价格。
        if (detail.getIs_promotion().equals("1")) {
            // During a promotion the original price moves to promotionPrice and salePrice becomes
            // the reduced price; a rule other than 2 or 3 leaves both equal to the original.
            promotionPrice = detail.getEdml_sale_price();
            if (detail.getPromotion_product_rule().equals("2")) {
                //产品直降
                salePrice = detail.getEdml_straight_down();
            } else if (detail.getPromotion_product_rule().equals("3")) {
                //产品折扣
                float rate = ParseUtils.parseFloat(detail.getEdml_promotion_discount());
                // The discount is in tenths: price 200 with discount 8.5 gives 200 * 8.5 / 10 =
                // 170, rounded to the configured price length, and percentOff 100 - 85 = 15 gives
                // the text -15%.
                salePrice = StringUtils.formatFloatWithScale(ParseUtils.parseFloat(detail.getEdml_sale_price()) * rate / 10, ConfigManager.getConfig().getPrice_length());
                float percentOff = 100 - rate * 10;
                promotionText = "-" + StringUtils.floatToString(Float.parseFloat(StringUtils.formatFloat(percentOff, 2))) + "%";
            }
        }

        activity.setBottomProductInfo(position, product_no, product_name, salePrice, promotionPrice, promotionText);
    }

    public void fetchProductInfo() {
        if (detailList.isEmpty()) {
            return;
        }
        activity.showLoading();

        // The current position comes from the screen, not from the position last passed to
        // refreshItem.
        String productInfoUrl = AppUrl.getProductInfoUrl() + "/id/" + detailList.get(activity.getCurrentPos()).getProduct_id();
        NetManager.doGet(productInfoUrl, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                ProductInfo productInfo = JsonParser.parserJson(result, ProductInfo.class);
                if (productInfo != null) {
                    if (productInfo.getStatus() == 999) {
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                fetchProductInfo();
                            }

                            @Override
                            public void onFail(Throwable callBack) {
                                activity.hideLoading();
                            }
                        });
                    } else {
                        if (productInfo.getStatus() == 1) {
                            product = productInfo.getRs();
                            List<SaleStorage> sale_storage = product.getSale_storage();
                            // The product is shown only when its shelf value is not "0" and it has
                            // stock rows; otherwise a removed-product message appears.
                            if (!product.getShelf().equals("0") && !sale_storage.isEmpty()) {
                                activity.showProductInfo(product);
                            } else {
                                ToastUtils.showToast(LanguageUtils.getLangValueOrRes("product_has_been_removed", R.string.product_has_been_removed));
                            }
                        }
                        // The server's info text is shown after either outcome, for any status
                        // other than 999.
                        ToastUtils.showToast(productInfo.getInfo());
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
     * Flattens every colour's sizes and stamps product, user and price data on each. It then
     * replaces this product's cart entries in the database with the sizes that have a positive
     * count.
     */
    public void addToCart() {
        String user_id = AppPrefs.getUserId();
        String system_id = AppPrefs.getShopSysId();
        List<SaleStorage> fitList = new ArrayList<>();
        for (int z = 0; z < colorList.size(); z++) {
            fitList.addAll(colorList.get(z).getSize());
        }
        for (int i = 0; i < fitList.size(); i++) {
            fitList.get(i).setUser_id(user_id);
            fitList.get(i).setProduct_name(product.getProduct_name());
            fitList.get(i).setClass_1_name(product.getClass_1_name());
            fitList.get(i).setGuide_price(product.getGuide_price());
            fitList.get(i).setProduct_no(product.getProduct_no());
            fitList.get(i).setProduct_id(product.getProduct_id());
            // salePrice must parse as a float here, so refreshItem needs to have run for this
            // product.
            fitList.get(i).setRealPrice(Float.valueOf(salePrice));
            fitList.get(i).setSystem_id(system_id);
            fitList.get(i).setSelect(true);
            // The key joins user, system, product, colour, size and capacity with '!' and
            // identifies one cart line; stored rows are matched against it below.
            fitList.get(i).setKey(user_id + "!" + system_id + "!" + fitList.get(i).getProduct_id() + "!" + fitList.get(i).getColor_id() + "!" + fitList.get(i).getSize_id() + "!" + fitList.get(i).getDml_capability());

            if (product.getPics() != null && product.getPics().size() != 0) {
                fitList.get(i).setProduct_image_path(AppUrl.getPicUrl() + product.getPics_path() + product.getPics().get(0).getFile_url());
            }
            if (fitList.get(i).getPic() != null && !fitList.get(i).getPic().isEmpty()) {
                fitList.get(i).setColor_image_path(AppUrl.getPicUrl() + product.getPics_path() + fitList.get(i).getPic().get(0).getFile_url());
            }
        }

        String totalPrice = "";
        List<SaleStorage> selectList = new ArrayList<>();
        for (int i = 0; i < fitList.size(); i++) {
            if (fitList.get(i).getSelectNum() > 0) {
                selectList.add(fitList.get(i));
                String perPrice = DecimalUtils.multiply2("" + fitList.get(i).getSelectNum(), salePrice);
                totalPrice = DecimalUtils.add2(totalPrice, perPrice);
            }
        }
        // With nothing selected the method returns before any database change.
        if (selectList.size() == 0) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("pls_add_product_first", R.string.pls_add_product_first));
            return;
        }

        // The product row is replaced rather than updated: old rows for this user, system and
        // product are deleted and a ProductRS rebuilt from product's JSON is saved.
        LitePal.deleteAll(ProductRS.class, "system_id = ? AND user_id = ? AND product_id = ?", system_id, user_id, product.getProduct_id());

        String productJson = JsonParser.createJson(product);
        ProductRS productRS = JsonParser.parserJson(productJson, ProductRS.class);
        productRS.save();

        // Stored lines whose key matches any size in fitList are removed, including sizes now at
        // zero, so lowering a count to zero drops that line.
        List<SaleStorage> findList = LitePal.where("system_id = ? AND user_id = ? AND product_id = ?", system_id, user_id, product.getProduct_id()).find(SaleStorage.class);
        for (SaleStorage findItem : findList) {
            for (SaleStorage fitItem : fitList) {
                if (fitItem.getKey().equals(findItem.getKey())) {
                    findItem.delete();
                }
            }
        }

        // The JSON round trip saves copies of the selected items rather than the objects held by
        // colorList.
        String selectJson = JsonParser.createJson(selectList);
        List<SaleStorage> selectSave = JsonParser.parserJson(selectJson, new TypeToken<ArrayList<SaleStorage>>() {
        }.getType());
        LitePal.saveAll(selectSave);
        ToastUtils.showToast(LanguageUtils.getLangValueOrRes("sfy_add_shopping_cart", R.string.sfy_add_shopping_cart));
        activity.shrinkPopUp();
    }

}
