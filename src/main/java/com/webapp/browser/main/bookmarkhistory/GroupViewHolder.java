/*
 * Header row for a history group. It shows the group title and turns the arrow to match the expand
 * state, setting it directly in setExpanded and animating it in onExpandedChanged. Both steps run
 * after the base class handles the change.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.os.Build;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.webapp.browser.ViewIds;
import com.webapp.browser.expandable.ExpandableViewHolder;

/**
 * ViewHolder for group
 */
public class GroupViewHolder extends ExpandableViewHolder {

    final BookmarkHistoryAdapter adapter;
    /**
     * Looked up once in the constructor from the inflated row.
     */
    ImageView arrow;
    TextView groupTitle;

    public GroupViewHolder(BookmarkHistoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        arrow = (ImageView) itemView.findViewById(ViewIds.iv_arrow);
        groupTitle = (TextView) itemView.findViewById(ViewIds.tv_group);
    }

    public void bindGroup(HistoryGroup group) {
        // Only the title is bound here; the arrow follows the expand callbacks.
        groupTitle.setText(group.getTitle());
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        // setRotation exists only from Honeycomb on, so older devices keep the arrow unrotated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (expanded) {
                // When expanded the arrow points at 180 degrees; when collapsed it is reset to 0.
                arrow.setRotation(180f);
            } else {
                arrow.setRotation(0f);
            }
        }
    }

    /**
     * Plays a 200 ms half turn about the arrow's centre. It starts from 180 when collapsed is true
     * and from -180 otherwise, and always ends at 0 offset. setFillAfter keeps the final frame.
     */
    @Override
    public void onExpandedChanged(boolean collapsed) {
        super.onExpandedChanged(collapsed);
        // Uses the same API guard as setExpanded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            RotateAnimation anim;
            if (collapsed) {
                anim = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            } else {
                anim = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            }
            anim.setDuration(200);
            anim.setFillAfter(true);
            arrow.startAnimation(anim);
        }
    }
}
