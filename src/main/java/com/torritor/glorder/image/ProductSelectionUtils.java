/*
 * Prepares a product's order selections, saves them in the local LitePal database and adds up
 * quantity and money totals from them. Size rows (SaleStorage) and box rows (ProductFit) get a
 * composite key built from the current user, the shop system and the item identifiers.
 * groupSizesByColor and getFitsByColor use that key to copy earlier saved select counts onto
 * freshly loaded lists. saveProductItems writes the positive selections back as JSON on one
 * ProductRS row per user, system and product. groupByColor turns flat size rows into color groups
 * with per-color totals, and calcTotals and sumTotals add up counts and amounts as decimal
 * strings.
 */
package com.torritor.glorder.image;

import com.torritor.glorder.R;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.util.DecimalUtils;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.entity.product.ProductFit;
import com.torritor.glorder.entity.product.ProductFitColor;
import com.torritor.glorder.entity.product.ProductFitSize;
import com.torritor.glorder.entity.product.ProductInfoPopColor;
import com.torritor.glorder.entity.product.ProductRS;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class ProductSelectionUtils {

    /**
     * 保存产品信息（包括尺码和搭配信息）
     */
    public static boolean saveProduct(ProductRS product, List<ProductInfoPopColor> colorList, List<ProductFit> fitList, String realPrice) {
        // Flattens the sizes of every color into one list; the fit list is passed on unchanged.
        List<SaleStorage> sizeList = new ArrayList<>();
        for (int i = 0; i < colorList.size(); i++) {
            ProductInfoPopColor colorItem = colorList.get(i);
            sizeList.addAll(colorItem.getSize());
        }
        return saveProductItems(product, sizeList, fitList, realPrice);
    }

    /**
     * 保存产品项目
     */
    public static boolean saveProductItems(ProductRS productRS, List<SaleStorage> originalSaleList, List<ProductFit> originalFitList, String realPrice) {
        String userId = AppPrefs.getUserId();
        String systemId = AppPrefs.getShopSysId();

        // 检查原始列表是否为空，如果为空则删除数据
        if (originalSaleList.isEmpty() && originalFitList.isEmpty()) {
            // Only when both input lists are empty is the stored row for this product removed, and
            // the call counts as a success with nothing else written.
            LitePal.deleteAll(ProductRS.class, "system_id = ? AND user_id = ? AND product_id = ?", systemId, userId, productRS.getProduct_id());
            return true;
        }

        // 更新 SaleStorage 对象
        for (int i = 0; i < originalSaleList.size(); i++) {
            // Copies the product's descriptive fields onto each size row before filtering, so
            // every row serialised into csJson carries them; this changes the caller's objects.
            SaleStorage sale = originalSaleList.get(i);
            sale.setProduct_name(productRS.getProduct_name());
            sale.setClass_1_name(productRS.getClass_1_name());
            sale.setGuide_price(productRS.getGuide_price());
            sale.setProduct_no(productRS.getProduct_no());
            sale.setProduct_id(productRS.getProduct_id());
        }

        // 筛选出有选数的项
        List<SaleStorage> finalSaleList = new ArrayList<>();
        for (int i = 0; i < originalSaleList.size(); i++) {
            // Only a strictly positive count keeps a row; rows with zero or negative counts are
            // dropped.
            if (originalSaleList.get(i).getSelectNum() > 0) {
                finalSaleList.add(originalSaleList.get(i));
            }
        }

        List<ProductFit> finalFitList = new ArrayList<>();
        for (int i = 0; i < originalFitList.size(); i++) {
            // getSelectNum on a fit is a string and is parsed leniently here, the same way
            // getSelectedFits parses it.
            if (ParseUtils.parseFloat(originalFitList.get(i).getSelectNum()) > 0) {
                finalFitList.add(originalFitList.get(i));
            }
        }

        // 检查筛选后的列表是否为空
        if (finalSaleList.isEmpty() && finalFitList.isEmpty()) {
            // Reached when the lists had entries but none had a positive count: the user is
            // prompted and the database is left untouched, so any earlier saved row stays.
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("pls_add_product_first", R.string.pls_add_product_first));
            return false;
        }

        // 排序 SaleStorage 列表
        if (!finalSaleList.isEmpty()) {
            Collections.sort(finalSaleList, new Comparator<SaleStorage>() {
                @Override
                public int compare(SaleStorage o1, SaleStorage o2) {
                    // Sorts by color name ignoring case, so size rows of the same color are
                    // adjacent in the stored JSON.
                    return o1.getColor_name().toUpperCase().compareTo(o2.getColor_name().toUpperCase());
                }
            });
            // An empty string, not an empty JSON array, marks that no size rows were selected;
            // groupSizesByColor skips restoring when csJson is empty.
            productRS.setCsJson(JsonParser.createJson(finalSaleList));
        } else {
            productRS.setCsJson("");
        }

        // 排序 ProductFit 列表
        if (!finalFitList.isEmpty()) {
            Collections.sort(finalFitList);
            productRS.setBoxJson(JsonParser.createJson(finalFitList));
        } else {
            productRS.setBoxJson("");
        }

        // 其他赋值
        productRS.setUser_id(userId);
        // The owner fields and the price are set on the object just before the delete, so the row
        // saved below is tied to the current user and system.
        productRS.setSystem_id(systemId);
        productRS.setRealPrice(realPrice);

        // 删除旧产品信息
        LitePal.deleteAll(ProductRS.class, "system_id = ? AND user_id = ? AND product_id = ?", systemId, userId, productRS.getProduct_id());

        // 保存新产品信息
        productRS.assignBaseObjId(0);
        // Pictures are serialised only when present; otherwise picsJson keeps whatever value the
        // object already had.
        if (productRS.getPics() != null) {
            productRS.setPicsJson(JsonParser.createJson(productRS.getPics()));
        }
        // With the base id reset to 0 just before, LitePal inserts a new row rather than updating.
        // Together with the delete above, this leaves one row per user, system and product.
        return productRS.save();
    }

    /**
     * 根据颜色 ID 设置 color 对象下 size 的属性
     */
    public static List<ProductInfoPopColor> groupSizesByColor(ProductRS productRS, List<SaleStorage> sizeList, String colorId, boolean decideSaveBefore) {
        String userId = AppPrefs.getUserId();
        String systemId = AppPrefs.getShopSysId();
        // Loads the previously saved row for this product; it is used only when decideSaveBefore
        // is true.
        List<ProductRS> oldProductRS = LitePal.where("user_id = ? and system_id = ? and product_id = ?",
                userId, systemId, productRS.getProduct_id()).find(ProductRS.class);

        // 设置每个 SaleStorage 对象的 key 和 colorImagePath
        for (SaleStorage size : sizeList) {
            // Key example: user u1, system s1, product p9, color c2, size M, capability 1 gives
            // "u1!s1!p9!c2!M!1". Restoring works only while the keys read back from saved csJson
            // equal keys built this way.
            String key = userId + "!" + systemId + "!" + size.getProduct_id() + "!" + size.getColor_id() + "!" + size.getSize_id() + "!" + size.getDml_capability();
            size.setKey(key);
            if (size.getPic() != null && !size.getPic().isEmpty()) {
                // Image URL is the picture base URL, then the product's pics path, then the first
                // picture's file url; rows without pictures keep their existing path.
                size.setColor_image_path(AppUrl.getPicUrl() + productRS.getPics_path() + size.getPic().get(0).getFile_url());
            }
        }

        if (decideSaveBefore) {
            if (oldProductRS != null && !oldProductRS.isEmpty()) {
                // Only the first matching saved row is consulted.
                String oldSaleListJson = oldProductRS.get(0).getCsJson();
                if (!StringUtils.isEmpty(oldSaleListJson)) {
                    List<SaleStorage> oldSaleList = JsonParser.parserJsonList(oldSaleListJson, SaleStorage.class);
                    if (oldSaleList != null && !oldSaleList.isEmpty()) {
                        for (int i = 0; i < oldSaleList.size(); i++) {
                            SaleStorage oldSale = oldSaleList.get(i);
                            String oldKey = oldSale.getKey();
                            for (int j = 0; j < sizeList.size(); j++) {
                                SaleStorage newSale = sizeList.get(j);
                                String newKey = newSale.getKey();
                                // Each old row copies its count onto every new row with an equal
                                // key; new rows with no match keep their current count.
                                if (oldKey.equals(newKey)) {
                                    newSale.setSelectNum(oldSale.getSelectNum());
                                }
                            }
                        }
                    }
                }
            }
            // The product receives the full size list of every color, not just the color filtered
            // below.
            productRS.setSale_storage(sizeList);
        }

        // 根据颜色 ID 过滤尺码列表
        List<SaleStorage> filteredSizeList = new ArrayList<>();
        for (int i = 0; i < sizeList.size(); i++) {
            // Keeps only the requested color, so the grouped result normally holds a single color
            // group.
            if (sizeList.get(i).getColor_id().equals(colorId)) {
                filteredSizeList.add(sizeList.get(i));
            }
        }

        // 按颜色分组并返回
        return groupByColor(filteredSizeList);
    }

    /**
     * 获取选中的颜色列表
     */
    public static List<ProductInfoPopColor> getSelectedColors(List<SaleStorage> colors) {
        List<SaleStorage> sizes = new ArrayList<>();
        for (SaleStorage color : colors) {
            // Any non-zero count is kept here, including negative ones, unlike saveProductItems,
            // which requires a positive count.
            if (color.getSelectNum() != 0) {
                sizes.add(color);
            }
        }
        return groupByColor(sizes);
    }

    /**
     * 获取有选数的套装列表
     */
    public static List<ProductFit> getSelectedFits(List<ProductFit> fitList) {
        List<ProductFit> selectFitList = new ArrayList<>();
        for (ProductFit fit : fitList) {
            // The fit's count is a string, so it is parsed before the non-zero test.
            float selectNum = ParseUtils.parseFloat(fit.getSelectNum());
            if (selectNum != 0) {
                selectFitList.add(fit);
            }
        }
        return selectFitList;
    }

    /**
     * 根据颜色 ID 设置 fit 对象下当前颜色所属的套装
     */
    public static List<ProductFit> getFitsByColor(ProductRS productRS, List<ProductFit> fitList, String colorId, boolean decideSaveBefore) {
        String userId = AppPrefs.getUserId();
        String systemId = AppPrefs.getShopSysId();

        List<ProductRS> oldProductRS = LitePal.where("system_id = ? AND user_id = ? AND product_id = ?",
                systemId, userId, productRS.getProduct_id()).find(ProductRS.class);

        for (ProductFit fit : fitList) {
            // Key example: user u1, system s1, product p9, box B1, box name A gives
            // "u1!s1!p9!B1!A".
            String key = userId + "!" + systemId + "!" + fit.getProduct_id() + "!" + fit.getBox_no() + "!" + fit.getBox_name();
            fit.setKey(key);
            // The box image comes from the first picture's first pic_list entry; every level must
            // be present and non-empty.
            if (fit.getPic() != null && !fit.getPic().isEmpty() && fit.getPic().get(0).getPic_list() != null && !fit.getPic().get(0).getPic_list().isEmpty()) {
                fit.setBox_image_path(AppUrl.getPicUrl() + productRS.getPics_path() + fit.getPic().get(0).getPic_list().get(0).getFile_url());
            }
        }

        if (decideSaveBefore) {
            if (oldProductRS != null && !oldProductRS.isEmpty()) {
                String oldFitsJsonList = oldProductRS.get(0).getBoxJson();
                List<ProductFit> oldFitList = JsonParser.parserJsonList(oldFitsJsonList, ProductFit.class);
                if (oldFitList != null && !oldFitList.isEmpty()) {
                    for (int i = 0; i < oldFitList.size(); i++) {
                        ProductFit oldFit = oldFitList.get(i);
                        String oldKey = oldFit.getKey();
                        for (int j = 0; j < fitList.size(); j++) {
                            ProductFit newFit = fitList.get(j);
                            String newKey = newFit.getKey();
                            // As with sizes, each old fit copies its count onto every new fit with
                            // the same key.
                            if (oldKey.equals(newKey)) {
                                newFit.setSelectNum(oldFit.getSelectNum());
                            }
                        }
                    }
                }
            }
            // The product receives every fit, not only the fits for this color.
            productRS.setFit_for_app(fitList);
        }

        List<ProductFit> resultFitlist = new ArrayList<>();
        for (ProductFit fit : fitList) {
            // A fit is added once for each color entry matching colorId, so a fit listing the same
            // color twice appears twice in the result.
            for (ProductFitColor fitColor : fit.getFit()) {
                if (fitColor.getId().equals(colorId)) {
                    resultFitlist.add(fit);
                }
            }
        }
        return resultFitlist;
    }

    /**
     * 按颜色分组尺码
     */
    public static List<ProductInfoPopColor> groupByColor(List<SaleStorage> sizes) {
        List<ProductInfoPopColor> colors = new ArrayList<>();

        // 使用 LinkedHashMap 保持插入顺序
        Map<String, List<SaleStorage>> colorMap = new LinkedHashMap<>();

        for (SaleStorage size : sizes) {
            // Groups by product and color. The first row seen for a key becomes that group's color
            // representative, and it is the same object, not a copy.
            String colorKey = size.getProduct_id() + "#" + size.getColor_id();
            if (colorMap.containsKey(colorKey)) {
                colorMap.get(colorKey).add(size);
            } else {
                List<SaleStorage> list = new ArrayList<>();
                ProductInfoPopColor colorItem = new ProductInfoPopColor();
                colorItem.setColor(size);
                list.add(size);
                colorMap.put(colorKey, list);
                colors.add(colorItem);
            }
        }

        int i = 0;
        for (Map.Entry<String, List<SaleStorage>> entry : colorMap.entrySet()) {
            // The colors list and the LinkedHashMap were filled in the same order, so the running
            // index pairs each entry with its group.
            ProductInfoPopColor colorItem = colors.get(i++);
            List<SaleStorage> sizesList = entry.getValue();
            Map<String, List<SaleStorage>> icons = new LinkedHashMap<>();

            List<SaleStorage> sameStorage = new ArrayList<>();

            for (SaleStorage size : sizesList) {
                // Rows sharing color and size count as duplicates; only a clone of the first is
                // kept, so the later duplicates' counts are left out of the group.
                String iconKey = size.getColor_id() + "#" + size.getSize_id();
                if (icons.containsKey(iconKey)) {
                    icons.get(iconKey).add(size);
                } else {
                    List<SaleStorage> iconList = new ArrayList<>();
                    iconList.add(size);
                    icons.put(iconKey, iconList);
                    SaleStorage temp = (SaleStorage) size.clone();
                    sameStorage.add(temp);
                }
            }

            // 按 sort_order 排序
            Collections.sort(sameStorage, new Comparator<SaleStorage>() {
                @Override
                public int compare(SaleStorage o1, SaleStorage o2) {
                    // Ascending numeric sort_order, parsed from strings before subtracting.
                    return ParseUtils.parseInt(o1.getSort_order()) - ParseUtils.parseInt(o2.getSort_order());
                }
            });

            // 计算该颜色的总选数
            int colorTotal = 0;
            for (SaleStorage size : sameStorage) {
                // Example: S=2, M=3 and a duplicate M=1 gives a total of 5, because the duplicate
                // was not kept. The total is stored as a string on the representative row.
                colorTotal += size.getSelectNum();
            }
            colorItem.getColor().setTotalSelectNum(colorTotal + "");
            colorItem.setSize(sameStorage);
        }

        // Final order follows ProductInfoPopColor's natural ordering, which can differ from
        // first-seen order.
        Collections.sort(colors);
        return colors;
    }

    /**
     * 计算总数和总金额
     */
    public static List<String> sumTotals(List<ProductRS> productRSList) {
        List<String> totals = new ArrayList<>();
        String sumNum = "0";
        String sumTotal = "0";
        String compare = "1";
        int selectNumBig0 = 0;

        for (ProductRS productRS : productRSList) {
            // calcTotals returns the selected count at index 0, the amount at 1 and the match flag
            // at 2.
            List<String> results = calcTotals(productRS.getCsList(), productRS.getBoxList(), productRS.getRealPrice());
            sumNum = DecimalUtils.add2(sumNum, results.get(0));
            sumTotal = DecimalUtils.add2(sumTotal, results.get(1));
            // Counts how many products have a positive selected count.
            if (Integer.valueOf(results.get(0)) > 0) {
                selectNumBig0++;
            }
            // The flag drops to "0" once any product's selected count differs from its full count.
            if (results.get(2).equals("0")) {
                compare = "0";
            }
        }
        totals.add(sumNum);
        totals.add(sumTotal);
        totals.add(selectNumBig0 + "");
        // Returns the total count, the total amount, the number of products with a positive count,
        // and the match flag, in that order.
        totals.add(compare);
        return totals;
    }

    /**
     * 根据尺码和目录计算总数和总金额
     */
    public static List<String> calcTotals(List<ProductInfoPopColor> productInfoColorList, List<ProductFit> productInfoFitList, String realPrice) {
        List<String> results = new ArrayList<>();
        String selectNum = "0";
        String originalSelectNum = "0";
        // Size rows count only when both the color and the size sale settings are "1"; otherwise
        // only fits contribute.
        if (com.torritor.glorder.config.ConfigManager.getConfig().getSale().getColor().equals("1") && com.torritor.glorder.config.ConfigManager.getConfig().getSale().getSize().equals("1")) {
            if (!productInfoColorList.isEmpty()) {
                List<String> selectSizeNum = sumSizeQuantities(productInfoColorList);
                originalSelectNum = DecimalUtils.add2("0", selectSizeNum.get(0) + "");
                selectNum = DecimalUtils.add2("0", selectSizeNum.get(1) + "");
            }
        }

        if (!productInfoFitList.isEmpty()) {
            // Fit counts are quantity times select number, added to any size counts.
            List<String> selectFitNum = sumFitQuantities(productInfoFitList);
            originalSelectNum = DecimalUtils.add2(originalSelectNum, selectFitNum.get(0) + "");
            selectNum = DecimalUtils.add2(selectNum, selectFitNum.get(1) + "");
        }

        // Example: sizes 3 selected of 5 and one box of quantity 6 with count 2 that is selected
        // give 15 selected and 17 in full. At price 10 that is 150 and 170, with flag "0".
        String productTotal = DecimalUtils.multiply2(selectNum, realPrice);
        String originalTotal = DecimalUtils.multiply2(originalSelectNum, realPrice);
        String compare = selectNum.equals(originalSelectNum) ? "1" : "0";
        results.add(selectNum);
        results.add(productTotal);
        results.add(compare);
        results.add(originalSelectNum);
        results.add(originalTotal);
        // Returns selected count, selected amount, flag, full count and full amount, in that
        // order.
        return results;
    }

    /**
     * 计算尺码数据的总数和选中数
     */
    public static List<String> sumSizeQuantities(List<ProductInfoPopColor> productInfoColorList) {
        String selectNum = "0";
        String originalSelectNum = "0";

        for (ProductInfoPopColor selectSizeNum : productInfoColorList) {
            List<SaleStorage> sizeList = selectSizeNum.getSize();
            for (SaleStorage sale : sizeList) {
                // Every row adds to the full count; only rows flagged select add to the selected
                // count. The result order is full first, then selected.
                originalSelectNum = DecimalUtils.add2(originalSelectNum, sale.getSelectNum() + "");
                if (sale.isSelect()) {
                    selectNum = DecimalUtils.add2(selectNum, sale.getSelectNum() + "");
                }
            }
        }

        List<String> results = new ArrayList<>();
        results.add(originalSelectNum);
        results.add(selectNum);
        return results;
    }

    /**
     * 计算目录数据的总数和选中数
     */
    public static List<String> sumFitQuantities(List<ProductFit> productInfoFitList) {
        String selectNum = "0";
        String originalSelectNum = "0";

        for (ProductFit fit : productInfoFitList) {
            // Each fit contributes quantity times select number, for example 6 × 2 = 12.
            String total = DecimalUtils.multiply2(fit.getQuantity(), fit.getSelectNum());
            originalSelectNum = DecimalUtils.add2(originalSelectNum, total);
            if (fit.isSelect()) {
                selectNum = DecimalUtils.add2(selectNum, total);
            }
        }
        List<String> results = new ArrayList<>();
        results.add(originalSelectNum);
        results.add(selectNum);
        return results;
    }

    /**
     * Adds up the quantity of every size under every color of every fit; select counts play no
     * part.
     */
    public static String totalFitQuantity(List<ProductFit> productFitList) {
        String total = "0";
        for (ProductFit info : productFitList) {
            for (ProductFitColor fitColor : info.getFit()) {
                List<ProductFitSize> sizes = fitColor.getSize();
                for (ProductFitSize size : sizes) {
                    total = DecimalUtils.add2(total, size.getQuantity());
                }
            }
        }
        return total;
    }

    /**
     * Adds up select counts only for rows flagged as selected; unflagged rows are ignored whatever
     * their count.
     */
    public static String totalSelectedNum(List<SaleStorage> list) {
        String totalSelectedNum = "0";
        for (SaleStorage sale : list) {
            if (sale.isSelect()) {
                totalSelectedNum = DecimalUtils.add2(totalSelectedNum, sale.getSelectNum() + "");
            }
        }
        return totalSelectedNum;
    }
}
