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

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class CommunicateTest {

    private Communicate screen;

    @Before
    public void launch() {
        screen = Robolectric.setupActivity(Communicate.class);
    }

    private String text() {
        return ((TextView) screen.findViewById(R.id.displayTextView)).getText().toString();
    }

    /** Presses start and waits for the tick that the press schedules 1 s later. */
    private void startAndWaitForTheFirstTick() throws InterruptedException {
        String before = text();
        screen.findViewById(R.id.startButton2).performClick();
        long end = System.currentTimeMillis() + 5_000;
        while (text().equals(before) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void launchShowsAnEmptyHistoryAndFillsThePhraseList() {
        assertEquals("", text());
        assertEquals(444, screen.wordList.size());
    }

    @Test
    public void eachTickShowsTheWholeHistoryInOrder() throws Exception {
        startAndWaitForTheFirstTick();
        String first = screen.displayList.get(0);
        assertTrue(screen.wordList.contains(first));
        assertEquals(" " + first, text());

        // A second press adds a second schedule, whose first tick also comes 1 s later.
        startAndWaitForTheFirstTick();
        assertEquals(" " + first + screen.displayList.get(1), text());
    }

    @Test
    public void theLastPhrasesOfTheListCanBeDrawn() throws Exception {
        // "...highlight..." stands second to last in the list, and nowhere else.
        screen.randomGenerator = new Random() {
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
        screen.findViewById(R.id.stopButton2).performClick();
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertTrue(screen.getIntent().filterEquals(restart));

        screen = Robolectric.buildActivity(Communicate.class, restart).setup().get();
        assertEquals("", text());
    }
}
