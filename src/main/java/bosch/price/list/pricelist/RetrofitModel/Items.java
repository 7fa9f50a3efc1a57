/*
 * Serializable item record made of 26 String fields: identity, brand and category with their
 * images, part numbers, technical columns, and pricing and tax columns. The only constructor sets
 * six of them: id, brand, category, partNumber, number and price. The other twenty stay null until
 * their setters run. Nothing is validated or converted, and every getter returns the stored value
 * as is.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;

public class Items implements Serializable {

    /**
     * Set by the constructor along with brand, category and partNumber.
     */
    private String id;
    private String brand;
    private String category;
    /**
     * From here on, apart from partNumber, these fields are not set by the constructor. Their
     * getters return null until the matching setter runs.
     */
    private String categoryImage;
    private String brandImage;
    private String partNumber;
    private String vehicle;
    private String engine;
    private String noOfCly;
    private String ds;
    private String dv;
    private String roller;
    private String element;
    private String piston;
    private String nozzle;
    private String pressure;
    private String oePartNumber;
    private String valveSet;
    private String oem;
    private String hsnCode;
    /**
     * cp, discount, gst and minOrder are stored as text. Nothing in this class parses or
     * range-checks them, so any arithmetic has to convert them first and handle a value that does
     * not parse.
     */
    private String cp;
    private String discount;
    private String gst;
    private String minOrder;



    /**
     * number and price are both set by the constructor, so their getters never return an unset
     * field unless null was passed in.
     */
    private String number;
    private String price;



    public String getBrand() {
        return brand;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getCp() {
        return cp;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDs() {
        return ds;
    }

    public String getDv() {
        return dv;
    }

    public String getElement() {
        return element;
    }

    public String getEngine() {
        return engine;
    }

    public String getGst() {
        return gst;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public String getId() {
        return id;
    }

    public String getMinOrder() {
        return minOrder;
    }

    public String getNoOfCly() {
        return noOfCly;
    }

    public String getNozzle() {
        return nozzle;
    }

    public String getNumber() {
        return number;
    }

    public String getOePartNumber() {
        return oePartNumber;
    }

    public String getOem() {
        return oem;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getPiston() {
        return piston;
    }

    public String getPressure() {
        return pressure;
    }

    /**
     * Returns the text given to the constructor or to setPrice, without formatting or rounding.
     */
    public String getPrice() {
        return price;
    }

    public String getRoller() {
        return roller;
    }

    public String getValveSet() {
        return valveSet;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDs(String ds) {
        this.ds = ds;
    }

    public void setDv(String dv) {
        this.dv = dv;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMinOrder(String minOrder) {
        this.minOrder = minOrder;
    }

    public void setNoOfCly(String noOfCly) {
        this.noOfCly = noOfCly;
    }

    public void setNozzle(String nozzle) {
        this.nozzle = nozzle;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOePartNumber(String oePartNumber) {
        this.oePartNumber = oePartNumber;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setPiston(String piston) {
        this.piston = piston;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRoller(String roller) {
        this.roller = roller;
    }

    public void setValveSet(String valveSet) {
        this.valveSet = valveSet;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * All six parameters are Strings. Passing them in the wrong order still compiles: for example,
     * swapping partNumber and number silently stores each value under the other's name.
     */
    public Items(String id, String brand, String category, String partNumber, String number, String price) {
        this.id = id;
        this.brand = brand;
        this.category = category;
        this.partNumber = partNumber;
        this.number = number;
        this.price = price;
    }
}
