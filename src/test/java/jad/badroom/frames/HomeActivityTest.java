/*
 * Checks the home screen under Robolectric. The launcher intent must resolve to HomeActivity with
 * the pick button shown, and the pick button must send an ACTION_PICK on the media store's
 * external images. The picker's results are fed back with ShadowActivity.receiveResult on that
 * same intent, which routes them to onActivityResult under its request code.
 */
package jad.badroom.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensHomeScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(HomeActivity.class, launch).setup().get().findViewById(R.id.pick).isShown());
    }

    @Test
    public void pickedPhotoOpensEditorAndCancelStaysHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);

        home.findViewById(R.id.pick).performClick();
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.getData());

        // A cancel with no data must start nothing.
        shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        // A 30x20 PNG written to the cache directory is returned as a file URI; a decoded width of
        // 30 shows currentImage came from it.
        File photo = new File(home.getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(30, HomeActivity.currentImage.getWidth());
        // The picker was already taken from the queue, so the editor is the next start recorded.
        assertEquals(EditorActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
