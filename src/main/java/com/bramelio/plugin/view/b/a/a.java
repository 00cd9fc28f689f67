package com.bramelio.plugin.view.b.a;

import android.graphics.Canvas;

public interface a {
    void a(Canvas canvas);

    void a(com.bramelio.plugin.view.b.c shadowDef, int viewLeft, int viewTop, int viewRight, int viewBottom);
}
