/*
 * Links every field of AddressEditActivity to its view in the inflated layout and routes user
 * input back to the activity. The constructor looks up each id under source, stores the view in
 * the target's field, and for interactive views also keeps a private reference and attaches a
 * listener that forwards to the activity. unbind undoes this in one pass: it clears all fields
 * first, then detaches and forgets each listener through the private references. Each instance is
 * single use, so it is built once per layout and unbound at most once.
 */
package com.torritor.glorder.activity.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torritor.glorder.R;
import com.torritor.glorder.view.CursorEditText;

/**
 * Written by hand (no annotation processor runs). The click and checked-change annotations in
 * AddressEditActivity carry no ids, so the views are the ones each handler is named for: ok_btn
 * saves, delete_layout asks to delete, the four region rows open their pickers, back_btn closes,
 * and the store-position radio buttons and genre checkboxes all report to storePosition.
 */
public class AddressEditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind checks and clears it before anything else.
     */
    private AddressEditActivity target;

    /**
     * Listener views are held here as well as in target fields because unbind nulls the target
     * fields before it detaches listeners, and back_btn has no target field at all.
     */
    private View okBtnView;
    private View deleteLayoutView;
    private View rlCountryNameView;
    private View rlProviceNameView;
    private View rlAreaNameView;
    private View rlCityNameView;
    private View backBtnView;
    /**
     * The seven checked-change sources are stored as plain View and cast to CompoundButton
     * wherever a listener is set or removed.
     */
    private View rbAddrEditStorePosition1View;
    private View rbAddrEditStorePosition2View;
    private View rbAddrEditStorePosition3View;
    private View rbAddrEditStorePosition4View;
    private View cbStoreGenreManView;
    private View cbStoreGenreWomanView;
    private View cbStoreGenreKidsView;

    /**
     * Must run on the main thread, and source has to contain every id used below; all lookups
     * search under it.
     */
    @UiThread
    public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with the quoted description when an id is
        // missing, so a layout that drops a view fails here at bind time, not later.
        target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
        // findRequiredViewAsType also casts the view and throws if it is of another type, for
        // example a TextView where a RelativeLayout is expected.
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // Views that are both a field and a listener source take one lookup; castView then checks
        // the type before the field is set.
        view = Utils.findRequiredView(source, R.id.ok_btn, "field 'ok_btn' and method 'submitAddress'");
        target.ok_btn = Utils.castView(view, R.id.ok_btn, "field 'ok_btn'", Button.class);
        // Saved for unbind, which needs the view after ok_btn has been cleared.
        okBtnView = view;
        // The debouncing listener drops a second tap that lands before the first is handled, so a
        // quick double tap calls submitAddress once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitAddress();
            }
        });
        target.contact_tag = Utils.findRequiredViewAsType(source, R.id.contact_tag, "field 'contact_tag'", TextView.class);
        // The input fields are CursorEditText, so the lookup throws if the layout puts a plain
        // EditText under these ids.
        target.contact_et = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'contact_et'", CursorEditText.class);
        target.street1_tag = Utils.findRequiredViewAsType(source, R.id.street1_tag, "field 'street1_tag'", TextView.class);
        target.street1_et = Utils.findRequiredViewAsType(source, R.id.street1_et, "field 'street1_et'", CursorEditText.class);
        target.street2_tag = Utils.findRequiredViewAsType(source, R.id.street2_tag, "field 'street2_tag'", TextView.class);
        target.street2_et = Utils.findRequiredViewAsType(source, R.id.street2_et, "field 'street2_et'", CursorEditText.class);
        target.country_name_tag = Utils.findRequiredViewAsType(source, R.id.country_name_tag, "field 'country_name_tag'", TextView.class);
        // Each of the four region rows is bound the same way: the row into its field, the view
        // saved for unbind, and a debounced click to its own chooser.
        view = Utils.findRequiredView(source, R.id.rl_country_name, "field 'rl_country_name' and method 'chooseCompanyCountry'");
        target.rl_country_name = Utils.castView(view, R.id.rl_country_name, "field 'rl_country_name'", RelativeLayout.class);
        rlCountryNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Country first; the province, area and city rows below repeat the pattern with
                // chooseCompanyProvince, chooseCompanyArea and chooseCompanyCity.
                target.chooseCompanyCountry();
            }
        });
        target.tv_country_name = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tv_country_name'", TextView.class);
        // The name, star and tag views of each region row are only bound; none of them receives a
        // listener.
        target.tv_country_name_star = Utils.findRequiredViewAsType(source, R.id.tv_country_name_star, "field 'tv_country_name_star'", TextView.class);
        target.tv_country_name_tag = Utils.findRequiredViewAsType(source, R.id.tv_country_name_tag, "field 'tv_country_name_tag'", TextView.class);
        target.provinces_tag = Utils.findRequiredViewAsType(source, R.id.provinces_tag, "field 'provinces_tag'", TextView.class);
        // The id and the field keep the same name here as in the activity and the layout; renaming
        // one side alone makes this lookup or the assignment fail.
        view = Utils.findRequiredView(source, R.id.rl_provice_name, "field 'rl_provice_name' and method 'chooseCompanyProvince'");
        target.rl_provice_name = Utils.castView(view, R.id.rl_provice_name, "field 'rl_provice_name'", RelativeLayout.class);
        rlProviceNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCompanyProvince();
            }
        });
        target.tv_provice_name = Utils.findRequiredViewAsType(source, R.id.tv_provice_name, "field 'tv_provice_name'", TextView.class);
        target.tv_provice_name_star = Utils.findRequiredViewAsType(source, R.id.tv_provice_name_star, "field 'tv_provice_name_star'", TextView.class);
        target.tv_provice_name_tag = Utils.findRequiredViewAsType(source, R.id.tv_provice_name_tag, "field 'tv_provice_name_tag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_area_name, "field 'rl_area_name' and method 'chooseCompanyArea'");
        target.rl_area_name = Utils.castView(view, R.id.rl_area_name, "field 'rl_area_name'", RelativeLayout.class);
        rlAreaNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Area row: only its click is handled here; what the chooser does is up to the
                // activity.
                target.chooseCompanyArea();
            }
        });
        target.tv_area_name = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tv_area_name'", TextView.class);
        target.tv_area_name_star = Utils.findRequiredViewAsType(source, R.id.tv_area_name_star, "field 'tv_area_name_star'", TextView.class);
        target.tv_area_name_tag = Utils.findRequiredViewAsType(source, R.id.tv_area_name_tag, "field 'tv_area_name_tag'", TextView.class);
        target.city_tag = Utils.findRequiredViewAsType(source, R.id.city_tag, "field 'city_tag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_city_name, "field 'rl_city_name' and method 'chooseCompanyCity'");
        target.rl_city_name = Utils.castView(view, R.id.rl_city_name, "field 'rl_city_name'", RelativeLayout.class);
        rlCityNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Same pattern for the city row, the last of the four.
                target.chooseCompanyCity();
            }
        });
        target.tv_city_name = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tv_city_name'", TextView.class);
        target.tv_city_name_star = Utils.findRequiredViewAsType(source, R.id.tv_city_name_star, "field 'tv_city_name_star'", TextView.class);
        target.tv_city_name_tag = Utils.findRequiredViewAsType(source, R.id.tv_city_name_tag, "field 'tv_city_name_tag'", TextView.class);
        // city_tv is bound apart from the city row's tv_city_name and gets no listener.
        target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
        target.post_code_tag = Utils.findRequiredViewAsType(source, R.id.post_code_tag, "field 'post_code_tag'", TextView.class);
        target.post_code_et = Utils.findRequiredViewAsType(source, R.id.post_code_et, "field 'post_code_et'", CursorEditText.class);
        target.tv_store_position_tag = Utils.findRequiredViewAsType(source, R.id.tv_store_position_tag, "field 'tv_store_position_tag'", TextView.class);
        // The radio group itself gets no listener; each of its four buttons reports on its own.
        target.rg_store_position = Utils.findRequiredViewAsType(source, R.id.rg_store_position, "field 'rg_store_position'", RadioGroup.class);
        // The field names drop part of the ids: rb_store_position_1 holds
        // R.id.rb_addr_edit_store_position_1, and the same goes for 2 to 4.
        view = Utils.findRequiredView(source, R.id.rb_addr_edit_store_position_1, "field 'rb_store_position_1' and method 'storePosition'");
        target.rb_store_position_1 = Utils.castView(view, R.id.rb_addr_edit_store_position_1, "field 'rb_store_position_1'", RadioButton.class);
        rbAddrEditStorePosition1View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // buttonView tells storePosition which of the seven views changed, since all of
                // them share this one method.
                target.storePosition(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_addr_edit_store_position_2, "field 'rb_store_position_2' and method 'storePosition'");
        target.rb_store_position_2 = Utils.castView(view, R.id.rb_addr_edit_store_position_2, "field 'rb_store_position_2'", RadioButton.class);
        rbAddrEditStorePosition2View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Second store-position button, bound and listened to like the first.
                target.storePosition(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_addr_edit_store_position_3, "field 'rb_store_position_3' and method 'storePosition'");
        target.rb_store_position_3 = Utils.castView(view, R.id.rb_addr_edit_store_position_3, "field 'rb_store_position_3'", RadioButton.class);
        rbAddrEditStorePosition3View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.storePosition(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_addr_edit_store_position_4, "field 'rb_store_position_4' and method 'storePosition'");
        target.rb_store_position_4 = Utils.castView(view, R.id.rb_addr_edit_store_position_4, "field 'rb_store_position_4'", RadioButton.class);
        rbAddrEditStorePosition4View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fourth and last store-position button.
                target.storePosition(buttonView, isChecked);
            }
        });
        target.tv_store_genre_tag = Utils.findRequiredViewAsType(source, R.id.tv_store_genre_tag, "field 'tv_store_genre_tag'", TextView.class);
        // The genre checkboxes reuse storePosition, so it must tell positions and genres apart by
        // buttonView; unlike the radios, each checkbox toggles on its own and reports every change
        // with a single call.
        view = Utils.findRequiredView(source, R.id.cb_store_genre_man, "field 'cb_store_genre_man' and method 'storePosition'");
        target.cb_store_genre_man = Utils.castView(view, R.id.cb_store_genre_man, "field 'cb_store_genre_man'", CheckBox.class);
        cbStoreGenreManView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.storePosition(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_store_genre_woman, "field 'cb_store_genre_woman' and method 'storePosition'");
        target.cb_store_genre_woman = Utils.castView(view, R.id.cb_store_genre_woman, "field 'cb_store_genre_woman'", CheckBox.class);
        cbStoreGenreWomanView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same forwarding for the woman checkbox.
                target.storePosition(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_store_genre_kids, "field 'cb_store_genre_kids' and method 'storePosition'");
        target.cb_store_genre_kids = Utils.castView(view, R.id.cb_store_genre_kids, "field 'cb_store_genre_kids'", CheckBox.class);
        cbStoreGenreKidsView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same forwarding for the kids checkbox, the last checked-change listener set
                // here.
                target.storePosition(buttonView, isChecked);
            }
        });
        // From here to the delete row, views are only bound into fields and none gets a listener.
        target.mobile_tag = Utils.findRequiredViewAsType(source, R.id.mobile_tag, "field 'mobile_tag'", TextView.class);
        target.mobile_et = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobile_et'", CursorEditText.class);
        target.phone_tag = Utils.findRequiredViewAsType(source, R.id.phone_tag, "field 'phone_tag'", TextView.class);
        target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", CursorEditText.class);
        target.email_tag = Utils.findRequiredViewAsType(source, R.id.email_tag, "field 'email_tag'", TextView.class);
        target.email_et = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'email_et'", CursorEditText.class);
        target.default_addr_tv = Utils.findRequiredViewAsType(source, R.id.default_addr_tv, "field 'default_addr_tv'", TextView.class);
        // The default-address switch is bound without a listener, so toggling it calls nothing in
        // the activity from this class.
        target.default_addr_sw = Utils.findRequiredViewAsType(source, R.id.default_addr_sw, "field 'default_addr_sw'", Switch.class);
        // Tapping the delete row only calls showDeleteHint; nothing here deletes the address
        // directly.
        view = Utils.findRequiredView(source, R.id.delete_layout, "field 'delete_layout' and method 'showDeleteHint'");
        target.delete_layout = Utils.castView(view, R.id.delete_layout, "field 'delete_layout'", RelativeLayout.class);
        deleteLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDeleteHint();
            }
        });
        target.del_addr_tv = Utils.findRequiredViewAsType(source, R.id.del_addr_tv, "field 'del_addr_tv'", TextView.class);
        // back_btn is looked up only for its click and has no target field, so backBtnView is the
        // only reference unbind can use.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        backBtnView = view;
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
        AddressEditActivity target = this.target;
        // A second unbind stops here, before any view reference that is already null is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled in constructor order, including the fields whose views carry
        // listeners; those views are still reachable through the private references.
        target.top_view = null;
        target.top_layout = null;
        target.title_tv = null;
        target.ok_btn = null;
        target.contact_tag = null;
        target.contact_et = null;
        target.street1_tag = null;
        target.street1_et = null;
        target.street2_tag = null;
        target.street2_et = null;
        target.country_name_tag = null;
        target.rl_country_name = null;
        target.tv_country_name = null;
        target.tv_country_name_star = null;
        target.tv_country_name_tag = null;
        target.provinces_tag = null;
        target.rl_provice_name = null;
        target.tv_provice_name = null;
        target.tv_provice_name_star = null;
        target.tv_provice_name_tag = null;
        target.rl_area_name = null;
        target.tv_area_name = null;
        target.tv_area_name_star = null;
        target.tv_area_name_tag = null;
        target.city_tag = null;
        target.rl_city_name = null;
        target.tv_city_name = null;
        target.tv_city_name_star = null;
        target.tv_city_name_tag = null;
        target.city_tv = null;
        target.post_code_tag = null;
        target.post_code_et = null;
        target.tv_store_position_tag = null;
        target.rg_store_position = null;
        target.rb_store_position_1 = null;
        target.rb_store_position_2 = null;
        target.rb_store_position_3 = null;
        target.rb_store_position_4 = null;
        target.tv_store_genre_tag = null;
        target.cb_store_genre_man = null;
        target.cb_store_genre_woman = null;
        target.cb_store_genre_kids = null;
        target.mobile_tag = null;
        target.mobile_et = null;
        target.phone_tag = null;
        target.phone_et = null;
        target.email_tag = null;
        target.email_et = null;
        target.default_addr_tv = null;
        target.default_addr_sw = null;
        target.delete_layout = null;
        // Last field cleared; from here on only the private references are used.
        target.del_addr_tv = null;

        // Listeners come off the saved views rather than the target fields, which are already
        // null; removing them also drops each anonymous listener's reference to the activity.
        okBtnView.setOnClickListener(null);
        okBtnView = null;
        deleteLayoutView.setOnClickListener(null);
        deleteLayoutView = null;
        rlCountryNameView.setOnClickListener(null);
        rlCountryNameView = null;
        rlProviceNameView.setOnClickListener(null);
        rlProviceNameView = null;
        rlAreaNameView.setOnClickListener(null);
        rlAreaNameView = null;
        rlCityNameView.setOnClickListener(null);
        rlCityNameView = null;
        // back_btn is detached like the others even though the activity never held it.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        ((CompoundButton) rbAddrEditStorePosition1View).setOnCheckedChangeListener(null);
        rbAddrEditStorePosition1View = null;
        ((CompoundButton) rbAddrEditStorePosition2View).setOnCheckedChangeListener(null);
        rbAddrEditStorePosition2View = null;
        ((CompoundButton) rbAddrEditStorePosition3View).setOnCheckedChangeListener(null);
        rbAddrEditStorePosition3View = null;
        ((CompoundButton) rbAddrEditStorePosition4View).setOnCheckedChangeListener(null);
        rbAddrEditStorePosition4View = null;
        ((CompoundButton) cbStoreGenreManView).setOnCheckedChangeListener(null);
        cbStoreGenreManView = null;
        ((CompoundButton) cbStoreGenreWomanView).setOnCheckedChangeListener(null);
        cbStoreGenreWomanView = null;
        ((CompoundButton) cbStoreGenreKidsView).setOnCheckedChangeListener(null);
        // After this every saved reference is null, so the binding holds nothing and cannot be
        // reused.
        cbStoreGenreKidsView = null;
    }
}
