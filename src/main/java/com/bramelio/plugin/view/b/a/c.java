package com.bramelio.plugin.view.b.a;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

public final class c implements a {
    private ShapeDrawable a;
    private ShapeDrawable b;

    private Rect c;
    private Rect d;

    public c() {
        c = new Rect();
        d = new Rect();

        a = new ShapeDrawable(new RectShape());
        b = new ShapeDrawable(new RectShape());
    }

    @Override
    public final void a(Canvas canvas) {
        canvas.drawRect(d, b.getPaint());
        canvas.drawRect(c, a.getPaint());
    }

    @Override
    public final void a(com.bramelio.plugin.view.b.c shadowDef, int viewLeft, int viewTop, int viewRight, int viewBottom) {
        c.left = viewLeft;
        c.top = (int) (viewTop + shadowDef.c);
        c.right = viewRight;
        c.bottom = (int) (viewBottom + shadowDef.c);

        d.left = viewLeft;
        d.top = (int) (viewTop + shadowDef.d);
        d.right = viewRight;
        d.bottom = (int) (viewBottom + shadowDef.d);

        a.getPaint().setColor(Color.argb(shadowDef.a, 0, 0, 0));
        if (0.0f < shadowDef.e) {
            a.getPaint().setMaskFilter(
                    new BlurMaskFilter(shadowDef.e, BlurMaskFilter.Blur.NORMAL));
        } else {
            a.getPaint().setMaskFilter(null);
        }

        b.getPaint().setColor(Color.argb(shadowDef.b, 0, 0, 0));
        if (0.0f < shadowDef.f) {
            b.getPaint().setMaskFilter(
                    new BlurMaskFilter(shadowDef.f, BlurMaskFilter.Blur.NORMAL));
        } else {
            b.getPaint().setMaskFilter(null);
        }
    }
}
