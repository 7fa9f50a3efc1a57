/*
 * Sends app records to the server through Retrofit: location, messaging token, item views, device
 * id and error reports. It also subscribes the device to messaging topics. Every outcome is logged
 * under one tag. Each server call builds its client from the URL returned by
 * SessionUtils.getServerUrl and passes the package-name string and app version first. The calls
 * are enqueued, so each method returns before the server answers. Results reach only the log,
 * except in saveDeviceId, which reports through a StatusListener. When there is no network, item
 * views go to a list kept in preferences, and saveOfflineViewItems later uploads that list and
 * empties it.
 */
package app.helpers;

import android.content.Context;

import bosch.price.list.pricelist.RetrofitClient.RetrofitClient;
import bosch.price.list.pricelist.RetrofitModel.ItemViewOffline;
import bosch.price.list.pricelist.RetrofitModel.SQLResponse;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import listeners.StatusListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ErrorReporter {
    /**
     * Sends the location fields together with the session token held in AppState.token. The
     * outcome is only logged, and nothing is returned to the caller.
     */
    public static void saveLocation(Context context, String lat, String lng, String area, String road, String geoId, String featureName,
                                    String locality, String addressLine) {
        RetrofitClient retrofitClient = RetrofitClient.getInstance(SessionUtils.getServerUrl(context));
        Call call = retrofitClient.getApi().saveLocation("bosch.price.list.pricelist", String.valueOf(CustomMethods.getAppVersion(context)),
                AppState.token, lat, lng, area, road, geoId, featureName, locality, addressLine);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // An unsuccessful response can have no body, so both checks must pass before the
                // body is cast to SQLResponse.
                if (response.isSuccessful() && response.body() != null) {
                    CustomMethods.log("MyTAG_SaveDataAPI", "saveLocation code : " + ((SQLResponse) response.body()).getCode());
                    CustomMethods.log("MyTAG_SaveDataAPI", "saveLocation code : " + ((SQLResponse) response.body()).getMessage());
                } else {
                    CustomMethods.log("MyTAG_SaveDataAPI", "saveLocation response null");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                CustomMethods.log("MyTAG_SaveDataAPI", "saveLocation onFailure : " + t.getLocalizedMessage());
            }
        });
    }
    /**
     * Asks Firebase Messaging for this device's registration token in the background. The method
     * returns at once, and the token reaches the server only through onSaveTokenComplete.
     */
    public static void saveToken(Context context, String uid) {
        CustomMethods.log("MyTAG_SaveDataAPI", "saveToken called");
        // A completion listener runs for failed tasks as well, so a failed fetch is logged by both
        // listeners.
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(task -> onSaveTokenComplete(context,uid, task))
                .addOnFailureListener(e -> onSaveTokenFailure(e));
    }

    private static void onSaveTokenFailure(Exception e) {
        CustomMethods.log("MyTAG_SaveDataAPI", "saveToken exception : " + e.getLocalizedMessage());
    }

    /**
     * Only a successful task with a non-null result goes on to the server upload. Every other case
     * is just logged.
     */
    private static void onSaveTokenComplete(Context context,String uid, Task<String> task) {
        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                String token = task.getResult();
                saveTokenToDatabase(context,uid, token);
            } else {
                CustomMethods.log("MyTAG_SaveDataAPI", "saveToken task get result is null");
            }
        } else {
            CustomMethods.log("MyTAG_SaveDataAPI", "saveToken task exception : " + task.getException());
        }
    }

    /**
     * Uploads the token under the uid argument rather than AppState.uid, so a caller can save it
     * before AppState is filled in.
     */
    public static void saveTokenToDatabase(Context context,String uid, String token) {
        RetrofitClient retrofitClient = RetrofitClient.getInstance(SessionUtils.getServerUrl(context));
        Call call = retrofitClient.getApi().saveToken("bosch.price.list.pricelist", String.valueOf(CustomMethods.getAppVersion(context)),
                uid, token);

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                String message;
                if (response.isSuccessful() && response.body() != null) {
                    // The server signals success with the text code "1". Any other code is logged
                    // as it is.
                    if (((SQLResponse) response.body()).getCode().equals("1")) {
                        message = "Token Saved Success";
                    } else {
                        message = "saveTokenToDatabase code : " + ((SQLResponse) response.body()).getCode() ;
                    }
                    CustomMethods.log("MyTAG_SaveDataAPI", message);
                    message = "saveTokenToDatabase message : " + ((SQLResponse) response.body()).getMessage() ;
                    CustomMethods.log("MyTAG_SaveDataAPI", message);
                } else {
                    CustomMethods.log("MyTAG_SaveDataAPI", "saveTokenToDatabase response null");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                CustomMethods.log("MyTAG_SaveDataAPI", "saveTokenToDatabase onFailure : "+ t.getLocalizedMessage());
            }
        });
    }

    /**
     * Subscribes this device to a Firebase messaging topic. No server request is made, and
     * completion and failure are both logged with the topic name.
     */
    public static void saveTopic(String topic) {
        FirebaseMessaging.getInstance()
                .subscribeToTopic(topic)
                .addOnCompleteListener(task -> onSaveTopicComplete(topic, task))
                .addOnFailureListener(e -> onSaveTopicFailure(topic, e));
    }

    private static void onSaveTopicComplete(String topic, Task<Void> task) {
        CustomMethods.log("MyTAG_SaveDataAPI", "saveTopic success : " + topic);
    }

    private static void onSaveTopicFailure(String topic, Exception e) {
        CustomMethods.log("MyTAG_SaveDataAPI", "saveTopic failed : " + topic + " e : " + e.getLocalizedMessage());
    }

    //region ItemView
    public static void saveItemView(Context context, String itemId, String uid) {
        CustomMethods.log("MyTAG_SaveDataAPI", "saveItemView called");
        // This connectivity check is the only thing that picks between the immediate upload and
        // the offline queue.
        if (CustomMethods.isNetworkConnected(context)) {
            CustomMethods.log("MyTAG_SaveDataAPI", "saveItemView internet connected");
            RetrofitClient retrofitClient = RetrofitClient.getInstance(SessionUtils.getServerUrl(context));
            Call call = retrofitClient.getApi().saveItemView("bosch.price.list.pricelist", String.valueOf(CustomMethods.getAppVersion(context)),
                    itemId, uid);

            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    String message;
                    if (response.isSuccessful() && response.body() != null) {
                        // Only code "1" counts as saved. Other codes log both the code and the
                        // server's message.
                        if (((SQLResponse) response.body()).getCode().equals("1")) {
                            message = "Item view saved success";
                        } else {
                            CustomMethods.log("MyTAG_SaveDataAPI", "saveItemView code  : " + ((SQLResponse) response.body()).getCode());
                            message = "saveItemView message  : " + ((SQLResponse) response.body()).getMessage() ;
                        }
                    } else {
                        message = "saveItemView response null";
                    }
                    CustomMethods.log("MyTAG_SaveDataAPI", message);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    CustomMethods.log("MyTAG_SaveDataAPI", "saveItemView oFailure : " + t.getLocalizedMessage());
                }
            });
        } else {
            String message = "saveItemView no internet";
            CustomMethods.log("MyTAG_SaveDataAPI", message);

            // Returns an empty list when nothing is stored, so the first offline view starts a new
            // list and later ones add to it.
            List<ItemViewOffline> itemViewOffline = SessionUtils.getItemViewOfflineList(context);
            message = "saveItemView offline already size : "+ itemViewOffline.size() ;
            CustomMethods.log("MyTAG_SaveDataAPI", message);

            // The record holds AppState.uid, the uid argument and the current time in milliseconds
            // as text.
            itemViewOffline.add(new ItemViewOffline(AppState.uid, uid, String.valueOf(System.currentTimeMillis())));
            message = "saveItemView offline new size : "+ itemViewOffline.size() ;
            CustomMethods.log("MyTAG_SaveDataAPI", message);

            // Writes the whole list back as JSON, replacing the stored value. Example: a stored
            // size of 2 becomes 3 after this view.
            SessionUtils.saveItemViewOfflineList(context, itemViewOffline);
            message = "saveItemView offline saved in local database";
            CustomMethods.log("MyTAG_SaveDataAPI", message);

        }
    }
    /**
     * Does nothing when offline or when the stored list is empty. Otherwise it uploads the whole
     * list as JSON under AppState.uid.
     */
    public static void saveOfflineViewItems(Context context) {
        CustomMethods.log("MyTAG_SaveDataAPI", "saveOfflineViewItems called");
        if (CustomMethods.isNetworkConnected(context)) {
            CustomMethods.log("MyTAG_SaveDataAPI", "saveOfflineViewItems internet connected");
            if(!SessionUtils.getItemViewOfflineList(context).isEmpty()) {
                CustomMethods.log("MyTAG_SaveDataAPI", "saveOfflineViewItems internet connected, offline items found : " + SessionUtils.getItemViewOfflineList(context).size());
                RetrofitClient retrofitClient = RetrofitClient.getInstance(SessionUtils.getServerUrl(context));
                // The list is read from preferences again here and turned into JSON with
                // CustomMethods.toJson, so the request carries whatever is stored at this moment.
                Call call = retrofitClient.getApi().saveOfflineViewItems("bosch.price.list.pricelist", String.valueOf(CustomMethods.getAppVersion(context)),
                        AppState.uid, CustomMethods.toJson(SessionUtils.getItemViewOfflineList(context)));

                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        CustomMethods.log("MyTAG_SaveDataAPI", "saveOfflineViewItems onResponse");
                        if (response.isSuccessful() && response.body() != null) {
                            CustomMethods.log("MyTAG_SaveDataAPI", "saveOfflineViewItems response found");
                            CustomMethods.log("MyTAG_SaveDataAPI", "saveOfflineViewItems response code : " + ((SQLResponse) response.body()).getCode());
                            CustomMethods.log("MyTAG_SaveDataAPI", "saveOfflineViewItems response message : " + ((SQLResponse) response.body()).getMessage());
                            // The list is cleared only on code "1", so the same views are not sent
                            // twice. Any other code, an empty response or a network failure leaves
                            // it stored for the next call.
                            if (((SQLResponse) response.body()).getCode().equals("1")) {
                                CustomMethods.log("MyTAG_SaveDataAPI", "saveOfflineViewItems offline items saved success");
                                // Saving an empty list stores "[]". getItemViewOfflineList then
                                // reads that back as an empty list, and the isEmpty check above
                                // skips the next upload.
                                SessionUtils.saveItemViewOfflineList(context, new ArrayList<>());
                            } else {
                                CustomMethods.log("MyTAG_SaveDataAPI", "saveOfflineViewItems offline items saving failed");
                            }
                        } else {
                            CustomMethods.log("MyTAG_SaveDataAPI", "saveOfflineViewItems response null");
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        CustomMethods.log("MyTAG_SaveDataAPI", "saveOfflineViewItems onFailure : " + t.getLocalizedMessage());
                    }
                });
            }
        }
    }
    //endregion

    //region DeviceId
    public static void saveDeviceId(Context context, String deviceId, StatusListener listener) {
        CustomMethods.log("MyTAG_SaveDataAPI", "saveDeviceId called");
        CustomMethods.log("MyTAG_SaveDataAPI", "saveDeviceId deviceId : " + CustomMethods.getAndroidId(context));
        RetrofitClient retrofitClient = RetrofitClient.getInstance(SessionUtils.getServerUrl(context));
        Call call = retrofitClient.getApi().saveDevice("bosch.price.list.pricelist", String.valueOf(CustomMethods.getAppVersion(context)),
                deviceId, CustomMethods.getAndroidId(context));

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                CustomMethods.log("MyTAG_SaveDataAPI", "saveDeviceId onResponse");
                String message = "";
                if (response.isSuccessful() && response.body() != null) {
                    CustomMethods.log("MyTAG_SaveDataAPI", "saveDeviceId found");
                    message = "saveDeviceId code : " + ((SQLResponse) response.body()).getCode();
                    CustomMethods.log("MyTAG_SaveDataAPI", message);
                    message = "saveDeviceId message : " + ((SQLResponse) response.body()).getMessage();
                    CustomMethods.log("MyTAG_SaveDataAPI", message);

                    if (((SQLResponse) response.body()).getCode().equals("1")) {
                        message = "saveDeviceId saved success";
                        CustomMethods.log("MyTAG_SaveDataAPI", message);
                        listener.onResult("1");
                    } else {
                        listener.onResult("0");
                    }
                } else {
                    message = "saveDeviceId response null";
                    CustomMethods.log("MyTAG_SaveDataAPI", message);
                    listener.onResult("0");
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                CustomMethods.log("MyTAG_SaveDataAPI", "saveDeviceId onFailure : " + t.getLocalizedMessage());
                listener.onResult("0");
            }
        });
    }
    //endregion

    public static void report(Context context, String pageName, String eventName, String message) {
        CustomMethods.log("MyTAG_SaveDataAPI", "saveError called");
        CustomMethods.log("MyTAG_SaveDataAPI", "saveError message : " + message);
        RetrofitClient retrofitClient = RetrofitClient.getInstance(SessionUtils.getServerUrl(context));
        Call call = retrofitClient.getApi().saveError("bosch.price.list.pricelist", String.valueOf(CustomMethods.getAppVersion(context)),
                AppState.uid, CustomMethods.getAndroidId(context), pageName, eventName, message);

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                CustomMethods.log("MyTAG_SaveDataAPI", "saveError onResponse");
                // This local message hides the method's message parameter. On success it holds the
                // code line, which is logged at once, and then the message line, which is logged
                // below. On failure it holds "saveError response null".
                String message = "";
                if (response.isSuccessful() && response.body() != null) {
                    CustomMethods.log("MyTAG_SaveDataAPI", "saveError response found");
                    message = "saveError response code : " + ((SQLResponse) response.body()).getCode();
                    CustomMethods.log("MyTAG_SaveDataAPI", message);
                    message = "saveError response message : " + ((SQLResponse) response.body()).getMessage();
                } else {
                    message = "saveError response null";
                }
                CustomMethods.log("MyTAG_SaveDataAPI", message);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                CustomMethods.log("MyTAG_SaveDataAPI", "saveError onFailure : " + t.getLocalizedMessage());
            }
        });
    }
}
