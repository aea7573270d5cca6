/*
 * Loads the push-message list for InfoFragment twenty items at a time, appending each page to
 * messageList and handing the whole list back to the fragment. page counts the pages already
 * requested. It is incremented before each request and decremented on network failure or before a
 * retry after re-login, so the same page is fetched again. The setters let callers reset paging;
 * with page 0 the next call shows loading and its reply replaces the list.
 */
package com.torritor.glorder.presenter;

import com.torritor.glorder.R;
import com.torritor.glorder.base.BasePresenter;
import com.torritor.glorder.entity.info.HomeInfo;
import com.torritor.glorder.entity.info.HomeInfoList;
import com.torritor.glorder.fragment.InfoFragment;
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

public class PushMessagePresenter extends BasePresenter {
    private InfoFragment fragment;

    /**
     * Last page number requested; 0 means nothing has been loaded yet.
     */
    private int page = 0;
    /**
     * Once true, loadMessages returns at once until a caller clears it.
     */
    private boolean lastPageReached;
    /**
     * Cleared when a request starts and set true only when a reply reaches the list update.
     */
    private boolean responseReceived;
    private boolean endReached;
    private List<HomeInfoList> messageList;

    public PushMessagePresenter(Object fragment) {
        super(fragment);
    }

    @Override
    protected void attachView(Object view) {
        this.fragment = (InfoFragment) view;
        messageList = new ArrayList<>();
    }

    /**
     * Example: starting from page 0, the first call sends nextPage 1 and shows loading; the next
     * call sends nextPage 2.
     */
    public void loadMessages() {
        if (lastPageReached) {
            return;
        }

        responseReceived = false;
        if (page == 0) {
            fragment.showLoading();
            fragment.resetLoadState();
        }
        String url = AppUrl.getPushMessageListUrl();
        Map<String, String> params = new HashMap<>();
        params.put("listRows", "20");
        params.put("nextPage", ++page + "");

        NetManager.doPost(url, params, new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                fragment.stopRefresh();
                HomeInfo info = JsonParser.parserJson(result, HomeInfo.class);
                if (info != null) {
                    if (info.getStatus() == 999) {
                        LoginFlow.autoLogin(fragment.getActivity(), false, new NetCallBack() {
                            @Override
                            public void onSuccess(String result) {
                                // Undoes this request's increment so the retry asks for the same
                                // page.
                                page--;
                                loadMessages();
                            }

                            @Override
                            public void onFail(Throwable e) {
                                fragment.hideLoading();
                            }
                        });
                    } else {
                        if (info.getPageInfo() != null) {
                            // totalPages arrives as a string and is parsed here; a non-numeric
                            // value makes parseInt throw NumberFormatException.
                            int max_page = Integer.parseInt(info.getPageInfo().getTotalPages());
                            // Example: with totalPages 3, the reply to page 3 marks the end, shows
                            // no_data because page is above 1, and still appends page 3. A reply
                            // for page 4 returns at the next check without touching the list or
                            // the loading state.
                            if (max_page <= page) {
                                lastPageReached = true;
                                endReached = true;
                                fragment.nudgeList();
                                if (page > 1) {
                                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                                }
                                if (max_page < page && page > 1) { // 加载到最后
                                    return;
                                }
                            }
                        }

                        responseReceived = true;
                        if (info.getStatus() == 1 && info.getRs() != null && info.getRs().getList() != null) {
                            // Page 1 replaces the list so a reload starts fresh; later pages
                            // append.
                            if (page == 1) {
                                messageList.clear();
                            }
                            messageList.addAll(info.getRs().getList());
                            fragment.setHomeInfoList(messageList);
                        } else {
                            if (page == 1) {
                                messageList.clear();
                            }
                            fragment.setHomeInfoList(messageList);
                        }
                        if (messageList.isEmpty()) {
                            ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                        }
                        fragment.hideLoading();
                    }
                } else {
                    // An unparseable reply shows an empty list but leaves messageList and page as
                    // they are.
                    fragment.hideLoading();
                    fragment.setHomeInfoList(new ArrayList<>());
                    fragment.disableLoadMore(false);
                    ToastUtils.showToast(LanguageUtils.getLangValueOrRes("no_data", R.string.no_data));
                }

            }

            @Override
            public void onFail(Throwable e) {
                // Rolls back the increment so the next call retries the failed page.
                page--;
                fragment.stopRefresh();
                fragment.hideLoading();
            }
        });
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLastPageReached(boolean lastPageReached) {
        this.lastPageReached = lastPageReached;
    }

    public boolean isLastPageReached() {
        return lastPageReached;
    }

    public boolean isResponseReceived() {
        return responseReceived;
    }

    public void setResponseReceived(boolean responseReceived) {
        this.responseReceived = responseReceived;
    }

    public boolean isEndReached() {
        return endReached;
    }

    public void setEndReached(boolean endReached) {
        this.endReached = endReached;
    }

    /**
     * Never returns null: before attachView has run, a fresh empty list is returned instead.
     */
    public List<HomeInfoList> getMessageList() {
        if (messageList == null) {
            return new ArrayList<>();
        }

        return messageList;
    }

}
