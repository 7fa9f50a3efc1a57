/*
 * Holds the views of one chat row. There are two parallel sets: a text message container with its
 * text, time and tick, and an image container with its picture, time and tick.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bosch.price.list.pricelist.R;

public class ChatViewHolder extends RecyclerView.ViewHolder {
    public View messageContainer;
    public TextView messageView;
    public TextView timeView;
    public ImageView tickIcon;
    /**
     * The image fields mirror the message fields one to one, so binding code chooses which
     * container to fill.
     */
    public View imageContainer;
    public ImageView imageView;
    public TextView imageTimeView;
    public ImageView imageTickIcon;

    public ChatViewHolder(View itemView) {
        super(itemView);
        messageContainer = itemView.findViewById(R.id.chat_layout_message);
        messageView = itemView.findViewById(R.id.chat_tv_message);
        timeView = itemView.findViewById(R.id.chat_tv_time);
        tickIcon = itemView.findViewById(R.id.chat_img_tick);
        imageContainer = itemView.findViewById(R.id.chat_layout_image);
        imageView = itemView.findViewById(R.id.chat_img_image);
        imageTimeView = itemView.findViewById(R.id.chat_tv_imageTime);
        imageTickIcon = itemView.findViewById(R.id.chat_img_imageTick);
    }
}
