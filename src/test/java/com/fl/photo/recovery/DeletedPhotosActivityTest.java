/*
 * Drives DeletedPhotosActivity through scan results and restored files. It checks selection
 * counts, restoring into the restore folder, a failed and a cancelled restore, back handling,
 * sorting, opening the viewer and the empty state. Most tests start from scannedPhotos, which
 * writes two photos and puts them in ModelData as the scan result. Restores run as AsyncTasks that
 * the base class holds until finishTasks, so a test can act on the progress dialog before the copy
 * happens.
 */
package com.fl.photo.recovery;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.fl.photo.recovery.activity.DeletedPhotosActivity;
import com.fl.photo.recovery.activity.ViewPhotoActivity;
import com.fl.photo.recovery.adapter.AdaPhotos;
import com.fl.photo.recovery.enums.FileType;
import com.fl.photo.recovery.model.ModelAllData;
import com.fl.photo.recovery.model.ModelData;
import com.fl.photo.recovery.model.ModelFiles;
import com.fl.photo.recovery.model.ModelRestoredFiles;
import com.fl.photo.recovery.util.Constant;
import com.fl.photo.recovery.util.dialog.RestoreProgressDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo and video grid: scan results and restored files, sorting, selecting, restoring and
 * opening.
 */
public class DeletedPhotosActivityTest extends AppTestBase {

    /**
     * Set by scannedPhotos; tests compare list paths and restored sizes against them.
     */
    private File first;
    private File second;

    /** Two scanned photos, the first newer and smaller, and the grid of them. */
    private DeletedPhotosActivity scannedPhotos() throws Exception {
        // first is newer (20,000 ms) and smaller (100 bytes) than second (10,000 ms, 300 bytes),
        // so sorting by date and sorting by size give opposite orders.
        first = file("DCIM/new.jpg", 100, 20_000);
        second = file("DCIM/old.jpg", 300, 10_000);
        ArrayList<ModelFiles> photos = new ArrayList<>();
        photos.add(new ModelFiles(first.getPath()));
        photos.add(new ModelFiles(second.getPath()));
        ModelAllData data = new ModelAllData();
        data.setListPhotos(photos);
        ModelData.get().setModelAllData(data);
        return start(DeletedPhotosActivity.class, intent(FileType.PHOTO, true));
    }

    /**
     * Shared with DeletedFilesActivityTest: the screen reads its file type and scan-mode flag from
     * these extras.
     */
    static Intent intent(FileType fileType, boolean isFromDeletedFiles) {
        return new Intent().putExtra(Constant.FILE_TYPE, fileType).putExtra(Constant.KEY_IS_FROM_DELETED_FILES, isFromDeletedFiles);
    }

    /**
     * The grid's adapter, through which tests read the list order and the selection.
     */
    private static AdaPhotos adapter(DeletedPhotosActivity screen) {
        return (AdaPhotos) ((RecyclerView) screen.findViewById(R.id.rv_files)).getAdapter();
    }

