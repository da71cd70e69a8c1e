/*
 * Covers the screens after a save. FinalActivity shows and shares the saved picture;
 * FolderActivity lists the app folder's pictures in a grid or shows its no-data text;
 * ImageShowActivity shares, deletes and goes home. Pictures are real 40x30 JPEGs written to the
 * folder, so a shown bitmap's width of 40 proves which file was decoded. Each screen's picture is
 * set before it is built, through the static it reads: EditorActivity.savedPath or
 * FolderAdapter.photo.
 */
package jad.badroom.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SavedPicturesTest {

    /**
     * The folder that EditorActivity saves into, under external storage.
     */
    File folder = new File(Environment.getExternalStorageDirectory(), BhavikHelper.folder_name);

    private File save(String name) throws Exception {
        folder.mkdirs();
        File picture = new File(folder, name);
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return picture;
    }

    /**
     * Takes the next recorded start and gives its class name, or null if nothing was started.
     */
    private String nextStarted(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private void assertShares(Activity screen, File picture) {
        screen.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(picture, new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()));
    }

    private int shownWidth(Activity screen, int id) {
        return ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void finalScreenShowsSharesAndGoesHomeOrToFolder() throws Exception {
        File picture = save("Photo-1.jpg");
        // FinalActivity reads the saved path from EditorActivity, so the path is set before the
        // screen is built.
        EditorActivity.savedPath = picture.getPath();
        FinalActivity screen = Robolectric.buildActivity(FinalActivity.class).setup().get();
        assertEquals(40, shownWidth(screen, R.id.img));
        assertShares(screen, picture);
        screen.findViewById(R.id.folder).performClick();
        assertEquals(FolderActivity.class.getName(), nextStarted(screen));
        // Going to the folder also finishes the final screen.
        assertTrue(screen.isFinishing());

        FinalActivity again = Robolectric.buildActivity(FinalActivity.class).setup().get();
        // Home only finishes the screen and starts nothing.
        again.findViewById(R.id.home).performClick();
        assertTrue(again.isFinishing());
        assertNull(nextStarted(again));
    }

    @Test
    public void folderGridListsPicturesOrShowsNoDataTextWithoutFolder() throws Exception {
        // With no folder at all, the no-data text shows.
        FolderActivity missing = Robolectric.buildActivity(FolderActivity.class).setup().get();
        assertEquals(View.VISIBLE, missing.findViewById(R.id.txt_nodata).getVisibility());
        folder.mkdirs();
        // An unreadable folder must also show the text; readability is restored at once so the
        // saves below can write.
        folder.setReadable(false);
        FolderActivity unreadable = Robolectric.buildActivity(FolderActivity.class).setup().get();
        assertEquals(View.VISIBLE, unreadable.findViewById(R.id.txt_nodata).getVisibility());
        folder.setReadable(true);

        save("Photo-1.jpg");
        save("Photo-2.jpg");
        FolderActivity screen = Robolectric.buildActivity(FolderActivity.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.txt_nodata).getVisibility());
        GridView grid = (GridView) screen.findViewById(R.id.PhoneImageGrid);
        // Two pictures give two cells. At 120 dp the cell height is well over 40 px at ordinary
        // densities, so 40/cellSize is 0, the sample size is raised to 1 and the width stays 40.
        assertEquals(2, grid.getChildCount());
        assertEquals(40, ((BitmapDrawable) ((ImageView) grid.getChildAt(1)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void tappingPictureOpensImageScreenOnIt() throws Exception {
        File picture = save("Photo-7.jpg");
        FolderActivity screen = Robolectric.buildActivity(FolderActivity.class).setup().get();
        ((GridView) screen.findViewById(R.id.PhoneImageGrid)).getChildAt(0).performClick();
        // The adapter publishes the tapped path before it starts the image screen.
        assertEquals(picture.getPath(), FolderAdapter.photo);
        assertEquals(ImageShowActivity.class.getName(), nextStarted(screen));
    }

    @Test
    public void imageScreenSharesDeletesAfterYesAndGoesHome() throws Exception {
        File picture = save("Photo-1.jpg");
        // ImageShowActivity reads the picture to show from FolderAdapter.photo.
        FolderAdapter.photo = picture.getPath();
        ImageShowActivity screen = Robolectric.buildActivity(ImageShowActivity.class).setup().get();
        assertEquals(40, shownWidth(screen, R.id.imgdelete));
        assertShares(screen, picture);

        screen.findViewById(R.id.delete).performClick();
        // Answering No keeps the file; answering Yes deletes it and starts the folder screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_no).performClick();
        assertTrue(picture.exists());
        screen.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_yes).performClick();
        assertFalse(picture.exists());
        Intent folderScreen = shadowOf(screen).getNextStartedActivity();
        assertEquals(FolderActivity.class.getName(), folderScreen.getComponent().getClassName());
        // The folder screen built from the intent it was sent shows the no-data text, because the
        // folder is now empty.
        FolderActivity reopened = Robolectric.buildActivity(FolderActivity.class, folderScreen).setup().get();
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.txt_nodata).getVisibility());

        // No ad is ever loaded, so home goes straight on to the home screen.
        ImageShowActivity again = Robolectric.buildActivity(ImageShowActivity.class).setup().get();
        again.findViewById(R.id.home_delete).performClick();
        // Home starts HomeActivity and finishes this screen.
        assertEquals(HomeActivity.class.getName(), nextStarted(again));
        assertTrue(again.isFinishing());
    }
}
