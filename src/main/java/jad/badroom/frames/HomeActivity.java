/*
 * Shows the pick button, which launches the system image picker. A successful pick is decoded at
 * full size into the static currentImage, and EditorActivity is started to read it. PICK_IMAGE
 * ties the result back to this button's request.
 */
package jad.badroom.frames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.io.InputStream;

public class HomeActivity extends Activity {

    static final int PICK_IMAGE = 1;

    /**
     * The picked photo, read by EditorActivity when it opens.
     */
    public static Bitmap currentImage;

    ImageView pick;
    Animation push_animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Loaded once and replayed on each tap.
        push_animation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.button_push);

        pick = (ImageView) findViewById(R.id.pick);
        pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    /**
     * A picked image is decoded into currentImage and the editor opens on it. A cancelled pick
     * stays on this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must hold, so a cancelled pick, or one with no intent, starts nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                // The picked URI is read through the content resolver, which serves both content
                // and file URIs.
                InputStream stream = getContentResolver().openInputStream(data.getData());
                currentImage = BitmapFactory.decodeStream(stream);
                stream.close();
                startActivity(new Intent(HomeActivity.this, EditorActivity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
