/*
 * Shows a sixteen-piece image puzzle in which each piece starts turned by a random multiple of a
 * quarter turn, and each tap turns that piece a further quarter. onCreate does all the setup in a
 * fixed order. It inflates the layout, starts loading an interstitial and a banner ad, wires the
 * return button and sometimes schedules the interstitial. It then finds the sixteen ImageViews,
 * fills each from the drawable named at the matching index of PuzzleParts, randomizes its rotation
 * and attaches a tap listener. The only state the listeners share is the degrees field, which each
 * tap overwrites before reading.
 */
package com.apps.fonturo.arianagrandepuzzles;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.Random;

public class Puzzle07Game extends AppCompatActivity {
    MediaPlayer mp;
    /**
     * The sixteen pieces; field PuzzleN is filled from the view with id puzzleN and shows the
     * PuzzleParts entry at index N-1.
     */
    ImageView Puzzle01, Puzzle02, Puzzle03, Puzzle04, Puzzle05, Puzzle06, Puzzle07, Puzzle08, Puzzle09, Puzzle10, Puzzle11, Puzzle12, Puzzle13, Puzzle14, Puzzle15, Puzzle16;
    /**
     * The angle for the piece being tapped. Each tap sets it afresh from that piece's own rotation
     * plus 90, so the angle a tap gives depends on that piece alone, not on taps on other pieces.
     */
    int degrees = 90;
    /**
     * Drawable names that are resolved by name at runtime, so each must match a drawable file
     * exactly; index i feeds piece i+1, so reordering the array moves images between grid
     * positions.
     */
    private String [] PuzzleParts = {"puzzlepart_01_image_07", "puzzlepart_02_image_07", "puzzlepart_03_image_07", "puzzlepart_04_image_07", "puzzlepart_05_image_07", "puzzlepart_06_image_07", "puzzlepart_07_image_07", "puzzlepart_08_image_07", "puzzlepart_09_image_07", "puzzlepart_10_image_07", "puzzlepart_11_image_07", "puzzlepart_12_image_07", "puzzlepart_13_image_07", "puzzlepart_14_image_07", "puzzlepart_15_image_07", "puzzlepart_16_image_07"};
    Button return_button;
    /**
     * Created and loaded in onCreate, and only ever shown from the timer's onFinish when the
     * random draw hits.
     */
    PublisherInterstitialAd mPublisherInterstitialAd;
    AdView mAdView12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, because those lookups search this layout and
        // would return null without it.
        setContentView(R.layout.puzzle_game_view);
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading is asynchronous, so it starts here to give the request the timer's half second
        // before isLoaded is checked.
        mPublisherInterstitialAd.loadAd(new PublisherAdRequest.Builder().build());

        // The cast requires adView12 in puzzle_game_view to be an AdView.
        mAdView12 = (AdView) findViewById(R.id.adView12);
        // A default request with no extra options.
        AdRequest adRequest12 = new AdRequest.Builder().build();
        mAdView12.loadAd(adRequest12);

