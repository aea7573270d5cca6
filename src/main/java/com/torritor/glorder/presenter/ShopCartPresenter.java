/*
 * Backs the shopping cart screen: it loads the current user's cart rows for the current shop
 * system from the local LitePal database and rebuilds each row's color/size and box lists from its
 * stored JSON. It then routes the fragment's select, quantity, open and delete callbacks to
 * methods that change those objects in place inside productList. Almost every change ends in
 * refreshItem, which re-derives selection flags for all products, redraws the fragment, updates
 * the summary and saves the edited product through ProductSelectionUtils.saveProduct. Quantity
 * edits are kept below 10000 and checked against stock limits, and a result of "0" opens a delete
 * confirmation instead of storing zero. The indices the fragment passes are positions in
 * productList and its nested lists, so they are only valid until a removal shifts those lists.
 */
package com.torritor.glorder.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.product.ProductInfoActivity2;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BasePresenter;
import com.torritor.glorder.entity.ColorPics;
import com.torritor.glorder.entity.Pics;
import com.torritor.glorder.entity.SaleStorage;
import com.torritor.glorder.entity.SubmitResult2;
import com.torritor.glorder.entity.product.ProductFit;
import com.torritor.glorder.entity.product.ProductFitColor;
import com.torritor.glorder.entity.product.ProductFitSize;
import com.torritor.glorder.entity.product.ProductInfoPopColor;
import com.torritor.glorder.entity.product.ProductRS;
import com.torritor.glorder.fragment.ShopCartFragment;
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
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.view.HintDialog;
import com.torritor.glorder.view.NumberPickerPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.litepal.LitePal;

/**
 * Holds the fragment it drives and the in-memory cart list; every handler below reads and writes
 * productList directly rather than reloading from the database.
 */
public class ShopCartPresenter extends BasePresenter {
    /**
     * The view this presenter updates; it is set by casting the object handed to attachView.
     */
    private ShopCartFragment fragment;
    /**
     * The cart rows in display order, with their parsed color, size and box lists attached; it is
     * replaced wholesale by loadCart.
     */
    private List<ProductRS> productList;

    public ShopCartPresenter(Object comeObject) {
        super(comeObject);
    }

    @Override
    protected void attachView(Object comeObject) {
        // The cast fails with a ClassCastException if the object passed in is not a
        // ShopCartFragment.
        fragment = (ShopCartFragment) comeObject;
        productList = new ArrayList<>();
    }

