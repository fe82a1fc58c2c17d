/*
 * Converts Android bitmaps and views into SDK Image objects, and loads raw resources and encoded
 * images. fromView lays a view out, draws it into an ARGB_8888 bitmap and passes that to
 * fromBitmap, which copies the pixels out through toPixels into a new Image. decodeScaledPixels
 * reuses toPixels after scaling. loadImage renders SVG data at 1.5 times its size onto a padded
 * background, and colorForPath picks a colour from a category id read out of a path, using a
 * colour table built once under a lock.
 */
package com.nokia.maps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.Size;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ImageUtils {
	private static final Object LOCK = new Object();
	/**
	 * Built on the first colorForPath call and keyed by the same category ids that
	 * IconCategoryUtil returns.
	 */
	private static Map<Integer, Integer> colorsByCategory = null;

	/**
	 * A null bitmap yields an empty Image rather than null. Otherwise the pixels are read into a
	 * new int array first, which is why fromView can recycle its bitmap afterwards.
	 */
	static Image fromBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return new Image();
		}
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		int[] pixels = toPixels(bitmap);
		Image image = new Image();
		ImageImpl.get(image).setPixelData(pixels, width, height);

		return image;
	}

	static Image fromView(View view) {

		Bitmap bitmap = null;
		if (view == null) {
			return new Image();
		}

		if (view != null) {
			view.setDrawingCacheEnabled(true);
			Size dimensions;
			if (view == null) {
				dimensions = null;
			} else {
				// measure and lay out the view at its natural size
				int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
				view.measure(measureSpec, measureSpec);
				view.layout(0, 0, view.getMeasuredWidth(),
						view.getMeasuredHeight());
				dimensions = new Size(view.getWidth(), view.getHeight());
			}
			if (dimensions != null && !dimensions.isNull()) {
				view.buildDrawingCache(true);
				bitmap = Bitmap.createBitmap(dimensions.width,
						dimensions.height, Bitmap.Config.ARGB_8888);
				view.setDrawingCacheEnabled(false); // clear cache
				Canvas canvas = new Canvas(bitmap);
				view.draw(canvas);
			}
		}

		if (bitmap == null) {
			return new Image();
		}

		Image image = fromBitmap(bitmap);
		// Recycled here because fromBitmap has already read its pixels into an int array.
		bitmap.recycle();
		return image;
	}

	/**
	 * Reads the bitmap with a stride of w, so pixel (x, y) lands at index x + y*w. A null bitmap,
	 * or an array allocation that runs out of memory, returns null.
	 */
	private static int[] toPixels(Bitmap bitmap) {
		int pixels[] = null;
		if (bitmap != null) {
			int w = bitmap.getWidth(), h = bitmap.getHeight();
			try {
				pixels = new int[w * h];
			} catch (OutOfMemoryError er) {
				return pixels;
			}

			bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		}
		return pixels;
	}

	/**
	 * Decodes the whole byte array, resizes it to exactly newWidth by newHeight without filtering,
	 * and returns the scaled pixels. The scaled bitmap is recycled after the copy.
	 */
	static int[] decodeScaledPixels(byte[] data, int newWidth, int newHeight) {
		Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
		Bitmap newBmp = Bitmap.createScaledBitmap(bmp, newWidth, newHeight,
				false);

		int dstData[] = toPixels(newBmp);
		newBmp.recycle();
		return dstData;
	}

	/**
	 * Reads the raw resource through the engine's context in 10000-byte chunks until read returns
	 * -1. An IOException is printed and null is returned, and the stream is closed in either case.
	 */
	static byte[] readRawResource(int resId) {
		InputStream is = null;
		byte[] ret = null;
		try {
			is = MapsEngine.getContext().getResources()
					.openRawResource(resId);
			ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

			int bufferSize = 10000;
			byte[] buffer = new byte[bufferSize];

			int len = 0;
			while ((len = is.read(buffer)) != -1) {
				byteBuffer.write(buffer, 0, len);
			}
			ret = byteBuffer.toByteArray();
		} catch (IOException exc) {
			exc.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return ret;
	}

	/**
	 * Returns null for null or empty data or data the Image reports as invalid. Valid non-SVG data
	 * comes back as the Image built from it, unchanged.
	 */
	public static Image loadImage(byte[] imageData, int bgColorArgb) {
		if (imageData == null || imageData.length == 0) return null;
		Image image = new Image();
		image.setImageData(imageData);
		if (image.isValid()) {
			if (ImageImpl.get(image).getType() == Image.Type.SVG) {
				float sizeModifier = 1.5f;
				int width = (int) (image.getWidth() * sizeModifier);
				int height = (int) (image.getHeight() * sizeModifier);
				// A float-to-int cast saturates at Integer.MAX_VALUE, so this catches sizes too
				// large to render, and null is returned.
				if (width == Integer.MAX_VALUE || height == Integer.MAX_VALUE) {
					image = null;
				} else {
					Bitmap nativeBitmap = image.getBitmap(width, height);
					image.setBitmap(nativeBitmap);

					int[] rawData = ImageImpl.get(image).getImageRawData();
					image = new Image();
					// Example: a 20x10 SVG scaled to 30x15 grows to 40x21. Pixels with x from 5 to
					// 34 and y from 3 to 17 take the 450 rendered pixels in row order, and the
					// border keeps bgColorArgb alone.
					final int padding = 3;
					final int horizontalPadding = 5;
					width += horizontalPadding * 2;
					height += padding * 2;
					int[] newRawData = new int[width * height];
					int rawDataIndex = 0;
					int widthStartPixel = 0 + horizontalPadding;
					int widthEndPixel = widthStartPixel + width - horizontalPadding * 2;

					int heightStartPixel = 0 + padding;
					int heightEndPixel = heightStartPixel + height - padding * 2;

					for (int y = 0; y < height; y++) {
						boolean isHeightPixelInSvgBox = y >= heightStartPixel && y < heightEndPixel;
						for (int x = 0; x < width; x++) {
							int pixel = x + (y * width);
							boolean isWidthPixelInSvgBox = x >= widthStartPixel && x < widthEndPixel;
							// Every pixel starts as the background colour. Inside the box it is
							// bitwise OR-ed with the rendered pixel rather than alpha-blended.
							newRawData[pixel] = bgColorArgb;
							if (isHeightPixelInSvgBox && isWidthPixelInSvgBox) {
								newRawData[pixel] |= rawData[rawDataIndex++];
							}
						}
					}
					ImageImpl.get(image).setPixelData(newRawData, width, height);
				}
			}
		} else {
			image = null;
		}
		return image;
	}

	public static int colorForPath(String path) {

		synchronized (LOCK) {
			// Only the creation of the table is locked; the lookup below reads it outside the lock
			// once it exists.
			if (colorsByCategory == null) {
				colorsByCategory = new HashMap<Integer, Integer>();
				colorsByCategory.put(1, Color.argb(255, 255, 90, 0)); // amusement
																		// park
				colorsByCategory.put(2, Color.argb(255, 255, 90, 0)); // car
																		// dealer
				colorsByCategory.put(3, Color.argb(255, 42, 150, 6)); // casino
				colorsByCategory.put(6, Color.argb(255, 255, 90, 0)); // concert
																		// hall
				colorsByCategory.put(7, Color.argb(255, 0, 0, 255)); // congress
				colorsByCategory.put(9, Color.argb(255, 255, 178, 0)); // cultural
																		// centre
				colorsByCategory.put(34, Color.argb(255, 255, 0, 0)); // embassy
			}
		}
		// the category id is given by the two digits after the last "/"
		int categoryId = -1;
		if (path != null && !path.isEmpty()) {
			// find the last "/" in it
			int index = path.lastIndexOf("/");
			if (index != -1) {
				// then we grab the two next characters
				int tensDigit = path.charAt(index + 1) - '0';
				int onesDigit = path.charAt(index + 2) - '0';
				// with base 10
				categoryId = (tensDigit * 10) + onesDigit;
			}
		}
		int color = 0;
		// A null or empty path, or one with no slash, gives 0. An id missing from the table, such
		// as 05, gives opaque red, the same colour the table holds for 34.
		if (categoryId == -1) {
			color = 0;
		}
		else {
			Integer c = colorsByCategory.get(categoryId);
			if (c == null) {
				color = Color.argb(255, 255, 0, 0);
			}
			else {
				color = c.intValue();
			}
		}
		return color;
	}
}
