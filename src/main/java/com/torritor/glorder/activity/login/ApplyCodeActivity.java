/*
 * Collects a code application form made of brand styles picked in a horizontal list, company
 * details, store details, store genres and position, a note and an agreement checkbox. initData
 * sets the localized labels and creates the styles adapter. initView creates the presenter, which
 * loads styles that showStyles hands to that adapter, and the submit button goes to
 * presenter.submit. Address levels are picked in AddressCountryActivity through
 * startActivityForResult with request codes 8 to 15. onActivityResult keeps the returned id and
 * name and clears every lower level of the same address. The chosen ids, genres and position live
 * in string fields that buildApplyCodeInfo copies, with all texts, into an ApplyCodeInfo.
 */
package com.torritor.glorder.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.address.AddressCountryActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.presenter.ApplyCodePresenter;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.FontUtils;
import com.torritor.glorder.entity.apply.ApplyCodeInfo;
import com.torritor.glorder.entity.apply.ApplyCodeStylesInfo;
import com.torritor.glorder.recyclerview.adapter.ApplyCodeStylesAdapter;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.view.HintDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Layout comes from getLayoutId, the context field is inherited, and back presses arrive through
 * the interceptBack hook.
 */
public class ApplyCodeActivity extends BaseActivity {

	@BindView(R.id.top_view)
	View top_view;
	@BindView(R.id.rl_title)
	RelativeLayout rl_title;
	@BindView(R.id.btn_title_back)
	ImageButton btn_title_back;
	@BindView(R.id.tv_apply_code_title)
	TextView tv_apply_code_title;
	@BindView(R.id.ll_company)
	LinearLayout ll_company;
	@BindView(R.id.ll_store)
	LinearLayout ll_store;

	/**
	 * brand
	 */
	@BindView(R.id.tv_brand_tag)
	TextView tv_brand_tag;
	@BindView(R.id.ll_brand)
	LinearLayout ll_brand;
	@BindView(R.id.rv_brand)
	RecyclerView rv_brand;

