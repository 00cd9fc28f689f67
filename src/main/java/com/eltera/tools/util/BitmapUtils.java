/*
 * Renders views and drawables into bitmaps. A view is drawn through a scaled canvas into a bitmap
 * of the requested size. A drawable is drawn into a new ARGB_8888 bitmap, unless it is a
 * BitmapDrawable, whose own bitmap is returned instead.
 */
package com.eltera.tools.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public class BitmapUtils {

    /**
     * Draws the view into a bitmap 1/scale of its size; null when the view has no size yet or
     * memory runs out.
     */
    public static Bitmap captureViewScaled(View view, float scale, Bitmap.Config config) {
        // For example, a 1080 x 1920 view at scale 4 gives 270 x 480. The casts truncate, so a
        // side shorter than scale pixels becomes 0 and the capture returns null.
        int width = (int) (view.getWidth() / scale);
        int height = (int) (view.getHeight() / scale);
        return captureViewSized(view, width, height, config);
    }

    /**
     * Draws the whole view into a width x height bitmap; null when either side is 0 or memory runs
     * out.
     */
    public static Bitmap captureViewSized(View view, int width, int height, Bitmap.Config config) {
        if (width <= 0 || height <= 0 || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, config);
            Canvas canvas = new Canvas(bitmap);
            // The scale maps the view's full size onto the bitmap, so the whole view fits even
            // when width and height do not keep its aspect ratio.
            canvas.scale((float) width / view.getWidth(), (float) height / view.getHeight());
            view.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // No drawing is needed here; the drawable's bitmap is returned directly.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below 1;
        // the floor of 1 prevents that failure.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
