/*
 * Shows a list of audio or document files and lets the user open, sort, select, delete and restore
 * them. When the intent marks the list as deleted files, it comes straight from ModelData.
 * Otherwise GetRestoredFiles loads it and posts message 1000 to MyDataHandler, which fills
 * listFiles and calls setList. Selection counts from AdaFiles drive the toolbar through
 * toolbarVisibility. Restoring may first play a rewarded ad; RecoverPhotosAsyncTask then handles
 * the selected files while RestoreProgressDialog tracks it, and message 2000 ends with the
 * restored path. Interstitial ads can step in before a file opens and open it when closed.
 */
package com.fl.photo.recovery.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.fl.photo.recovery.AsyncTask.GetRestoredFiles;
import com.fl.photo.recovery.AsyncTask.RecoverPhotosAsyncTask;
import com.fl.photo.recovery.R;
import com.fl.photo.recovery.adapter.AdaFiles;
import com.fl.photo.recovery.enums.FileType;
import com.fl.photo.recovery.enums.SortingType;
import com.fl.photo.recovery.interfaces.SelectListener;
import com.fl.photo.recovery.model.ModelAllData;
import com.fl.photo.recovery.model.ModelData;
import com.fl.photo.recovery.model.ModelFiles;
import com.fl.photo.recovery.model.ModelRestoredFiles;
import com.fl.photo.recovery.util.AdsUtil;
import com.fl.photo.recovery.util.CommonUtil;
import com.fl.photo.recovery.util.Constant;
import com.fl.photo.recovery.util.dialog.CommonDialog;
import com.fl.photo.recovery.util.dialog.RestoreProgressDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import java.io.File;
import java.util.ArrayList;

