/*
 * Serializable pair of chat settings: a permission flag that starts false and a message string,
 * with plain accessors.
 */
package bosch.price.list.pricelist.RetrofitModel;

import java.io.Serializable;

public class ChatInfo implements Serializable {

    public String getChatMessage() {
        return chatMessage;
    }

    public boolean isChatAllow() {
        return isChatAllow;
    }

    public void setChatAllow(boolean chatAllow) {
        isChatAllow = chatAllow;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    private boolean isChatAllow;
    private String chatMessage;
}
