/*
 * Drives the product quantity popup: it turns a product's stock rows into per-color size entries
 * and prepack fits, lets the user set quantities on either, keeps quantities within stock and adds
 * the selection to the cart. setProduct stores the product and marks it for rebuilding.
 * showProduct then computes the picture, prices and stock string, builds the colors and fits lists
 * through ProductSelectionUtils and registers the two listeners, so it has to run before any
 * listener fires. Listener calls go to setColorQuantity, setSizeQuantity or setFitQuantity, which
 * limit the value against the stock left after other selections. They then go to a details method
 * that moves the ditto flag and image, and finally to refreshViews, which copies the popup
 * selections back into the product before recomputing totals.
 */
package com.torritor.glorder.presenter;

import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.base.BasePresenter;
import com.torritor.glorder.config.ConfigManager;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.entity.product.ProductFit;
import com.torritor.glorder.entity.product.ProductFitColor;
import com.torritor.glorder.entity.product.ProductFitSize;
import com.torritor.glorder.entity.product.ProductInfoPopColor;
import com.torritor.glorder.entity.product.ProductRS;
import com.torritor.glorder.fragment.product.ProductInfoPopFragment;
import com.torritor.glorder.image.ProductSelectionUtils;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.util.DecimalUtils;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.view.NumberPickerPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductInfoPopPresenter extends BasePresenter {

    private ProductInfoPopFragment fragment;
    private ProductRS product;
    private String picUrl;//商品展示图
    private String salePrice;//商品显示销售价，打折后
    private String originalPrice;//商品原价；无促销时原价为空
    private String discountText;
    /**
     * Per-color size entries built in showProduct. The size setters index into this list by color
     * position and size position.
     */
    private List<ProductInfoPopColor> colors;
    /**
     * Prepack fits, sorted in showProduct. Each fit's selectNum is a box count, and its units per
     * color and size come from its fit entries.
     */
    private List<ProductFit> fits;
    private String colorText;
    /**
     * Quantity most recently set on a size, copied into a size when it gains focus.
     */
    private String sizeText;
    /**
     * Box count most recently set on a fit, copied into a fit when it gains focus.
     */
    private String fitText;
    /**
     * True after attachView or setProduct, and cleared once showProduct has built both lists, so
     * the selection utilities get true only on the first show of a product.
     */
    private boolean needsRefresh;

    private String placeholder = "";

    /**
     * Builds the size-grid callbacks. Typed text is applied as a relative change, while focus and
     * number-picker values are applied as absolute quantities.
     */
    private ColorSizeListener setColorSizeListener() {
        return new ColorSizeListener() {
            @Override
            public void onColorFocus(int position) {
                setColorQuantity(position, colorText, false);
            }

            @Override
            public void onSizeFocus(int colorPosition, int position) {
                // Focusing a size copies sizeText, the quantity most recently set on any size,
                // into it.
                setSizeQuantity(colorPosition, position, sizeText, false, false);
            }

            @Override
            public void onSizeInput(int colorPosition, int position, String text) {
                setSizeQuantity(colorPosition, position, text, true, false);
            }

            @Override
            public void onColorInput(int position, String text) {
                setColorQuantity(position, text, true);
            }

            @Override
            public void onColorNumberClick(TextView view, int position) {
                // The picker's float becomes text such as "3.0" before it is applied as an
                // absolute quantity.
                ViewUtils.showDropDownPopup(fragment.getActivity(), view, new NumberPickerPopup.FloatInputCallback() {
                    @Override
                    public void onValueChanged(float text) {
                        setColorQuantity(position, text + "", false);
                    }
                });
            }

            @Override
            public void onSizeNumberClick(TextView view, int colorPosition, int position) {
                ViewUtils.showDropDownPopup(fragment.getActivity(), view, new NumberPickerPopup.FloatInputCallback() {
                    @Override
                    public void onValueChanged(float text) {
                        setSizeQuantity(colorPosition, position, text + "", false, false);
                    }
                });
            }
        };
    }

    /**
     * Builds the prepack callbacks with the same split as the size grid: typed text is relative,
     * while focus and picker values are absolute.
     */
    private FitListener setPrepackListener() {
        return new FitListener() {
            @Override
            public void onFitOpenChanged(int position, boolean open) {
                setFitOpen(position, open);
            }

            @Override
            public void onFitInput(int position, String quantity) {
                setFitQuantity(position, quantity, true);
            }

            @Override
            public void onFitFocus(int position) {
                // Focusing a fit copies fitText, the box count most recently set, into it.
                setFitQuantity(position, fitText, false);
            }

            @Override
            public void onFitNumberClick(TextView view, int position) {
                ViewUtils.showDropDownPopup(fragment.getActivity(), view, new NumberPickerPopup.FloatInputCallback() {
                    @Override
                    public void onValueChanged(float text) {
                        setFitQuantity(position, text + "", false);
                    }
                });
            }
        };
    }

    public ProductInfoPopPresenter(Object view) {
        super(view);
    }

    @Override
    protected void attachView(Object view) {
        // Each attach starts with empty lists and a pending rebuild.
        needsRefresh = true;
        fragment = (ProductInfoPopFragment) view;
        colors = new ArrayList<>();
        fits = new ArrayList<>();
    }

    public void setProduct(ProductRS p) {
        product = p;
        // Marks the next showProduct as a rebuild for this product.
        needsRefresh = true;
    }

    public void showProduct() {
        // Without a product, nothing is shown and no listeners are registered.
        if (product == null) return;

        //商品展示图
        picUrl = "";
        // The picture comes from the first stock row's first image. When there are no stock rows,
        // it comes from the first entry of the first fit's first picture list. If neither exists,
        // picUrl stays empty. The URL is the picture base URL, then pics_path, then file_url.
        if (!product.getSale_storage().isEmpty()) {
            SaleStorage saleStorage = product.getSale_storage().get(0);
            if (saleStorage.getPic() != null && !saleStorage.getPic().isEmpty()) {
                picUrl = AppUrl.getPicUrl() + product.getPics_path() + saleStorage.getPic().get(0).getFile_url();
            }
        } else if (!product.getFit_for_app().isEmpty()) {
            ProductFit productFit = product.getFit_for_app().get(0);
            if (productFit.getPic() != null && !productFit.getPic().isEmpty()
                    && productFit.getPic().get(0).getPic_list() != null && !productFit.getPic().get(0).getPic_list().isEmpty()) {
                picUrl = AppUrl.getPicUrl() + product.getPics_path() + productFit.getPic().get(0).getPic_list().get(0).getFile_url();
            }
        }

        //商品数量信息
        String total = "0";
        // Sums dml_quantity over all stock rows with DecimalUtils. An empty list leaves "0".
        for (SaleStorage ss : product.getSale_storage()) {
            total = DecimalUtils.add2(total, ss.getDml_quantity());
        }
        //价格信息
        salePrice = product.getEdml_sale_price();
        originalPrice = "";
        discountText = "";
        // On promotion, the normal price moves to originalPrice. Rule values other than "2" and
        // "3" keep the normal price as salePrice while still showing originalPrice.
        if (product.getIs_promotion() == 1) {
            originalPrice = product.getEdml_sale_price();
            if (product.getPromotion_product_rule().equals("2")) {//直降
                salePrice = product.getEdml_straight_down();
            } else if (product.getPromotion_product_rule().equals("3")) {//折扣
                // The discount is on a ten-point scale. For example, discount 8 gives 100 - 80,
                // shown as "-20%", and a price of 50 becomes 50 × 8 / 10 = 40, formatted with the
                // configured price decimals.
                float discount = ParseUtils.parseFloat(product.getEdml_promotion_discount());
                discountText = "-" + StringUtils.floatToString(ParseUtils.parseFloat(StringUtils.formatFloat(100f - discount * 10f, 2))) + "%";
                salePrice = StringUtils.formatFloatWithScale(ParseUtils.parseFloat(product.getEdml_sale_price()) * discount / 10, ConfigManager.getConfig().getPrice_length());
            }
        }
        fragment.showProductDetails(product.getProduct_no(), picUrl, salePrice, originalPrice, discountText
                , total, product.getIs_new());

        //加载颜色码加码信息
        colors = ProductSelectionUtils.groupSizesByColor(product, product.getSale_storage(), fragment.getSelectedColorId(), needsRefresh);
        //加载装箱信息信息
        fits = ProductSelectionUtils.getFitsByColor(product, product.getFit_for_app(), fragment.getValidColorId(), needsRefresh);
        // Cleared only after both lists are built, so both utility calls see the same flag.
        needsRefresh = false;

        // Every fit starts expanded, and the list is sorted by ProductFit's natural order before
        // the tabs are set up. Fit positions passed to the callbacks therefore refer to this
        // sorted order.
        for (ProductFit fit : fits) {
            fit.setOpen(true);
        }
        Collections.sort(fits);
        fragment.setupParamTabs(colors, fits);
        refreshViews();

        /**
         * 构建可选数据
         */
        String json = "";
        // Builds entries of the form colorId#sizeId&quantity joined by semicolons, for example
        // "3#7&12;3#8&5", and stores the result on the product.
        for (ProductInfoPopColor parentColor : colors) {
            List<SaleStorage> sizes = parentColor.getSize();
            for (SaleStorage size : sizes) {
                String key = size.getColor_id() + "#" + size.getSize_id();
                if (StringUtils.isEmpty(json))
                    json = key + "&" + size.getEdml_quantity();
                else
                    json = json + ";" + key + "&" + size.getEdml_quantity();
            }
        }
        product.setStockJson(json);

        // Listeners are registered last, after colors and fits exist, because every callback
        // indexes into them.
        fragment.setSizeCallback(setColorSizeListener());
        fragment.setPrepackCallback(setPrepackListener());
    }

    /**
     * 保存加码中已选数据
     */
    public void saveSelection() {
        // Copies each size's selectNum onto every product stock row with the same id, color id and
        // size id, then does the same for fits. refreshViews depends on this, because totals are
        // computed from the product's own lists.
        for (ProductInfoPopColor parentColor : colors) {
            List<SaleStorage> sizes = parentColor.getSize();
            for (SaleStorage saleStorage : sizes) {
                for (int j = 0; j < product.getSale_storage().size(); j++) {
                    SaleStorage saleStorage2 = product.getSale_storage().get(j);
                    if (saleStorage.getId() == saleStorage2.getId()
                            && saleStorage.getColor_id() == saleStorage2.getColor_id()
                            && saleStorage.getSize_id() == saleStorage2.getSize_id()) {
                        saleStorage2.setSelectNum(saleStorage.getSelectNum());
                    }
                }
            }
        }

        /**
         * 保存装箱中数据
         */
        for (ProductFit fit : fits) {
            for (ProductFit f : product.getFit_for_app()) {
                if (fit.getId() == f.getId()
                        && fit.getColor_id() == f.getColor_id()
                        && fit.getSize_id() == f.getSize_id()) {
                    f.setSelectNum(fit.getSelectNum());
                }
            }
        }
    }

    /**
     * 设置颜色加码总和
     */
    private void setColorQuantity(int colorPosition, String num, boolean isRelativeNum) {
        // Applies one value to every size of the color at colorPosition. The first pass only
        // decides whether to show the limit toast once for the whole color. The second pass sets
        // each size through setSizeQuantity with isDitto true, so no per-size toast repeats it.
        String totalNum = "0";//颜色加码总和不能超过商品本身库存总和
        String maxNum = "0";

        //装箱所占数量
        Map<String, String> selectedNumMap = new HashMap<>();
        // Units already taken by fits, per colorId#sizeId: box count times units per box, summed
        // over fits. For example, 2 boxes of 3 plus 1 box of 4 gives 10.
        for (ProductFit fit : fits) {
            for (ProductFitColor fitColor : fit.getFit()) {
                String colorId = fitColor.getId();
                for (ProductFitSize fitSize : fitColor.getSize()) {
                    String sKey = colorId + "#" + fitSize.getId();
                    String selectedNum = DecimalUtils.multiply2(fit.getSelectNum(), fitSize.getQuantity());

                    if (selectedNumMap.containsKey(sKey))
                        selectedNum = DecimalUtils.add2(selectedNumMap.get(sKey), selectedNum);
                    selectedNumMap.put(sKey, selectedNum);
                }
            }
        }
        ProductInfoPopColor color = colors.get(colorPosition);
        List<SaleStorage> sizes = color.getSize();
        for (int i = 0; i < sizes.size(); i++) {
            SaleStorage size = sizes.get(i);
            String sKey = size.getColor_id() + "#" + size.getSize_id();
            String sizeNum;
            if (selectedNumMap.containsKey(sKey)) {
                sizeNum = DecimalUtils.add2(selectedNumMap.get(sKey), num);
            } else {
                sizeNum = num;
            }

            // maxNum sums the stock of all the color's sizes, while each sizeNum is capped at its
            // own size's stock.
            maxNum = DecimalUtils.add2(maxNum, size.getEdml_quantity());
            // A relative value is added to the current selection, then floored at 0, and lowered
            // by one when it reaches 10000.
            if (isRelativeNum) {
                sizeNum = DecimalUtils.add2(sizeNum, size.getSelectNum() + "");
                float currentNum = ParseUtils.parseFloat(sizeNum);
                if (currentNum < 0) {
                    sizeNum = "0";
                } else if (currentNum >= 10000f) {
                    sizeNum = DecimalUtils.subtract2(sizeNum, "1");
                }
            }

            if (ParseUtils.parseFloat(sizeNum) > ParseUtils.parseFloat(size.getEdml_quantity()))
                sizeNum = size.getEdml_quantity();

            totalNum = DecimalUtils.add2(totalNum, sizeNum);
        }
        // The toast shows when the capped total reaches the color's stock, not only when it
        // exceeds it. For example, sizes with stock 5 and 3 and a value of 5 give 5 + 3 = 8, which
        // is >= 8.
        if (ParseUtils.parseFloat(totalNum) >= ParseUtils.parseFloat(maxNum)) {
            ToastUtils.showStyledToast(LanguageUtils.getLangValue("the_maximum_purchase_quantity"));
        }

        for (int i = 0; i < sizes.size(); i++) {
            setSizeQuantity(colorPosition, i, num, isRelativeNum, true);
        }
    }

    /**
     * 设置尺码加码
     */
    private void setSizeQuantity(int colorPosition, int sizePosition, String num, boolean isRelativeNum, boolean isDitto) {
        // Sets one size's quantity, limited against the size's stock after the units fits already
        // take, then recalculates the color's total.
        ProductInfoPopColor color = colors.get(colorPosition);
        SaleStorage colorStorage = color.getColor();
        List<SaleStorage> sizes = color.getSize();
        SaleStorage size = sizes.get(sizePosition);

        /**
         * 获取是否为相对值
         */
        num = StringUtils.trimTrailingZeros(num);
        // A relative value is added to the current selection, so current 2 and input "1" give 3.
        // The result is floored at 0, and 10000 or more is lowered by one, so 10000 becomes 9999.
        if (isRelativeNum) {
            num = DecimalUtils.add2(num, size.getSelectNum() + "");
        }
        float currentNum = ParseUtils.parseFloat(num);
        if (currentNum < 0) {
            num = "0";
        } else if (currentNum >= 10000f) {
            num = DecimalUtils.subtract2(num, "1");
        }

        //装箱所占数量
        Map<String, String> selectedNumMap = new HashMap<>();
        // Recomputes, on every call, the units each color and size loses to the current fits.
        for (ProductFit fit : fits) {
            for (ProductFitColor fitColor : fit.getFit()) {
                String colorId = fitColor.getId();
                for (ProductFitSize fitSize : fitColor.getSize()) {
                    String sKey = colorId + "#" + fitSize.getId();
                    String selectedNum = DecimalUtils.multiply2(fit.getSelectNum(), fitSize.getQuantity());

                    if (selectedNumMap.containsKey(sKey))
                        selectedNum = DecimalUtils.add2(selectedNumMap.get(sKey), selectedNum);
                    selectedNumMap.put(sKey, selectedNum);
                }
            }
        }

        String sKey = size.getColor_id() + "#" + size.getSize_id();
        String selectedFitNum = selectedNumMap.get(sKey);
        // With no fit using this color and size, the total is just the new value.
        String totalNum = selectedNumMap.containsKey(sKey) ? DecimalUtils.add2(selectedFitNum, num) : num;

        float maxNum = ParseUtils.parseFloat(size.getEdml_quantity());
        float selectedFit = ParseUtils.parseFloat(selectedFitNum);
        float selectNum = ParseUtils.parseFloat(totalNum);
        //若总数超出
        if (selectNum > maxNum) {
            // isDitto is true when called from setColorQuantity, which handles the toast once for
            // the whole color.
            if (!isDitto)
                ToastUtils.showStyledToast(LanguageUtils.getLangValue("the_maximum_purchase_quantity"));
            if (isRelativeNum) {//若是相对值
                if (selectedFit > maxNum) {//若本身装箱已超出
                    num = "0";
                } else if (selectedFit < maxNum && selectNum > maxNum) {//若单个尺码相对值未超出，总数超出
                    num = DecimalUtils.subtract2(size.getEdml_quantity(), selectedFitNum);
                } else {//否则按正常递增
                    num = DecimalUtils.subtract2(num, "1");
                }
            } else {//绝对值
                if (selectedFit > maxNum) {//若本身装箱已超出
                    num = "0";
                } else {//否则取剩余可选数量
                    num = DecimalUtils.subtract2(size.getEdml_quantity(), selectedFitNum);
                }
            }
        }

        // num must be integer text here, because Integer.valueOf throws NumberFormatException on
        // text such as "2.5".
        size.setSelectNum(Integer.valueOf(num));
        // The color's total is summed again from all its sizes and stored as text on the color's
        // own stock row.
        int totalSize = 0;
        for (SaleStorage s : sizes) {
            totalSize += s.getSelectNum();
        }
        colorStorage.setTotalSelectNum(totalSize + "");

        showSizeDetails(colorPosition, sizePosition);
    }

    private void showSizeDetails(int colorPosition, int sizePosition) {
        // All ditto flags are cleared first so at most one cell carries it afterwards. That cell
        // is the size after the one just set, or the first size of the next color when it was the
        // last size. After the last size of the last color, no cell carries it.
        clearColorDittoFlags(false);
        ProductInfoPopColor color = colors.get(colorPosition);
        List<SaleStorage> sizes = color.getSize();
        SaleStorage size = sizes.get(sizePosition);

        //控制ditto状态
        sizeText = size.getSelectNum() + "";
        if (colorPosition != colors.size() - 1 || sizePosition != sizes.size() - 1) {
            if (sizePosition == sizes.size() - 1) {
                // The next color must have at least one size, or get(0) throws.
                colors.get(colorPosition + 1).getSize().get(0).setShow_ditto(true);
            } else {
                colors.get(colorPosition).getSize().get(sizePosition + 1).setShow_ditto(true);
            }
        } else {
            colors.get(colorPosition).getSize().get(sizePosition).setShow_ditto(false);
        }

        //展示图片
        String color_image_path = size.getColor_image_path();
        // Shows this size's color image, or passes "" to restore the default picture.
        if (!StringUtils.isEmpty(color_image_path)) {
            fragment.loadProductPic(color_image_path);
        } else {
            //还原默认图片
            fragment.loadProductPic("");
        }

        refreshViews();
    }

    /**
     * 清除颜色的ditto标识
     */
    private void clearColorDittoFlags(boolean isRefreshUI) {
        if (colors.size() > 0) {
            for (ProductInfoPopColor color : colors) {
                color.getColor().setShow_ditto(false);

                List<SaleStorage> sizes = color.getSize();
                for (SaleStorage size : sizes) {
                    size.setShow_ditto(false);
                }
            }
        }

        if (isRefreshUI) refreshViews();
    }

    /**
     * 展开或收起装箱
     */
    private void setFitOpen(int position, boolean open) {
        // Only the expanded state changes; quantities are untouched.
        ProductFit fit = fits.get(position);
        fit.setOpen(open);
        refreshViews();
    }

    /**
     * 设置装箱加码
     */
    private void setFitQuantity(int fitPosition, String quantity, boolean isRelativeNum) {
        // Stock per colorId#sizeId, taken from the color entries. A fit key with no matching color
        // entry has no stock and is skipped by every check below.
        Map<String, String> maxQuantityMap = new HashMap<>();
        for (ProductInfoPopColor color : colors) {
            for (SaleStorage size : color.getSize()) {
                String key = size.getColor_id() + "#" + size.getSize_id();
                maxQuantityMap.put(key, size.getEdml_quantity());
            }
        }

        ProductFit fit = fits.get(fitPosition);

        //获取是否为相对值
        quantity = StringUtils.trimTrailingZeros(quantity);
        // Uses the same relative handling and bounds as sizes (floor 0, lowered by one at 10000 or
        // more), applied to the box count.
        if (isRelativeNum) {
            quantity = DecimalUtils.add2(quantity, fit.getSelectNum() + "");
        }
        float currentNum = ParseUtils.parseFloat(quantity);
        if (currentNum < 0) {
            quantity = "0";
        } else if (currentNum >= 10000f) {
            quantity = DecimalUtils.subtract2(quantity, "1");
        }

        //统计计算
        Map<String, String> totalMap = new HashMap<>();
        // totalMap collects all usage. For color keys, fitSelectedNumMap and colorSelectedNumMap
        // end up as other fits plus size selections. otherFitMap holds other fits only, and
        // currentFitMap holds the full total for the keys this fit touches.
        Map<String, String> fitSelectedNumMap = new HashMap<>();
        Map<String, String> colorSelectedNumMap = new HashMap<>();
        Map<String, String> currentFitMap = new HashMap<>();
        Map<String, String> otherFitMap = new HashMap<>();

        //统计其他装箱数
        for (ProductFit f : fits) {
            for (ProductFitColor fitColor : f.getFit()) {
                String colorId = fitColor.getId();
                for (ProductFitSize fitSize : fitColor.getSize()) {
                    // Fits sharing the current fit's id are skipped: the break leaves the size
                    // loop for each of their colors.
                    if (f.getId() == fit.getId()) break;
                    String sKey = colorId + "#" + fitSize.getId();
                    String selectedNum = DecimalUtils.multiply2(f.getSelectNum(), fitSize.getQuantity());

                    if (totalMap.containsKey(sKey))
                        selectedNum = DecimalUtils.add2(totalMap.get(sKey), selectedNum);
                    totalMap.put(sKey, selectedNum);

                    fitSelectedNumMap.put(sKey, selectedNum);
                    otherFitMap.put(sKey, selectedNum);
                }
            }
        }

        //颜色加码数量
        for (ProductInfoPopColor color : colors) {
            for (SaleStorage size : color.getSize()) {
                String key = size.getColor_id() + "#" + size.getSize_id();
                // Adds each size's own selection on top of the other fits' units.
                String selectedNum = size.getSelectNum() + "";
                if (totalMap.containsKey(key)) {
                    selectedNum = DecimalUtils.add2(totalMap.get(key), selectedNum);
                }
                totalMap.put(key, selectedNum);
                fitSelectedNumMap.put(key, selectedNum);
                colorSelectedNumMap.put(key, selectedNum);
            }
        }

        //统计当前装箱数
        for (ProductFitColor fitColor : fit.getFit()) {
            String colorId = fitColor.getId();
            for (ProductFitSize fitSize : fitColor.getSize()) {
                String sKey = colorId + "#" + fitSize.getId();
                // The current fit contributes the new box count times its units per box.
                String selectedNum = DecimalUtils.multiply2(quantity, fitSize.getQuantity());

                if (totalMap.containsKey(sKey))
                    selectedNum = DecimalUtils.add2(totalMap.get(sKey), selectedNum);
                totalMap.put(sKey, selectedNum);

                currentFitMap.put(sKey, selectedNum);
            }
        }

        boolean isFitOver = false;
        boolean isStockOver = false;
        boolean isColorNumOver = false;
        boolean isColorStockOver = false;
        boolean isOtherFitOver = false;

        //判断是否超量
        for (Map.Entry<String, String> entry : totalMap.entrySet()) {
            String num = entry.getValue();
            String stock = maxQuantityMap.get(entry.getKey());
            if (!StringUtils.isEmpty(stock) && ParseUtils.parseFloat(num) > ParseUtils.parseFloat(stock))
                isStockOver = true;
        }
        //判断颜色加码是否超量
        for (Map.Entry<String, String> entry : colorSelectedNumMap.entrySet()) {
            String num = entry.getValue();
            String stock = maxQuantityMap.get(entry.getKey());
            if (!StringUtils.isEmpty(stock) && ParseUtils.parseFloat(num) > ParseUtils.parseFloat(stock))
                isColorStockOver = true;
        }
        //判断是否其他装箱超量
        for (Map.Entry<String, String> entry : otherFitMap.entrySet()) {
            String num = entry.getValue();
            String stock = maxQuantityMap.get(entry.getKey());
            if (!StringUtils.isEmpty(stock) && ParseUtils.parseFloat(num) > ParseUtils.parseFloat(stock))
                isOtherFitOver = true;
        }
        //判断是否自身装箱超量
        for (Map.Entry<String, String> entry : currentFitMap.entrySet()) {
            String num = entry.getValue();
            String stock = maxQuantityMap.get(entry.getKey());
            if (!StringUtils.isEmpty(stock) && ParseUtils.parseFloat(num) > ParseUtils.parseFloat(stock))
                isFitOver = true;
        }

        // If the overflow already exists without this fit, the box count drops to 0. Otherwise it
        // becomes the most whole boxes that fit, for example stock 10, other usage 4 and 3 units
        // per box give (10 - 4) / 3 = 2, taking the smallest result over all keys of the fit. A
        // relative value with no overflow on this fit's keys is lowered by one.
        if (isStockOver) {
            ToastUtils.showStyledToast(LanguageUtils.getLangValue("the_maximum_purchase_quantity"));

            if (isRelativeNum) {//若是相对值
                if (isColorStockOver || isOtherFitOver) {
                    quantity = "0";
                } else if (isFitOver) {
                    // -1 marks that no key has been checked yet. The int cast keeps whole boxes
                    // only.
                    int max = -1;
                    for (ProductFitColor fitColor : fit.getFit()) {
                        String colorId = fitColor.getId();
                        for (ProductFitSize fitSize : fitColor.getSize()) {
                            String sKey = colorId + "#" + fitSize.getId();
                            String selectedFirNum = fitSize.getQuantity();
                            String originNum = fitSelectedNumMap.get(sKey);
                            String maxSize = maxQuantityMap.get(sKey);

                            String maxNumStr = DecimalUtils.subtract2(maxSize, originNum);
                            maxNumStr = DecimalUtils.divideDown(maxNumStr, selectedFirNum);
                            int newMax = (int) ParseUtils.parseFloat(maxNumStr);
                            if (max == -1 || max > newMax)
                                max = newMax;
                        }
                    }
                    quantity = max + "";
                } else {//否则按正常递增
                    quantity = DecimalUtils.subtract2(quantity, "1");
                }
            } else {//若是绝对值
                if (isColorStockOver || isOtherFitOver) {
                    quantity = "0";
                } else {
                    int max = -1;
                    for (ProductFitColor fitColor : fit.getFit()) {
                        String colorId = fitColor.getId();
                        for (ProductFitSize fitSize : fitColor.getSize()) {
                            String sKey = colorId + "#" + fitSize.getId();
                            String selectedFirNum = fitSize.getQuantity();
                            String originNum = fitSelectedNumMap.get(sKey);
                            String maxSize = maxQuantityMap.get(sKey);

                            String maxNumStr = DecimalUtils.subtract2(maxSize, originNum);
                            maxNumStr = DecimalUtils.divideDown(maxNumStr, selectedFirNum);
                            int newMax = (int) ParseUtils.parseFloat(maxNumStr);
                            if (max == -1 || max > newMax)
                                max = newMax;
                        }
                    }
                    quantity = max + "";
                }
            }
        }

        // The count is stored as text, then showFitDetails moves the ditto flag and refreshes.
        fit.setSelectNum(quantity);
        showFitDetails(fitPosition);
    }

    /**
     * 显示装箱信息
     */
    private void showFitDetails(int position) {
        // Only the fit after this one keeps the ditto flag, and the last fit leaves none. fitText
        // keeps this count for the next focused fit. The image is the box image, or the default
        // picture when there is none.
        clearFitDittoFlags(false);
        ProductFit fit = fits.get(position);

        fitText = fit.getSelectNum();
        if (position != fits.size() - 1) {
            fits.get(position + 1).setShow_ditto(true);
        } else {
            fit.setShow_ditto(false);
        }

        //展示图片
        String box_image_path = fit.getBox_image_path();
        if (!StringUtils.isEmpty(box_image_path)) {
            fragment.loadProductPic(box_image_path);
        } else {
            //还原默认图片
            fragment.loadProductPic("");
        }

        refreshViews();
    }

    /**
     * 清除装箱的ditto标识
     */
    private void clearFitDittoFlags(boolean isRefreshUI) {
        if (fits.size() > 0) {
            for (ProductFit fit : fits) {
                fit.setShow_ditto(false);
            }
        }
        if (isRefreshUI) refreshViews();
    }

    /**
     * 刷新页面
     */
    private void refreshViews() {
        // Pushes both lists to the fragment, then runs saveSelection before calcTotals, because
        // calcTotals reads the product's stock rows and fits rather than the popup lists. Only
        // entries 3 and 4 of the result are shown.
        fragment.setSizeParams(colors);
        fragment.setPrepackParams(fits);
        saveSelection();
        List<String> totals = ProductSelectionUtils.calcTotals(ProductSelectionUtils.getSelectedColors(product.getSale_storage())
                , ProductSelectionUtils.getSelectedFits(product.getFit_for_app())
                , salePrice);
        fragment.setTotals(totals.get(3), totals.get(4));
    }

    /**
     * 加购
     */
    public void addToCart() {
        // Flags the product and each selected color and size as selected. It then opens and flags
        // every fit in the popup list before saveProduct stores the selection with salePrice.
        product.setSelect(true);
        List<ProductInfoPopColor> selectedColorList = ProductSelectionUtils.getSelectedColors(product.getSale_storage());
        for (ProductInfoPopColor color : selectedColorList) {
            color.getColor().setSelect(true);

            List<SaleStorage> sizes = color.getSize();
            for (SaleStorage size : sizes) {
                size.setSelect(true);
            }
        }
        List<ProductFit> selectedFits = ProductSelectionUtils.getSelectedFits(product.getFit_for_app());
        for (ProductFit fit : fits) {
            fit.setOpen(true);
            fit.setSelect(true);
        }
        boolean add = ProductSelectionUtils.saveProduct(product, selectedColorList, selectedFits, salePrice);
        // On success, a toast shows, the popup closes and finishIfProductActivity2 runs. On
        // failure, only a toast shows.
        if (add) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("sfy_add_shopping_cart", R.string.sfy_add_shopping_cart));
            fragment.closePop();
            fragment.finishIfProductActivity2();
        } else {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("add_failed", R.string.add_failed));
        }
        // Setting the same product again marks the next showProduct as a rebuild.
        setProduct(product);
    }

    /**
     * 颜色加码回调接口
     */
    public interface ColorSizeListener {
        void onColorFocus(int position);

        void onSizeFocus(int colorPosition, int position);

        /**
         * text is added to the current quantity as a change, not taken as the new quantity.
         */
        void onSizeInput(int colorPosition, int position, String text);

        void onColorInput(int position, String text);

        void onColorNumberClick(TextView view, int position);

        void onSizeNumberClick(TextView view, int colorPosition, int position);
    }

    /**
     * 装箱回调接口
     */
    public interface FitListener {
        void onFitOpenChanged(int position, boolean isOpen);

        /**
         * quantity is added to the fit's current box count as a change.
         */
        void onFitInput(int position, String quantity);

        void onFitFocus(int position);

        void onFitNumberClick(TextView view, int position);
    }
}
