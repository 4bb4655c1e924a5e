/*
 * Tests the app's screen flow under Robolectric, one activity at a time. A test opens a screen
 * with an intent, types into or clicks its views, then pops the intent that screen started from
 * its shadow and opens it as the next screen. The helpers nest in that order: enter fills Num, and
 * num2 carries on through the code check and loading. Delayed work such as the splash timer runs
 * only when waitSeconds idles the main looper, and toasts are read from ShadowToast.
 */
package free.lyca.recharge.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Play Store link that the share and rate intents must carry; rate must send it as its exact
     * data, while share only needs it somewhere in the message.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=free.lyca.recharge.mobile";

    /**
     * Resolves the class named by the intent's component, so the intent must be explicit. setup
     * runs the lifecycle through resume, so click listeners and timers set up in onCreate are in
     * place when this returns.
     */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Activity open(Class<? extends Activity> screen) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen that {@code from} started, with the intent it sent. */
    private static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started intent is seen
        // once. If nothing was started it returns null, and the component lookup below then throws
        // NullPointerException rather than failing an assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /**
     * performClick runs the listener at once, so any intent it starts is already queued when this
     * returns; returning the activity lets calls nest as next(click(...)).
     */
    private static Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events, so only code that reads the field later, such as
     * a click listener, sees the value.
     */
    private static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private static Intent launch() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static Activity splash() throws Exception {
        return open(launch());
    }

    /**
     * Advances the main looper's clock by the given time and runs every posted task that falls due
     * within it, postDelayed ones included.
     */
    private static void waitSeconds(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Puts the number in phNbr and the email in editText, then clicks btnA and returns Num so the
     * caller can check what it showed.
     */
    private static Activity enter(String number, String email) throws Exception {
        Activity num = open(Num.class);
        type(num, R.id.phNbr, number);
        type(num, R.id.editText, email);
        return click(num, R.id.btnA);
    }

    /** Num with a good entry and the right code, up to Num2. */
    private static Activity num2() throws Exception {
        Activity num = enter("612345678", "ana@mail.com");
        type(num, R.id.editText2, text(num, R.id.textView17));
        // Returns loading after btnnx was clicked, so its next started intent is the one to Num2,
        // which callers pop with next.
        return click(next(click(num, R.id.btnV), loading.class), R.id.btnnx);
    }

    // Job 1, 2 and 11: the splash opens the home after its timer, with no ad loaded.
    @Test
    public void splashOpensHomeWhenOnlineAndHomeLeadsToNum() throws Exception {
        Activity splash = splash();
        assertEquals(Splash_Voda.class, splash.getClass());
        // Nothing has started at 7 seconds, but the splash is finishing at 8, so the timer falls
        // between the two; next then finds Intro_L.
        waitSeconds(7);
        assertNull(shadowOf(splash).getNextStartedActivity());
        waitSeconds(1);
        assertTrue(splash.isFinishing());
        next(click(next(splash, Intro_L.class), R.id.btnStart), Num.class);

        // A second splash is backed out of and destroyed before its timer fires. Eight seconds
        // later it has still started nothing, so leaving the screen has to stop the pending start.
        ActivityController<Splash_Voda> left = Robolectric.buildActivity(Splash_Voda.class, launch()).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        waitSeconds(8);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void splashNeedsMobileOrWifi() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile info is removed and wifi is connected, and the splash still goes on to Intro_L,
        // so either network is enough.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity wifiOnly = splash();
        waitSeconds(8);
        next(wifiOnly, Intro_L.class);

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        Activity offline = splash();
        waitSeconds(8);
        assertEquals(offline.getString(R.string.internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertFalse(offline.isFinishing());
    }

    // Job 3
    @Test
    public void numShowsTheCodeOnlyForANumberAndAGoodEmail() throws Exception {
        // An empty number gives only the numero toast. The email is good, so no email toast
        // appears, and btnV stays invisible.
        Activity empty = enter("", "ana@mail.com");
        assertTrue(ShadowToast.showedToast(empty.getString(R.string.numero)));
        assertFalse(ShadowToast.showedToast(empty.getString(R.string.email)));
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.btnV).getVisibility());

        ShadowToast.reset();
        Activity badEmail = enter("612345678", "ana@mail");
        // Exactly one toast appears: the number is fine, and an email without a domain suffix,
        // such as ana@mail, is rejected.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(badEmail.getString(R.string.email), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, badEmail.findViewById(R.id.editText2).getVisibility());

        Activity good = enter("612345678", "ana@mail.com");
        for (int id : new int[] {R.id.editText2, R.id.textView17, R.id.btnV}) {
            assertEquals(View.VISIBLE, good.findViewById(id).getVisibility());
        }
        // The code is V followed by 1 to 999 with no leading zero, such as V7 or V245, so V0 can
        // never match.
        assertTrue(text(good, R.id.textView17).matches("V([1-9]|[1-9][0-9]|[1-9][0-9][0-9])"));
    }

    // Job 4 and 5
    @Test
    public void rightCodeReachesLoadingWhichHandsOnToNum2() throws Exception {
        // The leading space in the email is accepted, and loading later shows the email without
        // it.
        Activity num = enter("612345678", " ana@mail.com");
        // V0 lies outside the code range checked above, so btnV must give the capatcha toast and
        // start nothing.
        type(num, R.id.editText2, "V0");
        click(num, R.id.btnV);
        assertEquals(num.getString(R.string.capatcha), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(num).getNextStartedActivity());

        // The email field is cleared before the right code is entered, yet loading still shows the
        // email, so Num keeps what it read when btnA was clicked.
        type(num, R.id.editText, "");
        type(num, R.id.editText2, text(num, R.id.textView17));
        Activity loading = next(click(num, R.id.btnV), loading.class);
        String reference = text(loading, R.id.textView12);
        assertTrue(reference.matches("a[0-9]+"));
        assertEquals("612345678", text(loading, R.id.textView13));
        assertEquals("ana@mail.com", text(loading, R.id.textView14));

        Intent toNum2 = shadowOf(click(loading, R.id.btnnx)).getNextStartedActivity();
        assertEquals(Num2.class.getName(), toNum2.getComponent().getClassName());
        assertEquals("612345678", toNum2.getStringExtra("num"));
        assertEquals("ana@mail.com", toNum2.getStringExtra("ema"));
        assertEquals(reference, toNum2.getStringExtra("reff"));
    }

    // Job 6
    @Test
    public void num2AsksForARadioThenAnOffer() throws Exception {
        Activity num2 = next(num2(), Num2.class);
        // With no radio checked, btnN gives errRadio, and spApp stays GONE until R1 is clicked.
        click(num2, R.id.btnN);
        assertEquals(num2.getString(R.string.errRadio), ShadowToast.getTextOfLatestToast());

        Spinner calls = num2.findViewById(R.id.spApp);
        Spinner internet = num2.findViewById(R.id.spInt);
        assertEquals(View.GONE, calls.getVisibility());
        click(num2, R.id.R1);
        assertEquals(View.VISIBLE, calls.getVisibility());
        assertEquals("Appel + Sms", calls.getItemAtPosition(3));
        // R2 shows spInt and hides spApp as INVISIBLE, not GONE, so spApp keeps its space in the
        // layout.
        click(num2, R.id.R2);
        assertEquals(View.VISIBLE, internet.getVisibility());
        assertEquals(View.INVISIBLE, calls.getVisibility());
        assertEquals("10 Go", internet.getItemAtPosition(3));

        // Position 0 of each spinner is not an offer, so validating with the default selection
        // gives errspiner.
        click(num2, R.id.btnN);
        assertEquals(num2.getString(R.string.errspiner), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(num2).getNextStartedActivity());
    }

    // Job 6 and 7: each offer of each radio reaches its loading screen, which shows what it got.
    @Test
    public void eachOfferReachesItsLoadingScreen() throws Exception {
        Class<?>[] screens = {loading2.class, loading3.class, loading4.class};
        int[][] views = {
            {R.id.textView15, R.id.textView16, R.id.textView19, R.id.textView22},
            {R.id.textView150, R.id.textView160, R.id.textView190, R.id.textView220},
            {R.id.textView151, R.id.textView161, R.id.textView191, R.id.textView221},
        };
        Activity loading = num2();
        // The intent to Num2 is popped once and reopened for each of the six radio and offer
        // pairs, so every pair starts from a fresh Num2 with the same extras.
        Intent toNum2 = shadowOf(loading).getNextStartedActivity();
        for (int radio : new int[] {R.id.R1, R.id.R2}) {
            for (int offer = 1; offer <= 3; offer++) {
                Activity num2 = click(open(toNum2), radio);
                Spinner spinner = num2.findViewById(radio == R.id.R1 ? R.id.spApp : R.id.spInt);
                // Offer positions 1 to 3 map to loading2, loading3 and loading4; for example,
                // position 2 goes to loading3, whose views are the second row of views.
                spinner.setSelection(offer);
                Intent sent = shadowOf(click(num2, R.id.btnN)).getNextStartedActivity();
                assertEquals(screens[offer - 1].getName(), sent.getComponent().getClassName());
                // The recharge extra carries the clicked radio's label, and the fourth view of the
                // loading screen shows the chosen spinner item.
                assertEquals(text(num2, radio), sent.getStringExtra("recharge"));
                Activity shown = open(sent);
                int[] ids = views[offer - 1];
                assertEquals(toNum2.getStringExtra("reff"), text(shown, ids[0]));
                assertEquals("612345678", text(shown, ids[1]));
                assertEquals("ana@mail.com", text(shown, ids[2]));
                assertEquals(spinner.getItemAtPosition(offer), text(shown, ids[3]));
            }
        }
    }

    // Job 7 and 10: back and validate on each loading screen, then each result's menu.
    @Test
    public void loadingScreensLeadBackOrToTheirResultAndResultsToTheMenu() throws Exception {
        Class<? extends Activity>[] screens = new Class[] {loading2.class, loading3.class, loading4.class};
        Class<? extends Activity>[] results = new Class[] {Result1.class, Result2.class, Result3.class};
        // Each row holds one screen's back, validate and menu button ids, in that order; the menu
        // id belongs to the matching result screen.
        int[][] buttons = {{R.id.btnbk, R.id.btnvd, R.id.btnMn}, {R.id.btnbkk, R.id.btnvdd, R.id.btnMnu}, {R.id.btnbk2, R.id.btnvd2, R.id.btnmenu}};
        for (int i = 0; i < 3; i++) {
            Activity screen = open(screens[i]);
            // Back goes to Num, and that intent is popped before validate is clicked, so next then
            // sees the result screen's intent.
            next(click(screen, buttons[i][0]), Num.class);
            Activity result = next(click(screen, buttons[i][1]), results[i]);
            next(click(result, buttons[i][2]), Intro_L.class);
        }
    }

    // Job 8
    @Test
    public void shareOffersAChooserOfTheStoreLink() throws Exception {
        for (Activity result : new Activity[] {click(open(Result1.class), R.id.btnPar), click(open(Result3.class), R.id.btnshare)}) {
            Intent chooser = shadowOf(result).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(result.getString(R.string.shareVia), chooser.getStringExtra(Intent.EXTRA_TITLE));
            // The chooser wraps the send intent as its EXTRA_INTENT: a plain-text message that
            // starts with shareViaMes.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            String message = send.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(message.startsWith(result.getString(R.string.shareViaMes)));
            assertTrue(message.contains(STORE));
        }
    }

    // Job 9
    @Test
    public void rateOpensTheStoreLink() throws Exception {
        for (Activity result : new Activity[] {click(open(Result2.class), R.id.btnrt), click(open(Result3.class), R.id.btnrate)}) {
            Intent view = shadowOf(result).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(STORE, view.getDataString());
        }
    }

    // Job 11: every banner is the ad view of the stand-in, and its screen opens.
    @Test
    public void everyBannerScreenOpensWithItsAdView() throws Exception {
        for (Class<? extends Activity> screen : new Class[] {loading2.class, loading3.class, loading4.class, Result1.class, Result2.class, Result3.class}) {
            // Each screen must get through the whole lifecycle and inflate its adView as an
            // AdView.
            assertTrue(open(screen).findViewById(R.id.adView) instanceof AdView);
        }
    }
}
