/*
 * Runs a full background scan for deleted files and animates a ripple while it runs, then shows
 * per-type counts as buttons that open the result lists. ScanImagesAsyncTask reports back through
 * MyDataHandler: progress text updates the counter, and the final message does the rest. It stores
 * the ModelAllData result, fills the four labels, swaps the scanner layout for the buttons and
 * stops the task. isScanning is true from the start until that message and decides whether back
 * asks for confirmation first.
 */
package com.fl.photo.recovery.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fl.photo.recovery.AsyncTask.ScanImagesAsyncTask;
import com.fl.photo.recovery.R;
import com.fl.photo.recovery.enums.FileType;
import com.fl.photo.recovery.model.ModelAllData;
import com.fl.photo.recovery.model.ModelData;
import com.fl.photo.recovery.util.AdsUtil;
import com.fl.photo.recovery.util.CommonUtil;
import com.fl.photo.recovery.util.Constant;
import com.fl.photo.recovery.util.dialog.CommonDialog;
import com.project.ripplepulseanimation.RippleBackground;

public class ScannerActivity extends AppCompatActivity {

    private static final String TAG = "===scanner";
    /**
     * Kept so that stopScanning can cancel the scan from back press, result handling or onDestroy.
     */
    private AsyncTask<String, Integer, ModelAllData> asyncTask;

    @BindView(R.id.tv_file_count)
    TextView tvFileCount;
    @BindView(R.id.cl_scanner_layout)
    ConstraintLayout clScannerLayout;
    private ModelAllData modelAllData;
    @BindView(R.id.tv_photos)
    TextView tvPhotos;
    @BindView(R.id.tv_videos)
    TextView tvVideos;
    @BindView(R.id.tv_audios)
    TextView tvAudios;
    @BindView(R.id.tv_docs)
    TextView tvDocs;
    @BindView(R.id.ll_btns)
    LinearLayout llBtns;
    @BindView(R.id.ll_fb_banner)
    LinearLayout llFbBanner;
    @BindView(R.id.content)
    RippleBackground layoutRipplepulse;
    private AdsUtil adsUtil;
    private MyDataHandler myDataHandler;
    private boolean isScanning;

    /**
     * Created in initUI on the main thread, so its messages are handled on the UI thread, where
     * the views may be touched.
     */
    class MyDataHandler extends Handler {
        // 1000: scan finished with results, 3000: progress text update
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                modelAllData = (ModelAllData) msg.obj;
                // Also stored through ModelData.get(), in addition to this activity's field.
                ModelData.get().setModelAllData(modelAllData);
                // Each label shows the type name followed by the list size; for example, 12 photos
                // give the photo string followed by "(12)".
                tvPhotos.setText(getString(R.string.photo) + "(" + modelAllData.getListPhotos().size() + ")");
                tvVideos.setText(getString(R.string.video) + "(" + modelAllData.getListVideos().size() + ")");
                tvAudios.setText(getString(R.string.audio) + "(" + modelAllData.getListAudios().size() + ")");
                tvDocs.setText(getString(R.string.docs) + "(" + modelAllData.getListDocs().size() + ")");
                scanningVisibility();
                // Clears pending progress messages and cancels the task now that the result is in.
                stopScanning();
                isScanning = false;
            } else if (msg.what == 3000) {
                tvFileCount.setText(msg.obj.toString());
            }
        }
    }

    private void stopScanning() {
        // Passing null removes every pending callback and message, so a queued progress or result
        // message cannot update the views after stopping.
        myDataHandler.removeCallbacksAndMessages(null);
        // Passing true lets AsyncTask interrupt the worker thread if it is still running; on a
        // finished task the call has no effect.
        asyncTask.cancel(true);
    }

    @Override
    public void onBackPressed() {
        if (isScanning) {
            new CommonDialog(ScannerActivity.this)
                    .setOnDialogOkBtn(() -> {
                        stopScanning();
                        finish();
                    })
                    .show(
                            getString(R.string.stop_scanning),
                            getString(R.string.stop_scanning_msg),
                            getString(R.string.stop),
                            getString(R.string.keep_restoring));
        } else super.onBackPressed();

    }

    private void scanningVisibility() {
        clScannerLayout.setVisibility(View.GONE);
        llBtns.setVisibility(View.VISIBLE);
        layoutRipplepulse.stopRippleAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.screenOn(this);
        setContentView(R.layout.activity_scanner);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        myDataHandler = new MyDataHandler();
        adsUtil = new AdsUtil(this);
        layoutRipplepulse.startRippleAnimation();
        // Starts the scan with "all" as its argument and hands it the handler for reporting;
        // isScanning is set right after.
        asyncTask = new ScanImagesAsyncTask(this, myDataHandler).execute("all");
        isScanning = true;
        adsUtil.loadFbBanner(this, llFbBanner);
    }

    @Override
    protected void onDestroy() {
        // A scan still running ends with the screen, so it holds no destroyed views.
        stopScanning();
        super.onDestroy();
    }


    @OnClick({R.id.iv_back, R.id.tv_photos, R.id.tv_videos, R.id.tv_audios, R.id.tv_docs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_photos:
                openNextActivity(FileType.PHOTO, DeletedPhotosActivity.class);
                break;
            case R.id.tv_videos:
                openNextActivity(FileType.VIDEO, DeletedPhotosActivity.class);
                break;
            case R.id.tv_audios:
                openNextActivity(FileType.AUDIO, DeletedFilesActivity.class);
                break;
            case R.id.tv_docs:
                openNextActivity(FileType.DOCS, DeletedFilesActivity.class);
                break;
        }
    }

    private void openNextActivity(FileType fileType, Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra(Constant.FILE_TYPE, fileType);
        // True marks a launch from the scan results, unlike the home screen's false. The type
        // extra is always set on this path.
        intent.putExtra(Constant.KEY_IS_FROM_DELETED_FILES, true);
        startActivity(intent);
    }
}
