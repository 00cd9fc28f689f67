/*
 * Paints a two-layer black shadow as ovals the size of the view. update copies the view bounds
 * into two float rectangles, each moved down by its own Y offset, and sets each layer's alpha and
 * blur on its paint. draw then paints both ovals with those paints. The rectangles and paints are
 * reused on every call, so update must run with current bounds before draw shows the right shadow.
 */
package com.bramelio.plugin.view.b.a;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.bramelio.plugin.view.b.Shadow;

public final class OvalShadowPainter implements ShadowPainter {
    /**
     * Within this class only each drawable's Paint is used; the drawable's own bounds and draw are
     * never called.
     */
    private ShapeDrawable firstShadow;
    private ShapeDrawable secondShadow;

    /**
     * Float bounds keep fractional offsets from Shadow, where RectShadowPainter truncates them to
     * int.
     */
    private RectF firstBounds;
    private RectF secondBounds;

    public OvalShadowPainter() {
        firstBounds = new RectF();
        secondBounds = new RectF();

        firstShadow = new ShapeDrawable(new OvalShape());
        secondShadow = new ShapeDrawable(new OvalShape());
    }

    @Override
    public final void draw(Canvas canvas) {
        // The second layer is painted first, so the first layer ends up on top where the two
        // overlap.
        canvas.drawOval(secondBounds, secondShadow.getPaint());
        canvas.drawOval(firstBounds, firstShadow.getPaint());
    }

    @Override
    public final void update(Shadow shadowDef, int viewLeft, int viewTop, int viewRight, int viewBottom) {
        // Only top and bottom move; left and right follow the view. A view at 0,0,100,50 with
        // firstOffsetY 4 gives an oval at 0,4,100,54.
        firstBounds.left = viewLeft;
        firstBounds.top = viewTop + shadowDef.firstOffsetY;
        firstBounds.right = viewRight;
        firstBounds.bottom = viewBottom + shadowDef.firstOffsetY;

        secondBounds.left = viewLeft;
        secondBounds.top = viewTop + shadowDef.secondOffsetY;
        secondBounds.right = viewRight;
        secondBounds.bottom = viewBottom + shadowDef.secondOffsetY;

        firstShadow.getPaint().setColor(Color.argb(shadowDef.firstAlpha, 0, 0, 0));
        // A blur of zero or less clears the filter, so a blur set by an earlier update does not
        // stay on this paint.
        if (0.0f < shadowDef.firstBlur) {
            firstShadow.getPaint().setMaskFilter(
                    new BlurMaskFilter(shadowDef.firstBlur, BlurMaskFilter.Blur.NORMAL));
        } else {
            firstShadow.getPaint().setMaskFilter(null);
        }

        secondShadow.getPaint().setColor(Color.argb(shadowDef.secondAlpha, 0, 0, 0));
        if (0.0f < shadowDef.secondBlur) {
            secondShadow.getPaint().setMaskFilter(
                    new BlurMaskFilter(shadowDef.secondBlur, BlurMaskFilter.Blur.NORMAL));
        } else {
            secondShadow.getPaint().setMaskFilter(null);
        }
    }
}
