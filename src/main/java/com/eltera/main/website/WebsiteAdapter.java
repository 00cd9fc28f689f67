/*
 * Backs a RecyclerView of website tiles with an in-memory list that always ends in a fixed "add"
 * tile after each update. Per-holder listeners read and write the package-private fields shared
 * here (editing, touchHelper, touchDownTime, websites, itemListener) to switch edit mode, start
 * drags and delete items. Drags reorder the list through moveWebsite. Leaving edit mode renumbers
 * every item's order id from 1 and writes the whole list back through DBService.
 */
package com.eltera.main.website;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltera.tools.greendao.DBService;
import com.eltera.tools.greendao.Website;
import com.squareup.picasso.Picasso;
import com.tl.news.R;

import java.util.ArrayList;

public class WebsiteAdapter extends RecyclerView.Adapter
{
    /**
     * True between enterEditMode and exitEditMode; bindItem uses it to show delete marks, and the
     * click listener uses it to delete instead of open.
     */
    boolean editing;
    WebsiteItemListener itemListener;
    ItemTouchHelper touchHelper;
    /**
     * Time of the last ACTION_DOWN during edit mode, shared by all tiles; WebsiteItemTouchListener
     * sets it on down and resets it to 0 on up or cancel.
     */
    long touchDownTime;
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Built once in the constructor and appended after the stored items on every successful
     * updateWebsites call, so it stays the last tile.
     */
    private final Website addWebsite;
    /**
     * 23 is only the starting capacity; the list grows as needed.
     */
    final ArrayList<Website> websites = new ArrayList(23);

    public WebsiteAdapter(Context context, RecyclerView recyclerview, ItemTouchHelper itemtouchhelper)
    {
        this.context = context;
        recyclerView = recyclerview;
        touchHelper = itemtouchhelper;
        addWebsite = new Website(1000L, context.getString(R.string.add), "Add", "file:///android_asset/website/add.png", 10, "", "", 1000, false, 0);
    }

    public void setItemListener(WebsiteItemListener websiteitemlistener)
    {
        itemListener = websiteitemlistener;
    }

    public void updateWebsites(ArrayList<Website> list)
    {
        // A null or empty list is ignored, so the current tiles, including the add tile, stay on
        // screen.
        if(list == null || list.isEmpty())
        {
            return;
        } else
        {
            websites.clear();
            websites.addAll(list);
            websites.add(addWebsite);
            notifyDataSetChanged();
            return;
        }
    }

    public ArrayList<Website> getWebsites()
    {
        return websites;
    }

    public void moveWebsite(int fromPosition, int toPosition)
    {
        // The move happens only when the target item is editable. Example: for [A,B,C,D,E], moving
        // 4 to 2 removes E and reinserts it at 2, giving [A,B,E,C,D].
        if(websites.get(toPosition).getEditable())
        {
            Website website = websites.remove(fromPosition);
            websites.add(toPosition, website);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    public void enterEditMode()
    {
        if(!editing)
        {
            editing = true;
            // Rebinding every row lets bindItem show the delete marks.
            notifyItemRangeChanged(0, websites.size());
        }
    }

    public void exitEditMode()
    {
        if(editing)
        {
            editing = false;
            int size = websites.size();
            // Order ids follow list positions: index 0 gets 1 and index 2 gets 3. The trailing add
            // tile is numbered too, because it is in the list passed to updateWebsite.
            for(int i = 0; i < size; i++)
                websites.get(i).setOrderId(i + 1);

            notifyItemRangeChanged(0, websites.size());
            DBService.getInstance().updateWebsite(websites);
        }
    }

    public WebsiteViewHolder inflateViewHolder(ViewGroup viewgroup, int viewType)
    {
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.home_website_item, null);
        WebsiteViewHolder websiteviewholder = new WebsiteViewHolder(this, view);
        // Each listener keeps the holder, not a position, and asks it for the adapter position
        // when the event arrives, so it stays correct after moves and removals.
        websiteviewholder.itemView.setOnClickListener(new WebsiteItemClickListener(this, websiteviewholder));
        websiteviewholder.itemView.setOnLongClickListener(new WebsiteItemLongClickListener(this, websiteviewholder));
        websiteviewholder.itemView.setOnTouchListener(new WebsiteItemTouchListener(this, websiteviewholder));
        return websiteviewholder;
    }

    public void bindItem(WebsiteViewHolder websiteviewholder, int position)
    {
        Website website = websites.get(position);
        websiteviewholder.title.setText(website.getTitle());
        // If the icon fails to load, Picasso shows the website_default drawable instead.
        Picasso.with(context).load(website.getIconUrl()).error(R.drawable.website_default).into(websiteviewholder.icon);
        // The delete mark shows only in edit mode, for editable items whose class is not
        // protected. INVISIBLE, not GONE, keeps the tile's layout unchanged.
        if(editing && website.getEditable() && !isProtectedClass(website.getClassName()))
        {
            websiteviewholder.deleteView.setVisibility(View.VISIBLE);
            return;
        } else
        {
            websiteviewholder.deleteView.setVisibility(View.INVISIBLE);
            return;
        }
    }

    static boolean isProtectedClass(String className)
    {
        // equals is called on the literal, so a null class name gives false rather than throwing.
        return "com.eltera.meme.FragmentAnchor".equals(className);
    }

    @Override
    public int getItemCount()
    {
        return websites.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType)
    {
        return inflateViewHolder(viewgroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position)
    {
        bindItem((WebsiteViewHolder)viewholder, position);
    }
}
