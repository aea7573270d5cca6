/*
 * Connects AddressCountryActivity's fields to the inflated layout, forwards search-text edits to
 * searchChanged and the back button to back, and unbind reverses all of it. The search field and
 * the back button are kept here because unbind needs those same view objects to detach the watcher
 * and the click listener.
 */
package com.torritor.glorder.activity.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.view.ClearEditText;

public class AddressCountryActivity_ViewBinding implements Unbinder {
  private AddressCountryActivity target;

  private View viewBack;

  private View viewSearch;

  /**
   * Kept so unbind can remove this exact watcher, because removeTextChangedListener needs the same
   * object that was added.
   */
  private TextWatcher searchTextWatcher;

  @UiThread
  public AddressCountryActivity_ViewBinding(final AddressCountryActivity target, View source) {
    this.target = target;

    View view;
    target.country_rv = Utils.findRequiredViewAsType(source, R.id.country_recyclerview, "field 'country_rv'", RecyclerView.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_et, "field 'search_et' and method 'searchChanged'");
    target.search_et = Utils.castView(view, R.id.search_et, "field 'search_et'", ClearEditText.class);
    viewSearch = view;
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Only afterTextChanged forwards to the activity, so searchChanged sees the full text once
      // per edit; the other two callbacks do nothing.
      @Override
      public void afterTextChanged(Editable editable) {
        target.searchChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressCountryActivity target = this.target;
    // Throws on a second unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.country_rv = null;
    target.top_view = null;
    target.top_layout = null;
    target.title_tv = null;
    target.search_et = null;

    ((TextView) viewSearch).removeTextChangedListener(searchTextWatcher);
    // The watcher was removed from the field just before this line; without that removal, later
    // edits would still call searchChanged on the unbound activity.
    searchTextWatcher = null;
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
