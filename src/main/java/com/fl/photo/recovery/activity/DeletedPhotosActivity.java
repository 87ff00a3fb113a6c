/*
 * Shows a three-column grid of photos or videos and lets the user select, sort, delete, open and
 * restore them. The list comes from one of two sources, chosen in initUI by the intent extras. One
 * is the deleted-file scan data held in ModelData, read at once. The other is the restored-files
 * list, which arrives later through MyDataHandler as message 1000 and is then passed to setList.
 * Restoring goes through restoreDataProcess, which offers a loaded Facebook or AdMob rewarded
 * video first and otherwise calls restore directly. RecoverPhotosAsyncTask's finish message 2000
 * closes the progress dialog and shows the save path. An interstitial may be shown before an item
 * opens; its close callback then opens the position saved in clickedPos.
 */
package com.fl.photo.recovery.activity;

import android.content.Intent;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.fl.photo.recovery.AsyncTask.GetRestoredFiles;
import com.fl.photo.recovery.AsyncTask.RecoverPhotosAsyncTask;
import com.fl.photo.recovery.R;
import com.fl.photo.recovery.adapter.AdaPhotos;
import com.fl.photo.recovery.custom.button.Bold;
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

public class DeletedPhotosActivity extends AppCompatActivity {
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
    Bold btnSort;
    @BindView(R.id.btn_restore)
    Button btnRestore;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.ll_fb_banner)
    LinearLayout llFbBanner;
    /**
     * Selected-item count as last reported by the adapter's onSelect; onBackPressed uses it to
     * clear the selection instead of leaving the screen.
     */
    private int itemCount = 0;
    private FileType fileType;
    /**
     * The list the grid shows and the one handed to the viewer; setList makes listFileOriginal
     * refer to this same object, so sorting either reorders both.
     */
    private ArrayList<ModelFiles> listFiles;
    private ArrayList<ModelFiles> listFileOriginal;
    /**
     * Holds the running recovery task so the stop-restoring dialog can cancel it.
     */
    private AsyncTask<String, Integer, String> asyncTask;
    private AdaPhotos adaPhotos;
    private MyDataHandler myDataHandler;
    private boolean isFromDeletedFiles;
    private RestoreProgressDialog dialog;
    private PopupMenu popup;
    private CommonDialog commonDialog;
    /**
     * Last sort applied; picking the same menu item again skips re-sorting.
     */
    private SortingType selectedSortingType;
    private AdsUtil adsUtil;
    private InterstitialAd initAd;
    private com.google.android.gms.ads.InterstitialAd mInitAd;
    private RewardedVideoAd rewardedVideoAd;
    private boolean isFbEarnRewarded;
    private RewardedAd admobRewarded;
    private boolean isAdmobEarnRewarded;
    private RewardedAdCallback rewardedAdCallback;
    /**
     * Grid position saved when an interstitial is shown, so the ad's close callback can open that
     * item afterwards.
     */
    private int clickedPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deleted_photos);
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        fileType = (FileType) getIntent().getSerializableExtra(Constant.FILE_TYPE);
        // Defaults to false, so an intent without the flag shows restored files.
        isFromDeletedFiles = getIntent().getBooleanExtra(Constant.KEY_IS_FROM_DELETED_FILES, false);
        commonDialog = new CommonDialog(DeletedPhotosActivity.this);
        myDataHandler = new MyDataHandler();
        adsUtil = new AdsUtil(this);

        listFiles = new ArrayList<>();
        listFileOriginal = new ArrayList<>();

        // Deleted-file data is already in memory and is shown synchronously; restored files load
        // in the background and reach setList through MyDataHandler.
        if (isFromDeletedFiles) {
            initialize();
            setList();
        } else {
            new GetRestoredFiles(getApplicationContext(), fileType, myDataHandler).execute();
            tvTitle.setText(fileType == FileType.PHOTO ? getString(R.string.restored_photo) : getString(R.string.restored_video));
            // Sorting is hidden for restored files.
            btnSort.setVisibility(View.GONE);
        }

        loadAds();
    }

    private void loadAds() {
        adsUtil.loadFbBanner(this, llFbBanner);
        loadFbRewarded();
        loadAdmobRewarded();
        // The interstitial is loaded only while Constant.isInitAdShowed is still false and only on
        // the restored-files screen.
        if (!Constant.isInitAdShowed && !isFromDeletedFiles) {
            loadInitAd();
        }
    }

    private void loadInitAd() {
        // Its own AdsUtil, so this listener and the rewarded ad's one on adsUtil stay apart.
        AdsUtil initAdsUtil = new AdsUtil(this);
        initAd = initAdsUtil.loadFbInitAd(this);
        // Closing the Facebook interstitial opens the item whose position setList stored in
        // clickedPos.
        initAdsUtil.setOnAdListener(state -> {
            if (state == Constant.AD_CLOSED) {
                openRestoredFiles(clickedPos);
            }
        });

        // The AdMob interstitial comes from the shared adsUtil; its close callback likewise opens
        // clickedPos.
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
                openRestoredFiles(clickedPos);
            }
        });
    }

    private void loadAdmobRewarded() {
        admobRewarded = adsUtil.loadAdmobRewarded();
        rewardedAdCallback = new RewardedAdCallback() {

            @Override
            public void onRewardedAdOpened() {
            }

            @Override
            public void onRewardedAdClosed() {
                Log.d(TAG, "onRewardedAdClosed: ");
                // Closing without earning the reward shows a toast and loads a fresh rewarded ad
                // for the next attempt.
                if (!isAdmobEarnRewarded) {
                    CommonUtil.showToast(DeletedPhotosActivity.this, getString(R.string.close_video_msg));
                    loadAdmobRewarded();
                }
            }

            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                Log.d(TAG, "onUserEarnedReward: ");
                // Marked before restore() so the close callback that follows does not reload the
                // ad.
                isAdmobEarnRewarded = true;
                restore();
            }

            @Override
            public void onRewardedAdFailedToShow(int errorCode) {
            }
        };
        // Each newly loaded ad starts with no reward earned.
        isAdmobEarnRewarded = false;
    }

    /**
     * This registers on adsUtil; loadInitAd registers its listener on an AdsUtil of its own.
     */
    private void loadFbRewarded() {
        rewardedVideoAd = adsUtil.loadFbRewarded();
        adsUtil.setOnAdListener(state -> {
            // Restoring runs only once the video reports completion; closing without completion
            // just reloads the ad.
            if (state == Constant.AD_COMPLETED) {
                restore();
                isFbEarnRewarded = true;
            } else if (state == Constant.AD_CLOSED) {
                if (!isFbEarnRewarded) loadFbRewarded();
            }
        });
    }

    private void setList() {
        // Both fields now point at one list object, which is the one the sort menu reorders.
        listFileOriginal = listFiles;
        Log.d(TAG, "initUI: size::" + listFiles.size());
        // adaPhotos is created only here and only for a non-empty list; an empty list shows the
        // empty-state layout instead.
        if (listFiles.size() > 0) {
            adaPhotos = new AdaPhotos(getApplicationContext(), listFiles, isFromDeletedFiles, fileType);
            rvFiles.setLayoutManager(new GridLayoutManager(this, 3));
            rvFiles.setAdapter(adaPhotos);

            adaPhotos.setOnSelectListener(new SelectListener() {
                @Override
                public void onSelect(int count) {
                    itemCount = count;
                    toolbarVisibility(count);
                }

                @Override
                public void onClick(int pos) {
                    // Constant.clickedCount is a static counter shared across screens. The first
                    // click opens the item directly. From the second click on, an interstitial is
                    // tried if none has been shown yet; for example, a count of 2 with a loaded
                    // Facebook ad shows that ad.
                    Constant.clickedCount++;
                    if (!Constant.isInitAdShowed && Constant.clickedCount > 1) {
                        clickedPos = pos;
                        // The Facebook ad is preferred over AdMob; if neither is loaded, the item
                        // opens at once.
                        if (initAd != null && initAd.isAdLoaded()) {
                            initAd.show();
                            // Setting the static flag stops any further interstitial for the rest
                            // of the process.
                            Constant.isInitAdShowed = true;
                        } else if (mInitAd != null && mInitAd.isLoaded()) {
                            mInitAd.show();
                            Constant.isInitAdShowed = true;
                        } else {
                            openRestoredFiles(pos);
                        }
                    } else {
                        openRestoredFiles(pos);
                    }
                }
            });
        } else {
            clEmptyList.setVisibility(View.VISIBLE);
        }
    }

    private void openRestoredFiles(int pos) {
        // Stores the current list in the ModelRestoredFiles holder before a photo is opened by its
        // position.
        ModelRestoredFiles.get().setList(listFiles);
        if (fileType == FileType.PHOTO) {
            startActivity(new Intent(DeletedPhotosActivity.this, ViewPhotoActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Constant.KEY_SELECTED_POS, pos));
        } else {
            // Videos are opened by file path through CommonUtil instead.
            CommonUtil.openFile(this, listFiles.get(pos).getPath(), fileType);
        }
    }

    private void initialize() {
        ModelAllData modelAllData = ModelData.get().getModelAllData();
        // With no scan data, listFiles stays the empty list created in initUI, so setList shows
        // the empty-state view.
        if (modelAllData != null) {
            if (fileType == FileType.PHOTO) {
                tvTitle.setText(getString(R.string.photo));
                listFiles = modelAllData.getListPhotos();
            } else {
                tvTitle.setText(getString(R.string.video));
                listFiles = modelAllData.getListVideos();
            }
        }
    }

    /**
     * A count of 0 shows the title and sort button. A count above 0, say 3, hides them and shows
     * the selection bar and restore button with "3" as the count text.
     */
    private void toolbarVisibility(int count) {
        tvTitle.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        btnSort.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        clSelection.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        btnRestore.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvItemCount.setText(String.valueOf(count));
    }

    @OnClick({R.id.iv_back, R.id.btn_restore, R.id.iv_select_all, R.id.btn_sort, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_restore:
                restoreDataProcess();
                break;
            case R.id.iv_select_all:
                adaPhotos.selectAllOrDeSelect(true);
                break;
            case R.id.btn_sort:
                // Ignored while the progress bar is visible, that is, while a sort is pending.
                if (!progressbar.isShown()) {
                    showPopUp();
                }
                break;
            case R.id.iv_delete:
                // Deletion runs only if the user confirms in the dialog.
                commonDialog.setOnDialogOkBtn(this::delete).show(getString(R.string.delete), getString(R.string.delete_dialog_msg), getString(R.string.yes), getString(R.string.no));
                break;
        }
    }

    private void restoreDataProcess() {
        // If neither rewarded ad is loaded, restoring starts directly with no prompt.
        if (rewardedVideoAd.isAdLoaded() || admobRewarded.isLoaded()) {
            String message = fileType == FileType.PHOTO ? getString(R.string.recover_photo_msg) : getString(R.string.recover_video_msg);
            commonDialog.setOnDialogOkBtn(() -> {
                // Ad state is checked again on confirm, because it may change while the dialog is
                // open; restore() is the fallback when neither ad can be shown.
                if (rewardedVideoAd.isAdLoaded()) {
                    rewardedVideoAd.show();
                } else if (admobRewarded.isLoaded()) {
                    admobRewarded.show(this, rewardedAdCallback);
                } else {
                    restore();
                }
            }).show(getString(R.string.watch_video), message, getString(R.string.watch_video), getString(R.string.cancel));
        } else {
            restore();
        }
    }

    private void showPopUp() {
        // The popup is built once, on first use, and the same instance is shown afterwards.
        if (popup == null) {
            popup = new PopupMenu(this, btnSort);
            popup.getMenuInflater()
                    .inflate(R.menu.menu_sorting, popup.getMenu());

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    progressbar.setVisibility(View.VISIBLE);
                    // The sort runs on the main thread after a 300 ms delay, which lets the
                    // progress bar appear before the work starts.
                    new Handler().postDelayed(new Runnable() {
                        @Override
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

                            // The adapter is refreshed only when there is something to show.
                            if (listFileOriginal != null && listFileOriginal.size() > 0) {
                                adaPhotos.notifyData(listFileOriginal);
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

    private void restore() {
        dialog = new RestoreProgressDialog(this, myDataHandler, asyncTask);
        dialog.show();
        // The progress maximum equals the number of selected items, for example 5 items give steps
        // 0 to 5.
        dialog.progressBar.setMax(adaPhotos.getSelectedList().size());
        dialog.setOnBackListener(() -> {
            new CommonDialog(DeletedPhotosActivity.this)
                    .setOnDialogOkBtn(() -> {
                        // Pending handler messages are dropped so that a queued finish message
                        // (2000) cannot show the path dialog after the user stops.
                        myDataHandler.removeCallbacksAndMessages(null);
                        asyncTask.cancel(true);
                        dialog.dismiss();
                    }).show(getString(R.string.stop_restoring),
                    getString(R.string.stop_restoring_msg),
                    getString(R.string.stop), getString(R.string.keep_restoring));
        });
        // The task is stored so the stop dialog above can cancel it.
        asyncTask = new RecoverPhotosAsyncTask(DeletedPhotosActivity.this, adaPhotos.getSelectedList(), myDataHandler, dialog, fileType).execute();
    }

    private void delete() {
        listFiles = adaPhotos.getList();
        // The index is walked by hand because items are removed during the loop.
        for (int i = 0; i < listFiles.size(); i++) {
            if (listFiles.get(i).isSelected()) {
                // The item leaves the list only when its file is deleted.
                boolean deleted = new File(listFiles.get(i).getPath()).delete();
                Log.d(TAG, "delete: delete::" + deleted);
                if (deleted) {
                    listFiles.remove(i);
                    // After a removal the next item shifts into index i, so i is stepped back to
                    // check it. For example, with selected items at 2 and 3, removing 2 moves the
                    // old 3 to 2, and i-- then i++ lands on 2 again.
                    i--;
                }
            }
        }
        // Afterwards the selection is cleared for any items that stayed.
        adaPhotos.selectAllOrDeSelect(false);
    }

    @Override
    public void onBackPressed() {
        // With items selected, Back first clears the selection and restores the normal toolbar;
        // only a second press leaves the screen.
        if (itemCount > 0) {
            toolbarVisibility(0);
            adaPhotos.selectAllOrDeSelect(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Created in initUI on the main thread with the no-argument Handler constructor, so messages
     * are handled on the main thread and may touch views.
     */
    public class MyDataHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1000: restored files loaded, 2000: restore finished with save path
            if (msg.what == 1000) {
                ModelRestoredFiles modelFiles = (ModelRestoredFiles) msg.obj;
                // Replaces the empty initial list with the loaded restored files before building
                // the grid.
                listFiles = modelFiles.getList();
                setList();
            } else if (msg.what == 2000) {
                // The dialog may already have been dismissed, for example through the
                // stop-restoring dialog.
                if (dialog.isShowing()) dialog.dismiss();

                // String.valueOf turns a null obj into the text "null" rather than throwing.
                String path = String.valueOf(msg.obj);

                showPathDialog(path);

                Log.d(TAG, "handleMessage: what::" + msg.what);
            }
        }
    }

    private void showPathDialog(String path) {
        // The dialog body is the save path, a blank line, then the rate-us text.
        String msg = path + "\n\n" +
                getString(R.string.rate_us_msg);

        commonDialog.setOnDialogOkBtn(() -> {
            CommonUtil.rateApp(this);
            commonDialog.dismiss();
        }).show(getString(R.string.restored_path), msg, getString(R.string.rate_us), getString(R.string.no_thanks));
    }
}
