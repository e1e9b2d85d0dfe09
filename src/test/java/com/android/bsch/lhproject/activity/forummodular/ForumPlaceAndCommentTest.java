/*
 * Drives two forum flows in Robolectric against the server the tests run against: publishing a
 * post whose place is chosen in the address picker from a faked GPS fix, and adding a comment on a
 * post's details page. Each test is logged in first, then steers the screens by clicking their
 * views and hands each started intent to a newly built activity. It polls with waitFor until the
 * asynchronous server replies have reached the views.
 */
package com.android.bsch.lhproject.activity.forummodular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.forummodular.forumdetails.ForumDetailsActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A post published with a place picked near the device (forum/location), and the comment box under a post. */
public class ForumPlaceAndCommentTest extends ServerTest {
    /**
     * Runs before each test, so the release screen and the comment box both act for a logged-in
     * user.
     */
    @Before
    public void logInFirst() throws Exception {
        logIn();
    }

    @Test
    public void postIsPublishedWithAPlacePickedNearby() throws Exception {
        // Both location permissions are granted on the shadow application, so the app's location
        // calls are not refused for lack of them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9080);
        fix.setLongitude(116.3970);
        fix.setTime(System.currentTimeMillis());
        // The fix is only stored as the GPS provider's last known location. No live updates are
        // sent, so the picker's nearby places come from this one fix.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_panel)).getChildAt(2).performClick();
        waitFor(() -> main.findViewById(R.id.pager) != null && ((ViewPager) main.findViewById(R.id.pager)).getAdapter() != null);
        main.findViewById(R.id.release_bt).performClick();
        // The started intent is passed through a parcel first, so ReleaseActivity reads its extras
        // as they would arrive on a device.
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class, parcelled(shadowOf(main).getNextStartedActivity())).setup().get();
        // Lets main-thread work posted during setup run for a simulated second before the place
        // row is tapped.
        idle();
        release.findViewById(R.id.forum_position_tv).performClick();
        Intent pick = shadowOf(release).getNextStartedActivity();
        assertEquals(ReleseAddressActivity.class.getName(), pick.getComponent().getClassName());
        ReleseAddressActivity places = Robolectric.buildActivity(ReleseAddressActivity.class, pick).setup().get();
        ListView list = places.findViewById(R.id.address);
        // The picker's list fills from a server reply, so its count is read only once the adapter
        // holds at least one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Nearest first, only the places of the city the device is in.
        assertEquals(5, list.getAdapter().getCount());
        // Row 0, the nearest place, is picked, and the picker must finish at once. Robolectric
        // does not return its result by itself, so the next call replays it into the release
        // screen.
        list.performItemClick(null, 0, 0);
        assertTrue(places.isFinishing());
        shadowOf(release).receiveResult(pick, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("北京市东城区东长安街", text(release, R.id.forum_position_tv));

        // No title: the screen's own check stops it.
        ((TextView) release.findViewById(R.id.recepic_content_et)).setText("清晨的长安街很安静");
        // Content is filled but the title is empty, so the tap must stop at the screen's dialog
        // and leave the screen open.
        release.findViewById(R.id.forum_release_bt).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("标题长度不能为空"));
        assertFalse(release.isFinishing());
        ((TextView) release.findViewById(R.id.recepic_title_et)).setText("长安街晨跑");
        // Lets the dialog and any posted work settle before the second tap, which now has both
        // title and content.
        idle();
        release.findViewById(R.id.forum_release_bt).performClick();
        // The release screen finishing is the only sign the test takes that the publish succeeded.
        waitFor(release::isFinishing);

        // Type "1" opens the list of the user's own posts, where both the new title and its chosen
        // place must appear.
        MyPostsActivity mine = Robolectric.buildActivity(MyPostsActivity.class, new Intent().putExtra("type", "1")).setup().get();
        waitFor(() -> texts(mine.getWindow().getDecorView()).contains("长安街晨跑"));
        assertTrue(texts(mine.getWindow().getDecorView()).contains("北京市东城区东长安街"));
    }

    @Test
    public void commentTypedUnderThePostIsShownUnderIt() throws Exception {
        // Post 3003 is opened directly by its id, so this test does not depend on the publish
        // test.
        ForumDetailsActivity details = Robolectric.buildActivity(ForumDetailsActivity.class,
                new Intent().putExtra("id", "3003").putExtra("position", "0").putExtra("type", "1")).setup().get();
        View page = details.getWindow().getDecorView();
        // The like count "赞：0" appears only after the details reply has been rendered, so it marks
        // the page as loaded.
        waitFor(() -> texts(page).contains("赞：0"));
        TextView box = details.findViewById(R.id.recepic_title_et);
        // Blank text: the screen says so and sends nothing.
        box.setText("   ");
        // Three spaces count as blank: the tap must only show the comment-content toast, and no
        // comment is sent.
        details.findViewById(R.id.add_comment_linear).performClick();
        assertEquals(details.getString(R.string.forum_comment_conteny), ShadowToast.getTextOfLatestToast());
        box.setText("一起去，带上帐篷");
        // Idling lets the first tap's work finish before the real comment is sent.
        idle();
        details.findViewById(R.id.add_comment_linear).performClick();
        // Sent, the box is emptied and the page, reloaded, shows the comment.
        waitFor(() -> box.getText().length() == 0 && texts(page).contains("一起去，带上帐篷"));
    }

    /** The intent as the started screen gets it on a device: written to a parcel and read back. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read position is rewound to 0, because createFromParcel reads from the current
        // position, which after writing is the end of the data.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    private static void idle() {
        // Runs the main looper and moves its clock 1000 ms forward, so delayed posts due within
        // that second also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }
}
