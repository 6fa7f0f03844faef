/*
 * Sets up a rotation puzzle screen of sixteen image tiles, each showing one drawable named in
 * PuzzleParts, and turns a tile a quarter clockwise each time it is tapped. onCreate runs the
 * setup in a fixed order: it starts loading a full-screen ad and a banner, wires the return
 * button, may schedule the full-screen ad, binds the sixteen views, gives each its picture, turns
 * each to a random quarter angle, and then attaches a tap listener to each. After that, only the
 * return button, the timer and the sixteen listeners act. The listeners share the degrees field,
 * but each recomputes it from its own view before using it, so taps on one tile never move
 * another. Each run of onCreate picks fresh starting angles.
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
 * An activity whose whole setup happens inside onCreate; it has no other lifecycle methods, so
 * nothing is saved or restored between runs.
 */
public class Puzzle04Game extends AppCompatActivity {

    Button return_button;

    /**
     * The banner view with id adView12 in the layout; it gets one ad request per run of onCreate.
     */
    AdView mAdView12;

    /**
     * The full-screen ad, created and loaded in onCreate; it appears only if the random draw picks
     * it and its loading has finished by the time the half-second timer ends.
     */
    PublisherInterstitialAd mPublisherInterstitialAd;

    MediaPlayer mp;


    /**
     * The sixteen tiles, bound in onCreate to puzzle01 through puzzle16. Each view's own rotation
     * is the only record of how far that tile has been turned.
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

    /**
     * Drawable names for the tiles, in view order: index 0 goes to Puzzle01 and index 15 to
     * Puzzle16. They are resolved by name at run time, so each one must match a drawable in this
     * package.
     */
    private String[] PuzzleParts = new String[]{
            "puzzlepart_01_image_04",
            "puzzlepart_02_image_04",
            "puzzlepart_03_image_04",
            "puzzlepart_04_image_04",
            "puzzlepart_05_image_04",
            "puzzlepart_06_image_04",
            "puzzlepart_07_image_04",
            "puzzlepart_08_image_04",
            "puzzlepart_09_image_04",
            "puzzlepart_10_image_04",
            "puzzlepart_11_image_04",
            "puzzlepart_12_image_04",
            "puzzlepart_13_image_04",
            "puzzlepart_14_image_04",
            "puzzlepart_15_image_04",
            "puzzlepart_16_image_04"
    };

