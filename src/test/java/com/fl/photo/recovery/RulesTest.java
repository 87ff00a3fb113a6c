/*
 * Pins down the app's utility rules with fixed inputs: how a path maps to a file type, and how the
 * four sort orders arrange the same three files. It also checks how a byte count becomes a KB or
 * MB label, how a millisecond duration is formatted, and which restore folder each type gets.
 * Files come from AppTestBase's file helper. The duration test feeds metadata through
 * Robolectric's media retriever shadow, keyed by absolute path.
 */
package com.fl.photo.recovery;

import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.fl.photo.recovery.enums.FileType;
import com.fl.photo.recovery.enums.SortingType;
import com.fl.photo.recovery.model.ModelFiles;
import com.fl.photo.recovery.util.CommonUtil;
import com.fl.photo.recovery.util.ConditionUtil;
import com.fl.photo.recovery.util.FileUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The rules the screens rest on: file types, sort orders, sizes, durations and restore folders.
 */
public class RulesTest extends AppTestBase {

    @Test
    public void fileTypeByExtensionWithExclusions() {
        // The type follows the extension, but the folder can veto it: a png counts as a photo
        // under DCIM or Pictures and not under Download.
        assertEquals(FileType.PHOTO, ConditionUtil.getFileType("/sd/DCIM/a.jpeg"));
        assertEquals(FileType.PHOTO, ConditionUtil.getFileType("/sd/Pictures/Screenshots/s.png"));
        assertNull(ConditionUtil.getFileType("/sd/Download/s.png"));
        assertEquals(FileType.VIDEO, ConditionUtil.getFileType("/sd/Movies/m.mkv"));
        assertEquals(FileType.AUDIO, ConditionUtil.getFileType("/sd/Music/s.flac"));
        assertEquals(FileType.DOCS, ConditionUtil.getFileType("/sd/Documents/d.docx"));
        // A name ending in a dot still counts as a doc under Documents.
        assertEquals(FileType.DOCS, ConditionUtil.getFileType("/sd/Documents/odd."));
        // A path through a cache folder or a .thumb. name gives null even with a photo extension,
        // as does an unknown extension such as zip.
        assertNull(ConditionUtil.getFileType("/sd/app/cache/a.jpg"));
        assertNull(ConditionUtil.getFileType("/sd/DCIM/a.thumb.jpg"));
        assertNull(ConditionUtil.getFileType("/sd/Download/a.zip"));
    }

    @Test
    public void sortsByDateOrSizeBothWays() throws Exception {
        // The expected orders show that the helper's second argument is the length and the third
        // the modification time, so oldBig is 300 bytes at 10,000 and newMid is 200 bytes at
        // 30,000.
        String oldBig = file("old_big", 300, 10_000).getPath();
        String midSmall = file("mid_small", 100, 20_000).getPath();
        String newMid = file("new_mid", 200, 30_000).getPath();
        ArrayList<ModelFiles> list = new ArrayList<>();
        // The list starts in none of the tested orders, so each sort has to move elements. Each
        // call reorders the same list in place, starting from the previous result.
        for (String path : new String[]{midSmall, newMid, oldBig}) list.add(new ModelFiles(path));

        CommonUtil.sorting(SortingType.NEW_TO_OLD, list);
        assertOrder(list, newMid, midSmall, oldBig);
        CommonUtil.sorting(SortingType.OLD_TO_NEW, list);
        assertOrder(list, oldBig, midSmall, newMid);
        CommonUtil.sorting(SortingType.SIZE_BIG_TO_SMALL, list);
        assertOrder(list, oldBig, newMid, midSmall);
        CommonUtil.sorting(SortingType.SIZE_SMALL_TO_BIG, list);
        assertOrder(list, midSmall, newMid, oldBig);
    }

    private static void assertOrder(ArrayList<ModelFiles> list, String... paths) {
        for (int i = 0; i < paths.length; i++) assertEquals(paths[i], list.get(i).getPath());
    }

    @Test
    public void sizesInDecimalUnits() throws Exception {
        // Sizes divide by 1000 and truncate: 999 bytes gives 0KB and 1,000,999 gives 1000KB. Only
        // 1,001,000, which is 1001KB, switches to 1MB.
        assertEquals("0KB", FileUtils.getFileSize(file("a", 999, 0)));
        assertEquals("1000KB", FileUtils.getFileSize(file("b", 1_000_999, 0)));
        assertEquals("1MB", FileUtils.getFileSize(file("c", 1_001_000, 0)));
    }

    @Test
    public void durationShowsHoursOnlyWhenThereAreAny() throws Exception {
        File longTrack = file("long.mp3", 1, 0);
        ShadowMediaMetadataRetriever.addMetadata(longTrack.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3725000");
        // 3,725,000 ms is 3725 s, which is 1 h, 2 min and 5 s. Minutes are not padded, while
        // seconds are padded to two digits.
        assertEquals("1:2:05", FileUtils.getDuration(longTrack));
        File shortTrack = file("short.mp3", 1, 0);
        ShadowMediaMetadataRetriever.addMetadata(shortTrack.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "9000");
        // 9000 ms has no hours, so the hour field is left out entirely.
        assertEquals("0:09", FileUtils.getDuration(shortTrack));
    }

    @Test
    public void restoreFolderPerTypeUnderTheAppName() {
        // Every restore folder sits inside a folder named for the app at the root of external
        // storage.
        String root = Environment.getExternalStorageDirectory() + "/Photo Recovery/";
        assertEquals(root + "Restore Photos/", FileUtils.getStoredFilePath(RuntimeEnvironment.getApplication(), FileType.PHOTO));
        assertEquals(root + "Restore Videos/", FileUtils.getStoredFilePath(RuntimeEnvironment.getApplication(), FileType.VIDEO));
        assertEquals(root + "Restore Audios/", FileUtils.getStoredFilePath(RuntimeEnvironment.getApplication(), FileType.AUDIO));
        assertEquals(root + "Restore Docs/", FileUtils.getStoredFilePath(RuntimeEnvironment.getApplication(), FileType.DOCS));
        // A null type falls back to the docs folder.
        assertEquals(root + "Restore Docs/", FileUtils.getStoredFilePath(RuntimeEnvironment.getApplication(), null));
    }
}
