/*
 * Drives DeletedFilesActivity in scan mode over a hand-built scan result. It checks audio rows,
 * deleting a selected document after the confirm dialog, and opening a document in another app.
 * Each test writes real files under the test storage with file(), wraps their paths in ModelFiles
 * and puts them into ModelData before starting the screen, so the screen starts on them without a
 * scan.
 */
package com.fl.photo.recovery;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fl.photo.recovery.activity.DeletedFilesActivity;
import com.fl.photo.recovery.enums.FileType;
import com.fl.photo.recovery.model.ModelAllData;
import com.fl.photo.recovery.model.ModelData;
import com.fl.photo.recovery.model.ModelFiles;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;

import static com.fl.photo.recovery.DeletedPhotosActivityTest.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The audio and document list: rows, deleting and opening.
 */
public class DeletedFilesActivityTest extends AppTestBase {

    /**
     * The same list is set as both audio and documents, so the screen gets these files whichever
     * type the intent asks for; the intent's true flag puts it in scan mode with select marks
     * shown.
     */
    private static DeletedFilesActivity scanned(FileType fileType, File... files) {
        ArrayList<ModelFiles> list = new ArrayList<>();
        for (File file : files) list.add(new ModelFiles(file.getPath()));
        ModelAllData data = new ModelAllData();
        data.setListAudios(list);
        data.setListDocs(list);
        ModelData.get().setModelAllData(data);
        return start(DeletedFilesActivity.class, intent(fileType, true));
    }

    @Test
    public void audioRowsShowNameSizeAndDurationWhereReadable() throws Exception {
        File song = file("Music/song.mp3", 2_500_000, 1000);
        File broken = file("Music/broken.mp3", 5_000, 1000);
        // Only song gets a duration in the retriever's shadow; broken has none, so its row must
        // hide the duration view.
        ShadowMediaMetadataRetriever.addMetadata(song.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        DeletedFilesActivity screen = scanned(FileType.AUDIO, song, broken);

        assertEquals(screen.getString(R.string.audio), text(screen, R.id.tv_title));
        assertEquals("song.mp3", text(item(screen, 0), R.id.tv_name));
        // The expected texts pin the format FileUtils.getFileSize gives for 2,500,000 and 5,000
        // bytes.
        assertEquals("2MB", text(item(screen, 0), R.id.tv_size));
        // 65000 ms is 65 seconds, shown as minutes and two-digit seconds: "1:05".
        assertEquals("1:05", text(item(screen, 0), R.id.tv_duration));
        assertEquals("5KB", text(item(screen, 1), R.id.tv_size));
        assertEquals(View.GONE, item(screen, 1).findViewById(R.id.tv_duration).getVisibility());
    }

    @Test
    public void deletesTheSelectedFileAfterConfirming() throws Exception {
        File keep = file("Documents/keep.pdf", 10, 1000);
        File gone = file("Documents/gone.txt", 10, 1000);
        DeletedFilesActivity screen = scanned(FileType.DOCS, keep, gone);
        // Only the second row is selected, so delete must remove gone.txt and leave keep.pdf.
        click(item(screen, 1).findViewById(R.id.iv_select));

        click(screen, R.id.iv_delete);
        Dialog confirm = latestDialog();
        assertEquals(screen.getString(R.string.delete), text(confirm, R.id.tv_title));
        assertEquals(screen.getString(R.string.delete_dialog_msg), text(confirm, R.id.tv_msg));
        assertEquals(screen.getString(R.string.yes), text(confirm, R.id.tv_pos));
        assertEquals(screen.getString(R.string.no), text(confirm, R.id.tv_neg));
        // Confirming removes the file from disk and from the list, and with no selection left the
        // selection bar hides.
        click(confirm.findViewById(R.id.tv_pos));

        assertFalse(gone.exists());
        assertTrue(keep.exists());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_files)).getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.cl_selection).getVisibility());
    }

    @Test
    public void tapOpensTheDocumentInAnotherApp() throws Exception {
        File pdf = file("Documents/report.pdf", 10, 1000);
        DeletedFilesActivity screen = scanned(FileType.DOCS, pdf);
        click(item(screen, 0));

        // openFile wraps the view intent in a chooser, so the intent to check is the chooser's
        // EXTRA_INTENT.
        Intent view = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Documents get no fixed type: it comes from the extension through MimeTypeMap, so ".pdf"
        // gives application/pdf.
        assertEquals("application/pdf", view.getType());
        // The data is a content uri from the FileProvider rather than a file path, and read
        // permission is granted with it.
        assertEquals("content", view.getData().getScheme());
        assertTrue(view.getData().getPath().endsWith("Documents/report.pdf"));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
