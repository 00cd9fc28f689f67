/*
 * Encodes a bitmap as PNG bytes in memory and can recycle the bitmap afterwards.
 */
package com.eltera.social.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageUtils {
	/**
	 * 位图转为PNG格式字节数组，并选择是否回收位图
	 */
	public static byte[] toPngBytes(Bitmap bitmap, boolean shouldRecycle) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		// Recycling comes only after compress has written everything; callers passing true must
		// not use the bitmap again.
		if (shouldRecycle) {
			bitmap.recycle();
		}
		byte[] bytes = baos.toByteArray();
		try {
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}
}
