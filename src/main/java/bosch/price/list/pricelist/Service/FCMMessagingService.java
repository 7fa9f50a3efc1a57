/*
 * Receives Firebase Cloud Messaging pushes and routes them by the data field type. A "message"
 * push for a logged-in user is parsed into a Chat and sent as a local FCM_Service_Message
 * broadcast, and it raises a notification that opens ChatActivity only when that screen is not
 * active. A "payment" push may update and save AppState.user, and its result is sent as a local
 * FCM_Service_Payment broadcast. Pushes with no data, no type or an unknown type fall through to a
 * notification that opens HomeActivity, and each new registration token is saved for the logged-in
 * uid.
 */
package bosch.price.list.pricelist.Service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.helpers.AppState;
import app.helpers.CustomMethods;
import app.helpers.ErrorReporter;
import app.helpers.SessionUtils;

import bosch.price.list.pricelist.Activity.ChatActivity;
import bosch.price.list.pricelist.Activity.HomeActivity;
import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.Chat;
import bosch.price.list.pricelist.RetrofitModel.Subscription;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import target.ImageTarget;

import transition.Transition;

import org.json.JSONException;
import org.json.JSONObject;

public class FCMMessagingService extends FirebaseMessagingService {
    final String tag = "MyTAG_FCM_Service";

