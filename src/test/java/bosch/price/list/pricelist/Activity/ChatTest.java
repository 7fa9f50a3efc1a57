/*
 * Exercises the chat screen under Robolectric with native graphics, for a user freshly logged in
 * before each test: loading the history, sending text and pictures, and refusing pictures that are
 * too large or can't be read. setUp also stores the server's app info in AppState before any chat
 * screen is built. Pictures go through sendPicture, which plays both the system picker and the
 * preview screen by handing results back through ShadowActivity.
 */
package bosch.price.list.pricelist.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import app.helpers.AppState;
import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.AppInfo;
import testing.AppTestHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest {
    /**
     * Built from a login name with System.nanoTime appended, so the chats counted under this uid
     * belong to this test alone.
     */
    private String uid;

    @Before
    public void setUp() {
        AppTestHelper.reset();
        uid = AppTestHelper.logIn("chat" + System.nanoTime());
        // Posts with dataVersion "3" and parses only the appInfo member of the answer into AppInfo
        // with Gson.
        AppState.appInfo = new Gson().fromJson(AppTestHelper.post("getAppInfo", "dataVersion", "3").get("appInfo"), AppInfo.class);
    }

    /** Picks a file in the system picker, previews it and sends it, as the user would. */
    private static void sendPicture(ChatActivity chat, File file) {
        chat.findViewById(R.id.chatActivity_img_gallery).performClick();
        ShadowActivity shadow = shadowOf(chat);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        // The picker's result carries the file's Uri; ChatActivity answers by starting the preview
        // screen for a result.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(testing.PickedImages.of(file)));
        Intent preview = shadow.getNextStartedActivityForResult().intent;
        assertEquals(GalleryViewActivity.class.getName(), preview.getComponent().getClassName());
        GalleryViewActivity gallery = Robolectric.buildActivity(GalleryViewActivity.class, preview).setup().get();
        gallery.findViewById(R.id.galleryViewActivity_button_send).performClick();
        assertTrue(gallery.isFinishing());
        // Robolectric does not deliver a finished activity's result to the one that started it, so
        // the OK result is handed back by hand, with no data.
        shadow.receiveResult(preview, Activity.RESULT_OK, null);
    }

    @Test
    public void historyTextAndPicture() throws Exception {
        // One message is posted straight to the server before the screen exists, so the loaded
        // history holds one row.
        AppTestHelper.post("sendChat", "uid", uid, "message", "Price of 0445110183?", "gallery", "", "galleryType", "");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        RecyclerView list = chat.findViewById(R.id.chatActivity_layout_recyclerView);
        AppTestHelper.waitFor("history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        ((EditText) chat.findViewById(R.id.chatActivity_et_message)).setText("Is it in stock?");
        chat.findViewById(R.id.chatActivity_img_send).performClick();
        // The server count is the sign the send has finished; the list then holds the history row
        // plus the new one.
        AppTestHelper.waitFor("sent", () -> AppTestHelper.server().chats(uid).size() == 2);
        assertEquals("Is it in stock?", AppTestHelper.server().chats(uid).get(1).getAsJsonObject().get("message").getAsString());
        assertEquals(2, list.getAdapter().getItemCount());

        File picture = File.createTempFile("picture", ".png");
        // A real PNG from the app's resources is copied into a temp file, so the picked image can
        // be read and decoded.
        Files.copy(new File("src/main/res/drawable/logo_square.png").toPath(), picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        sendPicture(chat, picture);
        // The third server entry must carry galleryType "Image".
        AppTestHelper.waitFor("picture", () -> AppTestHelper.server().chats(uid).size() == 3);
        assertEquals("Image", AppTestHelper.server().chats(uid).get(2).getAsJsonObject().get("galleryType").getAsString());
        assertEquals(3, list.getAdapter().getItemCount());

        // An entry that holds a picked picture's Uri can still be passed on as Serializable
        new java.io.ObjectOutputStream(new java.io.ByteArrayOutputStream()).writeObject(
                new bosch.price.list.pricelist.RetrofitModel.Chat("", "", testing.PickedImages.of(picture), "", "Image", "", "0", true, false));
    }

    @Test
    public void textSentBeforeTheHistoryArrivesStaysListed() throws Exception {
        // Shown without running the main thread, so the history answer waits there
        org.robolectric.android.controller.ActivityController<ChatActivity> controller =
                Robolectric.buildActivity(ChatActivity.class).create().start().postCreate(null).resume();
        Thread.sleep(1000); // the server answers the history before it gets the text
        ChatActivity chat = controller.get();
        ((EditText) chat.findViewById(R.id.chatActivity_et_message)).setText("Do you have 9 413 610 123 in stock?");
        chat.findViewById(R.id.chatActivity_img_send).performClick();
        // The text reaches the server as its only entry, though the history request went out
        // first.
        AppTestHelper.waitFor("sent", () -> AppTestHelper.server().chats(uid).size() == 1);
        // Only now does the main looper run, handling the waiting history answer and the send's
        // result; the message must end up as a single row with its sent tick visible.
        controller.visible();
        RecyclerView list = chat.findViewById(R.id.chatActivity_layout_recyclerView);
        AppTestHelper.waitFor("marked sent", () -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.chat_img_tick).getVisibility() == android.view.View.VISIBLE);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void pictureOverFiveMegabytesIsRefused() throws Exception {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        File large = File.createTempFile("large", ".png");
        // 6 * 1024 * 1024 = 6,291,456 zero bytes is over the 5 MB limit; it is refused before any
        // upload, so the server keeps no entry.
        Files.write(large.toPath(), new byte[6 * 1024 * 1024]);
        sendPicture(chat, large);
        AppTestHelper.waitFor("refused", () -> AppTestHelper.alert(chat) != null);
        assertEquals("Large image / You are sending large image,\nPlease select less then 5MB image", AppTestHelper.alert(chat));
        assertEquals(0, AppTestHelper.server().chats(uid).size());

        // A pick that can no longer be read
        File gone = File.createTempFile("gone", ".png");
        // Deleting the temp file leaves a Uri that points at nothing; this alert is read straight
        // after sendPicture, with no wait.
        gone.delete();
        sendPicture(chat, gone);
        assertEquals("Image not found ! / Sorry we are unable to send input image", AppTestHelper.alert(chat));
    }
}
