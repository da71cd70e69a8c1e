/*
 * Keeps one transform matrix per listener and rewrites it on each touch event. DRAG and ZOOM both
 * restart from savedMatrix, captured when the gesture starts, so movement is measured from the
 * first touch rather than added up event by event. The matrix is pushed to the view after every
 * event.
 */
package jad.badroom.frames;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * The photo's touch listener: one finger drags the photo, two fingers pinch-zoom it. The ImageView
 * draws the photo through the matrix kept here.
 */
public class MultiTouch implements View.OnTouchListener {

    static final int NONE = 0, DRAG = 1, ZOOM = 2;

    int mode = NONE;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    PointF start = new PointF();
    PointF mid = new PointF();
    float oldDist;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The first touch takes over from the layout's scaling where it left the photo.
                if (view.getScaleType() != ImageView.ScaleType.MATRIX) {
                    matrix.set(view.getImageMatrix());
                    view.setScaleType(ImageView.ScaleType.MATRIX);
                }
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                savedMatrix.set(matrix);
                // The pinch pivots on the midpoint of the first two fingers as they go down.
                mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                mode = ZOOM;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // A touch at (100,100) moved to (130,80) translates by (30,-20).
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM && oldDist > 0) {
                    // Fingers 100 px apart that spread to 200 px give a scale of 2.
                    float scale = spacing(event) / oldDist;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, mid.x, mid.y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture, and the finger still down moves nothing
                // until all fingers lift and a new touch starts.
                mode = NONE;
                break;
        }
        view.setImageMatrix(matrix);
        // Returning true claims the whole gesture, so the later moves and ups keep arriving here.
        return true;
    }

    private float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
