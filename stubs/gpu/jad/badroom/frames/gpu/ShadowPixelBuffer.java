/*
 * Device stand-in for the GPU, for Robolectric (no GPU here): GPUImage's off-screen surface. It
 * runs the renderer's own calls, renders no shader, and reads back the uploaded image unchanged
 * at the buffer's size.
 */
package jad.badroom.frames.gpu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;

import jp.co.cyberagent.android.gpuimage.PixelBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PixelBuffer.class)
public class ShadowPixelBuffer {

    int width, height;
    GLSurfaceView.Renderer renderer;

    @Implementation
    protected void __constructor__(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, width, height);
    }

    @Implementation
    protected Bitmap getBitmap() {
        renderer.onDrawFrame(null);
        // The upload may be wider by a column of padding: the buffer's size is kept.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(ShadowGlUtils.uploaded.get(), 0, 0, null);
        return result;
    }

    @Implementation
    protected void destroy() {
        renderer = null;
    }
}
