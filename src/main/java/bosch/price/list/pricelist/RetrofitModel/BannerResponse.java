/*
 * Response wrapper holding a status code, a message and a list of Banner entries. Unlike Banner,
 * the wrapper itself is not Serializable.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.util.List;

public class BannerResponse {

    /**
     * Returns the stored list itself, which is null if it was never set. Changes made by the
     * caller are seen by this response.
     */
    public List<Banner> getBanners() {
        return banners;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String code;

    private String message;

    private List<Banner> banners;
}
