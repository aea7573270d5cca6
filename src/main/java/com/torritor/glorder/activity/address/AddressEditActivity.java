/*
 * Creates or edits one shipping address. It fills the on-screen labels from LanguageUtils and
 * picks add or edit mode from the "id" intent extra, then hands loading, saving and deleting to
 * AddressEditPresenter. showClientInfo and showAddressInfo fill the form from data objects, and
 * collectAddressInfo and getAddressId read the form back out. Country, region, province and city
 * are picked one level at a time through AddressCountryActivity with request codes 8 to 11, and
 * onActivityResult stores each picked id and clears every level below it. Store position and genre
 * live in fields that the checked-change handler keeps up to date, not in values read from the
 * widgets at save time.
 */
package com.torritor.glorder.activity.address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.TextKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.presenter.AddressEditPresenter;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ParseUtils;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.entity.address.AddressClientInfo;
import com.torritor.glorder.entity.address.AddressInfo;
import com.torritor.glorder.view.CursorEditText;
import com.torritor.glorder.view.HintDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddressEditActivity extends BaseActivity {
    /**
     * Empty means add mode and non-empty means edit mode; initView and showDeleteHint both depend
     * on this, and collectAddressInfo sends it as the record id.
     */
    private String addressId = "";
    /**
     * Read from the "is_empty_list" extra, defaulting to false; when it is true the
     * default-address switch starts checked.
     */
    private boolean isEmptyList = false;
    /**
     * Holds "1" to "4" for the four position radio buttons, or whatever code showAddressInfo
     * loaded; it stays null until one of them sets it, and collectAddressInfo sends it as is.
     */
    private String storePosition;
    /**
     * Comma-separated genre codes: "1" man, "2" woman, "3" kids, in the order they were checked,
     * for example "3,1"; null until updateGenre first sets it.
     */
    private String genre;

    /**
     * Created in initView, so the click handlers that call it expect initView to have run first.
     */
    private AddressEditPresenter addressPresenter;

    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.ok_btn)
    Button ok_btn; //保存

    @BindView(R.id.contact_tag)
    TextView contact_tag;
    @BindView(R.id.contact_et)
    CursorEditText contact_et;

    @BindView(R.id.street1_tag)
    TextView street1_tag;
    @BindView(R.id.street1_et)
    CursorEditText street1_et;

    @BindView(R.id.street2_tag)
    TextView street2_tag;
    @BindView(R.id.street2_et)
    CursorEditText street2_et;

    @BindView(R.id.country_name_tag)
    TextView country_name_tag;
    @BindView(R.id.rl_country_name)
    RelativeLayout rl_country_name;
    @BindView(R.id.tv_country_name)
    TextView tv_country_name;
    @BindView(R.id.tv_country_name_star)
    TextView tv_country_name_star;
    @BindView(R.id.tv_country_name_tag)
    TextView tv_country_name_tag;

    @BindView(R.id.provinces_tag)
    TextView provinces_tag;
    @BindView(R.id.rl_provice_name)
    RelativeLayout rl_provice_name;
    @BindView(R.id.tv_provice_name)
    TextView tv_provice_name;
    @BindView(R.id.tv_provice_name_star)
    TextView tv_provice_name_star;
    @BindView(R.id.tv_provice_name_tag)
    TextView tv_provice_name_tag;

    @BindView(R.id.rl_area_name)
    RelativeLayout rl_area_name;
    @BindView(R.id.tv_area_name)
    TextView tv_area_name;
    @BindView(R.id.tv_area_name_star)
    TextView tv_area_name_star;
    @BindView(R.id.tv_area_name_tag)
    TextView tv_area_name_tag;

    @BindView(R.id.city_tag)
    TextView city_tag;
    @BindView(R.id.rl_city_name)
    RelativeLayout rl_city_name;
    @BindView(R.id.tv_city_name)
    TextView tv_city_name;
    @BindView(R.id.tv_city_name_star)
    TextView tv_city_name_star;
    @BindView(R.id.tv_city_name_tag)
    TextView tv_city_name_tag;

    @BindView(R.id.city_tv)
    TextView city_tv;

    @BindView(R.id.post_code_tag)
    TextView post_code_tag;
    @BindView(R.id.post_code_et)
    CursorEditText post_code_et;

    @BindView(R.id.tv_store_position_tag)
    TextView tv_store_position_tag;
    @BindView(R.id.rg_store_position)
    RadioGroup rg_store_position;
    @BindView(R.id.rb_addr_edit_store_position_1)
    RadioButton rb_store_position_1;
    @BindView(R.id.rb_addr_edit_store_position_2)
    RadioButton rb_store_position_2;
    @BindView(R.id.rb_addr_edit_store_position_3)
    RadioButton rb_store_position_3;
    @BindView(R.id.rb_addr_edit_store_position_4)
    RadioButton rb_store_position_4;

    @BindView(R.id.tv_store_genre_tag)
    TextView tv_store_genre_tag;
    @BindView(R.id.cb_store_genre_man)
    CheckBox cb_store_genre_man;
    @BindView(R.id.cb_store_genre_woman)
    CheckBox cb_store_genre_woman;
    @BindView(R.id.cb_store_genre_kids)
    CheckBox cb_store_genre_kids;

    @BindView(R.id.mobile_tag)
    TextView mobile_tag;
    @BindView(R.id.mobile_et)
    CursorEditText mobile_et;

    @BindView(R.id.phone_tag)
    TextView phone_tag;
    @BindView(R.id.phone_et)
    CursorEditText phone_et;

    @BindView(R.id.email_tag)
    TextView email_tag;
    @BindView(R.id.email_et)
    CursorEditText email_et;

    @BindView(R.id.default_addr_tv)
    TextView default_addr_tv;
    @BindView(R.id.default_addr_sw)
    Switch default_addr_sw;

    @BindView(R.id.delete_layout)
    RelativeLayout delete_layout;
    @BindView(R.id.del_addr_tv)
    TextView del_addr_tv;

    @Override
    @SuppressLint("NewApi")
    protected void initData(Bundle savedInstanceState) {
        // The title set here is set again in initView to match add or edit mode.
        LanguageUtils.setLangText("add_addr", R.string.add_addr, title_tv);
        LanguageUtils.setLangText("save", R.string.save, ok_btn);
        LanguageUtils.setLangText("set_def_addr", R.string.set_def_addr, default_addr_tv);
        LanguageUtils.setLangText("del_shipping_addr", R.string.del_shipping_addr, del_addr_tv);
        LanguageUtils.setLangHint("required", R.string.required, contact_et);
        LanguageUtils.setLangHint("required", R.string.required, street1_et);
        LanguageUtils.setLangHint("required", R.string.required, tv_country_name);
        LanguageUtils.setLangHint("required", R.string.required, tv_provice_name);
        LanguageUtils.setLangHint("required", R.string.required, post_code_et);
        LanguageUtils.setLangHint("required", R.string.required, phone_et);
        LanguageUtils.setLangHint("required", R.string.required, mobile_et);
        LanguageUtils.setLangHint("required", R.string.required, email_et);

        // Each field label is the localized text from getLangValueOrRes followed by a colon, for
        // example "City:".
        contact_tag.setText(LanguageUtils.getLangValueOrRes("contact_person", R.string.contact_person) + ":");
        street1_tag.setText(LanguageUtils.getLangValueOrRes("street_one", R.string.street_one) + ":");
        street2_tag.setText(LanguageUtils.getLangValueOrRes("street_two", R.string.street_two) + ":");
        tv_country_name_tag.setText(LanguageUtils.getLangValueOrRes("country", R.string.country) + ":");
        tv_provice_name_tag.setText(LanguageUtils.getLangValueOrRes("region", R.string.region) + ":");
        tv_area_name_tag.setText(LanguageUtils.getLangValueOrRes("province", R.string.province) + ":");
        tv_city_name_tag.setText(LanguageUtils.getLangValueOrRes("city", R.string.city) + ":");
        post_code_tag.setText(LanguageUtils.getLangValueOrRes("zip_code", R.string.zip_code) + ":");
        phone_tag.setText(LanguageUtils.getLangValueOrRes("contact_number", R.string.contact_number) + ":");
        mobile_tag.setText(LanguageUtils.getLangValueOrRes("cellphone_number", R.string.cellphone_number) + ":");
        email_tag.setText(LanguageUtils.getLangValueOrRes("mailbox", R.string.mailbox) + ":");

        tv_store_position_tag.setText(LanguageUtils.getLangValueOrRes("store_position", R.string.store_position) + ":");
        LanguageUtils.setLangText("city_centre", R.string.city_centre, rb_store_position_1);
        LanguageUtils.setLangText("suburb", R.string.suburb, rb_store_position_2);
        LanguageUtils.setLangText("shopping_mall", R.string.shopping_mall, rb_store_position_3);
        LanguageUtils.setLangText("chain_store", R.string.chain_store, rb_store_position_4);
        LanguageUtils.setLangText("genre", R.string.genre, tv_store_genre_tag);
        LanguageUtils.setLangText("man", R.string.man, cb_store_genre_man);
        LanguageUtils.setLangText("woman", R.string.woman, cb_store_genre_woman);
        LanguageUtils.setLangText("kids", R.string.kids, cb_store_genre_kids);

        // A missing extra counts as false, which leaves the default switch as the layout set it.
        isEmptyList = getIntent().getBooleanExtra("is_empty_list", false);
        if (isEmptyList) {
            default_addr_sw.setChecked(true);
        }

        // setStatusBarColor exists only from API 21, which is why the method carries the NewApi
        // suppression.
        getWindow().setStatusBarColor(Color.BLACK);

        // The anonymous TextKeyListener reports TYPE_CLASS_PHONE from getInputType, so the soft
        // keyboard opens as a phone pad, while the listener itself, built with no capitalization
        // and auto-text on, still takes any text key.
        post_code_et.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, true) {
                            @Override
                            public int getInputType() {
                                return InputType.TYPE_CLASS_PHONE;
                            }
                        }
        );

        // Same phone-pad key listener as the post code field.
        phone_et.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, true) {
                            @Override
                            public int getInputType() {
                                return InputType.TYPE_CLASS_PHONE;
                            }
                        }
        );
        // Same phone-pad key listener again, for the mobile field.
        mobile_et.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, true) {
                            @Override
                            public int getInputType() {
                                return InputType.TYPE_CLASS_PHONE;
                            }
                        }
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initView() {
        // The presenter gets this activity, which is the object whose public show and collect
        // methods fill and read the form.
        addressPresenter = new AddressEditPresenter(this);

        Bundle bundle = getIntent().getExtras();

        // With no extras at all, addressId keeps its initial "" and the screen opens in add mode.
        if (bundle != null) {
            addressId = bundle.getString("id", "");
        }

        // Add mode hides the delete row and calls loadConfig. Edit mode shows the delete row and
        // calls loadAddress with the id.
        if ("".equals(addressId)) {
            delete_layout.setVisibility(View.GONE);
            title_tv.setText(LanguageUtils.getLangValueOrRes("add_addr", R.string.add_addr));
            addressPresenter.loadConfig();
        } else {
            delete_layout.setVisibility(View.VISIBLE);
            title_tv.setText(LanguageUtils.getLangValueOrRes("edit_addr", R.string.edit_addr));
            addressPresenter.loadAddress(addressId);
        }
    }

    /**
     * Fills only the four location names and their numeric ids; a null argument leaves the form as
     * it is. The ids set here are what the picker click handlers check before they open the next
     * level.
     */
    public void showClientInfo(AddressClientInfo addressClientInfo) {
        if (addressClientInfo != null) {
            tv_country_name.setText(addressClientInfo.getCountry_name());
            tv_provice_name.setText(addressClientInfo.getProvince_name());
            tv_area_name.setText(addressClientInfo.getArea_name());
            tv_city_name.setText(addressClientInfo.getCity_name());
            countryId = ParseUtils.parseInt(addressClientInfo.getCountry_id());
            provinceId = ParseUtils.parseInt(addressClientInfo.getProvince_id());
            areaId = ParseUtils.parseInt(addressClientInfo.getArea_id());
            cityId = ParseUtils.parseInt(addressClientInfo.getCity_id());
        }
    }

    /**
     * Fills every field from a saved address; a null argument changes nothing. Text fields pass
     * through formatHtmlText, except mobile and phone, which are set raw.
     */
    public void showAddressInfo(AddressInfo addressInfo) {
        if (addressInfo != null) {
            contact_et.setText(StringUtils.formatHtmlText(addressInfo.getContact()));
            street1_et.setText(StringUtils.formatHtmlText(addressInfo.getReceive_addr()));
            street2_et.setText(StringUtils.formatHtmlText(addressInfo.getStreet2()));

            tv_country_name.setText(StringUtils.formatHtmlText(addressInfo.getCountry_name()));
            // The numeric location ids are parsed from strings, so that each picker gate and
            // collectAddressInfo have a number to work with.
            countryId = ParseUtils.parseInt(addressInfo.getCountry_id());

            tv_provice_name.setText(StringUtils.formatHtmlText(addressInfo.getProvince_name()));
            provinceId = ParseUtils.parseInt(addressInfo.getProvince_id());

            tv_area_name.setText(StringUtils.formatHtmlText(addressInfo.getArea_name()));
            areaId = ParseUtils.parseInt(addressInfo.getArea_id());

            tv_city_name.setText(StringUtils.formatHtmlText(addressInfo.getCity_name()));
            cityId = ParseUtils.parseInt(addressInfo.getCity_id());

            post_code_et.setText(StringUtils.formatHtmlText(addressInfo.getPost_code()));


            mobile_et.setText(addressInfo.getMobile());
            phone_et.setText(addressInfo.getPhone());
            email_et.setText(StringUtils.formatHtmlText(addressInfo.getEmail()));
            // An empty position code leaves storePosition and the radios untouched. A code other
            // than "1" to "4" is still stored in storePosition, but no radio gets checked.
            if (!StringUtils.isEmpty(addressInfo.getStore_position())) {
                storePosition = addressInfo.getStore_position();
                switch (addressInfo.getStore_position()) {
                    case "1":
                        rb_store_position_1.setChecked(true);
                        break;
                    case "2":
                        rb_store_position_2.setChecked(true);
                        break;
                    case "3":
                        rb_store_position_3.setChecked(true);
                        break;
                    case "4":
                        rb_store_position_4.setChecked(true);
                        break;
                    default:
                        break;
                }
            }
            // Codes are matched as whole comma-separated items; for example "1,3" checks the man
            // and kids boxes and leaves woman unchecked.
            if (!StringUtils.isEmpty(addressInfo.getGenre())) {
                List<String> genreList = Arrays.asList(addressInfo.getGenre().split(","));
                if (genreList.contains("1")) {
                    cb_store_genre_man.setChecked(true);
                }
                if (genreList.contains("2")) {
                    cb_store_genre_woman.setChecked(true);
                }
                if (genreList.contains("3")) {
                    cb_store_genre_kids.setChecked(true);
                }
            }


            // Only the exact string "1" turns the default switch on, and any other value turns it
            // off.
            if (addressInfo.getIs_default().equals("1")) {
                default_addr_sw.setChecked(true);
            } else {
                default_addr_sw.setChecked(false);
            }
        }
    }


    /**
     * 获取界面上填写的地址信息
     */
    public AddressInfo collectAddressInfo() {
        // Builds a new AddressInfo from the current widget text and fields. Each location id goes
        // back out as a string, so a level that was never picked, or was cleared by a higher pick,
        // is sent as "0".
        AddressInfo addressInfo = new AddressInfo();

        addressInfo.setId(addressId);
        addressInfo.setContact(StringUtils.getEditTextText(contact_et));
        addressInfo.setReceive_addr(StringUtils.getEditTextText(street1_et));
        addressInfo.setStreet2(StringUtils.getEditTextText(street2_et));

        addressInfo.setCountry_name(StringUtils.getTextViewText(tv_country_name));
        addressInfo.setCountry_id("" + countryId);

        addressInfo.setProvince_name(StringUtils.getTextViewText(tv_provice_name));
        addressInfo.setProvince_id("" + provinceId);

        addressInfo.setArea_name(StringUtils.getTextViewText(tv_area_name));
        addressInfo.setArea_id("" + areaId);

        addressInfo.setCity_name(StringUtils.getTextViewText(tv_city_name));
        addressInfo.setCity_id("" + cityId);

        addressInfo.setPost_code(StringUtils.getEditTextText(post_code_et));
        // Position and genre come from the fields kept by the checked-change handler, not from the
        // radio and checkbox widgets.
        addressInfo.setStore_position(storePosition);
        addressInfo.setGenre(genre);
        addressInfo.setMobile(StringUtils.getEditTextText(mobile_et));
        addressInfo.setPhone(StringUtils.getEditTextText(phone_et));
        addressInfo.setEmail(StringUtils.getEditTextText(email_et));
        // Writes the same "1"/"0" encoding that showAddressInfo reads.
        if (default_addr_sw.isChecked()) {
            addressInfo.setIs_default("1");
        } else {
            addressInfo.setIs_default("0");
        }

        return addressInfo;
    }

    @OnClick(R.id.ok_btn)
    void submitAddress() {
        // No form data is passed along here; collectAddressInfo and getAddressId are the public
        // ways to read the form.
        addressPresenter.saveAddress();
    }

    @OnClick(R.id.delete_layout)
    void showDeleteHint() {
        // Deletion happens only after the dialog's OK button is pressed, and it uses the addressId
        // taken from the extras in initView.
        new HintDialog(context).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressPresenter.deleteAddress(addressId);
            }
        }).setMessage(LanguageUtils.getLangValueOrRes("confirm_to_delete_it", R.string.confirm_to_delete_it)).show();

    }

    @OnCheckedChanged
    void storePosition(CompoundButton buttonView, boolean isChecked) {
        // For a radio, storePosition is set only when that radio becomes checked, so the uncheck
        // event of the radio it replaces never clears it. The genre checkboxes pass both checked
        // and unchecked states to updateGenre.
        switch (buttonView.getId()) {
            case R.id.rb_addr_edit_store_position_1:
                if (isChecked) {
                    storePosition = "1";
                }
                break;
            case R.id.rb_addr_edit_store_position_2:

                if (isChecked) {
                    storePosition = "2";
                }
                break;
            case R.id.rb_addr_edit_store_position_3:

                if (isChecked) {
                    storePosition = "3";
                }
                break;

            case R.id.rb_addr_edit_store_position_4:

                if (isChecked) {
                    storePosition = "4";
                }
                break;

            case R.id.cb_store_genre_man:
                updateGenre(isChecked, "1");
                break;
            case R.id.cb_store_genre_woman:
                updateGenre(isChecked, "2");
                break;
            case R.id.cb_store_genre_kids:
                updateGenre(isChecked, "3");
                break;

            default:
                break;
        }
    }

    /**
     * Adds or removes one code in the comma-separated genre. Checking appends the code if it is
     * not already there, for example "1" plus "2" gives "1,2". Unchecking a lone code clears genre
     * to "", and with several codes the list is split, the code and any empty pieces are dropped,
     * and the rest are joined again.
     */
    private void updateGenre(boolean isChecked, String genreType) {
        if (isChecked) {
            if (StringUtils.isEmpty(genre)) {
                genre = genreType;
            } else {
                if (!genre.contains(genreType)) {
                    genre = genre + "," + genreType;
                }
            }
        } else {
            if (!StringUtils.isEmpty(genre)) {
                if (genre.contains(",")) {
                    // The copy into a new ArrayList is needed because the list from Arrays.asList
                    // has a fixed size, and remove on it would throw.
                    List<String> genreList = new ArrayList<>(Arrays.asList(genre.split(",")));
                    genreList.remove(genreType);
                    genreList.remove("");
                    // For example, "1,3" with "3" unchecked leaves ["1"], and genre becomes "1".
                    if (genreList.size() == 1) {
                        genre = genreList.get(0);
                    } else {
                        // Rejoins with commas and no trailing comma, for example ["1","2"] becomes
                        // "1,2". An empty list gives "".
                        genre = "";
                        for (int i = 0; i < genreList.size(); i++) {
                            if (i == genreList.size() - 1) {
                                genre = genre + genreList.get(i);
                            } else {
                                genre = genre + genreList.get(i) + ",";
                            }
                        }
                    }
                } else {
                    genre = "";
                }
            }
        }
    }

    /**
     * 返回键绑定回退事件
     */
    @OnClick(R.id.back_btn)
    void back() {
        // Closes the screen without saving anything typed so far.
        finish();
    }

    /**
     * Zero means the level has not been picked. Each picker for a lower level opens only when the
     * id above it is greater than zero.
     */
    private int countryId;
    private int provinceId;
    private int areaId;
    private int cityId;

    /**
     * 选择国家
     */
    @OnClick(R.id.rl_country_name)
    void chooseCompanyCountry() {
        // Request code 8 marks a country pick in onActivityResult. The "type" extra tells
        // AddressCountryActivity which list to show.
        Intent intent = new Intent(context, AddressCountryActivity.class);
        intent.putExtra("type", "CompanyCountry");
        startActivityForResult(intent, 8);
    }

    /**
     * 选择省份
     */
    @OnClick(R.id.rl_provice_name)
    void chooseCompanyProvince() {
        // Without a country id, tapping the region row does nothing. The country id goes into the
        // intent as a string, and request code 9 marks the result.
        if (countryId > 0) {
            Intent intent = new Intent(context, AddressCountryActivity.class);
            intent.putExtra("type", "CompanyProvince");
            intent.putExtra("company_country_id", countryId + "");
            startActivityForResult(intent, 9);
        }
    }


    /**
     * 选择地区
     */
    @OnClick(R.id.rl_area_name)
    void chooseCompanyArea() {
        // Opens the province list only for a picked region, passing the region id as a string,
        // with request code 10.
        if (provinceId > 0) {
            Intent intent = new Intent(context, AddressCountryActivity.class);
            intent.putExtra("type", "CompanyArea");
            intent.putExtra("company_province_id", provinceId + "");
            startActivityForResult(intent, 10);
        }
    }

    /**
     * 选择城市
     */
    @OnClick(R.id.rl_city_name)
    void chooseCompanyCity() {
        // Opens the city list only for a picked province, passing the province id as a string,
        // with request code 11.
        if (areaId > 0) {
            Intent intent = new Intent(context, AddressCountryActivity.class);
            intent.putExtra("type", "CompanyCity");
            intent.putExtra("company_area_id", areaId + "");
            startActivityForResult(intent, 11);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or a result with no extras, returns early and leaves every id and name
        // as it was.
        super.onActivityResult(requestCode, resultCode, data);
        int id;
        String name;
        if (resultCode != RESULT_OK) {
            return;
        }

        Bundle bundle = data.getExtras();
        if (bundle != null) {
            // The picker sends the id as a string; a missing id becomes "" before it is parsed.
            id = ParseUtils.parseInt(bundle.getString("id", ""));
            name = bundle.getString("name", "");
        } else {
            return;
        }

        // Each pick sets its own level and resets every level below it to 0 and empty text, so no
        // child from an earlier parent is left behind. For example, picking a new country with
        // code 8 clears the region, province and city, and those pickers stay closed until a
        // region is picked again.
        switch (requestCode) {
            case 8:
                countryId = id;
                provinceId = 0;
                areaId = 0;
                cityId = 0;
                tv_country_name.setText(name);
                tv_provice_name.setText("");
                tv_area_name.setText("");
                tv_city_name.setText("");
                break;
            case 9:
                provinceId = id;
                areaId = 0;
                cityId = 0;
                tv_provice_name.setText(name);
                tv_area_name.setText("");
                tv_city_name.setText("");
                break;
            case 10:
                areaId = id;
                cityId = 0;
                tv_area_name.setText(name);
                tv_city_name.setText("");
                break;
            case 11:
                cityId = id;
                tv_city_name.setText(name);
                break;
            default:
                break;
        }
    }

    /**
     * Returns "" in place of null, so a caller always gets a string to compare.
     */
    public String getAddressId() {
        if (addressId == null) {
            return "";
        } else {
            return addressId;
        }
    }
}
