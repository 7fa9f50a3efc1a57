package bosch.price.list.pricelist.RetrofitModel;

/**
 * A category shown on the home screen whatever the brand.
 */
public class CategoryFixed {

    public String getName() {
        return name;
    }

    /**
     * Read-only after parsing: no setters, and the values stay as sent.
     */
    public String getImage() {
        return image;
    }

    private String name;
    private String image;
}
