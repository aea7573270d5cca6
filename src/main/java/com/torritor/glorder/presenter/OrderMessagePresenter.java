/*
 * Loads the current user's order messages 20 at a time into OrderMsgActivity and marks messages as
 * read. loadMessages increments page before each POST and sends it as nextPage, so the first
 * request asks for page 1. A failed request or an expired session steps page back, so the same
 * page is requested again. allLoaded stops further calls once the reported page total is reached,
 * loaded turns true only after a reply's list has been applied, and messages gathers every page
 * received so it can be shown again whole.
 */
package com.torritor.glorder.presenter;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.HomeActivity;
import com.torritor.glorder.activity.order.OrderMsgActivity;
import com.torritor.glorder.base.BasePresenter;
import com.torritor.glorder.entity.OrderReadStatusInfo;
import com.torritor.glorder.entity.order.message.OrderMessageInfo;
import com.torritor.glorder.entity.order.message.OrderMessageList;
import com.torritor.glorder.net.AppUrl;
import com.torritor.glorder.net.JsonParser;
import com.torritor.glorder.net.NetCallBack;
import com.torritor.glorder.net.NetManager;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.LoginFlow;
import com.torritor.glorder.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderMessagePresenter extends BasePresenter {

    private OrderMsgActivity activity;
    /**
     * Number of the last page requested; 0 means nothing has been fetched yet, and loadMessages
     * treats 0 as a fresh start.
     */
    private int page = 0;
    /**
     * Every page received so far, in arrival order; it is cleared only when a reply for page 1
     * comes back.
     */
    private List<OrderMessageList> messages;
    /**
     * Once true, loadMessages returns at once; only setAllLoaded(false) allows loading again.
     */
    private boolean allLoaded;
    private boolean loaded;
    /**
     * Set together with allLoaded when the last page is reached; only setEndReached clears it.
     */
    private boolean endReached;

    public OrderMessagePresenter(Object view) {
        super(view);
    }

    @Override
    protected void attachView(Object view) {
        activity = (OrderMsgActivity) view;
        messages = new ArrayList<>();
    }

    public void loadMessages() {
        if (allLoaded) {
            return;
        }

        // Stays false until this reply's list has been applied, and also stays false when the
        // reply is for a page past the last one.
        loaded = false;

        // A fresh start shows the spinner and scrolls the list back to the top; later pages load
        // without either.
        if (page == 0) {
            activity.showLoading();
            activity.resetScroll();
        }
        String url = AppUrl.getOrderMessagesListUrl();
        Map<String, String> params = new HashMap<>();
        params.put("listRows", "20");
        // Incremented before sending, so page always holds the number of the request in flight;
        // the failure paths undo this.
        page++;
        params.put("nextPage", page + "");

        NetManager.doPost(url, params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                activity.stopRefreshing();
                activity.hideLoading();
                OrderMessageInfo info = JsonParser.parserJson(result, OrderMessageInfo.class);
                if (info != null) {
                    // Status 999: session expired, log in again and retry the same page
                    if (info.getStatus() == 999) {
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                // Undo the increment so the retry asks for the same page; when
                                // that was page 1, the retry also shows the spinner and resets the
                                // scroll again.
                                page--;
                                loadMessages();
                            }

                            @Override
                            public void onFail(Throwable error) {
                                activity.hideLoading();
                            }
                        });
                    } else {
                        if (info.getPageInfo() != null) {
                            // Example: totalPages "3" with page 3 marks everything loaded but
                            // still appends page 3, while totalPages "0" on page 1 returns below
                            // without touching the list.
                            int totalPage = Integer.parseInt(info.getPageInfo().getTotalPages());
                            if (totalPage <= page) {
                                allLoaded = true;
                                endReached = true;
                                activity.scrollListSlightly();
                                // A result of a single page gets no end-of-data toast here.
                                if (page > 1) {
                                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                                }
                                if (totalPage < page) {
                                    return;
                                }
                            }
                        }
                        loaded = true;

                        // Page 1 replaces the list and later pages append to it; a reply that
                        // isn't status 1 with a list still clears on page 1, so rows from an
                        // earlier load go away.
                        if (info.getStatus() == 1 && info.getRs() != null && info.getRs().getList() != null) {
                            if (page == 1) {
                                messages.clear();
                            }
                            messages.addAll(info.getRs().getList());
                            activity.showMessages(messages);
                        } else {
                            if (page == 1) {
                                messages.clear();
                            }
                            activity.showMessages(messages);
                        }
                        if (messages.isEmpty()) {
                            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                        }
                        activity.hideLoading();
                    }
                } else {
                    // An unparsable reply does not step page back, so the next call asks for the
                    // following page.
                    activity.hideLoading();
                    activity.showMessages(new ArrayList<>());
                    activity.finishLoading(false);
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                }

            }

            @Override
            public void onFail(Throwable error) {
                // Step back so the next loadMessages retries this page.
                page--;
                activity.stopRefreshing();
                activity.hideLoading();
            }
        });

    }

    public int getPage() {
        return page;
    }

    /**
     * Setting 0 makes the next loadMessages start fresh; allLoaded must be cleared as well, or
     * that call returns early.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setAllLoaded(boolean allLoaded) {
        this.allLoaded = allLoaded;
    }

    public boolean isAllLoaded() {
        return allLoaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setEndReached(boolean endReached) {
        this.endReached = endReached;
    }

    public boolean isEndReached() {
        return endReached;
    }

    /**
     * Returns a new empty list before attachView has run; after that, the live list, which later
     * loads keep changing.
     */
    public List<OrderMessageList> getMessages() {
        if (messages == null) {
            return new ArrayList<>();
        }
        return messages;
    }

    /**
     * Posts one message id, or "all", to the read-status endpoint; when the session has expired it
     * logs in again and repeats the same call.
     */
    public void markAsRead(String id) {

        activity.showLoading();

        String url = AppUrl.updateOrderReadStatus();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        NetManager.doPost(url, params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                OrderReadStatusInfo info = JsonParser.parserJson(result, OrderReadStatusInfo.class);
                if (info != null) {
                    if (info.getStatus() == 999) {
                        LoginFlow.autoLogin(activity, false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                markAsRead(id);
                            }

                            @Override
                            public void onFail(Throwable error) {
                                activity.hideLoading();
                            }
                        });
                    } else {
                        if (info.getStatus() == 1) {
                            // Only "all" reloads this list and flags the home screen to fetch its
                            // unread count again; a single id only gets the success toast.
                            if (id.equals("all")) {
                                activity.refreshData();
                                HomeActivity.needReloadUnread = true;
                            }
                            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("save_success", R.string.save_success));
                        }
                        activity.hideLoading();
                    }
                } else {
                    activity.hideLoading();
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                }
            }

            @Override
            public void onFail(Throwable error) {
                activity.hideLoading();
            }
        });
    }
}
