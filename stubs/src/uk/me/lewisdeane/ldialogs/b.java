// Stand-in for the L-Dialogs fork (uk.me.lewisdeane.ldialogs): its confirm dialog, a message with
// cancel and confirm buttons that call c; the listener closes the dialog.
package uk.me.lewisdeane.ldialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class b extends BaseDialog {

    private final TextView message;
    private final TextView cancelButton;
    private final TextView confirmButton;
    private c listener;

    public b(Context context) {
        super(context);
        message = text("", 16, TEXT_COLOR, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        root.addView(message);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.RIGHT);
        cancelButton = button("", 16, BUTTON_COLOR, new ButtonListener(false));
        confirmButton = button("", 16, BUTTON_COLOR, new ButtonListener(true));
        row.addView(cancelButton);
        row.addView(confirmButton);
        root.addView(row);
    }

    /** Message. */
    public void a(String text) {
        message.setText(text);
    }

    /** Cancel button text. */
    public void b(String text) {
        cancelButton.setText(text);
    }

    /** Confirm button text. */
    public void c(String text) {
        confirmButton.setText(text);
    }

    /** Sets the button listener. */
    public void a(c listener) {
        this.listener = listener;
    }

    private class ButtonListener implements View.OnClickListener {
        final boolean confirm;

        ButtonListener(boolean confirm) {
            this.confirm = confirm;
        }

        @Override
        public void onClick(View v) {
            if (confirm) {
                listener.a();
            } else {
                listener.b();
            }
        }
    }
}
