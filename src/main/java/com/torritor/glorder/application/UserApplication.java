/*
 * Sets up process-wide state at app start: it keeps static handles to the Application and its
 * context, then initialises the LitePal database, logging, the Fresco image pipeline, the push
 * service and, when enabled, a floating shortcut icon. Fresco fetches through an OkHttp client
 * from createOkHttpClient, whose TLS uses the platform's default X509 trust manager found by
 * defaultTrustManager. A version-update flag in AppPrefs triggers a one-time clear of user data.
 */
package com.torritor.glorder.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.UrlRequestActivity;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.util.LogUtils;
import com.torritor.glorder.util.StatusBarUtil;
import com.torritor.glorder.util.ssl.SslSocketFactoryWrapper;

import com.torritor.glorder.entity.Config;
import com.torritor.glorder.push.GTPushService;
import com.torritor.glorder.push.GTServiceIntent;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.igexin.sdk.PushManager;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.MoveType;
import com.yhao.floatwindow.Screen;

import java.security.KeyStore;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

public class UserApplication extends Application {
    private static UserApplication instance; //单例模式
    public NotificationManager notificationManager;

    private static Context appContext;  //全局上下文
    public static String appTag = "";
    public static Config config;

    /**
     * Bytes of the update downloaded so far; -1 until the update screen records any.
     */
    public static long updateDownloadedBytes = -1;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // The static instance and context are set first because initPush and initFloatWindow read
        // appContext; getInstance and getAppContext return null until this runs.
        instance = this;
        appContext = this.getApplicationContext();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        LitePal.initialize(this);
        LogUtils.initLogger();//初始化logger
        initFresco();
        initPush();
        initFloatWindow();

        // The flag is reset before the data is cleared, so a launch that reads the stored value
        // afterwards skips this branch.
        if (AppPrefs.isVersionUpdate()) {
            AppPrefs.setVersionUpdate(false);
            AppPrefs.clearUserData();
        }
    }

    private void initPush() {

        PushManager.getInstance().initialize(appContext, GTPushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GTServiceIntent.class);

    }

    @SuppressLint("NewApi")
    private void initFloatWindow() {
        // Nothing is built when float windows are disabled, so the icon and its click handler
        // exist only in that case.
        if (StatusBarUtil.isFloatWindowEnabled()) {
            ImageView imageView = new ImageView(appContext);
            imageView.setImageResource(R.mipmap.glorder_logo);

            // Size and position are fractions of the screen: on a 1080 by 1920 screen the icon is
            // 216 by 216 pixels, both sides taken from the width, placed at x 864 and y 576.
            FloatWindow.with(appContext)
                    .setView(imageView)
                    .setWidth(Screen.width, 0.2f)
                    .setHeight(Screen.width, 0.2f)
                    .setX(Screen.width, 0.8f)
                    .setY(Screen.height, 0.3f)
                    .setMoveType(MoveType.slide, 100, -100)
                    .setMoveStyle(500L, new BounceInterpolator())
                    .setFilter(true, BaseActivity.class, Activity.class)
                    .setDesktopShow(true)
                    .build();
            imageView.setOnClickListener(view -> {
                // The ActivityManager is looked up on each tap; if it is null, requireNonNull
                // throws NullPointerException inside the click handler.
                ActivityManager activityManager = (ActivityManager) getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
                // getRunningTasks(1) returns at most the top task; when none is returned, no screen
                // of this app is showing and the tap is ignored.
                List<ActivityManager.RunningTaskInfo> tasks = Objects.requireNonNull(activityManager).getRunningTasks(1);
                if (tasks.isEmpty())
                    return;
                ComponentName cn = tasks.get(0).topActivity;
                // The check is a substring match, so any top activity with Launcher anywhere in
                // its class name also blocks the tap.
                if (cn.getClassName().contains("Launcher"))
                    return;
                if (UrlRequestActivity.foreground == 1) {
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), UrlRequestActivity.class);
                // The class name of the activity on top at tap time goes to UrlRequestActivity as
                // the activityName extra.
                intent.putExtra("activityName", cn.getClassName());
                // NEW_TASK is required because startActivity is called on the Application, not on
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            });
        }
    }

    public static UserApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    private void initFresco() {
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory
                .newBuilder(this, createOkHttpClient()) //其他参数保持默认
                .build());
    }

    public OkHttpClient createOkHttpClient() {

        try {
            // A TLS context is initialised with the default trust manager and a new SecureRandom
            // before its socket factory is wrapped.
            final javax.net.ssl.SSLContext sslContext = javax.net.ssl.SSLContext.getInstance("TLS");

            final X509TrustManager trustManager = defaultTrustManager();

            sslContext.init(null, new TrustManager[]{trustManager}, new java.security.SecureRandom());
            final SslSocketFactoryWrapper sslSocketFactory = new SslSocketFactoryWrapper(sslContext.getSocketFactory());


            // OkHttp receives the same trust manager that initialised the SSL context, keeping its
            // certificate checks in step with the sockets the wrapper creates.
            return new OkHttpClient().newBuilder()
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            // The platform default verifier is looked up on every call, so
                            // hostname checks follow whatever HttpsURLConnection holds as default
                            // at verification time.
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }
                    })
                    .build();
        } catch (Exception e) {
            // Any setup failure, including a missing X509 trust manager, surfaces as an unchecked
            // exception; reached from onCreate through initFresco, it stops app startup.
            throw new RuntimeException(e);
        }
    }

    private static X509TrustManager defaultTrustManager() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore makes the factory load the system's default trust store.
        factory.init((KeyStore) null);
        // Returns the first X509TrustManager the factory offers and throws IllegalStateException
        // if there is none.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }
}
