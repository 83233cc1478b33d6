/*
 * Robolectric tests of MainActivity's routes into the editor: launch and permission requests,
 * gallery pick, camera capture, restore after process death, and crop errors. Each successful
 * route ends in cropOpensEditor, which answers UCrop's start with a 30×20 file and checks that the
 * editor starts with that bitmap. PickedImages serves a gallery pick from a content URI. The
 * @Before step clears FileProvider's cached roots, so URIs resolve against the current test's
 * directories.
 */
package com.syriLin.colorEffectsPhotoEditor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.syriLin.colorEffectsPhotoEditor.EditorJob.ActivityEditor;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /** Stands in for the media store: serves one picked image with its _data column. */
    public static class PickedImages extends ContentProvider {
        /**
         * The test sets this before the provider is queried or opened.
         */
        static File image;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // MatrixCursor needs the row length to equal the column count, so a query for other
            // than exactly one column would throw on addRow; the single value is the image path,
            // whatever column was asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{image.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Reads of the content URI land here and get the image file, opened read-only whatever
            // mode was asked for.
            return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not served: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** FileProvider keeps its roots across tests, but each test has its own external files dir. */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Reflection reaches FileProvider's private static cache; without clearing it, a later
        // test would resolve URIs against an earlier test's directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Starts the app as the launcher does, through the manifest's launcher entry. */
    private static MainActivity launch(String... granted) {
        Application app = RuntimeEnvironment.getApplication();
        // Only the listed permissions are granted, and any other is reported as denied.
        shadowOf(app).grantPermissions(granted);
        // Uses the manifest's launcher intent, so the test also checks that MainActivity is the
        // launcher entry.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Forgets the activities started during launch, so getNextStartedActivity later returns
        // only what the test triggered.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static void writePhoto(File file, int width, int height) throws IOException {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(120, 160, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Answers UCrop's start with a cropped file, as UCropActivity would; the editor must open on it. */
    private static void cropOpensEditor(MainActivity activity, Uri input) throws IOException {
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(input, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop output differs in size from every input (60×40), so the sizes checked below
        // prove that the editor got the cropped file.
        writePhoto(new File(output.getPath()), 30, 20);
        // Sends RESULT_OK with the output URI in the data, the shape UCrop returns.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        assertEquals(ActivityEditor.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(30, MainActivity.imageBitmap.getWidth());
        assertEquals(20, MainActivity.imageBitmap.getHeight());
    }

    @Test
    public void launchShowsCardsAsksPermissionsAndHidesFailedBanner() {
        MainActivity activity = launch();
        assertTrue(activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(activity.findViewById(R.id.btn_gallery).isShown());
        assertTrue(activity.findViewById(R.id.btn_camera).isShown());
        assertTrue(activity.findViewById(R.id.btn_share).isShown());
        // A launch without permissions asks for the camera first, and the banner whose ad failed
        // is gone.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(View.GONE, activity.findViewById(R.id.mianAdView).getVisibility());

        MainActivity allowed = launch(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both permissions already held, nothing is requested.
        assertNull(shadowOf(allowed).getLastRequestedPermission());
    }

    @Test
    public void galleryPicksCropsAndOpensEditor() throws IOException {
        MainActivity activity = launch(Manifest.permission.CAMERA);
        activity.findViewById(R.id.btn_gallery).performClick();
        // Without storage permission, the gallery button asks for it and starts no picker.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.btn_gallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        PickedImages.image = new File(activity.getCacheDir(), "picked.jpg");
        writePhoto(PickedImages.image, 60, 40);
        Robolectric.setupContentProvider(PickedImages.class, "picked.images");
        Uri picked = Uri.parse("content://picked.images/1");
        // The picked URI goes through PickedImages, which answers with its _data path.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        cropOpensEditor(activity, picked);

        // A picker may answer with a provider that has no _data column, such as a FileProvider.
        File shared = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shared.jpg");
        writePhoto(shared, 60, 40);
        // The authority is the package name plus ".fileprovider", the same one the camera route
        // uses.
        Uri sharedUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", shared);
        activity.findViewById(R.id.btn_gallery).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(sharedUri));
        cropOpensEditor(activity, sharedUri);
    }

    @Test
    public void cameraPhotoIsCroppedAndOpensEditor() throws IOException {
        MainActivity activity = launch(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Replacing the pictures folder with a plain file makes creating the photo file fail, so
        // the camera must not start and the error's message is toasted.
        assertTrue(pictures.delete() && pictures.createNewFile());
        activity.findViewById(R.id.btn_camera).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Not a directory"));

        assertTrue(pictures.delete() && pictures.mkdir());
        activity.findViewById(R.id.btn_camera).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes through a FileProvider URI of the app's own authority.
        assertEquals(activity.getPackageName() + ".fileprovider", photo.getAuthority());

        // The camera click created exactly one empty file, which this write fills as the camera
        // app would.
        File[] taken = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, taken.length);
        writePhoto(taken[0], 60, 40);
        // There is no data intent, because the photo is already at the EXTRA_OUTPUT location.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        cropOpensEditor(activity, photo);
    }

    @Test
    public void cameraPhotoSurvivesProcessRestart() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.btn_camera).performClick();
        Uri photo = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bundle state = new Bundle();
        // The bundle is saved while the camera app is open.
        controller.saveInstanceState(state);

        // The process dies while the camera app is open, losing the static flags.
        MainActivity.cameraBoolean = false;
        // A fresh activity is built from the saved bundle with the static flag reset, so it must
        // recover the photo URI from its saved state.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        writePhoto(restored.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0], 60, 40);
        // The result is delivered to the restored activity directly, with request code 1.
        restored.onActivityResult(1, Activity.RESULT_OK, null);
        // The crop input must be the URI issued before the restart.
        cropOpensEditor(restored, photo);
    }

    @Test
    public void cropErrorToastsItsMessage() throws IOException {
        MainActivity activity = launch();
        // A RESULT_ERROR carrying a throwable toasts its message, and one without a throwable
        // falls back to "UnExpected Error".
        activity.onActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR,
                new Intent().putExtra(UCrop.EXTRA_ERROR, new IllegalStateException("Image too small")));
        assertEquals("Image too small", ShadowToast.getTextOfLatestToast());
        activity.onActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR, new Intent());
        assertEquals("UnExpected Error", ShadowToast.getTextOfLatestToast());

        File broken = new File(activity.getCacheDir(), "broken.jpeg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not an image".getBytes());
        }
        // A successful crop result that points at an undecodable file toasts "Can't Decode Image"
        // and opens no editor.
        activity.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(broken)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Can't Decode Image", ShadowToast.getTextOfLatestToast());
    }
}
