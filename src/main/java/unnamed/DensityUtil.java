/*
 * Static helpers: one turns density-independent pixels into pixels, one hashes text to a hex name,
 * two look up resource ids by name in the app's package, and one encodes a bitmap as PNG bytes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Screen sizes, resource names and cache names.
 */
public final class DensityUtil {
	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the cast rounds to nearest: 3 dip at density 1.5 is 4.5, plus 0.5 is
		// 5.0, giving 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The hex MD5 of a URL, used to name its cached file. */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			// Sign 1 reads the digest as positive, and %032x pads it with leading zeros to 32 hex
			// digits.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			// If the hash fails, the decimal hash code of the text serves as the name instead.
			return String.valueOf(text.hashCode());
		}
	}

	public static int getDrawableId(Context context, String name) {
		// getIdentifier returns 0 when no resource of that name exists.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (recycle) {
			bitmap.recycle();
		}
		return out.toByteArray();
	}
}
