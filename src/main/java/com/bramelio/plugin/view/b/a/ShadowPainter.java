/*
 * Lets a caller refresh a shadow from view bounds with update, then paint it with draw.
 */
package com.bramelio.plugin.view.b.a;

import android.graphics.Canvas;

import com.bramelio.plugin.view.b.Shadow;

public interface ShadowPainter {
    void draw(Canvas canvas);

    void update(Shadow shadowDef, int viewLeft, int viewTop, int viewRight, int viewBottom);
}
