/*
 * Opens the full-screen picture viewer on one picture file written by Device, with both the
 * compressed and the original extras pointing at that file. It then checks that the image is
 * drawn, that the progress bar is hidden, and that a tap on the photo finishes the screen.
 */
package com.torlemex.daigou.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.photo.PhotoMaxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** PhotoMaxActivity, started by its intent: one picture full screen, closed by a tap. */
@RunWith(RobolectricTestRunner.class)
public class PhotoMaxTest {

    @Test
    public void showsThePictureAndClosesOnATap() throws Exception {
        // Empties Device's lists and FileProvider's folder cache before the picture is written.
        Device.forget();
        File picture = Device.picture("Camera", "a.png");
        Activity viewer = Host.open(new Intent(RuntimeEnvironment.getApplication(), PhotoMaxActivity.class)
                .putExtra("compressUrl", picture.getPath()).putExtra("originUrl", picture.getPath()));
        // Time for the picture to load before the drawable is read.
        Host.settle(800);
        assertNotNull(((ImageView) viewer.findViewById(R.id.photo_view)).getDrawable());
        assertEquals(View.GONE, viewer.findViewById(R.id.progressBar).getVisibility());
        viewer.findViewById(R.id.photo_view).performClick();
        assertTrue(viewer.isFinishing());
    }
}
