/*
 * Turns a received PushInfo into a system notification whose tap opens JumpActivity with the
 * push's fields as extras. One integer id, derived from the push, serves as both the PendingIntent
 * request code and the notification id, so a later push with the same id replaces the earlier
 * notification and its pending intent. On Android O and later the notification is posted to a
 * channel created here, and posting always goes through the NotificationManager held by
 * UserApplication.
 */
package com.torritor.glorder.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import com.torritor.glorder.R;
import com.torritor.glorder.activity.JumpActivity;
import com.torritor.glorder.application.UserApplication;
import com.torritor.glorder.entity.PushInfo;
import com.torritor.glorder.util.StringUtils;

public class PushNotifier {

    /**
     * 显示消息至通知栏
     */
    @SuppressLint("NewApi")
    public static void showNotification(Context context, PushInfo pushInfo) {
        //发送通知与点击通知打开的Activity
        Intent intent = new Intent();
        intent.putExtra("isLoadData", true);
        intent.putExtra("from", "getui");

        // For push type 1 the id is the relation id and message id joined as text and then parsed,
        // so "12" and "3" give 123; text that is not digits or exceeds the int range throws
        // NumberFormatException, and a null push type throws NullPointerException.
        int msg_id;
        if (pushInfo.getPush_type().equals("1")) {
            msg_id = Integer.valueOf(pushInfo.getRelation_id()+pushInfo.getMessage_id());
            intent.putExtra("order_id", pushInfo.getRelation_id());
            if (!StringUtils.isEmpty(pushInfo.getMessage_id())) {
                intent.putExtra("message_id", pushInfo.getMessage_id());
            }
        } else {
            // Any other type parses the push's own id and sends page "2" instead of an order id.
            msg_id = Integer.valueOf(pushInfo.getId());
            intent.putExtra("page", "2");

        }
        if (!StringUtils.isEmpty(pushInfo.getStyle_id())) {
            intent.putExtra("style_id", pushInfo.getStyle_id());
        }
        if (!StringUtils.isEmpty(pushInfo.getStyle_name())) {
            intent.putExtra("style_name", pushInfo.getStyle_name());
        }
        if (!StringUtils.isEmpty(pushInfo.getLogo_path())) {
            intent.putExtra("logo_path", pushInfo.getLogo_path());
        }

        intent.setClass(context, JumpActivity.class);
        // FLAG_CANCEL_CURRENT drops any pending intent with the same request code and intent, so
        // the tap carries this push's extras rather than stale ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, msg_id, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
        views.setImageViewBitmap(R.id.iv_noti_icon, BitmapFactory.decodeResource(context.getResources(), R.mipmap.glorder_logo));
        views.setTextViewText(R.id.tv_noti_name, context.getResources().getText(R.string.app_name));
        views.setTextViewText(R.id.tv_noti_title, StringUtils.formatHtmlText(pushInfo.getTitle()));
        views.setTextViewText(R.id.tv_noti_time, StringUtils.formatHtmlText(pushInfo.getPush_time()));
        views.setTextViewText(R.id.tv_noti_content, StringUtils.formatHtmlText(pushInfo.getContent()));

        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.mipmap.glorder_logo) // 设置顶部图标
                .setContentTitle(StringUtils.formatHtmlText(pushInfo.getTitle())).setContentText(StringUtils.formatHtmlText(pushInfo.getContent())).setOngoing(false).setShowWhen(false).setAutoCancel(true)
                .setContentIntent(pendingIntent).setCustomBigContentView(views)
                .setPriority(Notification.PRIORITY_HIGH);

        // Channels exist only from Android O; creating the glorder channel again on later pushes
        // does not reset its importance, and the id given to setChannelId must match it.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){

            NotificationChannel channel = new NotificationChannel("glorder", "glorder_channel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(true);
            UserApplication.getInstance().notificationManager.createNotificationChannel(channel);
            builder.setChannelId("glorder");
        }

        UserApplication.getInstance().notificationManager.notify(msg_id, builder.build());
    }


}
