/*
 * Sets up one puzzle screen. It starts loading a full-screen interstitial and a banner ad, sends
 * the return button to the quiz chooser, fills sixteen image views with drawables looked up by
 * name, and gives each a random multiple of 90 degrees. All setup runs in onCreate in a fixed
 * order: the layout is set before any findViewById, and the views are found before images,
 * rotations and listeners are applied. Each piece's tap listener reads that piece's current
 * rotation, adds a quarter turn and writes it back, using the shared degrees field only as scratch
 * space. In about one start in four, the interstitial is also shown half a second in, if it has
 * loaded by then.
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

/**
 * Game screen for puzzle 05: sixteen image pieces are loaded, each gets a random quarter-turn
 * rotation, and tapping a piece turns it a quarter on from its own angle.
 */
public class Puzzle05Game extends AppCompatActivity {
    Button return_button;
    /**
     * The sixteen piece views, found once in onCreate. Piece N shows PuzzleParts[N-1], and each
     * view's own rotation holds that piece's orientation between taps.
     */
    ImageView Puzzle01, Puzzle02, Puzzle03, Puzzle04, Puzzle05, Puzzle06, Puzzle07, Puzzle08, Puzzle09, Puzzle10, Puzzle11, Puzzle12, Puzzle13, Puzzle14, Puzzle15, Puzzle16;
    /**
     * The angle for the piece being tapped, set afresh on each tap from that piece's own rotation
     * plus 90. For example, tapping piece 1 at 90, then piece 2 at 270, then piece 1 gives 180, 0
     * and then 270.
     */
    int degrees = 90;
    MediaPlayer mp;
    /**
     * Banner view from the layout. A fresh request is loaded into it once in onCreate.
     */
    AdView mAdView12;
    /**
     * Created and loaded at the start of onCreate. It is shown at most once per onCreate, by the
     * half-second timer, and only when the random draw picks it and loading has finished.
     */
    PublisherInterstitialAd mPublisherInterstitialAd;

