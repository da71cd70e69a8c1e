/*
 * Shows the photo picked on the home screen, lets the user lay one of twenty frame overlays over
 * it and apply one of sixteen GPU filters, then saves the composed view as a JPEG. onCreate binds
 * the views, builds the filter list and frame previews, and wires four buttons: frame and filter
 * toggle two panels and hide each other, back asks before finishing, and done asks before saving
 * and moving to FinalActivity, through an interstitial ad when one is loaded. The filter strip is
 * rebuilt each time its panel opens: addThumbToHs2 clears it, adds the "Original" thumb, then
 * renders every filter on a small thumbnail in the background. reponse_listener appends each
 * result on the UI thread, taking its label and tag from the shared counter i. Tapping a filter
 * thumb runs that filter on the full photo and stores the result in Utils statics.
 */
package jad.badroom.frames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import jad.badroom.frames.effects.IF1977Filter;
import jad.badroom.frames.effects.IFAmaroFilter;
import jad.badroom.frames.effects.IFBrannanFilter;
import jad.badroom.frames.effects.IFEarlybirdFilter;
import jad.badroom.frames.effects.IFHefeFilter;
import jad.badroom.frames.effects.IFHudsonFilter;
import jad.badroom.frames.effects.IFLomoFilter;
import jad.badroom.frames.effects.IFLordKelvinFilter;
import jad.badroom.frames.effects.IFNashvilleFilter;
import jad.badroom.frames.effects.IFRiseFilter;
import jad.badroom.frames.effects.IFSierraFilter;
import jad.badroom.frames.effects.IFSutroFilter;
import jad.badroom.frames.effects.IFToasterFilter;
import jad.badroom.frames.effects.IFValenciaFilter;
import jad.badroom.frames.effects.IFWaldenFilter;
import jad.badroom.frames.effects.IFXprollFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class EditorActivity extends Activity {

	ImageView frame, filter, back, done;
	Animation push_animation;

	/**
	 * Holds the photo with its frame overlay; the done handler captures this layout's drawing
	 * cache as the saved image.
	 */
	static RelativeLayout main_frame_lay;
	/**
	 * Set to the running instance in onCreate and kept in a public static field.
	 */
	public static Activity editor_activity;
	FrameLayout frame_lay;
	ImageView selectedImage;
	private HorizontalView listView;
	private HorizontalImageAdapter imageAdapter;
	/**
	 * Frame preview drawables; a preview's index here is the position that setupUI maps to a
	 * full-size frame.
	 */
	List drawables;

	RelativeLayout frame_relative_layout, filter_relative_lay;

	/**
	 * Set by the done handler to the full path of the file it is about to write.
	 */
	public static String savedPath = null;
	public static File file, newDir;

	GPUImage mGpuImage;

	LinearLayout filterlist_lay;
	HorizontalScrollView filterlist;

	/**
	 * Label counter shared by addFilters, reponse_listener and onPostExecute; it indexes thumbName
	 * for the next rendered filter thumb and is reset to 0 before each use.
	 */
	int i;

	Bitmap selectedphoto;

	/**
	 * Gate for appending rendered filter thumbs, checked when a result arrives and again on the UI
	 * thread before any view is added.
	 */
	boolean addEffectThumbsAsync = true;

	InterstitialAd admob_interstitial;
	AdView admob_banner_view;
	AdRequest interstial_adRequest, banner_adRequest;

	/**
	 * Thumb containers in strip order; a click is matched to its position here to pick the filter.
	 */
	ArrayList<LinearLayout> ivFilterEffect;
	ArrayList<FrameLayout> viewsFilterList = new ArrayList<FrameLayout>();
	/**
	 * Order must match thumbName, since the n-th rendered result is labelled thumbName[n].
	 */
	List<GPUImageFilter> fList = new ArrayList<GPUImageFilter>();
	/**
	 * Sixteen labels, one per filter, in the same order as addFilters.
	 */
	String[] thumbName = { "1977", "Amaro", "Brannan", "Earlybird", "Hefe",
			"Hudson", "Lomo", "Lord Kelvin", "Nashville", "Rise", "Sierra",
			"Sutro", "Toaster", "Valencia", "Walden", "Xp roll" };

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Errors during view binding are printed and swallowed; the click wiring after this block
		// runs either way.
		try {
			setContentView(R.layout.activity_editor);
			editor_activity = EditorActivity.this;
			push_animation = AnimationUtils.loadAnimation(EditorActivity.this,
					R.anim.button_push);
			LoadAd();
			selectedImage = (ImageView) findViewById(R.id.img);
			listView = (HorizontalView) findViewById(R.id.gallery);
			frame_lay = (FrameLayout) findViewById(R.id.frame_lay);
			back = (ImageView) findViewById(R.id.back);
			frame = (ImageView) findViewById(R.id.frames);
			filter = (ImageView) findViewById(R.id.filter);
			done = (ImageView) findViewById(R.id.done);

			main_frame_lay = (RelativeLayout) findViewById(R.id.main_frame_lay);
			frame_relative_layout = (RelativeLayout) findViewById(R.id.frame_relative_layout);
			filter_relative_lay = (RelativeLayout) findViewById(R.id.filter_relative_lay);

			// The photo is taken by reference from a static field on HomeActivity; thumbnails,
			// filters and the Original thumb all work from this one bitmap.
			selectedphoto = HomeActivity.currentImage;
			selectedImage.setImageBitmap(selectedphoto);
			selectedImage.setOnTouchListener(new MultiTouch());

			// Runs before any panel can open, so fList is full when the thumb task reads it.
			addFilters();

			// Used by onclickFilterApply to render the chosen filter at full photo size.
			mGpuImage = new GPUImage(this);
			filterlist_lay = (LinearLayout) findViewById(R.id.filterlist);
			filterlist = (HorizontalScrollView) findViewById(R.id.hsFilterList);
			filterlist.bringToFront();

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		frame.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);

				// Hiding the filter panel first keeps at most one panel on screen; a GONE panel
				// matches neither toggle branch and is left unchanged.
				if (filter_relative_lay.getVisibility() == View.VISIBLE) {
					filter_relative_lay.setVisibility(View.INVISIBLE);
				}

				if (frame_relative_layout.getVisibility() == View.INVISIBLE) {
					frame_relative_layout.setVisibility(View.VISIBLE);
				} else if (frame_relative_layout.getVisibility() == View.VISIBLE) {
					frame_relative_layout.setVisibility(View.INVISIBLE);
				}

			}
		});

		filter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);

				if (frame_relative_layout.getVisibility() == View.VISIBLE) {
					frame_relative_layout.setVisibility(View.INVISIBLE);
				}

				// Each opening starts a new render task that rebuilds the whole strip; closing
				// only hides it.
				if (filter_relative_lay.getVisibility() == View.INVISIBLE) {
					filter_relative_lay.setVisibility(View.VISIBLE);
					new addThumbToHs2().execute();
				} else if (filter_relative_lay.getVisibility() == View.VISIBLE) {
					filter_relative_lay.setVisibility(View.INVISIBLE);
				}

			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);

				// Confirmation dialog: yes finishes through BackScreen, no only dismisses.
				final Dialog dialog = new Dialog(EditorActivity.this,
						R.style.TransparentBackground);
				dialog.setContentView(R.layout.dialog_back);

				TextView txtyes = (TextView) dialog
						.findViewById(R.id.back_txt);
				TextView txtno = (TextView) dialog
						.findViewById(R.id.back_txt2);
				ImageView btn_yes = (ImageView) dialog
						.findViewById(R.id.back_yes);
				ImageView btn_no = (ImageView) dialog.findViewById(R.id.back_no);

				btn_yes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						v.startAnimation(push_animation);
						BackScreen();
						dialog.dismiss();
					}
				});

				btn_no.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						v.startAnimation(push_animation);
						dialog.dismiss();
					}
				});

				dialog.show();
			}
		});

		done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);
				// Confirmation dialog: yes saves and navigates, no only dismisses.
				final Dialog dialog = new Dialog(EditorActivity.this,
						R.style.TransparentBackground);
				dialog.setContentView(R.layout.done_dilog);

				TextView txtyes = (TextView) dialog
						.findViewById(R.id.done_txt);
				TextView txtno = (TextView) dialog
						.findViewById(R.id.done_txt2);
				ImageView done_yes = (ImageView) dialog
						.findViewById(R.id.done_yes);
				ImageView done_no = (ImageView) dialog.findViewById(R.id.done_no);

				done_yes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						v.startAnimation(push_animation);
						FileOutputStream ostream;
						Bitmap bitmap;
						// The drawing cache holds the layout as drawn on screen, so the saved
						// image is the photo with its frame overlay at view size, not at the
						// photo's own size.
						main_frame_lay.setDrawingCacheEnabled(true);
						bitmap = main_frame_lay.getDrawingCache();
						String root = Environment.getExternalStorageDirectory()
								.toString();
						// Files go into a folder named by BhavikHelper.folder_name under the
						// external storage root; mkdirs creates missing parents and leaves an
						// existing folder as it is.
						File newDir = new File(root + File.separator
								+ BhavikHelper.folder_name);
						newDir.mkdirs();

						Random gen = new Random();
						// Numbers start at a random one below 10000. A name that is already taken
						// moves on to the next number, so no earlier save is replaced.
						int n = gen.nextInt(10000);
						String fotoname = "Photo-" + n + ".jpg";
						// Example: n = 4821 tries Photo-4821.jpg; if it exists, Photo-4822.jpg is
						// tried next, and so on.
						file = new File(newDir, fotoname);
						while (file.exists()) {
							n++;
							fotoname = "Photo-" + n + ".jpg";
							file = new File(newDir, fotoname);
						}
						try {
							// savedPath is assigned before the stream opens.
							savedPath = root + File.separator
									+ BhavikHelper.folder_name + File.separator
									+ fotoname;
							ostream = new FileOutputStream(file);
							// JPEG at quality 90. The navigation below runs only if the write
							// succeeds. On failure the user is told and stays here, and the
							// dialog still closes.
							bitmap.compress(Bitmap.CompressFormat.JPEG, 90, ostream);
							ostream.flush();
							ostream.close();
							Toast.makeText(EditorActivity.this,
									"Image successfully saved...",
									Toast.LENGTH_SHORT).show();

							// Navigation happens here or after the ad closes; see
							// ShowInterstialAd.
							ShowInterstialAd();

						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(EditorActivity.this, "Image not saved",
									Toast.LENGTH_SHORT).show();
						}

						// Runs after both success and failure, since it follows the try/catch.
						dialog.dismiss();
					}
				});

				done_no.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						v.startAnimation(push_animation);
						dialog.dismiss();
					}
				});

				dialog.show();
			}
		});
		getDrawablesList();
		setupUI();
	}

	/**
	 * Builds the sixteen filters in thumbName order and resets the label counter so the first
	 * rendered result is labelled thumbName[0].
	 */
	public void addFilters() {
		fList.add(new IF1977Filter(getApplicationContext()));
		fList.add(new IFAmaroFilter(getApplicationContext()));
		fList.add(new IFBrannanFilter(getApplicationContext()));
		fList.add(new IFEarlybirdFilter(getApplicationContext()));
		fList.add(new IFHefeFilter(getApplicationContext()));
		fList.add(new IFHudsonFilter(getApplicationContext()));
		fList.add(new IFLomoFilter(getApplicationContext()));
		fList.add(new IFLordKelvinFilter(getApplicationContext()));
		fList.add(new IFNashvilleFilter(getApplicationContext()));
		fList.add(new IFRiseFilter(getApplicationContext()));
		fList.add(new IFSierraFilter(getApplicationContext()));
		fList.add(new IFSutroFilter(getApplicationContext()));
		fList.add(new IFToasterFilter(getApplicationContext()));
		fList.add(new IFValenciaFilter(getApplicationContext()));
		fList.add(new IFWaldenFilter(getApplicationContext()));
		fList.add(new IFXprollFilter(getApplicationContext()));
		i = 0;
	}

	/**
	 * A tap at position p sets frame p+1 as the foreground of frame_lay, drawn over the photo; for
	 * example position 4 shows frame5. Positions outside 0 to 19 change nothing.
	 */
	private void setupUI() {
		imageAdapter = new HorizontalImageAdapter(this, drawables);
		listView.setAdapter(imageAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (position == 0) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame1));
				}
				if (position == 1) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame2));
				}
				if (position == 2) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame3));
				}
				if (position == 3) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame4));
				}
				if (position == 4) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame5));
				}
				if (position == 5) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame6));
				}
				if (position == 6) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame7));
				}
				if (position == 7) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame8));
				}
				if (position == 8) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame9));
				}
				if (position == 9) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame10));
				}
				if (position == 10) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame11));
				}
				if (position == 11) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame12));
				}
				if (position == 12) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame13));
				}
				if (position == 13) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame14));
				}
				if (position == 14) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame15));
				}
				if (position == 15) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame16));
				}
				if (position == 16) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame17));
				}
				if (position == 17) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame18));
				}
				if (position == 18) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame19));
				}
				if (position == 19) {
					frame_lay.setForeground(getResources().getDrawable(
							R.drawable.frame20));
				}
			}
		});
	}

	/**
	 * Twenty previews; list index p corresponds to the full frame chosen for position p in
	 * setupUI.
	 */
	private void getDrawablesList() {
		drawables = new ArrayList();
		drawables.add(getResources().getDrawable(R.drawable.small_frame_1));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_2));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_3));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_4));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_5));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_6));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_7));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_8));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_9));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_10));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_11));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_12));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_13));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_14));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_15));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_16));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_17));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_18));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_19));
		drawables.add(getResources().getDrawable(R.drawable.small_frame_20));
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker, so the
	 * strip is reset before rendering begins.
	 */
	private class addThumbToHs2 extends AsyncTask<Void, Void, Bitmap> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The strip is emptied and a fresh list is made each time the panel opens, so the strip
			// holds one set and click lookup sees just it. Index 0 is always the default thumb added
			// next.
			filterlist_lay.removeAllViews();
			viewsFilterList.clear();
			ivFilterEffect = new ArrayList<LinearLayout>();
			addDefaultThumb();
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// Resets the label counter for the next time the panel opens.
			i = 0;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			// Each filter in fList is rendered onto a 120x120 centre-cropped thumbnail and handed
			// to reponse_listener from this worker thread. If this throws, the exception is
			// printed and the strip may hold only the Original thumb; the returned null is not
			// used.
			try {
				GPUImage.getBitmapForMultipleFilters(ThumbnailUtils
						.extractThumbnail(selectedphoto, 120, 120), fList,
						reponse_listener);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}
	}

	/**
	 * Builds the Original thumb at strip index 0 with tag 0. Tapping its image restores the
	 * unfiltered photo; its container also gets onclickFilterApply, but that loop starts at 1, so
	 * it does nothing for this entry.
	 */
	public void addDefaultThumb() {
		LinearLayout ll = new LinearLayout(getApplicationContext());
		LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		View thumbLayout = getLayoutInflater()
				.inflate(R.layout.lay_filter, null);
		LinearLayout fl = (LinearLayout) thumbLayout
				.findViewById(R.id.llThumb);
		ImageView iv = (ImageView) thumbLayout.findViewById(R.id.ivThumb);
		Bitmap selectedphotothumb = ThumbnailUtils.extractThumbnail(
				selectedphoto, 120, 120);
		iv.setImageBitmap(selectedphotothumb);
		TextView tvEffect = (TextView) thumbLayout
				.findViewById(R.id.tvEffectName);
		tvEffect.setText("Original");

		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedImage.setImageBitmap(selectedphoto);
			}
		});

		fl.setTag(0);
		fl.setOnClickListener(onclickFilterApply);
		ivFilterEffect.add(fl);
		ll.addView(thumbLayout);
		// The cast requires the ivThumb view in lay_filter to sit directly inside a FrameLayout.
		viewsFilterList.add((FrameLayout) iv.getParent());
		filterlist_lay.addView(ll);
	}

	/**
	 * Called once per filter on the render thread; the view work is posted to the UI thread. The
	 * label is read from thumbName[i] before i is incremented, so the first result gets "1977" and
	 * tag 1, matching its strip index after Original at 0. Correct labels depend on results
	 * arriving in fList order, and more than sixteen results would overrun thumbName.
	 */
	GPUImage.ResponseListener<Bitmap> reponse_listener = new GPUImage.ResponseListener<Bitmap>() {
		@Override
		public void response(final Bitmap item) {
			if (addEffectThumbsAsync) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						LinearLayout ll = new LinearLayout(
								getApplicationContext());

						View thumbLayout = getLayoutInflater().inflate(
								R.layout.lay_filter, null);
						LinearLayout fl = (LinearLayout) thumbLayout
								.findViewById(R.id.llThumb);
						ImageView iv = (ImageView) thumbLayout
								.findViewById(R.id.ivThumb);
						iv.setImageBitmap(item);
						TextView tvEffect = (TextView) thumbLayout
								.findViewById(R.id.tvEffectName);
						tvEffect.setText(thumbName[i]);
						i++;
						fl.setTag(i);
						fl.setOnClickListener(onclickFilterApply);
						// Checked again because the flag can change between posting and running.
						if (addEffectThumbsAsync) {
							ivFilterEffect.add(fl);
							ll.addView(thumbLayout);
							viewsFilterList
									.add((FrameLayout) iv.getParent());
							filterlist_lay.addView(ll);
						}
					}
				});
			}
		}
	};

	/**
	 * Finds the tapped container by identity in ivFilterEffect and applies the matching filter on
	 * the UI thread at full photo size. Example: the third thumb, index 2, applies Brannan. The
	 * result is shown and also kept in Utils.tempbitmap and Utils.rotbitmap.
	 */
	View.OnClickListener onclickFilterApply = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// entry 0 is the "Original" thumbnail; entry i maps to filter i - 1
			for (int i = 1; i < ivFilterEffect.size(); i++) {
				if (v == ivFilterEffect.get(i)) {
					Utils.filterIndex = i - 1;
					// Starting from the unfiltered photo each time makes filters replace one
					// another rather than stack.
					Utils.tempbitmap = selectedphoto;
					mGpuImage.setFilter(fList.get(Utils.filterIndex));
					mGpuImage.setImage(Utils.tempbitmap);
					Utils.tempbitmap = mGpuImage.getBitmapWithFilterApplied();
					Utils.rotbitmap = Utils.tempbitmap;
					selectedImage.setImageBitmap(Utils.tempbitmap);
				}
			}
		}
	};

	/**
	 * Starts loading the interstitial when the screen is created. Closing a shown ad goes on to
	 * FinalScreen; a failed load does nothing here, and ShowInterstialAd then navigates directly
	 * because the ad is not loaded.
	 */
	private void LoadAd() {
		try {
			// interstitial Ad...
			admob_interstitial = new InterstitialAd(EditorActivity.this);
			admob_interstitial
					.setAdUnitId(BhavikHelper.admob_interstial_ad_unit);

			interstial_adRequest = new AdRequest.Builder().build();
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

					FinalScreen();

				}

			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Three paths: show a loaded ad, whose close handler navigates, or go straight to FinalScreen
	 * when the ad is absent or not loaded.
	 */
	private void ShowInterstialAd() {
		if (admob_interstitial != null) {
			if (admob_interstitial.isLoaded())
				admob_interstitial.show();
			else {
				FinalScreen();
			}
		} else {
			FinalScreen();
		}

	}

	/**
	 * Finishing here means going back from FinalActivity does not return to this editor.
	 */
	private void FinalScreen() {
		Intent next = new Intent(EditorActivity.this, FinalActivity.class);
		startActivity(next);
		finish();
	}

	/**
	 * System back finishes without the confirmation dialog that the on-screen back button shows.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		BackScreen();
	}

	/**
	 * Ends this screen and returns to the one that started it.
	 */
	private void BackScreen() {
		finish();
	}
}