    /**
     * Builds and posts a notification whose tap opens openActivity, and does nothing when the push
     * has no notification payload, so data-only pushes never show one here. Both posting paths use
     * id 101, so a newer notification replaces the one already shown instead of stacking.
     */
    private void showNotification(RemoteMessage remoteMessage, Class openActivity) {
        Intent intent = new Intent(this, openActivity);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target activity,
        // closing the activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Limits the intent to this app's package, so only its own activity can resolve it.
        intent.setPackage(getApplicationContext().getPackageName());
        if (remoteMessage.getNotification() != null) {
            CustomMethods.log(tag, "onMessageReceived notification");
            String title = remoteMessage.getNotification().getTitle();
            CustomMethods.log(tag, "onMessageReceived notification title : " + title);
            String body = remoteMessage.getNotification().getBody();
            CustomMethods.log(tag, "onMessageReceived notification body : " + body);
            Uri imageUrl = remoteMessage.getNotification().getImageUrl();
            CustomMethods.log(tag, "onMessageReceived notification image : " + imageUrl);

            // On Android 8 and later a notification appears only if a channel with the id passed
            // to setChannelId has been registered. The vibration pattern means start at once,
            // vibrate for 500 ms, then pause for 1000 ms.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setChannelId("ChannelId")
                    .setSmallIcon(R.drawable.logo_circle)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setContentIntent(createPendingIntent(intent))
                    .setSound(Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.chatnotification))
                    .setVibrate(new long[]{0, 500, 1000})
                    .setAutoCancel(true);

            // With an image URL, the notification is posted from the Glide callback once the
            // bitmap has loaded, with the image as the large icon; without one, it is posted at
            // once as text only.
            if (imageUrl != null && !imageUrl.toString().isEmpty()) {
                CustomMethods.log(tag, "onMessageReceived image found show image");
                Glide.with(this)
                        .asBitmap()
                        .load(imageUrl.toString())
                        .into(new ImageTarget() {
                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                loadImageBitmap((Bitmap) resource, transition);
                            }

                            public void loadImageBitmap(Bitmap resource, Transition transition) {
                                CustomMethods.log(tag, "onMessageReceived image showing");
                                builder.setLargeIcon(resource);
                                // Posts through NotificationManagerCompat from the base context,
                                // while the text-only branch uses the system NotificationManager;
                                // both use id 101.
                                NotificationManagerCompat.from(FCMMessagingService.this.getBaseContext()).notify(101, builder.build());
                            }
                        });
            } else {
                NotificationManager nm = (NotificationManager) (getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE));
                nm.notify(101, builder.build());
                CustomMethods.log(tag, "onMessageReceived image not found");
            }
        }
    }

    /**
     * Wraps the intent in an activity PendingIntent with the fixed request code 100, and
     * FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with that code first. From API 31
     * (VERSION_CODES.S) a mutability flag is required, so FLAG_IMMUTABLE is added only there.
     */
    private PendingIntent createPendingIntent(Intent intent) {
        int FLAG = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT : PendingIntent.FLAG_CANCEL_CURRENT;
        return PendingIntent.getActivity(this, 100,
                intent, FLAG);
    }

    /**
     * Handled types return early, so only pushes with empty data, a missing or empty type, or an
     * unrecognised type reach the HomeActivity notification at the end. For example, data {type:
     * payment} is handled with no notification, while {type: offer} shows the home notification.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (!remoteMessage.getData().isEmpty()) {
            CustomMethods.log(tag, "onMessageReceived data received : " + remoteMessage.getData());
            String type = remoteMessage.getData().get("type");
            if (type != null && !type.isEmpty()) {
                CustomMethods.log(tag, "onMessageReceived type : " + type);
                if (type.equals("message")) {
                    CustomMethods.log(tag, "onMessageReceived message found");
                    // A chat push for a logged-out user is dropped entirely: there is no
                    // broadcast, and the return below also skips the home notification.
                    if (SessionUtils.isLoggedIn(getApplicationContext())) {
                        CustomMethods.log(tag, "onMessageReceived user logged in");
                        handleChatMessage(remoteMessage);
                        // While ChatActivity.isActive is true, the open chat screen gets the
                        // message through the broadcast alone, so no notification is posted.
                        if (!ChatActivity.isActive) {
                            CustomMethods.log(tag, "onMessageReceived chat not active show notification");
                            showNotification(remoteMessage, ChatActivity.class);
                        }
                    }
                    return;
                } else if (type.equals("payment")) {
                    CustomMethods.log(tag, "onMessageReceived payment received");
                    handlePaymentStatus(remoteMessage);
                    return;
                } else {
                    CustomMethods.log(tag, "onMessageReceived type not matched");
                }
            } else {
                CustomMethods.log(tag, "onMessageReceived type not found");
            }
        } else {
            CustomMethods.log(tag, "onMessageReceived data not found");
        }
        showNotification(remoteMessage, HomeActivity.class);
    }

    /**
     * Turns a payment push into a local payment broadcast. For a successful non-advance payment it
     * also updates and saves AppState.user. If any of statusTitle, statusDescription, activated or
     * advance is missing, nothing is broadcast, and if activated is "1" but AppState.user is null,
     * it returns without broadcasting. A success broadcast needs activated equal to "1", a user
     * and a paymentInfo key; the other failing cases end in a broadcast with empty paymentInfo and
     * isActivated set to false.
     */
    private void handlePaymentStatus(RemoteMessage remoteMessage) {
        CustomMethods.log(tag, "paymentStatus called");
        JSONObject data = new JSONObject(remoteMessage.getData());
        CustomMethods.log(tag, "paymentStatus : " + data);
        if (data.has("statusTitle") && data.has("statusDescription") && data.has("activated") && data.has("advance")) {
            try {
                String statusTitle = data.getString("statusTitle");
                CustomMethods.log(tag, "paymentStatus title : " + statusTitle);
                String statusDescription = data.getString("statusDescription");
                CustomMethods.log(tag, "paymentStatus description : " + statusDescription);
                String activated = data.getString("activated");
                CustomMethods.log(tag, "paymentStatus activated : " + activated);
                String advance = data.getString("advance");
                CustomMethods.log(tag, "paymentStatus advance : " + advance);
                // Only the exact string "1" marks an advance, so a value such as "true" counts as
                // a regular payment.
                boolean isAdvance = advance.equals("1");
                if (activated != null) {
                    CustomMethods.log(tag, "paymentStatus activated found");
                    if (activated.equals("1")) {
                        CustomMethods.log(tag, "paymentStatus activated success");
                        if (AppState.user == null) {
                            return;
                        } else {
                            CustomMethods.log(tag, "paymentStatus user found");
                            if (data.has("paymentInfo")) {
                                CustomMethods.log(tag, "paymentStatus paymentInfo exists");
                                String paymentInfo = data.getString("paymentInfo");
                                if (paymentInfo != null) {
                                    CustomMethods.log(tag, "paymentStatus paymentInfo found : " + paymentInfo);

                                    // An advance payment is only reported: AppState.user and its
                                    // subscription are left untouched and nothing is saved.
                                    if (isAdvance) {
                                        CustomMethods.log(tag, "paymentStatus isAdvance");
                                        sendPaymentBroadcast(statusTitle, statusDescription, paymentInfo, true);

                                    } else {
                                        // The subscription is replaced only when all four fields
                                        // are present; otherwise the user keeps its old
                                        // subscription but is still marked active and saved below.
                                        if (data.has("amount") && data.has("validity") && data.has("startTime") && data.has("expireTime")) {
                                            String amount = data.getString("amount");
                                            String validity = data.getString("validity");
                                            String startTime = data.getString("startTime");
                                            String expireTime = data.getString("expireTime");
                                            Subscription subscription = new Subscription();
                                            subscription.setAmount(amount);
                                            subscription.setValidity(validity);
                                            subscription.setStartTime(startTime);
                                            subscription.setExpireTime(expireTime);
                                            subscription.setPaymentInfo(paymentInfo);
                                            subscription.setActivated(true);
                                            AppState.user.setSubscription(subscription);
                                        }
                                        // setActivated has already set AppState.isPlanActive by
                                        // this point, and the user is saved before the broadcast
                                        // goes out.
                                        AppState.user.setActivated(true);
                                        AppState.isPlanActive = true;
                                        SessionUtils.saveUser(this, AppState.user);
                                        sendPaymentBroadcast(statusTitle, statusDescription, paymentInfo, true);
                                    }
                                    return;
                                } else {
                                    CustomMethods.log(tag, "paymentStatus paymentInfo not found");
                                }
                            } else {
                                CustomMethods.log(tag, "paymentStatus paymentInfo not exists");
                            }
                        }
                    } else {
                        CustomMethods.log(tag, "paymentStatus paymentInfo not exists");
                    }
                    // Reached when activated is not "1" or paymentInfo is absent; it reports
                    // failure with an empty paymentInfo.
                    sendPaymentBroadcast(statusTitle, statusDescription, "", false);
                }
            } catch (JSONException e) {
                // A JSON error is rethrown unchecked, so it propagates out of onMessageReceived
                // instead of producing a failure broadcast.
                throw new RuntimeException(e);
            }
        }
    }

