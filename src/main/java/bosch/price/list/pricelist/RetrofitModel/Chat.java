/*
 * Serializable chat entry: an id, message text, an optional local Uri, a gallery reference and its
 * type, a status, a time string, and two flags. The constructor fills every field at once; the
 * setters overwrite one field each.
 */
package bosch.price.list.pricelist.RetrofitModel;

import android.net.Uri;

import java.io.Serializable;

public class Chat implements Serializable {

    /**
     * The boolean overload only sets the isMessage flag. setMessage(null) cannot match a primitive
     * boolean, so it goes to the String overload.
     */
    public void setMessage(boolean message) {
        isMessage = message;
    }

    /**
     * The String overload only sets the text; the isMessage flag keeps its value.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public String getGalleryType() {
        return galleryType;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getGallery() {
        return gallery;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns null on an instance that came back from Java deserialization, because the transient
     * field is not restored.
     */
    public Uri getUri() {
        return uri;
    }

    public String getMessage() {
        return message;
    }

    public boolean isMessage() {
        return isMessage;
    }

    public boolean isMessageSent() {
        return isMessageSent;
    }

    public String getTime() {
        return time;
    }

    public void setChatStatus(String chatStatus) {
        this.chatStatus = chatStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageSent(boolean messageSent) {
        isMessageSent = messageSent;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setGallery(String gallery) {
        this.gallery = gallery;
    }

    public void setGalleryType(String galleryType) {
        this.galleryType = galleryType;
    }

    /**
     * isMessageSent comes before isMessage and both are booleans, so passing them in swapped order
     * still compiles and silently swaps the two flags.
     */
    public Chat(String id, String message, Uri uri, String gallery, String galleryType, String chatStatus, String time, boolean isMessageSent, boolean isMessage) {
        this.id = id;
        this.message = message;
        this.uri = uri;
        this.gallery = gallery;
        this.galleryType = galleryType;
        this.chatStatus = chatStatus;
        this.time = time;
        this.isMessageSent = isMessageSent;
        this.isMessage= isMessage;
    }

    private boolean isMessage;
    /**
     * uri holds an android.net.Uri, the one field here whose type is not a String or boolean. It
     * is transient, as a Uri is not Serializable; it only ever points at a local pick.
     */
    private transient Uri uri;
    private String gallery;
    private String galleryType;
    private String message;
    private String id;
    private String chatStatus;
    private String time;
    private boolean isMessageSent;
}
