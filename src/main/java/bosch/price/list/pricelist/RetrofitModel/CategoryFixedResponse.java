/*
 * Response wrapper holding a status code, a message and a list of CategoryFixed entries. It has
 * plain accessors and is not Serializable.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.util.List;

public class CategoryFixedResponse {

    private String code;

    private List<CategoryFixed> categories;

    /**
     * Returns the stored list itself, which is null when the response never set it.
     */
    public List<CategoryFixed> getCategories() {
        return categories;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCategories(List<CategoryFixed> categories) {
        this.categories = categories;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String message;
}
