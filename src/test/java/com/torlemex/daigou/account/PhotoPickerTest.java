/*
 * Exercises the photo picker on three pictures written by Device: a and b in Camera, c in
 * Screenshots. Device's media provider returns rows newest first, so the grid of all pictures
 * shows c, b, a at positions 0, 1, 2, which the expected paths below rely on. Each test opens the
 * picker from a bare activity through Navigator, then reaches the visible grid through gridView,
 * looked up afresh each time because the shown fragment changes. Previews started by the picker
 * are opened, and their results handed back, by hand.
 */
package com.torlemex.daigou.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.photo.PhotoMaxListActivity;
import com.torlemex.daigou.app.photo.PhotoMaxListSelectActivity;
import com.torlemex.daigou.app.photo.model.ImageItem;
import com.torlemex.daigou.app.photo.model.PhotoItem;
import com.torlemex.daigou.app.photo.loader.ui.ImageGridFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo picker: its albums, the image grid with a selection limit, the preview, the selection
 * handed back to the screen that opened it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    private File a, b, c;
    private Activity caller;
    private Intent opened;
    private Activity picker;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // Clears earlier tests' pictures and FileProvider's cached folders before the new ones are
        // written.
        Device.forget();
        a = Device.picture("Camera", "a.png");
        b = Device.picture("Camera", "b.png");
        c = Device.picture("Screenshots", "c.png");
        caller = Robolectric.setupActivity(Activity.class);
        // The tests expect a limit of two pictures from this call.
        Navigator.openPhotoLoader(caller, 7, 2);
        opened = shadowOf(caller).getNextStartedActivity();
        picker = Host.open(opened);
        Host.settle(500);
    }

    @Test
    public void theGridSelectsUpToTheLimitAndReturnsTheSelection() throws Exception {
        RecyclerView cells = grid();
        assertEquals(3, cells.getAdapter().getItemCount());
        tapMark(cells, 0);
        tapMark(cells, 1);
        // The third mark goes over the limit: the toast appears and the send count stays at 2.
        tapMark(cells, 2);
        assertEquals("最多选择2张", ShadowToast.getTextOfLatestToast());
        assertEquals("发送(2)", ((TextView) gridView().findViewById(R.id.but_send)).getText().toString());

        gridView().findViewById(R.id.tv_preview).performClick();
        Intent preview = shadowOf(picker).getNextStartedActivity();
        assertEquals(PhotoMaxListActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<PhotoItem> shown = preview.getParcelableArrayListExtra("photos");
        // The preview starts at c, the first picture marked.
        assertEquals(c.getPath(), shown.get(0).getOriginUrl());

        gridView().findViewById(R.id.but_send).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<ImageItem> sent = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("path");
        assertEquals(2, sent.size());
        assertEquals(c.getPath(), sent.get(0).getPath());
        // The selection comes back in marking order: c at position 0, then b.
        assertEquals(b.getPath(), sent.get(1).getPath());
    }

    @Test
    public void backShowsTheAlbumsAndAnAlbumShowsItsOwnPictures() throws Exception {
        picker.onBackPressed();
        Host.settle(200);
        String albums = Host.shownText(picker.findViewById(R.id.fl_container));
        // Each album shows its name followed by its picture count: one in Screenshots, two in
        // Camera.
        assertTrue(albums, albums.contains("Screenshots\n1") && albums.contains("Camera\n2"));
        View camera = Screens.viewWithText(picker.findViewById(R.id.fl_container), "Camera");
        while (!(camera.getParent() instanceof RecyclerView)) camera = (View) camera.getParent();
        Device.tap((RecyclerView) camera.getParent(), camera);
        Host.settle(200);
        assertEquals(2, grid().getAdapter().getItemCount());
    }

    @Test
    public void aPictureOpensThePreviewWhoseSelectionIsSentBack() throws Exception {
        RecyclerView cells = grid();
        // Position 2 holds a, the oldest picture, so the preview titles it third of three.
        Device.tap(cells, cells.getChildAt(2));
        Intent select = shadowOf(picker).getNextStartedActivity();
        Activity preview = Host.open(select);
        assertEquals("3/3", ((TextView) preview.findViewById(R.id.title_bar_title)).getText().toString());
        ((CheckBox) preview.findViewById(R.id.cb_select)).setChecked(true);
        preview.findViewById(R.id.title_bar_next).performClick();
        // The preview's result reaches the picker only through this call, matched to the intent it
        // was started with.
        shadowOf(picker).receiveResult(select, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());

        // Sending from the preview finishes the picker with a alone.
        assertTrue(picker.isFinishing());
        ArrayList<ImageItem> sent = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("path");
        assertEquals(1, sent.size());
        assertEquals(a.getPath(), sent.get(0).getPath());
    }

    @Test
    public void thePreviewRefusesMoreThanTheLimitOnItsFirstPage() throws Exception {
        RecyclerView cells = grid();
        tapMark(cells, 1);
        // Marks b and a, filling the limit of two before c is previewed.
        tapMark(cells, 2);
        Device.tap(cells, cells.getChildAt(0));
        Activity preview = Host.open(shadowOf(picker).getNextStartedActivity());
        assertTrue(preview instanceof PhotoMaxListSelectActivity);
        CheckBox select = (CheckBox) preview.findViewById(R.id.cb_select);
        select.setChecked(true);
        assertEquals("最多选择2张", ShadowToast.getTextOfLatestToast());
        // The refused check is undone on the box itself.
        assertFalse(select.isChecked());
        assertEquals("发送(2)", ((TextView) preview.findViewById(R.id.title_bar_next)).getText().toString());
    }

    /**
     * Taps the cell's selection mark; a tap on the cell's center opens the preview instead.
     */
    private void tapMark(RecyclerView cells, int position) {
        Device.tap(cells, cells.getChildAt(position).findViewById(R.id.iv_photo_select));
    }

    private View gridView() {
        View shown = null;
        for (Fragment f : ((android.support.v4.app.FragmentActivity) picker).getSupportFragmentManager().getFragments()) {
            // Keeps the last visible grid fragment found; the result is null when none is visible.
            if (f instanceof ImageGridFragment && f.isVisible()) shown = f.getView();
        }
        return shown;
    }

    private RecyclerView grid() {
        return (RecyclerView) gridView().findViewById(R.id.recycler_view);
    }
}
