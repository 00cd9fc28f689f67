// Stand-in for the L-Dialogs fork (uk.me.lewisdeane.ldialogs): CustomDialog's builder, under the
// fork's one-letter names: title, its alignment and size, content, the two buttons and colours.
package uk.me.lewisdeane.ldialogs;

import android.content.Context;

public class g {

    final Context context;
    String title;
    BaseDialog.Alignment titleAlignment = BaseDialog.Alignment.LEFT;
    int titleSize = 20;
    String content;
    int contentSize = 16;
    String positiveText;
    int positiveColor = BaseDialog.BUTTON_COLOR;
    String negativeText;
    int negativeColor = BaseDialog.BUTTON_COLOR;

    public g(Context context) {
        this.context = context;
    }

    /** Title from a string resource. */
    public g a(int titleId) {
        title = context.getString(titleId);
        return this;
    }

    /** Title. */
    public g b(String title) {
        this.title = title;
        return this;
    }

    /** Title alignment. */
    public g a(BaseDialog.Alignment alignment) {
        titleAlignment = alignment;
        return this;
    }

    /** Content text. */
    public g a(String content) {
        this.content = content;
        return this;
    }

    /** Confirm button text. */
    public g d(String text) {
        positiveText = text;
        return this;
    }

    /** Confirm button colour. */
    public g b(int color) {
        positiveColor = color;
        return this;
    }

    /** Cancel button text. */
    public g c(String text) {
        negativeText = text;
        return this;
    }

    /** Cancel button colour. */
    public g c(int color) {
        negativeColor = color;
        return this;
    }

    /** Title text size, sp. */
    public g e(int size) {
        titleSize = size;
        return this;
    }

    /** Content and button text size, sp. */
    public g d(int size) {
        contentSize = size;
        return this;
    }

    /** Builds the dialog. */
    public d a() {
        return new d(this);
    }
}
