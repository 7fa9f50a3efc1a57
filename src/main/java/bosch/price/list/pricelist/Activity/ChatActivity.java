/*
 * Runs a chat screen over one raw list, `chats`. The list is loaded from the server when the
 * screen is created, grows locally when the user sends text or an image, and changes when a local
 * broadcast tagged "FCM_Service_Message" arrives with messageType "add", "update" or "delete".
 * Every change to `chats` is followed by building a fresh ChatAdapter over the same list, setting
 * it on the RecyclerView and scrolling, instead of notifying the existing adapter. Sends are
 * optimistic: the new Chat is appended first, and the last entry is marked "Sent" when the server
 * answers with code "1". Failures only report the error and show the shared alert dialog. The
 * receiver is registered only between onStart and onStop, and checkChatAllowed decides from
 * AppState whether the input bar or a blocked notice is shown.
 */
package bosch.price.list.pricelist.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitClient.RetrofitClient;
import bosch.price.list.pricelist.RetrofitModel.Chat;
import bosch.price.list.pricelist.RetrofitModel.ChatInfo;
import bosch.price.list.pricelist.RetrofitModel.ChatResponse;
import bosch.price.list.pricelist.RetrofitModel.SQLResponse;

import app.adapter.ChatAdapter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.home.HomeFragment;

import io.StreamUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.helpers.AppState;
import app.helpers.CustomMethods;
import app.helpers.ErrorReporter;
import app.helpers.SessionUtils;

import listeners.ChatClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import views.AlertDialogView;

import static app.helpers.CustomMethods.getAppVersion;
import static app.helpers.CustomMethods.log;
import static app.helpers.CustomMethods.makeDirectoryInInternalStorage;
import static app.helpers.CustomMethods.playSound;
import static app.helpers.CustomMethods.setTextValue;
import static app.helpers.CustomMethods.setUid;

/**
 * One onClick handles the back, gallery, send and alert-dialog buttons by comparing the clicked
 * view against each stored reference, so every one of them must be assigned in initViews before it
 * can be clicked.
 */
public class ChatActivity extends AppCompatActivity implements View.OnClickListener {
    // Variables ***********************************************************************************
    private final Context context = this;

    // UI
    private RecyclerView recyclerView;
    private LinearLayout bottomMessageLayout;
    private EditText messageInput;
    private ImageView galleryButton;
    private ImageView sendButton;
    private TextView blockedText;
    private AlertDialogView alertDialog;
    private ImageView backButton;

    /**
     * Set by showSelectedImage and read later by onActivityResult, which opens and copies it, and
     * by uploadFile, which asks the ContentResolver for its MIME type. It must therefore still
     * point at the picked item when the upload is built.
     */
    private Uri selectedImageUri = null;
    /**
     * Raw list of Chat objects, cast at every read. Because each new ChatAdapter is built over
     * this same list, adapter positions passed to itemClickListener index straight into it.
     */
    private List chats;
    private ChatAdapter chatAdapter;
    /**
     * Shared by every ChatAdapter the activity creates. A position reported by an older adapter
     * still resolves because all adapters read the same list.
     */
    private final ChatClickListener itemClickListener = new ChatClickListener() {
        @Override
        public void onMessageLongClick(int position) {
            log("MyTAG_Chat", "itemLongClickInterface onLongClick position : " + position);
            Chat chat = (Chat) chats.get(position);
            if(chat.isMessage()) {
                log("MyTAG_Chat", "itemLongClickInterface onLongClick chat is message");
                String message = chat.getMessage();
                if(message != null) {
                    log("MyTAG_Chat", "itemLongClickInterface onLongClick chat message found");
                    CustomMethods.copyToClipboard(context, message);
                    CustomMethods.showToast(context, "Copied");
                }
            }
        }

        @Override
        public void onMessageClick(int position) {
            log("MyTAG_Chat", "itemLongClickInterface onClick position : " + position);
            Chat chat = (Chat) chats.get(position);
            if(!chat.isMessage()) {
                log("MyTAG_Chat", "itemLongClickInterface onClick chat is gallery");
                Intent intent = new Intent(context, GalleryViewActivity.class);
                intent.putExtra("galleryType", chat.getGalleryType());
                intent.putExtra("galleryUrl", chat.getGallery());
                startActivity(intent);
            } else {
                log("MyTAG_Chat", "itemLongClickInterface onClick chat is message : " + chat.getMessage());
                if(CustomMethods.isWebUrl(chat.getMessage())) {
                    log("MyTAG_Chat", "itemLongClickInterface onClick chat message url : " + chat.getMessage());
                    CustomMethods.openUrl(context, chat.getMessage());
                }
            }
        }
    };

