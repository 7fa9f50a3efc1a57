/*
 * Response wrapper holding a status code, a message and a list of HomeBrand entries. It has plain
 * accessors and is not Serializable.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.util.List;

public class HomeBrandResponse {

    /**
     * Returns the stored list itself, which is null when it was never set.
     */
    public List<HomeBrand> getBrands() {
        return brands;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setBrands(List<HomeBrand> brands) {
        this.brands = brands;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String code;

    private String message;

    private List<HomeBrand> brands;
}
