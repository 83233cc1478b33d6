/*
 * Makes each frame row tappable; a tap loads the entry at the row's adapter position in
 * Frames_Adapter's shared list into the editor's overlay image view.
 */
package com.syriLin.colorEffectsPhotoEditor.FramesAdapterSettings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syriLin.colorEffectsPhotoEditor.EditorJob.ActivityEditor;
import com.syriLin.colorEffectsPhotoEditor.R;

public class Frames_Holder extends RecyclerView.ViewHolder implements View.OnClickListener {


    ImageView imageView_bck;
    public Frames_Holder( View itemView) {
        super(itemView);
        imageView_bck= itemView.findViewById(R.id.userIV);

        imageView_bck.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        Glide.with(v.getContext()).load(Frames_Adapter.mList.get(getAdapterPosition()).getImageId()).into(ActivityEditor.overLayImage);
    }
}
