/*
 * Checks the app's start screens under Robolectric against the server that ServerTest starts,
 * following each step through the intent an activity starts rather than by launching the next
 * screen itself. The first test pages through the four-page guide to its last page, whose button
 * starts MainActivity, waits for the home tab to show data from the server, and then launches the
 * guide activity a second time in the same test, which goes straight to MainActivity. The second
 * test times the splash screen with the main looper's clock. The third test opens the bottom tabs
 * without a logged-in user.
 */
package com.android.bsch.lhproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.activity.usermodular.welcome.WelcomeActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The start: guide pages on the first run, then the main screen with the home tab from the server. */
public class StartTest extends ServerTest {

    @Test
    public void firstRunShowsTheGuideThenMainWithHomeDataAndLaterRunsSkipIt() throws Exception {
        // setup() runs the activity through create, start and resume, so the pager and its first
        // page are built when it returns.
        BootpageActivity boot = Robolectric.buildActivity(BootpageActivity.class).setup().get();
        ViewPager pager = boot.findViewById(R.id.am_viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // A view here means getItem hands back the fragment the pager already attached, not a new
        // one; the guide's button is hidden on the first page.
        assertEquals(View.GONE, ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.fz_bn_click).getVisibility());
        // Index 3 is the last of the four pages; its fragment is made only once the pager moves
        // there, so its view is waited for.
        pager.setCurrentItem(3);
        waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView() != null);
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.fz_bn_click).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so a later call on this
        // activity would not see it again.
        Intent next = shadowOf(boot).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(boot.isFinishing());

        // Built from the guide's own intent, so MainActivity gets whatever extras the guide put
        // in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The best seller of the stand-in server's data, shown by the home tab.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("标准洗车券"));

        // A second launch in the same test keeps the state the first run left, so this one skips
        // the guide and starts MainActivity at once.
        BootpageActivity again = Robolectric.buildActivity(BootpageActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** The splash paused and resumed within its three seconds opens the guide pages once, and not at all once the user has left it. */
    @Test
    public void splashOpensTheGuidePagesOnceAfterAPauseAndNotAfterLeaving() throws Exception {
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        splash.pause().resume();
        // Moves app time on by three seconds, which fires the splash screen's delayed start
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(BootpageActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        // Empty queue: the pause and resume did not schedule a second start of the guide.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        ActivityController<WelcomeActivity> left = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The splash screen is destroyed before its delay runs out, so the delayed start must not
        // fire.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void tabsOpenAndTheMeTabSendsALoggedOutUserToLogIn() throws Exception {
        // Each test starts with fresh app state and no logIn call here, so the user is logged out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup panel = main.findViewById(R.id.bottom_panel);
        panel.getChildAt(1).performClick();
        // The tabs' fragments are found by tags taken from string resources; each is added only
        // after its tab is clicked.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.str_main_home2)) != null);
        panel.getChildAt(2).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.str_main_home3)) != null);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.str_main_home3)).getView());

        // The fourth child of the bottom panel is the Me tab, which needs a logged-in user.
        panel.getChildAt(3).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is opened with EXIT set to "exit", and MainActivity finishes itself.
        assertEquals("exit", login.getStringExtra("EXIT"));
        assertTrue(main.isFinishing());
    }
}
