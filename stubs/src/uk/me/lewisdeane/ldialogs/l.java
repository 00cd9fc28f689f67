// Stand-in for the L-Dialogs fork (uk.me.lewisdeane.ldialogs): CustomListDialog's builder, with the
// fork's constructor (context, title, items, preselected index or -1) and item gravity.
package uk.me.lewisdeane.ldialogs;

import android.content.Context;
import android.view.Gravity;

public class l {

    final Context context;
    final String title;
    final String[] items;
    final int selected;
    int itemGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    public l(Context context, String title, String[] items, int selected) {
        this.context = context;
        this.title = title;
        this.items = items;
        this.selected = selected;
    }

    /** Item gravity. */
    public l a(int gravity) {
        itemGravity = gravity;
        return this;
    }

    /** Builds the dialog. */
    public j a() {
        return new j(this);
    }
}
