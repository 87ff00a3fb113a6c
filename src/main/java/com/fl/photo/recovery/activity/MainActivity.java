/*
 * Home screen that sends the user to a scan or to one of four restored-file lists, and also offers
 * share and rate actions. A card click stores the target activity and file type in fields, then
 * openNextActivity checks storage permission before launching. When the check fails, a dialog is
 * prepared. If the permission result later reports a denial, that dialog is shown, and its OK
 * button opens the app's permission settings; a full grant relaunches the stored target. The retry
 * reads the fields, so they must still hold the last clicked card when the result arrives.
 */
package com.fl.photo.recovery.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fl.photo.recovery.R;
import com.fl.photo.recovery.enums.FileType;
import com.fl.photo.recovery.util.AdsUtil;
import com.fl.photo.recovery.util.CommonUtil;
import com.fl.photo.recovery.util.Constant;
import com.fl.photo.recovery.util.PermissionUtil;
import com.fl.photo.recovery.util.dialog.CommonDialog;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "===mainActivity";
    private PermissionUtil permissionUtil;
    /**
     * Null means no FILE_TYPE extra is sent. Each card click sets this together with
     * nextActivityClass, and a permission result that triggers a retry reads both again.
     */
    private FileType fileType;
    private Class nextActivityClass;
    private AdsUtil adsUtil;

    @BindView(R.id.ll_fb_banner)
    LinearLayout llFbBanner;
    private CommonDialog commonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        permissionUtil = new PermissionUtil(this);
        adsUtil = new AdsUtil(this);
        adsUtil.loadFbBanner(this, llFbBanner);
    }

    @OnClick({R.id.card_start, R.id.card_restored_photos, R.id.card_restored_videos, R.id.card_restored_audio, R.id.card_restored_docs, R.id.iv_share, R.id.iv_rate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_start:
                // Cleared so that a type left by an earlier card click is not passed on to the
                // scanner.
                fileType = null;
                nextActivityClass = ScannerActivity.class;
                openNextActivity();
                break;
            case R.id.card_restored_photos:
                // Photos and videos share one list activity, and audio and documents share
                // another; only the type extra tells them apart.
                fileType = FileType.PHOTO;
                nextActivityClass = DeletedPhotosActivity.class;
                openNextActivity();
                break;
            case R.id.card_restored_videos:
                fileType = FileType.VIDEO;
                nextActivityClass = DeletedPhotosActivity.class;
                openNextActivity();
                break;
            case R.id.card_restored_audio:
                fileType = FileType.AUDIO;
                nextActivityClass = DeletedFilesActivity.class;
                openNextActivity();
                break;
            case R.id.card_restored_docs:
                fileType = FileType.DOCS;
                nextActivityClass = DeletedFilesActivity.class;
                openNextActivity();
                break;
            case R.id.iv_share:
                CommonUtil.shareApp(this);
                break;
            case R.id.iv_rate:
                CommonUtil.rateApp(this);
                break;
        }
    }


    private boolean isPermChecked() {
        // Below Android 6.0, storage access is granted at install, so the check is skipped and the
        // method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!(permissionUtil = new PermissionUtil(this)).checkPermission(new String[]{Constant.PERM_READ_STORAGE, Constant.PERM_WRITE_STORAGE})) {
                Log.d(TAG, "isPermChecked: if");
                // The dialog is only built here, not shown. onRequestPermissionsResult shows it
                // when a result contains a denial, and its OK button opens the app's permission
                // page and dismisses it.
                commonDialog = new CommonDialog(this)
                        .setOnDialogOkBtn(() -> {
                            permissionUtil.openAppPerm();
                            commonDialog.dismiss();
                        });
                return false;
            }
        }
        return true;
    }

    private void openNextActivity() {
        if (isPermChecked()) {
            Intent intent = new Intent(this, nextActivityClass);
            // The start card leaves fileType null, so the scanner receives only the flag below.
            if (fileType != null) intent.putExtra(Constant.FILE_TYPE, fileType);
            // False marks a launch from the home screen; launches from the scanner pass true.
            intent.putExtra(Constant.KEY_IS_FROM_DELETED_FILES, false);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult: " + requestCode + "," + permissions + "<==>" + grantResults);
        switch (requestCode) {
            // Only PermissionUtil's request code is handled; any other code is ignored.
            case PermissionUtil.REQ_PERMISSION_CODE:
                boolean allGranted = true;
                int length = grantResults.length;
                int i = 0;
                while (true) {
                    if (i < length) {
                        // The loop stops at the first denial.
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            i++;
                        } else {
                            allGranted = false;
                            Log.d(TAG, "onRequestPermissionsResult: ");
                            // commonDialog stays null until isPermChecked has failed once, so a
                            // denial before that shows nothing. The isShowing test keeps it from
                            // being shown twice.
                            if (commonDialog != null && !commonDialog.isShowing()) {
                                commonDialog.show(getString(R.string.permission), getString(R.string.custom_storage_perm_msg), getString(R.string.okay), null);
                            }
                            break;
                        }
                    } else {
                        break;
                    }
                }
                Log.d(TAG, "onRequestPermissionsResult: " + allGranted);
                if (allGranted) {
                    // Retries with the fields saved by the last card click, which runs the
                    // permission check again before launching.
                    openNextActivity();
                }
                return;
        }
    }


}