	/**
	 * company part
	 */
	@BindView(R.id.tv_company_name_tag)
	TextView tv_company_name_tag;
	@BindView(R.id.et_company_name)
	EditText et_company_name;
	@BindView(R.id.tv_company_address_tag)
	TextView tv_company_address_tag;
	@BindView(R.id.et_company_address)
	EditText et_company_address;
	@BindView(R.id.tv_company_province_tag)
	TextView tv_company_province_tag;//区域
	@BindView(R.id.tv_company_province)
	TextView tv_company_province;
	@BindView(R.id.tv_company_vat_number_tag)
	TextView tv_company_vat_number_tag;
	@BindView(R.id.et_company_vat_number)
	EditText et_company_vat_number;
	@BindView(R.id.tv_company_person_of_contact_tag)
	TextView tv_company_person_of_contact_tag;
	@BindView(R.id.et_company_person_of_contact)
	EditText et_company_person_of_contact;
	@BindView(R.id.tv_company_country_tag)
	TextView tv_company_country_tag;//国家
	@BindView(R.id.tv_company_country)
	TextView tv_company_country;
	@BindView(R.id.tv_company_area_tag)
	TextView tv_company_area_tag;
	@BindView(R.id.tv_company_area)
	TextView tv_company_area;
	@BindView(R.id.tv_company_city_tag)
	TextView tv_company_city_tag;
	@BindView(R.id.tv_company_city)
	TextView tv_company_city;
	@BindView(R.id.tv_company_zip_code_tag)
	TextView tv_company_zip_code_tag;
	@BindView(R.id.et_company_zip_code)
	EditText et_company_zip_code;
	@BindView(R.id.ll_company_country)
	LinearLayout ll_company_country;
	@BindView(R.id.ll_company_province)
	LinearLayout ll_company_province;
	@BindView(R.id.ll_company_area)
	LinearLayout ll_company_area;
	@BindView(R.id.ll_company_city)
	LinearLayout ll_company_city;
	@BindView(R.id.tv_company_mobile_phone_tag)
	TextView tv_company_mobile_phone_tag;
	@BindView(R.id.et_company_mobile_phone)
	EditText et_company_mobile_phone;
	@BindView(R.id.tv_company_e_mail_tag)
	TextView tv_company_e_mail_tag;
	@BindView(R.id.et_company_e_mail)
	EditText et_company_e_mail;
	@BindView(R.id.tv_company_website_sociallink_tag)
	TextView tv_company_website_sociallink_tag;
	@BindView(R.id.et_company_website_sociallink)
	EditText et_company_website_sociallink;
	/**
	 * store part
	 */
	@BindView(R.id.tv_store_as_company_info)
	TextView tv_store_as_company_info;//与公司信息相同
	@BindView(R.id.tv_store_name_tag)
	TextView tv_store_name_tag;
	@BindView(R.id.et_store_name)
	EditText et_store_name;
	@BindView(R.id.tv_store_address_tag)
	TextView tv_store_address_tag;
	@BindView(R.id.et_store_address)
	EditText et_store_address;
	@BindView(R.id.tv_store_province_tag)
	TextView tv_store_province_tag;//区域
	@BindView(R.id.tv_store_province)
	TextView tv_store_province;
	@BindView(R.id.tv_store_country_tag)
	TextView tv_store_country_tag;//国家
	@BindView(R.id.tv_store_country)
	TextView tv_store_country;
	@BindView(R.id.tv_store_area_tag)
	TextView tv_store_area_tag;
	@BindView(R.id.tv_store_area)
	TextView tv_store_area;
	@BindView(R.id.tv_store_city_tag)
	TextView tv_store_city_tag;
	@BindView(R.id.tv_store_city)
	TextView tv_store_city;
	@BindView(R.id.tv_store_zip_code_tag)
	TextView tv_store_zip_code_tag;
	@BindView(R.id.et_store_zip_code)
	EditText et_store_zip_code;
	@BindView(R.id.ll_store_country)
	LinearLayout ll_store_country;
	@BindView(R.id.ll_store_province)
	LinearLayout ll_store_province;
	@BindView(R.id.ll_store_area)
	LinearLayout ll_store_area;
	@BindView(R.id.ll_store_city)
	LinearLayout ll_store_city;
	@BindView(R.id.tv_store_buyer_name_tag)
	TextView tv_store_buyer_name_tag;
	@BindView(R.id.et_store_buyer_name)
	EditText et_store_buyer_name;
	@BindView(R.id.tv_store_phone_tag)
	TextView tv_store_phone_tag;
	@BindView(R.id.et_store_phone)
	EditText et_store_phone;
	@BindView(R.id.tv_store_buyer_e_mail_tag)
	TextView tv_store_buyer_e_mail_tag;
	@BindView(R.id.et_store_buyer_e_mail)
	EditText et_store_buyer_e_mail;
	@BindView(R.id.tv_store_genre_tag)
	TextView tv_store_genre_tag;
	@BindView(R.id.cb_store_genre_man)
	CheckBox cb_store_genre_man;
	@BindView(R.id.cb_store_genre_woman)
	CheckBox cb_store_genre_woman;
	@BindView(R.id.cb_store_genre_kids)
	CheckBox cb_store_genre_kids;
	@BindView(R.id.tv_store_position_tag)
	TextView tv_store_position_tag;
	@BindView(R.id.rg_store_position)
	RadioGroup rg_store_position;
	@BindView(R.id.rb_store_position_1)
	RadioButton rb_store_position_1;
	@BindView(R.id.rb_store_position_2)
	RadioButton rb_store_position_2;
	@BindView(R.id.rb_store_position_3)
	RadioButton rb_store_position_3;
	@BindView(R.id.rb_store_position_4)
	RadioButton rb_store_position_4;

	/**
	 * note
	 */
	@BindView(R.id.tv_note_tag)
	TextView tv_note_tag;
	@BindView(R.id.et_note)
	EditText et_note;
	/**
	 * bot part
	 */

