/*
 * Shows one wallpaper from the launching intent in a zoomable PhotoView and offers three actions:
 * set it as the device wallpaper, download it, or toggle it in the stored favorites. The preview
 * uses the thumbnail URL rewritten to its "/large/" form, while setting the wallpaper fetches a
 * screen-sized "/download/WxH/" URL. The TaskQueue's listener opens the progress and download
 * dialogs and dismisses the current one. Downloading goes through a permission check, the download
 * dialog and a rewarded ad whose listener finishes the activity. The ImageUtility singleton holds
 * one shared listener, registered at the end of onCreate and released in onDestroy.
 */
package com.zendedor.cuteanimegirlwallpaper;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.wallpaper.core.models.Wallpaper;
import app.wallpaper.core.utils.BitmapLoader;
import app.wallpaper.core.utils.DialogManager;
import app.wallpaper.core.utils.ImageUtility;
import app.wallpaper.core.utils.Memory;
import app.wallpaper.core.utils.TaskQueue;
import app.wallpaper.core.utils.WallpaperSetCallback;
import app.wallpaper.core.utils.ads.AdsManager;
import app.wallpaper.core.utils.ads.RewardedAdManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;

import java.util.HashSet;
import java.util.Set;

public class ImageViewerActivity extends AppCompatActivity {

    public PhotoView imageView;
    public ImageButton downloadButton;
    public ImageButton wallpaperButton;
    public ProgressBar progressBar;
    public DialogManager dialogManager;
    public TaskQueue requestQueue;
    public ImageView favoriteButton;
    public Wallpaper wallpaper;

    public Memory favoritesManager;
    public RewardedAdManager rewardedAdManager;

    public AdsManager adsHelper;

    public String downloadUrl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        rewardedAdManager = new RewardedAdManager(this);

        //RequestQueue
        requestQueue = new TaskQueue(15);
        // The queue's listener is attached right after the queue is created, before any button is
        // wired, so its start, ready and done events reach this activity's dialogs.
        requestQueue.listener = wallpaperSetListener;

        //Memory
        favoritesManager = new Memory(this);

        downloadButton = findViewById(R.id.downloadBTN);
        downloadButton.setOnClickListener(downloadClickListener);

        wallpaperButton = findViewById(R.id.wallpaperBTN);
        wallpaperButton.setOnClickListener(wallpaperClickListener);

        imageView = findViewById(R.id.imageView);
        progressBar = findViewById(R.id.progress);

        favoriteButton = findViewById(R.id.favorisBTN);
        favoriteButton.setOnClickListener(favoriteClickListener);

        //Ads
        adsHelper = new AdsManager(this);
        adsHelper.init();
        adsHelper.loadBanner();
        adsHelper.loadInterstitial();

        //Initial Manager
        dialogManager = new DialogManager(this);

        //getIntent
        wallpaper = getIntent().getParcelableExtra("wallpaper");

        // Download URL sized to the screen
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // wallpaper comes from the intent's "wallpaper" extra with no null check, so the activity
        // must be started with one. For example, ".../thumb/a.jpg" on a 1080x1920 display becomes
        // ".../download/1080x1920/a.jpg". String.replace rewrites every occurrence and leaves the
        // URL unchanged if "/thumb/" is absent; getSize reports the usable display area in pixels,
        // which can be smaller than the physical screen.
        downloadUrl = wallpaper.imageUrl.replace("/thumb/", "/download/" + width + "x" + height + "/");

        // Only the filled icon is set here; for a non-favorite the layout's own icon stays.
        if (favoritesManager.isFavorite(wallpaper)) {
            favoriteButton.setImageResource(R.drawable.ic_favorite_pink);
        }

