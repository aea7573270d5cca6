/*
 * Binds the product category screen's views to a ProductClassFragment and routes the back and
 * search buttons to its back and search methods through debouncing click listeners. unbind clears
 * the fragment's view fields and detaches both listeners, and it may be called only once.
 */
package com.torritor.glorder.fragment.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

public class ProductClassFragment_ViewBinding implements Unbinder {
  private ProductClassFragment target;

  /**
   * The two buttons are kept here only so unbind can remove their listeners; the fragment has no
   * fields for them.
   */
  private View viewBackBtn;

  private View viewSearchBtn;

  @UiThread
  public ProductClassFragment_ViewBinding(final ProductClassFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view is
    // of another type, and the quoted field name appears in the message.
    target.class1_layout = Utils.findRequiredViewAsType(source, R.id.class1_layout, "field 'class1_layout'", RelativeLayout.class);
    target.class4_layout = Utils.findRequiredViewAsType(source, R.id.class4_layout, "field 'class4_layout'", RelativeLayout.class);
    target.class1_all_tv = Utils.findRequiredViewAsType(source, R.id.class1_all_tv, "field 'class1_all_tv'", TextView.class);
    target.class4_all_tv = Utils.findRequiredViewAsType(source, R.id.class4_all_tv, "field 'class4_all_tv'", TextView.class);
    target.class1_all_layout = Utils.findRequiredViewAsType(source, R.id.class1_all_layout, "field 'class1_all_layout'", LinearLayout.class);
    target.class4_all_layout = Utils.findRequiredViewAsType(source, R.id.class4_all_layout, "field 'class4_all_layout'", LinearLayout.class);
    target.class1_gridview = Utils.findRequiredViewAsType(source, R.id.class1_gridview, "field 'class1_gridview'", GridView.class);
    target.class4_gridview = Utils.findRequiredViewAsType(source, R.id.class4_gridview, "field 'class4_gridview'", GridView.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The listeners call the fragment's package-private methods directly, which works because this
    // class is in the fragment's package.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'search'");
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
  }

  /**
   * Reading target into a local and nulling the field first makes any second call throw instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.class1_layout = null;
    target.class4_layout = null;
    target.class1_all_tv = null;
    target.class4_all_tv = null;
    target.class1_all_layout = null;
    target.class4_all_layout = null;
    target.class1_gridview = null;
    target.class4_gridview = null;
    target.top_layout = null;
    target.top_view = null;
    target.title_tv = null;

    // The listeners are removed because each one captures the fragment and would otherwise keep it
    // reachable from the buttons.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}
