/*
 * Drives EditorActivity under Robolectric on a small blue photo. The tests cover the frame and
 * filter panels, the frames strip, the filter thumbnails, dragging and pinching the photo, and the
 * back and done dialogs, including the saved JPEG. The helpers send real MotionEvents through
 * dispatchTouchEvent, so taps and gestures reach the same listeners a finger would. Results are
 * read back from views, from statics such as Utils and EditorActivity.savedPath, and from
 * Robolectric shadows.
 */
package jad.badroom.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jad.badroom.frames.effects.IFBrannanFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    EditorActivity editor;
    ImageView photo;

    @Before
    public void openEditorOnPhoto() {
        // The editor reads HomeActivity.currentImage when it opens, so the photo must be set
        // before the activity is built; its blue is what the save test finds in the middle.
        Bitmap picked = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.rgb(60, 160, 220));
        HomeActivity.currentImage = picked;
        editor = Robolectric.buildActivity(EditorActivity.class).setup().get();
        photo = (ImageView) editor.findViewById(R.id.img);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    @Test
    public void framesAndFilterButtonsToggleOnePanelAtATime() {
        View frames = editor.findViewById(R.id.frame_relative_layout);
        View filters = editor.findViewById(R.id.filter_relative_lay);
        click(R.id.frames);
        assertEquals(View.VISIBLE, frames.getVisibility());
        click(R.id.filter);
        assertEquals(View.INVISIBLE, frames.getVisibility());
        assertEquals(View.VISIBLE, filters.getVisibility());
        click(R.id.frames);
        assertEquals(View.INVISIBLE, filters.getVisibility());
        // A second tap on the open panel's own button hides the panel again.
        click(R.id.frames);
        assertEquals(View.INVISIBLE, frames.getVisibility());
    }

    @Test
    public void tappingStripItemPutsNextFrameOverPhoto() {
        click(R.id.frames);
        HorizontalView strip = (HorizontalView) editor.findViewById(R.id.gallery);
        assertEquals(20, strip.getAdapter().getCount());
        // The strip's children are only its visible items, so position 2 becomes a child index by
        // subtracting the first visible position.
        View item = strip.getChildAt(2 - strip.getFirstVisiblePosition());
        // Tapping the middle of item 2, the third drawable, should put frame3 over the photo.
        tap(strip, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);

        // The chosen frame is drawn as the foreground of frame_lay, over the photo.
        Bitmap shown = ((BitmapDrawable) ((FrameLayout) editor.findViewById(R.id.frame_lay)).getForeground()).getBitmap();
        assertTrue(shown.sameAs(((BitmapDrawable) editor.getResources().getDrawable(R.drawable.frame3)).getBitmap()));
    }

    private LinearLayout openFilters() throws InterruptedException {
        click(R.id.filter);
        LinearLayout strip = (LinearLayout) editor.findViewById(R.id.filterlist);
        // Polls up to 500 rounds of 10 ms, about five seconds, idling the main looper each round,
        // until the strip holds 17 children: Original plus sixteen filters. After that it returns
        // whatever is there and leaves the check to the caller.
        for (int wait = 0; wait < 500 && strip.getChildCount() < 17; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return strip;
    }

    @Test
    public void filterPanelHoldsOriginalAndSixteenLabelledThumbnailsEachOpening() throws Exception {
        // Opening, closing and reopening must rebuild the strip rather than append to it, since a
        // second set would give 34 labels and fail the exact list below.
        openFilters();
        click(R.id.filter);
        LinearLayout strip = openFilters();
        List<String> labels = new ArrayList<String>();
        for (int k = 0; k < strip.getChildCount(); k++) {
            labels.add(((TextView) strip.getChildAt(k).findViewById(R.id.tvEffectName)).getText().toString());
        }
        assertEquals(Arrays.asList("Original", "1977", "Amaro", "Brannan", "Earlybird", "Hefe", "Hudson",
                "Lomo", "Lord Kelvin", "Nashville", "Rise", "Sierra", "Sutro", "Toaster", "Valencia",
                "Walden", "Xp roll"), labels);
    }

    @Test
    public void tappingThumbnailShowsPhotoThroughItsFilterAndOriginalRestoresIt() throws Exception {
        LinearLayout strip = openFilters();
        // Child 3 is Brannan, after Original, 1977 and Amaro; the tap target is the thumbnail's
        // llThumb container.
        strip.getChildAt(3).findViewById(R.id.llThumb).performClick();
        assertTrue(editor.fList.get(Utils.filterIndex) instanceof IFBrannanFilter);
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // The filtered result is a new bitmap, held in Utils.rotbitmap, not the picked photo
        // itself.
        assertNotSame(HomeActivity.currentImage, shown);
        assertSame(Utils.rotbitmap, shown);
        // The GPU stand-in renders no shader: the rendered photo comes back unchanged.
        assertTrue(shown.sameAs(HomeActivity.currentImage));

        // Original, at child 0, is tapped on its image view and puts the very same picked bitmap
        // back.
        strip.getChildAt(0).findViewById(R.id.ivThumb).performClick();
        assertSame(HomeActivity.currentImage, ((BitmapDrawable) photo.getDrawable()).getBitmap());
    }

    private void touch(View view, int action, float... xy) {
        // Coordinates come in x,y pairs, and pointer p gets id p, so two pairs make a two-finger
        // event.
        int count = xy.length / 2;
        int[] ids = new int[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int p = 0; p < count; p++) {
            ids[p] = p;
            coords[p] = new MotionEvent.PointerCoords();
            coords[p].x = xy[2 * p];
            coords[p].y = xy[2 * p + 1];
        }
        // Only the action, pointer count, ids and coordinates vary; times, meta state, device,
        // edge flags, source and flags are zero, and both precisions are 1.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, ids, coords, 0, 1, 1, 0, 0, 0, 0));
    }

    private void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private float[] matrix() {
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void dragMovesPhotoAndPinchZoomsIt() {
        float[] before = matrix();
        touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        touch(photo, MotionEvent.ACTION_MOVE, 130, 80);
        touch(photo, MotionEvent.ACTION_UP, 130, 80);
        float[] moved = matrix();
        // The drag from (100,100) to (130,80) must move the translation by +30 and -20.
        assertEquals(before[Matrix.MTRANS_X] + 30, moved[Matrix.MTRANS_X], 0.01);
        assertEquals(before[Matrix.MTRANS_Y] - 20, moved[Matrix.MTRANS_Y], 0.01);

        touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        // The action carries pointer index 1 in its upper bits, so the second finger, at
        // (200,100), is the one going down, 100 px from the first.
        touch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        touch(photo, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        // Spreading the fingers to 200 px apart doubles the scale around their midpoint (150,100).
        assertEquals(2 * moved[Matrix.MSCALE_X], matrix()[Matrix.MSCALE_X], 0.01);
    }

    @Test
    public void backAsksAndYesLeavesWhileNoStays() {
        click(R.id.back);
        ShadowDialog.getLatestDialog().findViewById(R.id.back_no).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(editor.isFinishing());
        click(R.id.back);
        ShadowDialog.getLatestDialog().findViewById(R.id.back_yes).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void doneAsksAndYesSavesFramedJpegThenOpensFinalScreen() {
        click(R.id.done);
        ShadowDialog.getLatestDialog().findViewById(R.id.done_no).performClick();
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());

        ((HorizontalView) editor.findViewById(R.id.gallery)).performItemClick(null, 0, 0);
        // Strip item 0 was chosen just before, so frame1 is over the photo when it is saved.
        click(R.id.done);
        ShadowDialog.getLatestDialog().findViewById(R.id.done_yes).performClick();

        File saved = new File(EditorActivity.savedPath);
        // The file lands in the app's folder under external storage, named Photo- and a number,
        // and its width equals main_frame_lay's.
        assertEquals(new File(Environment.getExternalStorageDirectory(), BhavikHelper.folder_name), saved.getParentFile());
        assertTrue(saved.getName().matches("Photo-\\d+\\.jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(EditorActivity.main_frame_lay.getWidth(), jpeg.getWidth());
        // frame1 is red: its border is in the saved corner, the photo's blue in the middle.
        int corner = jpeg.getPixel(2, 2), middle = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2);
        assertTrue(Color.red(corner) > 180 && Color.blue(corner) < 90);
        assertTrue(Color.blue(middle) > 180 && Color.red(middle) < 90);
        assertEquals("Image successfully saved...", ShadowToast.getTextOfLatestToast());
        // After the toast, the final screen is started and the editor finishes.
        assertEquals(FinalActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void doneKeepsEveryEarlierSaveWhenItsNumberComesUpAgain() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), BhavikHelper.folder_name);
        folder.mkdirs();
        // Photo-0 to Photo-9999 are made as empty files, so whatever number the save draws is
        // already taken.
        for (int n = 0; n < 10000; n++) {
            new File(folder, "Photo-" + n + ".jpg").createNewFile();
        }
        click(R.id.done);
        ShadowDialog.getLatestDialog().findViewById(R.id.done_yes).performClick();
        // One file more, with every other file still empty, shows the save took a free name rather
        // than writing over an earlier one.
        assertEquals(10001, folder.list().length);
        for (File earlier : folder.listFiles()) {
            assertTrue(earlier.getPath().equals(EditorActivity.savedPath) || earlier.length() == 0);
        }
    }
}