	@BindView(R.id.tv_authorize_tag)
	TextView tv_authorize_tag;
	@BindView(R.id.tv_apply_code)
	TextView tv_apply_code;
	@BindView(R.id.cb_apply_code)
	CheckBox cb_apply_code;
	@BindView(R.id.tv_sure_apply)
	TextView tv_sure_apply;

	/**
	 * Created in initView, so handlers that call it must not run before initView.
	 */
	private ApplyCodePresenter presenter;
	/**
	 * Created in initData; its items and their checked flags are the source of the styles string
	 * in buildApplyCodeInfo.
	 */
	private ApplyCodeStylesAdapter brandAdapter;

	/**
	 * Company address ids as returned by the picker; each picker sends the level above, and
	 * onActivityResult blanks the levels below whenever one level changes.
	 */
	private String companyCountryId;//国家
	private String companyProvinceId;//省
	private String companyAreaId;//区
	private String companyCityId;//城市
	/**
	 * Store address ids, kept the same way as the company ones and overwritten all at once by
	 * asCompanyInfo.
	 */
	private String storeCountryId;//国家
	private String storeProvinceId;//省
	private String storeAreaId;//区
	private String storeCityId;//城市
	/**
	 * Set only when a position button becomes checked and never cleared, so it holds the last
	 * button checked, or null if none was.
	 */
	private String storePositionId;//店铺位置，取值（1-商圈；2-郊区；3-购物中心；4-连锁超市）
	/**
	 * Built by updateGenres in click order, so checking kids and then man gives "3,1" rather than
	 * a sorted list.
	 */
	private String genreIds;//店铺类型，以英文逗号分隔的字符串，取值（1-Genrema；2-Genre donna；3-Genre bambino）

