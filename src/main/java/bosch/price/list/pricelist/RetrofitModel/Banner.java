/*
 * Serializable record of one banner: an id, an image reference, a linked item id and a click URL.
 * Each is a String, reached through plain getters and setters that do no checks.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;

public class Banner implements Serializable {

    public String getClickUrl() {
        return clickUrl;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getItemId() {
        return itemId;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * The fields are declared after the accessors; where they are declared does not affect
     * behaviour or serialization.
     */
    private String id;

    private String image;

    private String itemId;

    private String clickUrl;
}
