/*
 * Lists the files already stored for one FileType on a background thread and hands them to a
 * Handler. doInBackground turns each entry of the stored-file directory into a ModelFiles in the
 * list field. onPostExecute then runs on the UI thread, wraps that list in a ModelRestoredFiles
 * and sends it as message what 1000. With a null handler the result is dropped.
 */
package com.fl.photo.recovery.AsyncTask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.fl.photo.recovery.enums.FileType;
import com.fl.photo.recovery.model.ModelFiles;
import com.fl.photo.recovery.model.ModelRestoredFiles;
import com.fl.photo.recovery.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class GetRestoredFiles extends AsyncTask<Void, Integer, ArrayList<ModelFiles>> {

    private Context context;
    private Handler handler;
    private FileType fileType;
    private ModelRestoredFiles modelRestoredFiles;
    private ArrayList<ModelFiles> list;

    public GetRestoredFiles(Context context, FileType type, Handler handler) {
        this.context = context;
        this.fileType = type;
        this.handler = handler;
        modelRestoredFiles = new ModelRestoredFiles();
        list = new ArrayList<>();
    }

    @Override
    protected ArrayList<ModelFiles> doInBackground(Void... voids) {
        // The directory path comes from FileUtils for the given type. listFiles returns null when
        // the path is not a readable directory, which leaves the list empty instead of failing.
        File photosDir = new File(FileUtils.getStoredFilePath(context, fileType));
        File[] files = photosDir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Entries keep the order listFiles gives, and File.listFiles promises no
                // particular order.
                list.add(new ModelFiles(files[i].getAbsolutePath()));
            }
        }

        return list;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void onPostExecute(ArrayList<ModelFiles> list) {
        super.onPostExecute(list);
        // Only a non-null list is sent; the what 0 branch builds a message but does not dispatch
        // it.
        if (handler != null) {
            Message message = Message.obtain();
            if (list != null) {
                message.what = 1000;
                modelRestoredFiles.setList(list);
                message.obj = modelRestoredFiles;
                handler.sendMessage(message);
            } else {
                message.what = 0;
            }
        }
    }


}
