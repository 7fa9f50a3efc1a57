/*
 * Response wrapper holding a status code, a message and a list of Items. It has plain accessors
 * and is not Serializable.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.util.List;

public class ItemResponse {

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, which is null when it was never set. Changes made by the
     * caller show up here.
     */
    public List<Items> getItemsList() {
        return itemsList;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setItemsList(List<Items> itemsList) {
        this.itemsList = itemsList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String code;

    private String message;

    private List<Items> itemsList;
}
