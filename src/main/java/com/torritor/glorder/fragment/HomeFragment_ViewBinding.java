/*
 * Connects a HomeFragment to the views inside one inflated layout. The constructor looks up each
 * view by id and stores in the fragment's fields the ones it reads. For clickable views it
 * installs a listener that calls a fragment method and keeps the view here. unbind later nulls the
 * fragment's fields, detaches those listeners and drops the stored views, so the binder must be
 * built once per layout and unbound exactly once.
 */
package com.torritor.glorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.recyclerview.auto.AutoPollIndicator;
import com.torritor.glorder.recyclerview.auto.AutoPollRecyclerView;
import com.torritor.glorder.view.RefreshLayout;

/**
 * Butter Knife binder for HomeFragment: assigns its view fields, wires its click handlers, and
 * releases both on unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a second call.
   */
  private HomeFragment target;
  /**
   * Each view that got a click listener is kept so unbind can remove that listener. Views bound
   * only to fields are not kept, since clearing the fragment's field is enough for them.
   */
  private View viewTvHomeTitle;
  private View viewLlHomeShopLogo;
  private View viewIbtnHomeList;
  private View viewLlHomeBack;
  private View viewLlHomeScan;
  private View viewLlHomeSearch;
  private View viewLlHomeNewType;
  private View viewLlHomeRecommendType;
  private View viewLlHomeHotType;
  private View viewLlHomeOrderedType;
  private View viewLlHomePromotionType;
  private View viewLlHomeCollectionType;

  /**
   * Runs on the UI thread, with source as the root to search. Every lookup is required. If an id
   * is missing or a view has the wrong type, the call throws IllegalStateException at that point.
   * Fields assigned before it stay set, the rest stay untouched, and no binder is returned that
   * could unbind them.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts. The quoted text names the field in the
    // exception message if either step fails, for example when rl_home_top is absent from the
    // layout.
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.rl_home_top, "field 'top_layout'", RelativeLayout.class);
    target.top_view = Utils.findRequiredView(source, R.id.v_status_bar, "field 'top_view'");
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.rfl_home, "field 'refresh_layout'", RefreshLayout.class);
    target.refresh_layout_pic = Utils.findRequiredViewAsType(source, R.id.rfl_home_pic, "field 'refresh_layout_pic'", RefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'recycler_view'", RecyclerView.class);
    target.recycler_view_pic = Utils.findRequiredViewAsType(source, R.id.rv_home_pic, "field 'recycler_view_pic'", RecyclerView.class);
    // tv_home_title serves both a field and a click method. It is found once as a plain View, then
    // cast for the field and given the listener; the description names both uses, so a missing
    // view reports each.
    view = Utils.findRequiredView(source, R.id.tv_home_title, "field 'title_tv' and method 'title'");
    target.title_tv = Utils.castView(view, R.id.tv_home_title, "field 'title_tv'", TextView.class);
    viewTvHomeTitle = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still waiting to be re-enabled, so a fast double tap calls title only once. The gate is
    // shared by all such listeners, so tapping two of these views in the same moment also fires
    // only one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this listener, so the listener
        // keeps calling this fragment until unbind removes it from the view.
        target.title();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_shop_logo, "field 'shop_logo_ll' and method 'logoClick'");
    target.shop_logo_ll = Utils.castView(view, R.id.ll_home_shop_logo, "field 'shop_logo_ll'", LinearLayout.class);
    viewLlHomeShopLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoClick();
      }
    });
    // From here to rl_home_pics the views are bound to fields only. They get no listener, so
    // unbind just nulls their fields.
    target.shop_logo_iv = Utils.findRequiredViewAsType(source, R.id.iv_home_shop_logo, "field 'shop_logo_iv'", ImageView.class);
    target.shop_logo_abl = Utils.findRequiredViewAsType(source, R.id.ablHome, "field 'shop_logo_abl'", AppBarLayout.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.tv_home_recommend, "field 'mRecommendTv'", TextView.class);
    target.ordered_tv = Utils.findRequiredViewAsType(source, R.id.tv_home_ordered, "field 'ordered_tv'", TextView.class);
    target.mNewTv = Utils.findRequiredViewAsType(source, R.id.tv_home_new, "field 'mNewTv'", TextView.class);
    target.mHotTv = Utils.findRequiredViewAsType(source, R.id.tv_home_hot, "field 'mHotTv'", TextView.class);
    target.mPromotionTv = Utils.findRequiredViewAsType(source, R.id.tv_home_promotion, "field 'mPromotionTv'", TextView.class);
    target.mCollectionTv = Utils.findRequiredViewAsType(source, R.id.tv_home_collection, "field 'mCollectionTv'", TextView.class);
    target.ll_home_recommend = Utils.findRequiredViewAsType(source, R.id.ll_home_recommend, "field 'll_home_recommend'", LinearLayout.class);
    // These casts name project classes, so the layout must declare these ids as
    // AutoPollRecyclerView, AutoPollIndicator and RefreshLayout, or subclasses of them, or the
    // cast step throws.
    target.pics_recycler_view = Utils.findRequiredViewAsType(source, R.id.apic_home_pics, "field 'pics_recycler_view'", AutoPollRecyclerView.class);
    target.pics_indicator = Utils.findRequiredViewAsType(source, R.id.aind_home_pics, "field 'pics_indicator'", AutoPollIndicator.class);
    target.rfl_home_pics = Utils.findRequiredViewAsType(source, R.id.rfl_home_pics, "field 'rfl_home_pics'", RefreshLayout.class);
    target.rl_home_pics = Utils.findRequiredViewAsType(source, R.id.rl_home_pics, "field 'rl_home_pics'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_home_list, "field 'sort_btn' and method 'changeListType'");
    target.sort_btn = Utils.castView(view, R.id.ibtn_home_list, "field 'sort_btn'", ImageButton.class);
    viewIbtnHomeList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeListType();
      }
    });
    // ll_home_back is bound only for its click, so the fragment gets no field for it, and only the
    // copy kept here serves unbind.
    view = Utils.findRequiredView(source, R.id.ll_home_back, "method 'back'");
    viewLlHomeBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_scan, "method 'scan'");
    viewLlHomeScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'search'");
    viewLlHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    // Six type rows share listClick. Each listener passes the clicked view, so listClick receives
    // the row itself and must tell the rows apart from it.
    view = Utils.findRequiredView(source, R.id.ll_home_new_type, "method 'listClick'");
    viewLlHomeNewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to LinearLayout for listClick's parameter. If the row
        // is some other type, it throws IllegalStateException naming doClick and listClick rather
        // than a bare ClassCastException.
        target.listClick(Utils.castParam(p0, "doClick", 0, "listClick", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_recommend_type, "method 'listClick'");
    viewLlHomeRecommendType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listClick(Utils.castParam(p0, "doClick", 0, "listClick", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_hot_type, "method 'listClick'");
    viewLlHomeHotType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listClick(Utils.castParam(p0, "doClick", 0, "listClick", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_ordered_type, "method 'listClick'");
    viewLlHomeOrderedType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listClick(Utils.castParam(p0, "doClick", 0, "listClick", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_promotion_type, "method 'listClick'");
    viewLlHomePromotionType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listClick(Utils.castParam(p0, "doClick", 0, "listClick", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_collection_type, "method 'listClick'");
    viewLlHomeCollectionType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listClick(Utils.castParam(p0, "doClick", 0, "listClick", 0, LinearLayout.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so once past this point any further unbind fails the check above.
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment no longer holds views from the
    // old layout. A field added to the constructor needs a matching line here.
    target.top_layout = null;
    target.top_view = null;
    target.refresh_layout = null;
    target.refresh_layout_pic = null;
    target.recycler_view = null;
    target.recycler_view_pic = null;
    target.title_tv = null;
    target.shop_logo_ll = null;
    target.shop_logo_iv = null;
    target.shop_logo_abl = null;
    target.mRecommendTv = null;
    target.ordered_tv = null;
    target.mNewTv = null;
    target.mHotTv = null;
    target.mPromotionTv = null;
    target.mCollectionTv = null;
    target.ll_home_recommend = null;
    target.pics_recycler_view = null;
    target.pics_indicator = null;
    target.rfl_home_pics = null;
    target.rl_home_pics = null;
    target.sort_btn = null;

    // Removing each listener breaks the link from the view back to the fragment held by the
    // anonymous listener, and then the stored view is dropped. A click view added to the
    // constructor needs its own pair of lines here too.
    viewTvHomeTitle.setOnClickListener(null);
    viewTvHomeTitle = null;
    viewLlHomeShopLogo.setOnClickListener(null);
    viewLlHomeShopLogo = null;
    viewIbtnHomeList.setOnClickListener(null);
    viewIbtnHomeList = null;
    viewLlHomeBack.setOnClickListener(null);
    viewLlHomeBack = null;
    viewLlHomeScan.setOnClickListener(null);
    viewLlHomeScan = null;
    viewLlHomeSearch.setOnClickListener(null);
    viewLlHomeSearch = null;
    viewLlHomeNewType.setOnClickListener(null);
    viewLlHomeNewType = null;
    viewLlHomeRecommendType.setOnClickListener(null);
    viewLlHomeRecommendType = null;
    viewLlHomeHotType.setOnClickListener(null);
    viewLlHomeHotType = null;
    viewLlHomeOrderedType.setOnClickListener(null);
    viewLlHomeOrderedType = null;
    viewLlHomePromotionType.setOnClickListener(null);
    viewLlHomePromotionType = null;
    viewLlHomeCollectionType.setOnClickListener(null);
    viewLlHomeCollectionType = null;
  }
}
