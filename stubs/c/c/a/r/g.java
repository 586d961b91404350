package c.c.a.r;

import android.graphics.Bitmap;

/**
 * Stand-in for the image loader's utilities (minified as c.c.a.r.g).
 */
public class g {

    public static int a(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
