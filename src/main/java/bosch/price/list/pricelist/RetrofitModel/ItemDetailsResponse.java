/*
 * Serializable response holding a status code, a message and one Items record, with plain
 * accessors.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;

public class ItemDetailsResponse implements Serializable {

    public String getCode() {
        return code;
    }

    public Items getItem() {
        return item;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setItem(Items item) {
        this.item = item;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String code;

    private String message;

    /**
     * Items is Serializable too, so the whole record is written out together with this response.
     */
    private Items item;
}
