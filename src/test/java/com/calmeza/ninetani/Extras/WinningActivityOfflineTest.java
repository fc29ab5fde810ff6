/*
 * Checks WinningActivityOffline, the result screen of a local two-player game. setUp builds it
 * with winner and loser names, avatar drawable names and offline set to true. The first test reads
 * the names, the images and which views show. The second walks the share button through a storage
 * permission request, a denial and a grant.
 */
package com.calmeza.ninetani.Extras;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeza.ninetani.R;
import com.calmeza.ninetani.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The result of a two-player game, as TwoPlayerActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class WinningActivityOfflineTest {

    private WinningActivityOffline screen;

    @Before
    public void setUp() {
        TestSupport.reset();
        Intent won = new Intent().putExtra("winnerName", "Ann").putExtra("loserName", "Bob")
                .putExtra("winnerImg", "avatar1").putExtra("loserImg", "avatar2").putExtra("offline", true);
        // setup runs create through resume, so the screen is already laid out when each test reads
        // it.
        screen = Robolectric.buildActivity(WinningActivityOffline.class, won).setup().get();
    }

    @Test
    public void showsWinnerAndLoserAndHomeFinishes() {
        assertEquals("Ann", ((TextView) screen.findViewById(R.id.winnername)).getText().toString());
        assertEquals("Bob", ((TextView) screen.findViewById(R.id.losername)).getText().toString());
        assertEquals(R.drawable.avatar1, imageOf(R.id.profile1));
        assertEquals(R.drawable.avatar2, imageOf(R.id.profile2));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.firsticon).getVisibility());
        // With offline set, the coins text is expected hidden while the winner icon shows.
        assertEquals(View.GONE, screen.findViewById(R.id.coinsText).getVisibility());
        screen.findViewById(R.id.homebtn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareAsksForStorageThenSharesTheScreenshot() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        screen.findViewById(R.id.sharebtn).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(storage, asked.requestedPermissions);

        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Robolectric does not call onRequestPermissionsResult by itself, so the test delivers the
        // denial using the request's own code.
        screen.onRequestPermissionsResult(asked.requestCode, storage, denied);
        assertEquals("Please allow this permission to share this", ShadowToast.getTextOfLatestToast());

        // Once the permissions are granted, the second tap shares at once without asking again.
        shadowOf(screen.getApplication()).grantPermissions(storage);
        screen.findViewById(R.id.sharebtn).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        File shot = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The shared file must exist and hold a screenshot of non-zero length.
        assertTrue(shot.length() > 0);
    }

    private int imageOf(int id) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so it can be
        // compared with the R.drawable ids that the intent extras named.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
