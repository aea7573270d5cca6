/*
 * Connects ApplyCodeActivity to the widgets of an application form found under a given root view,
 * and later disconnects them. The constructor looks up each id under source and stores most views
 * into the activity's own fields. It also attaches click, checked-change or text listeners that
 * call activity methods such as back, the choose methods, storePosition, cbChecked, readMsg,
 * sureApply, asCompanyInfo and etCheck. Every view that gets a listener is also kept in this
 * object's fields, along with the five text watchers, so that unbind can detach each listener
 * after it has cleared the activity's fields. Use is strictly ordered: bind once through the
 * constructor, then unbind at most once.
 */
package com.torritor.glorder.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;

/**
 * Implements butterknife's Unbinder, so whoever creates this object keeps it and calls unbind when
 * the views go away. The object is single-use, because unbind leaves target null and a second call
 * throws.
 */
public class ApplyCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields and methods are wired. It is non-null from construction until
   * unbind, and its null state serves as the already-unbound flag.
   */
  private ApplyCodeActivity target;

  /**
   * The View fields from here on hold every view that received a listener: 12 with click
   * listeners, 8 with checked-change listeners and 5 with text watchers. They are kept here, not
   * read back from target, because unbind clears target's fields first. Six of these views, the
   * five watched text fields and the store-as-company-info row, are never stored on target at all.
   */
  private View viewTitleBack;

  private View viewCompanyCountry;

  private View viewCompanyProvince;

  private View viewCompanyArea;

  private View viewCompanyCity;

  private View viewStoreCountry;

  private View viewStoreProvince;

  private View viewStoreArea;

  private View viewStoreCity;

  private View viewGenreMan;

  private View viewGenreWoman;

  private View viewGenreKids;

  private View viewPosition1;

  private View viewPosition2;

  private View viewPosition3;

  private View viewPosition4;

  private View viewApplyCodeCheck;

  private View viewApplyCodeText;

  private View viewSureApply;

  private View viewStoreAsCompanyInfo;

  private View viewClientName;

  /**
   * Each watcher is held in a field because removeTextChangedListener removes by instance, so
   * unbind must pass the very object that was added. Click and checked listeners, by contrast, are
   * cleared by setting null.
   */
  private TextWatcher clientNameWatcher;

  private View viewTaxNumber;

  private TextWatcher taxNumberWatcher;

  private View viewAddr;

  private TextWatcher addrWatcher;

  private View viewTel;

  private TextWatcher telWatcher;

  private View viewEmail;

  private TextWatcher emailWatcher;

  /**
   * Must run on the main thread, as the annotation states. source must already contain every id
   * looked up below, so the layout has to be in place first; any missing id aborts binding with an
   * exception naming the quoted field or method.
   */
  @UiThread
  public ApplyCodeActivity_ViewBinding(ApplyCodeActivity target, View source) {
    // Stored before any lookup so that unbind can reach the activity. The listeners below capture
    // the parameter itself, not this field, so clearing this field alone would not release the
    // activity from the views.
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts it to the given class. A
    // missing id or a view of another type throws IllegalStateException with the quoted
    // description, so the layout and the field types must stay in step.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_apply_code_title, "field 'rl_title'", RelativeLayout.class);
    // top_view is taken as a plain View with no cast, so any widget type with that id is accepted.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    // One scratch variable is reused for each view that also gets a listener. The field copy made
    // right after each lookup is what keeps the reference once the next block overwrites it.
    View view;
    // Two-step pattern for views that are both a field and a listener source. findRequiredView
    // fetches the view without a type check, then castView checks the type; the description names
    // both the field and the method, so a failure points at either.
    view = Utils.findRequiredView(source, R.id.btn_apply_code_title_back, "field 'btn_title_back' and method 'back'");
    target.btn_title_back = Utils.castView(view, R.id.btn_apply_code_title_back, "field 'btn_title_back'", ImageButton.class);
    viewTitleBack = view;
    // butterknife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has run the re-enable step posted by the previous debounced click. That flag is shared by
    // all such listeners, so a quick double tap runs the target method once, and one tap briefly
    // blocks the other debounced views too. doClick is the hook it calls in place of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // back is called through the captured parameter, which keeps the activity reachable from
        // this button until unbind detaches the listener.
        target.back();
      }
    });
    // The title text and the brand section are plain lookups with no listeners, so unbind clears
    // them from target but has nothing to detach.
    target.tv_apply_code_title = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_title, "field 'tv_apply_code_title'", TextView.class);
    target.ll_brand = Utils.findRequiredViewAsType(source, R.id.ll_apply_code_brand, "field 'll_brand'", LinearLayout.class);
    target.tv_brand_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_brand_tag, "field 'tv_brand_tag'", TextView.class);
    // rv_brand is only looked up here; no adapter or layout manager is set in this class, so
    // whatever shows the brand list has to attach them elsewhere.
    target.rv_brand = Utils.findRequiredViewAsType(source, R.id.rv_apply_code_brand, "field 'rv_brand'", RecyclerView.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_apply_code_company, "field 'll_company'", LinearLayout.class);
    target.tv_company_name_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_company_name_tag, "field 'tv_company_name_tag'", TextView.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_apply_code_company_name, "field 'et_company_name'", EditText.class);
    target.tv_company_address_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_company_address_tag, "field 'tv_company_address_tag'", TextView.class);
    target.et_company_address = Utils.findRequiredViewAsType(source, R.id.et_apply_code_company_address, "field 'et_company_address'", EditText.class);
    target.ll_company_country = Utils.findRequiredViewAsType(source, R.id.ll_apply_code_company_country, "field 'll_company_country'", LinearLayout.class);
    target.tv_company_country_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_company_country_tag, "field 'tv_company_country_tag'", TextView.class);
    // The four company location pickers (country, province, area, city) share one pattern: a
    // container, a tag label and a tappable value label whose debounced tap calls a choose method.
    // The choose methods take no arguments, so each one knows its field only by which method was
    // called, not by the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_apply_code_company_country, "field 'tv_company_country' and method 'chooseCompanyCountry'");
    target.tv_company_country = Utils.castView(view, R.id.tv_apply_code_company_country, "field 'tv_company_country'", TextView.class);
    viewCompanyCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseCompanyCountry();
      }
    });
    // Province row, wired like the country row above but calling chooseCompanyProvince.
    target.ll_company_province = Utils.findRequiredViewAsType(source, R.id.ll_apply_code_company_province, "field 'll_company_province'", LinearLayout.class);
    target.tv_company_province_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_company_province_tag, "field 'tv_company_province_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_code_company_province, "field 'tv_company_province' and method 'chooseCompanyProvince'");
    target.tv_company_province = Utils.castView(view, R.id.tv_apply_code_company_province, "field 'tv_company_province'", TextView.class);
    viewCompanyProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseCompanyProvince();
      }
    });
    // Area row, wired the same way and calling chooseCompanyArea.
    target.ll_company_area = Utils.findRequiredViewAsType(source, R.id.ll_apply_code_company_area, "field 'll_company_area'", LinearLayout.class);
    target.tv_company_area_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_company_area_tag, "field 'tv_company_area_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_code_company_area, "field 'tv_company_area' and method 'chooseCompanyArea'");
    target.tv_company_area = Utils.castView(view, R.id.tv_apply_code_company_area, "field 'tv_company_area'", TextView.class);
    viewCompanyArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseCompanyArea();
      }
    });
    // City row, the last company picker, calling chooseCompanyCity.
    target.ll_company_city = Utils.findRequiredViewAsType(source, R.id.ll_apply_code_company_city, "field 'll_company_city'", LinearLayout.class);
    target.tv_company_city_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_company_city_tag, "field 'tv_company_city_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_code_company_city, "field 'tv_company_city' and method 'chooseCompanyCity'");
    target.tv_company_city = Utils.castView(view, R.id.tv_apply_code_company_city, "field 'tv_company_city'", TextView.class);
    viewCompanyCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseCompanyCity();
      }
    });
    // Zip code, VAT number, contact person, mobile phone, e-mail and website are plain EditText
    // lookups with no watcher. Typing in them triggers no callback from this class; their text is
    // available only through target's fields.
    target.tv_company_zip_code_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_company_zip_code_tag, "field 'tv_company_zip_code_tag'", TextView.class);
    target.et_company_zip_code = Utils.findRequiredViewAsType(source, R.id.et_apply_code_company_zip_code, "field 'et_company_zip_code'", EditText.class);
    target.tv_company_vat_number_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_company_vat_number_tag, "field 'tv_company_vat_number_tag'", TextView.class);
    target.et_company_vat_number = Utils.findRequiredViewAsType(source, R.id.et_apply_code_company_vat_number, "field 'et_company_vat_number'", EditText.class);
    target.tv_company_person_of_contact_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_company_person_of_contact_tag, "field 'tv_company_person_of_contact_tag'", TextView.class);
    target.et_company_person_of_contact = Utils.findRequiredViewAsType(source, R.id.et_apply_code_company_person_of_contact, "field 'et_company_person_of_contact'", EditText.class);
    target.tv_company_mobile_phone_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_company_mobile_phone_tag, "field 'tv_company_mobile_phone_tag'", TextView.class);
    target.et_company_mobile_phone = Utils.findRequiredViewAsType(source, R.id.et_apply_code_company_mobile_phone, "field 'et_company_mobile_phone'", EditText.class);
    target.tv_company_e_mail_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_company_e_mail_tag, "field 'tv_company_e_mail_tag'", TextView.class);
    target.et_company_e_mail = Utils.findRequiredViewAsType(source, R.id.et_apply_code_company_e_mail, "field 'et_company_e_mail'", EditText.class);
    target.tv_company_website_sociallink_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_company_website_sociallink_tag, "field 'tv_company_website_sociallink_tag'", TextView.class);
    target.et_company_website_sociallink = Utils.findRequiredViewAsType(source, R.id.et_apply_code_company_website_sociallink, "field 'et_company_website_sociallink'", EditText.class);
    // The store section mirrors the company section field for field, with its own container and
    // its own four location pickers calling the chooseStore methods.
    target.ll_store = Utils.findRequiredViewAsType(source, R.id.ll_apply_code_store, "field 'll_store'", LinearLayout.class);
    // tv_store_as_company_info is bound only as a label. The tap that calls asCompanyInfo is
    // attached to a separate container id further down, so changing which view is clickable means
    // editing that block, not this one.
    target.tv_store_as_company_info = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_store_as_company_info, "field 'tv_store_as_company_info'", TextView.class);
    target.tv_store_name_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_store_name_tag, "field 'tv_store_name_tag'", TextView.class);
    target.et_store_name = Utils.findRequiredViewAsType(source, R.id.et_apply_code_store_name, "field 'et_store_name'", EditText.class);
    target.tv_store_address_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_store_address_tag, "field 'tv_store_address_tag'", TextView.class);
    target.et_store_address = Utils.findRequiredViewAsType(source, R.id.et_apply_code_store_address, "field 'et_store_address'", EditText.class);
    target.ll_store_country = Utils.findRequiredViewAsType(source, R.id.ll_apply_code_store_country, "field 'll_store_country'", LinearLayout.class);
    target.tv_store_country_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_store_country_tag, "field 'tv_store_country_tag'", TextView.class);
    // Store country calls chooseStoreCountry, not chooseCompanyCountry, so as far as this class is
    // concerned the two sections' pickers never share a handler.
    view = Utils.findRequiredView(source, R.id.tv_apply_code_store_country, "field 'tv_store_country' and method 'chooseStoreCountry'");
    target.tv_store_country = Utils.castView(view, R.id.tv_apply_code_store_country, "field 'tv_store_country'", TextView.class);
    viewStoreCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseStoreCountry();
      }
    });
    target.ll_store_province = Utils.findRequiredViewAsType(source, R.id.ll_apply_code_store_province, "field 'll_store_province'", LinearLayout.class);
    target.tv_store_province_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_store_province_tag, "field 'tv_store_province_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_code_store_province, "field 'tv_store_province' and method 'chooseStoreProvince'");
    target.tv_store_province = Utils.castView(view, R.id.tv_apply_code_store_province, "field 'tv_store_province'", TextView.class);
    viewStoreProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseStoreProvince();
      }
    });
    target.ll_store_area = Utils.findRequiredViewAsType(source, R.id.ll_apply_code_store_area, "field 'll_store_area'", LinearLayout.class);
    target.tv_store_area_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_store_area_tag, "field 'tv_store_area_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_code_store_area, "field 'tv_store_area' and method 'chooseStoreArea'");
    target.tv_store_area = Utils.castView(view, R.id.tv_apply_code_store_area, "field 'tv_store_area'", TextView.class);
    viewStoreArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseStoreArea();
      }
    });
    target.ll_store_city = Utils.findRequiredViewAsType(source, R.id.ll_apply_code_store_city, "field 'll_store_city'", LinearLayout.class);
    target.tv_store_city_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_store_city_tag, "field 'tv_store_city_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_code_store_city, "field 'tv_store_city' and method 'chooseStoreCity'");
    target.tv_store_city = Utils.castView(view, R.id.tv_apply_code_store_city, "field 'tv_store_city'", TextView.class);
    viewStoreCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseStoreCity();
      }
    });
    target.tv_store_zip_code_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_store_zip_code_tag, "field 'tv_store_zip_code_tag'", TextView.class);
    target.et_store_zip_code = Utils.findRequiredViewAsType(source, R.id.et_apply_code_store_zip_code, "field 'et_store_zip_code'", EditText.class);
    target.tv_store_phone_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_store_phone_tag, "field 'tv_store_phone_tag'", TextView.class);
    target.et_store_phone = Utils.findRequiredViewAsType(source, R.id.et_apply_code_store_phone, "field 'et_store_phone'", EditText.class);
    target.tv_store_buyer_name_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_store_buyer_name_tag, "field 'tv_store_buyer_name_tag'", TextView.class);
    target.et_store_buyer_name = Utils.findRequiredViewAsType(source, R.id.et_apply_code_store_buyer_name, "field 'et_store_buyer_name'", EditText.class);
    target.tv_store_buyer_e_mail_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_store_buyer_e_mail_tag, "field 'tv_store_buyer_e_mail_tag'", TextView.class);
    target.et_store_buyer_e_mail = Utils.findRequiredViewAsType(source, R.id.et_apply_code_store_buyer_e_mail, "field 'et_store_buyer_e_mail'", EditText.class);
    target.tv_store_genre_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_store_genre_tag, "field 'tv_store_genre_tag'", TextView.class);
    // The three genre checkboxes route to storePosition, the same method as the four position
    // radio buttons. storePosition must therefore tell its seven sources apart by the button it is
    // handed, for example by comparing it with target.cb_store_genre_man or
    // target.rb_store_position_1.
    view = Utils.findRequiredView(source, R.id.cb_store_genre_man, "field 'cb_store_genre_man' and method 'storePosition'");
    target.cb_store_genre_man = Utils.castView(view, R.id.cb_store_genre_man, "field 'cb_store_genre_man'", CheckBox.class);
    viewGenreMan = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // onCheckedChanged also fires when code calls setChecked, not only on a user tap, so
      // restoring state with setChecked runs storePosition once per actual change. Setting a box
      // to the state it already has fires nothing.
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The button is passed as given with its new state. Unticking a box produces a call with
        // isChecked false, so storePosition sees removals as well as additions.
        target.storePosition(button, isChecked);
      }
    });
    // Same wiring as the man checkbox; only the button identity passed to storePosition differs.
    view = Utils.findRequiredView(source, R.id.cb_store_genre_woman, "field 'cb_store_genre_woman' and method 'storePosition'");
    target.cb_store_genre_woman = Utils.castView(view, R.id.cb_store_genre_woman, "field 'cb_store_genre_woman'", CheckBox.class);
    viewGenreWoman = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.storePosition(button, isChecked);
      }
    });
    // Third and last genre box, again reported through storePosition with its own button.
    view = Utils.findRequiredView(source, R.id.cb_store_genre_kids, "field 'cb_store_genre_kids' and method 'storePosition'");
    target.cb_store_genre_kids = Utils.castView(view, R.id.cb_store_genre_kids, "field 'cb_store_genre_kids'", CheckBox.class);
    viewGenreKids = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.storePosition(button, isChecked);
      }
    });
    // The position group is bound as a RadioGroup, but no group-level listener is set here;
    // changes are reported only through the four radio buttons' own listeners below.
    target.tv_store_position_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_store_position_tag, "field 'tv_store_position_tag'", TextView.class);
    target.rg_store_position = Utils.findRequiredViewAsType(source, R.id.rg_apply_code_store_position, "field 'rg_store_position'", RadioGroup.class);
    // Selecting a RadioGroup child unchecks the previously checked one, and both changes reach
    // this listener type. So if these buttons sit inside rg_store_position, switching from
    // position 1 to 2 yields two storePosition calls: one with rb_store_position_2 and true, one
    // with rb_store_position_1 and false.
    view = Utils.findRequiredView(source, R.id.rb_apply_code_store_position_1, "field 'rb_store_position_1' and method 'storePosition'");
    target.rb_store_position_1 = Utils.castView(view, R.id.rb_apply_code_store_position_1, "field 'rb_store_position_1'", RadioButton.class);
    viewPosition1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // isChecked must be checked inside storePosition, since a radio button reports here when
        // it loses selection as well as when it gains it.
        target.storePosition(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_apply_code_store_position_2, "field 'rb_store_position_2' and method 'storePosition'");
    target.rb_store_position_2 = Utils.castView(view, R.id.rb_apply_code_store_position_2, "field 'rb_store_position_2'", RadioButton.class);
    viewPosition2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.storePosition(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_apply_code_store_position_3, "field 'rb_store_position_3' and method 'storePosition'");
    target.rb_store_position_3 = Utils.castView(view, R.id.rb_apply_code_store_position_3, "field 'rb_store_position_3'", RadioButton.class);
    viewPosition3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.storePosition(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_apply_code_store_position_4, "field 'rb_store_position_4' and method 'storePosition'");
    target.rb_store_position_4 = Utils.castView(view, R.id.rb_apply_code_store_position_4, "field 'rb_store_position_4'", RadioButton.class);
    viewPosition4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.storePosition(button, isChecked);
      }
    });
    // The note and authorization labels and et_note are plain lookups; et_note has no watcher.
    target.tv_note_tag = Utils.findRequiredViewAsType(source, R.id.tv_apply_code_note_tag, "field 'tv_note_tag'", TextView.class);
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_apply_code_note, "field 'et_note'", EditText.class);
    target.tv_authorize_tag = Utils.findRequiredViewAsType(source, R.id.tv_authorize_tag, "field 'tv_authorize_tag'", TextView.class);
    // cbChecked receives only the new state, not the button, which is enough while this checkbox
    // is the only view wired to it.
    view = Utils.findRequiredView(source, R.id.cb_apply_code, "field 'cb_apply_code' and method 'cbChecked'");
    target.cb_apply_code = Utils.castView(view, R.id.cb_apply_code, "field 'cb_apply_code'", CheckBox.class);
    viewApplyCodeCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Like the other checked listeners, this fires on programmatic setChecked too, so code
        // that resets the box also calls cbChecked.
        target.cbChecked(isChecked);
      }
    });
    // tv_apply_code is a tappable text that calls readMsg with no arguments. It is bound
    // separately from the checkbox above, so tapping the text does not toggle the box unless
    // readMsg does so itself.
    view = Utils.findRequiredView(source, R.id.tv_apply_code, "field 'tv_apply_code' and method 'readMsg'");
    target.tv_apply_code = Utils.castView(view, R.id.tv_apply_code, "field 'tv_apply_code'", TextView.class);
    viewApplyCodeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.readMsg();
      }
    });
    // A rapid second tap on tv_sure_apply before the main thread's next pass is dropped by the
    // debouncing, but any later tap calls sureApply again; nothing here disables the view.
    view = Utils.findRequiredView(source, R.id.tv_sure_apply, "field 'tv_sure_apply' and method 'sureApply'");
    target.tv_sure_apply = Utils.castView(view, R.id.tv_sure_apply, "field 'tv_sure_apply'", TextView.class);
    viewSureApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sureApply();
      }
    });
    // The row that triggers asCompanyInfo is fetched without castView and never stored on target,
    // since only its click is used. viewStoreAsCompanyInfo is the only reference this class keeps
    // to it.
    view = Utils.findRequiredView(source, R.id.rl_apply_code_store_as_company_info, "method 'asCompanyInfo'");
    viewStoreAsCompanyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.asCompanyInfo();
      }
    });
    // These five fields are bound only for their text: each gets its own TextWatcher whose
    // afterTextChanged passes the Editable to etCheck. The view is not handed over, so etCheck
    // cannot tell from its argument which of the five changed.
    view = Utils.findRequiredView(source, R.id.et_apply_code_client_name, "method 'etCheck'");
    viewClientName = view;
    clientNameWatcher = new TextWatcher() {
      // onTextChanged and beforeTextChanged are required by the interface but do nothing, so only
      // the settled text after each edit is reported.
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // afterTextChanged runs after every edit, including a programmatic setText. If etCheck
        // modifies the Editable, that change starts another round of callbacks into etCheck, so
        // any rewrite there needs a condition that stops it repeating.
        target.etCheck(editable);
      }
    };
    ((TextView) view).addTextChangedListener(clientNameWatcher);
    // Same wiring as the client-name field; etCheck receives the tax-number text with nothing
    // marking where it came from.
    view = Utils.findRequiredView(source, R.id.et_apply_code_tax_number, "method 'etCheck'");
    viewTaxNumber = view;
    taxNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.etCheck(editable);
      }
    };
    ((TextView) view).addTextChangedListener(taxNumberWatcher);
    // Address field, wired like the two above with its own watcher instance.
    view = Utils.findRequiredView(source, R.id.et_apply_code_addr, "method 'etCheck'");
    viewAddr = view;
    addrWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.etCheck(editable);
      }
    };
    ((TextView) view).addTextChangedListener(addrWatcher);
    // Telephone field, again a separate watcher that forwards to etCheck.
    view = Utils.findRequiredView(source, R.id.et_apply_code_tel, "method 'etCheck'");
    viewTel = view;
    telWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.etCheck(editable);
      }
    };
    ((TextView) view).addTextChangedListener(telWatcher);
    // E-mail field, the last of the five watched inputs.
    view = Utils.findRequiredView(source, R.id.et_apply_code_e_mail, "method 'etCheck'");
    viewEmail = view;
    emailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.etCheck(editable);
      }
    };
    ((TextView) view).addTextChangedListener(emailWatcher);
  }

  /**
   * Releases what the constructor set up. Subclasses that override it must call super, as the
   * annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the target field can be cleared at once while the rest of the method
    // still reaches the activity.
    ApplyCodeActivity target = this.target;
    // A second call finds target null and throws IllegalStateException, so the owner must track
    // whether it has already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so if one of them throws, a retry reports the bindings
    // as already cleared instead of running half of them again.
    this.target = null;

    // Each view field the constructor set on target is reset to null, so the activity no longer
    // holds the view tree; activity code that runs after unbind will see null in these fields.
    target.rl_title = null;
    target.top_view = null;
    target.btn_title_back = null;
    target.tv_apply_code_title = null;
    target.ll_brand = null;
    target.tv_brand_tag = null;
    target.rv_brand = null;
    target.ll_company = null;
    target.tv_company_name_tag = null;
    target.et_company_name = null;
    target.tv_company_address_tag = null;
    target.et_company_address = null;
    target.ll_company_country = null;
    target.tv_company_country_tag = null;
    target.tv_company_country = null;
    target.ll_company_province = null;
    target.tv_company_province_tag = null;
    target.tv_company_province = null;
    target.ll_company_area = null;
    target.tv_company_area_tag = null;
    target.tv_company_area = null;
    target.ll_company_city = null;
    target.tv_company_city_tag = null;
    target.tv_company_city = null;
    target.tv_company_zip_code_tag = null;
    target.et_company_zip_code = null;
    target.tv_company_vat_number_tag = null;
    target.et_company_vat_number = null;
    target.tv_company_person_of_contact_tag = null;
    target.et_company_person_of_contact = null;
    target.tv_company_mobile_phone_tag = null;
    target.et_company_mobile_phone = null;
    target.tv_company_e_mail_tag = null;
    target.et_company_e_mail = null;
    target.tv_company_website_sociallink_tag = null;
    target.et_company_website_sociallink = null;
    target.ll_store = null;
    target.tv_store_as_company_info = null;
    target.tv_store_name_tag = null;
    target.et_store_name = null;
    target.tv_store_address_tag = null;
    target.et_store_address = null;
    target.ll_store_country = null;
    target.tv_store_country_tag = null;
    target.tv_store_country = null;
    target.ll_store_province = null;
    target.tv_store_province_tag = null;
    target.tv_store_province = null;
    target.ll_store_area = null;
    target.tv_store_area_tag = null;
    target.tv_store_area = null;
    target.ll_store_city = null;
    target.tv_store_city_tag = null;
    target.tv_store_city = null;
    target.tv_store_zip_code_tag = null;
    target.et_store_zip_code = null;
    target.tv_store_phone_tag = null;
    target.et_store_phone = null;
    target.tv_store_buyer_name_tag = null;
    target.et_store_buyer_name = null;
    target.tv_store_buyer_e_mail_tag = null;
    target.et_store_buyer_e_mail = null;
    target.tv_store_genre_tag = null;
    target.cb_store_genre_man = null;
    target.cb_store_genre_woman = null;
    target.cb_store_genre_kids = null;
    target.tv_store_position_tag = null;
    target.rg_store_position = null;
    target.rb_store_position_1 = null;
    target.rb_store_position_2 = null;
    target.rb_store_position_3 = null;
    target.rb_store_position_4 = null;
    target.tv_note_tag = null;
    target.et_note = null;
    target.tv_authorize_tag = null;
    target.cb_apply_code = null;
    target.tv_apply_code = null;
    target.tv_sure_apply = null;

    // Listeners are cleared after the fields. Detaching them breaks the link from each view back
    // to the activity, which every anonymous listener holds through the captured parameter.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewCompanyCountry.setOnClickListener(null);
    viewCompanyCountry = null;
    viewCompanyProvince.setOnClickListener(null);
    viewCompanyProvince = null;
    viewCompanyArea.setOnClickListener(null);
    viewCompanyArea = null;
    viewCompanyCity.setOnClickListener(null);
    viewCompanyCity = null;
    viewStoreCountry.setOnClickListener(null);
    viewStoreCountry = null;
    viewStoreProvince.setOnClickListener(null);
    viewStoreProvince = null;
    viewStoreArea.setOnClickListener(null);
    viewStoreArea = null;
    viewStoreCity.setOnClickListener(null);
    viewStoreCity = null;
    ((CompoundButton) viewGenreMan).setOnCheckedChangeListener(null);
    // Checked listeners need the CompoundButton cast because View has no
    // setOnCheckedChangeListener. It mirrors the cast made at bind time, so these views must
    // remain CompoundButtons.
    viewGenreMan = null;
    ((CompoundButton) viewGenreWoman).setOnCheckedChangeListener(null);
    viewGenreWoman = null;
    ((CompoundButton) viewGenreKids).setOnCheckedChangeListener(null);
    viewGenreKids = null;
    ((CompoundButton) viewPosition1).setOnCheckedChangeListener(null);
    viewPosition1 = null;
    ((CompoundButton) viewPosition2).setOnCheckedChangeListener(null);
    viewPosition2 = null;
    ((CompoundButton) viewPosition3).setOnCheckedChangeListener(null);
    viewPosition3 = null;
    ((CompoundButton) viewPosition4).setOnCheckedChangeListener(null);
    viewPosition4 = null;
    ((CompoundButton) viewApplyCodeCheck).setOnCheckedChangeListener(null);
    viewApplyCodeCheck = null;
    // Back to plain click listeners, detached by setting null.
    viewApplyCodeText.setOnClickListener(null);
    viewApplyCodeText = null;
    viewSureApply.setOnClickListener(null);
    viewSureApply = null;
    viewStoreAsCompanyInfo.setOnClickListener(null);
    viewStoreAsCompanyInfo = null;
    ((TextView) viewClientName).removeTextChangedListener(clientNameWatcher);
    // The watcher reference is dropped only after removeTextChangedListener has used it. Reversing
    // that order would pass null and leave the original watcher attached.
    clientNameWatcher = null;
    viewClientName = null;
    ((TextView) viewTaxNumber).removeTextChangedListener(taxNumberWatcher);
    taxNumberWatcher = null;
    viewTaxNumber = null;
    ((TextView) viewAddr).removeTextChangedListener(addrWatcher);
    addrWatcher = null;
    viewAddr = null;
    ((TextView) viewTel).removeTextChangedListener(telWatcher);
    telWatcher = null;
    viewTel = null;
    ((TextView) viewEmail).removeTextChangedListener(emailWatcher);
    emailWatcher = null;
    viewEmail = null;
  }
}
