/*
 * Exercises the ghost meter screen: the gauge, frequency selector and light images, the timed
 * activation, the communicate button and the ad-driven restart on stop. Setup gives Robolectric's
 * media player the alarm's media info and keeps the player the activity creates, so a test can
 * tell when the alarm plays. Drawables are checked by the resource they were created from. The
 * activation test waits in real time: about 30 s for the alarm, then 6 s for the end of the
 * activation. Ad state is static in IronSource, so an ad used by one screen is gone for the
 * others.
 */
package vv.example.ghostmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The last MediaPlayer created during the test, set by the create listener; the activation
     * test reads it to see when the alarm starts.
     */
    private MediaPlayer alarm;
    private ActivityController<MainActivity> controller;
    private MainActivity meter;

    @Before
    public void launch() {
        // Host configuration: Robolectric's media stand-in plays the alarm only once it knows it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://vv.example.ghostmeter/"
                + R.raw.ghostalarm), new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> alarm = player);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        meter = controller.get();
    }

    /**
     * Gives the drawable resource id an ImageView was last set from, as recorded by the drawable's
     * shadow.
     */
    private int shown(int imageViewId) {
        ImageView view = meter.findViewById(imageViewId);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private void click(int viewId) {
        meter.findViewById(viewId).performClick();
    }

    /** Waits for the timer's thread; what it hands the UI thread runs only on idle(). */
    private static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Only sleeps and never idles the looper, so the UI effects of the timer stay queued until
        // the caller idles it. A timeout does not fail here.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    @Test
    public void launchShowsTheStoppedMeter() {
        assertEquals(R.drawable.stoppedgauge, shown(R.id.gaugeImageView));
        assertEquals(R.drawable.lowselected, shown(R.id.freqImageView));
        assertEquals(R.drawable.lightoff, shown(R.id.lightImageView));
    }

    @Test
    public void startShowsTheLowFrequencyGauge() {
        click(R.id.startButton);
        assertEquals(R.drawable.gauge1, shown(R.id.gaugeImageView));
    }

    @Test
    public void frequencyToggleMovesTheGaugeOnlyWhenPowered() {
        // Before start, the toggle moves only the selector, and the gauge stays stopped.
        click(R.id.freqImageView);
        assertEquals(R.drawable.highselected, shown(R.id.freqImageView));
        assertEquals(R.drawable.stoppedgauge, shown(R.id.gaugeImageView));

        click(R.id.startButton);
        // gauge2 matches the high frequency and gauge1 the low one.
        assertEquals(R.drawable.gauge2, shown(R.id.gaugeImageView));

        click(R.id.freqImageView);
        assertEquals(R.drawable.lowselected, shown(R.id.freqImageView));
        assertEquals(R.drawable.gauge1, shown(R.id.gaugeImageView));
    }

    @Test
    public void communicateDoesNothingBeforeAnActivation() {
        click(R.id.communicateBtn);
        // With no activation yet, the communicate button starts no activity.
        assertNull(shadowOf(meter).getNextStartedActivity());
    }

    @Test
    public void activationThirtySecondsAfterStartThenRestoresTheGaugeOfTheFrequency() throws Exception {
        long pressed = System.currentTimeMillis();
        click(R.id.startButton);
        waitFor(() -> alarm.isPlaying(), 40_000);
        // Accepts any wait from 29 s upward, so small differences in timer scheduling do not fail
        // the check.
        assertTrue(System.currentTimeMillis() - pressed >= 29_000);
        // The timer's thread leaves the views to the UI thread: nothing changes before that runs.
        assertEquals(R.drawable.lightoff, shown(R.id.lightImageView));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.wild1, shown(R.id.gaugeImageView));
        assertEquals(R.drawable.lighton, shown(R.id.lightImageView));
        int teal200 = meter.getResources().getColor(R.color.teal_200);
        // During an activation, the communicate button's background is a plain teal_200 colour.
        assertEquals(teal200, ((ColorDrawable) meter.findViewById(R.id.communicateBtn).getBackground()).getColor());

        // A frequency changed during the activation is the one the gauge returns to.
        click(R.id.freqImageView);
        // After 6 s the light is off again once the queued work runs, so the activation has ended
        // within that time.
        Thread.sleep(6_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.lightoff, shown(R.id.lightImageView));
        assertEquals(R.drawable.gauge2, shown(R.id.gaugeImageView));

        click(R.id.communicateBtn);
        // Once an activation has happened, communicate opens the phrase screen.
        assertEquals(Communicate.class.getName(), shadowOf(meter).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stopRestartsAFreshMeterWhenTheAdCloses() {
        click(R.id.startButton);
        // Back from the phrase screen, which set its own ad listener, the meter gets the callbacks.
        controller.pause();
        Robolectric.buildActivity(Communicate.class).setup().pause().stop().destroy();
        controller.resume();
        click(R.id.stopButton);
        // The ad closes within showInterstitial, so the meter is already finishing when the click
        // returns.
        assertTrue(meter.isFinishing());
        Intent restart = shadowOf(meter).getNextStartedActivity();
        assertTrue(meter.getIntent().filterEquals(restart));
        controller.pause().stop().destroy();
        // Destroying the meter must shut its timer executor down.
        assertTrue(meter.executor.isShutdown());

        meter = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // A meter built from the restart intent starts stopped again.
        assertEquals(R.drawable.stoppedgauge, shown(R.id.gaugeImageView));
        // The fresh screen loaded an ad of its own.
        click(R.id.stopButton);
        assertTrue(meter.isFinishing());
    }

    @Test
    public void stopKeepsTheMeterRunningWhenNoAdCanBeShown() {
        // A second meter shares the static ad state; its stop uses the one ready ad.
        MainActivity other = Robolectric.setupActivity(MainActivity.class);
        other.findViewById(R.id.stopButton).performClick(); // uses up the only ad
        // Takes the restart that the second meter queued, so the check below concerns this meter
        // alone.
        shadowOf(other).getNextStartedActivity();
        click(R.id.startButton);
        click(R.id.stopButton);
        // With no ad ready, the show fails: the meter neither finishes nor restarts, and its gauge
        // keeps running.
        assertFalse(meter.isFinishing());
        assertNull(shadowOf(meter).getNextStartedActivity());
        assertEquals(R.drawable.gauge1, shown(R.id.gaugeImageView));
    }
}
