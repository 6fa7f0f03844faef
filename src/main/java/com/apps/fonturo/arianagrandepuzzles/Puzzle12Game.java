/*
 * Shows a sixteen-tile picture puzzle whose tiles start turned at random quarter angles; the
 * player taps a tile to turn it another quarter until the picture reads upright. onCreate does all
 * the work in one pass: it inflates the layout, starts loading a banner and an interstitial ad,
 * wires a button to the chooser screen, then fills each tile with its drawable, scrambles its
 * rotation and attaches its tap listener. The only state the sixteen listeners share is the
 * degrees field, which each tap recomputes from its own tile before using it. Tile views must be
 * looked up after setContentView and before drawables, rotations and listeners are applied to
 * them.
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
 * No lifecycle method other than onCreate is overridden, so each time onCreate runs the tiles get
 * fresh random angles and any earlier turns are not kept.
 */
public class Puzzle12Game extends AppCompatActivity{

    /**
     * Loaded in onCreate and shown at most once, from the timer, and only when the random draw
     * picks it and loading has finished by then.
     */
    PublisherInterstitialAd mPublisherInterstitialAd;
    AdView mAdView12;
    Button return_button;

    /**
     * Puzzle01 to Puzzle16 match PuzzleParts in order, so PuzzleNN shows entry NN-1 of that array;
     * each view holds its own tile's rotation, which the listeners read back.
     */
    ImageView Puzzle01;
    ImageView Puzzle02;
    ImageView Puzzle03;
    ImageView Puzzle04;
    ImageView Puzzle05;
    ImageView Puzzle06;
    ImageView Puzzle07;
    ImageView Puzzle08;
    ImageView Puzzle09;
    ImageView Puzzle10;
    ImageView Puzzle11;
    ImageView Puzzle12;
    ImageView Puzzle13;
    ImageView Puzzle14;
    ImageView Puzzle15;
    ImageView Puzzle16;

    MediaPlayer mp;

    /**
     * Drawable names resolved at runtime; index i goes to tile i+1, so reordering the array moves
     * pictures between tiles. Each name must exist as a drawable in this package or the lookup in
     * onCreate fails.
     */
    private String[] PuzzleParts = {"puzzlepart_01_image_12", "puzzlepart_02_image_12", "puzzlepart_03_image_12", "puzzlepart_04_image_12",
                                      "puzzlepart_05_image_12", "puzzlepart_06_image_12", "puzzlepart_07_image_12", "puzzlepart_08_image_12",
                                      "puzzlepart_09_image_12", "puzzlepart_10_image_12", "puzzlepart_11_image_12", "puzzlepart_12_image_12",
                                      "puzzlepart_13_image_12", "puzzlepart_14_image_12", "puzzlepart_15_image_12", "puzzlepart_16_image_12",
                                     };

    /**
     * The angle for the tile being tapped. Each tap sets it afresh from that tile's own current
     * angle plus 90, so it does not depend on how many taps other tiles have had.
     */
    int degrees = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first: every findViewById below searches it, and an id not found
        // there gives null and a NullPointerException on first use.
        setContentView(R.layout.puzzle_game_view);

        // The interstitial starts loading now, so it has until the half-second timer below ends to
        // become ready; the request carries no options.
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mPublisherInterstitialAd.loadAd(new PublisherAdRequest.Builder().build());
        // The banner is requested on every creation, independent of the interstitial and of the
        // random draw below.
        mAdView12 = (AdView) findViewById(R.id.adView12);
        AdRequest adRequest12 = new AdRequest.Builder().build();
        mAdView12.loadAd(adRequest12);

