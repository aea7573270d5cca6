/*
 * Drives the address edit screen's network work: loading one address, loading the address config,
 * deleting and saving. Every request shows the activity's loading dialog, parses the JSON reply
 * into an entity and hides the dialog on each ending path. A status of 999 triggers
 * LoginFlow.autoLogin and, if that succeeds, re-runs the same method from the top, while status 1
 * marks success. Saving validates the form first, posts to the create or update URL depending on
 * whether the screen has an address id, and hands the resulting id back to the caller through
 * setResult.
 */
package com.torritor.glorder.presenter;

import android.app.Activity;
import android.content.Intent;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.address.AddressEditActivity;
import com.torritor.glorder.base.BasePresenter;
import com.torritor.glorder.entity.SubmitResult;
import com.torritor.glorder.entity.address.AddressConfig;
import com.torritor.glorder.entity.address.AddressEdit;
import com.torritor.glorder.entity.address.AddressInfo;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 地址编辑P层
 */

public class AddressEditPresenter extends BasePresenter {
    /**
     * Set by attachView from inside the superclass constructor; with no initializer here, that
     * value is not overwritten when this class's field initializers run afterwards.
     */
    private AddressEditActivity activity;

    public AddressEditPresenter(Object view) {
        super(view);
    }

    @Override
    protected void attachView(Object view) {
        // The view must be an AddressEditActivity, otherwise this cast throws ClassCastException
        // during construction.
        activity =(AddressEditActivity) view;
    }

    /**
     * Fetches one address by appending /id/ and the id to the edit URL.
     */
    public void loadAddress(final String addressId){
        activity.showLoading();
        NetManager.doGet(AppUrl.getAddressEditUrl() + "/id/" + addressId, new NetCallBack() {
            @Override
            public void onSuccess(String t) {
                AddressEdit ae = JsonParser.parserJson(t,AddressEdit.class);
                if (ae != null) {
                    // After a successful automatic login the whole call repeats, showing the
                    // loading dialog again; a failed login just hides it.
                    if (ae.getStatus() == 999) {
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String t1) {
                                loadAddress(addressId);
                            }

                            @Override
                            public void onFail(Throwable ex) {
                                activity.hideLoading();
                            }
                        });
                    } else {
                        // Any status other than 999 is passed to showAddressInfo, without a check
                        // for status 1.
                        activity.showAddressInfo(ae.getRs());
                        activity.hideLoading();
                    }
                } else {
                    activity.hideLoading();
                }
            }