        //get image
        BitmapLoader.getInstance().load(wallpaper.imageUrl.replace("/thumb/", "/large/"), new BitmapLoader.Callback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // The spinner is hidden on both success and error, so a failed preview leaves an
                // empty view with no message.
                progressBar.setVisibility(View.GONE);

                // The bitmap is already decoded, so Glide skips its memory and disk caches and
                // keeps the full size and ARGB_8888 format instead of scaling to the view, which
                // leaves full detail for PhotoView's zoom.
                Glide.with(ImageViewerActivity.this).asBitmap().format(DecodeFormat.PREFER_ARGB_8888).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).load(bitmap).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
            }

            @Override
            public void onError(String e) {
                progressBar.setVisibility(View.GONE);
            }
        });

        // Registered last, after dialogManager and adsHelper exist, because the download listener
        // uses both as soon as ImageUtility reports.
        setDownloadListener();
    }

    private void setDownloadListener() {
        // ImageUtility holds a single listener, so a newer viewer replaces the one an older viewer
        // registered.
        ImageUtility.getInstance().listener = downloadListener;
    }

    @Override
    protected void onDestroy() {
        // The closed viewer lets go of the singleton's listener, so it is neither kept nor told
        // of downloads.
        if (ImageUtility.getInstance().listener == downloadListener) ImageUtility.getInstance().listener = null;
        super.onDestroy();
    }

    /**
     * Success and failure both request a fresh interstitial; failure also reopens the download
     * dialog so the user can retry.
     */
    public ImageUtility.Listener downloadListener = new ImageUtility.Listener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess() {
            adsHelper.interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        @Override
        public void onError(String errorMessage) {
            Log.i("TAAAG","Retour Ici");

            adsHelper.interstitialAd.loadAd(new AdRequest.Builder().build());
            dialogManager.showDownloadDialog(wallpaper, requestQueue, downloadDoneListener, rewardedAdManager);
        }
    };

    /**
     * Start shows the progress dialog, ready swaps in the download dialog, and done dismisses
     * whichever dialog DialogManager currently holds.
     */
    public TaskQueue.Listener wallpaperSetListener = new TaskQueue.Listener() {

        @Override
        public void onStart() {
            dialogManager.showProgressDialog(getResources().getString(R.string.setting_wallpaper), requestQueue);
        }

        @Override
        public void onReady() {
            dialogManager.showDownloadDialog(wallpaper, requestQueue, downloadDoneListener, rewardedAdManager);
        }

        @Override
        public void onDone() {
            Dialog dialog = dialogManager.dialog;
            // The dialog may be null if none was shown yet, or already closed by the user.
            if (dialog != null && dialog.isShowing()) {
                dialogManager.dialog.dismiss();
            }
        }


    };


    public OnClickListener wallpaperClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            //initiating of progress ProgressDialog
            dialogManager.showProgressDialog(getResources().getString(R.string.setting_wallpaper), requestQueue);

            //show add
            if (adsHelper.interstitialAd.isLoaded()) {
                // An interstitial is shown only if one has finished loading; a new one is
                // requested on every click either way, so a later click can show it.
                adsHelper.interstitialAd.show();
            }
            adsHelper.interstitialAd.loadAd(new AdRequest.Builder().build());

            //image downloaded and passed to imageutility where it is set as wallpaer
            ImageUtility imageUtility = ImageUtility.getInstance();
            // The full-size download URL, not the preview bitmap, is fetched and handed to
            // WallpaperSetCallback together with the ImageUtility singleton.
            BitmapLoader.getInstance().load(downloadUrl, new WallpaperSetCallback(imageUtility, ImageViewerActivity.this));
        }
    };


    public OnClickListener downloadClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            // Checking Permission
            boolean hasPermission = true;
            Activity context = ImageViewerActivity.this;

            // When the permission is missing the dialog is not opened here: on API 23 and up the
            // runtime request is made and onRequestPermissionsResult opens the dialog once
            // granted; below API 23 no request is made and this click does nothing further.
            if (ContextCompat.checkSelfPermission(context, permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    context.requestPermissions(
                            new String[]{permission.WRITE_EXTERNAL_STORAGE},
                            123);
                }
            }


            if (hasPermission){
            dialogManager.showDownloadDialog(wallpaper, requestQueue, downloadDoneListener, rewardedAdManager);}

        }
    };

    public OnClickListener downloadDoneListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            // The listener is pointed at downloadCallback before showing, so the ad's onFinished
            // call closes the viewer. If no ad is loaded nothing is shown, the dialog is still
            // dismissed and the viewer stays open.
            rewardedAdManager.listener = downloadCallback;
            if (rewardedAdManager.rewardedAd.isLoaded()) {
                rewardedAdManager.rewardedAd.show(rewardedAdManager.activity, rewardedAdManager.adCallback);
            }


            Dialog dialog = dialogManager.dialog;
            if (dialog != null && dialog.isShowing()) {
                dialogManager.dialog.dismiss();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code and grantResults are not read; the permission is queried again, so a
        // grant from any request opens the download dialog and a denial does nothing.
        if (ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            dialogManager.showDownloadDialog(wallpaper, requestQueue, downloadDoneListener, rewardedAdManager);
        }

    }

    public RewardedAdManager.Listener downloadCallback = new RewardedAdManager.Listener() {
        @Override
        public void onFinished(String message) {
            finish();
        }
    };

    public OnClickListener favoriteClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!favoritesManager.isFavorite(wallpaper)) {
                // The set returned by getStringSet must not be modified, so it is copied first.
                // Entries are whole JSON strings, so adding an identical string leaves the HashSet
                // unchanged.
                HashSet<String> favoris = new HashSet<>(favoritesManager.preferences.getStringSet("favoris", new HashSet<String>()));
                String json = favoritesManager.gson.toJson(wallpaper);
                Log.d("Memory", "Memory addWallpaperToFavoris: " + json);
                favoris.add(json);
                SharedPreferences.Editor editor = favoritesManager.preferences.edit();
                editor.putStringSet("favoris", (Set<String>) favoris.clone());
                // commit writes synchronously on the main thread before the icon changes.
                editor.commit();
                favoriteButton.setImageResource(R.drawable.ic_favorite_pink);
            } else {
                HashSet<String> favoris = new HashSet<>(favoritesManager.preferences.getStringSet("favoris", new HashSet<String>()));
                String json = favoritesManager.gson.toJson(wallpaper);
                Log.d("Memory", "Memory removeWallpaperFromFavoris: " + json);
                // Removal matches exact text, so it succeeds only if Gson serializes the wallpaper
                // to the same string that was stored, with the same field values.
                favoris.remove(json);
                SharedPreferences.Editor editor = favoritesManager.preferences.edit();
                editor.putStringSet("favoris", (Set<String>) favoris.clone());
                editor.commit();
                favoriteButton.setImageResource(R.drawable.ic_favorite_border_pink);
            }
        }
    };


}
