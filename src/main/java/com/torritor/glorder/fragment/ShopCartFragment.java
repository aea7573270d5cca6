/*
 * Shows the shopping cart with a product list, a select-all box, a price total, a checkout button,
 * an edit mode with bulk delete and move-to-favorites, and a fold toggle. Loading and all cart
 * actions go through a ShopCartPresenter created in loadData. showProducts, setCartListener and
 * updateSummary are the public entry points that push list contents, row listeners and totals into
 * the views. updateSummary is where the footer, the empty state, the badge and selectedCount are
 * brought in line with the cart. The presenter is null until loadData runs, so onResume,
 * updateBadge and reloadCart check it, while the click handlers call it directly.
 */
package com.torritor.glorder.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.ShopCartActivity;
import com.torritor.glorder.activity.order.OrderSubmitActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseFragment;
import com.torritor.glorder.config.ConfigManager;
import com.torritor.glorder.presenter.ShopCartPresenter;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.shopcart.ShopCartAdapter;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.entity.product.ProductRS;
import com.torritor.glorder.view.HintDialog;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class ShopCartFragment extends BaseFragment {

    @BindView(R.id.all_select_cb)
    CheckBox all_select_cb;

    @BindView(R.id.total_tv)
    TextView mTotalTv;

    @BindView(R.id.ll_total_price)
    LinearLayout ll_total_price;

    @BindView(R.id.all_count_price_tv)
    TextView all_count_price_tv;

    @BindView(R.id.submit_tv)
    TextView submit_tv;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.edit_layout)
    LinearLayout edit_layout;

    @BindView(R.id.all_tv)
    TextView mAllTv;

    @BindView(R.id.all_collection_tv)
    TextView mAllCollectionTv;

    @BindView(R.id.all_delete_tv)
    TextView mAllDeleteTv;

    @BindView(R.id.line_iv)
    ImageView line_iv;

    @BindView(R.id.fold_tv)
    TextView fold_tv;

    @BindView(R.id.edit_tv)
    TextView edit_tv;

    @BindView(R.id.shop_cart_layout)
    RelativeLayout shop_cart_layout;

    @BindView(R.id.normal_layout)
    LinearLayout normal_layout;

    @BindView(R.id.cart_is_empty_tv)
    TextView cart_is_empty_tv;

    @BindView(R.id.continue_shopping_tv)
    TextView continue_shopping_tv;

    @BindView(R.id.empty_layout)
    RelativeLayout empty_layout;

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;

    @BindView(R.id.buy_tv)
    TextView mBuyTv;

    @BindView(R.id.shop_cart)
    TextView mShopCart;

    private ShopCartAdapter cartAdapter;

    private ShopCartPresenter cartPresenter;

    private TextView badgeView;

    /**
     * The two UI modes. toggleEditMode unfolds the list before entering edit mode, and an empty
     * cart resets both to false in updateSummary.
     */
    private boolean isFolded = false;
    private boolean isEditing = false;

    /**
     * Checked-item count from the latest updateSummary. While it is 0, collectionClick and
     * deleteClick show a toast instead of a dialog, and submit does nothing.
     */
    private int selectedCount = 0;

    /**
     * True only around the setChecked call in updateSummary. The checkbox listener uses it to tell
     * that change apart from a user tap.
     */
    private boolean updatingSelectAll = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        ViewUtils.setHeightWithStatusBar(getActivity(), top_layout, 43, false);
        ViewUtils.setHeightToStatusBar(getActivity(), top_view);
        // Loads SQLCipher's native libraries, which must be in place before any SQLCipher database
        // is opened.
        SQLiteDatabase.loadLibs(activity);
        // Hides the fold toggle and its divider when the sale config's color and size are both not
        // "1" while storage_format is "1". Any other combination leaves them shown.
        if (!ConfigManager.getConfig().getSale().getColor().equals("1") && !ConfigManager.getConfig().getSale().getSize().equals("1") && ConfigManager.getConfig().getSale().getStorage_format().equals("1")) {
            fold_tv.setVisibility(View.GONE);
            line_iv.setVisibility(View.GONE);
        }

        // Whether the total label and amount show follows AppPrefs.isShowPrice. updateSummary
        // later also toggles their container, ll_total_price.
        ViewUtils.setVisibleOrInvisible(mTotalTv, AppPrefs.isShowPrice());
        ViewUtils.setVisibleOrInvisible(all_count_price_tv, AppPrefs.isShowPrice());

        all_select_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires on both user taps and programmatic setChecked calls. The setChecked call
                // in updateSummary is skipped here.
                if (updatingSelectAll) return;
                cartPresenter.selectAll(isChecked);
            }
        });

        // cartAdapter is created here. showProducts, setCartListener, foldClick, toggleEditMode
        // and updateSummary all dereference it, so they rely on initViews having run.
        setupRecyclerView();
    }

    @Override
    protected void initData() {
        // Each label takes the text for its key through LanguageUtils, with the matching string
        // resource passed alongside.
        LanguageUtils.setLangText("cart", R.string.cart, mShopCart);
        LanguageUtils.setLangText("edit", R.string.edit, edit_tv);
        LanguageUtils.setLangText("unfold", R.string.unfold, fold_tv);
        LanguageUtils.setLangText("all", R.string.all, mAllTv);
        LanguageUtils.setLangText("del", R.string.del, mAllDeleteTv);
        LanguageUtils.setLangText("move_to_favorites", R.string.move_to_favorites, mAllCollectionTv);
        // The total label gets ": " appended, so it reads "<total text>: " in front of the amount
        // view.
        mTotalTv.setText(LanguageUtils.getLangValueOrRes("total1", R.string.total1) + ": ");
        LanguageUtils.setLangText("checkout", R.string.checkout, submit_tv);
        LanguageUtils.setLangText("buy_buy_buy", R.string.buy_buy_buy, mBuyTv);
        LanguageUtils.setLangText("your_cart_is_empty", R.string.your_cart_is_empty, cart_is_empty_tv);
        LanguageUtils.setLangText("continue_shopping", R.string.continue_shopping, continue_shopping_tv);
    }

    @Override
    public void loadData() {
        // The presenter is created here, not in initViews. Until this runs, cartPresenter is null.
        cartPresenter = new ShopCartPresenter(this);
        cartPresenter.loadCart();
        // selectAll(true) is requested right after the first loadCart. Later reloads from onResume
        // call loadCart alone.
        cartPresenter.selectAll(true);
    }

    private void setupRecyclerView() {
        recyclerview.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(activity));
        cartAdapter = new ShopCartAdapter(activity);
        cartAdapter.setSource("");
        recyclerview.setAdapter(cartAdapter);
    }

    public void showProducts(List<ProductRS> list) {
        // The adapter receives a new ArrayList holding the same ProductRS objects. Adding to or
        // removing from the caller's list later does not change the adapter's list, and list must
        // not be null.
        ArrayList<ProductRS> filteredList = new ArrayList<>(list);
        cartAdapter.setProducts(filteredList);
    }

    /**
     * Row events from the adapter go to the presenter's ItemListener. This needs cartAdapter from
     * setupRecyclerView.
     */
    public void setCartListener(ShopCartPresenter.ItemListener listener) {
        cartAdapter.setListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only once a shop system id is stored. The presenter is null until loadData
        // has run.
        if (cartPresenter != null && !StringUtils.isEmpty(AppPrefs.getShopSysId())) {
            cartPresenter.loadCart();
        }
    }

    @OnClick(R.id.buy_tv)
    void buyClick() {
        // A HomeActivity host switches to tab 1 and a ShopCartActivity host navigates home. Any
        // other host ignores the tap.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).selectTab(1);
        } else if (getActivity() instanceof ShopCartActivity) {
            ((ShopCartActivity) getActivity()).navigateToHome();
        }
    }

    @OnClick(R.id.edit_tv)
    void editClick() {
        // Edit mode can't be entered while the presenter's list is null or empty.
        if (cartPresenter.getProductList() == null || cartPresenter.getProductList().isEmpty()) {
            return;
        }
        toggleEditMode();
    }

    @OnClick(R.id.all_collection_tv)
    void collectionClick() {
        // Needs at least one checked item, as counted by the last updateSummary. Otherwise a toast
        // asks the user to select products and no dialog opens.
        if (selectedCount == 0) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("pls_sel_product", R.string.pls_sel_product));
            return;
        }

        new HintDialog(activity).setMessage(LanguageUtils.getLangValueOrRes("ays_you_want_to_move_to_favorites", R.string.ays_you_want_to_move_to_favorites))
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs only when the user confirms the HintDialog.
                        cartPresenter.addToFavorites(-1);
                    }
                }).show();
    }

    @OnClick(R.id.all_delete_tv)
    void deleteClick() {
        // Same guard as collectionClick: with no checked items it shows a toast instead of the
        // confirm dialog.
        if (selectedCount == 0) {
            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("pls_sel_product", R.string.pls_sel_product));
            return;
        }

        new HintDialog(activity).setMessage(LanguageUtils.getLangValueOrRes("confirm_to_delete_it", R.string.confirm_to_delete_it))
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // deleteSelected runs only when the dialog is confirmed.
                        cartPresenter.deleteSelected();
                    }
                }).show();
    }

    @OnClick(R.id.fold_tv)
    void foldClick() {
        // Folding does nothing while the cart is null or empty.
        if (cartPresenter.getProductList() == null || cartPresenter.getProductList().size() == 0){
            return;
        }

        isFolded = !isFolded;

        // The label reads "fold" while folded and "unfold" otherwise. For example, the first tap
        // on an unfolded list sets isFolded to true and the label to "fold".
        if (isFolded) {
            fold_tv.setText(LanguageUtils.getLangValueOrRes("fold", R.string.fold));
        } else {
            fold_tv.setText(LanguageUtils.getLangValueOrRes("unfold", R.string.unfold));
        }

        // The adapter gets setListHidden(true) when folded and false when unfolded.
        cartAdapter.setListHidden(isFolded);
    }


    @OnClick(R.id.shop_cart_layout)
    void closeSml() {
        // Tapping the cart body only redraws the adapter rows from their current data.
        cartAdapter.notifyDataSetChanged();

    }

    public void setBadgeView(TextView badgeTextView) {
        this.badgeView = badgeTextView;
        // The badge is brought up to date as soon as it is attached. Later updates come from
        // updateSummary.
        updateBadge();
    }

    private void updateBadge() {
        // With no badge view this does nothing. Otherwise the badge is VISIBLE only when the
        // presenter exists and its list is non-null and non-empty, and GONE in every other case.
        if (badgeView == null) return;
        if (cartPresenter != null) {
            if (cartPresenter.getProductList() != null && !cartPresenter.getProductList().isEmpty()) {
                badgeView.setVisibility(View.VISIBLE);
            } else {
                badgeView.setVisibility(View.GONE);
            }
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies new totals: money is the amount shown, checkedCount the number of checked items, and
     * checkedAll is "1" when all are checked. checkedAll and the presenter's list must be
     * non-null, because both are dereferenced. Example: money "12.5", checkedCount 3 and
     * checkedAll "0" leave the box unchecked, turn submit black with "<checkout>(3)", and show the
     * currency symbol before the amount as rounded by StringUtils.roundToMoneyLength.
     */
    public void updateSummary(String money, int checkedCount, String checkedAll) {
        this.selectedCount = checkedCount;
        List<ProductRS> list = cartPresenter.getProductList();
        // Both the selected flag and the checked state of the box follow checkedAll.
        if (checkedAll.equals("1")) {
            all_select_cb.setSelected(true);
        } else {
            all_select_cb.setSelected(false);
        }
        updatingSelectAll = true;
        all_select_cb.setChecked(checkedAll.equals("1"));
        // The flag must be reset right away; if it stayed true, later user taps on the box would
        // never reach the presenter.
        updatingSelectAll = false;

        // An empty cart hides the edit bar and the list, and shows the empty layout and the normal
        // bar. It also resets the fold and edit modes, their labels and the adapter flags, so
        // items added later appear unfolded and outside edit mode.
        if (list.isEmpty()) {
            edit_layout.setVisibility(View.GONE);
            shop_cart_layout.setVisibility(View.GONE);
            empty_layout.setVisibility(View.VISIBLE);
            normal_layout.setVisibility(View.VISIBLE);
            all_select_cb.setSelected(false);
            fold_tv.setText(LanguageUtils.getLangValueOrRes("unfold", R.string.unfold));
            edit_tv.setText(LanguageUtils.getLangValueOrRes("edit", R.string.edit));
            isFolded = false;
            isEditing = false;
            cartAdapter.setListHidden(isFolded);
            cartAdapter.setSelectNumMode(isEditing);
        } else {
            empty_layout.setVisibility(View.GONE);
            shop_cart_layout.setVisibility(View.VISIBLE);
        }
        // The total container's visibility is re-applied from AppPrefs on every summary, so it
        // follows a changed price setting.
        ViewUtils.setVisible(ll_total_price, AppPrefs.isShowPrice());
        all_count_price_tv.setText(AppPrefs.getCurrencySymbol() + StringUtils.roundToMoneyLength(money));

        // Checkout turns grey with 0 checked items and black otherwise. Its text always carries
        // the count, for example "<checkout>(0)".
        if (checkedCount == 0) {
            submit_tv.setBackgroundResource(R.color.grey);
        } else {
            submit_tv.setBackgroundResource(R.color.black);
        }
        submit_tv.setText(LanguageUtils.getLangValueOrRes("checkout", R.string.checkout) + "(" + checkedCount + ")");
        // The rows are redrawn before the badge is updated, and the badge depends on whether the
        // presenter's list is empty.
        cartAdapter.notifyDataSetChanged();
        updateBadge();
    }

    private void toggleEditMode() {
        isEditing = !isEditing;

        if (isEditing) {
            normal_layout.setVisibility(View.GONE);
            edit_layout.setVisibility(View.VISIBLE);
            edit_tv.setText(LanguageUtils.getLangValueOrRes("done", R.string.done));

            // foldClick toggles the fold state, so calling it while folded unfolds the list and
            // edit mode starts unfolded. editClick has already ensured the list is non-empty, so
            // foldClick's guard passes.
            if (isFolded) {
                foldClick();
            }

        } else {
            normal_layout.setVisibility(View.VISIBLE);
            edit_layout.setVisibility(View.GONE);
            edit_tv.setText(LanguageUtils.getLangValueOrRes("edit", R.string.edit));
            // Leaving edit mode calls the presenter once per row by index. Products with a
            // non-empty csList get setSizeNum, the others get setBoxNum. For example, a row at
            // index 2 with no csList gets setBoxNum(2, 0, "0", true).
            for (int i = 0; i < cartAdapter.getProducts().size(); i++) {
                ProductRS product = cartAdapter.getProducts().get(i);
                if (product.getCsList() != null && !product.getCsList().isEmpty()) {
                    cartPresenter.setSizeNum(i, 0, 0, "0", true);
                } else {
                    cartPresenter.setBoxNum(i, 0, "0", true);
                }
            }
        }
        // The adapter switches mode only after the per-row presenter calls.
        cartAdapter.setSelectNumMode(isEditing);
    }

    @OnClick(R.id.shop_cart)
    void test() {

    }

    @OnClick(R.id.submit_tv)
    void submit() {
        // Checkout opens OrderSubmitActivity through LoginFlow with an empty Bundle, and only
        // while selectedCount is above 0. Otherwise the tap is ignored.
        if (selectedCount > 0) {
            Bundle bundle = new Bundle();
            LoginFlow.startActivityWithExtras(activity, OrderSubmitActivity.class, bundle);
        }
    }

    public void reloadCart() {
        // Before loadData has created the presenter, this does nothing.
        if (cartPresenter != null) {
            cartPresenter.refreshSummary();
        }
    }
}
