/*
 * Connects SearchActivity to its layout. The constructor looks up each required view by id, casts
 * it and stores it in the activity's fields, and attaches debounced click listeners and a text
 * watcher that forward to the activity's handler methods. Views that received listeners are kept
 * in this object's own fields so unbind can detach them later. unbind nulls every bound field and
 * listener and may be called only once.
 */
package com.torritor.glorder.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.view.RefreshLayout;
import com.torritor.glorder.view.WrapLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Views holding listeners set here. unbind needs them to remove those listeners, and needs the
     * watcher to call removeTextChangedListener on the edit text.
     */
    private View searchClearView;
    private View historyClearView;
    private View searchEtView;
    private TextWatcher searchTextWatcher;
    private View searchTvView;
    private View changeTypeView;
    private View backView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming this description when the id is missing from
        // source. castView does the same when the view has another type.
        view = Utils.findRequiredView(source, R.id.search_clear_iv,
                "field 'search_clear_iv' and method 'searchClear'");
        target.search_clear_iv = Utils.castView(view, R.id.search_clear_iv,
                "field 'search_clear_iv'", ImageView.class);
        searchClearView = view;
        // DebouncingOnClickListener ignores a click that follows another debounced click before
        // the next frame, so rapid taps do not repeat the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchClear();
            }
        });

        view = Utils.findRequiredView(source, R.id.history_clear_iv,
                "field 'history_clear_iv' and method 'historyClear'");
        target.history_clear_iv = Utils.castView(view, R.id.history_clear_iv,
                "field 'history_clear_iv'", ImageView.class);
        historyClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.historyClear();
            }
        });

        view = Utils.findRequiredView(source, R.id.search_et,
                "field 'search_et', method 'searchEtClick', and method 'searchChanged'");
        target.search_et = Utils.castView(view, R.id.search_et,
                "field 'search_et'", EditText.class);
        searchEtView = view;
        // The edit text gets both a click listener, which opens the keyboard, and the text watcher
        // below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchEtClick();
            }
        });
        // Only afterTextChanged forwards, passing the Editable to searchChanged; the other two
        // callbacks are empty. The watcher is stored so unbind can remove that exact instance.
        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.searchChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);

        view = Utils.findRequiredView(source, R.id.search_tv,
                "field 'search_tv' and method 'searchClick'");
        target.search_tv = Utils.castView(view, R.id.search_tv,
                "field 'search_tv'", TextView.class);
        searchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchClick();
            }
        });

        // These views have no handlers, so they are only found, typed and stored, and unbind just
        // nulls their fields.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout,
                "field 'refresh_layout'", RefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'recycler_view'", RecyclerView.class);
        target.refresh_layout_pic = Utils.findRequiredViewAsType(source,
                R.id.refresh_layout_pic, "field 'refresh_layout_pic'", RefreshLayout.class);
        target.recycler_view_pic = Utils.findRequiredViewAsType(source,
                R.id.recycler_view_pic, "field 'recycler_view_pic'", RecyclerView.class);
        target.warp_layout = Utils.findRequiredViewAsType(source, R.id.warp_layout,
                "field 'warp_layout'", WrapLayout.class);
        target.history_layout = Utils.findRequiredViewAsType(source, R.id.history_layout,
                "field 'history_layout'", LinearLayout.class);
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'",
                RelativeLayout.class);
        target.historical_search_tv = Utils.findRequiredViewAsType(source, R.id.historical_search_tv,
                "field 'historical_search_tv'", TextView.class);

        // Field iv_sort is bound to the view with id iv_list_type, and taps on it call changeType.
        view = Utils.findRequiredView(source, R.id.iv_list_type,
                "field 'iv_sort' and method 'changeType'");
        target.iv_sort = Utils.castView(view, R.id.iv_list_type,
                "field 'iv_sort'", ImageView.class);
        changeTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeType();
            }
        });

        // back_btn binds no field; the view is kept only so unbind can remove its click listener.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        backView = view;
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
        SearchActivity target = this.target;
        // Guards against a second unbind: after the first call the target is null and the listener
        // fields are null too.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_clear_iv = null;
        target.history_clear_iv = null;
        target.search_et = null;
        target.search_tv = null;
        target.refresh_layout = null;
        target.recycler_view = null;
        target.refresh_layout_pic = null;
        target.recycler_view_pic = null;
        target.warp_layout = null;
        target.history_layout = null;
        target.top_view = null;
        target.top_layout = null;
        target.historical_search_tv = null;
        target.iv_sort = null;

        // Listeners are removed from the saved views so they no longer call into the activity.
        searchClearView.setOnClickListener(null);
        searchClearView = null;
        historyClearView.setOnClickListener(null);
        historyClearView = null;
        // The edit text loses both its click listener and its text watcher before the references
        // are dropped.
        searchEtView.setOnClickListener(null);
        ((TextView) searchEtView).removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = null;
        searchEtView = null;
        searchTvView.setOnClickListener(null);
        searchTvView = null;
        changeTypeView.setOnClickListener(null);
        changeTypeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
