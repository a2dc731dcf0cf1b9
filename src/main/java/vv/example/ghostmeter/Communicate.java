/*
 * Draws random phrases from a fixed, weighted list on a background timer and shows every phrase
 * drawn so far in one text view, with an interstitial ad between sessions. onCreate does all the
 * wiring in order: it starts the ad SDK, registers the ad listener and requests an ad, creates a
 * one-thread scheduler, fills wordList, builds the tick task and attaches the two button handlers.
 * Each tick runs on the scheduler thread, updates the drawn-phrase state and posts the finished
 * text to the UI thread. Stop only shows the ad, and the ad callbacks relaunch the activity, which
 * is how a session is reset.
 */
package vv.example.ghostmeter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * wordList is written only during onCreate, while the draw state (counter, output, wordToDisplay,
 * displayList) is written only by the tick task on the scheduler thread. The UI thread receives
 * just a finished String, so the views are never touched from the scheduler thread.
 */
public class Communicate extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, and setContentView must come before the findViewById
        // calls, because those lookups search the layout inflated here.
        super.onCreate(savedInstanceState);
setContentView(R.layout.activity_communicate);
        // These locals are final so the anonymous listeners and the tick task can capture them;
        // displayTextView is used from inside the posted UI runnable.
        final Button startButton = findViewById(R.id.startButton2);
        final Button stopButton = findViewById(R.id.stopButton2);
        final TextView displayTextView = findViewById(R.id.displayTextView);

        // The SDK is initialized with this activity before the listener is set and before any load
        // or show call, so every later call in this class runs against an initialized SDK.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        // Only the closed and show-failed callbacks do anything; the ready, load-failed, opened,
        // clicked and show-succeeded callbacks are deliberately empty, so a failed load is not
        // retried here.
        IronSource.setInterstitialListener(new InterstitialListener() {
            /**
             * Invoked when Interstitial Ad is ready to be shown after load function was called.
             */
            @Override
            public void onInterstitialAdReady() {
            }

            /**
             * invoked when there is no Interstitial Ad available after calling load function.
             *
             * @param ironSourceError - instance of IronSourceError error
             */
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
            }

            /**
             * Invoked when the Interstitial Ad Unit is opened
             */
            @Override
            public void onInterstitialAdOpened() {
            }

            /*
             * Invoked when the Interstitial is Closed
             */
            @Override
            public void onInterstitialAdClosed() {
                // Closing or failing to show the ad resets. This instance ends and a new one is
                // started from the same intent, so the new instance starts with empty wordList and
                // displayList, a zero counter and its own scheduler.
                finish();
                // finish does not end the instance at once, so this instance can still launch the
                // replacement; its own onDestroy runs later and stops its scheduler.
                startActivity(getIntent());
            }

            /**
             * Invoked when showInterstitial failed and Interstitial Ad will be closed
             *
             * @param ironSourceError - instance of IronSourceError with error code and error description
             */
            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                // Stop still resets the screen when no ad can be shown.
                finish();
                startActivity(getIntent());
            }

            /**
             * Invoked when the end user clicked on the interstitial ad
             */
            @Override
            public void onInterstitialAdClicked() {
            }

            /**
             * Invoked right before the Interstitial screen is about to open.
             */
            @Override
            public void onInterstitialAdShowSucceeded() {
            }
        });


        // One interstitial is requested per instance, right after setup, so that a Stop press has
        // an ad to show. Because every relaunch runs onCreate again, each new session makes its
        // own load request.
        IronSource.loadInterstitial();






        // A single worker thread means ticks run one after another, never in parallel, so the
        // unsynchronized draw state is only ever changed by one thread at a time. The executor
        // belongs to this instance and is shut down in onDestroy.
        scheduler =
                Executors.newScheduledThreadPool(1);
        // Duplicate entries are kept on purpose in effect: each entry is one of the equally likely
        // draws, so a phrase listed four times, such as "...the..." in one block, is four times as
        // likely to be drawn.
        wordList.add("...hello...");
        // Phrases are joined with no separator, so a trailing space, as in this entry, is the only
        // gap after it. Most entries end in dots and run straight into the next phrase.
        wordList.add("...help... ");
        wordList.add("...who...are...you... ");
        wordList.add("...earring... ");
        wordList.add("...what... ");
        wordList.add("...no... ");
        wordList.add("...where...am...I...");
        wordList.add("...I'm Scared...");
        wordList.add("...peace...");
        wordList.add("...peaceful...");
        wordList.add("...dark...");
        wordList.add("...cold...");
        wordList.add("...warm...");
        wordList.add("...warmer...");
        wordList.add("..toasty...");
        wordList.add("...ghost...");
        wordList.add("...spirit...");
        wordList.add("...record...");
        wordList.add("...god...");
        wordList.add("...demon...");
        wordList.add("...cats...");
        wordList.add("...bugs...");
        wordList.add("...end...");
        wordList.add("...ending...");
        wordList.add("...death...");
        wordList.add("...life...");
        wordList.add("...beginning...");
        wordList.add("...and...");
        wordList.add("...smoothly...");
        wordList.add("...reincarnation...");
        wordList.add("...I'm...here...");
        wordList.add("...Can...you...hear...me...");
        wordList.add("...What's...happening...");
        wordList.add("...Stop...it...");
        wordList.add("...Is...this...the...end...");

