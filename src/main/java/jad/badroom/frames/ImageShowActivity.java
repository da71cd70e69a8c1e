/*
 * Shows one photo chosen from the folder grid, taking its path from the static
 * FolderAdapter.photo, with buttons to share, go home, or delete it. Home shows the interstitial
 * when it has loaded and otherwise goes straight to HomeScreen; closing the ad leads there too.
 * HomeScreen finishes the folder, editor and final screens through their static references and
 * starts HomeActivity. Delete asks for confirmation in a dialog, removes the file and restarts
 * FolderActivity so the grid is reread without it. Back only finishes this screen.
 */
package jad.badroom.frames;

import android.app.Activity;
import android.app.Dialog;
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

public class ImageShowActivity extends Activity {
    public static Activity image_show_activity;

    ImageView share, home, delete;
    Bitmap myBitmap;
    String photopath;
    boolean back = false;

    //Ad object declare
    AdView admob_banner_view;
    InterstitialAd admob_interstitial;
    AdRequest banner_adRequest, interstial_adRequest;

    Animation push_animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);

        // FinalActivity reads this reference to finish this screen when it goes home or back to
        // the folder.
        image_show_activity = this;

        push_animation = AnimationUtils.loadAnimation(ImageShowActivity.this, R.anim.button_push);

        //Load Ad Mob
        LoadAd();

        share = (ImageView) findViewById(R.id.share);
        home = (ImageView) findViewById(R.id.home_delete);
        delete = (ImageView) findViewById(R.id.delete);

        //Set image with Path
        photopath = FolderAdapter.photo;
        // FolderAdapter.photo must be set before this screen starts: a null path makes the File
        // constructor throw NullPointerException and creation fails.
        File imgFile = new File(photopath);
        // decodeFile gives null for anything that is not a readable image, such as a subfolder
        // listed in the grid. The view is then left empty and ShareImg falls into its catch.
        myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        ImageView myImage = (ImageView) findViewById(R.id.imgdelete);
        myImage.setImageBitmap(myBitmap);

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
                ShowInterstialAd();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(push_animation);

                // Built on each tap of delete, so every confirmation uses a fresh dialog with its
                // own yes and no listeners.
                final Dialog dialog = new Dialog(ImageShowActivity.this, R.style.TransparentBackground);
                dialog.setContentView(R.layout.dialog_delete);

                ImageView btn_yes = (ImageView) dialog.findViewById(R.id.delete_yes);
                ImageView btn_no = (ImageView) dialog.findViewById(R.id.delete_no);


                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File file = new File(photopath);
                        file.delete();

                        // Runs whatever delete returned, so the new folder screen simply shows the
                        // folder as it now is on disk.
                        FolderScreen();
                        dialog.dismiss();
                    }
                });

                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        });

    }

    public void ShareImg() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // A null myBitmap throws here, so an undecodable photo ends in the failure toast
            // instead of a share chooser.
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // The photo path is appended to the file scheme prefix and passed as the stream extra
            // under a generic image type.
            String share_path = "file:///" + photopath;
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(share_path));
            startActivity(Intent.createChooser(share, "Share Image via"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ImageShowActivity.this, "Unable to share image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The banner is requested before the interstitial, so an exception there skips creating
     * admob_interstitial, and ShowInterstialAd then goes straight to HomeScreen.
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
        // Back shows no ad and finishes no other screen, so the previous screen in the back stack
        // is shown again.
        super.onBackPressed();
        BackScreen();
    }

    private void ShowInterstialAd() {
        if (admob_interstitial != null) {
            if (admob_interstitial.isLoaded()) {
                admob_interstitial.show();
            } else {
                HomeScreen();
            }
        } else {
            HomeScreen();
        }
    }

    private void BackScreen() {
        finish();
    }

    /**
     * Unlike FinalActivity.HomeScreen, this one starts HomeActivity explicitly after finishing the
     * other screens, then finishes itself.
     */
    protected void HomeScreen() {

        if (FolderActivity.folder_activity != null) {
            FolderActivity.folder_activity.finish();
        }
        if (EditorActivity.editor_activity != null) {
            EditorActivity.editor_activity.finish();
        }
        if (FinalActivity.final_activity != null) {
            FinalActivity.final_activity.finish();
        }
        Intent intent = new Intent(ImageShowActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    private void FolderScreen() {

        // Only the folder screen is finished here; the new FolderActivity started next reads the
        // folder again and replaces folder_activity with itself.
        if (FolderActivity.folder_activity != null) {
            FolderActivity.folder_activity.finish();
        }

        Intent intent = new Intent(ImageShowActivity.this, FolderActivity.class);
        startActivity(intent);

        finish();
    }
}