    // Flags
    private boolean sendAllowed;
    /**
     * Public and static so it can be read without an instance. It is true from onStart to onStop,
     * the same window in which chatReceiver is registered.
     */
    public static boolean isActive;
    /**
     * onActivityResult appends and uploads the picked image only while this is true.
     * pickImageAndVideo resets it to false before each picker launch.
     */
    public static boolean isPickingImage;

    // Text Watchers *******************************************************************************
    private final TextWatcher messageTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if(charSequence.toString().trim().isEmpty()) {
                CustomMethods.log("MyTAG_Chat", "textWatcherMessage inactive");
                CustomMethods.setImageTint(context, sendButton, R.color.colorInActive);
                sendAllowed = false;
            } else {
                CustomMethods.log("MyTAG_Chat", "textWatcherMessage active");
                CustomMethods.setImageTint(context, sendButton, R.color.colorSend);
                sendAllowed = true;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

        @Override
        public void afterTextChanged(Editable editable) {}
    };

    // Local Receiver ******************************************************************************
    private final BroadcastReceiver chatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            log("MyTAG_Chat", "mReceiverChat called");
            if (intent != null) {
                log("MyTAG_Chat", "mReceiverChat intent found");
                String messageType = intent.getStringExtra("messageType");
                if(messageType != null) {
                    log("MyTAG_Chat", "mReceiverChat messageType found : " + messageType);
                    String chatId = intent.getStringExtra("chatId");
                    if(chatId != null) {
                        log("MyTAG_Chat", "mReceiverChat chatId found : " + chatId);
                        // Read before the switch for all types. For "delete" it may be null
                        // because only the id is used there.
                        Chat updateChat = (Chat) intent.getSerializableExtra("chat");
                        switch (messageType) {
                            case "delete" : {
                                log("MyTAG_Chat", "mReceiverChat delete message");
                                deleteChat(chatId);
                                break;
                            }
                            case "update": {
                                log("MyTAG_Chat", "mReceiverChat update message");
                                if(updateChat != null) {
                                    log("MyTAG_Chat", "mReceiverChat update chat found");
                                    updateChat(updateChat, chatId);
                                }
                                break;
                            }
                            case "add": {
                                log("MyTAG_Chat", "mReceiverChat add new message");
                                if(updateChat != null) {
                                    log("MyTAG_Chat", "mReceiverChat chat found");
                                    // Received messages go to the end of the list, after any local
                                    // entries still waiting for their send answer.
                                    chats.add(updateChat);
                                    chatAdapter = new ChatAdapter(ChatActivity.this.context, chats, itemClickListener);
                                    recyclerView.setAdapter(chatAdapter);
                                    recyclerView.scrollToPosition(chats.size() - 1);
                                    // HomeFragment's static counter is set to 0 only for messages
                                    // that arrive while this screen is registered for the
                                    // broadcast.
                                    HomeFragment.unreadChatCount = 0;
                                    playSound(ChatActivity.this.context, R.raw.notification_received);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    };

    // Gallery picker
    ActivityResultLauncher<PickVisualMediaRequest> imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        showSelectedImage(uri);
    });

    // Init ****************************************************************************************
    private void initViews() {
        log("MyTAG_Chat", "init called");
        CustomMethods.setStatusBarBackground(this, R.drawable.design_gradient_button);
        LinearLayout topLayout = findViewById(R.id.chatActivity_layout_topBar);
        backButton = findViewById(R.id.chatActivity_img_back);
        backButton.setOnClickListener(this);
        chats = new ArrayList();
        recyclerView = findViewById(R.id.chatActivity_layout_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CustomMethods.attachElevationOnScroll(recyclerView, topLayout);
        blockedText = findViewById(R.id.chatActivity_tv_blocked);
        bottomMessageLayout = findViewById(R.id.chatActivity_layout_bottom_msg);
        messageInput = findViewById(R.id.chatActivity_et_message);
        messageInput.addTextChangedListener(messageTextWatcher);
        galleryButton = findViewById(R.id.chatActivity_img_gallery);
        galleryButton.setOnClickListener(this);
        sendButton = findViewById(R.id.chatActivity_img_send);
        sendButton.setOnClickListener(this);
        alertDialog = new AlertDialogView(context);
        alertDialog.setup(R.color.colorText, R.color.colorWarningInternetNo, "Send Report !");
        // The dialog's button is routed to this activity's onClick, which hides the dialog. All
        // error branches rely on that to close it.
        alertDialog.getButton().setOnClickListener(this);
    }

    /**
     * Applies a two-level gate. The app-wide chat info decides first, and when it is missing the
     * screen is blocked with "Chat not allowed". When the app level allows chat, the user's chat
     * info can turn it off, and its message replaces the app message only when that message is
     * non-empty. Example: the app allows chat with message "Offline" and the user has allow=false
     * with message "". The input bar is then hidden and blockedText shows "Offline".
     */
    private void checkChatAllowed() {
        log("MyTAG_Chat", "checkChatAllowOrNot called");
        boolean chatAllow = false;
        String chatMessage = "Chat not allowed";
        if(AppState.appInfo != null) {
            log("MyTAG_Chat", "checkChatAllowOrNot app info found");
            if(AppState.appInfo.getChatInfo() != null) {
                log("MyTAG_Chat", "checkChatAllowOrNot app info found, chat info found");
                chatAllow = AppState.appInfo.getChatInfo().isChatAllow();
                log("MyTAG_Chat", "checkChatAllowOrNot app info found, chat info, chatAllow : " + chatAllow);
                chatMessage = AppState.appInfo.getChatInfo().getChatMessage();
                log("MyTAG_Chat", "checkChatAllowOrNot app info found, chat info, chatMessage : " + chatMessage);
            }
        }
        if(chatAllow) {
            log("MyTAG_Chat", "checkChatAllowOrNot chat allow");
            // With no user, or a user without chat info, the app-level decision and message stand
            // unchanged.
            if(AppState.user != null) {
                log("MyTAG_Chat", "checkChatAllowOrNot user found");
                ChatInfo chatInfo = AppState.user.getChatInfo();
                if(chatInfo != null) {
                    log("MyTAG_Chat", "checkChatAllowOrNot user found, chat info found");
                    chatAllow = chatInfo.isChatAllow();
                    if(chatInfo.getChatMessage() != null && !chatInfo.getChatMessage().isEmpty()) {
                        chatMessage = chatInfo.getChatMessage();
                        log("MyTAG_Chat", "checkChatAllowOrNot chat message found : " + chatMessage);
                    }
                }
            }

            if(chatAllow) {
                log("MyTAG_Chat", "checkChatAllowOrNot chat allowed from user");
                CustomMethods.setVisible(blockedText, false);
                CustomMethods.setVisible(bottomMessageLayout, true);
                // The message is written even on the allowed path, where blockedText is hidden.
                setTextValue(blockedText, chatMessage);
            } else {
                log("MyTAG_Chat", "checkChatAllowOrNot chat not allowed from user");
                CustomMethods.setVisible(bottomMessageLayout, false);
                setTextValue(blockedText, chatMessage);
                CustomMethods.setVisible(blockedText, true);
            }
        } else {
            log("MyTAG_Chat", "checkChatAllowOrNot chat not allowed from app info");
            CustomMethods.setVisible(bottomMessageLayout, false);
            setTextValue(blockedText, chatMessage);
            CustomMethods.setVisible(blockedText, true);
        }
    }
    // Delete chat *********************************************************************************
    private void deleteChat(String chatId) {
        CustomMethods.log("MyTAG_Chat", "deleteChat called");
        if(chatId != null) {
            log("MyTAG_Chat", "deleteChat chatId : " + chatId);
            if(!chats.isEmpty()) {
                CustomMethods.log("MyTAG_Chat", "deleteChat chats found");
                for(int position = 0; position < chats.size(); position++) {
                    Chat chat = (Chat) chats.get(position);
                    if(chat != null) {
                        String id = chat.getId();
                        if(id != null) {
                            if(chatId.equals(id)) {
                                CustomMethods.log("MyTAG_Chat", "deleteChat remove from position : " + position);
                                // The break after the removal matters, because removing shifts
                                // later elements down one index. Continuing the loop would skip
                                // the element moved into this position.
                                chats.remove(position);
                                chatAdapter = new ChatAdapter(context, chats, itemClickListener);
                                recyclerView.setAdapter(chatAdapter);
                                recyclerView.scrollToPosition(chats.size() - 1);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    // Get Image ***********************************************************************************
    private void showSelectedImage(Uri uri) {
        if (uri != null) {
            selectedImageUri = uri;

            Intent intent = new Intent(context, GalleryViewActivity.class);
            intent.putExtra("imageUri", uri.toString()); // Save the image URI in the intent
            startActivityForResult(intent, AppState.imageRequestCode);
        }
    }

    /**
     * Launches the system visual media picker limited to images and videos. The chosen Uri goes to
     * imagePickerLauncher's callback and from there to showSelectedImage.
     */
    private void pickImageAndVideo() {
        CustomMethods.log("MyTAG_Chat", "pickImageAndVideo called");
        isPickingImage = false;
        imagePickerLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE).build());
    }

    // Read and send messages **********************************************************************
    private void readMessages() {
        CustomMethods.log("MyTAG_Chat", "readMessages called");

        Call call = RetrofitClient.getInstance(SessionUtils.getServerUrl(context)).getApi().getChats("bosch.price.list.pricelist", String.valueOf(getAppVersion(context)), AppState.uid);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                log("MyTAG_Chat", "readMessages onResponse");
                if (response.isSuccessful() && response.body() != null) {
                    log("MyTAG_Chat", "readMessages response found");
                    // Only the code "1" counts as success. Any other code reports the server's
                    // message and shows the alert, leaving the list as it was.
                    if(((ChatResponse) response.body()).getCode().equals("1")) {
                        log("MyTAG_Chat", "readMessages message success");
                        // The server's history goes before the entries sent or pushed while it
                        // was loading, so they stay listed, last, for their own answers.
                        chats.addAll(0, ((ChatResponse) response.body()).getChats());
                        chatAdapter = new ChatAdapter(context, chats, itemClickListener);
                        recyclerView.setAdapter(chatAdapter);
                        recyclerView.scrollToPosition(chats.size() - 1);
                    } else {
                        log("MyTAG_Chat", "readMessages failed");
                        ErrorReporter.report(context, "MyTAG_Chat", "readMessages", "response message : " + ((ChatResponse) response.body()).getMessage());
                        alertDialog.setMessage("Messages failed", "Sorry, Reading previous message some issue");
                        alertDialog.setVisible(true);
                    }
                } else {
                    // Covers both a non-2xx response and an empty body. Both are reported as
                    // "response null".
                    log("MyTAG_Chat", "readMessages response null");
                    ErrorReporter.report(context, "MyTAG_Chat", "readMessages", "response null");
                    alertDialog.setMessage("Response null", "Sorry, Reading previous messages null");
                    alertDialog.setVisible(true);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Network or conversion errors land here. The list is left as it was and only the
                // alert is shown.
                log("MyTAG_Chat", "readMessages onFailure : " + t.getLocalizedMessage());
                ErrorReporter.report(context, "MyTAG_Chat", "readMessages", "onFailure : " + t.getLocalizedMessage());
                alertDialog.setMessage("On Failed", "Sorry, Reading previous messages failed");
                alertDialog.setVisible(true);
            }
        });
    }

    /**
     * Appends an optimistic Chat built with an empty id and the message text, then sends the text
     * with empty strings in the request's last two parameters. The user sees the message before
     * the server answers.
     */
    private void sendMessage(String msg) {
        CustomMethods.log("MyTAG_Chat", "send called message : " + msg);

        String createdAt = CustomMethods.formatTimestamp(String.valueOf(System.currentTimeMillis()));
        Chat chat = new Chat("", msg, null, "", "", "", createdAt, true, true);
        chats.add(chat);
        chatAdapter = new ChatAdapter(context, chats, itemClickListener);
        recyclerView.setAdapter(chatAdapter);
        recyclerView.scrollToPosition(chats.size() - 1);
        // Clearing the input fires messageTextWatcher, which greys out the send icon and sets
        // sendAllowed to false until new text is typed.
        setTextValue(messageInput, "");

        Call call = RetrofitClient.getInstance(SessionUtils.getServerUrl(context)).getApi().sendChat("bosch.price.list.pricelist", String.valueOf(getAppVersion(context)), AppState.uid, msg, "", "");
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                log("MyTAG_Chat", "send onResponse");
                if (response.isSuccessful() && response.body() != null) {
                    log("MyTAG_Chat", "send response found");
                    if(((ChatResponse) response.body()).getCode().equals("1")) {
                        log("MyTAG_Chat", "send message success");
                        // Marks whatever is last in chats when the answer arrives. With one send
                        // in flight and nothing appended since, that is the Chat added above.
                        Chat chat = (Chat) chats.get(chats.size() - 1);
                        chat.setChatStatus("Sent");
                        chats.set(chats.size() - 1, chat);
                        chatAdapter = new ChatAdapter(context, chats, itemClickListener);
                        recyclerView.setAdapter(chatAdapter);
                        recyclerView.scrollToPosition(chats.size() - 1);
                        playSound(context, R.raw.notification_sent);
                    } else {
                        // The entry stays in the list without a "Sent" status. Only the alert
                        // tells the user that the send failed.
                        log("MyTAG_Chat", "readMessages sending failed");
                        ErrorReporter.report(context, "MyTAG_Chat", "send", "response message : " + ((ChatResponse) response.body()).getMessage());
                        alertDialog.setMessage("Sending failed !", "Sending message failed, please try again.");
                        alertDialog.setVisible(true);
                    }
                } else {
                    log("MyTAG_Chat", "send response null");
                    ErrorReporter.report(context, "MyTAG_Chat", "send", "response null");
                    alertDialog.setMessage("Response null", "Sending message to owner failed, please try again.");
                    alertDialog.setVisible(true);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                log("MyTAG_Chat", "send onFailure : " + t.getLocalizedMessage());
                ErrorReporter.report(context, "MyTAG_Chat", "send", "onFailure : " + t.getLocalizedMessage());
                alertDialog.setMessage("On Failed", "Sorry to send message, try again");
                alertDialog.setVisible(true);
            }
        });
    }

    /**
     * Sends only when the watcher allowed it and the trimmed text is non-empty. The trimmed text
     * is what gets sent, so " hi " goes out as "hi".
     */
    private void onSendClicked() {
        CustomMethods.log("MyTAG_Chat", "sendClick called");
        if(sendAllowed) {
            CustomMethods.log("MyTAG_Chat", "sendClick sendAllow");
            String message = messageInput.getText().toString().trim();
            if(!message.isEmpty()) {
                CustomMethods.log("MyTAG_Chat", "sendClick message found : " + message);
                sendMessage(message);
            }
        }
    }

    // Update chat *********************************************************************************
    private void updateChat(Chat updatedChat, String chatId) {
        log("MyTAG_Chat", "updateChat found");
        if(!chats.isEmpty()) {
            log("MyTAG_Chat", "updateChat chats found");
            if (chatId != null) {
                log("MyTAG_Chat", "updateChat chatId found");
                if (updatedChat != null) {
                    log("MyTAG_Chat", "updateChat updatedChat found");
                    for (int position = 0; position < chats.size(); position++) {
                        Chat chat = (Chat) chats.get(position);
                        if(chat != null) {
                            String id = chat.getId();
                            if (id != null) {
                                if (id.equals(chatId)) {
                                    chats.set(position, updatedChat);
                                    chatAdapter = new ChatAdapter(context, chats, itemClickListener);
                                    recyclerView.setAdapter(chatAdapter);
                                    recyclerView.scrollToPosition(position);
                                    playSound(context, R.raw.notification_sent);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Files ***************************************************************************************
    private void uploadFile(File file) {
        CustomMethods.log("MyTAG_Chat", "uploadFile called");
        RequestBody packageNameBody = RequestBody.create(MultipartBody.FORM, "bosch.price.list.pricelist");
        RequestBody versionBody = RequestBody.create(MultipartBody.FORM, String.valueOf(getAppVersion(context)));
        RequestBody uidBody = RequestBody.create(MultipartBody.FORM, AppState.uid);
        RequestBody fileBody = RequestBody.create(MediaType.parse(getContentResolver().getType(selectedImageUri)), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        Call call = RetrofitClient.getInstance(SessionUtils.getServerUrl(context)).getApi().uploadChatImage(packageNameBody, versionBody, uidBody, body);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                log("MyTAG_Chat", "uploadImage onResponse");
                if (response.isSuccessful() && response.body() != null) {
                    log("MyTAG_Chat", "uploadImage response success");
                    CustomMethods.log("MyTAG_Chat", "uploadImage response code : " + ((SQLResponse) response.body()).getCode());
                    CustomMethods.log("MyTAG_Chat", "uploadImage response message : " + ((SQLResponse) response.body()).getMessage());
                    // "1" marks the last list entry as "Sent" and returns early. That early return
                    // is what skips the shared setVisible call at the end of onResponse.
                    if(((SQLResponse) response.body()).getCode().equals("1")) {
                        log("MyTAG_Chat", "uploadImage sent success");
                        Chat chat = (Chat) chats.get(chats.size() - 1);
                        chat.setChatStatus("Sent");
                        chats.set(chats.size() - 1, chat);
                        chatAdapter = new ChatAdapter(context, chats, itemClickListener);
                        recyclerView.setAdapter(chatAdapter);
                        recyclerView.scrollToPosition(chats.size() - 1);
                        playSound(context, R.raw.notification_sent);
                        return;
                    } else {
                        // The code "3" gets a size message and sets the dialog's button text to
                        // "OK". Every other non-success code gets a generic failure message. Both
                        // fall through to the single setVisible call below.
                        if(((SQLResponse) response.body()).getCode().equals("3")) {
                            CustomMethods.log("MyTAG_Chat", "uploadImage image size greater then 5 MB");
                            alertDialog.setMessage("Large image", "You are sending large image,\nPlease select less then 5MB image");
                            alertDialog.setButtonText("OK");
                        } else {
                            CustomMethods.log("MyTAG_Chat", "uploadImage image sending failed : " + ((SQLResponse) response.body()).getMessage());
                            ErrorReporter.report(context, "MyTAG_Chat", "uploadImage", "response null");
                            alertDialog.setMessage("Sending failed !", "Sending image failed");
                        }
                    }
                } else {
                    log("MyTAG_Chat", "uploadImage response null");
                    ErrorReporter.report(context, "MyTAG_Chat", "uploadImage", "response null");
                    alertDialog.setMessage("Response null", "Sending image response null");
                }
                // Shared by every non-success path above, so each branch only sets the message.
                alertDialog.setVisible(true);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                log("MyTAG_Chat", "uploadImage onFailure : " + t.getLocalizedMessage());
                ErrorReporter.report(context, "MyTAG_Chat", "uploadImage", "onFailure : " + t.getLocalizedMessage());
                alertDialog.setMessage("On Failed", "Sorry, Sending image failed, try again");
                alertDialog.setVisible(true);
            }
        });
    }

    // Activity results ****************************************************************************
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        log("MyTAG_Chat", "onActivityResult requestCode : " + requestCode);
        if(requestCode == AppState.imageRequestCode) {
            log("MyTAG_Chat", "onActivityResult image");
            if(isPickingImage) {
                log("MyTAG_Chat", "onActivityResult image sent");
                String createdAt = CustomMethods.formatTimestamp(String.valueOf(System.currentTimeMillis()));
                // The entry is appended before the copy is attempted. It stays in the list even
                // when a later step shows an error and returns without uploading.
                Chat chat = new Chat("", "", selectedImageUri, "", "Image", "", createdAt, true, false);
                chats.add(chat);
                chatAdapter = new ChatAdapter(context, chats, itemClickListener);
                recyclerView.setAdapter(chatAdapter);
                recyclerView.scrollToPosition(chats.size() - 1);
                File myDirectoryPath = makeDirectoryInInternalStorage(context, "FuelInjection");
                log("MyTAG_Chat", "myDirectoryPath : " + myDirectoryPath.getAbsolutePath());
                // The copy always has the same name, so each pick overwrites the previous copy,
                // whatever media type was chosen.
                File file = new File(myDirectoryPath, "image.png");
                InputStream inputStream;
                try {
                    // Each failure while opening a stream reports, shows the alert and returns, so
                    // uploadFile is reached only after a complete copy.
                    inputStream = getContentResolver().openInputStream(selectedImageUri);
                } catch (FileNotFoundException e) {
                    log("MyTAG_Chat", "image input FileNotFoundException : " + e.getLocalizedMessage());
                    ErrorReporter.report(context, "MyTAG_Chat", "onActivityResult", "fileNotFoundException image input : " + e.getLocalizedMessage());
                    alertDialog.setMessage("Image not found !", "Sorry we are unable to send input image");
                    alertDialog.setVisible(true);
                    return;
                }
                FileOutputStream outputStream;
                try {
                    outputStream = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    log("MyTAG_Chat", "image output FileNotFoundException : " + e.getLocalizedMessage());
                    ErrorReporter.report(context, "MyTAG_Chat", "onActivityResult", "fileNotFoundException image output : " + e.getLocalizedMessage());
                    alertDialog.setMessage("Image not found !", "Sorry we are unable to send output image");
                    alertDialog.setVisible(true);
                    return;
                }
                try {
                    // The picked content is copied into app-owned storage first because the upload
                    // needs a File, and a content Uri cannot be handed over as one. The streams
                    // are closed before the upload reads the copy.
                    StreamUtils.copy(inputStream, outputStream);
                    inputStream.close();
                    outputStream.close();
                    log("MyTAG_Chat", "image copy success");
                    log("MyTAG_Chat", "onActivityResult file found");
                    uploadFile(file);
                } catch (IOException e) {
                    log("MyTAG_Chat", "image copy IOException : " + e.getLocalizedMessage());
                    ErrorReporter.report(context, "MyTAG_Chat", "onActivityResult", "IOException copy exception : " + e.getLocalizedMessage());
                    alertDialog.setMessage("Image not found !", "Sorry we are unable to send image");
                    alertDialog.setVisible(true);
                }
            }
        }
    }

    // Overriding methods **************************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // setUid runs before readMessages, and both the read and the send requests pass
        // AppState.uid.
        setUid(context);
        initViews();
        // The read request is only queued here. Its response puts the history before anything
        // appended to chats in the meantime.
        readMessages();
        // Runs after the read request is queued. It depends only on AppState, not on the chat
        // history.
        checkChatAllowed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        log("MyTAG_Chat", "onStart called");
        isActive = true;
        LocalBroadcastManager.getInstance(context).registerReceiver(chatReceiver, new IntentFilter("FCM_Service_Message"));
    }

    @Override
    protected void onStop() {
        // Mirrors onStart: the flag and the registration are cleared together, so isActive is
        // false whenever the receiver is not registered.
        super.onStop();
        log("MyTAG_Chat", "onStop called");
        isActive = false;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(chatReceiver);
    }

    @Override
    public void onClick(View view) {
        log("MyTAG_Chat", "onClick called");
        // The checks compare view identity, in the order back, gallery, send, then the alert's
        // button. A view matching none of them is ignored apart from the log line.
        if (view == backButton) {
            CustomMethods.log("MyTAG_Chat", "onClick back click");
            finish();
        } else if (view == galleryButton) {
            CustomMethods.log("MyTAG_Chat", "onClick select image and videos");
            pickImageAndVideo();
        } else if (view == sendButton) {
            CustomMethods.log("MyTAG_Chat", "onClick send message");
            onSendClicked();
        } else if (view == alertDialog.getButton()) {
            CustomMethods.log("MyTAG_Chat", "onClick alert close");
            alertDialog.setVisible(false);
        }
    }
}
