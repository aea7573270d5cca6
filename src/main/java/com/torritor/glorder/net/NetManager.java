/*
 * Sends the app's HTTP requests through one Retrofit client over OkHttp, created lazily by
 * getInstance and kept in static fields, with 60-second connect, read and write timeouts. doGet,
 * doPost, login and checkVersion pass the address through ServerUrlBuilder.buildUrl and ask
 * isLoadData first: if a forced update blocks loading, the callback gets onFail(null) and the
 * stored fixed config, if any, is saved again instead of sending. Otherwise the call runs on the
 * IO scheduler and reports on the main thread; doGet, doPost and login run each reply through
 * checkResponse, which saves any fixed config and toasts server errors, before handing the raw
 * text to NetCallBack. downloadFile only forwards Retrofit events.
 */
package com.torritor.glorder.net;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.torritor.glorder.application.UserApplication;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.image.ServerUrlBuilder;
import com.torritor.glorder.util.LogUtils;
import com.torritor.glorder.util.StatusBarUtil;
import com.torritor.glorder.util.StringUtils;
import com.torritor.glorder.util.TimeUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.entity.ErrorInfo;
import com.torritor.glorder.entity.FixedConfig;
import com.torritor.glorder.entity.FixedRequest;
import com.torritor.glorder.entity.RequestData;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The static fields are written only by the private constructor, so netApi is null until
 * getInstance has run once; every sender calls getInstance before touching netApi.
 */
public class NetManager {
    //OKHTTP 对象
    private static OkHttpClient client;
    //单例 netManager
    private static volatile NetManager netManager;
    //Retrofit 对象
    private static Retrofit retrofit;
    //网络api
    private static NetApi netApi;
    //日志id
    private static final String TAG = "NetManager";

    /**
     * Request counter used only in log text; doGet and doPost increment it, login and checkVersion
     * do not, and callbacks read its value when they fire, so a late reply can log a later
     * request's number.
     */
    private static int index = 0;

    //初始化单例
    private NetManager() {
        //创建 okhttp 对象 设置连接、读取和写入超时时间为 60s
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        //创建 retrofit 对象 配置okhttp 配置baseUrl 添加ScalarsConverterFactory，添加RxJava2CallAdapterFactory
        String apiUrl = "https://test.shop.example/erp_171117/app/api.php/";
        // The base address only matters for relative addresses, since every NetApi method takes
        // @Url and an absolute @Url replaces it.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(apiUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        //网络api 接口对象
        netApi = retrofit.create(NetApi.class);

    }

    /**
     * 用单例模式 创建 NetManager 对象
     *
     * @return 单例 NetManager 对象
     */
    public static NetManager getInstance() {
        // Double-checked locking: the volatile field lets this unlocked check see a fully built
        // instance, and the second check inside the lock keeps two threads from both constructing.
        if (null == netManager) {
            //如果没有创建 就先创建一个netManager
            synchronized (NetManager.class) {
                if (null == netManager) {
                    netManager = new NetManager();
                }
            }
        }
        return netManager;
    }

