/*
 * Robolectric tests that walk the app's screens in order: the list of eight mods, the install
 * screen, the two loading screens and the rating screen with its one-time rating dialog and its
 * buttons. Each mod n travels between screens as three string extras, and extras(n) rebuilds them
 * from the parallel arrays below. assertOpens checks the intent a click started, and assertShows
 * checks the title and image a screen displays. runToEnd drives a screen's worker-thread run until
 * its continue button appears. The ad stubs' log lines let the tests check the ad calls.
 */
package com.calnorix.furniture_modaddon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** One test for each job of ../shared/JOBS.md, in its order, and the error paths they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * BUTTONS, CARDS, TITLES and FILES are parallel: index n - 1 belongs to mod n, so their order
     * must match.
     */
    static final int[] BUTTONS = {R.id.P7jlor68y5lx0uia, R.id.Wnn0uzr7wzivnumyg, R.id.R6oyaujh,
            R.id.Zr9vqh58eiyo, R.id.zbhr9wtwr0f, R.id.Nwa0g4o3a3jvmwto, R.id.yosa5057tj, R.id.H0kidga7cdyx2ivyi};
    static final int[] CARDS = {R.id.Qpvdynif1, R.id.Qpvdynif2, R.id.Qpvdynif3, R.id.Qpvdynif4,
            R.id.Qpvdynif5, R.id.Qpvdynif6, R.id.Qpvdynif7, R.id.Qpvdynif8};
    static final int[] TITLES = {R.string.mpnctxfv, R.string.Qdvc1tpt9a8ew, R.string.aw0z6ed8,
            R.string.ytlxf8b2, R.string.Cwkmtjrfsdpb0gh, R.string.Iwx2aghko307t5,
            R.string.Vfexirvdaf3o2ocbi, R.string.ec0qkdpubvke29w};
    /**
     * Names of the files that mods are written to in the app's files folder; mod 3's copy is
     * checked under FILES[2], and the missing-asset test checks that FILES[0] was not written.
     */
    static final int[] FILES = {R.string.Bpt2ergms, R.string.yftrjkgswrvfq5r, R.string.kvduusj7j9i,
            R.string.Caojraqhpj, R.string.n9s9lttj, R.string.Wwo3gmfnnymkcbguv, R.string.Zk4qlznwi,
            R.string.Hdu3elirqwbvz6};

    final Application app = RuntimeEnvironment.getApplication();

    /** The three extras of mod n (1 to 8), as MainActivity writes them. */
    Intent extras(int n) {
        // n must be 1 to 8, or the array lookups throw; the number extra is n as text, for example
        // "3" for mod 3.
        return new Intent().putExtra("Lmahsdt", app.getString(TITLES[n - 1]))
                .putExtra("lmntsbdyvaozp", String.valueOf(n))
                .putExtra("z6guq4jqdw", app.getString(FILES[n - 1]));
    }

    /**
     * The key is the failure message, so a mismatch names the extra that differs.
     */
    void assertOpens(Class<?> screen, int n, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Intent expected = extras(n);
        for (String key : new String[] {"Lmahsdt", "lmntsbdyvaozp", "z6guq4jqdw"}) {
            assertEquals(key, expected.getStringExtra(key), started.getStringExtra(key));
        }
    }

    /** The image of mod n with the given suffix, as the screens name it. */
    int image(int n, String suffix) {
        // The name is prefix, number and suffix, for example mod 3 with "10" gives
        // "yvveqs3ldb310"; getIdentifier returns 0 when no such drawable exists, so a missing
        // image fails the comparison against the real resource id.
        return app.getResources().getIdentifier("yvveqs3ldb" + n + suffix, "drawable", app.getPackageName());
    }

    void assertShows(Activity screen, int n, String imageSuffix) {
        assertEquals(app.getString(TITLES[n - 1]), ((TextView) screen.findViewById(R.id.xaedhul)).getText());
        ImageView image = screen.findViewById(R.id.txgd3yb1);
        // Robolectric records which resource id a drawable was loaded from, so the displayed image
        // is compared by id, not by pixels.
        assertEquals(image(n, imageSuffix), shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    Intent nextStarted() {
        // Each call removes the oldest started intent from the shadow's queue and returns null
        // when the queue is empty, so every intent must be taken before the next one is checked.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Presses start, waits (bounded) for the worker thread's run to end, checks it, presses continue. */
    Intent runToEnd(Activity screen, int startButton, int doneStatus) throws InterruptedException {
        // Continue must be hidden before the run, so the loop below can only end once the run has
        // actually finished.
        View next = screen.findViewById(R.id.kbpt0eizv4gfayjx3);
        assertEquals(View.INVISIBLE, next.getVisibility());
        screen.findViewById(startButton).performClick();
        TextView status = screen.findViewById(R.id.Jg8zc2mjs);
        assertTrue(status.isShown());
        // The loop polls for at most 20 seconds: idling the main looper runs the UI updates the
        // worker posts, and the 5 ms sleep gives the worker time to progress.
        for (long end = System.currentTimeMillis() + 20000; !next.isShown() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // On timeout the loop ends with continue still hidden, and this assertion fails with its
        // message.
        assertTrue("continue shows at the end of the run", next.isShown());
        assertEquals(app.getString(doneStatus), status.getText());
        assertEquals("100%", ((TextView) screen.findViewById(R.id.dojbxl5va)).getText().toString());
        assertEquals(100, ((ProgressBar) screen.findViewById(R.id.Aeewpxeb7zg)).getProgress());
        // Start stays disabled after the run, so a second run cannot begin before continue is
        // pressed.
        assertFalse(screen.findViewById(startButton).isEnabled());
        next.performClick();
        assertTrue("continue resets the screen", screen.findViewById(startButton).isEnabled() && !status.isShown());
        // The intent that the continue click started is returned for the caller to check.
        return nextStarted();
    }

    static byte[] read(InputStream in) throws IOException {
        // try-with-resources closes the stream even when reading fails; readAllBytes requires Java
        // 9 or later.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void launchShowsEightModsAndTurnsOnAds() {
        // The launch intent comes from the manifest's launcher entry, so this checks that
        // MainActivity is that entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        for (int i = 0; i < 8; i++) {
            Button button = main.findViewById(BUTTONS[i]);
            View card = main.findViewById(CARDS[i]);
            assertTrue(button.isShown() && card.isShown());
            assertEquals(app.getString(TITLES[i]), button.getText());
            // List cards use each mod's "10" image as their background.
            assertEquals(image(i + 1, "10"), shadowOf(card.getBackground()).getCreatedFromResId());
        }
        // The log items are joined into one string and searched for the stubs' message formats,
        // for example "setAutoInterstitialPreferences 50 s" for 50 seconds, and consent type pas
        // with enabled false.
        String ads = ShadowLog.getLogsForTag("StartAppAd").toString();
        assertTrue(ads, ads.contains("enableAutoInterstitial") && ads.contains("setAutoInterstitialPreferences 50 s")
                && ads.contains("setUserConsent pas false"));
    }

    @Test
    public void eachButtonAndCardPicksItsMod() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int n = 1; n <= 8; n++) {
            // Each click's intent is taken at once, so the button and the card of the same mod are
            // checked separately.
            main.findViewById(BUTTONS[n - 1]).performClick();
            assertOpens(ModInstallActivity.class, n, nextStarted());
            main.findViewById(CARDS[n - 1]).performClick();
            assertOpens(ModInstallActivity.class, n, nextStarted());
        }
    }

    @Test
    public void installCopiesTheModsAssetAndContinues() throws Exception {
        Activity install = Robolectric.buildActivity(ModInstallActivity.class, extras(3)).setup().get();
        assertShows(install, 3, "10");
        Intent next = runToEnd(install, R.id.W3xwyrfq2zkd, R.string.Hdlsot89fqkn);
        // The source asset is "mods/" plus the mod number plus a suffix string resource, and the
        // copy must match it byte for byte.
        byte[] asset = read(app.getAssets().open("mods/3" + app.getString(R.string.vtvafsirr3g9vcok)));
        assertArrayEquals(asset, read(app.openFileInput(app.getString(R.string.kvduusj7j9i))));
        assertOpens(FirstLoadingActivity.class, 3, next);
    }

    @Test
    public void installOfAMissingAssetStillContinuesAndWritesNothing() throws Exception {
        // Number 9 has no asset, but the title and file extras stay mod 1's. The run must still
        // reach continue and start a screen, and mod 1's file must not appear.
        Intent intent = extras(1).putExtra("lmntsbdyvaozp", "9");
        Activity install = Robolectric.buildActivity(ModInstallActivity.class, intent).setup().get();
        assertNotNull(runToEnd(install, R.id.W3xwyrfq2zkd, R.string.Hdlsot89fqkn));
        assertFalse(new File(app.getFilesDir(), app.getString(R.string.Bpt2ergms)).exists());
    }

    @Test
    public void firstLoadingScreenRunsAndContinues() throws Exception {
        Activity first = Robolectric.buildActivity(FirstLoadingActivity.class, extras(7)).setup().get();
        // The first loading screen uses the "20" image, while install and second loading use "10".
        assertShows(first, 7, "20");
        assertOpens(SecondLoadingActivity.class, 7, runToEnd(first, R.id.ky8r0um, R.string.iqymy9omkjwa4gs));
    }

    @Test
    public void secondLoadingScreenRunsAndContinues() throws Exception {
        Activity second = Robolectric.buildActivity(SecondLoadingActivity.class, extras(5)).setup().get();
        assertShows(second, 5, "10");
        assertOpens(RatingActivity.class, 5, runToEnd(second, R.id.E8ki70yhg, R.string.Pajj09iphd2bbgilj));
    }

    AlertDialog ratingPrompt() {
        // The dialog is taken from ShadowDialog, so this returns null if the activity showed none.
        Robolectric.buildActivity(RatingActivity.class, extras(2)).setup();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void rate(AlertDialog prompt, int stars) {
        ((RatingBar) prompt.findViewById(R.id.V70ajkcqejdra)).setRating(stars);
        // The positive button applies the rating, and idling runs whatever that click posted to
        // the main looper.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratingPromptShowsOnceAndHighRatingOpensTheStore() {
        AlertDialog prompt = ratingPrompt();
        assertTrue(prompt.isShowing());
        assertFalse(shadowOf(prompt).isCancelable());
        rate(prompt, 5);
        // Five stars opens the store page for this package.
        assertEquals(Uri.parse("market://details?id=com.calnorix.furniture_modaddon"), nextStarted().getData());
        // After the reset, the latest dialog is null unless the second rating screen shows a new
        // prompt, so the null below shows that the prompt came only once within this test.
        ShadowDialog.reset();
        Activity again = Robolectric.buildActivity(RatingActivity.class, extras(2)).setup().get();
        assertNull("the prompt comes only once", ShadowDialog.getLatestDialog());
        assertShows(again, 2, "20");
    }

    @Test
    public void highRatingFallsBackToTheWebWithoutAStoreApp() {
        // With checkActivities on, starting an intent that no activity resolves throws. The market
        // URI has no resolver here, and only the http store URL is given a browser, so a started
        // intent with the web URL proves the fallback.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        rate(ratingPrompt(), 4);
        assertEquals(web.getData(), nextStarted().getData());
    }

    @Test
    public void lowRatingOnlyThanks() {
        // Two stars only shows the thanks toast and starts nothing.
        rate(ratingPrompt(), 2);
        assertEquals(app.getString(R.string.Mtdx5wbjaickla), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void openAppLaunchesTheOtherAppOrSaysItIsMissing() {
        Activity rating = Robolectric.buildActivity(RatingActivity.class, extras(1)).setup().get();
        ShadowDialog.reset();
        // The other package is not installed yet, so the click shows an alert with the missing-app
        // message; its positive button only dismisses it.
        rating.findViewById(R.id.Wsitdxls9).performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.trkdueo), ((TextView) alert.findViewById(android.R.id.message)).getText());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        assertNull(nextStarted());

        String other = app.getString(R.string.t0xjddrud5uemdb);
        ComponentName launcher = new ComponentName(other, other + ".Main");
        // The activity with a MAIN/LAUNCHER filter gives the package manager a launch intent for
        // the other package, so the second click can start it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        rating.findViewById(R.id.Wsitdxls9).performClick();
        Intent started = nextStarted();
        assertEquals(launcher, started.getComponent());
        // The other app must be started in a new task.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void homeOpensTheModList() {
        Activity rating = Robolectric.buildActivity(RatingActivity.class, extras(1)).setup().get();
        rating.findViewById(R.id.hchvkiocedjzu).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backCallsTheAdHookThenCloses() {
        // Every screen gets mod 1's extras, and the last StartAppAd log entry must be the back
        // hook naming that screen, so nothing else logs to that tag after the hook.
        for (Class<? extends Activity> screen : List.of(MainActivity.class, FirstLoadingActivity.class, RatingActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen, extras(1)).setup().get();
            activity.onBackPressed();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
            List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("StartAppAd");
            assertEquals("onBackPressed " + screen.getSimpleName(), ads.get(ads.size() - 1).msg);
        }
    }
}
