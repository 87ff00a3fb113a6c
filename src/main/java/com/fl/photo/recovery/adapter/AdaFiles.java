/*
 * Lists audio files or documents in a RecyclerView, one row per ModelFiles path, showing name,
 * size and, for audio, the duration, all from FileUtils. The shared list, select marks and row
 * taps come from AdaSelectable. Each bind ends with bindSelection, so a recycled row takes the
 * selection state and listeners of its new position.
 */
package com.fl.photo.recovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fl.photo.recovery.R;
import com.fl.photo.recovery.enums.FileType;
import com.fl.photo.recovery.model.ModelFiles;
import com.fl.photo.recovery.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The list of audio files or documents, each with its name, size and, for audio, duration.
 */
public class AdaFiles extends AdaSelectable<AdaFiles.FileHolder> {

    public AdaFiles(Context context, ArrayList<ModelFiles> list, FileType fileType, boolean isFromDeletedFiles) {
        super(context, list, fileType, isFromDeletedFiles);
    }

    @NonNull
    @Override
    public FileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileHolder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FileHolder holder, int position) {
        // A File is built from the stored path on each bind, so the size shown is read from disk
        // at bind time.
        File file = new File(list.get(position).getPath());
        holder.tvName.setText(file.getName());
        holder.tvSize.setText(FileUtils.getFileSize(file));
        // Empty for documents and for audio without a readable duration: the row shows none.
        String duration = fileType == FileType.AUDIO ? FileUtils.getDuration(file) : "";
        // Visibility is set both ways because a recycled holder may come from an audio row that
        // showed a duration.
        holder.tvDuration.setVisibility(duration.isEmpty() ? View.GONE : View.VISIBLE);
        holder.tvDuration.setText(duration);
        // Must run for every bind so the select mark and taps match this position, not the
        // holder's previous one.
        bindSelection(holder, holder.ivSelect);
    }

    /**
     * Views are looked up once per holder, so binding does not search the item layout again.
     */
    static class FileHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvSize;
        TextView tvDuration;
        View ivSelect;

        FileHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSize = itemView.findViewById(R.id.tv_size);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }
    }
}
