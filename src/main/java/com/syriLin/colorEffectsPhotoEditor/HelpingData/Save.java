/*
 * Saves a view as a PNG on a background thread. The constructor captures the view's drawing cache
 * and scales it to the requested size up front, onPreExecute shows a progress dialog,
 * doInBackground writes the file, and onPostExecute shows the result text, asks the media scanner
 * to index the file and turns the drawing cache off again.
 */
package com.syriLin.colorEffectsPhotoEditor.HelpingData;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Save extends AsyncTask<Void,Void,String> {


    private View imageView;
    private Bitmap imageToSave;
    private ProgressDialog progressDialog;
    private File fileTosave;

    private int height=0;
    private int width=0;

    public Save(View imageView,int w,int h) {
        this.imageView = imageView;

        imageView.setDrawingCacheEnabled(true);



        // With filter false the scale uses no smoothing; the result is exactly w by h, so a
        // 720x900 view saved with w 1080 and h 1350 becomes a 1080x1350 bitmap.
        imageToSave=Bitmap.createScaledBitmap(imageView.getDrawingCache(), w, h,false);

    }

    @Override
    protected void onPreExecute() {
        progressDialog=new ProgressDialog(imageView.getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Saving...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(Void... voids) {

        File file=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"Color Effects");

        if (!file.exists()){
            file.mkdir();
        }

        // Naming by current time in milliseconds gives each save its own file unless two saves
        // land in the same millisecond.
        fileTosave= new File(file,System.currentTimeMillis()+".png");
         try{
            FileOutputStream fileOutputStream= new FileOutputStream(fileTosave);

            // PNG is lossless, so the quality value 100 has no effect on the output.
            imageToSave.compress(Bitmap.CompressFormat.PNG,100,fileOutputStream);

            fileOutputStream.flush();

            fileOutputStream.close();

            return "Image Saved Successfully";

        }
        catch (IOException e){
            return e.getMessage();

        }
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onPostExecute(String s) {

        progressDialog.dismiss();

        Toast.makeText(imageView.getContext(), s, Toast.LENGTH_LONG).show();

        imageView.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileTosave)));

        imageView.setDrawingCacheEnabled(false);

    }
}