	/**
	 * setStatusBarColor exists only from API 21, which is why the NewApi lint check is suppressed.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void initData(Bundle savedInstanceState) {
		getWindow().setStatusBarColor(Color.BLACK);
		tv_apply_code_title.setText("EXAMPLE TRADING CO");
		// The brand label is the only one built by hand, so that a colon can be appended; every
		// other label goes through setLangText with a language key and a string resource.
		tv_brand_tag.setText(LanguageUtils.getLangValueOrRes("brand", R.string.brand) + ":");
		LanguageUtils.setLangText("company_name", R.string.company_name, tv_company_name_tag);
		LanguageUtils.setLangText("head_office_address", R.string.head_office_address, tv_company_address_tag);
		// The region key labels the province row and the province key labels the area row, for the
		// company here and for the store below.
		LanguageUtils.setLangText("region", R.string.region, tv_company_province_tag);
		LanguageUtils.setLangText("vat_number", R.string.vat_number, tv_company_vat_number_tag);
		LanguageUtils.setLangText("contact_person", R.string.contact_person, tv_company_person_of_contact_tag);
		LanguageUtils.setLangText("country_region", R.string.country_region, tv_company_country_tag);
		LanguageUtils.setLangText("province", R.string.province, tv_company_area_tag);
		LanguageUtils.setLangText("city", R.string.city, tv_company_city_tag);
		LanguageUtils.setLangText("zip_code", R.string.zip_code, tv_company_zip_code_tag);
		LanguageUtils.setLangText("mobile_phone", R.string.mobile_phone, tv_company_mobile_phone_tag);
		LanguageUtils.setLangText("admin_e_mail", R.string.admin_e_mail, tv_company_e_mail_tag);
		LanguageUtils.setLangText("website_sociallink", R.string.website_sociallink, tv_company_website_sociallink_tag);
		LanguageUtils.setLangText("as_company_info", R.string.as_company_info, tv_store_as_company_info);
		LanguageUtils.setLangText("store_name", R.string.store_name, tv_store_name_tag);
		LanguageUtils.setLangText("addr", R.string.addr, tv_store_address_tag);
		LanguageUtils.setLangText("country_region", R.string.country_region, tv_store_country_tag);
		LanguageUtils.setLangText("region", R.string.region, tv_store_province_tag);
		LanguageUtils.setLangText("province", R.string.province, tv_store_area_tag);
		LanguageUtils.setLangText("city", R.string.city, tv_store_city_tag);
		LanguageUtils.setLangText("zip_code", R.string.zip_code, tv_store_zip_code_tag);
		LanguageUtils.setLangText("buyer_name", R.string.buyer_name, tv_store_buyer_name_tag);
		LanguageUtils.setLangText("mobile_phone", R.string.mobile_phone, tv_store_phone_tag);
		LanguageUtils.setLangText("e_mail_buyer", R.string.e_mail_buyer, tv_store_buyer_e_mail_tag);
		LanguageUtils.setLangText("genre", R.string.genre, tv_store_genre_tag);
		LanguageUtils.setLangText("man", R.string.man, cb_store_genre_man);
		LanguageUtils.setLangText("woman", R.string.woman, cb_store_genre_woman);
		LanguageUtils.setLangText("kids", R.string.kids, cb_store_genre_kids);
		LanguageUtils.setLangText("store_position", R.string.store_position, tv_store_position_tag);
		LanguageUtils.setLangText("city_centre", R.string.city_centre, rb_store_position_1);
		LanguageUtils.setLangText("suburb", R.string.suburb, rb_store_position_2);
		LanguageUtils.setLangText("shopping_mall", R.string.shopping_mall, rb_store_position_3);
		LanguageUtils.setLangText("chain_store", R.string.chain_store, rb_store_position_4);
		LanguageUtils.setLangText("comments", R.string.comments, tv_note_tag);
		LanguageUtils.setLangText("I_hereby_authorize", R.string.I_hereby_authorize, tv_authorize_tag);
		LanguageUtils.setLangText("treaty", R.string.treaty, tv_apply_code);
		LanguageUtils.setLangText("sure_apply", R.string.sure_apply, tv_sure_apply);

		// Only the brand, company name and store name headings get the medium font.
		tv_brand_tag.setTypeface(FontUtils.getGothamMediumFont(context));
		tv_company_name_tag.setTypeface(FontUtils.getGothamMediumFont(context));
		tv_store_name_tag.setTypeface(FontUtils.getGothamMediumFont(context));

		// The adapter has to exist before showStyles is called, because showStyles writes into it
		// without a null check.
		rv_brand.setLayoutManager(LayoutManagerFactory.createHorizontalLayoutManager(this));
		brandAdapter = new ApplyCodeStylesAdapter(this);
		rv_brand.setAdapter(brandAdapter);

	}

	@Override
	protected void initView() {
		// The presenter is built here rather than in initData, so it exists from the moment
		// styles are requested.
		presenter = new ApplyCodePresenter(this);
		presenter.loadStyles();


	}

	/**
	 * Replaces the brand list, and so the set of style ids that buildApplyCodeInfo can later join.
	 */
	public void showStyles(List<ApplyCodeStylesInfo> styles) {
		brandAdapter.setItems(styles);
	}

	/**
	 * Only attaches the given listener for style clicks to the brand adapter; it loads no items.
	 */
	public void showBrands(ApplyCodePresenter.OnStyleCheckedListener listener) {
		brandAdapter.setOnStyleClickListener(listener);
	}

