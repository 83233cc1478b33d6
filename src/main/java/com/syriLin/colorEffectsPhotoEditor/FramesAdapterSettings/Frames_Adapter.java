/*
 * Lists frame overlay images in a RecyclerView, one frames_image_holder row per FramesItems entry,
 * with Glide loading each entry's image id into the row's image view.
 */
package com.syriLin.colorEffectsPhotoEditor.FramesAdapterSettings;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.syriLin.colorEffectsPhotoEditor.R;

import java.util.ArrayList;

public class Frames_Adapter extends RecyclerView.Adapter<Frames_Holder> {

   /**
    * Static and replaced by each constructor call, so Frames_Holder reads from the list of the
    * most recently created adapter when a row is tapped.
    */
   public static ArrayList<FramesItems> mList=new ArrayList<>();
    Context context;
    public Frames_Adapter( ArrayList<FramesItems> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @NonNull
    @Override
    public Frames_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.frames_image_holder,parent,false);

        return new Frames_Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Frames_Holder holder, int position) {
        Glide.with(context).load(mList.get(position).getImageId()).into(holder.imageView_bck);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
