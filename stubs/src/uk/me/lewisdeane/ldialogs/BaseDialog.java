// Stand-in for the L-Dialogs fork (uk.me.lewisdeane.ldialogs): the base of its dialogs. The views
// are built in code: a white column holding, as each dialog needs, a title, a body and a button row.
package uk.me.lewisdeane.ldialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseDialog extends Dialog {

    public enum Alignment {
        LEFT, CENTER
    }

    static final int TEXT_COLOR = 0xFF212121;
    static final int BUTTON_COLOR = 0xFF1E88E5;

    final LinearLayout root;

    BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        setContentView(root);
    }

    static int gravity(Alignment alignment) {
        return alignment == Alignment.CENTER ? Gravity.CENTER : Gravity.LEFT | Gravity.CENTER_VERTICAL;
    }

    int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density);
    }

    TextView text(String text, int sizeSp, int color, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(gravity);
        view.setPadding(dp(20), dp(12), dp(20), dp(12));
        return view;
    }

    /** A row of flat buttons at the right, in the order given; those without text are left out. */
    LinearLayout buttonRow(TextView... buttons) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.RIGHT);
        for (TextView button : buttons) {
            if (button.getText().length() > 0) {
                row.addView(button);
            }
        }
        return row;
    }

    TextView button(String text, int sizeSp, int color, View.OnClickListener listener) {
        TextView view = text(text, sizeSp, color, Gravity.CENTER);
        view.setOnClickListener(listener);
        return view;
    }
}
