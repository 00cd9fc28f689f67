// Stand-in for the L-Dialogs fork (uk.me.lewisdeane.ldialogs): CustomListDialog, built by l. Lists
// the items (the preselected one highlighted); a tap calls m with it, then closes the dialog.
package uk.me.lewisdeane.ldialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class j extends BaseDialog {

    private final String[] items;
    private final ListView listView;
    private m listener;

    j(l builder) {
        super(builder.context);
        items = builder.items;
        if (builder.title != null) {
            root.addView(text(builder.title, 20, TEXT_COLOR, gravity(Alignment.LEFT)));
        }
        listView = new ListView(getContext());
        listView.setAdapter(new ItemAdapter(this, builder.itemGravity));
        if (builder.selected >= 0) {
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setItemChecked(builder.selected, true);
        }
        listView.setOnItemClickListener(new ItemClickListener());
        root.addView(listView);
    }

    public ListView getListView() {
        return listView;
    }

    /** Sets the item listener. */
    public void a(m listener) {
        this.listener = listener;
    }

    private class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (listener != null) {
                listener.a(position, items, items[position]);
            }
            dismiss();
        }
    }

    /** One text row per item; the checked row shows a light blue background. */
    private static class ItemAdapter extends ArrayAdapter<String> {
        final j dialog;
        final int gravity;

        ItemAdapter(j dialog, int gravity) {
            super(dialog.getContext(), 0, dialog.items);
            this.dialog = dialog;
            this.gravity = gravity;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView != null ? (TextView) convertView
                    : dialog.text("", 16, TEXT_COLOR, gravity);
            view.setText(getItem(position));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[] {android.R.attr.state_activated}, new ColorDrawable(0xFFBBDEFB));
            view.setBackground(background);
            return view;
        }
    }
}
