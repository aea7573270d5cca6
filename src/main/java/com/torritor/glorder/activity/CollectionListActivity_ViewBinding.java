/*
 * Wires CollectionListActivity to its layout. The constructor finds each required view in source,
 * stores it in the activity's fields, and attaches click listeners that call changeType and back.
 * unbind reverses this by clearing the fields and detaching the listeners, and it can run only
 * once per binding.
 */
package com.torritor.glorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.view.RefreshLayout;

public class CollectionListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses the null to detect a second call.
     */
    private CollectionListActivity target;

    private View viewListType;
    private View viewBack;

    @UiThread
    public CollectionListActivity_ViewBinding(final CollectionListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
        target.collection_rv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'collection_rv'", RecyclerView.class);
        target.refresh_layout_pic = Utils.findRequiredViewAsType(source, R.id.refresh_layout_pic, "field 'refresh_layout_pic'", RefreshLayout.class);
        target.recycler_view_pic = Utils.findRequiredViewAsType(source, R.id.recycler_view_pic, "field 'recycler_view_pic'", RecyclerView.class);
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        // The sort button is both stored as iv_sort and given the click handler, so it is looked
        // up once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_list_type, "field 'iv_sort' and method 'changeType'");
        target.iv_sort = Utils.castView(view, R.id.iv_list_type, "field 'iv_sort'", ImageView.class);
        // Kept so unbind can remove the listener it attaches.
        viewListType = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling changeType.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeType();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionListActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
        target.collection_rv = null;
        target.refresh_layout_pic = null;
        target.recycler_view_pic = null;
        target.top_view = null;
        target.top_layout = null;
        target.mTitleTv = null;
        target.iv_sort = null;

        // Detaching the listeners stops the views from holding a reference to the activity after
        // unbind.
        viewListType.setOnClickListener(null);
        viewListType = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