    /**
     * Rows are filtered by both shop system id and user id and sorted by product_no descending, so
     * the list positions the fragment reports follow that order.
     */
    public void loadCart() {
        productList = LitePal.where("system_id = ? AND user_id = ?", AppPrefs.getShopSysId(), AppPrefs.getUserId())
                .order("product_no desc").find(ProductRS.class);
        // For each row, the JSON columns are parsed into live lists and an image path is chosen
        // before the row is saved again.
        for (ProductRS rs : productList) {
            // Image priority: the first pic of the first sale storage entry; otherwise, only when
            // there is no sale storage, the first pic of the first box; otherwise a product
            // picture whose target id matches the first box's first fit color.
            String color_image_path = "";
            String csJson = rs.getCsJson();
            if (!StringUtils.isEmpty(csJson)) {
                List<SaleStorage> parserJsonList = JsonParser.parserJsonList(csJson, SaleStorage.class);
                // colorList starts empty so that a row whose JSON yields no entries still gets a
                // non-null color list.
                List<ProductInfoPopColor> colorList = new ArrayList<>();
                if (parserJsonList != null && !parserJsonList.isEmpty()) {
                    // groupByColor turns the flat list of size entries into one
                    // ProductInfoPopColor per color, each holding its sizes.
                    colorList = ProductSelectionUtils.groupByColor(parserJsonList);
                    SaleStorage saleStorage = parserJsonList.get(0);
                    if (saleStorage.getPic() != null && !saleStorage.getPic().isEmpty()) {
                        color_image_path = AppUrl.getPicUrl() + rs.getPics_path() + saleStorage.getPic().get(0).getFile_url();
                    }
                }
                rs.setCsList(colorList);
                rs.setSale_storage(parserJsonList);
            }

            String boxJson = rs.getBoxJson();
            if (!StringUtils.isEmpty(boxJson)) {
                List<ProductFit> parserJsonList = JsonParser.parserJsonList(boxJson, ProductFit.class);
                rs.setBoxList(parserJsonList);
                // Box images are only used when the product has no loose sizes, so a product that
                // has both shows its size image.
                if (rs.getSale_storage().isEmpty() && parserJsonList != null) {
                    ProductFit productFit = parserJsonList.get(0);
                    if (productFit.getPic() != null && !productFit.getPic().isEmpty() && productFit.getPic().get(0).getPic_list() != null && !productFit.getPic().get(0).getPic_list().isEmpty()) {
                        color_image_path = AppUrl.getPicUrl() + rs.getPics_path() + productFit.getPic().get(0).getPic_list().get(0).getFile_url();
                    }
                    if (TextUtils.isEmpty(color_image_path)) {
                        if (productFit.getFit() != null && !productFit.getFit().isEmpty()) {
                            // The picture list comes from a separate JSON column and is only
                            // parsed when neither the size nor the box pics gave a path.
                            List<Pics> pictures = JsonParser.parserJsonList(rs.getPicsJson(), Pics.class);
                            if (pictures!=null && !pictures.isEmpty()) {
                                for (Pics pics : pictures) {
                                    // The loop does not stop at the first match, so when several
                                    // pictures share the target id, the last one wins.
                                    if (productFit.getFit().get(0).getId().equals(pics.getTarget_id())) {
                                        color_image_path = AppUrl.getPicUrl() + rs.getPics_path() + pics.getFile_url();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The path is set even when empty, which clears any image path saved earlier for this
            // row.
            rs.setColor_image_path(color_image_path);
            rs.save();
        }
        // The first draw and summary happen before the listener is attached, using the lists just
        // parsed.
        refreshAll();
        // Each callback only forwards the fragment's indices; the work and the persistence happen
        // in the presenter's methods.
        fragment.setCartListener(new ItemListener() {
            @Override
            public void onOpen(int itemIndex) {
                Bundle bundle = new Bundle();
                // The product id is passed under the key "id" for the detail screen to read.
                bundle.putString("id", productList.get(itemIndex).getProduct_id());

                LoginFlow.startActivityWithExtras(fragment.getActivity(), ProductInfoActivity2.class, bundle);
            }

            @Override
            public void onItemFavorite(final int itemIndex) {
                // Moving an item to favorites asks for confirmation first; only OK sends the
                // request.
                new HintDialog(fragment.getActivity())
                        .setMessage(LanguageUtils.getLangValueOrRes("ays_you_want_to_move_to_favorites", R.string.ays_you_want_to_move_to_favorites))
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addToFavorites(itemIndex);
                            }
                        })
                        .show();
            }

            @Override
            public void onItemSelect(int itemIndex, boolean isCheck) {
                setItemSelected(itemIndex, isCheck);
            }

            @Override
            public void onItemDelete(int itemIndex) {
                deleteItem(itemIndex, true);
            }

            @Override
            public void onItemInput(int itemIndex, String num) {
                setItemNum(itemIndex, num, true);
            }

            @Override
            public void onItemPriceEdit(TextView dropDownView, int itemIndex) {
                // The picked float becomes a string such as "3.0", and setItemNum trims it with
                // trimTrailingZeros before parsing. Passing false makes the value replace the
                // count rather than being added to it.
                ViewUtils.showDropDownPopup(fragment.getActivity(), dropDownView, new NumberPickerPopup.FloatInputCallback() {
                    @Override
                    public void onValueChanged(float content) {
                        setItemNum(itemIndex, content + "", false);
                    }
                });
            }

            @Override
            public void onColorSelect(int itemIndex, int colorIndex, boolean isCheck) {
                setColorSelected(itemIndex, colorIndex, isCheck);
            }

            @Override
            public void onColorDelete(int itemIndex, int colorIndex) {
                deleteColor(itemIndex, colorIndex);
            }

            @Override
            public void onColorInput(int itemIndex, int colorIndex, String num) {
                setColorNum(itemIndex, colorIndex, num);
            }

            // Despite its name, this callback's third argument is a box index, and the picked
            // value goes to setBoxNum as an absolute count.
            @Override
            public void onColorPriceEdit(TextView dropDownView, final int itemIndex, final int boxIndex) {
                ViewUtils.showDropDownPopup(fragment.getActivity(), dropDownView, new NumberPickerPopup.FloatInputCallback() {
                    @Override
                    public void onValueChanged(float content) {
                        setBoxNum(itemIndex, boxIndex, content + "", false);
                    }
                });
            }

            @Override
            public void onSizeSelect(int itemIndex, int colorIndex, int sizeIndex, boolean isCheck) {
                setSizeSelected(itemIndex, colorIndex, sizeIndex, isCheck);
            }

            @Override
            public void onSizeDelete(int itemIndex, int colorIndex, final int sizeIndex) {
                deleteSize(itemIndex, colorIndex, sizeIndex);
            }

            @Override
            public void onSizeInput(int itemIndex, int colorIndex, int sizeIndex, String num) {
                // true means num is a delta added to the size's current count, as used by plus and
                // minus buttons.
                setSizeNum(itemIndex, colorIndex, sizeIndex, num, true);
            }

            @Override
            public void onSizePriceEdit(TextView dropDownView, final int itemIndex, final int colorIndex, final int sizeIndex) {
                ViewUtils.showDropDownPopup(fragment.getActivity(), dropDownView, new NumberPickerPopup.FloatInputCallback() {
                    @Override
                    public void onValueChanged(float content) {
                        setSizeNum(itemIndex, colorIndex, sizeIndex, content + "", false);
                    }
                });
            }

            @Override
            public void onBoxSelect(int itemIndex, int boxIndex, boolean isCheck) {
                setBoxSelected(itemIndex, boxIndex, isCheck);
            }

            @Override
            public void onBoxOpen(int itemIndex, int boxIndex, boolean isOpen) {
                // Opening or closing a box is applied after a short delay.
                setBoxOpen(itemIndex, boxIndex, isOpen);
            }

            @Override
            public void onBoxDelete(int itemIndex, final int boxIndex) {
                deleteBox(itemIndex, boxIndex);
            }

            @Override
            public void onBoxInput(int itemIndex, int boxIndex, String num) {
                setBoxNum(itemIndex, boxIndex, num, true);
            }
        });
    }

    /**
     * refreshAll runs first so that recalcSelection has updated rs's color and product flags
     * before saveProduct writes rs with its current real price.
     */
    private void refreshItem(ProductRS rs) {
        refreshAll();
        ProductSelectionUtils.saveProduct(rs, rs.getCsList(), rs.getBoxList(), rs.getRealPrice());
    }

    /**
     * Derives every product's selection state from its sizes and boxes, redraws the whole list,
     * and then reads the totals from sumTotals.
     */
    public void refreshAll() {
        for (ProductRS rs : productList) {
            recalcSelection(rs);
        }
        fragment.showProducts(productList);
        // sumTotals is read by position: 1 is the total price, 2 is the count of products with a
        // selection (it must parse as an int), and 3 is "1" when everything is selected.
        List<String> countList = ProductSelectionUtils.sumTotals(productList);
        String totalPrices = countList.get(1);
        String selectedCount = countList.get(2);
        String allSelected = countList.get(3);
        fragment.updateSummary(totalPrices, Integer.valueOf(selectedCount), allSelected);
    }

    /**
     * Same summary update as the end of refreshAll, but it does not recompute selection or redraw
     * the list.
     */
    public void refreshSummary() {
        List<String> countList = ProductSelectionUtils.sumTotals(productList);
        String totalPrices = countList.get(1);
        String selectedCount = countList.get(2);
        String allSelected = countList.get(3);
        fragment.updateSummary(totalPrices, Integer.valueOf(selectedCount), allSelected);
    }

    /**
     * An itemIndex of -1 means the selection: every selected product is sent, as product_id[0],
     * product_id[1], ..., and a successful reply removes them all.
     */
    public void addToFavorites(final int itemIndex) {
        // Every path below ends in hideLoading, or else in a retry that shows the loading state
        // again.
        fragment.showLoading();
        String url = AppUrl.getProductCollectionUrl();
        Map<String, String> params = new HashMap<>();
        if (itemIndex == -1) {
            for (int i = 0; i < productList.size(); i++) {
                ProductRS productRS = productList.get(i);
                if (productRS.isSelect()) {
                    // params.size() works as a running index because the map holds only product
                    // ids at this point; "type" is added after the loop. For example, selecting
                    // the first and third products gives product_id[0] and product_id[1].
                    params.put("product_id[" + params.size() + "]", productRS.getProduct_id() + "");
                }
            }
        } else {
            params.put("product_id[0]", productList.get(itemIndex).getProduct_id() + "");
        }
        params.put("type", "add");
        NetManager.doPost(url, params, new NetCallBack() {
            @Override
            public void onSuccess(String data) {
                SubmitResult2 result = JsonParser.parserJson(data, SubmitResult2.class);
                if (result != null) {
                    // Status 999 triggers an automatic login, and on success the whole request is
                    // repeated with the same itemIndex.
                    if (result.getStatus() == 999) {
                        LoginFlow.autoLogin(fragment.getActivity(), false, new NetCallBack() {
                            @Override
                            public void onSuccess(String data) {
                                addToFavorites(itemIndex);
                            }

                            @Override
                            public void onFail(Throwable throwable) {
                                fragment.hideLoading();
                            }
                        });
                    } else {
                        // Only status 1 removes products from the cart; any other status just ends
                        // the loading state.
                        if (result.getStatus() == 1) {
                            if (itemIndex == -1) {
                                deleteSelected();
                            } else {
                                // No second confirmation is asked for, because the user already
                                // confirmed in the favorites dialog.
                                deleteItem(itemIndex, false);
                            }
                        }
                        fragment.hideLoading();
                    }
                } else {
                    fragment.hideLoading();
                }
            }

            @Override
            public void onFail(Throwable ex) {
                fragment.hideLoading();
            }
        });
    }

    /**
     * Sets the flag on every product, color, size and box, and saves each product. refreshAll then
     * re-derives product and color flags from the size and box flags, so an empty product ends up
     * unselected.
     */
    public void selectAll(boolean isSelect) {
        for (ProductRS rs : productList) {
            rs.setSelect(isSelect);
            List<ProductInfoPopColor> colorList = rs.getCsList();
            List<ProductFit> boxList = rs.getBoxList();
            for (ProductInfoPopColor popColor : colorList) {
                popColor.getColor().setSelect(isSelect);
                List<SaleStorage> sizeList = popColor.getSize();
                for (SaleStorage sizeItem : sizeList) {
                    sizeItem.setSelect(isSelect);
                }
            }
            for (ProductFit productFit : boxList) {
                productFit.setSelect(isSelect);
            }
            ProductSelectionUtils.saveProduct(rs, colorList, boxList, rs.getRealPrice());
        }
        refreshAll();
    }

    /**
     * The index is stepped back after each removal so the element that shifts into position i is
     * also checked.
     */
    public void deleteSelected() {
        for (int i = 0; i < productList.size(); i++) {
            ProductRS rs = productList.get(i);
            if (rs.isSelect()) {
                // Rows are deleted by product id, so every stored row with that id for this user
                // and system is removed, not only this one.
                LitePal.deleteAll(ProductRS.class, "system_id = ? AND user_id = ? AND product_id = ?", AppPrefs.getShopSysId(), AppPrefs.getUserId(), rs.getProduct_id());
                productList.remove(i);
                i--;
            }
        }
        refreshAll();
    }

    /**
     * Pushes the flag down to every color, size and box of one product; recalcSelection inside
     * refreshItem then confirms the product flag from those children.
     */
    private void setItemSelected(int itemIndex, boolean isSelected) {
        ProductRS rs = productList.get(itemIndex);
        List<ProductInfoPopColor> colorList = rs.getCsList();
        List<ProductFit> boxList = rs.getBoxList();
        rs.setSelect(isSelected);
        for (ProductInfoPopColor popColor : colorList) {
            popColor.getColor().setSelect(isSelected);
            List<SaleStorage> sizeList = popColor.getSize();
            for (SaleStorage sizeItem : sizeList) {
                sizeItem.setSelect(isSelected);
            }
        }
        for (ProductFit productFit : boxList) {
            productFit.setSelect(isSelected);
        }
        refreshItem(rs);
    }

    /**
     * The user and system ids are read when the delete is requested, not when OK is pressed.
     */
    private void deleteItem(final int itemIndex, boolean needAlert) {
        final String userId = AppPrefs.getUserId();
        final String systemId = AppPrefs.getShopSysId();
        if (needAlert) {
            new HintDialog(fragment.getActivity())
                    .setMessage(LanguageUtils.getLangValueOrRes("confirm_to_delete_it", R.string.confirm_to_delete_it))
                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // itemIndex is resolved against productList at click time, so it must
                            // still point at the same product when the dialog is confirmed.
                            LitePal.deleteAll(ProductRS.class, "system_id = ? AND user_id = ? AND product_id = ?", systemId, userId, productList.get(itemIndex).getProduct_id());
                            productList.remove(itemIndex);
                            refreshAll();
                        }
                    }).show();
        } else {
            LitePal.deleteAll(ProductRS.class, "system_id = ? AND user_id = ? AND product_id = ?", systemId, userId, productList.get(itemIndex).getProduct_id());
            productList.remove(itemIndex);
            refreshAll();
        }
    }

    /**
     * With useTemp, num is a delta. For example, a count of 5 with num "-1" gives add2("-1", "5")
     * = "4".
     */
    private void setItemNum(int itemIndex, String num, boolean useTemp) {
        ProductRS rs = productList.get(itemIndex);
        String inputNum = StringUtils.trimTrailingZeros(num);
        if (useTemp) {
            inputNum = DecimalUtils.add2(inputNum, rs.getSelectNum() + "");
        }
        // A negative result becomes "0", and a result of 10000 or more is reduced by one, so a
        // step from 9999 to 10000 lands back on 9999.
        float parseFloat = Float.parseFloat(inputNum);
        if (parseFloat < 0) {
            inputNum = "0";
        } else if (parseFloat >= 10000) {
            inputNum = DecimalUtils.subtract2(inputNum, "1");
        }
        // A zero count is not stored; it asks to delete the whole product instead.
        if (inputNum.equals("0")) {
            deleteItem(itemIndex, true);
        } else {
            rs.setSelectNum(Integer.valueOf(inputNum));
            refreshItem(rs);
        }
    }

    /**
     * Selecting a color selects or clears all of its sizes; the color's own flag is set again by
     * recalcSelection from those sizes.
     */
    private void setColorSelected(int itemIndex, int colorIndex, boolean isSelected) {
        ProductRS rs = productList.get(itemIndex);
        ProductInfoPopColor colorItem = rs.getCsList().get(colorIndex);
        colorItem.getColor().setSelect(isSelected);
        List<SaleStorage> sizeList = colorItem.getSize();
        for (SaleStorage sizeItem : sizeList) {
            sizeItem.setSelect(isSelected);
        }
        refreshItem(rs);
    }

    /**
     * After OK, the color is removed, the product image is recalculated from what remains, and the
     * product leaves the list when it has no colors and no boxes left.
     */
    private void deleteColor(final int itemIndex, final int colorIndex) {
        new HintDialog(Objects.requireNonNull(fragment.getActivity()))
                .setMessage(LanguageUtils.getLangValueOrRes("confirm_to_delete_it", R.string.confirm_to_delete_it))
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductRS rs = productList.get(itemIndex);
                        List<ProductInfoPopColor> colorList = rs.getCsList();
                        List<ProductFit> boxList = rs.getBoxList();
                        colorList.remove(colorIndex);

                        refreshImage(rs, colorList, boxList);

                        if (colorList.isEmpty() && boxList.isEmpty()) {
                            productList.remove(itemIndex);
                        }
                        refreshItem(rs);
                    }
                }).show();
    }

    private void setColorNum(final int itemIndex, final int colorIndex, String num) {
        ProductRS rs = productList.get(itemIndex);
        List<ProductInfoPopColor> colorList = rs.getCsList();
        ProductInfoPopColor colorItem = colorList.get(colorIndex);
        List<SaleStorage> sizeList = colorItem.getSize();
        // The same delta is applied to each size of the color, starting with the last index. Any
        // size that reaches zero opens its own delete dialog.
        for (int i = sizeList.size() - 1; i >= 0; i--) {
            setSizeNum(itemIndex, colorIndex, i, num, true);
        }
    }

    /**
     * Only the one size flag is changed; recalcSelection then decides whether the color and
     * product count as selected.
     */
    private void setSizeSelected(int itemIndex, int colorIndex, int sizeIndex, boolean isSelected) {
        ProductRS rs = productList.get(itemIndex);
        ProductInfoPopColor colorItem = rs.getCsList().get(colorIndex);
        SaleStorage sizeItem = colorItem.getSize().get(sizeIndex);
        sizeItem.setSelect(isSelected);
        refreshItem(rs);
    }

    /**
     * The item and color indices are captured when the dialog opens. They assume those lists do
     * not change while it is showing. The size itself is removed by reference.
     */
    private void deleteSize(final int itemIndex, final int colorIndex, final int sizeIndex) {
        // The product, lists and size are fetched before the dialog opens, so the OK handler works
        // on these objects and not on whatever the indices point to later.
        final ProductRS rs = productList.get(itemIndex);
        final List<ProductInfoPopColor> colorList = rs.getCsList();
        final List<ProductFit> boxList = rs.getBoxList();
        ProductInfoPopColor colorItem = colorList.get(colorIndex);
        final List<SaleStorage> sizeList = colorItem.getSize();
        final SaleStorage sizeItem = sizeList.get(sizeIndex);
        new HintDialog(Objects.requireNonNull(fragment.getActivity()))
                .setMessage(LanguageUtils.getLangValue("confirm_to_delete_size") + sizeItem.getSize_name() + " ?")
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sizeList.remove(sizeItem);
                        // Removing the last size of a color removes the color as well, and the
                        // product image is recalculated.
                        if (sizeList.isEmpty()) {
                            colorList.remove(colorIndex);

                            refreshImage(rs, colorList, boxList);

                            if (colorList.isEmpty() && boxList.isEmpty()) {
                                productList.remove(itemIndex);
                            }
                        }
                        // The bounds check is needed because removing a color can leave colorIndex
                        // past the end of the list.
                        if (colorList.size() > colorIndex) {
                            ProductInfoPopColor colorItem = colorList.get(colorIndex);
                            colorItem.getColor().setTotalSelectNum(ProductSelectionUtils.totalSelectedNum(sizeList));
                        }
                        refreshItem(rs);
                    }
                })
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only redraws, so a row whose input was set to zero shows its
                        // stored count again.
                        refreshAll();
                    }
                }).show();
    }

    /**
     * isMinus true means num is a delta added to the current size count; false means num is the
     * new count. The result is checked against the size's edml_quantity limit, counting units
     * already taken by boxes.
     */
    public void setSizeNum(int itemIndex, int colorIndex, final int sizeIndex, String num, boolean isMinus) {
        ProductRS rs = productList.get(itemIndex);
        List<ProductInfoPopColor> colorList = rs.getCsList();
        List<ProductFit> boxList = rs.getBoxList();
        ProductInfoPopColor colorItem = colorList.get(colorIndex);
        List<SaleStorage> sizeList = colorItem.getSize();
        SaleStorage sizeItem = sizeList.get(sizeIndex);
        String inputNum = StringUtils.trimTrailingZeros(num);
        if (isMinus) {
            inputNum = DecimalUtils.add2(inputNum, sizeItem.getSelectNum() + "");
        }
        float parseFloat = Float.parseFloat(inputNum);
        if (parseFloat < 0) {
            inputNum = "0";
        } else if (parseFloat >= 10000) {
            inputNum = DecimalUtils.subtract2(inputNum, "1");
        }
        // quantities already taken by boxes, keyed by "colorId#sizeId"
        Map<String, String> map = new HashMap<>();
        for (ProductFit fit : boxList) {
            List<ProductFitColor> fitList = fit.getFit();
            for (ProductFitColor color : fitList) {
                String id = color.getId();
                List<ProductFitSize> fitSizeList = color.getSize();
                for (ProductFitSize size : fitSizeList) {
                    String key = id + "#" + size.getId();
                    // Each box contributes its selected count times the size's quantity per box.
                    // For example, 2 boxes holding 3 of a size add "6" to that key, and boxes
                    // sharing a key are summed.
                    String value = DecimalUtils.multiply2(fit.getSelectNum(), size.getQuantity());
                    if (map.containsKey(key)) {
                        value = DecimalUtils.add2(map.get(key), value);
                    }
                    map.put(key, value);
                }
            }
        }

        // fitMaxNum is the units already taken by boxes for this color and size plus the requested
        // loose count.
        String key = sizeItem.getColor_id() + "#" + sizeItem.getSize_id();
        String fitMaxNum = map.get(key);
        if (map.containsKey(key)) {
            fitMaxNum = DecimalUtils.add2(fitMaxNum, inputNum);
        } else {
            fitMaxNum = inputNum;
        }
        float maxLimit = ParseUtils.parseFloat(sizeItem.getEdml_quantity());
        float oldMax = ParseUtils.parseFloat(map.get(key));
        float newMax = ParseUtils.parseFloat(fitMaxNum);
        // Worked example with a limit of 10, boxes using 6, and a requested 5: newMax is 11 and
        // oldMax is 6, so the count becomes 10 - 6 = 4. If boxes already use exactly 10 and a step
        // asks for 1, the last branch gives 1 - 1 = 0.
        if (newMax > maxLimit) {
            ToastUtils.showStyledToast(LanguageUtils.getLangValue("the_maximum_purchase_quantity"));
            if (isMinus) {
                if (oldMax > maxLimit) {
                    inputNum = "0";
                } else if (oldMax < maxLimit && newMax > maxLimit) {
                    inputNum = DecimalUtils.subtract2(sizeItem.getEdml_quantity(), map.get(key));
                } else {
                    inputNum = DecimalUtils.subtract2(inputNum, "1");
                }
            } else {
                // For an absolute value the count is capped to whatever the boxes leave; if the
                // boxes alone already exceed the limit, the size is set to zero.
                if (oldMax > maxLimit) {
                    inputNum = "0";
                } else {
                    inputNum = DecimalUtils.subtract2(sizeItem.getEdml_quantity(), map.get(key));
                }
            }
        }

        // A zero count goes through deleteSize, which asks for confirmation before removing the
        // size.
        if (inputNum.equals("0")) {
            deleteSize(itemIndex, colorIndex, sizeIndex);
        } else {
            sizeItem.setSelectNum(Integer.valueOf(inputNum));
            // The color's total is recomputed from all of its sizes right away, not only at the
            // next recalcSelection.
            colorItem.getColor().setTotalSelectNum(ProductSelectionUtils.totalSelectedNum(sizeList));
            // The product image follows the size that was edited last, and is cleared when that
            // size has no image.
            String color_image_path = sizeItem.getColor_image_path();
            if (!StringUtils.isEmpty(color_image_path)) {
                rs.setColor_image_path(color_image_path);
            } else {
                rs.setColor_image_path("");
            }
            refreshItem(rs);
        }
    }

    private void setBoxOpen(final int itemIndex, final int boxIndex, final boolean isOpen) {
        // The Handler created here binds to the calling thread's Looper, and the indices are only
        // resolved after the 200 ms delay when the runnable runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProductRS rs = productList.get(itemIndex);
                ProductFit productFit = rs.getBoxList().get(boxIndex);
                productFit.setOpen(isOpen);
                refreshItem(rs);
            }
        }, 200);
    }

    /**
     * Only the box flag changes; the product flag follows in recalcSelection.
     */
    private void setBoxSelected(int itemIndex, int boxIndex, boolean isSelected) {
        ProductRS rs = productList.get(itemIndex);
        ProductFit productFit = rs.getBoxList().get(boxIndex);
        productFit.setSelect(isSelected);
        refreshItem(rs);
    }

    private void deleteBox(final int itemIndex, final int boxIndex) {
        new HintDialog(Objects.requireNonNull(fragment.getActivity()))
                .setMessage(LanguageUtils.getLangValueOrRes("confirm_to_delete_it", R.string.confirm_to_delete_it))
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The box is removed by index at click time, and the image is recalculated
                        // before a product with no boxes and no colors leaves the list.
                        ProductRS rs = productList.get(itemIndex);
                        List<ProductFit> boxList = rs.getBoxList();
                        List<ProductInfoPopColor> colorList = rs.getCsList();
                        boxList.remove(boxIndex);

                        refreshImage(rs, colorList, boxList);

                        if (boxList.isEmpty() && colorList.isEmpty()) {
                            productList.remove(itemIndex);
                        }
                        refreshItem(rs);
                    }
                })
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshAll();
                    }
                }).show();
    }

    /**
     * isMinus has the same meaning as in setSizeNum. The new box count is checked against the
     * per-size stock parsed from the product's stock string, counting the other boxes and the
     * loose sizes that use the same color and size.
     */
    public void setBoxNum(int itemIndex, int boxIndex, String num, boolean isMinus) {
        ProductRS rs = productList.get(itemIndex);
        String stock_details = rs.getStockJson();
        // stock limit per "colorId#sizeId", entries separated by ';', key and value by '&'
        Map<String, String> stockMap = new HashMap<>();
        if (!StringUtils.isEmpty(stock_details)) {
            if (stock_details.contains(";")) {
                String[] arr = stock_details.split(";");
                for (int i = 0; i < arr.length; i++) {
                    // For example, "c1#s1&5;c2#s1&3" becomes c1#s1 → "5" and c2#s1 → "3"; each
                    // entry is split at its first '&'.
                    stockMap.put(arr[i].substring(0, arr[i].indexOf("&")), arr[i].substring(arr[i].indexOf("&") + 1));
                }
            } else {
                stockMap.put(stock_details.substring(0, stock_details.indexOf("&")), stock_details.substring(stock_details.indexOf("&") + 1));
            }
        }
        List<ProductFit> boxList = rs.getBoxList();
        ProductFit productFit = boxList.get(boxIndex);
        String inputNum = StringUtils.trimTrailingZeros(num);
        if (isMinus) {
            inputNum = DecimalUtils.add2(inputNum, productFit.getSelectNum() + "");
        }
        float parseFloat = Float.parseFloat(inputNum);
        if (parseFloat < 0) {
            inputNum = "0";
        } else if (parseFloat >= 10000) {
            inputNum = DecimalUtils.subtract2(inputNum, "1");
        }
        // allTotals collects everything: the other boxes, then the loose sizes, then this box at
        // the new count. looseSizes holds the loose sizes, with allTotals's running total for keys
        // the other boxes share. usedBeforeBox holds other boxes plus loose sizes, the quantity
        // already used before this box. otherBoxes holds only the other boxes. thisBoxTotals holds
        // the keys of this box with the grand total.
        Map<String, String> allTotals = new HashMap<>();

        Map<String, String> looseSizes = new HashMap<>();
        Map<String, String> usedBeforeBox = new HashMap<>();
        Map<String, String> otherBoxes = new HashMap<>();
        for (ProductFit fit : boxList) {
            List<ProductFitColor> fitList = fit.getFit();
            for (ProductFitColor color : fitList) {
                String id = color.getId();
                List<ProductFitSize> fitSizeList = color.getSize();
                for (ProductFitSize size : fitSizeList) {
                    // The box being edited is skipped here, so these three maps describe only what
                    // the other boxes use.
                    if (fit.getId() != productFit.getId()) {
                        String key = id + "#" + size.getId();
                        String value = DecimalUtils.multiply2(fit.getSelectNum(), size.getQuantity());
                        if (allTotals.containsKey(key)) {
                            value = DecimalUtils.add2(allTotals.get(key), value);
                        }
                        allTotals.put(key, value);
                        usedBeforeBox.put(key, value);
                        otherBoxes.put(key, value);
                    }
                }
            }
        }

        List<ProductInfoPopColor> colorList = rs.getCsList();
        for (ProductInfoPopColor item : colorList) {
            List<SaleStorage> sizeList = item.getSize();
            for (SaleStorage sItem : sizeList) {
                String key = sItem.getColor_id() + "#" + sItem.getSize_id();
                // Loose sizes add their own counts to any total already built up from the other
                // boxes for the same key.
                String value = sItem.getSelectNum() + "";
                if (allTotals.containsKey(key)) {
                    value = DecimalUtils.add2(allTotals.get(key), value);
                }
                allTotals.put(key, value);
                usedBeforeBox.put(key, value);
                looseSizes.put(key, value);
            }
        }
        // thisBoxTotals stores allTotals's total after adding this box, not this box's share alone.
        // So the checks against it look at the whole quantity for each key.
        Map<String, String> thisBoxTotals = new HashMap<String, String>();
        List<ProductFitColor> fitList = productFit.getFit();
        for (ProductFitColor color : fitList) {
            String id = color.getId();
            List<ProductFitSize> fitSizeList = color.getSize();
            for (ProductFitSize size : fitSizeList) {
                String key = id + "#" + size.getId();
                // The edited box contributes its new count times the size's quantity per box.
                String value = DecimalUtils.multiply2(inputNum, size.getQuantity());
                if (allTotals.containsKey(key)) {
                    value = DecimalUtils.add2(allTotals.get(key), value);
                }
                allTotals.put(key, value);
                thisBoxTotals.put(key, value);
            }
        }
        // sizeNumFrame and allSizeNumFrame both scan thisBoxTotals with the same test, so they
        // always end up with the same value. The branch at allSizeNumFrame below is therefore
        // always taken once sizeNumFrame is true.
        boolean sizeNumFrame = false;//本箱型所含尺码的合计数量超过库存
        for (Iterator<Map.Entry<String, String>> it = thisBoxTotals.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> item = it.next();
            String value = item.getValue();
            String stockLimit = stockMap.get(item.getKey());
            if (StringUtils.isEmpty(stockLimit)) {
                continue;
            }
            if (ParseUtils.parseFloat(value) > ParseUtils.parseFloat(stockLimit)) {
                sizeNumFrame = true;//本箱型所含尺码的合计数量超过库存
                break;
            }
        }
        // Set when the loose sizes, with other boxes already counted for shared keys, go over
        // stock even before this box is added.
        boolean allOldsSizeNumFrame = false;//其他箱型和尺码的数量超过库存

        // looseSizes values can include quantities from other boxes, because they were read from
        // allTotals after those boxes were added.
        for (Iterator<Map.Entry<String, String>> it = looseSizes.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> item = it.next();
            String value = item.getValue();
            String stockLimit = stockMap.get(item.getKey());
            if (StringUtils.isEmpty(stockLimit)) {
                continue;
            }
            if (ParseUtils.parseFloat(value) > ParseUtils.parseFloat(stockLimit)) {
                allOldsSizeNumFrame = true;//其他箱型和尺码的数量超过库存
                break;
            }
        }
        // Set when the other boxes alone go over stock for some key.
        boolean allOldsBoxTypeNumFrame = false;//其他箱型的数量超过库存
        for (Iterator<Map.Entry<String, String>> it = otherBoxes.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> item = it.next();
            String value = item.getValue();
            String stockLimit = stockMap.get(item.getKey());
            if (StringUtils.isEmpty(stockLimit)) {
                continue;
            }
            if (ParseUtils.parseFloat(value) > ParseUtils.parseFloat(stockLimit)) {
                allOldsBoxTypeNumFrame = true;//其他箱型的数量超过库存
                break;
            }
        }
        boolean allSizeNumFrame = false;//所有箱型和尺码加上本箱型的数量超过库存
        for (Iterator<Map.Entry<String, String>> it = thisBoxTotals.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> item = it.next();
            String value = item.getValue();
            String stockLimit = stockMap.get(item.getKey());
            if (StringUtils.isEmpty(stockLimit)) {
                continue;
            }
            if (ParseUtils.parseFloat(value) > ParseUtils.parseFloat(stockLimit)) {
                allSizeNumFrame = true;//所有箱型和尺码加上本箱型的数量超过库存
                break;
            }
        }

        // Only when this box pushes some key over stock does the count change. If other boxes or
        // loose sizes already exceed stock, the count becomes "0" and the delete dialog opens;
        // otherwise it becomes the largest number of boxes that still fits.
        if (sizeNumFrame) {
            ToastUtils.showStyledToast(LanguageUtils.getLangValue("the_maximum_purchase_quantity"));
            if (isMinus) {
                if (!allOldsSizeNumFrame && !allOldsBoxTypeNumFrame) {
                    if (allSizeNumFrame) {
                        int maxInt = -1;

                        for (ProductFitColor color : fitList) {
                            String id = color.getId();
                            List<ProductFitSize> fitSizeList = color.getSize();
                            for (ProductFitSize size : fitSizeList) {
                                String key = id + "#" + size.getId();
                                String oldsNum = usedBeforeBox.get(key);

                                // usedBeforeBox has no entry for a key that only this box uses. That leaves
                                // the amount already used missing when it is subtracted from
                                // stock.
                                String value = DecimalUtils.subtract2(stockMap.get(key), oldsNum);
                                // Worked example with stock 10, 4 already used, and 3 per box: (10
                                // - 4) / 3 is cut to a whole number, 2 boxes.
                                int boxesThatFit = (int) ParseUtils.parseFloat(DecimalUtils.divideDown(value, size.getQuantity()));
                                // The smallest fit across all of the box's sizes wins, because
                                // every size in the box must stay within stock.
                                if (maxInt == -1 || maxInt > boxesThatFit) {
                                    maxInt = boxesThatFit;
                                }
                            }
                        }
                        // maxInt stays -1 only if this box has no sizes, which cannot happen here
                        // because thisBoxTotals was not empty.
                        inputNum = maxInt + "";
                    } else {
                        inputNum = DecimalUtils.subtract2(inputNum, "1");
                    }
                } else {
                    inputNum = "0";
                }
            } else {
                // An absolute value uses the same cap as the delta path, but has no fallback that
                // just subtracts one.
                if (!allOldsSizeNumFrame && !allOldsBoxTypeNumFrame) {
                    int maxInt = -1;

                    for (ProductFitColor color : fitList) {
                        String id = color.getId();
                        List<ProductFitSize> fitSizeList = color.getSize();
                        for (ProductFitSize size : fitSizeList) {
                            String key = id + "#" + size.getId();
                            String oldsNum = usedBeforeBox.get(key);

                            String value = DecimalUtils.subtract2(stockMap.get(key), oldsNum);
                            int boxesThatFit = (int) ParseUtils.parseFloat(DecimalUtils.divideDown(value, size.getQuantity()));
                            if (maxInt == -1 || maxInt > boxesThatFit) {
                                maxInt = boxesThatFit;
                            }
                        }
                    }
                    inputNum = maxInt + "";
                } else {
                    inputNum = "0";
                }
            }
        }

        if (inputNum.equals("0")) {
            // A zero count goes through deleteBox, which asks for confirmation and redraws on
            // cancel.
            deleteBox(itemIndex, boxIndex);
        } else {
            // The box count is stored as the string just computed, after any capping.
            productFit.setSelectNum(inputNum);
            String box_image_path = productFit.getBox_image_path();
            if (!StringUtils.isEmpty(box_image_path)) {
                rs.setColor_image_path(box_image_path);
            } else {
                rs.setColor_image_path("");
            }
            refreshItem(rs);
        }
    }

    /**
     * Derives selection bottom-up: a color is selected only when at least one of its sizes is
     * selected, and its total counts only selected sizes. The product is selected when any color
     * or box is.
     */
    private void recalcSelection(ProductRS rs) {
        List<ProductInfoPopColor> colorList = rs.getCsList();
        List<ProductFit> boxList = rs.getBoxList();
        int oldSelectColorCount = 0;
        for (ProductInfoPopColor colorItem : colorList) {
            int selectColor = 0;
            int selectSize = 0;
            for (SaleStorage sizeItem : colorItem.getSize()) {
                if (sizeItem.isSelect()) {
                    selectColor++;
                    selectSize += sizeItem.getSelectNum();
                }
            }
            // For example, selected sizes with counts 2 and 3 and an unselected size with 4 give a
            // total of "5".
            colorItem.getColor().setTotalSelectNum(selectSize + "");
            if (selectColor > 0) {
                colorItem.getColor().setSelect(true);
                oldSelectColorCount++;
            } else {
                colorItem.getColor().setSelect(false);
            }
        }
        int oldSelectBoxCount = 0;
        for (ProductFit item : boxList) {
            if (item.isSelect()) {
                oldSelectBoxCount++;
            }
        }
        if (oldSelectColorCount > 0 || oldSelectBoxCount > 0) {
            rs.setSelect(true);
        } else {
            rs.setSelect(false);
        }
    }

    /**
     * Only the first color's first size is checked for a picture, so every color left in the list
     * is expected to have at least one size. Boxes are only used when no colors remain.
     */
    private void refreshImage(ProductRS rs, List<ProductInfoPopColor> colorList, List<ProductFit> boxList) {
        String color_image_path = "";
        if (!colorList.isEmpty()) {
            ProductInfoPopColor productInfoPopColor = colorList.get(0);
            SaleStorage saleStorage = productInfoPopColor.getSize().get(0);
            if (saleStorage.getPic() != null && !saleStorage.getPic().isEmpty()) {
                color_image_path = AppUrl.getPicUrl() + rs.getPics_path() + saleStorage.getPic().get(0).getFile_url();
            }
        }
        if (colorList.isEmpty() && !boxList.isEmpty()) {
            ProductFit productFit = boxList.get(0);
            if (productFit.getPic() != null && !productFit.getPic().isEmpty() && productFit.getPic().get(0).getPic_list() != null && !productFit.getPic().get(0).getPic_list().isEmpty()) {
                color_image_path = AppUrl.getPicUrl() + rs.getPics_path() + productFit.getPic().get(0).getPic_list().get(0).getFile_url();
            }
        }
        // An empty path is stored when nothing gave a picture, which clears the previous image.
        rs.setColor_image_path(color_image_path);
    }

    /**
     * productList is created in attachView, so the null branch only matters before attachView has
     * run.
     */
    public List<ProductRS> getProductList() {
        if (productList == null) {
            return new ArrayList<>();
        } else {
            return productList;
        }
    }

    /**
     * Callbacks the fragment fires from the cart rows. Every index is a position in productList or
     * in that product's color, size or box list at the moment of the call.
     */
    public interface ItemListener {
        void onOpen(int position);

        void onItemSelect(int itemIndex, boolean isCheck);

        void onItemDelete(int itemIndex);

        void onItemInput(int itemIndex, String num);

        void onItemPriceEdit(TextView dropDownView, final int itemIndex);

        void onItemFavorite(int itemIndex);

        void onColorSelect(int itemIndex, int colorIndex, boolean isCheck);

        void onColorDelete(int itemIndex, int colorIndex);

        void onColorInput(int itemIndex, int colorIndex, String num);

        void onColorPriceEdit(TextView dropDownView, final int itemIndex, final int boxIndex);

        void onSizeSelect(int itemIndex, int colorIndex, int sizeIndex, boolean isCheck);

        void onSizeDelete(int itemIndex, int colorIndex, final int sizeIndex);

        void onSizeInput(int itemIndex, int colorIndex, int sizeIndex, String num);

        void onSizePriceEdit(TextView dropDownView, final int itemIndex, final int colorIndex, final int sizeIndex);

        void onBoxSelect(int itemIndex, int boxIndex, boolean isCheck);

        void onBoxDelete(int itemIndex, final int boxIndex);

        void onBoxInput(int itemIndex, int boxIndex, String num);

        void onBoxOpen(int itemIndex, int boxIndex, boolean isOpen);
    }
}
