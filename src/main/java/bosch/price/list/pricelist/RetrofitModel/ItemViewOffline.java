/*
 * Serializable record of one item view: a uid, a part number and a time string. All three are set
 * in the constructor and can each be replaced by a setter.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;

public class ItemViewOffline implements Serializable {

    public ItemViewOffline(String uid, String partNumber, String time) {
        this.uid = uid;
        this.partNumber = partNumber;
        this.time = time;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private String uid;
    private String partNumber;
    /**
     * The time is kept exactly as given. Nothing here parses it, checks it or compares it.
     */
    private String time;
}