/**
 * Parses a chat push and broadcasts an add, update or delete to FCM_Service_Message listeners. It
 * returns without broadcasting if id or messageType is missing, if any of the seven content keys
 * is missing (deletes included), or if messageType is something else. For example, a delete for id
 * c7 sends messageType delete, chatId c7 and a null chat.
 */
private void handleChatMessage(RemoteMessage remoteMessage) {
    JSONObject data = new JSONObject(remoteMessage.getData());
    CustomMethods.log(tag, "chatMessage : " + data);

    if (!data.has("id") || !data.has("messageType")) return;

    try {
        String messageType = data.getString("messageType");
        String chatId = data.getString("id");
        if (messageType == null) return;

        CustomMethods.log(tag, "chatMessage messageType : " + messageType);
        if (chatId == null) return;

        CustomMethods.log(tag, "chatMessage chatId : " + chatId);
        if (!data.has("message") || !data.has("gallery") || !data.has("galleryType") ||
            !data.has("chatStatus") || !data.has("isMessageSent") ||
            !data.has("isMessage") || !data.has("time")) return;

        String message = data.getString("message");
        CustomMethods.log(tag, "chatMessage message : " + message);

        String gallery = data.getString("gallery");
        if (gallery == null) {
            gallery = "";
        }
        CustomMethods.log(tag, "chatMessage gallery : " + gallery);

        String galleryType = data.getString("galleryType");
        if (galleryType == null) {
            galleryType = "";
        }
        CustomMethods.log(tag, "chatMessage galleryType : " + galleryType);

        // A null status falls back to "Sent", just as gallery and galleryType fall back to empty
        // strings.
        String chatStatus = data.getString("chatStatus");
        if (chatStatus == null) {
            chatStatus = "Sent";
        }
        CustomMethods.log(tag, "chatMessage chatStatus : " + chatStatus);

        String isMessageSentRaw = data.getString("isMessageSent");
        // The flag is true only for the exact string "1"; "0", "true" and null all give false.
        boolean isMessageSentFlag = isMessageSentRaw != null && isMessageSentRaw.equals("1");
        CustomMethods.log(tag, "chatMessage isMessageSent : " + isMessageSentFlag);

        String isMessageRaw = data.getString("isMessage");
        boolean isMessageFlag = isMessageRaw != null && isMessageRaw.equals("1");
        CustomMethods.log(tag, "chatMessage isMessage : " + isMessageFlag);

        String time = remoteMessage.getData().get("time");
        CustomMethods.log(tag, "chatMessage time : " + time);

        if (messageType.equals("add") || messageType.equals("update")) {
            // Add and update build the same full Chat, with the third constructor argument passed
            // as null.
            Chat chat = new Chat(chatId, message, null, gallery, galleryType, chatStatus, time, isMessageSentFlag, isMessageFlag);
            sendChatBroadcast(chat, chatId, messageType);
        } else if (messageType.equals("delete")) {
            sendChatBroadcast(null, chatId, messageType);
        }

    } catch (JSONException e) {
        CustomMethods.log(tag, "chatMessage exception : " + e.getLocalizedMessage());
        throw new RuntimeException(e);
    }
}


    /**
     * Sends through LocalBroadcastManager, so only receivers registered in this app's process see
     * the broadcast; the chat extra is null for deletes.
     */
    private void sendChatBroadcast(Chat chat, String chatId, String messageType) {
        CustomMethods.log(tag, "sendConfirmationToActivateActivity start");
        Intent intent = new Intent("FCM_Service_Message");
        intent.putExtra("messageType", messageType);
        intent.putExtra("chatId", chatId);
        intent.putExtra("chat", chat);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * isActivated is true only on the success paths of handlePaymentStatus, and paymentInfo is
     * empty on its failure paths.
     */
    private void sendPaymentBroadcast(String statusTitle, String statusDescription, String paymentInfo, boolean isActivated) {
        CustomMethods.log(tag, "sendPaymentConfirmation start");
        Intent intent = new Intent("FCM_Service_Payment");
        intent.putExtra("statusTitle", statusTitle);
        intent.putExtra("statusDescription", statusDescription);
        intent.putExtra("paymentInfo", paymentInfo);
        intent.putExtra("isActivated", isActivated);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Called when Firebase issues a new registration token. The token is saved through
     * ErrorReporter.saveTokenToDatabase only if the session is logged in and AppState.uid is
     * non-empty; otherwise this method drops it.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        CustomMethods.log(tag, "onNewToken start");
        if (SessionUtils.isLoggedIn(this)) {
            CustomMethods.log(tag, "onNewToken user login");
            String uid = AppState.uid;
            if (uid != null && !uid.isEmpty()) {
                CustomMethods.log(tag, "onNewToken UID found");
                ErrorReporter.saveTokenToDatabase(this, AppState.uid, token);
            }
        }
    }
}
