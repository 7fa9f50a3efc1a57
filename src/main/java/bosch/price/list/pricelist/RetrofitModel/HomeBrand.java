/*
 * Holds one brand: a title, an image and its list of categories.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.util.List;

/**
 * A brand with its categories.
 */
public class HomeBrand {

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the list as stored; it may be null if the data gave none.
     */
    public List<HomeCategory> getCategories() {
        return categories;
    }

    private String title;
    private String image;
    private List<HomeCategory> categories;
}
