// Stand-in for the L-Dialogs fork (uk.me.lewisdeane.ldialogs): CustomDialog, built by g. Shows the
// title, the content or a custom view, and the cancel/confirm buttons, which close it and call h.
package uk.me.lewisdeane.ldialogs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class d extends BaseDialog {

    private final FrameLayout body;
    private h listener;

    d(g builder) {
        super(builder.context);
        if (builder.title != null) {
            root.addView(text(builder.title, builder.titleSize, TEXT_COLOR, gravity(builder.titleAlignment)));
        }
        body = new FrameLayout(getContext());
        root.addView(body);
        if (builder.content != null) {
            body.addView(text(builder.content, builder.contentSize, TEXT_COLOR, gravity(Alignment.LEFT)));
        }
        TextView cancel = button(builder.negativeText == null ? "" : builder.negativeText,
                builder.contentSize, builder.negativeColor, new ButtonListener(false));
        TextView confirm = button(builder.positiveText == null ? "" : builder.positiveText,
                builder.contentSize, builder.positiveColor, new ButtonListener(true));
        root.addView(buttonRow(cancel, confirm));
    }

    /** Puts a custom view in place of the content. */
    public void a(View view) {
        body.removeAllViews();
        body.addView(view);
    }

    /** Sets the button listener. */
    public void a(h listener) {
        this.listener = listener;
    }

    private class ButtonListener implements View.OnClickListener {
        final boolean confirm;

        ButtonListener(boolean confirm) {
            this.confirm = confirm;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            if (listener == null) {
                return;
            }
            if (confirm) {
                listener.onConfirmClick();
            } else {
                listener.onCancelClick();
            }
        }
    }
}
