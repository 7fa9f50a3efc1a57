package bosch.price.list.pricelist.RetrofitModel;

/**
 * A category of a brand; image is a file name on the server.
 */
public class HomeCategory {

    public String getName() {
        return name;
    }

    /**
     * A file name only; it needs a server base before it can load.
     */
    public String getImage() {
        return image;
    }

    private String name;
    private String image;
}
