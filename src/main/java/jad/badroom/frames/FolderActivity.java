/*
 * Lists the entries of the folder named by BhavikHelper.folder_name under external storage and
 * shows their paths in a grid through FolderAdapter, or shows a no-data text when there are none.
 * The list is read once in onCreate, so other screens start a new instance to see changes, and the
 * static folder_activity lets them finish the old one first. Back runs through an interstitial: a
 * loaded ad is shown and closing it finishes the screen; otherwise the screen finishes at once.
 */
package jad.badroom.frames;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class FolderActivity extends Activity {
    public static Activity folder_activity;

    //Variable
    File[] listFile;
    TextView txt_no_data;

    FolderAdapter folderAdapter;
    public static File file;
    /**
     * Absolute paths in listing order; filled only by getFromSdcard and passed to the adapter as
     * is.
     */
    ArrayList<String> frame = new ArrayList<String>();
    Context context;

    //Ad object declare
    AdView admob_banner_view;
    InterstitialAd admob_interstitial;
    AdRequest banner_adRequest, interstial_adRequest;

    Animation push_animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);

        folder_activity = this;

        push_animation = AnimationUtils.loadAnimation(FolderActivity.this, R.anim.button_push);

        txt_no_data = (TextView) findViewById(R.id.txt_nodata);
        // Hidden up front and shown again only when the listing came back empty.
        txt_no_data.setVisibility(View.GONE);

        //Load Ad Mob
        LoadAd();

        //Get Path from Sdcard for Particular Folder
        getFromSdcard();
        GridView imagegrid = (GridView) findViewById(R.id.PhoneImageGrid);
        // An empty folder, a missing one, or one that can't be listed all reach the else branch
        // and show the no-data text with no adapter set.
        if (frame.size() > 0) {
            txt_no_data.setVisibility(View.GONE);
            folderAdapter = new FolderAdapter(FolderActivity.this, frame);
            imagegrid.setAdapter(folderAdapter);
        } else {
            txt_no_data.setVisibility(View.VISIBLE);
        }
    }

    //method to get image from folder and set to listFile
    public void getFromSdcard() {
        File file = new File(Environment.getExternalStorageDirectory(), BhavikHelper.folder_name);
        // Every entry is added as listFiles returns it, subdirectories and non-image files
        // included. A folder that can't be listed adds none.
        if (file.isDirectory()) {
            listFile = file.listFiles();
            for (int i = 0; listFile != null && i < listFile.length; i++) {
                frame.add(listFile[i].getAbsolutePath());
            }
        }
    }

    //===================Interstial Ad====================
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
                    BackScreen();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this screen, so the later BackScreen calls only
        // repeat the finish.
        super.onBackPressed();
        ShowInterstialAd();
    }

    /**
     * A null admob_interstitial means LoadAd threw before creating it. That case and a
     * not-yet-loaded ad both finish at once, while a loaded ad defers finishing to onAdClosed.
     */
    private void ShowInterstialAd() {
        if (admob_interstitial != null) {
            if (admob_interstitial.isLoaded()) {
                admob_interstitial.show();
            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }
    }

    //close activity
    private void BackScreen() {
        finish();
    }


}
