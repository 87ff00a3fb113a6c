/*
 * Fills the ModelRestoredFiles singleton with three photos before starting the viewer, because the
 * screen reads its pages from there and its start page from KEY_SELECTED_POS. Paging to the last
 * photo and tapping share must send that photo's file.
 */
package com.fl.photo.recovery;

import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.fl.photo.recovery.activity.ViewPhotoActivity;
import com.fl.photo.recovery.model.ModelFiles;
import com.fl.photo.recovery.model.ModelRestoredFiles;
import com.fl.photo.recovery.util.Constant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo pager and sharing the photo on screen.
 */
public class ViewPhotoActivityTest extends AppTestBase {

    @Test
    public void opensAtTheTappedPhotoAndSharesTheOneShown() throws Exception {
        ArrayList<ModelFiles> photos = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            photos.add(new ModelFiles(file("DCIM/" + name, 10, 1000).getPath()));
        }
        ModelRestoredFiles.get().setList(photos);
        ViewPhotoActivity screen = start(ViewPhotoActivity.class, new Intent().putExtra(Constant.KEY_SELECTED_POS, 1));
        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(2);
        click(screen, R.id.iv_share);
        // The chooser is looked for on the application, not the activity. It carries
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a
        // non-activity context.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri photo = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Index 2 is c.jpg, so the shared stream follows the page shown, not the one first opened.
        assertTrue(photo.getPath().endsWith("DCIM/c.jpg"));
    }
}
