/*
 * Turns Glide's Bitmap callback into an untyped one. Subclasses implement the Object overload, and
 * the Bitmap override forwards the bitmap to it.
 */
package target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * A Glide target that hands the loaded bitmap on as an Object.
 */
public abstract class ImageTarget extends CustomTarget<Bitmap> {

    public abstract void onResourceReady(Object resource, transition.Transition transition);

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideTransition) {
        // The cast to Object selects the abstract overload rather than recursing into this method,
        // and Glide's transition is replaced by null.
        onResourceReady((Object) resource, (transition.Transition) null);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
