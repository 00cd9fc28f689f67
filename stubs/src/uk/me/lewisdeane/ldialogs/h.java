// Stand-in for the L-Dialogs fork (uk.me.lewisdeane.ldialogs): CustomDialog's button listener.
package uk.me.lewisdeane.ldialogs;

public interface h {

    void onConfirmClick();

    void onCancelClick();
}
