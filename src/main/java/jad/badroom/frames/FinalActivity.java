/*
 * Shows the image whose path EditorActivity.savedPath holds, with three buttons: share it, go
 * home, or open the saved-images folder. Home and folder leave the same way. They finish the
 * folder, editor and image-show screens through the static references each of those keeps, then
 * finish this one. The folder button also starts a fresh FolderActivity. The static final_activity
 * set in onCreate is what ImageShowActivity uses to close this screen the same way. A banner and
 * an interstitial are requested on creation, and closing the interstitial leads to HomeScreen.
 */
package jad.badroom.frames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class FinalActivity extends Activity {

    public static Activity final_activity;
    String savepath;
    Bitmap myBitmap;
    ImageView share, home, folder;

    //Ad object declare
    AdView admob_banner_view;
    InterstitialAd admob_interstitial;
    AdRequest banner_adRequest, interstial_adRequest;

    Animation push_animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);

        // Published so ImageShowActivity.HomeScreen can finish this screen from outside; a later
        // instance overwrites it.
        final_activity = this;

        // One animation instance is loaded once and played on whichever button is tapped.
        push_animation = AnimationUtils.loadAnimation(FinalActivity.this, R.anim.button_push);

        //Load Ad Mob
        LoadAd();

        //Set Image with Path
        savepath = EditorActivity.savedPath;
        File imgFile = new File(savepath);

        // When the saved file is absent, the image view keeps its layout content and myBitmap
        // stays null, which ShareImg later turns into its failure toast.
        if (imgFile.exists()) {

            myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

            ImageView myImage = (ImageView) findViewById(R.id.img);
            myImage.setImageBitmap(myBitmap);

        }
        share = (ImageView) findViewById(R.id.share);
        home = (ImageView) findViewById(R.id.home);
        folder = (ImageView) findViewById(R.id.folder);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                ShareImg();
            }
        });

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                HomeScreen();
            }
        });
        folder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                FolderScreen();
            }
        });
    }

    /**
     * Shares the saved file by its path as a file URI through a chooser. A failed share is printed
     * and the user is told.
     */
    public void ShareImg() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // A null myBitmap throws here, so the catch below also covers a missing or undecodable
            // saved file.
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String share_path = "file:///" + savepath;
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(share_path));
            startActivity(Intent.createChooser(share, "Share Image via"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(FinalActivity.this, "Unable to share image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the banner, then the interstitial. Because the banner goes first, an exception
     * there (for example no banner_ad view in the layout) skips the interstitial setup and leaves
     * admob_interstitial null. Errors are printed and never reach onCreate.
     */
    private void LoadAd() {
        try {
            //Load Banner Ad
            admob_banner_view = (AdView) findViewById(R.id.banner_ad);
            banner_adRequest = new AdRequest.Builder().build();
            admob_banner_view.loadAd(banner_adRequest);


            // Load Interstitial Ad
            admob_interstitial = new InterstitialAd(this);
            admob_interstitial.setAdUnitId(BhavikHelper.admob_interstial_ad_unit);
            interstial_adRequest = new AdRequest.Builder()
                    .build();
            admob_interstitial.loadAd(interstial_adRequest);


            admob_interstitial.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    HomeScreen();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // The default back handling already finishes this screen; HomeScreen then also finishes
        // the folder, editor and image-show screens so back lands beneath all of them.
        super.onBackPressed();
        HomeScreen();
    }

    /**
     * The old FolderActivity is finished before the new one is started, while folder_activity
     * still points at it. The new instance replaces that reference in its own onCreate and lists
     * the folder again, so its grid is built from the folder as it is now.
     */
    protected void FolderScreen() {

        if (FolderActivity.folder_activity != null) {
            FolderActivity.folder_activity.finish();
        }
        if (EditorActivity.editor_activity != null) {
            EditorActivity.editor_activity.finish();
        }
        if (ImageShowActivity.image_show_activity != null) {
            ImageShowActivity.image_show_activity.finish();
        }
        Intent intent = new Intent(FinalActivity.this, FolderActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Starts no screen of its own, so once these are finished, whatever lies below them in the
     * back stack is shown.
     */
    protected void HomeScreen() {

        if (FolderActivity.folder_activity != null) {
            FolderActivity.folder_activity.finish();
        }
        if (EditorActivity.editor_activity != null) {
            EditorActivity.editor_activity.finish();
        }
        if (ImageShowActivity.image_show_activity != null) {
            ImageShowActivity.image_show_activity.finish();
        }
        finish();
    }


}
