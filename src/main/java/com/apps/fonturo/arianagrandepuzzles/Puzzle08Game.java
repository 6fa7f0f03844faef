/*
 * Runs one tile-turning puzzle screen, with all setup done in onCreate. It starts an interstitial
 * and a banner ad, wires the return button to the quiz chooser, and sometimes schedules the
 * interstitial to show. It then fills sixteen tile views with drawables looked up by name and
 * gives each a random quarter-turn rotation. Last it attaches one tap handler per tile. After
 * setup only those handlers run, and each reads the tapped tile's own rotation and writes the
 * shared degrees field on the UI thread.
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
 * Screen for puzzle 08: sixteen image tiles start in random orientations, and each tap turns the
 * tapped tile a quarter on from its own angle.
 */
public class Puzzle08Game extends AppCompatActivity {

    //Audio
    MediaPlayer mp;
    /**
     * Tile views named in grid order, four per row by the row comments below; they stay null until
     * onCreate looks them up, so nothing may touch them earlier.
     */
    ImageView Puzzle01, Puzzle02, Puzzle03, Puzzle04, Puzzle05, Puzzle06, Puzzle07, Puzzle08, Puzzle09, Puzzle10, Puzzle11, Puzzle12, Puzzle13, Puzzle14, Puzzle15, Puzzle16;

    //Button
    Button return_button;

    //Parts of Puzzle
    private String[] PuzzleParts = {"puzzlepart_01_image_08", "puzzlepart_02_image_08", "puzzlepart_03_image_08",

            "puzzlepart_04_image_08", "puzzlepart_05_image_08", "puzzlepart_06_image_08",

            "puzzlepart_07_image_08", "puzzlepart_08_image_08", "puzzlepart_09_image_08",

            "puzzlepart_10_image_08", "puzzlepart_11_image_08", "puzzlepart_12_image_08",

            "puzzlepart_13_image_08", "puzzlepart_14_image_08", "puzzlepart_15_image_08",

            "puzzlepart_16_image_08"};

    /**
     * The angle for the tile being tapped. Each tap sets it afresh from the tile's own current
     * rotation plus 90, so the result does not depend on earlier taps on other tiles.
     */
    int degrees = 90;

    //Ads
    AdView mAdView12;
    /**
     * Created and set loading in onCreate; the timer further down is the only code that shows it.
     */
    PublisherInterstitialAd mPublisherInterstitialAd;