	/**
	 * finish runs only from the dialog's OK listener, so closing the dialog any other way keeps
	 * the activity and the form open.
	 */
	@OnClick(R.id.btn_title_back)
	void back() {
		new HintDialog(this)
				.setMessage(LanguageUtils.getLangValueOrRes("ays_you_want_to_exit", R.string.ays_you_want_to_exit))
				.setOkListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				})
				.show();
	}

	@OnTextChanged({R.id.et_company_name, R.id.et_company_address, R.id.et_company_vat_number, R.id.et_company_person_of_contact, R.id.et_company_zip_code, R.id.et_company_mobile_phone, R.id.et_company_e_mail, R.id.et_store_name, R.id.et_store_address, R.id.et_store_zip_code, R.id.et_store_buyer_name, R.id.et_store_phone, R.id.et_store_buyer_e_mail})
	void etCheck(Editable editable) {

	}


	/**
	 * Submission is left wholly to the presenter; this method reads and checks no field itself.
	 */
	@OnClick(R.id.tv_sure_apply)
	void sureApply() {
		presenter.submit();
	}

	/**
	 * Stores each change of the agreement box in AppPrefs, while buildApplyCodeInfo reads the
	 * box's own state instead of the preference.
	 */
	@OnCheckedChanged(R.id.cb_apply_code)
	void cbChecked(boolean checked) {
		AppPrefs.setChecked(checked);
	}

	/**
	 * One handler serves the position radio buttons and the genre checkboxes, and the view id
	 * tells them apart.
	 */
	@OnCheckedChanged({R.id.rb_apply_code_store_position_1, R.id.rb_apply_code_store_position_2, R.id.rb_apply_code_store_position_3, R.id.rb_apply_code_store_position_4, R.id.cb_store_genre_man, R.id.cb_store_genre_woman, R.id.cb_store_genre_kids})
	void storePosition(CompoundButton button, boolean checked) {
		switch (button.getId()) {
			// Position cases act only on checked events, because a radio group also reports the
			// button it unchecks; reacting to that event would overwrite the new choice.
			case R.id.rb_apply_code_store_position_1:
				if (checked) {
					storePositionId = "1";
				}
				break;
			case R.id.rb_apply_code_store_position_2:
				if (checked) {
					storePositionId = "2";
				}
				break;
			case R.id.rb_apply_code_store_position_3:
				if (checked) {
					storePositionId = "3";
				}
				break;
			case R.id.rb_apply_code_store_position_4:
				if (checked) {
					storePositionId = "4";
				}
				break;
			// Genre boxes pass their code both ways, so the list grows when a box is checked and
			// shrinks when it is unchecked.
			case R.id.cb_store_genre_man:
				updateGenres(checked, "1");
				break;
			case R.id.cb_store_genre_woman:
				updateGenres(checked, "2");
				break;
			case R.id.cb_store_genre_kids:
				updateGenres(checked, "3");
				break;
		}
	}


	/**
	 * Keeps genreIds as a comma-separated list of codes, adding newGenre on check and taking it
	 * out on uncheck.
	 */
	private void updateGenres(boolean checked, String newGenre) {
		if (checked) {
			if (StringUtils.isEmpty(genreIds)) {
				genreIds = newGenre;
			} else {
				// Appends at the end, so "1" followed by checking kids gives "1,3".
				genreIds += "," + newGenre;
			}
		} else {
			if (!StringUtils.isEmpty(genreIds)) {
				// With several codes the list is split, the unchecked code is removed and the rest
				// are joined again; for example "1,3,2" without "2" is rebuilt as "1,3".
				if (genreIds.contains(",")) {
					List<String> list = new ArrayList<>(Arrays.asList(genreIds.split(",")));//Arrays.asList返回的Arrays的内部类，其没有remove方法，故使用new ArrayList包装
					list.remove(newGenre);
					// Each remove drops at most the first matching element, so one empty piece is
					// discarded here.
					list.remove("");
					// One survivor is taken as is, so "1,3" without "3" becomes "1"; an empty list
					// goes through the loop and yields "".
					if (list.size() == 1) {
						genreIds = list.get(0);
					} else {
						genreIds = "";
						// Joins with commas and puts none after the last element.
						for (int i = 0; i < list.size(); i++) {
							if (i == list.size() - 1) {
								genreIds += list.get(i);
							} else {
								genreIds += list.get(i) + ",";
							}
						}
					}
				} else {
					// Without a comma only one code is stored, and that code is treated as the one
					// being unchecked, so the list becomes empty.
					genreIds = "";
				}

			}
		}
	}

	@OnClick(R.id.tv_apply_code)
	void readMsg() {
		// The action string is the value of Intent.ACTION_VIEW, so the page opens in whatever app
		// handles that URI.
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse("https://www.brand-shop.example/en/content/16-privacy-policy"));
		startActivity(intent);
	}

	/**
	 * 公司地址选择
	 */
	@OnClick(R.id.tv_company_country)
	void chooseCompanyCountry() {
		// The "type" extra names the level being picked, and request code 8 routes the result to
		// the company country case in onActivityResult.
		Intent intent = new Intent(context, AddressCountryActivity.class);
		intent.putExtra("type", "CompanyCountry");//国家
		startActivityForResult(intent, 8);
	}

	@OnClick(R.id.tv_company_province)
	void chooseCompanyProvince() {
		// Sends the current country id, which is null until a country result arrives; the chosen
		// province returns under code 9.
		Intent intent = new Intent(context, AddressCountryActivity.class);
		intent.putExtra("type", "CompanyProvince");//省
		intent.putExtra("company_country_id", companyCountryId);
		startActivityForResult(intent, 9);
	}

	@OnClick(R.id.tv_company_area)
	void chooseCompanyArea() {
		// Sends the chosen province id; the picked area returns under code 10.
		Intent intent = new Intent(context, AddressCountryActivity.class);
		intent.putExtra("type", "CompanyArea");//区
		intent.putExtra("company_province_id", companyProvinceId);
		startActivityForResult(intent, 10);
	}

	@OnClick(R.id.tv_company_city)
	void chooseCompanyCity() {
		// Sends the chosen area id; the picked city returns under code 11.
		Intent intent = new Intent(context, AddressCountryActivity.class);
		intent.putExtra("type", "CompanyCity");//城市
		intent.putExtra("company_area_id", companyAreaId);
		startActivityForResult(intent, 11);
	}

	/**
	 * 店铺地址选择
	 */
	@OnClick(R.id.tv_store_country)
	void chooseStoreCountry() {
		// Store country picker; its result returns under code 12 and resets the store's lower
		// levels.
		Intent intent = new Intent(context, AddressCountryActivity.class);
		intent.putExtra("type", "StoreCountry");//国家
		startActivityForResult(intent, 12);
	}

	@OnClick(R.id.tv_store_province)
	void chooseStoreProvince() {
		// Sends the store country id, which is null until one is picked or copied; the result
		// returns under code 13.
		Intent intent = new Intent(context, AddressCountryActivity.class);
		intent.putExtra("type", "StoreProvince");//省
		intent.putExtra("store_country_id", storeCountryId);
		startActivityForResult(intent, 13);
	}

	/**
	 * Copies the company fields that have a store counterpart, both the labels and the ids, so the
	 * store labels and store ids stay in step.
	 */
	@OnClick(R.id.tv_store_as_company_info)
	void asCompanyInfo() {
		et_store_name.setText(StringUtils.getEditTextText(et_company_name));
		et_store_address.setText(StringUtils.getEditTextText(et_company_address));
		tv_store_country.setText(StringUtils.getTextViewText(tv_company_country));
		storeCountryId = companyCountryId;
		tv_store_province.setText(StringUtils.getTextViewText(tv_company_province));
		storeProvinceId = companyProvinceId;
		tv_store_area.setText(StringUtils.getTextViewText(tv_company_area));
		storeAreaId = companyAreaId;
		tv_store_city.setText(StringUtils.getTextViewText(tv_company_city));
		storeCityId = companyCityId;
		// Same rule as a country result: the lower address rows are shown only for the id "497",
		// and a null company country id hides them.
		if ("497".equals(companyCountryId)) {
			ViewUtils.setVisible(ll_store_province, true);
			ViewUtils.setVisible(ll_store_area, true);
			ViewUtils.setVisible(ll_store_city, true);
		} else {
			ViewUtils.setVisible(ll_store_province, false);
			ViewUtils.setVisible(ll_store_area, false);
			ViewUtils.setVisible(ll_store_city, false);
		}

		// The contact person becomes the buyer name, and the company mobile and e-mail fill the
		// store phone and buyer e-mail; the VAT number and website are not copied.
		et_store_zip_code.setText(StringUtils.getEditTextText(et_company_zip_code));
		et_store_buyer_name.setText(StringUtils.getEditTextText(et_company_person_of_contact));
		et_store_phone.setText(StringUtils.getEditTextText(et_company_mobile_phone));
		et_store_buyer_e_mail.setText(StringUtils.getEditTextText(et_company_e_mail));
	}

	@OnClick(R.id.tv_store_area)
	void chooseStoreArea() {
		// Sends the store province id; the picked area returns under code 14.
		Intent intent = new Intent(context, AddressCountryActivity.class);
		intent.putExtra("type", "StoreArea");//区
		intent.putExtra("store_province_id", storeProvinceId);
		startActivityForResult(intent, 14);
	}

	@OnClick(R.id.tv_store_city)
	void chooseStoreCity() {
		// Sends the store area id; the picked city returns under code 15.
		Intent intent = new Intent(context, AddressCountryActivity.class);
		intent.putExtra("type", "StoreCity");//城市
		intent.putExtra("store_area_id", storeAreaId);
		startActivityForResult(intent, 15);
	}


	/**
	 * Reads the form as it stands at call time: texts from the edit fields, address ids, genres
	 * and position from the fields, and the agreement box's checked state.
	 */
	public ApplyCodeInfo buildApplyCodeInfo() {
		ApplyCodeInfo applyCodeInfo = new ApplyCodeInfo();
		// Checked style ids are joined in adapter order, so checked items with ids 4 and 7 give
		// "4,7"; with none checked the result is an empty string.
		String styles = "";
		if (brandAdapter != null) {
			for (ApplyCodeStylesInfo info : brandAdapter.getItems()) {
				if (info.isChecked()) {
					if (StringUtils.isEmpty(styles)) {
						styles = info.getId();
					} else {
						styles += "," + info.getId();
					}
				}
			}
		}
		applyCodeInfo.setStyles(styles);
		applyCodeInfo.setComp_name(StringUtils.getEditTextText(et_company_name));
		applyCodeInfo.setAddress(StringUtils.getEditTextText(et_company_address));
		// An id is null if its level was never picked, and "" if a higher level changed after it
		// was picked.
		applyCodeInfo.setCountry_id(companyCountryId);
		applyCodeInfo.setProvince_id(companyProvinceId);
		applyCodeInfo.setArea_id(companyAreaId);
		applyCodeInfo.setCity_id(companyCityId);
		applyCodeInfo.setZip_code(StringUtils.getEditTextText(et_company_zip_code));
		applyCodeInfo.setTax_no(StringUtils.getEditTextText(et_company_vat_number));
		applyCodeInfo.setPerson_of_contact(StringUtils.getEditTextText(et_company_person_of_contact));
		applyCodeInfo.setPhone(StringUtils.getEditTextText(et_company_mobile_phone));
		applyCodeInfo.setEmail(StringUtils.getEditTextText(et_company_e_mail));
		applyCodeInfo.setWebsite(StringUtils.getEditTextText(et_company_website_sociallink));
		applyCodeInfo.setBranch_name(StringUtils.getEditTextText(et_store_name));
		applyCodeInfo.setBranch_address(StringUtils.getEditTextText(et_store_address));
		applyCodeInfo.setBranch_country_id(storeCountryId);
		applyCodeInfo.setBranch_province_id(storeProvinceId);
		applyCodeInfo.setBranch_area_id(storeAreaId);
		applyCodeInfo.setBranch_city_id(storeCityId);
		applyCodeInfo.setBranch_zip_code(StringUtils.getEditTextText(et_store_zip_code));
		applyCodeInfo.setBranch_phone(StringUtils.getEditTextText(et_store_phone));
		applyCodeInfo.setBranch_buyer(StringUtils.getEditTextText(et_store_buyer_name));
		applyCodeInfo.setBranch_buyer_email(StringUtils.getEditTextText(et_store_buyer_e_mail));
		// Both values stay null until a genre box or a position button is first checked.
		applyCodeInfo.setBranch_genre(genreIds);
		applyCodeInfo.setBranch_store_position(storePositionId);
		applyCodeInfo.setNote(StringUtils.getEditTextText(et_note));
		applyCodeInfo.setCheckType(cb_apply_code.isChecked());
		return applyCodeInfo;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A cancelled picker changes nothing.
		if (resultCode != RESULT_OK) {
			return;
		} else {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				// A missing id or name extra becomes "" instead of null.
				String id = extras.getString("id", "");
				String name = extras.getString("name", "");
				// Codes 8 to 11 are company country, province, area and city; codes 12 to 15 are
				// the same levels for the store.
				switch (requestCode) {
					case 8:
						// A new country blanks province, area and city, both ids and labels,
						// because those were chosen under the previous country.
						companyCountryId = id;
						companyProvinceId = "";
						companyAreaId = "";
						companyCityId = "";
						tv_company_country.setText(name);
						tv_company_province.setText("");
						tv_company_area.setText("");
						tv_company_city.setText("");
						// The lower rows are visible only for country id "497"; for any other
						// country they are hidden and their ids stay "" from the lines above.
						if ("497".equals(id)) {
							ViewUtils.setVisible(ll_company_province, true);
							ViewUtils.setVisible(ll_company_area, true);
							ViewUtils.setVisible(ll_company_city, true);
						} else {
							ViewUtils.setVisible(ll_company_province, false);
							ViewUtils.setVisible(ll_company_area, false);
							ViewUtils.setVisible(ll_company_city, false);
						}
						break;
					case 9:
						// Each level clears only the levels below it, so a new province blanks
						// area and city but keeps the country.
						companyProvinceId = id;
						companyAreaId = "";
						companyCityId = "";
						tv_company_province.setText(name);
						tv_company_area.setText("");
						tv_company_city.setText("");
						break;
					case 10:
						companyAreaId = id;
						companyCityId = "";
						tv_company_area.setText(name);
						tv_company_city.setText("");
						break;
					case 11:
						// City is the last level, so nothing below it needs clearing.
						companyCityId = id;
						tv_company_city.setText(name);
						break;
					case 12:
						// Store country follows the same reset-and-visibility rule as code 8.
						storeCountryId = id;
						storeProvinceId = "";
						storeAreaId = "";
						storeCityId = "";
						tv_store_country.setText(name);
						tv_store_province.setText("");
						tv_store_area.setText("");
						tv_store_city.setText("");
						if ("497".equals(id)) {
							ViewUtils.setVisible(ll_store_province, true);
							ViewUtils.setVisible(ll_store_area, true);
							ViewUtils.setVisible(ll_store_city, true);
						} else {
							ViewUtils.setVisible(ll_store_province, false);
							ViewUtils.setVisible(ll_store_area, false);
							ViewUtils.setVisible(ll_store_city, false);
						}
						break;
					case 13:
						// Store province, area and city mirror codes 9 to 11.
						storeProvinceId = id;
						storeAreaId = "";
						storeCityId = "";
						tv_store_province.setText(name);
						tv_store_area.setText("");
						tv_store_city.setText("");
						break;
					case 14:
						storeAreaId = id;
						storeCityId = "";
						tv_store_area.setText(name);
						tv_store_city.setText("");
						break;
					case 15:
						storeCityId = id;
						tv_store_city.setText(name);
						break;
				}
			}
		}
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_apply_code;
	}

	/**
	 * Back presses go to the same confirmation dialog as the title button, and isPressedTwice is
	 * not used.
	 */
	@Override
	protected boolean interceptBack(boolean isPressedTwice) {
		back();
		return false;
	}
}
