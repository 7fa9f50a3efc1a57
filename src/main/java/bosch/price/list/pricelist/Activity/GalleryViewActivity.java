/*
 * Shows one image in one of two modes chosen by the intent extras. With "imageUri", it previews a
 * local image, and Send sets ChatActivity.isPickingImage before closing. Otherwise it hides Send
 * and loads "galleryUrl" as a server image.
 */
package bosch.price.list.pricelist.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import bosch.price.list.pricelist.R;

import app.helpers.CustomMethods;

/**
 * Shows a chat image ("galleryUrl"), or previews a picked one ("imageUri") until the user sends
 * it; sending sets ChatActivity.isPickingImage so ChatActivity uploads it.
 */
public class GalleryViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_view);
        ImageView imageView = findViewById(R.id.galleryViewActivity_img_image);
        Button sendButton = findViewById(R.id.galleryViewActivity_button_send);
        // Back only closes the screen; in preview mode it leaves isPickingImage untouched, so the
        // image is not sent.
        findViewById(R.id.galleryViewActivity_img_back).setOnClickListener(view -> finish());

        // Preview mode wins whenever "imageUri" is present, whatever "galleryUrl" holds.
        String imageUri = getIntent().getStringExtra("imageUri");
        if (imageUri != null) {
            CustomMethods.log("MyTAG_Gallery", "onCreate preview picked image");
            imageView.setImageURI(Uri.parse(imageUri));
            sendButton.setOnClickListener(view -> {
                // A static flag rather than a result intent: ChatActivity has to read it once this
                // screen closes.
                ChatActivity.isPickingImage = true;
                finish();
            });
        } else {
            CustomMethods.log("MyTAG_Gallery", "onCreate show " + getIntent().getStringExtra("galleryType"));
            // In view mode there is nothing to send, so the button is hidden.
            CustomMethods.setVisible(sendButton, false);
            // The extra is turned into a full URL by buildProfileUrl before loading.
            CustomMethods.loadImage(this, imageView, CustomMethods.buildProfileUrl(this, getIntent().getStringExtra("galleryUrl")));
        }
    }
}
