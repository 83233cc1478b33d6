/*
 * Launcher screen that lets the user pick an image from the gallery or take a photo, crop it with
 * UCrop, and open ActivityEditor. It initializes the ad SDKs, loads a banner and an interstitial
 * ad, and requests storage and camera permissions. The gallery and camera launches both use
 * request code 1, so the static flags galleryBoolean and cameraBoolean decide which branch of
 * onActivityResult handles the result. That branch starts UCrop, and the crop result is decoded
 * into the static imageBitmap before ActivityEditor starts. The flags and photoURI are saved in
 * instance state so a result delivered after the activity is recreated still takes the right
 * branch.
 */
package com.syriLin.colorEffectsPhotoEditor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.syriLin.colorEffectsPhotoEditor.EditorJob.ActivityEditor;
import com.syriLin.colorEffectsPhotoEditor.Utils.Utility;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class MainActivity extends AppCompatActivity {
    CardView BTN_Gallery,BTN_Camera,BTN_Share;
    /**
     * Static and set as a pair by the buttons, so after a tap exactly one is true. They pick the
     * branch for the shared request code.
     */
    public static boolean galleryBoolean=false ,cameraBoolean= false;
    /**
     * Static holder of the last decoded image; after a successful crop it holds the cropped bitmap
     * when ActivityEditor is started.
     */
    public static  Bitmap imageBitmap = null;
    Uri image_selected_Uri;

    /**
     * Shared by both the gallery pick and the camera capture; only the flags tell them apart.
     */
    private final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Content Uri of the file the camera is told to write. It is read back in onActivityResult as
     * the image to crop.
     */
    public Uri photoURI;
    private String mCurrentPhotoPath;
    Uri selectedImage;
    AdView adView;
    public static InterstitialAd mainInterstitialAd ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Restored before any listener or result can use them.
        if (savedInstanceState != null) {
            galleryBoolean = savedInstanceState.getBoolean("galleryBoolean");
            cameraBoolean = savedInstanceState.getBoolean("cameraBoolean");
            photoURI = savedInstanceState.getParcelable("photoURI");
        }
        StartAppSDK.init(this,"YOUR_STARTAPP_APP_ID",true);
        BTN_Gallery = findViewById(R.id.btn_gallery);
        BTN_Camera = findViewById(R.id.btn_camera);
        BTN_Share = findViewById(R.id.btn_share);
        adView = findViewById(R.id.mianAdView);
        AdRequest bannerAdRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(bannerAdRequest);
        myBannerAdListners();
        mainInterstitialAd = new InterstitialAd(this);
        // The interstitial's unit id comes from a string resource. The ad is public static so it
        // can be reached from outside this activity.
        mainInterstitialAd.setAdUnitId(getString(R.string.InterstialAd));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        mainInterstitialAd.loadAd(interstitialAdRequest);
        final Utility utility = new Utility();
        // Permissions are asked for up front and checked again on each click. A click without the
        // permission only asks again, so the user must tap once more after granting it.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            utility.requestPermission(MainActivity.this,android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            utility.requestPermission(MainActivity.this,android.Manifest.permission.CAMERA);

        }
        BTN_Gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    utility.requestPermission(MainActivity.this,android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

                } else {
                    galleryBoolean=true;
                    cameraBoolean = false;
                    pickImageFromGallery();

                }
            }
        });
        BTN_Camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    utility.requestPermission(MainActivity.this,android.Manifest.permission.CAMERA);

                } else {
                    galleryBoolean=false;
                    cameraBoolean = true;
                    dispatchTakePictureIntent();
                }

            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may outlive this process; onCreate restores these before its result.
        outState.putBoolean("galleryBoolean", galleryBoolean);
        outState.putBoolean("cameraBoolean", cameraBoolean);
        outState.putParcelable("photoURI", photoURI);
    }

    /**
     * The picked image's Uri comes back in data.getData(), which the gallery branch of
     * onActivityResult reads.
     */
    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * The output file is created before launch so the camera has a Uri to write to. If creation
     * throws, a toast shows and the camera is not started.
     */
    private void dispatchTakePictureIntent() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            Toast.makeText(this, ""+ex.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
         // The authority is the package name plus ".fileprovider" and must match a FileProvider
         // registered for the app; otherwise getUriForFile throws.
         photoURI = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".fileprovider",
                    photoFile);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // createTempFile inserts random characters between this prefix and ".jpg", so two captures
        // in the same second still get distinct files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // App-specific external pictures directory; the file lives in the app's own storage, not
        // in the shared gallery.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

         mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery branch. It runs only when the last button was the gallery and the pick
        // succeeded; a null data Intent skips cropping.
        if (galleryBoolean && requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            if (data != null) {

                selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                // picturePath is not used after this, so a provider without a cursor, a row or a
                // _data column is passed over.
                if (c != null) {
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String picturePath = c.moveToFirst() && columnIndex >= 0 ? c.getString(columnIndex) : null;
                    c.close();
                }
                // Cleared first so a failed decode leaves null rather than the previous image. A
                // successful crop replaces this value anyway.
                imageBitmap = null;
                try {
                    imageBitmap = getBitmapFromUri(selectedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A random UUID name in the cache directory gives each crop its own output file.
                String destinationFileName = UUID.randomUUID().toString() + ".jpeg";

                // UCrop reports back through onActivityResult with UCrop.REQUEST_CROP, which the
                // crop block below handles.
                UCrop.of(selectedImage, Uri.fromFile(new File(this.getCacheDir(), destinationFileName)))
                        .start(MainActivity.this);


            }


        }
        // Camera branch. It does not read the Intent's data because the image was written to
        // photoURI, which may have been restored from saved state.
        if (cameraBoolean && requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {

            imageBitmap = null;
            try {
                imageBitmap = getBitmapFromUri(photoURI);
            } catch (IOException e) {
                e.printStackTrace();
            }

            String destinationFileName = UUID.randomUUID().toString() + ".jpeg";

            UCrop.of(photoURI, Uri.fromFile(new File(this.getCacheDir(), destinationFileName)))
                    .start(MainActivity.this);
        }



        // Crop result: the bitmap of the cropped file replaces imageBitmap before the editor
        // opens; if decoding throws, the editor does not start and the error is shown.
        if (requestCode == UCrop.REQUEST_CROP && resultCode != UCrop.RESULT_ERROR && data != null) {

            // The Uri of the cropped file in the cache directory named when the crop was started.
            image_selected_Uri = UCrop.getOutput(data);

            try {
                imageBitmap = getBitmapFromUri(image_selected_Uri);
                startActivity(new Intent(this, ActivityEditor.class));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            }


        }else if(resultCode == UCrop.RESULT_ERROR ){
            // This branch tests only the result code, so any RESULT_ERROR with a non-crop request
            // code also lands here and toasts whatever getError returns.
            Throwable throwable = UCrop.getError(data);

            if (throwable != null ) {
                Toast.makeText(this, ""+throwable.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "UnExpected Error", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Decodes the Uri's content into a Bitmap, then writes it back as JPEG quality 100 through the
     * same descriptor opened read-only. Undecodable content throws an IOException.
     */
    public Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(uri, "r");
        // The same descriptor backs both the decode and the output stream, so decoding reads from
        // it first and the compress call writes afterward.
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        FileOutputStream outputStream = new FileOutputStream(fileDescriptor);
        try {
            Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            if (image == null) {
                throw new IOException("Can't Decode Image");
            }
            image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            return image;
        } finally {
            // Runs even when decoding throws, closing the stream before the ParcelFileDescriptor.
            outputStream.close();
            parcelFileDescriptor.close();
        }
    }
    private void myBannerAdListners(){

        // The banner is hidden if loading fails and shown once an ad loads; the other callbacks do
        // nothing.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
            }

        });
    }

}
