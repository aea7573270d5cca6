/*
 * Presents an app update prompt whose form comes from the launching intent's "isForced" extra,
 * which initData reads together with the download link. Modes 1 and 0 ask for storage permission,
 * then show a progress dialog and start UpdateService with the link. Modes 2 and 3 send the user
 * to the Play Store app or its web page. While the progress dialog shows, VersionUpdate events
 * posted on EventBus arrive on the main thread, move the progress bar and close the screen when
 * the download completes. The activity registers with EventBus after the first prompt is shown and
 * unregisters in onDestroy, which also dismisses any dialog still open.
 */
package com.torritor.glorder.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.torritor.glorder.R;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.application.UserApplication;
import com.torritor.glorder.base.BaseActivity;
import com.torritor.glorder.entity.VersionUpdate;
import com.torritor.glorder.service.UpdateService;
import com.torritor.glorder.util.LanguageUtils;
import com.torritor.glorder.util.PermissionUtils;
import com.torritor.glorder.util.ToastUtils;
import com.torritor.glorder.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateActivity extends BaseActivity {
    /**
     * True from starting this screen until it is created; ActivityStack holds it only from then on.
     */
    public static boolean starting;

    /**
     * Mode is read from the "isForced" extra in initData, which defaults to 0, the cancellable
     * mode, so the field's initial value of 1 is always overwritten. Values other than 0 to 3 show
     * no dialog.
     */
    private int updateMode = 1;// 0表示可取消更新，1表示强制更新,2 跳转应用市场 3提示跳转
    private final int defaultMode = 1;
    /**
     * Looked up once, when the activity object is constructed, so it reflects the language active
     * at that moment; mode 3 swaps in a fixed fallback if it is empty.
     */
    private String updateMessage = LanguageUtils.getLangValueOrRes("download_it",R.string.download_it);
    private String downloadLink;
    /**
     * Created and filled only on the first showUpdateDialog call. Later calls, such as after a
     * denied permission, create a fresh dialog from the same builder, so the first buttons and
     * message are kept.
     */
    private AlertDialog.Builder dialogBuilder;
    private Dialog dialog;
    private Dialog progressDialog;
    private ProgressBar progressBar;
    private boolean isDownloading = false;
    private String versionKey;

    @BindView(R.id.ll_dialog)
    LinearLayout ll_dialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Clears the static flag now that this instance exists.
        starting = false;
        updateMode = getIntent().getIntExtra("isForced", 0);
        downloadLink = getIntent().getStringExtra("download_link");
        versionKey= getIntent().getStringExtra("version_key");
        // getEventBus ignores events until the progress dialog exists, so registering after the
        // prompt is shown misses nothing that would be used.
        showUpdateDialog();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // The layout's own dialog container stays hidden; every prompt here is an AlertDialog.
        ViewUtils.setVisible(ll_dialog,false);
    }

    private void showUpdateDialog() {
        // Forced mode: the only button sits in the negative slot and the dialog is not cancelable,
        // so the user can only go on to the download.
        if (updateMode == 1) {
            if (dialogBuilder == null) {
                dialogBuilder = new AlertDialog.Builder(context);
                String title = LanguageUtils.getLangValueOrRes("software_version_update", R.string.software_version_update);
                String btn_text = LanguageUtils.getLangValueOrRes("update", R.string.update);
                dialogBuilder.setTitle(title);
                dialogBuilder.setMessage(updateMessage);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setNegativeButton(btn_text, new Dialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // If permission is granted, the progress dialog and the download follow.
                        // If it is denied, a toast appears and this prompt is rebuilt from the
                        // stored builder, so the user is asked again.
                        PermissionUtils.requestStoragePermission(UpdateActivity.this, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                showProgressDialog();
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showToast(LanguageUtils.getLangValue("No permissions"));
                                showUpdateDialog();
                            }
                        });
                    }
                });

                dialog = dialogBuilder.create();
                dialog.show();
            } else {
                dialog = dialogBuilder.create();
                dialog.show();
            }
        }  else if (updateMode == 0) { // 可取消更新
            if (dialogBuilder == null) {
                dialogBuilder = new AlertDialog.Builder(context);
                String title = LanguageUtils.getLangValueOrRes("software_version_update", R.string.software_version_update);
                String positive_text = LanguageUtils.getLangValueOrRes("download", R.string.download);
                String negative_text = LanguageUtils.getLangValueOrRes("later", R.string.later);
                dialogBuilder.setTitle(title);
                dialogBuilder.setMessage(updateMessage);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setPositiveButton(positive_text, new Dialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PermissionUtils.requestStoragePermission(UpdateActivity.this, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                showProgressDialog();

                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showToast(LanguageUtils.getLangValue("No permissions"));
                                showUpdateDialog();
                            }
                        });
                    }
                });
                dialogBuilder.setNegativeButton(negative_text, new Dialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Later records the deferral in AppPrefs and closes this screen without
                        // downloading.
                        AppPrefs.setLaterUpdate(true);
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog = dialogBuilder.create();
                dialog.show();
            } else {
                dialog = dialogBuilder.create();
                dialog.show();
            }
        }else if (updateMode == 2) { // 跳转应用市场
            if (dialogBuilder == null) {
                dialogBuilder = new AlertDialog.Builder(context);
                String title = LanguageUtils.getLangValueOrRes("software_version_update", R.string.software_version_update);
                String btn_text = LanguageUtils.getLangValueOrRes("update", R.string.update);
                dialogBuilder.setTitle(title);
                dialogBuilder.setMessage(updateMessage);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setNegativeButton(btn_text, new Dialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Targets the Play Store app by package. If no activity resolves, the same
                        // intent is pointed at the Play Store web page, and if that start fails, a
                        // toast appears and the prompt is shown again.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + "com.torritor.glorder"));
                        intent.setPackage("com.android.vending");
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            startActivity(intent);
                        } else {
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.torritor.glorder"));
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showToast("You have not installed the app market or browser, please install it first!");
                                showUpdateDialog();
                            }
                        }
                        // dismiss acts on the clicked dialog, not the field, so a prompt that the
                        // failure path showed again stays open.
                        dialog.dismiss();
                    }
                });

                dialog = dialogBuilder.create();
                dialog.show();
            } else {
                dialog = dialogBuilder.create();
                dialog.show();
            }
        } else if (updateMode == 3) { // 跳转应用市场
            if (dialogBuilder == null) {
                dialogBuilder = new AlertDialog.Builder(context);

                // Only this mode substitutes a fixed message when updateMessage is empty, and it
                // uses fixed English title and button texts instead of LanguageUtils lookups.
                if (TextUtils.isEmpty(updateMessage)) {
                    updateMessage = "有最新的软件包哦，亲快下载吧";
                }

                dialogBuilder.setTitle("Version Update");
                dialogBuilder.setMessage(updateMessage);
                dialogBuilder.setCancelable(false);


                    dialogBuilder.setPositiveButton("Update", new Dialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + "com.torritor.glorder"));
                            intent.setPackage("com.android.vending");
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                startActivity(intent);
                            } else {
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.torritor.glorder"));
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    ToastUtils.showToast("You have not installed the app market or browser, please install it first!");
                                    showUpdateDialog();
                                }
                            }
                            dialog.dismiss();
                        }
                    });

                    dialogBuilder.setNegativeButton("Later", new Dialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Same deferral as in the cancellable mode: the flag is set and the
                            // screen is closed.
                            AppPrefs.setLaterUpdate(true);
                            dialog.dismiss();
                            finish();
                        }
                    });


                    dialog = dialogBuilder.create();
                    dialog.show();

            } else {
                dialog = dialogBuilder.create();
                dialog.show();
            }
        }
    }

    private void showProgressDialog() {

        // Only modes 1 and 0 reach here, through the permission callback; other modes never show a
        // progress dialog.
        if (updateMode == 1 ) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            String text = LanguageUtils.getLangValueOrRes("software_version_update", R.string.software_version_update);
            builder.setTitle(text);
            // The dialog is not cancelable and, in forced mode, has no buttons, so it stays until
            // getEventBus or onDestroy dismisses it.
            builder.setCancelable(false);
            View view = LayoutInflater.from(context).inflate(R.layout.progress, null);
            // progressBar is replaced each time a progress dialog is built, so events always move
            // the bar of the latest one.
            progressBar = view.findViewById(R.id.progress);
            builder.setView(view);
            progressDialog = builder.create();
            progressDialog.show();
            startUpdateService();
        }else if (updateMode == 0){
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            String text = LanguageUtils.getLangValueOrRes("software_version_update", R.string.software_version_update);
            builder.setTitle(text);
            builder.setCancelable(false);
            View view = LayoutInflater.from(context).inflate(R.layout.progress, null);
            progressBar = view.findViewById(R.id.progress);
            builder.setView(view);
            // Background download sets a flag in AppPrefs and closes this screen, while the
            // service started below keeps running on its own.
            builder.setNegativeButton(LanguageUtils.getLangValueOrRes("background_download", R.string.background_download), new Dialog.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppPrefs.setBackstageUpdate(true);
                    dialog.dismiss();
                    finish();
                }
            });

            progressDialog = builder.create();
            progressDialog.show();
            startUpdateService();
        }
    }

    private void startUpdateService() {
        // The download link from the intent is passed as "appurl"; a null link is passed on as it
        // is.
        Intent intent = new Intent(context, UpdateService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("appname", "FG_B2B");
        intent.putExtra("appurl", downloadLink);
        startService(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(VersionUpdate info) {
        // Only while the progress dialog is showing are the downloaded bytes copied to
        // UserApplication and the bar moved.
        if (progressDialog != null && progressDialog.isShowing()) {
            UserApplication.updateDownloadedBytes = info.getLoad_size();
            // Completion is read from the second space-separated token of getSize(), with its
            // first character and last four cut off; for example, "x100abcd" becomes "100". Fewer
            // than two tokens leave load_size empty, and the token needs at least 5 characters or
            // substring throws.
            String size[] = info.getSize().split(" ");
            String load_size = "";
            if (size.length >=2) {
                load_size = size[1].substring(1, size[1].length() - 4);
            }

            progressBar.setProgress(info.getProgress());
            // The screen closes only when that text is exactly "100"; the bar itself follows
            // getProgress() independently.
            if ("100".equals(load_size)) {
                progressDialog.dismiss();
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity, and both dialogs are
        // dismissed so no dialog window outlives it.
        EventBus.getDefault().unregister(this);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }


}
