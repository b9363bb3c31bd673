package com.galdavel.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

public class ImageTools {

	/**
	 * Returns the picture at url, or null when it can't be had.
	 */
	public static Bitmap getUrlBitmap(String url) {
		try (InputStream ins = new URL(url).openStream()) {
			return BitmapFactory.decodeStream(ins);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
