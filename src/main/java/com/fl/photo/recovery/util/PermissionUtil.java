package com.fl.photo.recovery.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.fl.photo.recovery.R;

import java.util.ArrayList;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

/**
 * Utility class used to access the permissions and asking to of permission from user.
 */

public class PermissionUtil {

    private Activity activity;
    /**
     * Match this code in the activity's onRequestPermissionsResult to pick up the user's answer.
     */
    public static final int REQ_PERMISSION_CODE = 1001;
    private ArrayList<String> listPermNeeded;
    private AlertDialog alert;
    private String[] perm;

    /**
     * The Open permission setting.
     */
    private OpenPermSetting openPermSetting;

    /**
     * Instantiates a new Permission util class.
     *
     * @param activity the activity
     */
    public PermissionUtil(@NonNull Activity activity) {
        this.activity = activity;
    }

    private static final String TAG = "===perm";


    /**
     * Method used to start the permission checking procedure when create the activity.
     *
     * @param perm the perm arrayList(list should contain required permissions e.g:{perm_accept_bubble,perm_draw_app})
     * @return the booleanPermission
     */
    public boolean checkPermission(@NonNull String[] perm) {

        this.perm = perm;
        boolean isHave;


        // isCheck must run first because it fills listPermNeeded, so only permissions not yet
        // granted are requested. The request is asynchronous: a false return means the dialog was
        // shown, not that the user refused.
        if (!(isHave = isCheck(perm))) {
            activity.requestPermissions(listPermNeeded.toArray(new String[listPermNeeded.size()]), REQ_PERMISSION_CODE);
        }
        return isHave;
    }

    /**
     * Checks if permissions are granted or not.
     *
     * @param permForChecking the list of permission for checking
     * @return the boolean value return true if permission is granted and false when denied
     */
    public boolean isCheck(String[] permForChecking) {
        // Rebuilt on every call; an empty input array leaves it empty and returns true.
        listPermNeeded = new ArrayList<>();
        for (String perm : permForChecking) {

            if (ActivityCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                listPermNeeded.add(perm);
            }
        }

        return (listPermNeeded.isEmpty());
    }


    /**
     * This method used to know the permission is denied or "do not ask again" is checked.
     *
     * @param permission the permission
     * @return the boolean value, return true if permission denied or blocked
     */
    public boolean isPermBlockedOrDeny(@NonNull String[] permission) {
        // True means at least one permission was denied but can still be requested. False covers
        // both never-requested and permanently denied, so it cannot tell those apart.
        for (String permNeeded : permission) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permNeeded)) {
                Log.d(TAG, "Test::denied" + permNeeded);
                return true;
            }
        }
        return false;
    }


    /**
     * Create custom dialog for permissions.
     *
     * @param mesg the message of dialog
     * @return the alert dialog
     */
    public AlertDialog createPermCustomDialog(String mesg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Only the Yes button does anything; cancelling the dialog runs neither the callback nor
        // the settings screen.
        builder.setMessage(mesg)
                .setCancelable(true).setPositiveButton(activity.getString(R.string.yes), (dialog, id) -> {
                    if (null != openPermSetting) {
                        openPermSetting.onPermSetting();
                    }

                    // The callback runs first, then the dialog closes before the settings screen
                    // opens.
                    dialog.cancel();
                    openAppPerm();
                });
        // Only the most recently created dialog is kept in the field.
        alert = builder.create();
        alert.setTitle(activity.getString(R.string.custom_perm_title));

        return alert;

    }

    /**
     * Open app perm.
     */
    // Opens the app's details screen in system settings
    public void openAppPerm() {
        Intent intent = new Intent();
        intent.setAction(ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme with this app's package name opens this app's own details page, where
        // the user can grant permissions by hand.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }


    /**
     * The interface Open perm setting.
     */
    public interface OpenPermSetting {
        /**
         * On perm setting.
         */
        void onPermSetting();
    }

    /**
     * Sets on open perm setting.
     *
     * @param openPermSetting the open perm setting
     */
    public void setOnOpenPermSetting(OpenPermSetting openPermSetting) {
        this.openPermSetting = openPermSetting;
    }


}