            @Override
            public void onFail(Throwable ex) {
                activity.hideLoading();
            }
        });

    }

    public void loadConfig(){
        activity.showLoading();
        NetManager.doGet(AppUrl.getAddressConfig(), new NetCallBack() {
            @Override
            public void onSuccess(String t) {
                AddressConfig config = JsonParser.parserJson(t,AddressConfig.class);
                if (config != null) {
                    if (config.getStatus() == 999) {
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String t) {
                                loadConfig();
                            }

                            @Override
                            public void onFail(Throwable ex) {
                                activity.hideLoading();
                            }
                        });
                    } else {
                        // Only status 1 fills in the client info; other statuses just end the
                        // loading state.
                        if (config.getStatus() == 1) {
                            activity.showClientInfo(config.getRs().getClient_info());

                        }
                        activity.hideLoading();
                    }
                } else {
                    activity.hideLoading();
                }
            }

            @Override
            public void onFail(Throwable ex) {
                activity.hideLoading();
            }
        });
    }

    public void deleteAddress(final String addressId){
        activity.showLoading();
        NetManager.doGet(AppUrl.getAddressDeleteUrl() + "/id/" + addressId, new NetCallBack() {
            @Override
            public void onSuccess(String t) {
                // A null parse result, like a network failure, only hides the loading dialog.
                SubmitResult result = JsonParser.parserJson(t,SubmitResult.class);
                if (result != null) {
                    if (result.getStatus() == 999) {
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String t1) {
                                deleteAddress(addressId);
                            }

                            @Override
                            public void onFail(Throwable ex) {
                                activity.hideLoading();
                            }
                        });
                    } else {
                        // On status 1 the screen closes after a toast; the following hideLoading
                        // still runs on the finishing activity.
                        if (result.getStatus() == 1) {
                            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("delete_success",R.string.delete_success));
                            activity.finish();
                        }
                        activity.hideLoading();
                    }
                } else {
                    activity.hideLoading();
                }
            }

            @Override
            public void onFail(Throwable ex) {
                activity.hideLoading();
            }
        });
    }

    /**
     * Returns before any request or loading dialog when validation fails; the retry after auto
     * login calls this again, so the form is validated and collected afresh.
     */
    public void saveAddress() {
        if(!checkInput()){
            return;
        }
        Map<String, String> request = buildParams();
        activity.showLoading();
        // An empty address id means a new address, posted to the create URL; otherwise the update
        // URL gets /id/ and the id appended.
        NetManager.doPost(StringUtils.isEmpty(activity.getAddressId()) ? AppUrl.getAddressNewUrl() : AppUrl.getAddressUpdateUrl() + "/id/" + activity.getAddressId(), request, new NetCallBack() {
            @Override
            public void onSuccess(String t) {
                SubmitResult result = JsonParser.parserJson(t,SubmitResult.class);
                if (result != null) {
                    if (result.getStatus() == 999) {
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String t) {
                                saveAddress();
                            }

                            @Override
                            public void onFail(Throwable ex) {
                                activity.hideLoading();
                            }
                        });
                    } else {
                        if (result.getStatus() == 1) {
                            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("save_success",R.string.save_success));
                            Intent i = new Intent();
                            // A new address takes its id from the server reply, e.g. getId() 42
                            // becomes "42"; an existing one keeps the screen's id.
                            if (StringUtils.isEmpty(activity.getAddressId())) {
                                i.putExtra("addr_id", String.valueOf(result.getId()));
                            } else {
                                i.putExtra("addr_id", activity.getAddressId());
                            }
                            // RESULT_OK with addr_id lets the calling screen pick up the saved
                            // address.
                            activity.setResult(Activity.RESULT_OK, i);
                            activity.finish();
                        }
                        activity.hideLoading();
                    }
                } else {
                    activity.hideLoading();
                }
            }

            @Override
            public void onFail(Throwable ex) {
                activity.hideLoading();
            }
        });
    }

    /**
     * Maps the form's AddressInfo to request fields; a null form gives an empty map, and id is
     * included only when non-empty.
     */
    private Map<String, String> buildParams() {
        AddressInfo ai = activity.collectAddressInfo();

        // These keys are the field names the server receives; values are sent as collected.
        Map<String, String> request = new HashMap<>();
        if (ai != null) {
            if (!StringUtils.isEmpty(ai.getId())) {
                request.put("id", ai.getId());
            }
            request.put("contact", ai.getContact());
            request.put("country_id", ai.getCountry_id());
            request.put("province_id", ai.getProvince_id());
            request.put("area_id", ai.getArea_id());
            request.put("city_id", ai.getCity_id());
            request.put("receive_addr", ai.getReceive_addr());
            request.put("post_code", ai.getPost_code());
            request.put("store_position", ai.getStore_position());
            request.put("genre", ai.getGenre());
            request.put("is_default", ai.getIs_default());

        }
        return request;
    }

    /**
     * Checks five required fields (contact, country name, province name, street address and post
     * code), adding one label-and-empty-text line per empty field and counting them.
     */
    private boolean checkInput(){
        boolean flag = true;
        AddressInfo addressInfo = activity.collectAddressInfo();
        // 注意 非必填项目不input_empty
        int count = 0;
        String str ="";
        // The country and province checks use the display names, while buildParams sends the ids.
        if (StringUtils.isEmpty(addressInfo.getContact())) {//联系人为空
            count ++;
            str += LanguageUtils.getLangValueOrRes("contact_person",R.string.contact_person)+": "+LanguageUtils.getLangValueOrRes("is_empty",R.string.is_empty) +"\n";
        }
        if (StringUtils.isEmpty(addressInfo.getCountry_name())) {//国家
            count ++;
            str += LanguageUtils.getLangValueOrRes("country",R.string.country)+": "+LanguageUtils.getLangValueOrRes("is_empty",R.string.is_empty) +"\n";
        }
        if (StringUtils.isEmpty(addressInfo.getProvince_name())) {//省份
            count ++;
            str += LanguageUtils.getLangValueOrRes("province",R.string.province)+": "+LanguageUtils.getLangValueOrRes("is_empty",R.string.is_empty) +"\n";;
        }
        if (StringUtils.isEmpty(addressInfo.getReceive_addr())) {//地址
            count ++;
            str += LanguageUtils.getLangValueOrRes("street",R.string.street)+": "+LanguageUtils.getLangValueOrRes("is_empty",R.string.is_empty) +"\n";
        }
        if (StringUtils.isEmpty(addressInfo.getPost_code())) {//邮编
            count ++;
            // This line has no trailing newline; when the post code is filled, trim at the toast
            // removes the newline left by the previous line.
            str += LanguageUtils.getLangValueOrRes("zip_code",R.string.zip_code)+": "+LanguageUtils.getLangValueOrRes("is_empty",R.string.is_empty);
        }
        // All five empty shows one generic prompt instead of the list; otherwise the joined lines
        // are shown, e.g. an empty contact and post code give the contact line, a newline, then
        // the zip code line.
        if (count !=0){
            if(count==5){
                ToastUtils.showToast(LanguageUtils.getLangValueOrRes("pls_enter_information",R.string.pls_enter_information));
            }
            else {
                ToastUtils.showToast(str.trim());
            }
            flag = false;
        }
        return flag;
    }
}
