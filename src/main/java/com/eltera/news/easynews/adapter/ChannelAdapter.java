/*
 * Maps adapter positions onto two lists with fixed rows around them: 0 is the close row, 1 the my
 * title, 2 to u+1 the u user channels, u+2 the other title, then the other channels. With 4 user
 * and 3 other channels the count is 10, user channels sit at 2 to 5, the other title at 6 and
 * other channels at 7 to 9. Listeners are attached once per holder and read the holder's current
 * position at click time.
 */
package com.eltera.news.easynews.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltera.news.NewsLayouts;
import com.eltera.news.StringResources;
import com.eltera.tools.greendao.Channel;

import java.util.ArrayList;

/**
 * The channel editor's grid: the close row, the "my channels" title with the edit button, the
 * user's channels, the "other channels" title and the other channels. It changes the two lists it
 * is given in place. In edit mode a tap moves a user channel to the others; a tap on another
 * channel adds it to the user's; a long press starts a drag.
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_MY_TITLE = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER_TITLE = 2;
    public static final int TYPE_OTHER = 3;
    public static final int TYPE_CLOSE = 4;
    /**
     * Adapter position of the first user channel, after the close row and the title.
     */
    static final int MY_START = 2;

    /**
     * Used only to create the flying ImageView in startMoveAnimation.
     */
    private Context context;
    final ItemTouchHelper itemTouchHelper;
    /**
     * The caller's lists, kept by reference; every move changes them in place, so the caller sees
     * the edited order without a callback.
     */
    final ArrayList<Channel> userChannels;
    final ArrayList<Channel> otherChannels;
    /**
     * Read by onChannelClick to choose between reporting a tap and moving a channel, and by
     * onBindViewHolder for the button text, the tip and the edit icons.
     */
    boolean editing;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener closeClickListener;

    public ChannelAdapter(Context context, ItemTouchHelper itemTouchHelper, ArrayList<Channel> userChannels, ArrayList<Channel> otherChannels) {
        this.context = context;
        this.itemTouchHelper = itemTouchHelper;
        this.userChannels = userChannels;
        this.otherChannels = otherChannels;
    }

    /**
     * The listener gets the tapped channel's index in the user list.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        this.closeClickListener = listener;
    }

    /**
     * Moves a user channel while it is dragged; both are adapter positions of user channels.
     */
    public void moveChannel(int from, int to) {
        // Both positions shift by MY_START to become list indexes: a move from 2 to 4 removes
        // index 0 and reinserts it at index 2, and the grid is told of a single move rather than a
        // full rebind.
        Channel channel = userChannels.remove(from - MY_START);
        userChannels.add(to - MY_START, channel);
        notifyItemMoved(from, to);
    }

    final void toggleEditing() {
        // The range starts at the title row, position 1, and covers it plus every user channel,
        // u+1 rows; the close row and the other channels keep their views.
        editing = !editing;
        // With a payload the rows keep their holders, so a drag that a long press starts goes on.
        notifyItemRangeChanged(MY_START - 1, userChannels.size() + 1, "editing");
    }

    final void startDrag(RecyclerView.ViewHolder holder) {
        if (!editing) {
            toggleEditing();
        }
        itemTouchHelper.startDrag(holder);
    }

    final void onChannelClick(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // After notifyDataSetChanged, holders have no position until the next layout, so a second
        // tap that lands before it is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (holder.getItemViewType() == TYPE_MY) {
            if (!editing) {
                if (itemClickListener != null) {
                    // Outside edit mode the listener gets the list index: a tap at position 3
                    // reports index 1.
                    itemClickListener.onItemClick(holder.itemView, position - MY_START);
                }
                return;
            }
            // In edit mode the channel goes to the front of the other list; with 4 user channels a
            // tap at 3 leaves 3, and the target 3 + 2 + 1 = 6 is the first other channel.
            otherChannels.add(0, userChannels.remove(position - MY_START));
            notifyDataSetChanged();
            startMoveAnimation(holder.itemView, userChannels.size() + MY_START + 1);
        } else {
            // Only TYPE_OTHER holders reach this branch; with 4 user channels a tap at 8 takes
            // other index 8 − 4 − 3 = 1 and appends it, and the target 5 + 2 − 1 = 6 is the last
            // user channel.
            userChannels.add(otherChannels.remove(position - userChannels.size() - MY_START - 1));
            notifyDataSetChanged();
            startMoveAnimation(holder.itemView, userChannels.size() + MY_START - 1);
        }
    }

    /**
     * Flies a picture of the tapped cell to the place its channel moved to, once the grid has laid
     * out again.
     */
    private void startMoveAnimation(View fromView, int toPosition) {
        // Bitmap.createBitmap throws on a zero width or height, so a cell that has not been
        // measured gets no animation.
        if (fromView.getWidth() == 0 || fromView.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(fromView.getWidth(), fromView.getHeight(), Bitmap.Config.ARGB_8888);
        fromView.draw(new Canvas(bitmap));
        ImageView image = new ImageView(context);
        image.setImageBitmap(bitmap);
        RecyclerView recyclerView = (RecyclerView) fromView.getParent();
        ViewGroup parentGroup = (ViewGroup) recyclerView.getParent();
        // Added last to the grid's parent at the cell's size, so it draws over the grid; its x and
        // y are the cell's offset plus the grid's own offset.
        parentGroup.addView(image, fromView.getWidth(), fromView.getHeight());
        image.setX(recyclerView.getLeft() + fromView.getLeft());
        image.setY(recyclerView.getTop() + fromView.getTop());
        // Posted, so the target is looked up after the layout that notifyDataSetChanged asked for.
        recyclerView.post(new ChannelMoveTask(this, recyclerView, parentGroup, image, toPosition));
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order, so with no user channels position 2 fails the user-channel test
        // (2 < 2) and becomes the other title.
        if (position == 0) {
            return TYPE_CLOSE;
        } else if (position == MY_START - 1) {
            return TYPE_MY_TITLE;
        } else if (position < userChannels.size() + MY_START) {
            return TYPE_MY;
        } else if (position == userChannels.size() + MY_START) {
            return TYPE_OTHER_TITLE;
        }
        return TYPE_OTHER;
    }

    @Override
    public int getItemCount() {
        // Three fixed rows: the close row and both titles.
        return userChannels.size() + otherChannels.size() + MY_START + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_CLOSE:
                return new CloseHolder(this, inflater.inflate(NewsLayouts.item_channel_close, parent, false));
            case TYPE_MY_TITLE:
                EditHolder editHolder = new EditHolder(this, inflater.inflate(NewsLayouts.item_channel_my_title, parent, false));
                editHolder.editButton.setOnClickListener(new EditButtonClickListener(this));
                return editHolder;
            case TYPE_MY:
                ChannelEditHolder channelHolder = new ChannelEditHolder(this, inflater.inflate(NewsLayouts.item_channel_my, parent, false));
                channelHolder.itemView.setOnClickListener(new ChannelCellClickListener(this, channelHolder));
                channelHolder.itemView.setOnLongClickListener(new ChannelCellLongClickListener(this, channelHolder));
                return channelHolder;
            case TYPE_OTHER_TITLE:
                return new ChannelTitleHolder(inflater.inflate(NewsLayouts.item_channel_other_title, parent, false));
            default:
                ChannelNameHolder nameHolder = new ChannelNameHolder(this, inflater.inflate(NewsLayouts.item_channel_other, parent, false));
                nameHolder.itemView.setOnClickListener(new ChannelCellClickListener(this, nameHolder));
                return nameHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CloseHolder) {
            ((CloseHolder) holder).closeImage.setOnClickListener(closeClickListener);
        } else if (holder instanceof EditHolder) {
            EditHolder editHolder = (EditHolder) holder;
            editHolder.editButton.setText(editing ? StringResources.finish : StringResources.edit);
            editHolder.tipText.setVisibility(editing ? View.VISIBLE : View.INVISIBLE);
        } else if (holder instanceof ChannelEditHolder) {
            ChannelEditHolder channelHolder = (ChannelEditHolder) holder;
            channelHolder.nameText.setText(userChannels.get(position - MY_START).getName());
            channelHolder.editIcon.setVisibility(editing ? View.VISIBLE : View.INVISIBLE);
        } else if (holder instanceof ChannelNameHolder) {
            ((ChannelNameHolder) holder).nameText.setText(otherChannels.get(position - userChannels.size() - MY_START - 1).getName());
        }
    }
}
