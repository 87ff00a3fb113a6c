/*
 * Shows photo or video thumbnails in a RecyclerView grid, one cell per ModelFiles path. Videos get
 * the platform's mini video thumbnail. Photos are decoded by AdaPhotoAndVideoPager.decode, with a
 * sample size chosen so the longest side comes near THUMB_SIDE. Selection marks and taps are set
 * up by AdaSelectable.bindSelection.
 */
package com.fl.photo.recovery.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fl.photo.recovery.R;
import com.fl.photo.recovery.enums.FileType;
import com.fl.photo.recovery.model.ModelFiles;

import java.util.ArrayList;

/**
 * The grid of photo or video thumbnails.
 */
public class AdaPhotos extends AdaSelectable<AdaPhotos.PhotoHolder> {

    /**
     * Target longest side for photo thumbnails. decode asks for a sample size of longest side /
     * 256 rounded down, for example 15 for a 4000x3000 photo, while any photo up to 511 px on its
     * longest side gets 1 and is read whole.
     */
    private static final int THUMB_SIDE = 256;

    public AdaPhotos(Context context, ArrayList<ModelFiles> list, boolean isFromDeletedFiles, FileType fileType) {
        super(context, list, fileType, isFromDeletedFiles);
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        String path = list.get(position).getPath();
        // A file that gives no thumbnail shows the placeholder background.
        Bitmap thumb = fileType == FileType.VIDEO
                ? ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND)
                : AdaPhotoAndVideoPager.decode(path, THUMB_SIDE);
        // Set even when thumb is null, so a recycled cell does not keep the previous item's
        // picture.
        holder.ivThumb.setImageBitmap(thumb);
        bindSelection(holder, holder.ivSelect);
    }

    /**
     * Views are found once per holder and reused on every bind.
     */
    static class PhotoHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        View ivSelect;

        PhotoHolder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }
    }
}
