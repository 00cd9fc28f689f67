/*
 * Gives a RecyclerView one list: a free header, the free access points, a lock header and the
 * locked access points. setAccessPoints copies both lists into the adapter's own lists and
 * refreshes the view. getItemViewType, onBindViewHolder and getItemCount all derive their answers
 * from the two list sizes under that layout. Row clicks go through one ItemClickListener built in
 * the constructor, which reads context and listener back from this adapter.
 */
package com.eltera.freewifi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltera.freewifi.LayoutRes;
import com.eltera.freewifi.ResourceIds;
import com.eltera.freewifi.impl.AccessPoint;

import java.util.ArrayList;

public class WifiListAdapter extends RecyclerView.Adapter {

    private final String tag = "WifiListAdapter:";

    private ArrayList<AccessPoint> freeList = new ArrayList<>();

    private ArrayList<AccessPoint> lockList = new ArrayList<>();

    private LayoutInflater inflater;

    View.OnClickListener itemClickListener;

    Context context;
	ApClickListener listener;

	public WifiListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        itemClickListener = new ItemClickListener(this);
    }

	/**
	 * Both lists are cleared before the copy, so each call replaces the content rather than adding
	 * to it, and later changes to the caller's lists do not reach the adapter.
	 */
	public void setAccessPoints(ArrayList<AccessPoint> freeAps,
			ArrayList<AccessPoint> lockAps) {
		freeList.clear();
		lockList.clear();
		freeList.addAll(freeAps);
		lockList.addAll(lockAps);
		this.notifyDataSetChanged();
		
	}

    @Override
    public int getItemViewType(int position) {
        // With 3 free points, position 0 is the free header (type 0), positions 1 to 3 are free
        // points (type 1), position 4 is the lock header (type 2) and positions 5 onward are
        // locked points (type 1).
        return position == 0 ? 0 : (position == freeList.size() + 1) ? 2 : 1;
    }

    @Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type would leave holder null; getItemViewType only returns 0, 1 or 2.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case 0:
				view = inflater.inflate(LayoutRes.header_ap_free, parent, false);
                holder = new FreeHeaderViewHolder(this , view);
                break;
            case 1:
				view = inflater.inflate(LayoutRes.item_apinfo, parent, false);
				holder = new ApViewHolder(this, view);
                break;
            case 2:
				view = inflater.inflate(LayoutRes.header_ap_lock, parent, false);
                holder = new LockHeaderViewHolder(this, view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The title is the free count followed directly by the free_wifi string, with no separator
        // added between them.
        if (holder instanceof FreeHeaderViewHolder) {
			((FreeHeaderViewHolder) holder).setTitle(freeList.size()
					+ context.getString(ResourceIds.free_wifi));
        } else if (holder instanceof ApViewHolder) {
            AccessPoint ap = null;
            int visibility;
            // With 3 free and 2 locked points, positions 5 and 6 map to lockList indices 0 and 1.
            // The separator is hidden at position 3 and at position 6, the last row of each
            // section.
            if (position > 0 && position <= freeList.size()) {
                ap = freeList.get(position - 1);
                visibility = position == freeList.size() ? View.GONE
                        : View.VISIBLE;
            } else {
                ap = lockList.get(position - 1 - freeList.size() - 1);
                visibility = position == freeList.size() + lockList.size() + 2
                        - 1 ? View.GONE : View.VISIBLE;
            }
            ((ApViewHolder) holder).bind(ap, visibility);
        }
    }

    @Override
    public int getItemCount() {
        // The two header rows always count, so empty lists still give 2 items.
        return 1 + freeList.size() + 1 + lockList.size();
    }

	public void setListener(ApClickListener listener) {
		this.listener = listener;
	}
}
