/*
 * Robolectric tests of MainActivity's account tab, built on the helpers Screens, Host and Device.
 * Before each test the server is started and Device.forget is called. Then each test signs in,
 * opens the tab and clicks views. Most taps are checked only through the intents recorded on the
 * activity's shadow. The album screen is the exception: it is really opened, and its result is fed
 * back with receiveResult. Server state is checked by posting to its endpoints with Screens.TOKEN.
 * The two avatar tests finish in assertAvatarUploadedAndShown. It reads the new avatar url back
 * from the user info and compares the bytes served there with the picture the test wrote.
 */
package com.torlemex.daigou.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.account.CommonWebActitivity;
import com.torlemex.daigou.app.account.info.PersonBaseInfoActivity;
import com.torlemex.daigou.app.collect.CollectActivity;
import com.torlemex.daigou.app.login.MobileInputActivity;
import com.torlemex.daigou.app.message.point.PointChangeActivity;
import com.torlemex.daigou.app.photo.loader.ui.ImageGridFragment;
import com.torlemex.daigou.app.photo.loader.ui.PhotoLoaderActivity;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.SystemUitl;
import com.torlemex.daigou.ui.PullScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account tab: the user's header, the account items and their links, the login prompt, pull
 * to zoom, and a new avatar from the album or the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {

    /**
     * Every test gets a started server and a Device.forget call before it signs in.
     */
    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Device.forget();
    }

    @Test
    public void showsTheUsersHeaderAndItemsAndOpensTheirLinks() throws Exception {
        MainActivity main = Screens.signedInMain();
        Screens.openAccountTab(main);
        String shown = Host.shownText(main.findViewById(R.id.fl_container));
        // The expected prefix is the seeded user's name and level, then the coupon count and
        // label, points and label, then the balance 58.50, each on its own line.
        assertTrue(shown, shown.startsWith("Tester\nSilver V2\n2\nCoupons\n320\nPoints\n58.50"));
        assertTrue(shown, shown.contains("My orders") && shown.contains("My parcels") && shown.contains("Help"));

        Screens.tapText(main, "Unpaid");
        // Order links are started for a result, so their intent comes from
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        Intent web = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CommonWebActitivity.class.getName(), web.getComponent().getClassName());
        // The url extra is a bare path; the host is not part of it.
        assertEquals("/myAccount.php?act=order&status=0", web.getStringExtra("url"));
        // Featured is tapped first, and only after a short settle is "Featured sent" tapped, whose
        // url carries status=1.
        Screens.tapText(main, "Featured");
        Host.settle(100);
        Screens.tapText(main, "Featured sent");
        // This link is read with getNextStartedActivity, unlike the Unpaid order link above.
        assertEquals("/myAccount.php?act=featured&status=1", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        Screens.tapText(main, "Settings");
        assertEquals(PersonBaseInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.tapText(main, "Favourites");
        assertEquals(CollectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSessionEndedElsewhereShowsTheLoginPromptOnReturn() throws Exception {
        MainActivity main = Screens.signedInMain();
        Screens.openAccountTab(main);
        // The logout goes straight to the server, so the app only finds out when the pause and
        // resume below bring the tab back.
        Screens.post("/api/passport/logout", "access_token=" + Screens.TOKEN);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Host.settle(800);
        String shown = Host.shownText(main.findViewById(R.id.fl_container));
        assertTrue(shown, shown.contains(main.getString(R.string.status_login_prompt)));
        Screens.tapText(main, main.getString(R.string.status_login_prompt));
        assertEquals(MobileInputActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoredTokenTheServerRefusesIsDroppedSoTheTabAsksForLogin() throws Exception {
        // A token the server will refuse, a user id and the current version name are stored, so
        // the launch skips the intro with a session that is no longer valid.
        SpUtil.getInstance().putString("access_token", "stale-token");
        SpUtil.getInstance().putString("user_id", "1001");
        SpUtil.getInstance().putString("VERSION", SystemUitl.getVersionName(RuntimeEnvironment.getApplication()));
        MainActivity main = (MainActivity) Host.follow(Host.launch(), 3000);
        Host.settle(500);
        // Concatenating both values checks with one assertion that the token and the user id were
        // both cleared.
        assertEquals("", SpUtil.getInstance().getString("access_token") + SpUtil.getInstance().getString("user_id"));
        Screens.openAccountTab(main);
        IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MobileInputActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login screen is started for a result under MainActivity.REQUEST_ACCOUNT.
        assertEquals(MainActivity.REQUEST_ACCOUNT, login.requestCode);
    }

    @Test
    public void thePointsBlockOpensThePointsLog() throws Exception {
        MainActivity main = Screens.signedInMain();
        Screens.openAccountTab(main);
        Screens.accountView(main).findViewById(R.id.linear_point).performClick();
        assertEquals(PointChangeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullingDownAtTheTopStretchesTheHeaderUntilReleased() throws Exception {
        MainActivity main = Screens.signedInMain();
        Screens.openAccountTab(main);
        PullScrollView pull = (PullScrollView) main.findViewById(R.id.dampView);
        ImageView header = (ImageView) main.findViewById(R.id.iv_bg);
        // The header's height before the pull is the baseline that the release must restore.
        int height = header.getHeight();
        long t = SystemClock.uptimeMillis();
        // The down event is at y=100, then moves at 120, 150, 180, 210, 240, 270 and 300, each
        // stamped with its y as a time offset.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 300; y += 30) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        Host.settle(100);
        // The pull covers 200 pixels, from 100 to 300, and the header must end up more than 50
        // pixels taller than the baseline.
        assertTrue(header.getHeight() + " after a pull of 200 from " + height, header.getHeight() > height + 50);
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100, 300, 0));
        // After the up event and 600 ms, the header must be back to exactly its old height.
        Host.settle(600);
        assertEquals(height, header.getHeight());
    }

    @Test
    public void anAlbumPictureIsCroppedUploadedAndShownAsTheAvatar() throws Exception {
        // The album picture is set up through Device before the app signs in and opens the album.
        Device.picture("Camera", "beach.png");
        MainActivity main = Screens.signedInMain();
        Screens.openAccountTab(main);
        Screens.accountView(main).findViewById(R.id.iv_head).performClick();
        // In the avatar dialog, but_photo leads to the album (PhotoLoaderActivity) and but_open to
        // the camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.but_photo).performClick();
        Host.settle(200);
        Intent pick = shadowOf(main).getNextStartedActivity();
        // The album is opened for real so its grid can be tapped and its result captured.
        Activity album = Host.open(pick);
        Host.settle(500);
        assertEquals(PhotoLoaderActivity.class.getName(), pick.getComponent().getClassName());
        View grid = gridOf(album);
        RecyclerView cells = (RecyclerView) grid.findViewById(R.id.recycler_view);
        // Tapping the first cell picks the picture, and the album must finish at once.
        Device.tap(cells, cells.getChildAt(0));
        assertTrue(album.isFinishing());
        // Robolectric does not deliver results by itself, so the album's result code and intent
        // are handed to main under the intent that started the album.
        shadowOf(main).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());

        // After the pick, the app asks for a crop with the camera crop action and names the output
        // uri in EXTRA_OUTPUT.
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test plays the crop screen by writing the picture to the output uri and answering
        // RESULT_OK with no data.
        write(main, out, Device.PICTURE);
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, null);
        assertAvatarUploadedAndShown(main);
    }

    @Test
    public void aCameraShotIsCroppedUploadedAndShownAsTheAvatar() throws Exception {
        MainActivity main = Screens.signedInMain();
        Screens.openAccountTab(main);
        Screens.accountView(main).findViewById(R.id.iv_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.but_open).performClick();
        Host.settle(200);
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture uri must be a content uri; write additionally checks that it belongs to the
        // app's fileprovider authority.
        assertEquals("content", shot.getScheme());
        write(main, shot, Device.PICTURE);
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);

        Intent crop = shadowOf(main).getNextStartedActivity();
        // The crop is started on the shot's uri as its data, so no album step is involved.
        assertEquals(shot, crop.getData());
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, null);
        assertAvatarUploadedAndShown(main);
    }

    private static void assertAvatarUploadedAndShown(MainActivity main) throws Exception {
        // The settle gives the upload time to reach the server before the user info is read.
        Host.settle(1500);
        String info = Screens.post("/app.php?/myAccount/Index/get_user_info", "access_token=" + Screens.TOKEN);
        // The regex keeps only the u_avatar value; if the key is missing, the whole reply stays
        // and the next assertion shows it.
        String avatar = info.replaceAll(".*\"u_avatar\":\"([^\"]*)\".*", "$1");
        // The stored path must name user 1001 followed by a dash.
        assertTrue(info, avatar.contains("/upload/avatar/1001-"));
        // The bytes served at the avatar url must equal the picture written, so the upload carried
        // the cropped file.
        assertTrue(Arrays.equals(Device.PICTURE, Screens.get(avatar)));
        ImageView head = (ImageView) Screens.accountView(main).findViewById(R.id.iv_head);
        // The seeded avatar's url serves nothing, so a picture here is the uploaded one.
        assertTrue(String.valueOf(head.getDrawable()), head.getDrawable() instanceof RoundedBitmapDrawable);
    }

    /**
     * Of the loader's fragments, only a visible ImageGridFragment holds the grid; if none is
     * shown, the test fails with an AssertionError.
     */
    private static View gridOf(Activity album) {
        for (Fragment f : ((PhotoLoaderActivity) album).getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageGridFragment && f.isVisible()) return f.getView();
        }
        throw new AssertionError("no image grid shown");
    }

    /** Plays the camera or crop screen: writes the picture through the uri the app handed it. */
    private static void write(Activity activity, Uri uri, byte[] bytes) throws Exception {
        // The authority check fails the test if the uri handed out is not served by the app's
        // fileprovider.
        assertEquals("com.torlemex.daigou.fileprovider", uri.getAuthority());
        OutputStream out = activity.getContentResolver().openOutputStream(uri);
        out.write(bytes);
        out.close();
    }
}
