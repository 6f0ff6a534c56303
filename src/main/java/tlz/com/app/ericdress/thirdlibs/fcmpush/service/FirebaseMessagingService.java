/*
 * Handles incoming Firebase Cloud Messaging messages and turns them into either an in-app dialog
 * or a system notification that opens the splash screen. onMessageReceived acts only on messages
 * that carry a notification payload. It pulls routing values from the data map and first offers
 * the extra JSON to JumpUtil along with the current foreground activity. Only when JumpUtil
 * declines does it build a pending intent carrying the URL and content id and post it through
 * NotificationHelper. showNotification is a separate path that builds the notification itself,
 * keyed by the numeric content id.
 */
package tlz.com.app.ericdress.thirdlibs.fcmpush.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.common.utils.AppManager;
import tlz.com.app.ericdress.common.utils.NotificationHelper;
import tlz.com.app.ericdress.mvvm.view.activity.SplashActivity;
import tlz.com.app.ericdress.utils.JumpUtil;
import tlz.com.app.ericdress.utils.LogUtil;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    private static final String TAG = "FirebaseMessagingServic";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        LogUtil.d("mytag", "received");
        // Data-only messages, which have no notification part, are ignored entirely here.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            if (remoteMessage.getData() != null) {
                Map notification = remoteMessage.getData();
                String id = (String) notification.get("contentId");
                String url = (String) notification.get("url");
                String body = (String) notification.get("body");
                String jsonBody = (String) notification.get("extraJsonStr");
                LogUtil.d("pushTag", "url = " + url);
                // When showNotificationDialog returns true, no system notification is posted; a
                // false result falls through to the notification below.
                if (!JumpUtil.showNotificationDialog(AppManager.getAppManager().currentActivity(), jsonBody)) {

                    NotificationHelper notificationHelper = new NotificationHelper(this);
                    Intent intent = new Intent(this, SplashActivity.class);
                    // The URL and content id ride along as extras, so the launched SplashActivity
                    // receives them.
                    intent.putExtra("messageUrl", url);
                    intent.putExtra("messageId", id);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Math.random() returns a value in [0, 1), so the id falls between 0 and 99;
                    // for example, 0.457 gives 45. Two messages that draw the same number share
                    // one notification slot.
                    int randomX = (int) (100 * Math.random());
                    // The notification id is the request code; FLAG_UPDATE_CURRENT gives a reused
                    // code the new extras, and FLAG_ONE_SHOT lets it be fired only once.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, randomX,
                            intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    // Title and body come from the notification payload, not from the data map's
                    // body value.
                    notificationHelper.sendNotification(randomX, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), pendingIntent);
                }
            }
        }
    }

    /**
     * Builds and posts the notification directly through NotificationManager instead of
     * NotificationHelper.
     */
    private void showNotification(final String id, final String url, final String message) {
        Log.e("====", "" + message);

        Intent i = new Intent(this, SplashActivity.class);
        i.putExtra("messageUrl", url);
        i.putExtra("messageId", id);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int Id = 0;
        try {
            // A numeric id such as "42" becomes both the request code and the notification id.
            // Null or non-numeric ids fall back to 0, so all such messages replace one another.
            Id = Integer.parseInt(id);
        } catch (Exception e) {
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, Id, i, PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationCompat.Builder b = new NotificationCompat.Builder(this)
                .setAutoCancel(true)   //点击后自动清除
                .setContentText(message)
                .setSmallIcon(R.mipmap.logo_eric)  //只能是alpha图

                .setContentIntent(pendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = b.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Posting with an Id already in use replaces the earlier notification that has that id.
        mNotificationManager.notify(Id, notification);
    }


}
