/*
 * Connects CountrySelectActivity's fields to views in the inflated layout and wires two handlers:
 * every text change in the search box goes to searchChanged, and a tap on the back button goes to
 * back. Every id must exist under source, or the lookup throws while binding. unbind reverses all
 * of it in one pass, clearing the fields and detaching both listeners, and a second call throws.
 */
package com.torritor.glorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.view.SideBar;

/**
 * Binds CountrySelectActivity's list, side bar and search box. The search box's text watcher
 * forwards each change to searchChanged.
 */
public class CountrySelectActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, where it also serves as the flag that stops a second unbind.
     */
    private CountrySelectActivity target;

    private View searchEtView;
    /**
     * Kept so unbind can remove this exact watcher from the same view it was added to.
     */
    private TextWatcher searchEtTextWatcher;
    private View backBtnView;

    @UiThread
    public CountrySelectActivity_ViewBinding(final CountrySelectActivity target, View source) {
        this.target = target;

        View view;
        target.select_country_or_region_tv = Utils.findRequiredViewAsType(source, R.id.select_country_or_region_tv, "field 'select_country_or_region_tv'", TextView.class);
        // One lookup feeds both the field and the watcher, and the message names both so a missing
        // view reports everything that needed it.
        view = Utils.findRequiredView(source, R.id.search_et, "field 'search_et' and method 'searchChanged'");
        target.search_et = Utils.castView(view, R.id.search_et, "field 'search_et'", EditText.class);
        searchEtView = view;
        searchEtTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Only onTextChanged is forwarded, with its four arguments as received; the before
                // and after callbacks do nothing.
                target.searchChanged(sequence, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(searchEtTextWatcher);
        target.country_list = Utils.findRequiredViewAsType(source, R.id.country_list, "field 'country_list'", ListView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        backBtnView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a quick double tap calls back only once.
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
        CountrySelectActivity target = this.target;
        // Reading and clearing target before anything else makes a second call stop here instead
        // of touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select_country_or_region_tv = null;
        target.search_et = null;
        target.country_list = null;
        target.sideBar = null;
        target.dialog = null;
        target.top_view = null;
        target.top_layout = null;

        ((TextView) searchEtView).removeTextChangedListener(searchEtTextWatcher);
        searchEtTextWatcher = null;
        searchEtView = null;
        // back_btn has no field in the activity, so backBtnView is the only reference through
        // which its click listener can be cleared.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
