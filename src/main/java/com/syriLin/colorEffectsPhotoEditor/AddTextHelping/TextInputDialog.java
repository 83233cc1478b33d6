/*
 * Shows a text-entry dialog as soon as the object is constructed, with a banner ad loaded inside
 * it. Done with any non-empty text creates a new TextSticker, stores it in
 * ActivityEditor.textSticker and adds it to the static stickerView. It then opens the text panel
 * on the fonts tab, repeating the state textFontsjobs sets but on ActivityEditor's static cards
 * and font list. Every ActivityEditor static touched on Done must already be set when the button
 * is pressed.
 */
package com.syriLin.colorEffectsPhotoEditor.AddTextHelping;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.syriLin.colorEffectsPhotoEditor.EditorJob.ActivityEditor;
import com.syriLin.colorEffectsPhotoEditor.R;
import com.syriLin.colorEffectsPhotoEditor.TextFontAdapters.TextFontAdapter;
import com.viethoa.DialogUtils;
import com.xiaopo.flying.logoSticker.TextSticker;

public class TextInputDialog  {

   /**
    * Kept for the listener, which uses it for the toast, the sticker, drawables and colors.
    */
   Context context;
   public TextInputDialog(final Context context){
       this.context = context;
       LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       View view = inflater.inflate(R.layout.text_input_dialog, null);
      // Declared final so the Done listener can read the typed text when the button is pressed,
      // not when the dialog is built.
      final EditText mEditText = view.findViewById(R.id.textInput_ET);
       final AdView adViewDialog = view.findViewById(R.id.textDialogAdView);
       AdRequest adRequestDialog = new AdRequest.Builder().build();
       adViewDialog.loadAd(adRequestDialog);
      final Dialog dialog = DialogUtils.createCustomDialog(context,"Type Your Text", view, "Close", "Done", false,
              new DialogUtils.DialogListener() {
                  @Override
                  public void onPositiveButton() {
                      // Only an exactly empty string is rejected. A single space passes the check
                      // and becomes a sticker.
                      if(mEditText.getText().toString().equals("")){
                          Toast.makeText(context, "Please Type Some Text", Toast.LENGTH_SHORT).show();
                      }else {
                          // Each Done replaces the static reference with a new sticker. Stickers
                          // added earlier remain in stickerView but are no longer reachable
                          // through textSticker.
                          ActivityEditor.textSticker = new TextSticker(context);
                          ActivityEditor.textSticker.setDrawable(ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background));
                          ActivityEditor.textSticker.setText(mEditText.getText().toString());
                          ActivityEditor.textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                          // Called after the text and alignment are set, so the sticker is sized
                          // to the final text.
                          ActivityEditor.textSticker.resizeText();
                          ActivityEditor.stickerView.addSticker(ActivityEditor.textSticker);
                          ActivityEditor.mAddText_Lay.setVisibility(View.VISIBLE);
                          ActivityEditor.mTextFontLay.setVisibility(View.VISIBLE);
                          ActivityEditor.mTextColorLay.setVisibility(View.GONE);
                          ActivityEditor.mTextureLay.setVisibility(View.GONE);
                          // Same five-column font grid as textFontsjobs. The list comes from the
                          // static getFontsFromAssets, so no TextEditingTools instance is needed.
                          ActivityEditor.mFontsRV.setLayoutManager(new GridLayoutManager(context, 5));
                          TextFontAdapter textFontAdapter = new TextFontAdapter(context,TextEditingTools.getFontsFromAssets());
                          ActivityEditor.mFontsRV.setAdapter(textFontAdapter);
                          ActivityEditor.mainFontCV.setCardBackgroundColor(context.getResources().getColor(R.color.botmback));
                          ActivityEditor.mainFontColorCV.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
                          ActivityEditor.mainTextureCV.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
                      }
                  }

                  @Override
                  public void onNegativeButton() {

                  }
              });
      // The dialog is shown only when DialogUtils returned one and it is not already showing.
      if (dialog != null && !dialog.isShowing()){
          dialog.show();
      }

    }

}
