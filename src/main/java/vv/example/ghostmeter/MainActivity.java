package vv.example.ghostmeter;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {

    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * freqCounter is 0 for low and 1 for high frequency. poweron becomes 1 on start, and ghost
     * becomes 1 on the first activation.
     */
    int freqCounter = 0;
    int poweron = 0;
    int ghost = 0;
    InterstitialListener adListener;
    MediaPlayer mp;
    ScheduledExecutorService executor;
    ScheduledFuture<?> activation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");

        IronSource.setInterstitialListener(adListener = new InterstitialListener() {
            /**
             * Invoked when Interstitial Ad is ready to be shown after load function was called.
             */
            @Override
            public void onInterstitialAdReady() {
            }

            /**
             * invoked when there is no Interstitial Ad available after calling load function.
             *
             * @param error - IronSourceError object which represents the reason of the error
             */
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
            }

            /**
             * Invoked when the Interstitial Ad Unit is opened
             */
            @Override
            public void onInterstitialAdOpened() {
            }

            /**
             * Invoked when the ad is closed and the user is about to return to the application.
             */
            @Override
            public void onInterstitialAdClosed() {
                // Finishing and restarting the same intent rebuilds the activity through onCreate.
                // The flags return to 0, the gauge shows stoppedgauge, and a fresh interstitial is
                // loaded.
                finish();
                startActivity(getIntent());
            }

            /**
             * Invoked when the Interstitial Ad Unit is shown.
             */
            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            /**
             * invoked when the Interstitial Ad Unit has failed to show.
             *
             * @param error - IronSourceError which represents the reason of showInterstitial failure.
             */
            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
            }

            /**
             * Invoked when end user clicked on the interstitial ad.
             */
            @Override
            public void onInterstitialAdClicked() {
            }
        });

        //Initiate Interstitial ad
        IronSource.loadInterstitial();

        Button startButton = findViewById(R.id.startButton);
        Button stopButton = findViewById(R.id.stopButton);
        Button communicateBtn = findViewById(R.id.communicateBtn);
        ImageView gaugeImageView = findViewById(R.id.gaugeImageView);
        gaugeImageView.setImageResource(R.drawable.stoppedgauge);
        ImageView freqImageView = findViewById(R.id.freqImageView);
        ImageView lightImageView = findViewById(R.id.lightImageView);
        mp = MediaPlayer.create(this, R.raw.ghostalarm);
        int teal200 = this.getResources().getColor(R.color.teal_200);

        // With a single thread, runs never overlap. A run that is still sleeping delays the next
        // one rather than running beside it.
        executor = Executors.newScheduledThreadPool(1);

        Runnable activationRunnable = new Runnable() {
            public void run() {
                // Nothing here resets ghost, so from the first activation onward the communicate
                // button always opens Communicate.
                ghost = 1; //making it so the communicate activity opens when button is pushed
                // Views may only be touched on the UI thread
                runOnUiThread(new Runnable() {
                    public void run() {
                        lightImageView.setImageResource(R.drawable.lighton);
                        gaugeImageView.setImageResource(R.drawable.wild1);
                        communicateBtn.setBackgroundColor(teal200);
                    }
                });
                mp.start();    //plays sound

                try
                {
                    // This sleep holds the executor's only thread. With a 30-second period, the
                    // gauge stays wild for 5 seconds and then rests for about 25 seconds before
                    // the next run.
                    Thread.sleep(5000);  //the fake ghost-activation will last 5 seconds.
                    // The gauge is restored from freqCounter as it stands after the sleep, so a
                    // frequency change made during the activation is honoured here.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if(freqCounter < 1)
                            {
                                gaugeImageView.setImageResource(R.drawable.gauge1);
                                lightImageView.setImageResource(R.drawable.lightoff);
                            }
                            else
                            {
                                gaugeImageView.setImageResource(R.drawable.gauge2);
                                lightImageView.setImageResource(R.drawable.lightoff);
                            }
                        }
                    });
                }

                catch(InterruptedException ex)
                {
                    ex.printStackTrace();
                }
            }
        };



        //Setting on the start button:
        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                poweron = 1;
                if(freqCounter < 1) //if we are at the lower frequency...
                {
                    gaugeImageView.setImageResource(R.drawable.gauge1);
                }
                else
                {
                    gaugeImageView.setImageResource(R.drawable.gauge2);
                }
                // The first activation comes 30 seconds after the first press and repeats every 30
                // seconds. A later press only redraws the gauge.
                if(activation == null)
                {
                    activation = executor.scheduleAtFixedRate(activationRunnable, 30, 30,
                            TimeUnit.SECONDS);
                }
            }
        });


        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop only shows the ad. The reset happens in onInterstitialAdClosed, so if the
                // ad fails to show, the meter keeps running.
                IronSource.showInterstitial("DefaultInterstitial");

            }
        });

        communicateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ghost == 1)
                {
                    Intent intent = new Intent(getApplicationContext(), Communicate.class);
                    startActivity(intent);
                }

            }
        });


        freqImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a powered meter redraws the gauge on a toggle. Before start, only the
                // selector image changes, and start then draws the gauge from freqCounter.
                if(poweron > 0)
                {
                    if(freqCounter < 1)
                    {
                        gaugeImageView.setImageResource(R.drawable.gauge2);
                        freqCounter = 1;
                        freqImageView.setImageResource(R.drawable.highselected);
                    }
                    else
                    {
                        gaugeImageView.setImageResource(R.drawable.gauge1);
                        freqImageView.setImageResource(R.drawable.lowselected);
                        freqCounter = 0;
                    }

                }
                else
                {
                    if(freqCounter < 1) //if we are at the lower frequency...
                    {
                        freqCounter = 1;
                        freqImageView.setImageResource(R.drawable.highselected);
                    }
                    else
                    {
                        freqImageView.setImageResource(R.drawable.lowselected);
                        freqCounter = 0;
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded to IronSource in matching pairs.
        IronSource.onResume(this);
        // The phrase screen sets its own listener; coming back, the ad's callbacks are ours again.
        IronSource.setInterstitialListener(adListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer and the sound end with this instance; a restart builds its own.
        executor.shutdownNow();
        mp.release();
    }
}