    /**
     * The angle for the part being tapped. Each tap sets it afresh from that part's own rotation
     * plus 90, so a tap turns its part a quarter, whatever taps on other parts came before.
     */
    int degrees = 90;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puzzle_game_view);

        // The full-screen ad is loaded on every run, even when the draw below decides not to show
        // it. Loading is asynchronous, so it may still be in progress when the timer ends.
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();

        mPublisherInterstitialAd.loadAd(adRequest);




        // The banner is loaded as soon as its view is found and needs no timer; it displays once
        // its ad arrives.
        mAdView12 = (AdView) findViewById(R.id.adView12);
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        mAdView12.loadAd(adRequestBanner);


        return_button = (Button) findViewById(R.id.return_button);
        // Opens ChooseQuiz through a new intent. This activity is not finished here.
        return_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Puzzle04Game.this, ChooseQuiz.class);
                Puzzle04Game.this.startActivity(myIntent);
            }
        });


        // Show the interstitial on about one in four visits
        Random randInterstitial = new Random();
        // nextInt(4) yields 0 to 3, so the test below passes for one value out of four; the + 0
        // leaves that range unchanged.
        int z = randInterstitial.nextInt(4) + 0;

        if(z == 2){


            // The total is 500 ms and the interval is 1000 ms, so the timer acts only as a
            // half-second delay and the work happens in onFinish. Its callbacks run on the main
            // thread, which created it.
            CountDownTimer interstitialTimer = new CountDownTimer(500,1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // The ad is shown only if its loading has finished within that half second.
                    // Otherwise this run shows no full-screen ad, and only a debug line is logged.
                    if (mPublisherInterstitialAd.isLoaded()) {
                        mPublisherInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            };
            interstitialTimer.start();
        }



        // Each id must exist in puzzle_game_view. findViewById returns null for a missing id, and
        // the setImageDrawable call on that tile would then throw.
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



        // getIdentifier turns each name from PuzzleParts into a drawable id in this package. It
        // returns 0 when no such drawable exists, and getDrawable of 0 throws
        // Resources.NotFoundException, so a misspelt name stops the screen from opening.
        Resources res = getResources();

        // Array index and view number differ by one throughout: PuzzleParts[0] feeds Puzzle01, and
        // so on up to PuzzleParts[15] for Puzzle16.
        Drawable Puzzlepart01 = res.getDrawable(res.getIdentifier(PuzzleParts[0], "drawable", getPackageName()));
        Puzzle01.setImageDrawable(Puzzlepart01);


        Drawable Puzzlepart02 = res.getDrawable(res.getIdentifier(PuzzleParts[1], "drawable", getPackageName()));
        Puzzle02.setImageDrawable(Puzzlepart02);

        Drawable Puzzlepart03 = res.getDrawable(res.getIdentifier(PuzzleParts[2], "drawable", getPackageName()));
        Puzzle03.setImageDrawable(Puzzlepart03);

        Drawable Puzzlepart04 = res.getDrawable(res.getIdentifier(PuzzleParts[3], "drawable", getPackageName()));
        Puzzle04.setImageDrawable(Puzzlepart04);

        Drawable Puzzlepart05 = res.getDrawable(res.getIdentifier(PuzzleParts[4], "drawable", getPackageName()));
        Puzzle05.setImageDrawable(Puzzlepart05);

        Drawable Puzzlepart06 = res.getDrawable(res.getIdentifier(PuzzleParts[5], "drawable", getPackageName()));
        Puzzle06.setImageDrawable(Puzzlepart06);

        Drawable Puzzlepart07 = res.getDrawable(res.getIdentifier(PuzzleParts[6], "drawable", getPackageName()));
        Puzzle07.setImageDrawable(Puzzlepart07);

        Drawable Puzzlepart08 = res.getDrawable(res.getIdentifier(PuzzleParts[7], "drawable", getPackageName()));
        Puzzle08.setImageDrawable(Puzzlepart08);

        Drawable Puzzlepart09 = res.getDrawable(res.getIdentifier(PuzzleParts[8], "drawable", getPackageName()));
        Puzzle09.setImageDrawable(Puzzlepart09);

        Drawable Puzzlepart10 = res.getDrawable(res.getIdentifier(PuzzleParts[9], "drawable", getPackageName()));
        Puzzle10.setImageDrawable(Puzzlepart10);

        Drawable Puzzlepart11 = res.getDrawable(res.getIdentifier(PuzzleParts[10], "drawable", getPackageName()));
        Puzzle11.setImageDrawable(Puzzlepart11);

        Drawable Puzzlepart12 = res.getDrawable(res.getIdentifier(PuzzleParts[11], "drawable", getPackageName()));
        Puzzle12.setImageDrawable(Puzzlepart12);

        Drawable Puzzlepart13 = res.getDrawable(res.getIdentifier(PuzzleParts[12], "drawable", getPackageName()));
        Puzzle13.setImageDrawable(Puzzlepart13);

        Drawable Puzzlepart14 = res.getDrawable(res.getIdentifier(PuzzleParts[13], "drawable", getPackageName()));
        Puzzle14.setImageDrawable(Puzzlepart14);

        Drawable Puzzlepart15 = res.getDrawable(res.getIdentifier(PuzzleParts[14], "drawable", getPackageName()));
        Puzzle15.setImageDrawable(Puzzlepart15);

        Drawable Puzzlepart16 = res.getDrawable(res.getIdentifier(PuzzleParts[15], "drawable", getPackageName()));
        // This is the last of the sixteen lookups. Adding or removing a tile means changing
        // PuzzleParts, the field list, these pairs, the rotations and the listeners together.
        Puzzle16.setImageDrawable(Puzzlepart16);


        // Start every part at a random multiple of 90 degrees
        Random rotate01 = new Random();
        // nextInt(4) + 1 yields 1 to 4, so a tile starts at 90, 180, 270 or 360, never at 0,
        // although 360 looks the same on screen. For example, y01 = 3 gives 270. Each tile draws
        // from its own new Random.
        int y01 = rotate01.nextInt(4) + 1;
        int degrees1 = y01 * 90;
        Puzzle01.setRotation(degrees1);

        Random rotate02 = new Random();
        int y02 = rotate02.nextInt(4) + 1;
        int degrees2 = y02 * 90;
        Puzzle02.setRotation(degrees2);

        Random rotate03 = new Random();
        int y03 = rotate03.nextInt(4) + 1;
        int degrees3 = y03 * 90;
        Puzzle03.setRotation(degrees3);

        Random rotate04 = new Random();
        int y04 = rotate04.nextInt(4) + 1;
        int degrees4 = y04 * 90;
        Puzzle04.setRotation(degrees4);

        Random rotate05 = new Random();
        int y05 = rotate05.nextInt(4) + 1;
        int degrees5 = y05 * 90;
        Puzzle05.setRotation(degrees5);

        Random rotate06 = new Random();
        int y06 = rotate06.nextInt(4) + 1;
        int degrees6 = y06 * 90;
        Puzzle06.setRotation(degrees6);

        Random rotate07 = new Random();
        int y07 = rotate07.nextInt(4) + 1;
        int degrees7 = y07 * 90;
        Puzzle07.setRotation(degrees7);

        Random rotate08 = new Random();
        int y08 = rotate08.nextInt(4) + 1;
        int degrees8 = y08 * 90;
        Puzzle08.setRotation(degrees8);

        Random rotate09 = new Random();
        int y09 = rotate09.nextInt(4) + 1;
        int degrees9 = y09 * 90;
        Puzzle09.setRotation(degrees9);

        Random rotate10 = new Random();
        int y10 = rotate10.nextInt(4) + 1;
        int degrees10 = y10 * 90;
        Puzzle10.setRotation(degrees10);

        Random rotate11 = new Random();
        int y11 = rotate11.nextInt(4) + 1;
        int degrees11 = y11 * 90;
        Puzzle11.setRotation(degrees11);

        Random rotate12 = new Random();
        int y12 = rotate12.nextInt(4) + 1;
        int degrees12 = y12 * 90;
        Puzzle12.setRotation(degrees12);

        Random rotate13 = new Random();
        int y13 = rotate13.nextInt(4) + 1;
        int degrees13= y13 * 90;
        Puzzle13.setRotation(degrees13);

        Random rotate14 = new Random();
        int y14 = rotate14.nextInt(4) + 1;
        int degrees14 = y14 * 90;
        Puzzle14.setRotation(degrees14);

        Random rotate15 = new Random();
        int y15 = rotate15.nextInt(4) + 1;
        int degrees15 = y15 * 90;
        Puzzle15.setRotation(degrees15);

        // A tile drawn at 360 reads back as 360 from getRotation. The handler's % 360 reduces that
        // to 0 first, so the first tap sets 90 rather than 450.
        Random rotate16 = new Random();
        int y16 = rotate16.nextInt(4) + 1;
        int degrees16 = y16 * 90;
        Puzzle16.setRotation(degrees16);


        // Each tap turns the tapped part 90 degrees on from its own angle
        Puzzle01.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                    // The int cast binds tighter than %, so the float rotation is truncated first,
                    // then reduced to 0 through 359, then moved on a quarter. For example, a tile
                    // at 180 gives 180 % 360 + 90 = 270.
                    degrees = (int) Puzzle01.getRotation() % 360 + 90;
                    // The wrap happens before the rotation is applied, so a tap only ever sets 0,
                    // 90, 180 or 270. For example, a part at 270 is set to 0. Tapping part 1 and
                    // then part 2 puts part 2 at its own angle plus 90.
                    if(degrees == 360){
                        degrees = 0;
                    }

                Puzzle01.setRotation(degrees);
                degrees += 90;

            }

        });

        // Uses the same rule as Puzzle01 but reads only Puzzle02. A tile starting at 90 is set to
        // 180, 270 and then 0 by three taps.
        Puzzle02.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                degrees = (int) Puzzle02.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle02.setRotation(degrees);
                degrees += 90;

            }

        });


        // A tile starting at 360 is set to 90 by its first tap, because 360 % 360 is 0.
        Puzzle03.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                degrees = (int) Puzzle03.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle03.setRotation(degrees);
                degrees += 90;

            }

        });


        Puzzle04.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                degrees = (int) Puzzle04.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle04.setRotation(degrees);
                degrees += 90;

            }

        });

        Puzzle05.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                degrees = (int) Puzzle05.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle05.setRotation(degrees);
                degrees += 90;

            }

        });

        Puzzle06.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                degrees = (int) Puzzle06.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle06.setRotation(degrees);
                degrees += 90;

            }

        });

        Puzzle07.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                degrees = (int) Puzzle07.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle07.setRotation(degrees);
                degrees += 90;

            }

        });

        Puzzle08.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                degrees = (int) Puzzle08.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle08.setRotation(degrees);
                degrees += 90;

            }

        });

        // The start angle and every tap keep the rotation a multiple of 90, so this handler can
        // only set 0, 90, 180 or 270. Four taps bring the tile back to the same on-screen angle.
        Puzzle09.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                degrees = (int) Puzzle09.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle09.setRotation(degrees);
                degrees += 90;

            }

        });

        Puzzle10.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                degrees = (int) Puzzle10.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle10.setRotation(degrees);
                degrees += 90;

            }

        });

        Puzzle11.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                degrees = (int) Puzzle11.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle11.setRotation(degrees);
                degrees += 90;

            }

        });

        Puzzle12.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                degrees = (int) Puzzle12.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle12.setRotation(degrees);
                degrees += 90;

            }

        });

        // Checking the wrap: a tile at 270 gives 270 + 90 = 360, which the test below turns into
        // 0.
        Puzzle13.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                degrees = (int) Puzzle13.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle13.setRotation(degrees);
                degrees += 90;

            }

        });

        Puzzle14.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                degrees = (int) Puzzle14.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle14.setRotation(degrees);
                degrees += 90;

            }

        });

        Puzzle15.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                degrees = (int) Puzzle15.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle15.setRotation(degrees);
                degrees += 90;

            }

        });

        // This is the last of the sixteen handlers. Each has its own copy of the turning rule
        // bound to its own view, so a change to that rule must be made in all sixteen.
        Puzzle16.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                degrees = (int) Puzzle16.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle16.setRotation(degrees);
                degrees += 90;

            }

        });

    }





}
