package bosch.price.list.pricelist.RetrofitModel;

/**
 * Plain server answer: a result code and a message.
 */
public class SQLResponse {

    /**
     * The code is compared as text, not parsed as a number.
     */
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    private String code;
    private String message;
}
