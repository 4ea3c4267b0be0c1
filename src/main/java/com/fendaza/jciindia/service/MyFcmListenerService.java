/*
 * Turns incoming Firebase Cloud Messaging data messages into notifications that open a screen when
 * tapped, and forwards refreshed FCM tokens to RegistrationIntentService. showNotification reads
 * title, body and click_action from the data map. It maps click_action to a screen number, builds
 * an Intent that names the target activity class as a string, and stacks that Intent above
 * MainActivity in a TaskStackBuilder. The stack becomes an immutable PendingIntent on a
 * high-priority notification, posted to the channel id that RegistrationIntentService creates.
 * onMessageReceived catches number-format errors from parsing ids and drops those messages.
 */
package com.fendaza.jciindia.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.fendaza.jciindia.R;
import com.fendaza.jciindia.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFcmListenerService extends FirebaseMessagingService {

    /**
     * Reads only the data map of the message. Each call builds and posts exactly one notification,
     * unless parsing an id throws first.
     */
    private void showNotification(RemoteMessage remoteMessage) {
        // A missing title or body falls back to fixed placeholder text, so a data message without
        // them still shows a notification.
        String title = (remoteMessage.getData().get("title") != null) ? remoteMessage.getData().get("title") : "Message";
        String message = (remoteMessage.getData().get("body") != null) ? remoteMessage.getData().get("body") : "Detail message";
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // In every case below MainActivity is the first intent added to the stack, so pressing
        // Back from a target screen returns into the app, not to the launcher.
        Intent rootIntent = new Intent(this, MainActivity.class);

        String action_ = null;

        // click_action chooses the target screen. Without it the notification opens only
        // MainActivity.
        if (remoteMessage.getData().get("click_action") != null) {
            action_ = remoteMessage.getData().get("click_action");
        }
        // -1 means no match. A missing or unrecognised click_action keeps this value and reaches
        // the default branch.
        int i = -1;
        if (action_ != null) {
            // A switch on String compares with equals, so action names must match exactly,
            // including case and underscores.
            switch (action_) {
                case "OPEN_BROADCAST_DETAIL_ACTIVITY":
                    // Example: "OPEN_BROADCAST_DETAIL_ACTIVITY" sets i to 0, and case 0 below
                    // opens broadcast details with an int id parsed from broadcast_id.
                    i = 0;
                    break;
                case "OPEN_BROADCAST_LIST_ACTIVITY":
                    i = 1;
                    break;
                case "OPEN_REPORT_LIST_ACTIVITY":
                    i = 2;
                    break;
                case "OPEN_REPORT_DETAIL_ACTIVITY":
                    i = 3;
                    break;
                case "OPEN_FORM_RENDER_ACTIVITY":
                    i = 4;
                    break;
                case "OPEN_FORM_LIST_ACTIVITY":
                    i = 5;
                    break;
                case "OPEN_FORM_SUBMISSION_DETAIL_ACTIVITY":
                    i = 6;
                    break;
                case "OPEN_PAYMENT_LINK_LIST_ACTIVITY":
                    i = 7;
                    break;
                case "OPEN_PAYMENT_LINK_DETAIL":
                    i = 8;
                    break;
                case "OPEN_PRODUCT_CATEGORY_LIST":
                    i = 9;
                    break;
                case "OPEN_BUSINESS_CENTER_HISTORY_DETAIL":
                    i = 10;
                    break;
                case "OPEN_BUCKET_LIST_ACTIVITY":
                    i = 11;
                    break;
                case "OPEN_PAGE_LIST_ACTIVITY":
                    i = 12;
                    break;
                // The L, D and G page actions map to 13, 14 and 15. Each opens its own page
                // activity with the same id and bucket_id extras.
                case "OPEN_PAGE_L_ACTIVITY":
                    i = 13;
                    break;
                case "OPEN_PAGE_D_ACTIVITY":
                    i = 14;
                    break;
                case "OPEN_PAGE_G_ACTIVITY":
                    i = 15;
                    break;
                case "OPEN_TASK_DETAIL_ACTIVITY":
                    i = 16;
                    break;
                case "OPEN_PROFILE_ACTIVITY":
                    i = 17;
                    break;
            }
        }
        // Each case names its activity by a class-name string, so the name is checked only when
        // the activity starts, not at compile time. The string cases above and the numbers here
        // must stay in step. Renumbering one side alone sends a click_action to the wrong screen.
        switch (i) {
            case 0:
                Intent broadcastDetailIntent = new Intent();
                // Every target intent gets NEW_TASK and CLEAR_TOP. If the target is already in the
                // task, the activities above it are finished rather than stacked again.
                broadcastDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                broadcastDetailIntent.setClassName(this, "com.vellaza.broadcastlib.activity.BroadcastDetailsActivity");
                // Integer.parseInt throws NumberFormatException when a numeric key is missing or
                // not a number; this applies to every parseInt call in this switch, and
                // onMessageReceived then drops the message without a notification.
                broadcastDetailIntent.putExtra("id", Integer.parseInt(remoteMessage.getData().get("broadcast_id")));

                stackBuilder.addNextIntent(rootIntent);
                // addNextIntentWithParentStack also inserts any parent activities the target
                // declares in its manifest, between MainActivity and the target.
                stackBuilder.addNextIntentWithParentStack(broadcastDetailIntent);

                break;
            case 1:
                Intent broadcastListIntent = new Intent();
                broadcastListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                broadcastListIntent.setClassName(this, "com.vellaza.broadcastlib.activity.BroadcastsListActivity");
                stackBuilder.addNextIntent(rootIntent);
                // This case uses plain addNextIntent, so no declared parent of the list activity
                // is added. The stack is just MainActivity and then the list.
                stackBuilder.addNextIntent(broadcastListIntent);

                break;
            case 2:
                Intent reportListIntent = new Intent();
                reportListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                reportListIntent.setClassName(this, "com.vellaza.reportlib.activity.ReportActivity");

                stackBuilder.addNextIntent(rootIntent);
                stackBuilder.addNextIntentWithParentStack(reportListIntent);

                break;

            case 3:
                Intent reportDetailIntent = new Intent();
                reportDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                reportDetailIntent.setClassName(this, "com.vellaza.reportlib.activity.ReportDetailActivity");
                // report_id is passed as the raw string, not parsed. A missing key gives a null
                // extra instead of an exception, so the message is still shown.
                reportDetailIntent.putExtra("report_id", remoteMessage.getData().get("report_id"));
                stackBuilder.addNextIntent(rootIntent);
                stackBuilder.addNextIntentWithParentStack(reportDetailIntent);

                break;


            case 4:
                Intent formRenderIntent = new Intent();
                formRenderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                formRenderIntent.setClassName(this, "com.vellaza.formbuilderlib.activity.NewFormRenderActivity");
                // prapatra_id stays a string, and the form title comes from the data key "name",
                // not "title".
                formRenderIntent.putExtra("prapatra_id", remoteMessage.getData().get("prapatra_id"));
                formRenderIntent.putExtra("form_name", remoteMessage.getData().get("name"));
                stackBuilder.addNextIntent(rootIntent);
                stackBuilder.addNextIntentWithParentStack(formRenderIntent);

                break;


            case 5:
                Intent formListIntent = new Intent();
                formListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                formListIntent.setClassName(this, "com.vellaza.formbuilderlib.activity.FetchFormsActivity");
                stackBuilder.addNextIntent(rootIntent);
                stackBuilder.addNextIntentWithParentStack(formListIntent);

                break;


            case 6:
                Intent submissionDetailIntent = new Intent();
                submissionDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                submissionDetailIntent.setClassName(this, "com.vellaza.formbuilderlib.activity.SubmissionDetailActivity");
                // The submission screen receives both ids as strings, under extra keys prefixed
                // with gcm_.
                submissionDetailIntent.putExtra("gcm_prapatra_id", remoteMessage.getData().get("prapatra_id"));
                submissionDetailIntent.putExtra("gcm_prapatra_data_id", remoteMessage.getData().get("prapatra_data_id"));
                stackBuilder.addNextIntent(rootIntent);
                stackBuilder.addNextIntentWithParentStack(submissionDetailIntent);

                break;


            case 7:
                Intent paymentLinkListIntent = new Intent();
                paymentLinkListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                paymentLinkListIntent.setClassName(this, "com.vellaza.businesscenterlib.activity.PaymentLinkListActivity");
                stackBuilder.addNextIntent(rootIntent);
                stackBuilder.addNextIntentWithParentStack(paymentLinkListIntent);

                break;
            case 8:
                Intent paymentLinkDetailIntent = new Intent();
                paymentLinkDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                paymentLinkDetailIntent.setClassName(this, "com.vellaza.businesscenterlib.activity.PaymentLinksDetailAcivity");
                // Cases 8 and 9 both parse the same data key id as an int, but each hands it to a
                // different activity.
                paymentLinkDetailIntent.putExtra("id", Integer.parseInt(remoteMessage.getData().get("id")));
                stackBuilder.addNextIntent(rootIntent);
                stackBuilder.addNextIntentWithParentStack(paymentLinkDetailIntent);

                break;

            case 9:
                Intent productCategoryListIntent = new Intent();
                productCategoryListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                productCategoryListIntent.setClassName(this, "com.vellaza.businesscenterlib.activity.CategoriesListPaymentActivity");
                productCategoryListIntent.putExtra("id", Integer.parseInt(remoteMessage.getData().get("id")));
                stackBuilder.addNextIntent(rootIntent);
                stackBuilder.addNextIntentWithParentStack(productCategoryListIntent);

                break;


            case 10:
                Intent productHistoryDetailIntent = new Intent();
                productHistoryDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                productHistoryDetailIntent.setClassName(this, "com.vellaza.businesscenterlib.activity.ProductHistoryDetailActivity");
                // Data key display_id goes into extra ORDER_ID and data key order_id into
                // PRODUCT_ID. Both order_id and payment_link_id must parse as ints, or the whole
                // message is dropped; screen_type and order_type stay strings.
                productHistoryDetailIntent.putExtra("SCREEN_TYPE", remoteMessage.getData().get("screen_type"));
                productHistoryDetailIntent.putExtra("ORDER_ID", remoteMessage.getData().get("display_id"));
                productHistoryDetailIntent.putExtra("PRODUCT_ID", Integer.parseInt(remoteMessage.getData().get("order_id")));
                productHistoryDetailIntent.putExtra("PAYMENT_LINK_ID", Integer.parseInt(remoteMessage.getData().get("payment_link_id")));
                productHistoryDetailIntent.putExtra("order_type", remoteMessage.getData().get("order_type"));

                stackBuilder.addNextIntent(rootIntent);
                stackBuilder.addNextIntentWithParentStack(productHistoryDetailIntent);

                break;


            case 11:
                Intent bucketListIntent = new Intent();
                bucketListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                bucketListIntent.setClassName(this, "com.vellaza.infocenterlib.activity.BucketsListActivity");

                stackBuilder.addNextIntent(rootIntent);
                stackBuilder.addNextIntentWithParentStack(bucketListIntent);

                break;


            case 12:
                Intent pageListIntent = new Intent();
                pageListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pageListIntent.setClassName(this, "com.vellaza.infocenterlib.activity.PageListActivity");
                // bucket_id is the only extra here and must be numeric.
                pageListIntent.putExtra("bucket_id", Integer.parseInt(remoteMessage.getData().get("bucket_id")));

                stackBuilder.addNextIntent(rootIntent);
                stackBuilder.addNextIntentWithParentStack(pageListIntent);

                break;


            case 13:
                Intent pageLIntent = new Intent();
                pageLIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pageLIntent.setClassName(this, "com.vellaza.infocenterlib.activity.PageLActivity");
                // Cases 13 to 15 parse id first and then bucket_id. Either one missing throws
                // before the notification is posted.
                pageLIntent.putExtra("id", Integer.parseInt(remoteMessage.getData().get("id")));
                pageLIntent.putExtra("bucket_id", Integer.parseInt(remoteMessage.getData().get("bucket_id")));

                stackBuilder.addNextIntent(rootIntent);
                stackBuilder.addNextIntentWithParentStack(pageLIntent);

                break;


            case 14:
                Intent pageDIntent = new Intent();
                pageDIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pageDIntent.setClassName(this, "com.vellaza.infocenterlib.activity.PageDActivity");
                pageDIntent.putExtra("id", Integer.parseInt(remoteMessage.getData().get("id")));
                pageDIntent.putExtra("bucket_id", Integer.parseInt(remoteMessage.getData().get("bucket_id")));

                stackBuilder.addNextIntent(rootIntent);
                stackBuilder.addNextIntentWithParentStack(pageDIntent);

                break;


            case 15:
                Intent pageGIntent = new Intent();
                pageGIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pageGIntent.setClassName(this, "com.vellaza.infocenterlib.activity.PageGActivity");
                pageGIntent.putExtra("id", Integer.parseInt(remoteMessage.getData().get("id")));
                pageGIntent.putExtra("bucket_id", Integer.parseInt(remoteMessage.getData().get("bucket_id")));

                stackBuilder.addNextIntent(rootIntent);
                stackBuilder.addNextIntentWithParentStack(pageGIntent);

                break;

            case 16:
                Intent taskDetailIntent = new Intent();
                taskDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                taskDetailIntent.setClassName(this, "com.vellaza.taskallocationlib.activity.TaskDetailActivity");
                // The task detail needs only the numeric id.
                taskDetailIntent.putExtra("id", Integer.parseInt(remoteMessage.getData().get("id")));

                stackBuilder.addNextIntent(rootIntent);
                stackBuilder.addNextIntentWithParentStack(taskDetailIntent);

                break;


            case 17:
                Intent profileIntent = new Intent();
                profileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The profile screen receives no extras from the message.
                profileIntent.setClassName(this, "com.vellaza.profilelib.activity.ProfileActivity");
                stackBuilder.addNextIntent(rootIntent);
                stackBuilder.addNextIntentWithParentStack(profileIntent);

                break;

            default:
                // Reached for i of -1, so the notification opens only MainActivity.
                stackBuilder.addNextIntent(rootIntent);

        }

        // Casting the current time in milliseconds to int keeps its low 32 bits, so the id can be
        // negative, which notify accepts. Two messages in the same millisecond get the same id,
        // and the second replaces the first notification.
        int notificationId = (int) System.currentTimeMillis();

        // The notification id as request code gives each notification its own PendingIntent, so a
        // newer one does not replace the extras of an older one that has not been tapped yet.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Bitmap largeicon = BitmapFactory.decodeResource(getResources(), R.drawable.company_logo);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel id must match the one RegistrationIntentService creates. On Android O and
        // later a notification posted to a channel that does not exist is not shown. setPriority
        // and setSound take effect only below Android O; from O on, the channel's importance
        // governs sound and interruption.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "forbinary-channel").setLargeIcon(largeicon)
            .setSmallIcon(R.drawable.notification_small).setContentTitle(title).setContentText(message).setStyle(
                new NotificationCompat.BigTextStyle().bigText(message)).setAutoCancel(true).setSound(defaultSoundUri).setPriority(
                NotificationCompat.PRIORITY_HIGH).setDefaults(NotificationCompat.DEFAULT_ALL).setContentIntent(resultPendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(
            NOTIFICATION_SERVICE);

        // Uses the same id as the PendingIntent request code, so each message keeps its own
        // notification and tap target.
        notificationManager.notify(notificationId, mBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            showNotification(remoteMessage);
        } catch (NumberFormatException ex) {
            // A message whose numeric id is missing or not a number is dropped.
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);


        try {
            // RegistrationIntentService stores the token and queues the job that sends it to the
            // server.
            Intent intent = new Intent(this, RegistrationIntentService.class);
            intent.putExtra("deviceToken", refreshedToken);
            // On Android O and later startService can throw IllegalStateException while the app is
            // in the background. The catch swallows it, and this path then neither stores nor
            // sends the token.
            startService(intent);
        } catch (Exception ex) {

        }
    }
}
