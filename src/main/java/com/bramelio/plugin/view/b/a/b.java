package com.bramelio.plugin.view.b.a;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public final class b implements a {
    private ShapeDrawable a;
    private ShapeDrawable b;

    private RectF c;
    private RectF d;

    public b() {
        c = new RectF();
        d = new RectF();

        a = new ShapeDrawable(new OvalShape());
        b = new ShapeDrawable(new OvalShape());
    }

    @Override
    public final void a(Canvas canvas) {
        canvas.drawOval(d, b.getPaint());
        canvas.drawOval(c, a.getPaint());
    }

    @Override
    public final void a(com.bramelio.plugin.view.b.c shadowDef, int viewLeft, int viewTop, int viewRight, int viewBottom) {
        c.left = viewLeft;
        c.top = viewTop + shadowDef.c;
        c.right = viewRight;
        c.bottom = viewBottom + shadowDef.c;

        d.left = viewLeft;
        d.top = viewTop + shadowDef.d;
        d.right = viewRight;
        d.bottom = viewBottom + shadowDef.d;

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
