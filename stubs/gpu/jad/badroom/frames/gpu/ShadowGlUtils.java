/*
 * Device stand-in for the GPU, for Robolectric (no GPU here): an image uploaded as a texture is
 * kept, as a copy, for the thread that uploaded it, as a GL context belongs to one thread.
 */
package jad.badroom.frames.gpu;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLUtils.class)
public class ShadowGlUtils {

    static final ThreadLocal<Bitmap> uploaded = new ThreadLocal<Bitmap>();

    @Implementation
    protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
        uploaded.set(bitmap.copy(Bitmap.Config.ARGB_8888, false));
    }
}
