/*
 * Shows the user's shipping addresses from the server and lets them delete one, mark one as
 * default, edit one or add a new one. The boolean extra "order_change_addr" picks the mode. When
 * it is true, tapping a row returns that address id to the caller. Editing or adding is also
 * started for a result, so a saved address id comes back through onActivityResult and is passed
 * on. The list reloads on every onResume, so changes made in the edit screen appear on return.
 * Each request treats status 999 as a signal to auto-login and then rerun the same call, and
 * treats status 1 as success.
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
import com.torritor.glorder.entity.SubmitResult;
import com.torritor.glorder.entity.address.AddressInfo;
import com.torritor.glorder.entity.address.AddressList;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.recyclerview.LayoutManagerFactory;
import com.torritor.glorder.recyclerview.adapter.AddressListAdapter;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;
import com.torritor.glorder.view.HintDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListActivity extends BaseActivity {
    @BindView(R.id.address_recyclerview)
    RecyclerView address_rv;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.new_address_tv)
    TextView mNewAddressTv;

    private AddressListAdapter adapter;
    /**
     * Replaced on each successful load and indexed by adapter positions, so every click handler
     * reads the row it acts on from here.
     */
    private List<AddressInfo> addresses = new ArrayList<>();
    /**
     * Set from the "order_change_addr" extra, which AddressSelectActivity sends as true. The
     * listeners read it at click time, not when they are created.
     */
    private boolean orderChangeMode = false;
    /**
     * Set only when a load in order-change mode finds no addresses. It is passed to the edit
     * screen as "is_empty_list" and stays true for the rest of this activity instance.
     */
    private boolean isListEmpty = false;
    /**
     * Makes the add screen open by itself at most once. Example: the first resume returns an empty
     * list, so newAddress() runs and the flag drops to false. The user backs out, the reload is
     * still empty, and the add screen does not reopen.
     */
    private boolean autoAddPending = true;
    /**
     * Filled by the delete dialog's OK handler just before deleteAddress(), which builds its URL
     * from it. A retry after auto-login reuses the same id.
     */
    private String selectedAddressId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setHeightWithStatusBar(this, top_layout, 43, false);
        ViewUtils.setHeightToStatusBar(this, top_view);

        LanguageUtils.setLangText("shipping_addr", R.string.shipping_addr, mTitleTv);
        LanguageUtils.setLangText("add_addr", R.string.add_addr, mNewAddressTv);

        address_rv.setLayoutManager(LayoutManagerFactory.createVerticalLayoutManager(context));
        adapter = new AddressListAdapter(context);
        address_rv.setAdapter(adapter);

        // Only order-change mode acts on a row tap: it returns the row's id with RESULT_OK and
        // closes. In the other mode a tap does nothing.
        adapter.setOnItemClickListener(new AddressListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (orderChangeMode) {
                    Intent intent = new Intent();
                    intent.putExtra("addr_id", addresses.get(position).getId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        adapter.setOnDeleteListener(new AddressListAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                confirmDelete(position);
            }
        });

        adapter.setOnDefaultListener(new AddressListAdapter.OnDefaultClickListener() {
            @Override
            public void onDefaultClick(int position) {
                setDefaultAddress(position);
            }
        });

        // In order-change mode the edit screen is started for request 7, so the id of a saved
        // address flows back through onActivityResult. Otherwise it is opened through LoginFlow
        // with no result expected.
        adapter.setOnEditListener(new AddressListAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(int position) {
                if (orderChangeMode) {
                    Intent intent = new Intent(context, AddressEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", addresses.get(position).getId());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 7);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", addresses.get(position).getId());
                    LoginFlow.startActivityWithExtras(context, AddressEditActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initView() {
        orderChangeMode = getIntent().getBooleanExtra("order_change_addr", false);
    }

    /**
     * Loading here rather than once at creation covers both the first display and returning from
     * the add or edit screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAddressList();
    }

    /**
     * Asks for up to 100 rows in one page. On status 999 it logs in again and calls itself, which
     * shows the loading indicator again. An unparseable reply or a network failure only hides the
     * indicator.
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
                        // A failed status leaves the previous addresses in place, so the empty
                        // check below then judges the old list; status 1 with no list is an
                        // empty book.
                        if (res.getStatus() == 1) {
                            addresses = res.getList() != null ? res.getList().getList() : new ArrayList<AddressInfo>();
                            adapter.setItems(addresses);
                            // An empty book in order-change mode is only recorded for the add
                            // screen. In the other mode it opens the add screen, but only while
                            // autoAddPending is still set.
                            if (addresses.isEmpty()) {
                                if (orderChangeMode) {
                                    isListEmpty = true;
                                } else if (autoAddPending) {
                                    autoAddPending = false;
                                    newAddress();
                                }
                            } else {
                                // Clearing the flag here means that deleting every address later
                                // does not trigger the automatic add screen.
                                autoAddPending = false;
                            }
                        }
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

    /**
     * Deletes the address through a GET to the delete URL with "/id/" and the stored id appended.
     * On status 1 it removes the row at the captured position locally instead of reloading, so the
     * rows after it each move up one place.
     */
    private void deleteAddress(int position) {
        String url = AppUrl.getAddressDeleteUrl() + "/id/" + selectedAddressId;
        NetManager.doGet(url, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                SubmitResult res = JsonParser.parserJson(result, SubmitResult.class);
                if (res != null) {
                    if (res.getStatus() == 999) {
                        // The retry repeats the call with the same position and the same
                        // selectedAddressId.
                        LoginFlow.autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                deleteAddress(position);
                            }

                            @Override
                            public void onFail(Throwable throwable) {
                                hideLoading();
                            }
                        });
                    } else {
                        if (res.getStatus() == 1) {
                            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("delete_success", R.string.delete_success));
                            addresses.remove(position);
                            adapter.setItems(addresses);
                            hideLoading();
                        }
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

    /**
     * Sends a full copy of the row, with is_default "1", to the update URL for that id. On success
     * it updates the flags locally rather than reloading. Example: with three addresses where the
     * second is the default, tapping the third leaves the flags as "0", "0", "1".
     */
    private void setDefaultAddress(int position) {
        showLoading();
        Map<String, String> pms = buildAddressParams(position);
        String url = AppUrl.getAddressUpdateUrl() + "/id/" + addresses.get(position).getId();
        NetManager.doPost(url, pms, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                SubmitResult res = JsonParser.parserJson(result, SubmitResult.class);
                if (res != null) {
                    if (res.getStatus() == 999) {
                        LoginFlow.autoLogin(context, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                setDefaultAddress(position);
                            }

                            @Override
                            public void onFail(Throwable throwable) {
                                hideLoading();
                            }
                        });
                    } else {
                        if (res.getStatus() == 1) {
                            // Reset every row first, so exactly one row shows as default after
                            // this step.
                            for (AddressInfo ai : addresses) {
                                ai.setIs_default("0");
                            }
                            addresses.get(position).setIs_default("1");
                            adapter.setItems(addresses);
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

    /**
     * Copies every stored field of the row into the request, so the update sends the current
     * values back unchanged and overrides only is_default. It is always "1" here because this
     * builder serves only the set-default action.
     */
    private Map<String, String> buildAddressParams(int position) {
        AddressInfo data = addresses.get(position);
        Map<String, String> pms = new HashMap<>();
        pms.put("id", data.getId());
        pms.put("contact", data.getContact());
        pms.put("country_id", data.getCountry_id());
        pms.put("province_id", data.getProvince_id());
        pms.put("area_id", data.getArea_id());
        pms.put("city_id", data.getCity_id());
        pms.put("receive_addr", data.getReceive_addr());
        pms.put("post_code", data.getPost_code());
        pms.put("store_position", data.getStore_position());
        pms.put("genre", data.getGenre());
        pms.put("is_default", "1");
        return pms;
    }

    /**
     * The address id is read when OK is pressed, not when the dialog is built. Dismissing the
     * dialog sends nothing.
     */
    private void confirmDelete(int position) {
        HintDialog dialog = new HintDialog(context)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedAddressId = addresses.get(position).getId();
                        deleteAddress(position);
                    }
                }).setMessage(LanguageUtils.getLangValueOrRes("confirm_to_delete_it", R.string.confirm_to_delete_it));
        dialog.show();
    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    /**
     * Reached from the button and from the automatic add in loadAddressList(). Only order-change
     * mode starts the editor for request 7 and passes the is_empty_list flag.
     */
    @OnClick(R.id.new_address_tv)
    void newAddress() {
        if (orderChangeMode) {
            Intent intent = new Intent(context, AddressEditActivity.class);
            intent.putExtra("is_empty_list", isListEmpty);
            startActivityForResult(intent, 7);
        } else {
            LoginFlow.startActivity(context, AddressEditActivity.class);
        }
    }

    /**
     * Only a RESULT_OK from request 7, which the editor started in order-change mode, is handled.
     * The returned addr_id becomes this screen's own result and the screen closes, so the id
     * travels on to whoever opened this list. Any other request code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 7:
                Intent intent = new Intent();
                intent.putExtra("addr_id", data.getStringExtra("addr_id"));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