        return_button = (Button) findViewById(R.id.return_button);
        // Starts the chooser on top of this screen; this activity is not finished here.
        return_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Puzzle07Game.this, ChooseQuiz.class);
                startActivity(intent);
            }
        });

        Random random = new Random();
        // nextInt(4) yields 0 to 3, so chance equals 2 in one case out of four; the leading 0 adds
        // nothing.
        int chance = 0 + random.nextInt(4);
        if (chance == 2) {
            // The total time is 500 ms and the interval 1000 ms, so the countdown ends after about
            // half a second, and onFinish is the only callback with work.
            new CountDownTimer(500, 1000) {
                public void onTick(long millisUntilFinished) {
                    //here you can have your logic for showing text change color time countdown
                }

                public void onFinish() {
                    // If loading hasn't finished when the timer ends, the miss is only logged and
                    // not retried, so that visit shows no interstitial.
                    if (mPublisherInterstitialAd.isLoaded()) {
                        mPublisherInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            }.start();
        }

        // Each lookup needs the matching id in puzzle_game_view; a missing one leaves the field
        // null, and its setImageDrawable call below throws.
        Puzzle01 = (ImageView) findViewById(R.id.puzzle01);
        Puzzle02 = (ImageView) findViewById(R.id.puzzle02);
        Puzzle03 = (ImageView) findViewById(R.id.puzzle03);
        Puzzle04 = (ImageView) findViewById(R.id.puzzle04);
        Puzzle05 = (ImageView) findViewById(R.id.puzzle05);
        Puzzle06 = (ImageView) findViewById(R.id.puzzle06);
        Puzzle07 = (ImageView) findViewById(R.id.puzzle07);
        Puzzle08 = (ImageView) findViewById(R.id.puzzle08);
        Puzzle09 = (ImageView) findViewById(R.id.puzzle09);
        Puzzle10 = (ImageView) findViewById(R.id.puzzle10);
        Puzzle11 = (ImageView) findViewById(R.id.puzzle11);
        Puzzle12 = (ImageView) findViewById(R.id.puzzle12);
        Puzzle13 = (ImageView) findViewById(R.id.puzzle13);
        Puzzle14 = (ImageView) findViewById(R.id.puzzle14);
        Puzzle15 = (ImageView) findViewById(R.id.puzzle15);
        Puzzle16 = (ImageView) findViewById(R.id.puzzle16);


        // getIdentifier returns 0 when no drawable has the given name, and getDrawable(0) throws
        // Resources.NotFoundException, so a misspelled PuzzleParts entry stops onCreate at that
        // piece.
        Resources res = getResources();
        // Example: PuzzleParts[0] is resolved as a drawable in this app's package, and the result
        // is shown in Puzzle01.
        Drawable d1 = res.getDrawable(res.getIdentifier(PuzzleParts[0], "drawable", getPackageName()));
        Puzzle01.setImageDrawable(d1);
        Drawable d2 = res.getDrawable(res.getIdentifier(PuzzleParts[1], "drawable", getPackageName()));
        Puzzle02.setImageDrawable(d2);
        Drawable d3 = res.getDrawable(res.getIdentifier(PuzzleParts[2], "drawable", getPackageName()));
        Puzzle03.setImageDrawable(d3);
        Drawable d4 = res.getDrawable(res.getIdentifier(PuzzleParts[3], "drawable", getPackageName()));
        Puzzle04.setImageDrawable(d4);
        Drawable d5 = res.getDrawable(res.getIdentifier(PuzzleParts[4], "drawable", getPackageName()));
        Puzzle05.setImageDrawable(d5);
        Drawable d6 = res.getDrawable(res.getIdentifier(PuzzleParts[5], "drawable", getPackageName()));
        Puzzle06.setImageDrawable(d6);
        Drawable d7 = res.getDrawable(res.getIdentifier(PuzzleParts[6], "drawable", getPackageName()));
        Puzzle07.setImageDrawable(d7);
        Drawable d8 = res.getDrawable(res.getIdentifier(PuzzleParts[7], "drawable", getPackageName()));
        Puzzle08.setImageDrawable(d8);
        Drawable d9 = res.getDrawable(res.getIdentifier(PuzzleParts[8], "drawable", getPackageName()));
        Puzzle09.setImageDrawable(d9);
        Drawable d10 = res.getDrawable(res.getIdentifier(PuzzleParts[9], "drawable", getPackageName()));
        Puzzle10.setImageDrawable(d10);
        Drawable d11 = res.getDrawable(res.getIdentifier(PuzzleParts[10], "drawable", getPackageName()));
        Puzzle11.setImageDrawable(d11);
        Drawable d12 = res.getDrawable(res.getIdentifier(PuzzleParts[11], "drawable", getPackageName()));
        Puzzle12.setImageDrawable(d12);
        Drawable d13 = res.getDrawable(res.getIdentifier(PuzzleParts[12], "drawable", getPackageName()));
        Puzzle13.setImageDrawable(d13);
        Drawable d14 = res.getDrawable(res.getIdentifier(PuzzleParts[13], "drawable", getPackageName()));
        Puzzle14.setImageDrawable(d14);
        Drawable d15 = res.getDrawable(res.getIdentifier(PuzzleParts[14], "drawable", getPackageName()));
        Puzzle15.setImageDrawable(d15);
        Drawable d16 = res.getDrawable(res.getIdentifier(PuzzleParts[15], "drawable", getPackageName()));
        Puzzle16.setImageDrawable(d16);

        // Each piece draws on its own, so several pieces can share a start angle and any of them
        // may already start upright.
        Random rand = new Random();
        // 1 + nextInt(4) gives 1 to 4, so the start angle is 90, 180, 270 or 360; 360 looks the
        // same as 0, giving each piece one chance in four to start upright, though no piece starts
        // at exactly 0.
        int number01 = 1 + rand.nextInt(4);
        int number = number01*90;
        // setRotation turns the view about its pivot, which defaults to its center, so the piece
        // spins in place without moving in the grid.
        Puzzle01.setRotation(number);
        int number02 = 1 + rand.nextInt(4);
        int number2 = number02*90;
        Puzzle02.setRotation(number2);
        int number03 = 1 + rand.nextInt(4);
        int number3 = number03*90;
        Puzzle03.setRotation(number3);
        int number04 = 1 + rand.nextInt(4);
        int number4 = number04*90;
        Puzzle04.setRotation(number4);
        int number05 = 1 + rand.nextInt(4);
        int number5 = number05*90;
        Puzzle05.setRotation(number5);
        int number06 = 1 + rand.nextInt(4);
        int number6 = number06*90;
        Puzzle06.setRotation(number6);
        int number07 = 1 + rand.nextInt(4);
        int number7 = number07*90;
        Puzzle07.setRotation(number7);
        int number08 = 1 + rand.nextInt(4);
        int number8 = number08*90;
        Puzzle08.setRotation(number8);
        int number09 = 1 + rand.nextInt(4);
        int number9 = number09*90;
        Puzzle09.setRotation(number9);
        int number010 = 1 + rand.nextInt(4);
        int number10 = number010*90;
        Puzzle10.setRotation(number10);
        int number011 = 1 + rand.nextInt(4);
        int number11 = number011*90;
        Puzzle11.setRotation(number11);
        int number012 = 1 + rand.nextInt(4);
        int number12 = number012*90;
        Puzzle12.setRotation(number12);
        int number013 = 1 + rand.nextInt(4);
        int number13 = number013*90;
        Puzzle13.setRotation(number13);
        int number014 = 1 + rand.nextInt(4);
        int number14 = number014*90;
        Puzzle14.setRotation(number14);
        int number015 = 1 + rand.nextInt(4);
        int number15 = number015*90;
        Puzzle15.setRotation(number15);
        int number016 = 1 + rand.nextInt(4);
        int number16 = number016*90;
        Puzzle16.setRotation(number16);

        // Every listener uses the same steps and names its own piece directly rather than using
        // the view argument, so a copied listener needs both its getRotation and its setRotation
        // target renamed.
        Puzzle01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reading the rotation back from the view makes a tap continue from the random
                // start or from earlier taps; the int cast and % 360 turn a start of 360 into 0.
                // Example: a start of 360 gives 0 + 90 = 90, and a start of 270 gives 270 + 90 =
                // 360, which is then wrapped.
                degrees = (int) Puzzle01.getRotation() % 360 + 90;
                // Wrap at 360 so the applied value stays in 0 to 270 and never grows past a full
                // turn.
                if (degrees == 360) {
                    degrees = 0;
                }
                // The angle adds a quarter to the piece's current rotation, so the first tap
                // turns a piece a quarter on from its random start rotation.
                Puzzle01.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: from a start of 180, successive taps give 270, 0, 90 and 180, so four
                // taps bring a piece back to where it was.
                degrees = (int) Puzzle02.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle02.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only Puzzle03's own rotation is read, so a tap here leaves every other piece's
                // angle as it was, even though degrees is a shared field.
                degrees = (int) Puzzle03.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle03.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wrap check is needed for a piece sitting at 270; every other current angle
                // from 0 to 180 adds up to less than 360.
                degrees = (int) Puzzle04.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle04.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored rotations after a tap are only 0, 90, 180 or 270, so the int cast never
                // drops a fraction here.
                degrees = (int) Puzzle05.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle05.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same quarter-turn cycle applies to Puzzle06; its random start from onCreate
                // is only read on the first tap.
                degrees = (int) Puzzle06.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle06.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rotation is not saved anywhere, so a fresh onCreate draws new random angles
                // instead of restoring this piece's turns.
                degrees = (int) Puzzle07.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle07.setRotation(degrees);
                degrees = degrees + 90;
            }
        });


        Puzzle08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps can come in any order across pieces, since each one recomputes degrees from
                // its own view before using it.
                degrees = (int) Puzzle08.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle08.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A piece started at 360 reads back as 0 after the modulo, so its first tap shows
                // 90, a quarter on from upright.
                degrees = (int) Puzzle09.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle09.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Holds the same invariant as the others: after any tap, Puzzle10 sits at one of
                // the four quarter angles from 0 to 270.
                degrees = (int) Puzzle10.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle10.setRotation(degrees);
                degrees = degrees + 90;
            }
        });


        Puzzle11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are handled on the main thread one at a time, so the shared degrees field
                // is not written by two listeners at once.
                degrees = (int) Puzzle11.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle11.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: Puzzle12 started at 90 reaches 180, then 270, then 0 after three taps.
                degrees = (int) Puzzle12.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle12.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The steps are the same as for Puzzle01, but applied to Puzzle13 through its own
                // field.
                degrees = (int) Puzzle13.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle13.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puzzle14 keeps its own rotation on its view, and that value is what the next tap
                // reads back here.
                degrees = (int) Puzzle14.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle14.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No listener records whether the pieces line up; a tap only changes the angle of
                // the piece that was tapped.
                degrees = (int) Puzzle15.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle15.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last piece; it follows the same read, add a quarter, wrap and set steps as
                // the fifteen listeners above.
                degrees = (int) Puzzle16.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle16.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
    }
}
