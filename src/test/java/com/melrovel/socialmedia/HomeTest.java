/*
 * Robolectric tests for the Home activity and the Feedback screen it opens. Before each test, a
 * fresh Home is taken through its full start-up lifecycle, and the test then drives it through its
 * options menu or views as a user would. The tests check the dialogs, toasts and intents that
 * result. Started activities are not launched but queued on the shadow and read back with
 * getNextStartedActivity. The ad and Pollfish checks read what the stub classes recorded.
 */
package com.melrovel.socialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.pollfish.main.PollFish;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private ActivityController<Home> controller;
    private Home home;

    @Before
    public void startHome() {
        // setup() runs create, start, post-create, resume and visible, so work done in onResume
        // has already happened when a test begins.
        controller = Robolectric.buildActivity(Home.class).setup();
        home = controller.get();
    }

    /** Picks an item of the menu that Home inflates, as a user would. */
    private void select(int id) {
        // The menu is filled by Home's own onCreateOptionsMenu, so only ids that Home actually
        // inflates can be found and selected.
        RoboMenu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        home.onOptionsItemSelected(menu.findItem(id));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheEighteenServicesInThreeColumns() {
        RecyclerView grid = home.findViewById(R.id.recycler_view);
        // Robolectric does no real layout pass, so the grid is measured and laid out by hand at
        // 900 by 5000 px, tall enough for all 18 cells to be attached as children.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 5000);

        assertEquals(18, grid.getChildCount());
        View first = grid.getChildAt(0);
        View fourth = grid.getChildAt(3);
        assertEquals("Facebook", ((TextView) first.findViewById(R.id.name)).getText().toString());
        // getCreatedFromResId tells which drawable resource the ImageView was given, since the
        // drawable objects themselves cannot be compared to an id.
        assertEquals(R.drawable.fb, shadowOf(((ImageView) first.findViewById(R.id.cover)).getDrawable()).getCreatedFromResId());
        assertEquals("Myspace", ((TextView) grid.getChildAt(17).findViewById(R.id.name)).getText().toString());
        // With three columns across 900 px, each cell is 300 px wide, so the second cell starts at
        // x=300 and the fourth wraps to a new row under the first.
        assertEquals(300, grid.getChildAt(1).getLeft());
        assertEquals(first.getLeft(), fourth.getLeft());
        assertTrue(fourth.getTop() > first.getTop());
    }

    @Test
    public void loadsBannerAdOnStart() {
        assertNotNull(((AdView) home.findViewById(R.id.banner_AdView)).getLoadedRequest());
    }

    @Test
    public void initialisesPollfishOnEveryResume() {
        assertSame(home, PollFish.activity);
        // Clearing the recorded activity first proves that the next assignment comes from the
        // pause and resume cycle, not from setup.
        PollFish.activity = null;
        controller.pause().resume();
        assertSame(home, PollFish.activity);
    }

    @Test
    public void aboutShowsVersionDialog() {
        select(R.id.about);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("SOCIAL MEDIA", text(dialog, android.support.v7.appcompat.R.id.alertTitle));
        assertTrue(text(dialog, android.R.id.message).contains("Version 4.0"));
    }

    @Test
    public void feedbackSendsTypedTextToEmailApp() {
        select(R.id.feedback);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Feedback.class.getName(), opened.getComponent().getClassName());
        // Building Feedback from the captured intent starts it exactly as Home launched it.
        Feedback feedback = Robolectric.buildActivity(Feedback.class, opened).setup().get();

        feedback.findViewById(R.id.send).performClick();
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast());
        // An empty entry must start nothing; getNextStartedActivity returns null when no intent is
        // queued.
        assertNull(shadowOf(feedback).getNextStartedActivity());

        ((TextView) feedback.findViewById(R.id.feedback_text)).setText("Great app");
        feedback.findViewById(R.id.send).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Matches the mailto: URI built from the feedback_email string resource.
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("Social Media feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Great app", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    private RatingBar openRateDialog() {
        select(R.id.rate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("RATE US PLEASE", text(dialog, android.support.v7.appcompat.R.id.alertTitle));
        // AlertDialog places a view given through setView inside its custom frame, so the
        // RatingBar is that frame's first child.
        return (RatingBar) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
    }

    @Test
    public void rateChangeOpensStore() {
        RatingBar ratingBar = openRateDialog();
        // The dialog opens at five stars and starts nothing until the rating changes.
        assertEquals(5f, ratingBar.getRating(), 0f);
        assertNull(shadowOf(home).getNextStartedActivity());

        // Moving from 5 to 3 fires the rating listener, which queues the store intent read below.
        ratingBar.setRating(3);
        assertEquals("market://details?id=com.melrovel.socialmedia",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateWithoutStoreShowsToast() {
        // checkActivities(true) makes startActivity throw for intents that no activity resolves,
        // so Home's fallback toast runs instead of a store launch.
        shadowOf(home.getApplication()).checkActivities(true);
        openRateDialog().setRating(3);
        assertEquals("Unable to find play store", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsText() {
        select(R.id.menu_share);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Social Media android app", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the suffix is checked, so the link's scheme and host may vary.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.melrovel.socialmedia"));
    }

    @Test
    public void upFinishesHome() {
        // android.R.id.home is the id the action bar's Up button reports.
        shadowOf(home).clickMenuItem(android.R.id.home);
        assertTrue(home.isFinishing());
    }
}
