package com.fl.photo.recovery.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fl.photo.recovery.enums.FileType;
import com.fl.photo.recovery.interfaces.SelectListener;
import com.fl.photo.recovery.model.ModelFiles;

import java.util.ArrayList;

/**
 * What the photo grid and the file list share: a tap on an item opens it, and in scan mode the
 * item's select mark selects or unselects it and reports how many are selected.
 */
public abstract class AdaSelectable<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected ArrayList<ModelFiles> list;
    protected FileType fileType;
    private boolean isFromDeletedFiles;
    private SelectListener selectListener;

    AdaSelectable(Context context, ArrayList<ModelFiles> list, FileType fileType, boolean isFromDeletedFiles) {
        this.context = context;
        this.list = list;
        this.fileType = fileType;
        this.isFromDeletedFiles = isFromDeletedFiles;
    }

    public void setOnSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Marks every item selected or none, refreshes and reports the count.
     */
    public void selectAllOrDeSelect(boolean isSelect) {
        for (ModelFiles modelFiles : list) {
            modelFiles.setSelected(isSelect);
        }
        notifyDataSetChanged();
        selectListener.onSelect(getSelectedList().size());
    }

    public ArrayList<ModelFiles> getSelectedList() {
        ArrayList<ModelFiles> selectedList = new ArrayList<>();
        for (ModelFiles modelFiles : list) {
            if (modelFiles.isSelected()) selectedList.add(modelFiles);
        }
        return selectedList;
    }

    public ArrayList<ModelFiles> getList() {
        return list;
    }

    public void notifyData(ArrayList<ModelFiles> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The select mark shows only in scan mode; restored files are not selected.
     */
    void bindSelection(VH holder, View selectView) {
        selectView.setVisibility(isFromDeletedFiles ? View.VISIBLE : View.GONE);
        selectView.setSelected(list.get(holder.getAdapterPosition()).isSelected());
        holder.itemView.setOnClickListener(v -> selectListener.onClick(holder.getAdapterPosition()));
        selectView.setOnClickListener(v -> {
            ModelFiles modelFiles = list.get(holder.getAdapterPosition());
            modelFiles.setSelected(!modelFiles.isSelected());
            v.setSelected(modelFiles.isSelected());
            selectListener.onSelect(getSelectedList().size());
        });
    }
}