        return_button = (Button) findViewById(R.id.return_button);
        // Opens the chooser screen on top of this one; finish is not called, so this puzzle stays
        // on the back stack beneath it.
        return_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Puzzle12Game.this, ChooseQuiz.class);
                startActivity(intent);
            }
        });


        // nextInt(4) gives 0, 1, 2 or 3 with equal chance and only 2 triggers the interstitial, so
        // about one creation in four tries to show it. Adding 0 leaves the value unchanged.
        Random AdGenerator = new Random();
        int modulusAd = 4;
        int adGenerated = (0 + AdGenerator.nextInt(modulusAd));

        if (adGenerated == 2) {

            // Waits 500 ms before checking the ad; the 1000 ms tick interval is longer than the
            // whole countdown, so all the work is in onFinish.
            CountDownTimer timerAd = new CountDownTimer(500, 1000) {
                public void onTick(long millisUntilFinished) {
                    // not used
                }

                public void onFinish() {
                    // If loading has not finished by then, the ad is skipped for this visit and
                    // only a debug line is logged; nothing retries later.
                    if (mPublisherInterstitialAd.isLoaded()) {
                        mPublisherInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            }.start();

        }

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

        // Each block below turns a name from PuzzleParts into a resource id with getIdentifier,
        // which returns 0 when no drawable has that name, and getDrawable then throws for that id.
        // The sixteen blocks differ only in the index and the target view.
        Resources res = getResources();

        // Puzzle Part 01
        int id01 = res.getIdentifier(PuzzleParts[0], "drawable", getPackageName());
        Drawable puzzle_Part_01 = res.getDrawable(id01);
        Puzzle01.setImageDrawable(puzzle_Part_01);

        // Puzzle Part 02
        int id02 = res.getIdentifier(PuzzleParts[1], "drawable", getPackageName());
        Drawable puzzle_Part_02 = res.getDrawable(id02);
        Puzzle02.setImageDrawable(puzzle_Part_02);

        // Puzzle Part 03
        int id03 = res.getIdentifier(PuzzleParts[2], "drawable", getPackageName());
        Drawable puzzle_Part_03 = res.getDrawable(id03);
        Puzzle03.setImageDrawable(puzzle_Part_03);

        // Puzzle Part 04
        int id04 = res.getIdentifier(PuzzleParts[3], "drawable", getPackageName());
        Drawable puzzle_Part_04 = res.getDrawable(id04);
        Puzzle04.setImageDrawable(puzzle_Part_04);

        // Puzzle Part 05
        int id05 = res.getIdentifier(PuzzleParts[4], "drawable", getPackageName());
        Drawable puzzle_Part_05 = res.getDrawable(id05);
        Puzzle05.setImageDrawable(puzzle_Part_05);

        // Puzzle Part 06
        int id06 = res.getIdentifier(PuzzleParts[5], "drawable", getPackageName());
        Drawable puzzle_Part_06 = res.getDrawable(id06);
        Puzzle06.setImageDrawable(puzzle_Part_06);

        // Puzzle Part 07
        int id07 = res.getIdentifier(PuzzleParts[6], "drawable", getPackageName());
        Drawable puzzle_Part_07 = res.getDrawable(id07);
        Puzzle07.setImageDrawable(puzzle_Part_07);

        // Puzzle Part 08
        int id08 = res.getIdentifier(PuzzleParts[7], "drawable", getPackageName());
        Drawable puzzle_Part_08 = res.getDrawable(id08);
        Puzzle08.setImageDrawable(puzzle_Part_08);

        // Puzzle Part 09
        int id09 = res.getIdentifier(PuzzleParts[8], "drawable", getPackageName());
        Drawable puzzle_Part_09 = res.getDrawable(id09);
        Puzzle09.setImageDrawable(puzzle_Part_09);

        // Puzzle Part 10
        int id10 = res.getIdentifier(PuzzleParts[9], "drawable", getPackageName());
        Drawable puzzle_Part_10 = res.getDrawable(id10);
        Puzzle10.setImageDrawable(puzzle_Part_10);

        // Puzzle Part 11
        int id11 = res.getIdentifier(PuzzleParts[10], "drawable", getPackageName());
        Drawable puzzle_Part_11 = res.getDrawable(id11);
        Puzzle11.setImageDrawable(puzzle_Part_11);

        // Puzzle Part 12
        int id12 = res.getIdentifier(PuzzleParts[11], "drawable", getPackageName());
        Drawable puzzle_Part_12 = res.getDrawable(id12);
        Puzzle12.setImageDrawable(puzzle_Part_12);

        // Puzzle Part 13
        int id13 = res.getIdentifier(PuzzleParts[12], "drawable", getPackageName());
        Drawable puzzle_Part_13 = res.getDrawable(id13);
        Puzzle13.setImageDrawable(puzzle_Part_13);

        // Puzzle Part 14
        int id14 = res.getIdentifier(PuzzleParts[13], "drawable", getPackageName());
        Drawable puzzle_Part_14 = res.getDrawable(id14);
        Puzzle14.setImageDrawable(puzzle_Part_14);

        // Puzzle Part 15
        int id15 = res.getIdentifier(PuzzleParts[14], "drawable", getPackageName());
        Drawable puzzle_Part_15 = res.getDrawable(id15);
        Puzzle15.setImageDrawable(puzzle_Part_15);

        // Puzzle Part 16
        int id16 = res.getIdentifier(PuzzleParts[15], "drawable", getPackageName());
        Drawable puzzle_Part_16 = res.getDrawable(id16);
        Puzzle16.setImageDrawable(puzzle_Part_16);

        // (1 + nextInt(4)) * 90 gives 90, 180, 270 or 360, never 0, and a tile drawn at 360
        // already looks upright. Example: nextInt returns 3, so 4 * 90 = 360.
        Random random01 = new Random();
        int modulus1 = 4;
        int rand1 = (1 + random01.nextInt(modulus1)) * 90;
        // This sets only the starting scramble. Taps step on from this value.
        Puzzle01.setRotation(rand1);

        Random random02 = new Random();
        int modulus2 = 4;
        int rand2 = (1 + random02.nextInt(modulus2)) * 90;
        Puzzle02.setRotation(rand2);

        Random random03 = new Random();
        int modulus3 = 4;
        int rand3 = (1 + random03.nextInt(modulus3)) * 90;
        Puzzle03.setRotation(rand3);

        Random random04 = new Random();
        int modulus4 = 4;
        int rand4 = (1 + random04.nextInt(modulus4)) * 90;
        Puzzle04.setRotation(rand4);

        Random random05 = new Random();
        int modulus5 = 4;
        int rand5 = (1 + random05.nextInt(modulus5)) * 90;
        Puzzle05.setRotation(rand5);

        Random random06 = new Random();
        int modulus6 = 4;
        int rand6 = (1 + random06.nextInt(modulus6)) * 90;
        Puzzle06.setRotation(rand6);

        Random random07 = new Random();
        int modulus7 = 4;
        int rand7 = (1 + random07.nextInt(modulus7)) * 90;
        Puzzle07.setRotation(rand7);

        Random random08 = new Random();
        int modulus8 = 4;
        int rand8 = (1 + random08.nextInt(modulus8)) * 90;
        Puzzle08.setRotation(rand8);

        Random random09 = new Random();
        int modulus9 = 4;
        int rand9 = (1 + random09.nextInt(modulus9)) * 90;
        Puzzle09.setRotation(rand9);

        Random random10 = new Random();
        int modulus10 = 4;
        int rand10 = (1 + random10.nextInt(modulus10)) * 90;
        Puzzle10.setRotation(rand10);

        Random random11 = new Random();
        int modulus11 = 4;
        int rand11 = (1 + random11.nextInt(modulus11)) * 90;
        Puzzle11.setRotation(rand11);

        Random random12 = new Random();
        int modulus12 = 4;
        int rand12 = (1 + random12.nextInt(modulus12)) * 90;
        Puzzle12.setRotation(rand12);

        Random random13 = new Random();
        int modulus13 = 4;
        int rand13 = (1 + random13.nextInt(modulus13)) * 90;
        Puzzle13.setRotation(rand13);

        Random random14 = new Random();
        int modulus14 = 4;
        int rand14 = (1 + random14.nextInt(modulus14)) * 90;
        Puzzle14.setRotation(rand14);

        Random random15 = new Random();
        int modulus15 = 4;
        int rand15 = (1 + random15.nextInt(modulus15)) * 90;
        Puzzle15.setRotation(rand15);

        // Each tile builds its own Random and draws once, so the sixteen angles are drawn
        // separately and any mix of the four values can appear.
        Random random16 = new Random();
        int modulus16 = 4;
        int rand16 = (1 + random16.nextInt(modulus16)) * 90;
        Puzzle16.setRotation(rand16);


        // Each tap moves this tile a quarter turn clockwise from where it is now. Example: a tile
        // scrambled to 360 gives 360 % 360 = 0, so it moves to 90; from 180 it moves to 270; from
        // 270 the sum is 360 and it is set to 0 instead.
        Puzzle01.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                // getRotation returns a float, cast to int before the modulo; this is exact
                // because only whole multiples of 90 are ever set on the tiles.
                degrees = (int) Puzzle01.getRotation() % 360 + 90;
                // The angle reaches 360 only for a tile at 270, so this check keeps it cycling over
                // 0 to 270. The value 360 itself is never applied by a tap.
                if(degrees == 360) {
                    degrees = 0;
                }

                // After one tap from any starting angle the tile sits in 0 to 270, and further
                // taps only cycle through those four values.
                Puzzle01.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        // Same rule as tile 01, applied to tile 02; each listener reads and writes only its own
        // view, using degrees as a scratch value within the tap.
        Puzzle02.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                degrees = (int) Puzzle02.getRotation() % 360 + 90;
                if(degrees == 360) {
                    degrees = 0;
                }

                Puzzle02.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle03.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                degrees = (int) Puzzle03.getRotation() % 360 + 90;
                if(degrees == 360) {
                    degrees = 0;
                }

                Puzzle03.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle04.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                degrees = (int) Puzzle04.getRotation() % 360 + 90;
                if(degrees == 360) {
                    degrees = 0;
                }

                Puzzle04.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle05.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                degrees = (int) Puzzle05.getRotation() % 360 + 90;
                if(degrees == 360) {
                    degrees = 0;
                }

                Puzzle05.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle06.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                degrees = (int) Puzzle06.getRotation() % 360 + 90;
                if(degrees == 360) {
                    degrees = 0;
                }

                Puzzle06.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle07.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                degrees = (int) Puzzle07.getRotation() % 360 + 90;
                if(degrees == 360) {
                    degrees = 0;
                }

                Puzzle07.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle08.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                degrees = (int) Puzzle08.getRotation() % 360 + 90;
                if(degrees == 360) {
                    degrees = 0;
                }

                Puzzle08.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle09.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                // Click listeners run one at a time on the main thread, so no two taps use the
                // shared degrees field at once.
                degrees = (int) Puzzle09.getRotation() % 360 + 90;
                if(degrees == 360) {
                    degrees = 0;
                }

                Puzzle09.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle10.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                degrees = (int) Puzzle10.getRotation() % 360 + 90;
                if(degrees == 360) {
                    degrees = 0;
                }

                Puzzle10.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle11.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                degrees = (int) Puzzle11.getRotation() % 360 + 90;
                if(degrees == 360) {
                    degrees = 0;
                }

                Puzzle11.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle12.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                degrees = (int) Puzzle12.getRotation() % 360 + 90;
                if(degrees == 360) {
                    degrees = 0;
                }

                Puzzle12.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle13.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                degrees = (int) Puzzle13.getRotation() % 360 + 90;
                if(degrees == 360) {
                    degrees = 0;
                }

                Puzzle13.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle14.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                degrees = (int) Puzzle14.getRotation() % 360 + 90;
                if(degrees == 360) {
                    degrees = 0;
                }

                Puzzle14.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle15.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                degrees = (int) Puzzle15.getRotation() % 360 + 90;
                if(degrees == 360) {
                    degrees = 0;
                }

                Puzzle15.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        // Taps change only rotation and never move tiles between places, so solving means turning
        // each of the sixteen tiles until it reads upright, at 0 or at an untouched 360.
        Puzzle16.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){

                degrees = (int) Puzzle16.getRotation() % 360 + 90;
                if(degrees == 360) {
                    degrees = 0;
                }

                // The new angle is applied at once, with no animation between the old and new
                // positions.
                Puzzle16.setRotation(degrees);
                degrees = degrees + 90;

            }
        });
    }
}