    @Test
    public void selectsAndRestoresIntoTheRestoreFolder() throws Exception {
        DeletedPhotosActivity screen = scannedPhotos();
        assertEquals(screen.getString(R.string.photo), text(screen, R.id.tv_title));
        assertEquals(2, adapter(screen).getItemCount());

        // One selection shows the selection bar and restore button in place of the title, with
        // count 1. Select all makes it 2, and unselecting first leaves 1, so only second is
        // restored.
        click(item(screen, 1).findViewById(R.id.iv_select));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_selection).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_restore).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_title).getVisibility());
        assertEquals("1", text(screen, R.id.tv_item_count));
        click(screen, R.id.iv_select_all);
        assertEquals("2", text(screen, R.id.tv_item_count));
        click(item(screen, 0).findViewById(R.id.iv_select));
        assertEquals("1", text(screen, R.id.tv_item_count));

        click(screen, R.id.btn_restore);
        RestoreProgressDialog progress = (RestoreProgressDialog) latestDialog();
        // Runs the held restore task and what it posts, so the checks below see the finished
        // state.
        finishTasks();

        File folder = new File(Environment.getExternalStorageDirectory(), "Photo Recovery/Restore Photos");
        // Only old.jpg, the one selected, is copied with its 300 bytes. Progress reads 1/1 with
        // max 1, the dialog closes, and a second dialog names the folder.
        assertEquals(300, new File(folder, "old.jpg").length());
        assertFalse(new File(folder, "new.jpg").exists());
        assertEquals("1/1", progress.tvProgress.getText().toString());
        assertEquals(1, progress.progressBar.getMax());
        assertEquals(1, progress.progressBar.getProgress());
        assertFalse(progress.isShowing());
        Dialog path = latestDialog();
        assertEquals(screen.getString(R.string.restored_path), text(path, R.id.tv_title));
        assertTrue(text(path, R.id.tv_msg).startsWith(folder.getPath()));
    }

    @Test
    public void restoreOfAFileGoneSinceTheScanSaysItFailed() throws Exception {
        DeletedPhotosActivity screen = scannedPhotos();
        click(item(screen, 1).findViewById(R.id.iv_select));
        // The file is deleted after it is selected but before the restore, so the copy fails and a
        // toast starting "Restore failed" is expected.
        assertTrue(second.delete());

        click(screen, R.id.btn_restore);
        finishTasks();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Restore failed"));
    }

    @Test
    public void backDuringRestoreAsksThenStops() throws Exception {
        DeletedPhotosActivity screen = scannedPhotos();
        click(screen, R.id.iv_select_all);
        click(screen, R.id.btn_restore);
        RestoreProgressDialog progress = (RestoreProgressDialog) latestDialog();

        // Back on the progress dialog asks before stopping; confirming stops the restore before
        // the held task runs.
        progress.onBackPressed();
        Dialog ask = latestDialog();
        assertEquals(screen.getString(R.string.stop_restoring), text(ask, R.id.tv_title));
        click(ask.findViewById(R.id.tv_pos));
        finishTasks();

        assertFalse(progress.isShowing());
        // The stop dialog is still the latest one, so no restored-path dialog follows a cancelled
        // restore.
        assertEquals(ask, latestDialog());
        // Cancelling before the task ran leaves nothing copied.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Photo Recovery/Restore Photos/new.jpg").exists());
    }

    @Test
    public void backClearsTheSelectionFirst() throws Exception {
        DeletedPhotosActivity screen = scannedPhotos();
        click(item(screen, 0).findViewById(R.id.iv_select));
        // The first back only clears the selection and keeps the screen; the second back finishes
        // it.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, screen.findViewById(R.id.cl_selection).getVisibility());
        assertTrue(adapter(screen).getSelectedList().isEmpty());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sortsBySizeFromThePopup() throws Exception {
        DeletedPhotosActivity screen = scannedPhotos();
        click(screen, R.id.btn_sort);
        // The popup is a private field, read by reflection so the menu item can be triggered as a
        // tap would.
        Field popupField = DeletedPhotosActivity.class.getDeclaredField("popup");
        popupField.setAccessible(true);
        ((PopupMenu) popupField.get(screen)).getMenu().performIdentifierAction(R.id.size_big_to_small, 0);
        // The progress bar shows at once, while the sorted list appears only after the main looper
        // advances 300 ms.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressbar).getVisibility());

        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // Sorted big to small, second (300 bytes) comes before first (100 bytes).
        assertEquals(second.getPath(), adapter(screen).getList().get(0).getPath());
        assertEquals(View.GONE, screen.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void everyTapOnAPhotoOpensTheViewerAtIt() throws Exception {
        DeletedPhotosActivity screen = scannedPhotos();
        click(item(screen, 1));
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewPhotoActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the tapped position, and ModelRestoredFiles holds the grid's files in
        // grid order, so position 1 is second.
        assertEquals(1, viewer.getIntExtra(Constant.KEY_SELECTED_POS, -1));
        assertEquals(second.getPath(), ModelRestoredFiles.get().getList().get(1).getPath());

        // From the second tap on, the interstitial is tried; none was loaded in scan mode.
        click(item(screen, 0));
        // The second tap still opens the viewer at the tapped position 0.
        assertEquals(0, shadowOf(screen).getNextStartedActivity().getIntExtra(Constant.KEY_SELECTED_POS, -1));
    }

    @Test
    public void listsRestoredVideosWithoutSortOrSelection() throws Exception {
        // Written under the restore videos folder, which the screen lists when the flag is false,
        // after its task finishes.
        File video = file("Photo Recovery/Restore Videos/clip.mp4", 10, 1000);
        DeletedPhotosActivity screen = start(DeletedPhotosActivity.class, intent(FileType.VIDEO, false));
        finishTasks();

        assertEquals(screen.getString(R.string.restored_video), text(screen, R.id.tv_title));
        // Restored lists hide the sort button and select marks.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_sort).getVisibility());
        assertEquals(video.getPath(), adapter(screen).getList().get(0).getPath());
        assertEquals(View.GONE, item(screen, 0).findViewById(R.id.iv_select).getVisibility());

        click(item(screen, 0));
        Intent view = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
    }

    @Test
    public void emptyResultShowsTheEmptyView() {
        ModelAllData data = new ModelAllData();
        data.setListPhotos(new ArrayList<>());
        ModelData.get().setModelAllData(data);
        DeletedPhotosActivity screen = start(DeletedPhotosActivity.class, intent(FileType.PHOTO, true));
        // An empty scan list shows the empty view.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_empty_list).getVisibility());
    }
}
