/*
 * Blurs the pixels of a bitmap in an int array: stackBlur copies them out, blurs every row and
 * then every column with blurLine, and writes them back into the bitmap it returns. The columns
 * pass reads the rows' output, so the two passes together make a two-dimensional blur. The sums
 * array is scratch space shared by every line.
 */
package com.eltera.tools.util;

import android.graphics.Bitmap;

/**
 * Stack blur: each pixel becomes the mean of its neighbours within radius, weighted radius + 1 at
 * the centre down to 1 at the edge, first along rows, then along columns.
 */
public class StackBlur {

    /**
     * @param canReuseInBitmap blur the given bitmap itself when it is mutable, instead of a copy
     * @return the blurred bitmap, or null when radius is below 1
     */
    public static Bitmap stackBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        if (radius < 1) {
            return null;
        }
        // The copy is always ARGB_8888 and mutable, which setPixels requires; an immutable input
        // is never changed.
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable()
                ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // One buffer serves rows of length w and columns of length h, so it has to hold the longer
        // side.
        int[] sums = new int[Math.max(w, h)];
        for (int y = 0; y < h; y++) {
            blurLine(pix, y * w, 1, w, radius, sums);
        }
        for (int x = 0; x < w; x++) {
            // Columns start at x and step by w through the row-major array.
            blurLine(pix, x, w, h, radius, sums);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * The triangle kernel is two boxes of radius + 1 pixels: one over each pixel and those after
     * it, then one over the first sums of that pixel and those before it. Pixels past either end
     * repeat the end pixel. Each of the four 8-bit channels is blurred in turn.
     */
    private static void blurLine(int[] pix, int start, int step, int len, int radius, int[] sums) {
        int span = radius + 1;
        int[] out = new int[len];
        // Shifts 0, 8, 16 and 24 select blue, green, red and alpha of an ARGB int; out starts at
        // zero, so each channel can be ORed in.
        for (int shift = 0; shift <= 24; shift += 8) {
            int sum = 0;
            for (int k = 0; k < span; k++) {
                sum += channel(pix, start, step, Math.min(k, len - 1), shift);
            }
            for (int i = 0; i < len; i++) {
                sums[i] = sum;
                sum += channel(pix, start, step, Math.min(i + span, len - 1), shift) - channel(pix, start, step, i, shift);
            }
            // Positions before the start repeat the first box sum, so the backward box begins as
            // span copies of sums[0].
            sum = span * sums[0];
            for (int i = 0; i < len; i++) {
                // The division truncates. With radius 1 and channel values 0, 10, 20 the box sums
                // are 10, 30, 40 and the outputs are 20/4=5, 40/4=10 and 70/4=17.
                out[i] |= (sum / (span * span)) << shift;
                if (i + 1 < len) {
                    sum += sums[i + 1] - sums[Math.max(i + 1 - span, 0)];
                }
            }
        }
        for (int i = 0; i < len; i++) {
            // Written back only after all four channels are done, because every channel pass reads
            // the original pixels.
            pix[start + i * step] = out[i];
        }
    }

    private static int channel(int[] pix, int start, int step, int i, int shift) {
        return (pix[start + i * step] >>> shift) & 0xFF;
    }
}
