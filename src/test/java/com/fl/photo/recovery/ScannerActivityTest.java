/*
 * Seeds external storage with files of each type, plus two that the rules exclude, and runs the
 * scanner to completion. It then checks the per-type counts, the list that the docs button opens,
 * and the confirm dialog on back. Results are read from the ModelData singleton that the scan
 * fills, as well as from the labels on screen.
 */
package com.fl.photo.recovery;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fl.photo.recovery.activity.DeletedFilesActivity;
import com.fl.photo.recovery.activity.ScannerActivity;
import com.fl.photo.recovery.enums.FileType;
import com.fl.photo.recovery.model.ModelData;
import com.fl.photo.recovery.util.Constant;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scan of external storage and its per-type results.
 */
public class ScannerActivityTest extends AppTestBase {

    @Test
    public void scanCountsEachTypeAndOpensItsList() throws Exception {
        file("DCIM/Camera/a.jpg", 10, 1000);
        file("Pictures/Screenshots/s.png", 10, 1000);
        // This png under Download and the jpg under .thumbnails are excluded, so photos count 2,
        // not 4.
        file("Download/other.png", 10, 1000);
        file("DCIM/.thumbnails/t.jpg", 10, 1000);
        file("Movies/m.mp4", 10, 1000);
        file("Music/x/song.mp3", 10, 1000);
        file("Music/voice.aac", 10, 1000);
        file("Documents/d.pdf", 10, 1000);
        file("Documents/notes.txt", 10, 1000);

        ScannerActivity scanner = start(ScannerActivity.class, new Intent());
        // The counts only show after finishTasks has run the pending scan work.
        finishTasks();

        // Once the scan is done, the result buttons replace the scanning layout.
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.ll_btns).getVisibility());
        assertEquals(View.GONE, scanner.findViewById(R.id.cl_scanner_layout).getVisibility());
        assertEquals("Photo(2)", text(scanner, R.id.tv_photos));
        assertEquals("Video(1)", text(scanner, R.id.tv_videos));
        assertEquals("Audio(2)", text(scanner, R.id.tv_audios));
        assertEquals("Docs(2)", text(scanner, R.id.tv_docs));
        assertEquals(2, ModelData.get().getModelAllData().getListDocs().size());

        click(scanner, R.id.tv_docs);
        Intent docs = shadowOf(scanner).getNextStartedActivity();
        assertEquals(DeletedFilesActivity.class.getName(), docs.getComponent().getClassName());
        assertEquals(FileType.DOCS, docs.getSerializableExtra(Constant.FILE_TYPE));
        // true marks the list as reached from the scan results.
        assertTrue(docs.getBooleanExtra(Constant.KEY_IS_FROM_DELETED_FILES, false));
    }

    @Test
    public void emptyStorageGivesZeroCounts() {
        ScannerActivity scanner = start(ScannerActivity.class, new Intent());
        finishTasks();
        assertEquals("Photo(0)", text(scanner, R.id.tv_photos));
        assertEquals("Docs(0)", text(scanner, R.id.tv_docs));
    }

    @Test
    public void backWhileScanningAsksThenStops() {
        ScannerActivity scanner = start(ScannerActivity.class, new Intent());
        // finishTasks is not called, so the scan is still running and back asks for confirmation
        // instead of closing.
        scanner.onBackPressed();
        Dialog dialog = latestDialog();
        assertEquals(scanner.getString(R.string.stop_scanning), text(dialog, R.id.tv_title));

        click(dialog.findViewById(R.id.tv_neg));
        assertEquals(false, scanner.isFinishing());

        // Each back press builds a new dialog, so the latest one is looked up again.
        scanner.onBackPressed();
        click(latestDialog().findViewById(R.id.tv_pos));
        assertTrue(scanner.isFinishing());
    }
}
