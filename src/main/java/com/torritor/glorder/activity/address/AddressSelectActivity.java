/*
 * Lets the user pick a shipping address, typically for an order, from a list that reloads on every
 * onResume. Tapping a row returns its id as "addr_id" with RESULT_OK and closes the screen. The
 * management button opens AddressListActivity in order-change mode for request 7, and any id that
 * screen returns is forwarded unchanged as this screen's result. A reply with status 999 triggers
 * an auto-login and then the same load again.
 */
package com.torritor.glorder.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torritor.glorder.R;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.entity.address.AddressInfo;
import com.torritor.glorder.entity.address.AddressList;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.adapter.AddressSelectAdapter;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressSelectActivity extends BaseActivity {
    @BindView(R.id.address_recyclerview)
    RecyclerView address_recyclerview;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.administration_tv)
    TextView administration_tv;

    private AddressSelectAdapter adapter;
    /**
     * Starts empty and is replaced on each load. The select listener indexes it by adapter
     * position.
     */
    private List<AddressInfo> addresses = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.actiivity_address_select;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setHeightWithStatusBar(this, top_layout, 43, false);
        ViewUtils.setHeightToStatusBar(this, top_view);

        LanguageUtils.setLangText("choose_shipping_addr", R.string.choose_shipping_addr, title_tv);
        LanguageUtils.setLangText("management", R.string.management, administration_tv);

        address_recyclerview.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(context));
        adapter = new AddressSelectAdapter(context);
        address_recyclerview.setAdapter(adapter);

        // The id comes from the list as last loaded, and the screen finishes right after setting
        // the result.
        adapter.setOnAddressSelectListener(new AddressSelectAdapter.OnAddressSelectListener() {
            @Override
            public void onSelect(int position) {
                Intent intent = new Intent();
                intent.putExtra("addr_id", addresses.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initView() {
    }

    /**
     * Reloading on each resume shows any change made in the management screen, including when it
     * was left without a result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAddressList();
    }

    /**
     * Requests up to 100 rows. A null parse or a network failure only hides the loading indicator.
     */
    private void loadAddressList() {
        showLoading();
        String url = AppUrl.getAddressListUrl();
        Map<String, String> params = new HashMap<>();
        params.put("listRows", "100");
        NetManager.doPost(url, params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                AddressList res = JsonParser.parserJson(result, AddressList.class);
                if (res != null) {
                    if (res.getStatus() == 999) {
                        LoginFlow.autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                loadAddressList();
                            }

                            @Override
                            public void onFail(Throwable throwable) {
                                hideLoading();
                            }
                        });
                    } else {
                        // Unlike the list screen, any status other than 999 is treated as data. A
                        // missing list empties the current one in place, so the adapter and the
                        // empty toast both see zero rows.
                        if (res.getList() != null) {
                            addresses = res.getList().getList();
                        } else {
                            addresses.clear();
                        }
                        adapter.setItems(addresses);
                        if (addresses.isEmpty()) {
                            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                        }
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                hideLoading();
            }
        });
    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    /**
     * Request 7 with "order_change_addr" set to true makes the list screen return a chosen or
     * newly saved address id.
     */
    @OnClick(R.id.administration_tv)
    void administration() {
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra("order_change_addr", true);
        startActivityForResult(intent, 7);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // The id is packed into a Bundle, so the caller reads the same "addr_id" extra as from a
        // direct row tap. Other request codes are ignored.
        switch (requestCode) {
            case 7:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("addr_id", data.getStringExtra("addr_id"));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
