/*
 * Copies the selected files into the stored-file directory for a FileType on a background thread.
 * It reports progress on a RestoreProgressDialog and finishes with a Toast and a Handler message.
 * doInBackground copies each ModelFiles path to a file of the same name in that directory, runs
 * MediaScanner on the copy and publishes a running count. onProgressUpdate shows that count on the
 * dialog as a bar value and as "done/total". A failed copy does not stop the loop, and only the
 * last failure's message reaches onPostExecute.
 */
package com.fl.photo.recovery.AsyncTask;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.fl.photo.recovery.enums.FileType;
import com.fl.photo.recovery.model.ModelFiles;
import com.fl.photo.recovery.util.FileUtils;
import com.fl.photo.recovery.util.MediaScanner;
import com.fl.photo.recovery.util.dialog.RestoreProgressDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RecoverPhotosAsyncTask extends AsyncTask<String, Integer, String> {

    /**
     * The tag is the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getName();
    private Activity activity;
    private ArrayList<ModelFiles> alImageData;
    private RestoreProgressDialog dialog;
    /**
     * Goes up once per file whether its copy worked or failed, so the final count equals the files
     * attempted.
     */
    private int restoreFileCount = 0;
    private File fileDirectory;
    private Handler handler;
    private FileType fileType;

    public RecoverPhotosAsyncTask(Activity activity, ArrayList<ModelFiles> data, Handler handler, RestoreProgressDialog dialog, FileType fileType) {
        this.activity = activity;
        this.handler = handler;
        this.alImageData = data;
        this.dialog = dialog;
        this.fileType = fileType;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... params) {
        // The message of the last failed copy, or null when every file was copied.
        String error = null;
        // Cancellation is checked before each file; copies already made are kept.
        for (int i = 0; i < alImageData.size(); i++) {
            if (isCancelled()) {
                break;
            }

            File file = new File(alImageData.get(i).getPath());
            // fileDirectory is a field because onPostExecute reads its path after the loop.
            fileDirectory = new File(FileUtils.getStoredFilePath(activity, fileType));
            // The destination keeps the source's name, so a file of that name already in the
            // directory is replaced, because FileOutputStream truncates on open.
            File df = new File(fileDirectory.getPath() + File.separator + file.getName());
            Log.d(TAG, "doInBackground: df::" + df.getPath());
            try {
                // mkdirs creates the whole directory chain so that FileOutputStream can open the
                // target.
                if (!df.exists()) {
                    fileDirectory.mkdirs();
                }
                copy(file, df);
                // The scanner is constructed with the activity and the copy, and no reference to
                // it is kept.
                new MediaScanner(activity, df);
            } catch (IOException e) {
                e.printStackTrace();
                Log.d(TAG, "doInBackground: e::" + e.getMessage());
                // A later failure overwrites an earlier message.
                error = e.getMessage();
            }
            // Publishes the number of files done. With 3 files the values are 1, 2 and 3, shown as
            // 1/3, 2/3 and 3/3.
            publishProgress(++restoreFileCount);
        }
        return error;
    }

    protected void onCancelled() {
        super.onCancelled();
        cancel(true);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        Log.d(TAG, "onProgressUpdate: " + values[0]);
        // The bar gets the raw count, so it matches the "n/total" text only when the bar's maximum
        // equals the list size.
        dialog.progressBar.setProgress(values[0]);
        dialog.tvProgress.setText(values[0] + "/" + alImageData.size());
    }

    public void copy(File src, File dst) throws IOException {
        // Both streams, and with them their channels, are closed also when the copy fails.
        try (FileInputStream inStream = new FileInputStream(src);
             FileOutputStream outStream = new FileOutputStream(dst)) {
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            // Moves the source's whole length, from offset 0, channel to channel.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
    }


    /**
     * Builds a name from the current time and pos; Locale.US keeps the digits ASCII. For pos 3 the
     * result is the timestamp followed by "3.png".
     */
    public String getFileName(int pos) {
        Date currentTime = new Date();
        String formatter = "yyyy-MM-dd_HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatter, Locale.US);
        String formattedDate = dateFormat.format(currentTime);
        return formattedDate + pos + ".png";
    }


    @Override
    public void onPostExecute(String result) {
        // A null result means every copy succeeded.
        Toast.makeText(activity, result == null ? "Restored successfully" : "Restore failed: " + result, Toast.LENGTH_SHORT).show();
        if (handler != null) {
            Message message = Message.obtain();
            message.what = 2000;
            // The handler receives the target directory's absolute path as obj.
            message.obj = fileDirectory.getAbsolutePath();
            handler.sendMessage(message);
        }
        super.onPostExecute(result);
    }
}
