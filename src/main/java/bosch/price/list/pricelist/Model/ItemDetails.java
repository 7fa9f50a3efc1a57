/*
 * Holds one title and value pair, shown as a row of the item details list.
 */
package bosch.price.list.pricelist.Model;

/**
 * One row of the item details list.
 */
public class ItemDetails {

    /**
     * Both values are fixed here; the class has no setters.
     */
    public ItemDetails(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    private String title;
    private String value;
}
