/*
 * Connects views in an inflated product layout to fields on a ProductFragment and sends clicks on
 * those views to the fragment's handler methods, using ButterKnife helpers. The constructor looks
 * up each view by id, assigns it to the fragment and attaches debouncing click listeners that call
 * the fragment's methods. Views that carry listeners are also kept in this class's own fields so
 * that unbind can detach them later. unbind is meant to run once after construction: it clears the
 * fragment's view fields and every listener, and a second call throws.
 */
package com.torritor.glorder.fragment.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.view.RefreshLayout;

/**
 * Implementing Unbinder lets a caller that holds only the interface release these bindings without
 * knowing the fragment's field layout.
 */
public class ProductFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound, and is set to null by unbind, which uses that null to detect
     * a repeated call.
     */
    private ProductFragment target;

    /**
     * These twelve fields each hold a view with a click listener attached. The anonymous listeners
     * capture the constructor's target parameter rather than this field, so nulling target alone
     * would not release the fragment; unbind removes each listener through these references.
     */
    private View sortTypeLayoutView;
    private View ivSortView;
    private View backBtn;
    private View scanBtn;
    private View searchLayout;
    private View sortListLayout;
    private View salesLayout;
    private View filterLayout;
    private View integratedSortLayout;
    private View newProductLayout;
    private View priceHigh2lowLayout;
    private View priceLow2highLayout;

    /**
     * Must run on the main thread because it reads views and attaches listeners to them.
     */
    @UiThread
    public ProductFragment_ViewBinding(ProductFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not the
        // requested class; the quoted text names the field in that error message.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.refresh_layout_pic = Utils.findRequiredViewAsType(source, R.id.refresh_layout_pic, "field 'refresh_layout_pic'", RefreshLayout.class);
        target.recycler_view_pic = Utils.findRequiredViewAsType(source, R.id.recycler_view_pic, "field 'recycler_view_pic'", RecyclerView.class);

        // A view that is both a field and a click target is found once as a plain View, cast
        // separately, and the uncast reference is kept for unbind. The description names both the
        // field and the method so a missing-view error points at each of them.
        View sortTypeView = Utils.findRequiredView(source, R.id.sort_type_layout, "field 'sort_type_layout' and method 'sortTypeClick'");
        target.sort_type_layout = Utils.castView(sortTypeView, R.id.sort_type_layout, "field 'sort_type_layout'", LinearLayout.class);
        sortTypeLayoutView = sortTypeView;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
        // a fast double tap calls sortTypeClick only once.
        sortTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sortTypeClick();
            }
        });

        target.sort_list_tv = Utils.findRequiredViewAsType(source, R.id.sort_list_tv, "field 'sort_list_tv'", TextView.class);
        target.integrated_sort_tv = Utils.findRequiredViewAsType(source, R.id.integrated_sort_tv, "field 'integrated_sort_tv'", TextView.class);
        target.integrated_sort_iv = Utils.findRequiredViewAsType(source, R.id.integrated_sort_iv, "field 'integrated_sort_iv'", ImageView.class);
        target.new_product_tv = Utils.findRequiredViewAsType(source, R.id.new_product_tv, "field 'new_product_tv'", TextView.class);
        target.new_product_iv = Utils.findRequiredViewAsType(source, R.id.new_product_iv, "field 'new_product_iv'", ImageView.class);
        target.price_high2low_tv = Utils.findRequiredViewAsType(source, R.id.price_high2low_tv, "field 'price_high2low_tv'", TextView.class);
        target.price_high2low_iv = Utils.findRequiredViewAsType(source, R.id.price_high2low_iv, "field 'price_high2low_iv'", ImageView.class);
        target.price_low2high_tv = Utils.findRequiredViewAsType(source, R.id.price_low2high_tv, "field 'price_low2high_tv'", TextView.class);
        target.price_low2high_iv = Utils.findRequiredViewAsType(source, R.id.price_low2high_iv, "field 'price_low2high_iv'", ImageView.class);
        target.sales_tv = Utils.findRequiredViewAsType(source, R.id.sales_tv, "field 'sales_tv'", TextView.class);
        target.filter_tv = Utils.findRequiredViewAsType(source, R.id.filter_tv, "field 'filter_tv'", TextView.class);
        // top_view is kept as a plain View, so no type check is made on it.
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
        target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'mSearchTv'", TextView.class);

        // The layout id is iv_list_type while the fragment field is iv_sort and the handler is
        // changeType, so a search for one name will not find the others.
        View ivListTypeView = Utils.findRequiredView(source, R.id.iv_list_type, "field 'iv_sort' and method 'changeType'");
        target.iv_sort = Utils.castView(ivListTypeView, R.id.iv_list_type, "field 'iv_sort'", ImageView.class);
        ivSortView = ivListTypeView;
        ivListTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeType();
            }
        });

        // From here on, views are bound only for click handling; the fragment gets no field for
        // them, and only this class keeps a reference.
        backBtn  = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        backBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });

        scanBtn = Utils.findRequiredView(source, R.id.scan_btn, "method 'scan'");
        scanBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scan();
            }
        });

        searchLayout = Utils.findRequiredView(source, R.id.search_layout, "method 'searchClick'");
        searchLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchClick();
            }
        });

        sortListLayout = Utils.findRequiredView(source, R.id.sort_list_layout, "method 'sortListClick'");
        sortListLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sortListClick();
            }
        });

        // A click on the sales layout calls topRecycler rather than a sort method.
        salesLayout = Utils.findRequiredView(source, R.id.sales_layout, "method 'topRecycler'");
        salesLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.topRecycler();
            }
        });

        filterLayout = Utils.findRequiredView(source, R.id.filter_layout, "method 'filterClick'");
        filterLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterClick();
            }
        });

        // Four layouts share sortClick. castParam casts the clicked view to RelativeLayout so the
        // handler can tell which layout was tapped from its argument; if one of these layouts is
        // not a RelativeLayout the failure happens at click time, not while binding.
        integratedSortLayout = Utils.findRequiredView(source, R.id.integrated_sort_layout, "method 'sortClick'");
        integratedSortLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sortClick(Utils.castParam(v, "doClick", 0, "sortClick", 0, RelativeLayout.class));
            }
        });

        newProductLayout  = Utils.findRequiredView(source, R.id.new_product_layout, "method 'sortClick'");
        newProductLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sortClick(Utils.castParam(v, "doClick", 0, "sortClick", 0, RelativeLayout.class));
            }
        });

        priceHigh2lowLayout = Utils.findRequiredView(source, R.id.price_high2low_layout, "method 'sortClick'");
        priceHigh2lowLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sortClick(Utils.castParam(v, "doClick", 0, "sortClick", 0, RelativeLayout.class));
            }
        });

        priceLow2highLayout = Utils.findRequiredView(source, R.id.price_low2high_layout, "method 'sortClick'");
        priceLow2highLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sortClick(Utils.castParam(v, "doClick", 0, "sortClick", 0, RelativeLayout.class));
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version so the fields and listeners below are
     * still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProductFragment fragment = target;
        // The target is read and then nulled, so a second call throws here instead of clearing the
        // same fields again.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Nulling the fragment's view fields means the fragment no longer holds any of these views
        // once the layout is released.
        fragment.refresh_layout = null;
        fragment.recycler_view = null;
        fragment.refresh_layout_pic = null;
        fragment.recycler_view_pic = null;
        fragment.sort_type_layout = null;
        fragment.sort_list_tv = null;
        fragment.integrated_sort_tv = null;
        fragment.integrated_sort_iv = null;
        fragment.new_product_tv = null;
        fragment.new_product_iv = null;
        fragment.price_high2low_tv = null;
        fragment.price_high2low_iv = null;
        fragment.price_low2high_tv = null;
        fragment.price_low2high_iv = null;
        fragment.sales_tv = null;
        fragment.filter_tv = null;
        fragment.top_view = null;
        fragment.top_layout = null;
        fragment.mSearchTv = null;
        fragment.iv_sort = null;

        // Each listener is removed before its field is nulled, since that field is the only
        // reference this class has for reaching the view.
        sortTypeLayoutView.setOnClickListener(null);
        sortTypeLayoutView = null;
        ivSortView.setOnClickListener(null);
        ivSortView = null;

        backBtn.setOnClickListener(null);
        backBtn = null;

        scanBtn.setOnClickListener(null);
        scanBtn = null;

        searchLayout.setOnClickListener(null);
        searchLayout = null;

        sortListLayout.setOnClickListener(null);
        sortListLayout = null;

        salesLayout.setOnClickListener(null);
        salesLayout = null;

        filterLayout.setOnClickListener(null);
        filterLayout = null;

        // The four sortClick layouts are detached one by one because each has its own listener
        // instance.
        integratedSortLayout.setOnClickListener(null);
        integratedSortLayout = null;

        newProductLayout.setOnClickListener(null);
        newProductLayout = null;

        priceHigh2lowLayout.setOnClickListener(null);
        priceHigh2lowLayout = null;

        // After this step all twelve listener-holding fields are null, and target is null as well.
        priceLow2highLayout.setOnClickListener(null);
        priceLow2highLayout = null;

    }
}