// Entries differ in spacing and dot count, and they are appended exactly as written. "...wonder..
// " and "...wonder..." are therefore separate entries that show up differently.
wordList.add("...wonder.. ");
        wordList.add("...hello...");
        wordList.add("...phoenix...");
        wordList.add("...random...");
        wordList.add("...rules...");
        wordList.add("...generate...");
        wordList.add("...heat...");
        wordList.add("...fun...");
        wordList.add("...butcher...");
        wordList.add("...coffee...");
        wordList.add("...free...");
        wordList.add("...freedom...");
        wordList.add("...truck...");
        wordList.add("...car...");
        wordList.add("...tall...building...");
        wordList.add("...look...");
        wordList.add("...frozen...");
        wordList.add("...the...");
        wordList.add("...candle ...");
        wordList.add("...paddy...");
        wordList.add("...become ...");
        wordList.add("...ate...");
        wordList.add("...golden ...");
        wordList.add("...forget ...");
        wordList.add("...make...me...forget ...");
        wordList.add("...I...want...to...leave ...");
        wordList.add("...take...me...home ...");
        wordList.add("...kitty...");
        wordList.add("...oh...no ...");
        wordList.add("...sweet...");
        wordList.add("...buddha...");
        wordList.add("...flame...");
        wordList.add("...project...");
        wordList.add("...protect...");
        wordList.add("...protect...her ...");
        wordList.add("...protect...him ...");
        wordList.add("...I'm...ok...");
        wordList.add("...You'll...be...ok...");
        wordList.add("...everything's...ok...");
        wordList.add("...it....will...be...ok ...");
        wordList.add("...it's...fine ...");
        wordList.add("...it's..terrible ...");
        wordList.add("...I...love...you...too...darling...");
        wordList.add("...I...miss...you ...");
        wordList.add("...what...else...is...there...");
        wordList.add("...can...we...know...");
        wordList.add("...it's...all...random...");
        wordList.add("...this...is...fun...");
        wordList.add("...I...want...you...to...know...");
        wordList.add("...just...believe...");
        wordList.add("...sunshine...");
        wordList.add("...it's...fantastic...");
        wordList.add("...just...know...");
        wordList.add("...spirit...");
        wordList.add("...display...");
        wordList.add("...work...");
        wordList.add("...I...can...hear...you...");
        wordList.add("...one...");
        wordList.add("...two...");
        wordList.add("...three...");
        wordList.add("...four...");
        wordList.add("...yes...");
        wordList.add("...no...");
        wordList.add("...possibly...");
        wordList.add("...Smith...");
        wordList.add("...Anna...");
        wordList.add("...Mary...");
        wordList.add("...Patrick...");
        wordList.add("...Freddy...");
        wordList.add("...Samuel...");
        wordList.add("...Sami...");
        wordList.add("...Patel...");
        wordList.add("...James...");
        wordList.add("...Fran...");
        wordList.add("...mystique...");
        wordList.add("...drag...");
        wordList.add("...smoke...");
        wordList.add("...fire...");
        wordList.add("...water...");
        wordList.add("...steam...");
        wordList.add("...break...");
        wordList.add("...broken...");
        wordList.add("...grave...");
        wordList.add("...fast...");
        wordList.add("...Gonzales...");
        wordList.add("...Tama..");
        wordList.add("...Crystal...");
        wordList.add("...summer...");
        wordList.add("...autumn...");
        wordList.add("...winter...");
        wordList.add("...spring...");
        wordList.add("...friend...");
        wordList.add("...family...");
        wordList.add("...hope...");
        wordList.add("...car...");
        wordList.add("...bike...");
        wordList.add("...shallow...");
        wordList.add("...stone...");
        wordList.add("...rose...");
        wordList.add("...smell...");
        wordList.add("...fragrance...");
        wordList.add("...aroma...");
        wordList.add("...feel...");
        wordList.add("...breeze...");
        wordList.add("...after...");
        wordList.add("...life...");
        wordList.add("...Jane...");
        wordList.add("...John...");
        wordList.add("...Kayleigh...");
        wordList.add("...Emma...");
        wordList.add("...sting...");
        wordList.add("...rise...");
        wordList.add("...risen...");
        wordList.add("...come...");
        wordList.add("...back...");
        wordList.add("...everlasting...");
        wordList.add("...love...");
        wordList.add("...you'll...");
        wordList.add("...never...");
        wordList.add("...be...");
        wordList.add("...alone...");
        wordList.add("...I...");
        wordList.add("...will...");
        wordList.add("...keep...");
        wordList.add("...you...");
        wordList.add("...strong...");
        wordList.add("...do...");
        wordList.add("...you...");
        wordList.add("...want...");
        wordList.add("...to...");
        wordList.add("...know...");
        wordList.add("...what...");
        wordList.add("...is...");
        wordList.add("...going...");
        wordList.add("...to...");
        wordList.add("...happen...");
        wordList.add("...I...");
        wordList.add("...know...");
        wordList.add("...I...");
        wordList.add("...don't...");
        wordList.add("...know...");
        wordList.add("...very...");
        wordList.add("...much...");
        wordList.add("...but...");
        wordList.add("...can't...");
        wordList.add("...we...");
        wordList.add("...go...");
        wordList.add("...to...");
        wordList.add("...the...");
        wordList.add("...fair...");
        wordList.add("...I...");
        wordList.add("...you...");
        wordList.add("...love...");
        wordList.add("...mum...");
        wordList.add("...mom...");
        wordList.add("...dad...");
        wordList.add("...papa...");
        wordList.add("...grandma...");
        wordList.add("...grandpa...");
        wordList.add("...grampy...");
        wordList.add("...nana...");
        wordList.add("...grandad...");
        wordList.add("...child...");
        wordList.add("...kids...");
        wordList.add("...to...");
        wordList.add("...soon...");
        wordList.add("...never...");
        wordList.add("...know...");
        wordList.add("...solo...");
        wordList.add("...guitar...");
        wordList.add("...wasn't...");
        wordList.add("...supreme...");
        wordList.add("...below...");
        wordList.add("...stop...");
        wordList.add("...rain...");
        wordList.add("...snow...");
        wordList.add("...hail...");
        wordList.add("...germany...");
        wordList.add("...england...");
        wordList.add("...victoria...");
        wordList.add("...elizabeth...");
        wordList.add("...sophia...");
        wordList.add("...susan...");
        wordList.add("...leon...");
        wordList.add("...paula...");
        wordList.add("...erik...");
        wordList.add("...alexander...");
        wordList.add("...sally...");
        wordList.add("...joy...");
        wordList.add("...liam...");
        wordList.add("...shane...");
        wordList.add("...elise...");
        wordList.add("...katrina...");
        wordList.add("...health...");
        wordList.add("...ears...");
        wordList.add("...eyes...");
        wordList.add("...look...");
        wordList.add("...than...");
        wordList.add("...then...");
        wordList.add("...reality...");
        wordList.add("...blizzard...");
        wordList.add("...wind...");
        wordList.add("...tornado...");
        wordList.add("...help...");
        wordList.add("...groove...");
        wordList.add("...computer...");
        wordList.add("...text...");
        wordList.add("...button...");
        wordList.add("...add...");
        wordList.add("...word...");
        wordList.add("...list...");
        wordList.add("...knot...");
        wordList.add("...weather...");
        wordList.add("...guard...");
        wordList.add("...cat...");
        wordList.add("...dog...");
        wordList.add("...rabbit...");
        wordList.add("...possum...");
        wordList.add("...pony...");
        wordList.add("...wolf...");
        wordList.add("...tiger...");
        wordList.add("...sconce...");
        wordList.add("...candle...");
        wordList.add("...light...");
        wordList.add("...bright...");
        wordList.add("...lighter...");
        wordList.add("...dark...");
        wordList.add("...clear...");
        wordList.add("...clean...");
        wordList.add("...sparkle...");
        wordList.add("...shine...");
        wordList.add("...somalia...");
        wordList.add("...concern...");
        wordList.add("...run...");
        wordList.add("...help...");
        wordList.add("...happen...");
        wordList.add("...I...");
        wordList.add("...know...");
        wordList.add("...I...");
        wordList.add("...don't...");
        wordList.add("...know...");
        wordList.add("...very...");
        wordList.add("...much...");
        wordList.add("...but...");
        wordList.add("...to...");
        wordList.add("...wonder...");
        wordList.add("...hear...");
        wordList.add("...connect...");
        wordList.add("...feel...");
        wordList.add("...touch...");
        wordList.add("...fur...");
        wordList.add("...fluff...");
        wordList.add("...white...");
        wordList.add("...black...");
        wordList.add("...blue...");
        wordList.add("...green...");
        wordList.add("...yellow...");
        wordList.add("...red...");
        wordList.add("...pink...");
        wordList.add("...orange...");
        wordList.add("...purple...");
        wordList.add("...cream...");
        wordList.add("...dream...");
        wordList.add("...want...");
        wordList.add("...can...");
        wordList.add("...we...");
        wordList.add("...are...you...");
        wordList.add("...can...you...");
        wordList.add("...what...is...");
        wordList.add("...what...are...");
        wordList.add("...doing...");
        wordList.add("...prolong...");
        wordList.add("...chance...");
        wordList.add("...now...");
        wordList.add("...are...you...");
        wordList.add("...don't...you...");
        wordList.add("...can't...you...");
        wordList.add("...hello...");
        wordList.add("...greeting...");
        wordList.add("...how...");
        wordList.add("...why...");
        wordList.add("...what...");
        wordList.add("...is...");
        wordList.add("...the...");
        wordList.add("...the...");
        wordList.add("...the...");
        wordList.add("...the...");
        wordList.add("...guidance...");
        wordList.add("...kindness...");
        wordList.add("...you're...ok...");
        wordList.add("...why...");
        wordList.add("...we...go...on...");
        wordList.add("...we...live...");
        wordList.add("...not...the...end...");
        wordList.add("...the...");
        wordList.add("...want...");
        wordList.add("...it's...ok...");
        wordList.add("...smooth...");
        wordList.add("...afterlife...");
        wordList.add("...heaven...");
        wordList.add("...hell...");
        wordList.add("...dreams...");
        wordList.add("...phone...");
        wordList.add("...diamond...");
        wordList.add("...art...");
        wordList.add("...panic...");
        wordList.add("...we're...ok...");
        wordList.add("...we're...watching...");
        wordList.add("...we...can...see...");
        wordList.add("...I...can...see");
        wordList.add("...I'm...alive...");
        wordList.add("...I'm...not...dead...");
        wordList.add("...car...accident...");
        wordList.add("...bleed...");
        wordList.add("...bleeding...");
        wordList.add("...broken...bone...");
        wordList.add("...sprained...");
        wordList.add("...you're...ok...");
        wordList.add("...you're good...");
        wordList.add("...we're...good...");
        wordList.add("...we're...evil...");
        wordList.add("...you're...evil...");
        wordList.add("...leave...");
        wordList.add("...I'm happy...");
        wordList.add("...I...miss...you...");
        wordList.add("...I...miss...him...");
        wordList.add("...I...miss...them...");
        wordList.add("...I...miss...her...");
        // This run repeats the entries added earlier, from "...I'm...ok..." to "...I...miss...you
        // ...", so each of these phrases is at least twice as likely to be drawn as a phrase
        // listed once. Several of them appear again in the next block.
        wordList.add("...I'm...ok...");
        wordList.add("...You'll...be...ok...");
        wordList.add("...everything's...ok...");
        wordList.add("...it....will...be...ok ...");
        wordList.add("...it's...fine ...");
        wordList.add("...it's..terrible ...");
        wordList.add("...I...love...you...too...darling...");
        wordList.add("...I...miss...you ...");
        wordList.add("...what...else...");
        wordList.add("...can...we...know...");

        // Anything added here is one more equally likely draw.
        wordList.add("...I'm happy...");
        wordList.add("...I...miss...you...");
        wordList.add("...I...miss...him...");
        wordList.add("...I...miss...them...");
        wordList.add("...I...miss...her...");
        wordList.add("...I'm...ok...");
        wordList.add("...You'll...be...ok...");
        wordList.add("...everything's...ok...");
        wordList.add("...it....will...be...ok ...");
        wordList.add("...it's...fine ...");
        wordList.add("...can...");
        wordList.add("...I'm...");
        wordList.add("...I...");
        wordList.add("...spirit...");
        wordList.add("...spirit...");
        wordList.add("...I...");
        wordList.add("...I'm...");
        wordList.add("...You'll...");
        wordList.add("...ok...");
        wordList.add("...it ...");
        wordList.add("...demon...");
        // "...demon..." is added three times in a row here and once more earlier, giving it four
        // draws' worth of weight.
        wordList.add("...demon...");

        wordList.add("...demon...");
        wordList.add("...run...");
        wordList.add("...you...");
        wordList.add("...you...");
        wordList.add("...shatter...");
        wordList.add("...footprint...");
        wordList.add("...mark...");
        wordList.add("...back...");
        wordList.add("...space...");
        wordList.add("...healing...");
        wordList.add("...heal...");
        wordList.add("...health...");
        wordList.add("...activity...");
        wordList.add("...spirit...");
        wordList.add("...shatter...");
        wordList.add("...water...");
        wordList.add("...flow...");
        wordList.add("...river...");
        wordList.add("...lake...");
        wordList.add("...pond...");
        wordList.add("...dreams...");
        wordList.add("...mist...");
        wordList.add("...foam...");
        wordList.add("...sea...");
        wordList.add("...ocean...");
        wordList.add("...boat...");
        wordList.add("...plane...");
        wordList.add("...flight...");
        wordList.add("...flying...");
        wordList.add("...fiona...");
        wordList.add("...emma...");
        wordList.add("...grave...");
        wordList.add("...knife...");
        wordList.add("...play...");
        wordList.add("...other...");
        wordList.add("...new...");
        wordList.add("...front...");
        wordList.add("...back...");
        wordList.add("...behind...");
        wordList.add("...hate...");
        wordList.add("...people...");
        wordList.add("...hate...");
        wordList.add("...love...");
        wordList.add("...love...");
        wordList.add("...incense...");
        wordList.add("...disgrace...");
        wordList.add("...dreams...");
        wordList.add("...highlight...");
        wordList.add("...love...");

         // The tick task is built once and captures wordList through the activity and
         // displayTextView from the local. It only runs after the Start handler schedules it,
         // which happens after onCreate has filled wordList.
         final Runnable tickRunnable = new Runnable() {
            public void run() {
                // output is reset on every tick, so the text is rebuilt from displayList and the
                // earlier phrases are not doubled.
                output = " ";
                // counter is incremented once per tick, just as displayList gains one entry per
                // tick, so after each tick counter equals displayList.size().
                counter++;

                // The index ranges over the whole of wordList.
                int index = randomGenerator.nextInt(wordList.size());
                // nextInt(n) returns a value from 0 to n-1, so get never goes out of range.
                // wordList is already full before the first tick can run, so n is never zero here.
                wordToDisplay = wordList.get(index);
                // displayList only grows: nothing in this instance removes or clears it. Only the
                // relaunch after the ad starts with an empty list.
                displayList.add(wordToDisplay);

                // Every phrase drawn so far is shown, in the order drawn. After three ticks,
                // output is " " followed by the first, second and third phrases.
                for (int i = 0; i <displayList.size(); i++) {

                    // For example, if the draws were "...hello..." and then "...dark...", output
                    // becomes " ...hello......dark...". The leading space comes from the reset
                    // above, and the two phrases are joined with no separator.
                    output += displayList.get(i);



                }
                // Views may only be touched on the UI thread
                final String text = output;
                // text is a final local captured at this tick. The posted runnable therefore shows
                // this tick's string even if a later tick reassigns output before the UI thread
                // gets to it.
                runOnUiThread(new Runnable() {
                    public void run() {
                        displayTextView.setText(text);
                    }
                });




            }
        };

        // Stop does not cancel the schedule. It only asks for the ad, and the reset happens in
        // onInterstitialAdClosed, or in onInterstitialAdShowFailed if the ad cannot be shown.
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press calls showInterstitial with this placement name, and ticks keep
                // running until one of the two resetting callbacks fires. Repeated presses simply
                // repeat the request.
                IronSource.showInterstitial("communicateInterstitial");


            }
        });
