/*
 * Drives the phrase screen under Robolectric: each test builds a fresh Communicate activity,
 * clicks its buttons and reads its display TextView. Ticks arrive in real time and their view
 * updates are queued on the main looper, so the helpers sleep and then idle that looper until the
 * text changes. The tests cover the phrase list, the order of the shown history, a pinned random
 * draw and the ad-driven restart on stop.
 */
package vv.example.ghostmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class CommunicateTest {

    private ActivityController<Communicate> controller;
    private Communicate screen;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(Communicate.class).setup();
        screen = controller.get();
    }

    private String text() {
        return ((TextView) screen.findViewById(R.id.displayTextView)).getText().toString();
    }

    /** Presses start and waits for the tick that the press schedules 1 s later. */
    private void startAndWaitForTheFirstTick() throws InterruptedException {
        screen.findViewById(R.id.startButton2).performClick();
        waitForTheNextTick(5_000);
    }

    /**
     * Returns once the text differs from what it was on entry, or once the time runs out; it never
     * fails by itself, so the assertion that follows catches a missing tick. Each pass sleeps 50
     * ms and then runs whatever the tick queued on the main looper.
     */
    private void waitForTheNextTick(long millis) throws InterruptedException {
        String before = text();
        long end = System.currentTimeMillis() + millis;
        while (text().equals(before) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void launchShowsAnEmptyHistoryAndFillsThePhraseList() {
        // A fresh screen shows nothing before start, while the phrase list is already full at 444
        // entries.
        assertEquals("", text());
        assertEquals(444, screen.wordList.size());
    }

    @Test
    public void eachTickShowsTheWholeHistoryInOrder() throws Exception {
        startAndWaitForTheFirstTick();
        String first = screen.displayList.get(0);
        assertTrue(screen.wordList.contains(first));
        // The history begins with a space and each later phrase is appended with no separator, as
        // the second tick's expected text shows.
        assertEquals(" " + first, text());

        // The next tick comes 16 s after the first.
        waitForTheNextTick(20_000);
        assertEquals(" " + first + screen.displayList.get(1), text());
    }

    @Test
    public void theLastPhrasesOfTheListCanBeDrawn() throws Exception {
        // "...highlight..." stands second to last in the list, and nowhere else.
        screen.randomGenerator = new Random() {
            // Every draw returns bound - 2, so each pick is the same index and the result does not
            // depend on chance.
            @Override
            public int nextInt(int bound) {
                return bound - 2;
            }
        };
        startAndWaitForTheFirstTick();
        assertEquals(" ...highlight...", text());
    }

    @Test
    public void stopRestartsWithAnEmptyHistoryWhenTheAdCloses() throws Exception {
        startAndWaitForTheFirstTick();
        // Stopping shows the ad, and the ad service's showInterstitial reports opened, succeeded
        // and closed in one call. The finish and the restart can therefore be checked right after
        // the click.
        screen.findViewById(R.id.stopButton2).performClick();
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        // filterEquals compares action, data, type, class and categories, so the restart
        // relaunches the same screen.
        assertTrue(screen.getIntent().filterEquals(restart));
        // A second stop finds the only ad used up and still restarts the screen.
        screen.findViewById(R.id.stopButton2).performClick();
        assertTrue(screen.getIntent().filterEquals(shadowOf(screen).getNextStartedActivity()));
        // Destroying the activity must shut its tick scheduler down.
        controller.pause().stop().destroy();
        assertTrue(screen.scheduler.isShutdown());

        // A screen built from the restart intent shows an empty history, so nothing is carried
        // over from the old screen.
        screen = Robolectric.buildActivity(Communicate.class, restart).setup().get();
        assertEquals("", text());
    }
}
