/*
 * Serializable response holding a status code, a message and a list of Chat entries, with plain
 * accessors.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;
import java.util.List;

public class ChatResponse implements Serializable {

    public List<Chat> getChats() {
        return chats;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setChats(List<Chat> chats) {
        this.chats = chats;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String code;
    /**
     * When this response is serialized, each Chat goes with it, but without its Uri, because that
     * field is transient.
     */
    private List<Chat> chats;
    private String message;
}
