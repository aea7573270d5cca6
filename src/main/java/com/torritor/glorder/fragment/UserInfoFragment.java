/*
 * Runs the account tab. It shows the client company name and real name from AppPrefs and opens
 * order lists, favorites, addresses and order messages. Language settings and the price-visibility
 * switch go through the host HomeActivity, and the tab also handles going back to login and
 * logging out. Nothing is fetched in loadData: initViews fills the views from AppPrefs and
 * initData sets their labels. The message flag, the price switch and the user name can be pushed
 * in from outside whether or not the views exist; the flag is kept in hasOrderMessage, and the
 * other two setters skip the update while their view is null.
 */
package com.torritor.glorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.CollectionListActivity;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.address.AddressListActivity;
import com.torritor.glorder.activity.order.OrderListActivity;
import com.torritor.glorder.activity.order.OrderMsgActivity;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.base.BaseFragment;
import com.torritor.glorder.config.ConfigManager;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.view.InsertCodeDialog;

import java.util.Objects;

public class UserInfoFragment extends BaseFragment {

    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.my_order_tv)
    TextView mMyOrderTv;

    @BindView(R.id.all_tv)
    TextView mAllTv;

    @BindView(R.id.pending_review_tv)
    TextView mPendingReviewTv;

    @BindView(R.id.unfinished_tv)
    TextView mUnfinishedTv;

    @BindView(R.id.finished_tv)
    TextView mFinishedTv;

    @BindView(R.id.cancelled_tv)
    TextView mCancelledTv;

    @BindView(R.id.my_coll_tv)
    TextView mMyCollTv;

    @BindView(R.id.shipping_addr_tv)
    TextView mShippingAddrTv;

    @BindView(R.id.user_name_tv)
    TextView user_name_tv;

    @BindView(R.id.real_name_tv)
    TextView real_name_tv;

    @BindView(R.id.user_portrait_iv)
    ImageView user_portrait_iv;

    @BindView(R.id.tv_set_lang)
    TextView tv_set_lang;

    @BindView(R.id.rl_set_lang)
    RelativeLayout rl_set_lang;

    @BindView(R.id.iv_set_lang)
    ImageView iv_set_lang;

    @BindView(R.id.iv_set_lang_arrow)
    ImageView iv_set_lang_arrow;

    @BindView(R.id.tv_back_brand)
    TextView tv_back_brand;

    @BindView(R.id.rl_back_brand)
    RelativeLayout rl_back_brand;

    @BindView(R.id.rl_out_login)
    RelativeLayout rl_out_login;

    @BindView(R.id.tv_out_login)
    TextView tv_out_login;

    @BindView(R.id.rl_show_price)
    RelativeLayout rl_show_price;
    @BindView(R.id.sw_show_price)
    Switch sw_show_price;
    @BindView(R.id.iv_show_price)
    ImageView iv_show_price;

    @BindView(R.id.top_layout)
    RelativeLayout top_layout;

    @BindView(R.id.tv_order_messages)
    TextView tv_order_messages;

    @BindView(R.id.tv_order_messages_dot)
    TextView tv_order_messages_dot;

    @BindView(R.id.tv_show_price_tag)
    TextView tv_show_price_tag;

    /**
     * Set to false here and not read or changed anywhere else.
     */
    private boolean isProcessing = false;

    /**
     * The unread reply may come before this tab has its views; they take it when made.
     */
    private boolean hasOrderMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    /**
     * Nothing is loaded for this tab; all of its values come from AppPrefs and the config.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        ViewUtils.setHeightWithStatusBar(getActivity(), top_layout, 120, true);
        ViewUtils.setHeightToStatusBar(getActivity(), top_view);

        user_name_tv.setText(AppPrefs.getClientCompName());
        real_name_tv.setText(AppPrefs.getRealName());
        // The switch starts from the stored preference, and the dot from a flag that may have been
        // set before these views existed.
        setShowPriceChecked(AppPrefs.isShowPrice());
        setOrderMessageDot(hasOrderMessage);
        rl_show_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row acts only when the config's is_price_visible equals "1", and "1".equals
                // also copes with a null value. Any other value leaves the tap without effect.
                if("1".equals(ConfigManager.getConfig().getIs_price_visible())){
                    // Objects.requireNonNull throws if the fragment is detached at the time of the
                    // tap.
                    InsertCodeDialog insertCodeDialog=new InsertCodeDialog(Objects.requireNonNull(getActivity()));
                    insertCodeDialog.setResultListener(new InsertCodeDialog.ResultListener() {
                        @Override
                        public void onResult(boolean isSuccess) {
                            // On success the shared preference is flipped and the switch is synced
                            // from it; for example, prices shown before are hidden after. On
                            // failure nothing changes.
                            if(isSuccess)
                            {
                                AppPrefs.setShowPrice(!AppPrefs.isShowPrice());
                                sw_show_price.setChecked(AppPrefs.isShowPrice());
                                // Only a HomeActivity host is asked to refresh its fragments.
                                if(getActivity() instanceof HomeActivity){
                                    ((HomeActivity)getActivity()).refreshFragments();
                                }
                            }
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        LanguageUtils.setLangText("my_order", R.string.my_order, mMyOrderTv);
        // The order status labels are upper-cased through setLangUpperText, while the other labels
        // use plain text.
        LanguageUtils.setLangUpperText("all", R.string.all, mAllTv);
        LanguageUtils.setLangUpperText("sent", R.string.sent, mPendingReviewTv);
        LanguageUtils.setLangUpperText("approved", R.string.approved, mUnfinishedTv);
        LanguageUtils.setLangUpperText("completed", R.string.completed, mFinishedTv);
        LanguageUtils.setLangUpperText("cancelled", R.string.cancelled, mCancelledTv);
        LanguageUtils.setLangText("my_coll", R.string.my_coll, mMyCollTv);
        LanguageUtils.setLangText("shipping_addr", R.string.shipping_addr, mShippingAddrTv);
        LanguageUtils.setLangText("language", R.string.language, tv_set_lang);
        LanguageUtils.setLangText("back_to_brand", R.string.back_to_brand, tv_back_brand);
        tv_out_login.setText(LanguageUtils.getLangValueOrRes("out_login", R.string.out_login));
        tv_order_messages.setText(LanguageUtils.getLangValueOrRes("order_message_list", R.string.order_message_list));
        tv_show_price_tag.setText(LanguageUtils.getLangValueOrRes("is_price_visible", R.string.is_price_visible));
    }


    @OnClick(R.id.my_coll_layout)
    void selectCollection() {
        LoginFlow.startActivity(activity, CollectionListActivity.class);
    }

    @OnClick(R.id.shipping_addr_layout)
    void selectAddress() {
        LoginFlow.startActivity(activity, AddressListActivity.class);
    }

    @OnClick({R.id.user_order_layout, R.id.order_send_layout, R.id.order_examine_layout, R.id.order_unfinished_layout, R.id.order_close_layout})
    void selectOrder(View v) {
        // Each status row opens OrderListActivity with its own pageID: user_order 0, order_examine
        // 1, order_unfinished 2, order_send 3 and order_close 4. For example, tapping
        // order_send_layout opens the list with pageID 3.
        switch (v.getId()) {
            case R.id.user_order_layout:
                openOrderList(0);
                break;
            case R.id.order_send_layout:
                openOrderList(3);
                break;
            case R.id.order_examine_layout:
                openOrderList(1);
                break;
            case R.id.order_unfinished_layout:
                openOrderList(2);
                break;
            case R.id.order_close_layout:
                openOrderList(4);
                break;
        }
    }

    @OnClick(R.id.tv_set_lang)
    void setLanguage() {
        // Language settings open only when hosted by HomeActivity; other hosts ignore the tap.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).openLanguageSettings();
        }
    }

    @OnClick(R.id.rl_back_brand)
    void backBrand() {
        // Opens login through LoginFlow without clearing user data or finishing this activity,
        // unlike afterLogout.
        LoginFlow.openLogin(activity);
    }

    @OnClick(R.id.rl_out_login)
    void backLogin() {
        // LoginFlow cleans up and opens the login screen after a successful logout; a failed one
        // clears the user data and opens login here, so the user always ends up logged out locally.
        LoginFlow.confirmLogout(Objects.requireNonNull(getActivity()), new NetCallBack() {
            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onFail(Throwable error) {
                afterLogout();
            }
        });
    }

    /**
     * Ends the session on this device: user data cleared, back to the login screen.
     */
    private void afterLogout() {
        // Preferences are cleared before login opens. finish() only schedules the close, so the
        // activity can still serve as the context for openLogin right after.
        AppPrefs.clearUserData();
        activity.finish();
        LoginFlow.openLogin(activity);
    }

    private void openOrderList(int pageID) {
        Bundle bundle = new Bundle();

        // pageID travels in the Bundle under the key "pageID", and LoginFlow starts
        // OrderListActivity with that Bundle.
        bundle.putInt("pageID", pageID);
        LoginFlow.startActivityWithExtras(activity, OrderListActivity.class, bundle);
    }

    @OnClick(R.id.rl_order_messages)
    void openOrderMsgList(){
        // Opened with a plain startActivity, not through LoginFlow as the other screens here are.
        startActivity(new Intent(getActivity(),OrderMsgActivity.class));
    }

    public void setOrderMessageDot(boolean hasMessage) {
        // The flag is stored before the view is touched, so initViews can re-apply it.
        hasOrderMessage = hasMessage;
        ViewUtils.setVisible(tv_order_messages_dot, hasMessage);
    }

    public void setShowPriceChecked(boolean checked) {
        // Does nothing while the switch is not bound; initViews later applies AppPrefs.isShowPrice
        // instead.
        if (sw_show_price != null) {
            sw_show_price.setChecked(checked);
        }
    }

    public Switch getShowPriceSwitch() {
        // Returns the bound switch, which is null before the views are bound.
        return sw_show_price;
    }

    public void setUserName(String userName) {
        // Without a bound view the name is dropped; initViews sets the view from
        // AppPrefs.getClientCompName instead.
        if (user_name_tv != null) {
            user_name_tv.setText(userName);
        }
    }
}
