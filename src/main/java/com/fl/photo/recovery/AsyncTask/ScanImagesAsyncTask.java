/*
 * Walks external storage recursively on a background thread and sorts each file into photo, video,
 * audio or document lists by ConditionUtil.getFileType. It then delivers the lists, sorted newest
 * first, to a Handler. checkFileOfDirectory recurses through getFileList and publishes a running
 * count for each visited entry. onProgressUpdate forwards each count as message what 3000.
 * onPostExecute fills the ModelAllData from the four lists and sends it as what 1000. The lists
 * and counters are fields shared by every recursion level.
 */
package com.fl.photo.recovery.AsyncTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fl.photo.recovery.enums.FileType;
import com.fl.photo.recovery.enums.SortingType;
import com.fl.photo.recovery.model.ModelAllData;
import com.fl.photo.recovery.model.ModelFiles;
import com.fl.photo.recovery.util.CommonUtil;
import com.fl.photo.recovery.util.ConditionUtil;

import java.io.File;
import java.util.ArrayList;

public class ScanImagesAsyncTask extends AsyncTask<String, Integer, ModelAllData> {

    private final String TAG = "===scan";
    private Handler handler;
    private ProgressDialog progressDialog;
    private ModelAllData modelAllData;
    private ArrayList<ModelFiles> listPhotos, listVideos, listAudios, listDocs;

    /**
     * Holds the path of the file examined last.
     */
    private String filePath;
    /**
     * Counts every entry visited, files and folders alike, at all depths. It is post-incremented,
     * so a root holding one folder with two files publishes 0, 1 and 2.
     */
    int progressCount = 0;
    /**
     * Counts the progress messages sent to the handler.
     */
    private int updateCount = 0;

    public ScanImagesAsyncTask(Context context, Handler handler) {
        this.handler = handler;
        modelAllData = new ModelAllData();
        listPhotos = new ArrayList<>();
        listVideos = new ArrayList<>();
        listAudios = new ArrayList<>();
        listDocs = new ArrayList<>();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public ModelAllData doInBackground(String... params) {
        String root = null;
        // params[0] must be present. "all", in any case, scans the whole external storage root; any
        // other value scans only RestoredPhotos under it.
        if (params[0].equalsIgnoreCase("all")) {
            root = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RestoredPhotos";
        }
        Log.d(TAG, "doInBackground: sb::" + "root = " + root);
        // getFileList returns null for a root that is not a directory, and checkFileOfDirectory
        // treats null as nothing to scan.
        File[] files = getFileList(root);
        checkFileOfDirectory(files);
        return modelAllData;
    }

    protected void onCancelled() {
        super.onCancelled();
        cancel(true);
    }

    public void checkFileOfDirectory(File[] files) {
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            // The break ends only this level's loop, but every enclosing level checks again on its
            // next entry, so cancellation unwinds the whole walk.
            if (isCancelled()) {
                break;
            }
            publishProgress(progressCount++);
            if (files[i].isDirectory()) {
                Log.d(TAG, "checkFileOfDirectory: if::" + files[i].getPath());
                // Recursion depth follows the folder nesting.
                checkFileOfDirectory(getFileList(files[i].getPath()));
            } else {
                filePath = files[i].getPath();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds makes decodeFile read only the image header into options,
                // without allocating the pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);

                FileType fileType = ConditionUtil.getFileType(filePath);
                // A null type means the file fits none of the four categories, so it is skipped.
                if (fileType != null) {
                    switch (fileType) {
                        case PHOTO:
                            Log.d(TAG, "checkFileOfDirectory: path::" + files[i].getPath());
                            listPhotos.add(new ModelFiles(files[i].getPath()));
                            break;
                        case VIDEO:
                            listVideos.add(new ModelFiles(files[i].getPath()));
                            break;

                        case AUDIO:
                            listAudios.add(new ModelFiles(files[i].getPath()));
                            break;
                        case DOCS:
                            listDocs.add(new ModelFiles(files[i].getPath()));
                            break;
                    }
                }


            }
        }
    }

    public File[] getFileList(String dirPath) {
        File f = new File(dirPath);
        // A missing path or a plain file gives null. listFiles itself can also return null when
        // the directory cannot be read.
        if (!f.isDirectory()) {
            return null;
        } else {
            return f.listFiles();
        }
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        // Each published count becomes one Message; without a handler the progress is dropped.
        if (handler != null) {
            updateCount++;
            Message message = Message.obtain();
            message.what = 3000;
            message.obj = values[0];
            handler.sendMessage(message);
        }
    }

    @Override
    public void onPostExecute(ModelAllData result) {
        // Cancels the dialog if one is held and clears the reference.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        if (handler != null) {
            // Sorting runs on the UI thread, and only when there is a handler to receive the
            // result.
            CommonUtil.sorting(SortingType.NEW_TO_OLD, listPhotos);
            CommonUtil.sorting(SortingType.NEW_TO_OLD, listVideos);
            CommonUtil.sorting(SortingType.NEW_TO_OLD, listAudios);
            CommonUtil.sorting(SortingType.NEW_TO_OLD, listDocs);
            // result is the same modelAllData instance that doInBackground returned.
            result.setListPhotos(listPhotos);
            result.setListVideos(listVideos);
            result.setListAudios(listAudios);
            result.setListDocs(listDocs);

            Message message = Message.obtain();
            message.what = 1000;
            message.obj = result;
            handler.sendMessage(message);
        }
        super.onPostExecute(result);
    }
}
