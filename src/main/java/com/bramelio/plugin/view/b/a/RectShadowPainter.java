/*
 * Paints the same two-layer black shadow as OvalShadowPainter, but as rectangles with int bounds.
 * update moves a copy of the view bounds down by each layer's Y offset and sets that layer's alpha
 * and blur. draw paints the second layer and then the first. Both objects are reused between
 * calls, so update has to run before draw.
 */
package com.bramelio.plugin.view.b.a;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import com.bramelio.plugin.view.b.Shadow;

public final class RectShadowPainter implements ShadowPainter {
    private ShapeDrawable firstShadow;
    private ShapeDrawable secondShadow;

    /**
     * The casts below truncate toward zero: viewTop 10 with an offset of 2.7 gives top 12, and
     * with an offset of -2.7 gives 7.
     */
    private Rect firstBounds;
    private Rect secondBounds;

    public RectShadowPainter() {
        firstBounds = new Rect();
        secondBounds = new Rect();

        firstShadow = new ShapeDrawable(new RectShape());
        secondShadow = new ShapeDrawable(new RectShape());
    }

    @Override
    public final void draw(Canvas canvas) {
        // Second layer first, so the first layer is drawn over it.
        canvas.drawRect(secondBounds, secondShadow.getPaint());
        canvas.drawRect(firstBounds, firstShadow.getPaint());
    }

    @Override
    public final void update(Shadow shadowDef, int viewLeft, int viewTop, int viewRight, int viewBottom) {
        // Left and right stay at the view's edges; only the vertical position depends on the
        // offset.
        firstBounds.left = viewLeft;
        firstBounds.top = (int) (viewTop + shadowDef.firstOffsetY);
        firstBounds.right = viewRight;
        firstBounds.bottom = (int) (viewBottom + shadowDef.firstOffsetY);

        secondBounds.left = viewLeft;
        secondBounds.top = (int) (viewTop + shadowDef.secondOffsetY);
        secondBounds.right = viewRight;
        secondBounds.bottom = (int) (viewBottom + shadowDef.secondOffsetY);

        firstShadow.getPaint().setColor(Color.argb(shadowDef.firstAlpha, 0, 0, 0));
        // A blur of zero or less removes any filter left by an earlier update.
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