// Only the first press schedules the repeating task; a later press adds no second schedule.
startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ticks is only read and written here on the UI thread, so two quick presses
                // cannot both see null.
                if (ticks == null) {
                    // The first draw comes about 1 second after the press, and then one every 16
                    // seconds: at about 1, 17, 33 and 49 seconds. At a fixed rate, a slow run
                    // delays the next one but never overlaps it. The returned future is kept only
                    // to guard against a second schedule, and the schedule ends when the executor
                    // is shut down.
                    ticks = scheduler.scheduleAtFixedRate(tickRunnable, 1, 16, TimeUnit.SECONDS);
                }

            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // The SDK is told each time this activity resumes; it pairs with the onPause call below.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The SDK is told the activity is pausing, the counterpart of the onResume call.
        IronSource.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // scheduler is created in onCreate, so it is already set when this runs after a normal
        // creation.
        super.onDestroy();
        // The ticks end with this instance; a relaunch has its own scheduler.
        scheduler.shutdownNow();
    }
    /**
     * Filled once in onCreate. Each entry is one equally likely draw, so repeated strings carry
     * more weight.
     */
    ArrayList<String> wordList = new ArrayList<String>();
    /**
     * Every phrase drawn in this instance, in the order drawn; only the tick task adds to it.
     */
    ArrayList<String> displayList = new ArrayList<String>();
    /**
     * Created in onCreate and shut down in onDestroy, so it is null before onCreate runs.
     */
    ScheduledExecutorService scheduler;
    /**
     * Stays null until the first Start press, and the Start handler uses that null to schedule
     * only once.
     */
    ScheduledFuture<?> ticks;
    int counter = 0;
    /**
     * Stays null until the first tick, then holds the full text built by the most recent tick.
     */
    String output;
    /**
     * One generator per instance, created with the default constructor, so each launch draws its
     * own sequence.
     */
    Random randomGenerator = new Random();

    /**
     * Holds the phrase drawn by the latest tick and is overwritten on every tick.
     */
    String wordToDisplay;
}
