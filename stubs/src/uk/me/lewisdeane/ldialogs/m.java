// Stand-in for the L-Dialogs fork (uk.me.lewisdeane.ldialogs): CustomListDialog's item listener,
// given the position, all items and the picked item.
package uk.me.lewisdeane.ldialogs;

public interface m {

    void a(int position, String[] items, String item);
}