    /**
     * Order matters here: the layout must be set before any findViewById call, and each view must
     * be found before it gets a drawable, a rotation or a listener.
     */
    @Override
    protected void onCreate(Bundle instanceState) {
        super.onCreate(instanceState);

        // Inflates the layout that holds the ad views, the return button and the sixteen tile
        // views; without it every lookup below returns null and the next call on a view throws.
        setContentView(R.layout.puzzle_game_view);

        //InterstitialAd Load
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        // The ad unit must be set before loadAd is called on the interstitial.
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading is asynchronous, so the ad may still be loading when the timer below fires.
        mPublisherInterstitialAd.loadAd(new PublisherAdRequest.Builder().build());

        /**
         * Load Ads
         */

        //Load Banner Ad
        mAdView12 = (AdView) findViewById(R.id.adView12);
        // A default request with no targeting; the banner fills in whenever the load completes.
        AdRequest adRequest12 = new AdRequest.Builder().build();
        mAdView12.loadAd(adRequest12);

        //Button for Returning during game
        return_button = (Button) findViewById(R.id.return_button);
        // The click listener captures this activity, which is why the intent below names
        // Puzzle08Game.this rather than plain this.
        return_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit intent to ChooseQuiz; nothing is passed along with it.
                Intent intent = new Intent(Puzzle08Game.this, ChooseQuiz.class);
                startActivity(intent);
            }
        });

        // Picks whether this visit may show the interstitial at all.
        Random rand_num = new Random();
        // nextInt(4) yields 0 to 3 and the +0 leaves that range unchanged, so the test below
        // passes one time in four.
        int result = rand_num.nextInt(4) + 0;
        if (result == 2) {

            // The total time is 500 ms and the tick interval 1000 ms is longer, so the timer
            // exists only to run onFinish about half a second after start, on the UI thread that
            // created it.
            new CountDownTimer(500, 1000) {

                // No work is needed per tick; only the finish matters.
                public void onTick(long millisUntilFinished) {
                    // You can monitor the progress here as well by changing the onTick() time
                }

                public void onFinish() {
                    // Showing is only attempted when the load started above has already completed.
                    if (mPublisherInterstitialAd.isLoaded()) {
                        mPublisherInterstitialAd.show();
                    } else {
                        // If the ad is not ready after half a second, this visit's chance is
                        // dropped; nothing here retries.
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            }.start();

        }

        //Connect XML - JAVA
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

        //Import Puzzlepieces as Drawables to Variable
        Resources resources = getResources();
        // getIdentifier resolves the drawable by its name in this package and returns 0 if there
        // is no such resource, in which case getDrawable throws Resources.NotFoundException and
        // onCreate fails. PuzzleParts index n feeds tile n+1, so index 0 goes to Puzzle01.
        final Drawable p1 = resources.getDrawable(resources.getIdentifier(PuzzleParts[0], "drawable", getPackageName()));
        // Each tile gets its own drawable; the rotation set afterwards turns this image in place.
        Puzzle01.setImageDrawable(p1);

        final Drawable p2 = resources.getDrawable(resources.getIdentifier(PuzzleParts[1], "drawable", getPackageName()));
        Puzzle02.setImageDrawable(p2);

        final Drawable p3 = resources.getDrawable(resources.getIdentifier(PuzzleParts[2], "drawable", getPackageName()));
        Puzzle03.setImageDrawable(p3);

        final Drawable p4 = resources.getDrawable(resources.getIdentifier(PuzzleParts[3], "drawable", getPackageName()));
        Puzzle04.setImageDrawable(p4);

        final Drawable p5 = resources.getDrawable(resources.getIdentifier(PuzzleParts[4], "drawable", getPackageName()));
        Puzzle05.setImageDrawable(p5);

        final Drawable p6 = resources.getDrawable(resources.getIdentifier(PuzzleParts[5], "drawable", getPackageName()));
        Puzzle06.setImageDrawable(p6);

        final Drawable p7 = resources.getDrawable(resources.getIdentifier(PuzzleParts[6], "drawable", getPackageName()));
        Puzzle07.setImageDrawable(p7);

        final Drawable p8 = resources.getDrawable(resources.getIdentifier(PuzzleParts[7], "drawable", getPackageName()));
        Puzzle08.setImageDrawable(p8);

        final Drawable p9 = resources.getDrawable(resources.getIdentifier(PuzzleParts[8], "drawable", getPackageName()));
        Puzzle09.setImageDrawable(p9);

        final Drawable p10 = resources.getDrawable(resources.getIdentifier(PuzzleParts[9], "drawable", getPackageName()));
        Puzzle10.setImageDrawable(p10);

        final Drawable p11 = resources.getDrawable(resources.getIdentifier(PuzzleParts[10], "drawable", getPackageName()));
        Puzzle11.setImageDrawable(p11);

        final Drawable p12 = resources.getDrawable(resources.getIdentifier(PuzzleParts[11], "drawable", getPackageName()));
        Puzzle12.setImageDrawable(p12);

        final Drawable p13 = resources.getDrawable(resources.getIdentifier(PuzzleParts[12], "drawable", getPackageName()));
        Puzzle13.setImageDrawable(p13);

        final Drawable p14 = resources.getDrawable(resources.getIdentifier(PuzzleParts[13], "drawable", getPackageName()));
        Puzzle14.setImageDrawable(p14);

        final Drawable p15 = resources.getDrawable(resources.getIdentifier(PuzzleParts[14], "drawable", getPackageName()));
        Puzzle15.setImageDrawable(p15);

        final Drawable p16 = resources.getDrawable(resources.getIdentifier(PuzzleParts[15], "drawable", getPackageName()));
        Puzzle16.setImageDrawable(p16);

        //Get Position FIRSTROW
        //Puzzle01
        final Random rand1 = new Random();
        // nextInt(4) gives 0 to 3, and the +1 makes it 1 to 4. Multiplied by 90 this gives 90,
        // 180, 270 or 360. Because 360 looks the same as 0, each of the four orientations, upright
        // included, is equally likely; for example 3 gives 270.
        int result1 = rand1.nextInt(4) + 1;
        int degrees1 = result1 * 90;
        // The view's stored rotation can be 360 here, which the tap handler reduces with % 360
        // before adding a quarter turn.
        Puzzle01.setRotation(degrees1);

        //Puzzle02
        final Random rand2 = new Random();
        // A separate Random per tile; the draw works exactly as for tile 01.
        int result2 = rand2.nextInt(4) + 1;
        int degrees2 = result2 * 90;
        Puzzle02.setRotation(degrees2);

        //Puzzle03
        final Random rand3 = new Random();
        int result3 = rand3.nextInt(4) + 1;
        int degrees3 = result3 * 90;
        Puzzle03.setRotation(degrees3);

        //Puzzle04
        final Random rand4 = new Random();
        int result4 = rand4.nextInt(4) + 1;
        int degrees4 = result4 * 90;
        Puzzle04.setRotation(degrees4);

        //Get Position SECONDROW
        //Puzzle05
        final Random rand5 = new Random();
        // Second row starts here and follows the same 90 to 360 draw.
        int result5 = rand5.nextInt(4) + 1;
        int degrees5 = result5 * 90;
        Puzzle05.setRotation(degrees5);

        //Puzzle06
        final Random rand6 = new Random();
        int result6 = rand6.nextInt(4) + 1;
        int degrees6 = result6 * 90;
        Puzzle06.setRotation(degrees6);

        //Puzzle07
        final Random rand7 = new Random();
        int result7 = rand7.nextInt(4) + 1;
        int degrees7 = result7 * 90;
        Puzzle07.setRotation(degrees7);

        //Puzzle08
        final Random rand8 = new Random();
        int result8 = rand8.nextInt(4) + 1;
        int degrees8 = result8 * 90;
        Puzzle08.setRotation(degrees8);

        //Get Position THIRDROW

        //Puzzle09
        final Random rand9 = new Random();
        // Third row, same draw.
        int result9 = rand9.nextInt(4) + 1;
        int degrees9 = result9 * 90;
        Puzzle09.setRotation(degrees9);

        //Puzzle10
        final Random rand10 = new Random();
        int result10 = rand10.nextInt(4) + 1;
        int degrees10 = result10 * 90;
        Puzzle10.setRotation(degrees10);

        //Puzzle11
        final Random rand11 = new Random();
        int result11 = rand11.nextInt(4) + 1;
        int degrees11 = result11 * 90;
        Puzzle11.setRotation(degrees11);

        //Puzzle12
        final Random rand12 = new Random();
        int result12 = rand12.nextInt(4) + 1;
        int degrees12 = result12 * 90;
        Puzzle12.setRotation(degrees12);

        //Get Position FOURTHROW

        //Puzzle13
        final Random rand13 = new Random();
        // Fourth row, same draw.
        int result13 = rand13.nextInt(4) + 1;
        int degrees13 = result13 * 90;
        Puzzle13.setRotation(degrees13);

        //Puzzle14
        final Random rand14 = new Random();
        int result14 = rand14.nextInt(4) + 1;
        int degrees14 = result14 * 90;
        Puzzle14.setRotation(degrees14);

        //Puzzle15
        final Random rand15 = new Random();
        int result15 = rand15.nextInt(4) + 1;
        int degrees15 = result15 * 90;
        Puzzle15.setRotation(degrees15);

        //Puzzle16
        final Random rand16 = new Random();
        int result16 = rand16.nextInt(4) + 1;
        int degrees16 = result16 * 90;
        Puzzle16.setRotation(degrees16);

        // Listeners are attached only after every tile has its starting rotation, so the first tap
        // always reads one of 90, 180, 270 or 360.
        Puzzle01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast binds before %, so the float rotation is truncated to an int first;
                // since every rotation set here is a multiple of 90, nothing is lost. Worked
                // cases: a starting 360 gives 0 + 90 = 90, and 270 gives 360, which the check
                // below turns into 0.
                degrees = (int) Puzzle01.getRotation() % 360 + 90;
                // Wrap before applying, so taps on one tile set 90, 180, 270, 0, 90, and so on,
                // and 360 itself is never set by a tap.
                if (degrees == 360) {
                    degrees = 0;
                }

                // setRotation turns the view about its pivot, which defaults to the view's centre,
                // so the tile turns in place at once with no animation.
                Puzzle01.setRotation(degrees);
                degrees = degrees + 90;

            }

        });

        // The handlers for tiles 02 to 16 follow the same rule.
        Puzzle02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example for tile 02: a starting rotation of 180 gives 180 % 360 + 90 = 270,
                // below 360, so 270 is set unchanged.
                degrees = (int) Puzzle02.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }

                // Only this tile's view is changed; the shared field is just scratch for this one
                // calculation.
                Puzzle02.setRotation(degrees);
                degrees = degrees + 90;

            }

        });

        Puzzle03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tile 03 reads its own view's rotation, not the shared field, so a tap elsewhere
                // in between cannot change its result.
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
            public void onClick(View v) {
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
            public void onClick(View v) {
                // Example for tile 05: a starting rotation of 90 gives 90 + 90 = 180, which is
                // applied as is.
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
                // Example for tile 08: after a tap has set 0, the next tap reads 0 and sets 90,
                // closing the cycle of four.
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
                // Tile 11 starting at 360: 360 % 360 is 0, so the first tap sets 90, the same as a
                // tile that started at 0.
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
            public void onClick(View v) {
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
            public void onClick(View v) {
                // Tile 13 starting at 270: the sum is 360, so the check below sets 0, which is
                // upright.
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
                // Tile 16 follows the same rule; from 180 a tap sets 270, and from 270 a tap sets
                // 0.
                degrees = (int) Puzzle16.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }

                // After this last listener, onCreate is done; from here on the screen changes only
                // through taps, the return button and the ad timer.
                Puzzle16.setRotation(degrees);
                degrees = degrees + 90;

            }

        });

    }


}