    /**
     * Get 请求方式
     *
     * @param url 请求地址
     */
    public static void doGet(String url, final NetCallBack netCallBack) {

        index ++;

        //创建实例
        NetManager.getInstance();

        //配置startUrl
        url = ServerUrlBuilder.buildUrl(url);
        //处理请求数据。保存请求信息 到数据库
        final RequestData requestData = new RequestData();

        // In debug the RequestData gets url, top activity and start time here; endRequest
        // completes and saves it only in onNext, so failed calls are never saved.
        if (StatusBarUtil.isDebug()) {
            startRequest(requestData, url, "");
        }
        LogUtils.logObject("index: " + index  + " doGet: " + url);

        if (isLoadData()) {
            // Copied to a final local because the anonymous observer can only capture effectively
            // final variables, and url was reassigned above.
            final String finalUrl = url;
            // Network work runs on the IO scheduler and every callback runs on the main thread, so
            // NetCallBack may touch views.
            netApi.doGet(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }


                @Override
                public void onNext(String s) {
                    LogUtils.logError("index: " + index + "url:"+finalUrl+"  onNext: " + s);
                    //处理请求数据

                    if (StatusBarUtil.isDebug()) {
                        endRequest(requestData, s);
                    }

                    // checkResponse runs first so fixed config is stored and error toasts shown
                    // before the caller sees the reply; its boolean is ignored, so onSuccess also
                    // receives error replies.
                    checkResponse(s, finalUrl);
                    netCallBack.onSuccess(s);

                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.logMessage("index: " + index + "url:"+finalUrl+"  onNext: " + e.toString());
                    // Every transport failure toasts here, unlike doPost, which lets the caller
                    // turn this off.
                    ToastUtils.showNetworkError();
                    netCallBack.onFail(e);
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            //强更 直接提示升级
            netCallBack.onFail(null);
            // An empty stored value skips the save; otherwise the stored JSON is parsed and saved
            // again against this url.
            String _configJson = AppPrefs.getFixedConfig();
            if(!StringUtils.isEmpty(_configJson)){
                FixedConfig _config = JsonParser.parserJson(_configJson, FixedConfig.class);
                AppPrefs.saveFixedConfig(_config, url);
            }
            return;
        }
    }

    /**
     * Post 提交请求
     *
     * @param url           请求地址
     * @param paramsMap     请求Map 参数
     */
    public static void doPost(String url, Map<String, String> paramsMap, NetCallBack back) {
        // Defaults to showing the network-error toast.
        doPost(url, paramsMap, true, back);
    }
    /**
     * Post 提交请求
     *
     * @param url           请求地址
     * @param paramsMap     请求Map 参数
     * @param showToast     显示错误toast
     */
    public static void doPost(String url, final Map<String, String> paramsMap, final boolean showToast,
                              final NetCallBack netCallBack) {

        //创建实例
        NetManager.getInstance();

        index ++;

        //配置startUrl
        final String finalUrl = ServerUrlBuilder.buildUrl(url);
        final RequestData requestData = new RequestData();
        if (StatusBarUtil.isDebug()) {
            String params = JsonParser.createJson(paramsMap);
            startRequest(requestData, finalUrl, params);
        }
        // paramsMap.toString() runs in every build, so a null map throws here before any request
        // is made.
        LogUtils.logObject("index: " + index + " url: " + finalUrl + " params: " + paramsMap.toString());
        if (isLoadData()) {

            // observeOn placed before subscribeOn still delivers results on the main thread while
            // the call itself runs on IO.
            netApi.doPost(finalUrl, paramsMap).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String s) {
                    LogUtils.logError("index: " + index + " url: " + finalUrl + " params: " + paramsMap.toString() +"  onNext: " + s);

                    if (StatusBarUtil.isDebug()) {
                        endRequest(requestData, s);
                    }

                    checkResponse(s, finalUrl);
                    netCallBack.onSuccess(s);
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.logMessage("index: " + index + "url:"+finalUrl+"  onNext: " + e.toString());
                    // showToast gates only this network-error toast; checkResponse still toasts
                    // server errors in successful replies.
                    if (showToast) {
                        ToastUtils.showNetworkError();
                    }
                    netCallBack.onFail(e);
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            //强更 直接提示升级
            netCallBack.onFail(null);
            String _configJson = AppPrefs.getFixedConfig();
            if(!StringUtils.isEmpty(_configJson)){
                FixedConfig _config = JsonParser.parserJson(_configJson, FixedConfig.class);
                AppPrefs.saveFixedConfig(_config, finalUrl);
            }
            return;
        }
    }

    /**
     * Skips buildUrl and the isLoadData check and never switches threads back, so the observer
     * runs on an IO thread and can read the streamed body there.
     */
    public static void downloadFile(String url, final Observer<ResponseBody> observer) {

        //创建实例
        NetManager.getInstance();

        // Every event, including the Disposable, is forwarded unchanged, so the caller can cancel
        // the download.
        netApi.downloadFile(url).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                observer.onNext(responseBody);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }

    public static void login(String userName, String password, final NetCallBack netCallBack) {

        final String finalUrl = ServerUrlBuilder.buildUrl(AppUrl.getLoginUrl());
        if (isLoadData()) {
            // The password is masked in the log; only the index, address and user name appear.
            LogUtils.logObject("index: " + index + " url: " + finalUrl + " user_name: " + userName + " password: ***");
            //处理请求数据。保存请求信息 到数据库
            final RequestData requestData = new RequestData();
            if (StatusBarUtil.isDebug()) {
                startRequest(requestData, finalUrl, "");
            }
            //创建实例
            NetManager.getInstance();
            netApi.login(finalUrl, userName, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(String s) {

                    LogUtils.logError("index: " + index + " url: " + finalUrl + "  onNext: " + s);

                    if (StatusBarUtil.isDebug()) {
                        endRequest(requestData, s);
                    }
                    checkResponse(s, finalUrl);
                    netCallBack.onSuccess(s);
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showNetworkError();
                    netCallBack.onFail(e);
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            //强更 直接提示升级
            netCallBack.onFail(null);
            String _configJson = AppPrefs.getFixedConfig();
            if(!StringUtils.isEmpty(_configJson)){
                FixedConfig _config = JsonParser.parserJson(_configJson, FixedConfig.class);
                AppPrefs.saveFixedConfig(_config, finalUrl);
            }
            return;
        }
    }

    /**
     * Skips debug recording and checkResponse: the caller gets the raw reply, and any fixed config
     * in it is not stored here.
     */
    public static void checkVersion(final NetCallBack netCallBack) {

        final String finalUrl = ServerUrlBuilder.buildUrl(AppUrl.getCheckVersionUrl());
        if (isLoadData()) {
            //创建实例
            NetManager.getInstance();
            netApi.checkVersion(finalUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(String s) {
                    netCallBack.onSuccess(s);
                }

                @Override
                public void onError(Throwable e) {
                    netCallBack.onFail(e);
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            //强更 直接提示升级
            netCallBack.onFail(null);
            String _configJson = AppPrefs.getFixedConfig();
            if(!StringUtils.isEmpty(_configJson)){
                FixedConfig _config = JsonParser.parserJson(_configJson, FixedConfig.class);
                AppPrefs.saveFixedConfig(_config, finalUrl);
            }
            return;
        }
    }

    //判断当前是否应该加载数据
    public static boolean isLoadData() {
        // Loading is allowed when no app tag is set, the tag equals the stored version key, or the
        // user chose a later or background update; e.g. a tag that differs from the key with
        // neither choice made gives false.
        boolean loadData = TextUtils.isEmpty(UserApplication.appTag)
                || UserApplication.appTag.equals(AppPrefs.getVersionKey())
                || AppPrefs.isLaterUpdate()
                || AppPrefs.isBackstageUpdate();
        // A forced update overrides all of those, so while it is set every sender except
        // downloadFile fails at once.
        loadData = loadData && !AppPrefs.isForciblyUpdate();
        return loadData;
    }


    //开始请求计时
    @SuppressLint("NewApi")
    private static void startRequest(RequestData requestData, String url, String data) {
        // Logs in every build but fills RequestData only in debug; each caller also checks isDebug
        // before calling.
        LogUtils.logObject("startRequest: " + url + " params:" + data);
        if (StatusBarUtil.isDebug()) {
            requestData.setUrl(url);

            // activity ends up as the class name of the top activity in the first running task
            // returned by ActivityManager.
            String activity = "";
            if (activity.equals(""))
                activity = Objects.requireNonNull((ActivityManager) UserApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0).topActivity.getClassName();

            requestData.setActivity(activity);
            // Each timestamp pairs a readable time with epoch milliseconds, so end minus start
            // gives the request duration.
            requestData.setStart_time(TimeUtils.getCurrentTime() + "      " + System.currentTimeMillis());
            requestData.setParams(data);
        }
    }

    //结束请求计时
    private static void endRequest(RequestData requestData, String s) {
        if (StatusBarUtil.isDebug()) {
            requestData.setEnd_time(TimeUtils.getCurrentTime() + "      " + System.currentTimeMillis());
            requestData.setResponse(s);
            // Saved only here, so one record is stored per successful debug reply.
            requestData.save();
        }
    }

    //处理请求后数据
    private static boolean checkResponse(String s, String url) {

        // Success hinges on the reply parsing as FixedRequest; a reply that does not parse is
        // tried as ErrorInfo instead.
        FixedRequest result = JsonParser.parserJson(s, FixedRequest.class);
        if (result == null) {
            //解析错误类型
            ErrorInfo errorInfo = JsonParser.parserJson(s, ErrorInfo.class);
            String str = "";
            //Toast 提示错误信息
            if (errorInfo != null && errorInfo.getStatus() == 2 && errorInfo.getInfo() != null) {
                // Retrieve-command replies never toast; the path is matched anywhere in the url.
                if (!url.contains(AppUrl.RETRIEVE_COMMAND_URL)) {
                    //错误信息整理
                    for (int i = 0; i < errorInfo.getInfo().size(); i++) {
                        String name = errorInfo.getInfo().get(i).getName();
                        if (name.equals("comp_name") || name.equals("app_error")) {
                            str += StringUtils.formatHtmlText(errorInfo.getInfo().get(i).getValue()) + "\n";
                        } else {
                            str += StringUtils.formatHtmlText(name + ":" + errorInfo.getInfo().get(i).getValue()) + "\n";
                        }
                    }

                    // Trimming drops the last newline before the joined text is formatted again as
                    // HTML.
                    ToastUtils.showToast(StringUtils.formatHtmlText(str.trim()));
                }
            }
            // false is returned for any reply that does not parse as FixedRequest, whether a toast
            // was shown or not.
            return false;
        }
        // Fixed config is taken from the top level first and from data only when the top level has
        // none; either way it is saved against this url.
        FixedConfig _fixed_config = result.getFixed_config();
        if(_fixed_config != null){
            AppPrefs.saveFixedConfig(_fixed_config, url);
        }else{
            if(result.getData() != null){
                _fixed_config = result.getData().getFixed_config();
                if(_fixed_config != null)
                    AppPrefs.saveFixedConfig(_fixed_config, url);
            }
        }
        // Status 0 toasts the server's info, again except for retrieve-command; any other status
        // returns true.
        if (result.getStatus() == 0 && !url.contains(AppUrl.RETRIEVE_COMMAND_URL)){
            ToastUtils.showToast(StringUtils.formatHtmlText(result.getInfo()));
            return false;
        }

        return true;
    }
}
