/*
 * Binds Chat entries to a conversation list, choosing a sent or a received bubble layout for each
 * entry. getItemViewType reads isMessageSent and onCreateViewHolder inflates the matching layout,
 * so the two methods must agree on the codes 0 and 1. onBindViewHolder then splits on isMessage.
 * Text entries show the message container, bold their URLs and set the time, and sent ones also
 * get a delivery tick. Other entries hide the text container and show an image, either from a
 * local Uri or from a server path. Taps and long taps on a text bubble, and taps on a server
 * image, report the position to ChatClickListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;
import bosch.price.list.pricelist.RetrofitModel.Chat;

import app.helpers.CustomMethods;
import listeners.ChatClickListener;
import app.viewholder.ChatViewHolder;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List messages;
    private final ChatClickListener listener;

    public ChatAdapter(Context context, List messages, ChatClickListener listener)
    {
        this.context = context;
        this.messages = messages;
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        return messages.size();
    }


    // 1 = message sent by this user, 0 = received message
    @Override
    public int getItemViewType(int position)
    {
        // A null entry is treated as received, so it still gets a layout; onBindViewHolder then
        // binds nothing on it.
        Chat chat = (Chat) messages.get(position);
        if (chat != null && chat.isMessageSent())
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        Chat chat = (Chat) messages.get(position);
        if (chat != null)
        {
            if (chat.isMessage())
            {
                // Both containers are set on every bind because a recycled holder may last have
                // shown the other kind of entry.
                CustomMethods.setVisible(((ChatViewHolder)holder).imageContainer, false);
                CustomMethods.setVisible(((ChatViewHolder)holder).messageContainer, true);

                String chatMessage = chat.getMessage();
                CustomMethods.setTextValue(((ChatViewHolder)holder).messageView, chatMessage);

                // The other branch resets the typeface to NORMAL so bold from an earlier URL row
                // doesn't carry over.
                if (CustomMethods.isWebUrl(chatMessage))
                {
                    ((ChatViewHolder)holder).messageView.setTypeface(((ChatViewHolder)holder).messageView.getTypeface(), Typeface.BOLD);
                }
                else
                {
                    ((ChatViewHolder)holder).messageView.setTypeface(((ChatViewHolder)holder).messageView.getTypeface(), Typeface.NORMAL);
                }

                String chatTime = chat.getTime();
                CustomMethods.setTextValue(((ChatViewHolder)holder).timeView, chatTime);

                // Only sent entries touch tickIcon; for received entries this method never changes
                // it.
                if (chat.isMessageSent())
                {
                    String chatStatus = chat.getChatStatus();
                    switch (chatStatus)
                    {
                        // All three delivery states share one look: a single tick tinted
                        // colorWhite.
                        case "Sent":
                        case "Seen":
                        case "Delivered":
                            CustomMethods.setImageResource(((ChatViewHolder)holder).tickIcon, R.drawable.single_tick);
                            CustomMethods.setImageTint(context,((ChatViewHolder)holder).tickIcon, R.color.colorWhite);
                            CustomMethods.setVisible(((ChatViewHolder)holder).tickIcon, true);
                            break;

                        // "0" leaves the tick exactly as the recycled holder had it, neither shown
                        // nor hidden.
                        case "0":
                            break;

                        default:
                            // Any other status hides the tick; the delivery states above show it
                            // again on a recycled row.
                            CustomMethods.setVisible(((ChatViewHolder)holder).tickIcon, false);
                            break;
                    }
                }

                ((ChatViewHolder)holder).messageContainer.setOnLongClickListener(view->onMessageLongClick(position, view));
                ((ChatViewHolder)holder).messageContainer.setOnClickListener(view->onMessageClick(position, view));
            }
            else
            {
                CustomMethods.setVisible(((ChatViewHolder)holder).messageContainer, false);

                // A non-null Uri is shown directly with setImageURI. Such rows get no tick
                // handling and no click listener, unlike the server images below.
                if (chat.getUri() != null)
                {
                    if (chat.getGalleryType().equals("Image"))
                    {
                        CustomMethods.setVisible(((ChatViewHolder)holder).imageContainer, true);
                        ((ChatViewHolder)holder).imageView.setImageURI(chat.getUri());

                        String chatTime = chat.getTime();
                        CustomMethods.setTextValue(((ChatViewHolder)holder).imageTimeView, chatTime);
                    }
                }
                else
                {
                    if (chat.getGalleryType().equals("Image"))
                    {
                        CustomMethods.setVisible(((ChatViewHolder)holder).imageContainer, true);
                        // Server images go through buildProfileUrl with the gallery path, as
                        // banner and category images do.
                        CustomMethods.loadImage(context, ((ChatViewHolder)holder).imageView, CustomMethods.buildProfileUrl(context, chat.getGallery()));

                        String chatTime = chat.getTime();
                        CustomMethods.setTextValue(((ChatViewHolder)holder).imageTimeView, chatTime);

                        if (chat.isMessageSent())
                        {
                            // The image tick is made visible before the switch. Statuses outside
                            // the three delivery states therefore keep it visible, with whatever
                            // icon and tint it last had.
                            CustomMethods.setVisible(((ChatViewHolder)holder).imageTickIcon, true);

                            switch (chat.getChatStatus())
                            {
                                case "0":
                                    break;

                                case "Sent":
                                case "Delivered":
                                case "Seen":
                                    CustomMethods.log("Adapter_Chat", "image sent");
                                    CustomMethods.setVisible(((ChatViewHolder)holder).imageTickIcon, true);
                                    CustomMethods.setImageResource(((ChatViewHolder)holder).imageTickIcon, R.drawable.single_tick);
                                    // Unlike the text tick, the image tick is tinted
                                    // colorInActive.
                                    CustomMethods.setImageTint(context, ((ChatViewHolder)holder).imageTickIcon, R.color.colorInActive);
                                    break;

                                default:
                                    break;
                            }
                        }

                        ((ChatViewHolder)holder).imageView.setOnClickListener(view->onImageClick(position, view));
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // The codes match getItemViewType: 0 is received and 1 is sent.
        switch (viewType)
        {
            case 0:
                View receivedView = LayoutInflater.from(context).inflate(R.layout.layout_chat_received, parent, false);
                return new ChatViewHolder(receivedView);

            case 1:
                View sendView = LayoutInflater.from(context).inflate(R.layout.layout_chat_send, parent, false);
                return new ChatViewHolder(sendView);

            default:
                return null;
        }
    }

    /**
     * Returning true consumes the long press, so Android does not also deliver a click to the same
     * container.
     */
    private boolean onMessageLongClick( int position, View view)
    {
        listener.onMessageLongClick(position);
        return true;
    }

    /**
     * Image taps also go to onMessageClick, so the listener can tell an image tap from a text tap
     * only by the entry at that position.
     */
    private void onImageClick( int position, View view) {
        listener.onMessageClick(position);
    }

    private void onMessageClick(int position, View view) {
        listener.onMessageClick(position);
    }
}