public class DeletedFilesActivity extends AppCompatActivity {
    private static final String TAG = "===deletedPhotos";
    @BindView(R.id.rv_files)
    RecyclerView rvFiles;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_item_count)
    TextView tvItemCount;
    @BindView(R.id.cl_selection)
    ConstraintLayout clSelection;
    @BindView(R.id.cl_empty_list)
    ConstraintLayout clEmptyList;
    @BindView(R.id.btn_sort)
    Button btnSort;
    @BindView(R.id.btn_restore)
    Button btnRestore;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ll_fb_banner)
    LinearLayout llFbBanner;
    /**
     * After setList, listFiles and listFileOriginal point at one list object, not a copy, so
     * sorting through listFileOriginal reorders the same list until listFiles is reassigned.
     */
    private ArrayList<ModelFiles> listFiles;
    private ArrayList<ModelFiles> listFileOriginal;

    private FileType fileType;
    private AdaFiles adaFiles;
    /**
     * Latest selection count reported by the adapter; onBackPressed uses it to choose between
     * clearing the selection and leaving the screen.
     */
    private int itemCount = 0;
    private CommonDialog commonDialog;
    private boolean isFromDeletedFiles;

    private MyDataHandler myDataHandler;
    private RestoreProgressDialog dialog;

    private PopupMenu popup;
    /**
     * Last sort applied; the sort menu skips the work when the same option is picked again.
     */
    private SortingType selectedSortingType;

    /**
     * Holds the restore task started by restore(); the stop dialog cancels whatever task this
     * field holds when the user confirms.
     */
    private AsyncTask<String, Integer, String> asyncTask;
    private AdsUtil adsUtil;

    private RewardedVideoAd fbRewarded;
    private RewardedAd admobRewarded;
    private RewardedAdCallback rewardedAdCallback;

    /**
     * Index of the item whose opening was put off behind an interstitial; both interstitial close
     * handlers open listFiles at this index.
     */
    private int clickedPos;
    private InterstitialAd initAd;
    private com.google.android.gms.ads.InterstitialAd mInitAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deleted_photos);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Reads the file type and the source flag from the intent, then takes one of two paths:
     * deleted files are listed at once, restored files arrive later through myDataHandler.
     * myDataHandler and adsUtil are created first because GetRestoredFiles and loadAds use them.
     */
    private void initUI() {
        fileType = (FileType) getIntent().getSerializableExtra(Constant.FILE_TYPE);
        isFromDeletedFiles = getIntent().getBooleanExtra(Constant.KEY_IS_FROM_DELETED_FILES, false);
        myDataHandler = new MyDataHandler();
        commonDialog = new CommonDialog(this);
        adsUtil = new AdsUtil(this);

        listFiles = new ArrayList<>();
        listFileOriginal = new ArrayList<>();

        if (isFromDeletedFiles) {
            initialize();
            setList();
        } else {
            new GetRestoredFiles(getApplicationContext(), fileType, myDataHandler).execute();
            tvTitle.setText(fileType == FileType.AUDIO ? getString(R.string.restored_audio) :
                    getString(R.string.restored_docs));
            btnSort.setVisibility(View.GONE);
        }
        loadAds();
    }

    /**
     * Interstitials load only for the restored-files list and only while Constant.isInitAdShowed
     * is false. In deleted-files mode initAd and mInitAd therefore stay null, and every tap opens
     * the file directly.
     */
    private void loadAds() {
        adsUtil.loadFbBanner(this, llFbBanner);
        loadFbRewarded();
        loadAdmobRewarded();

        if (!Constant.isInitAdShowed) {
            if (!isFromDeletedFiles) {
                loadInitAd();
            }
        }
    }

    private void loadInitAd() {
        // Its own AdsUtil, so this listener and the rewarded ad's one on adsUtil stay apart.
        AdsUtil initAdsUtil = new AdsUtil(this);
        initAd = initAdsUtil.loadFbInitAd(this);
        initAdsUtil.setOnAdListener(adResult -> {
            if (adResult == Constant.AD_CLOSED) {
                CommonUtil.openFile(DeletedFilesActivity.this, listFiles.get(clickedPos).getPath(), fileType);
            }
        });

        // The AdMob interstitial is the fallback that onClick tries when the Facebook one is not
        // loaded; closing either opens the file at clickedPos.
        mInitAd = adsUtil.loadAdmobInitAd(this);
        mInitAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d(TAG, "onAdFailedToLoad: mInit::" + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "onAdLoaded: mInit");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                CommonUtil.openFile(DeletedFilesActivity.this, listFiles.get(clickedPos).getPath(), fileType);
            }
        });
    }

    /**
     * Builds the callback passed to admobRewarded.show. Earning the reward, not closing the ad,
     * starts the restore; a close without a reward only shows a toast. Each close loads a fresh
     * ad, and the last step here resets isAdmobEarnRewarded for it.
     */
    private void loadAdmobRewarded() {
        admobRewarded = adsUtil.loadAdmobRewarded();

        rewardedAdCallback = new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {

            }

            @Override
            public void onRewardedAdClosed() {
                if (!isAdmobEarnRewarded) {
                    CommonUtil.showToast(DeletedFilesActivity.this, getString(R.string.close_video_msg));
                }
                loadAdmobRewarded();
            }

            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                Log.d(TAG, "onUserEarnedReward: ");
                isAdmobEarnRewarded = true;
                restore();
            }

            @Override
            public void onRewardedAdFailedToShow(int errorCode) {

            }
        };
        // Each new ad starts unrewarded.
        isAdmobEarnRewarded = false;
    }

    /**
     * True once the current AdMob rewarded ad has granted its reward; onRewardedAdClosed reads it
     * to decide whether to warn the user.
     */
    private boolean isAdmobEarnRewarded;

    /**
     * Only a completed Facebook rewarded video starts the restore; the ad is then reloaded and a
     * listener set on adsUtil again for the new ad.
     */
    private void loadFbRewarded() {
        fbRewarded = adsUtil.loadFbRewarded();
        adsUtil.setOnAdListener(adResult -> {
            if (adResult == Constant.AD_COMPLETED) {
                restore();
                loadFbRewarded();
            }
        });
    }

    /**
     * Builds the adapter over listFiles, or shows the empty view when there is nothing to list, in
     * which case no adapter is created.
     */
    private void setList() {
        listFileOriginal = listFiles;
        Log.d(TAG, "initUI: size::" + listFiles.size());

        if (listFiles.size() > 0) {
            CommonUtil.progressbarVisibility(progressbar, true);
            Log.d(TAG, "setList: fType::" + fileType);

            adaFiles = new AdaFiles(getApplicationContext(), listFiles, fileType, isFromDeletedFiles);
            rvFiles.setLayoutManager(new LinearLayoutManager(this));
            rvFiles.setAdapter(adaFiles);
            progressbar.setVisibility(View.GONE);

            adaFiles.setOnSelectListener(new SelectListener() {
                @Override
                public void onSelect(int count) {
                    itemCount = count;
                    toolbarVisibility(count);
                }

                @Override
                public void onClick(int position) {
                    // Every tap raises clickedCount, and the ad branch needs it above 1, so the
                    // first tap never shows an ad. Example: the first tap makes it 1 and opens the
                    // file; the second makes it 2 and, if an interstitial is loaded, shows it and
                    // sets isInitAdShowed so later taps skip this branch while the flag stays set.
                    Constant.clickedCount++;
                    if (!Constant.isInitAdShowed && Constant.clickedCount > 1) {
                        // Saved so that the ad's close handler opens this item once the ad is
                        // dismissed.
                        clickedPos = position;
                        if (initAd != null && initAd.isAdLoaded()) {
                            initAd.show();
                            Constant.isInitAdShowed = true;
                        } else if (mInitAd != null && mInitAd.isLoaded()) {
                            mInitAd.show();
                            Constant.isInitAdShowed = true;
                        } else {
                            CommonUtil.openFile(DeletedFilesActivity.this, listFiles.get(position).getPath(), fileType);
                        }
                    } else {
                        CommonUtil.openFile(DeletedFilesActivity.this, listFiles.get(position).getPath(), fileType);
                    }
                }
            });
        } else {
            clEmptyList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the audio or document list from the scan results in ModelData. When those results are
     * null, listFiles keeps the empty list from initUI and setList shows the empty view.
     */
    private void initialize() {
        ModelAllData modelAllData = ModelData.get().getModelAllData();
        if (modelAllData != null) {
            if (fileType == FileType.AUDIO) {
                tvTitle.setText(getString(R.string.audio));
                listFiles = modelAllData.getListAudios();
            } else {
                tvTitle.setText(getString(R.string.docs));
                listFiles = modelAllData.getListDocs();
            }
        }
    }

    /**
     * Swaps the title bar for the selection bar. A count of 0 shows the title and sort button; any
     * positive count shows the selection bar, the restore button and the count, e.g. 3 selected
     * sets tvItemCount to "3".
     */
    private void toolbarVisibility(int count) {
        tvTitle.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        btnSort.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        clSelection.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        btnRestore.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvItemCount.setText(String.valueOf(count));
    }

    @OnClick({R.id.iv_back, R.id.btn_restore, R.id.iv_delete, R.id.iv_select_all, R.id.btn_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_restore:
                restoreDataProcess();
                break;
            case R.id.btn_sort:
                // A visible progress bar means a sort is still pending, so the menu is not
                // reopened.
                if (!progressbar.isShown()) {
                    showPopUp();
                }
                break;
            case R.id.iv_delete:
                // Files are removed only after the user confirms in the dialog.
                commonDialog.setOnDialogOkBtn(this::delete).show(getString(R.string.delete), getString(R.string.delete_dialog_msg), getString(R.string.yes), getString(R.string.no));
                break;
            case R.id.iv_select_all:
                adaFiles.selectAllOrDeSelect(true);
                break;
        }
    }

    /**
     * When a rewarded ad is ready, the user is asked to watch it, and the restore starts from that
     * ad's reward callback. The OK handler checks the ads again because their state can change
     * while the dialog is open, and it restores directly if neither is ready. With no ad ready at
     * all, the restore starts at once.
     */
    private void restoreDataProcess() {
        if (fbRewarded.isAdLoaded() || admobRewarded.isLoaded()) {
            String msg = getString(fileType == FileType.AUDIO ? R.string.recover_audio_msg : R.string.recover_docs_msg);
            commonDialog.setOnDialogOkBtn(() -> {
                if (fbRewarded.isAdLoaded()) {
                    fbRewarded.show();
                } else if (admobRewarded.isLoaded()) {
                    admobRewarded.show(DeletedFilesActivity.this, rewardedAdCallback);
                } else {
                    restore();
                }
            }).show(getString(R.string.watch_video), msg, getString(R.string.watch_video), getString(R.string.cancel));
        } else {
            restore();
        }
    }

    /**
     * The popup is built once and reused. Each pick shows the progress bar, then runs the sort 300
     * ms later on the main thread; the adapter is refreshed only when the list has items.
     */
    private void showPopUp() {
        if (popup == null) {
            popup = new PopupMenu(this, btnSort);
            popup.getMenuInflater().inflate(R.menu.menu_sorting, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(final MenuItem item) {
                    progressbar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            switch (item.getItemId()) {
                                case R.id.new_to_old:
                                    if (selectedSortingType != SortingType.NEW_TO_OLD) {
                                        CommonUtil.sorting(SortingType.NEW_TO_OLD, listFileOriginal);
                                        selectedSortingType = SortingType.NEW_TO_OLD;
                                    }
                                    break;
                                case R.id.old_to_new:
                                    if (selectedSortingType != SortingType.OLD_TO_NEW) {
                                        CommonUtil.sorting(SortingType.OLD_TO_NEW, listFileOriginal);
                                        selectedSortingType = SortingType.OLD_TO_NEW;
                                    }
                                    break;
                                case R.id.size_big_to_small:
                                    if (selectedSortingType != SortingType.SIZE_BIG_TO_SMALL) {
                                        CommonUtil.sorting(SortingType.SIZE_BIG_TO_SMALL, listFileOriginal);
                                        selectedSortingType = SortingType.SIZE_BIG_TO_SMALL;
                                    }
                                    break;
                                case R.id.size_small_to_big:
                                    if (selectedSortingType != SortingType.SIZE_SMALL_TO_BIG) {
                                        CommonUtil.sorting(SortingType.SIZE_SMALL_TO_BIG, listFileOriginal);
                                        selectedSortingType = SortingType.SIZE_SMALL_TO_BIG;
                                    }
                                    break;
                            }
                            if (listFileOriginal != null && listFileOriginal.size() > 0) {
                                adaFiles.notifyData(listFileOriginal);
                            }
                            progressbar.setVisibility(View.GONE);
                        }
                    }, 300);
                    return true;
                }
            });
            popup.show();
        } else {
            popup.show();
        }
    }

    /**
     * Opens the progress dialog with its maximum set to the number of selected files, then starts
     * RecoverPhotosAsyncTask on the same selection. The stop confirmation drops messages already
     * queued on myDataHandler and cancels the task in asyncTask; the lambda reads the field when
     * it runs, by which time it holds the task started here.
     */
    private void restore() {
        dialog = new RestoreProgressDialog(this, myDataHandler, asyncTask);
        dialog.show();

        dialog.progressBar.setMax(adaFiles.getSelectedList().size());
        dialog.setOnBackListener(() -> new CommonDialog(DeletedFilesActivity.this)
                .setOnDialogOkBtn(() -> {
                    myDataHandler.removeCallbacksAndMessages(null);
                    asyncTask.cancel(true);
                    dialog.dismiss();
                }).show(getString(R.string.stop_restoring), getString(R.string.stop_restoring_msg),
                        getString(R.string.stop), getString(R.string.keep_restoring)));

        asyncTask = new RecoverPhotosAsyncTask(this, adaFiles.getSelectedList(),
                myDataHandler, dialog, fileType).execute();
    }

    /**
     * Deletes each selected file from storage and removes it from the adapter's list; a file whose
     * delete fails stays listed. The selection is cleared afterwards.
     */
    private void delete() {
        listFiles = adaFiles.getList();
        for (int i = 0; i < listFiles.size(); i++) {
            if (listFiles.get(i).isSelected()) {
                File file = new File(listFiles.get(i).getPath());
                boolean deleted = file.delete();
                Log.d(TAG, "delete: delete::" + deleted);
                // Only a deleted file leaves the list. Stepping i back rechecks the item that
                // shifted into this slot; removing index 2 moves index 3 to 2.
                if (deleted) {
                    listFiles.remove(i);
                    i--;
                }
            }
        }
        adaFiles.selectAllOrDeSelect(false);
    }

    /**
     * Back first clears an active selection; it leaves the screen only when nothing is selected.
     */
    @Override
    public void onBackPressed() {
        if (itemCount > 0) {
            toolbarVisibility(0);
            adaFiles.selectAllOrDeSelect(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows where the files were restored, with a rating prompt added after a blank line; OK calls
     * CommonUtil.rateApp and closes the dialog.
     */
    private void showPathDialog(String path) {
        path = path + "\n\n" + getString(R.string.rate_us_msg);

        commonDialog.setOnDialogOkBtn(() -> {
            CommonUtil.rateApp(this);
            commonDialog.dismiss();
        }).show(getString(R.string.restored_path), path, getString(R.string.rate_us), getString(R.string.no_thanks));
    }

    /**
     * Created in initUI on the main thread, so its messages are handled there and can update
     * views.
     */
    public class MyDataHandler extends Handler {
        // 2000: restore finished, obj holds the path; 1000: restored files loaded
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2000) {
                // The dialog is dismissed only if it is still showing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                showPathDialog(String.valueOf(msg.obj));
                Log.d(TAG, "handleMessage: what::" + msg.what);
            } else if (msg.what == 1000) {
                ModelRestoredFiles restoredFiles = (ModelRestoredFiles) msg.obj;
                // The loaded list replaces listFiles before setList builds the adapter over it.
                listFiles = restoredFiles.getList();
                setList();
            }
        }
    }
}