    /**
     * Drawable names looked up at runtime with getIdentifier rather than through R.drawable. Index
     * i must hold the image for view Puzzle(i+1), so the order here decides which image each slot
     * shows.
     */
    private String[] PuzzleParts = {"puzzlepart_01_image_05", "puzzlepart_02_image_05", "puzzlepart_03_image_05", "puzzlepart_04_image_05", "puzzlepart_05_image_05", "puzzlepart_06_image_05", "puzzlepart_07_image_05", "puzzlepart_08_image_05", "puzzlepart_09_image_05", "puzzlepart_10_image_05", "puzzlepart_11_image_05", "puzzlepart_12_image_05", "puzzlepart_13_image_05", "puzzlepart_14_image_05", "puzzlepart_15_image_05", "puzzlepart_16_image_05" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because every findViewById below depends on it. An id
        // missing from this layout would give null and fail when that view is first used.
        setContentView(R.layout.puzzle_game_view);

        //====================ADMOB EINBINDEN===================================

        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .build();
        // Loading runs asynchronously, so the ad is not ready when this call returns. Starting it
        // here gives it time to arrive before the timer below checks isLoaded.
        mPublisherInterstitialAd.loadAd(adRequest);


        mAdView12 = (AdView) findViewById(R.id.adView12);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // The banner request does not depend on the interstitial or the random draw, so it is made
        // on every start.
        mAdView12.loadAd(adRequest1);

        //==============RETURN BUTTON EINBINDEN==============================
        return_button = (Button) findViewById(R.id.return_button);
        // Capture button clicks
        return_button.setOnClickListener(new View.OnClickListener() {
            // Opens the quiz chooser as a new screen. Nothing in this listener ends this activity
            // or stores the pieces' rotations.
            public void onClick(View arg0) {

                // Back to the quiz selection
                Intent myIntent = new Intent(Puzzle05Game.this,
                        ChooseQuiz.class);
                startActivity(myIntent);
            }


        });
        // ------------TIMER START-----------------------


        // ====================================================
        //==============RANDOM NUMBER GENERATOR=================
        Random rand01 = new Random();

        int randIn01 = 0;

        // nextInt(4) gives 0 to 3 with equal chance. randIn01 is 0, so randOut01 stays in that
        // range, and only the value 2 triggers the ad.
        int randOut01 = rand01.nextInt(4) + randIn01;

        // Show the interstitial in roughly one of four starts
        if (randOut01 == 2) {

            // The timer only adds a delay. It runs 500 ms with a 1000 ms interval, so onFinish
            // runs half a second after start, and the empty onTick does no work.
            new CountDownTimer(500, 1000) {

                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {

                    // The check matters because the load started above may still be running or may
                    // have failed. In either case the ad is skipped for this start and not
                    // retried.
                    if (mPublisherInterstitialAd.isLoaded()) {
                        mPublisherInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }

                }
            }.start();

        }

        //---------TIMER END------------------------

        //------------------BUTTON BELEGUNG-------------------------

        Puzzle01 = (ImageView) findViewById(R.id.puzzle01);
        // Each id maps to one piece slot. These fields must be set before the drawable, rotation
        // and listener steps, which all call methods on them.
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

        //---------Puzzleteile werden in View eingefügt-----------

        Resources res = getResources();

        // getIdentifier turns the name into a drawable id at runtime and returns 0 when no such
        // resource exists. In that case getDrawable throws Resources.NotFoundException and
        // onCreate stops. Each of the sixteen lookups below repeats this step with the next index.
        Drawable PuzzleTeil01 = res.getDrawable((res.getIdentifier(PuzzleParts[0], "drawable", this.getPackageName())));
        Puzzle01.setImageDrawable(PuzzleTeil01);

        Drawable PuzzleTeil02 = res.getDrawable((res.getIdentifier(PuzzleParts[1], "drawable", this.getPackageName())));
        Puzzle02.setImageDrawable(PuzzleTeil02);

        Drawable PuzzleTeil03 = res.getDrawable((res.getIdentifier(PuzzleParts[2], "drawable", this.getPackageName())));
        Puzzle03.setImageDrawable(PuzzleTeil03);

        Drawable PuzzleTeil04 = res.getDrawable((res.getIdentifier(PuzzleParts[3], "drawable", this.getPackageName())));
        Puzzle04.setImageDrawable(PuzzleTeil04);

        Drawable PuzzleTeil05 = res.getDrawable((res.getIdentifier(PuzzleParts[4], "drawable", this.getPackageName())));
        Puzzle05.setImageDrawable(PuzzleTeil05);

        Drawable PuzzleTeil06 = res.getDrawable((res.getIdentifier(PuzzleParts[5], "drawable", this.getPackageName())));
        Puzzle06.setImageDrawable(PuzzleTeil06);


        Drawable PuzzleTeil07 = res.getDrawable((res.getIdentifier(PuzzleParts[6], "drawable", this.getPackageName())));
        Puzzle07.setImageDrawable(PuzzleTeil07);


        Drawable PuzzleTeil08 = res.getDrawable((res.getIdentifier(PuzzleParts[7], "drawable", this.getPackageName())));
        Puzzle08.setImageDrawable(PuzzleTeil08);

        Drawable PuzzleTeil09 = res.getDrawable((res.getIdentifier(PuzzleParts[8], "drawable", this.getPackageName())));
        Puzzle09.setImageDrawable(PuzzleTeil09);

        Drawable PuzzleTeil10 = res.getDrawable((res.getIdentifier(PuzzleParts[9], "drawable", this.getPackageName())));
        Puzzle10.setImageDrawable(PuzzleTeil10);


        Drawable PuzzleTeil11 = res.getDrawable((res.getIdentifier(PuzzleParts[10], "drawable", this.getPackageName())));
        Puzzle11.setImageDrawable(PuzzleTeil11);

        Drawable PuzzleTeil12 = res.getDrawable((res.getIdentifier(PuzzleParts[11], "drawable", this.getPackageName())));
        Puzzle12.setImageDrawable(PuzzleTeil12);

        Drawable PuzzleTeil13 = res.getDrawable((res.getIdentifier(PuzzleParts[12], "drawable", this.getPackageName())));
        Puzzle13.setImageDrawable(PuzzleTeil13);

        Drawable PuzzleTeil14 = res.getDrawable((res.getIdentifier(PuzzleParts[13], "drawable", this.getPackageName())));
        Puzzle14.setImageDrawable(PuzzleTeil14);

        Drawable PuzzleTeil15 = res.getDrawable((res.getIdentifier(PuzzleParts[14], "drawable", this.getPackageName())));
        Puzzle15.setImageDrawable(PuzzleTeil15);

        Drawable PuzzleTeil16 = res.getDrawable((res.getIdentifier(PuzzleParts[15], "drawable", this.getPackageName())));
        Puzzle16.setImageDrawable(PuzzleTeil16);


        //============MANDERLEN===================

        // Scramble: each part gets a random rotation of 90, 180, 270 or 360 degrees
        int randRot01 = new Random().nextInt(4) + 1;
        // nextInt(4) + 1 gives 1 to 4, so the angle is 90, 180, 270 or 360. Since 360 looks the
        // same as 0, each of the four orientations, upright included, is equally likely. For
        // example, a draw of 2 gives 3 * 90 = 270.
        randRot01 = randRot01 * 90;
        // The rotation turns about the view's pivot, by default its centre, so the piece spins in
        // place in its slot without moving to another.
        Puzzle01.setRotation(randRot01);

        int randRot02 = new Random().nextInt(4) + 1;
        randRot02 = randRot02 * 90;
        Puzzle02.setRotation(randRot02);

        int randRot03 = new Random().nextInt(4) + 1;
        randRot03 = randRot03 * 90;
        Puzzle03.setRotation(randRot03);

        int randRot04 = new Random().nextInt(4) + 1;
        randRot04 = randRot04 * 90;
        Puzzle04.setRotation(randRot04);

        int randRot05 = new Random().nextInt(4) + 1;
        randRot05 = randRot05 * 90;
        Puzzle05.setRotation(randRot05);

        int randRot06 = new Random().nextInt(4) + 1;
        randRot06 = randRot06 * 90;
        Puzzle06.setRotation(randRot06);

        int randRot07 = new Random().nextInt(4) + 1;
        randRot07 = randRot07 * 90;
        Puzzle07.setRotation(randRot07);

        int randRot08 = new Random().nextInt(4) + 1;
        randRot08 = randRot08 * 90;
        Puzzle08.setRotation(randRot08);

        int randRot09 = new Random().nextInt(4) + 1;
        randRot09 = randRot09 * 90;
        Puzzle09.setRotation(randRot09);

        int randRot10 = new Random().nextInt(4) + 1;
        randRot10 = randRot10 * 90;
        Puzzle10.setRotation(randRot10);

        int randRot11 = new Random().nextInt(4) + 1;
        randRot11 = randRot11 * 90;
        Puzzle11.setRotation(randRot11);

        int randRot12 = new Random().nextInt(4) + 1;
        randRot12 = randRot12 * 90;
        Puzzle12.setRotation(randRot12);

        int randRot13 = new Random().nextInt(4) + 1;
        randRot13 = randRot13 * 90;
        Puzzle13.setRotation(randRot13);

        int randRot14 = new Random().nextInt(4) + 1;
        randRot14 = randRot14 * 90;
        Puzzle14.setRotation(randRot14);

        int randRot15 = new Random().nextInt(4) + 1;
        randRot15 = randRot15 * 90;
        Puzzle15.setRotation(randRot15);

        int randRot16 = new Random().nextInt(4) + 1;
        randRot16 = randRot16 * 90;
        Puzzle16.setRotation(randRot16);

        //==================BUTTON ACTION===========================

        Puzzle01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getRotation returns a float, but every angle set in this class is a whole
                // multiple of 90, so the cast loses nothing. The % 360 maps a scrambled 360 to 0
                // before 90 is added. For example, 360 gives 0 + 90 = 90, while 270 gives 270 + 90
                // = 360, which the check below turns into 0.
                degrees = (int) Puzzle01.getRotation() % 360 + 90;
                // The angle wraps before it is applied, so taps on one piece apply 90, 180, 270, 0
                // and then 90 again. 360 itself is never applied by a tap.
                if (degrees == 360) {
                    degrees = 0;
                }
                // The rotation is the current angle plus 90, so the first tap on a scrambled piece
                // turns it a quarter on from its random angle.
                Puzzle01.setRotation(degrees);
                degrees = degrees + 90;
            }
        });


        // Same quarter-turn step as piece 1, reading and writing only Puzzle02, so tapping one
        // piece never changes another piece's angle.
        Puzzle02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the angle from the view, not from degrees, matters because degrees was
                // last written by whichever piece was tapped before. For example, after piece 1 is
                // set to 180, a tap here with Puzzle02 at 90 still gives 180, not 270.
                degrees = (int) Puzzle02.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle02.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        // Piece 3 repeats the read, add 90, wrap 360 to 0, apply sequence on its own view.
        Puzzle03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle03.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle03.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        // Piece 4: same sequence. Four taps bring it back to the angle it started from, since each
        // tap adds exactly 90.
        Puzzle04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle04.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle04.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        // Piece 5: same quarter-turn step on Puzzle05 only.
        Puzzle05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle05.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle05.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        // Piece 6: same step. A piece scrambled to 360 shows 90 after one tap and upright again
        // after three more.
        Puzzle06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle06.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle06.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        // Piece 7: same quarter-turn step on Puzzle07 only.
        Puzzle07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle07.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle07.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        // Piece 8: same step. Any change to the turn rule must be made in all sixteen listeners
        // alike, or pieces will turn differently.
        Puzzle08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle08.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle08.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        // Piece 9: same quarter-turn step on Puzzle09 only.
        Puzzle09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle09.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle09.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        // Piece 10: same quarter-turn step on Puzzle10 only.
        Puzzle10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle10.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle10.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        // Piece 11: same quarter-turn step on Puzzle11 only.
        Puzzle11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle11.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle11.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        // Piece 12: same step. Its angle stays within 0, 90, 180 and 270 after the first tap,
        // whatever the scramble gave.
        Puzzle12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle12.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle12.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        // Piece 13: same quarter-turn step on Puzzle13 only.
        Puzzle13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle13.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle13.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        // Piece 14: same quarter-turn step on Puzzle14 only.
        Puzzle14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle14.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle14.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        // Piece 15: same quarter-turn step on Puzzle15 only.
        Puzzle15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle15.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle15.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        // Piece 16, the last slot, shows PuzzleParts[15] and turns by the same rule as the others.
        // Nothing here checks whether all pieces are upright.
        Puzzle16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
