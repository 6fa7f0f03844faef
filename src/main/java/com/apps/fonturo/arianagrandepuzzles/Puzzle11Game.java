/*
 * Shows a picture split into sixteen tiles, each given a drawable looked up by name and turned to
 * a random multiple of 90 degrees, and lets the player tap a tile to turn it a further 90 degrees.
 * onCreate does all setup in a fixed order: it inflates the layout, starts loading an interstitial
 * and a banner ad, wires the return button, sometimes schedules the interstitial, then binds the
 * sixteen views to their images, start rotations and tap listeners. The only state the tap
 * listeners share is the degrees field, and each listener recomputes it from its own tile's
 * current rotation before using it. Tile puzzleNN in the layout takes entry NN-1 of PuzzleParts.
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
 * Views and ads are kept in fields so that the anonymous listeners and the timer created in
 * onCreate can still reach them after onCreate returns.
 */
public class Puzzle11Game extends AppCompatActivity {

    Button return_button;
    /**
     * Sixteen tiles, filled in onCreate from the ids puzzle01 to puzzle16; each id must exist in
     * puzzle_game_view, or findViewById returns null and the later setImageDrawable call throws a
     * NullPointerException.
     */
    ImageView  Puzzle01, Puzzle02, Puzzle03, Puzzle04,
            Puzzle05, Puzzle06, Puzzle07, Puzzle08,
            Puzzle09, Puzzle10, Puzzle11, Puzzle12,
            Puzzle13, Puzzle14, Puzzle15, Puzzle16;

    /**
     * Drawable names resolved at runtime with getIdentifier rather than R constants; index 0 feeds
     * Puzzle01 through index 15 feeding Puzzle16, so the order here decides which image part each
     * tile shows.
     */
    private String[] PuzzleParts = {"puzzlepart_01_image_11", "puzzlepart_02_image_11", "puzzlepart_03_image_11", "puzzlepart_04_image_11",
            "puzzlepart_05_image_11", "puzzlepart_06_image_11", "puzzlepart_07_image_11", "puzzlepart_08_image_11",
            "puzzlepart_09_image_11", "puzzlepart_10_image_11","puzzlepart_11_image_11", "puzzlepart_12_image_11",
            "puzzlepart_13_image_11", "puzzlepart_14_image_11", "puzzlepart_15_image_11","puzzlepart_16_image_11"};

    /**
     * The angle for the piece being tapped. Each tap sets it afresh from the piece's current
     * rotation plus 90, so the first tap turns a piece 90 degrees from its random start.
     */
    int degrees = 90;

    /**
     * Banner view from the layout; it is loaded once in onCreate and not touched again in this
     * class.
     */
    AdView mAdView12;

    /**
     * Created and set loading in onCreate, then read only by the delayed timer's onFinish, which
     * shows it only if loading has finished by then.
     */
    PublisherInterstitialAd mPublisherInterstitialAd;
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below, since they look up views in this layout and
        // would return null without it.
        setContentView(R.layout.puzzle_game_view);

        // Create the InterstitialAd and set the adUnitId.
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        // The ad unit has to be set before loadAd is called on the next line.
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Loading starts here, ahead of the timer below, so the ad has that delay to become ready;
        // loadAd returns without waiting for the load to finish.
        mPublisherInterstitialAd.loadAd(new PublisherAdRequest.Builder().build());

        // Find the Ad View and load ad request.
        mAdView12 = (AdView)findViewById(R.id.adView12);
        AdRequest adRequest12= new AdRequest.Builder().build();
        mAdView12.loadAd(adRequest12);

        return_button = (Button) findViewById(R.id.return_button);
        return_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ChooseQuiz; this activity does not call finish(), so it is not closed by
                // this tap.
                Intent mIntent = new Intent(Puzzle11Game.this, ChooseQuiz.class);
                startActivity(mIntent);
            }
        });

        int min = 0;
        int max = 4;
        // nextInt(max - min) is nextInt(4), which gives 0, 1, 2 or 3 with equal chance, and adding
        // min = 0 leaves the value unchanged.
        int randomNum = min + new Random().nextInt(max - min);

        if (randomNum == 2)  {  // 1/4 Times that will show the interstitial
            // Delay to show the interstitial
            new CountDownTimer (500, 1000){
                public void onTick(long millisUntilFinished){
                    // Not in use
                }

                // Runs about 500 ms after start(); if the ad has not loaded by then it is simply
                // not shown this time, because nothing checks again later.
                public void onFinish(){
                    // Show the interstitial ad if it is loaded.
                    if (mPublisherInterstitialAd.isLoaded()) {
                        mPublisherInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            }.start();

        }

        // Resources Image for the Puzzle
        Puzzle01=(ImageView)findViewById(R.id.puzzle01);  // puzzlepart_01_image_11
        Puzzle02=(ImageView)findViewById(R.id.puzzle02);  // puzzlepart_02_image_11
        Puzzle03=(ImageView)findViewById(R.id.puzzle03);  // puzzlepart_03_image_11
        Puzzle04=(ImageView)findViewById(R.id.puzzle04);  // puzzlepart_04_image_11

        Puzzle05=(ImageView)findViewById(R.id.puzzle05);  // puzzlepart_05_image_11
        Puzzle06=(ImageView)findViewById(R.id.puzzle06);  // puzzlepart_06_image_11
        Puzzle07=(ImageView)findViewById(R.id.puzzle07);  // puzzlepart_07_image_11
        Puzzle08=(ImageView)findViewById(R.id.puzzle08);  // puzzlepart_08_image_11

        Puzzle09=(ImageView)findViewById(R.id.puzzle09);  // puzzlepart_09_image_11
        Puzzle10=(ImageView)findViewById(R.id.puzzle10);  // puzzlepart_10_image_11
        Puzzle11=(ImageView)findViewById(R.id.puzzle11);  // puzzlepart_11_image_11
        Puzzle12=(ImageView)findViewById(R.id.puzzle12);  // puzzlepart_12_image_11

        Puzzle13=(ImageView)findViewById(R.id.puzzle13);  // puzzlepart_13_image_11
        Puzzle14=(ImageView)findViewById(R.id.puzzle14);  // puzzlepart_14_image_11
        Puzzle15=(ImageView)findViewById(R.id.puzzle15);  // puzzlepart_15_image_11
        Puzzle16=(ImageView)findViewById(R.id.puzzle16);  // puzzlepart_16_image_11

        // Get the application resources
        Resources resources=getResources();

        // getIdentifier returns 0 when no drawable with that name exists in this package, and
        // getDrawable(0) then throws Resources.NotFoundException, so a misspelt entry in
        // PuzzleParts stops onCreate here.
        Drawable drawable01=resources.getDrawable(resources.getIdentifier(PuzzleParts[0], "drawable", getPackageName()));
        Puzzle01.setImageDrawable(drawable01);
        Drawable drawable02=resources.getDrawable(resources.getIdentifier(PuzzleParts[1], "drawable", getPackageName()));
        Puzzle02.setImageDrawable(drawable02);
        Drawable drawable03=resources.getDrawable(resources.getIdentifier(PuzzleParts[2], "drawable", getPackageName()));
        Puzzle03.setImageDrawable(drawable03);
        Drawable drawable04=resources.getDrawable(resources.getIdentifier(PuzzleParts[3], "drawable", getPackageName()));
        Puzzle04.setImageDrawable(drawable04);

        Drawable drawable05=resources.getDrawable(resources.getIdentifier(PuzzleParts[4], "drawable", getPackageName()));
        Puzzle05.setImageDrawable(drawable05);
        Drawable drawable06=resources.getDrawable(resources.getIdentifier(PuzzleParts[5], "drawable", getPackageName()));
        Puzzle06.setImageDrawable(drawable06);
        Drawable drawable07=resources.getDrawable(resources.getIdentifier(PuzzleParts[6], "drawable", getPackageName()));
        Puzzle07.setImageDrawable(drawable07);
        Drawable drawable08=resources.getDrawable(resources.getIdentifier(PuzzleParts[7], "drawable", getPackageName()));
        Puzzle08.setImageDrawable(drawable08);

        Drawable drawable09=resources.getDrawable(resources.getIdentifier(PuzzleParts[8], "drawable", getPackageName()));
        Puzzle09.setImageDrawable(drawable09);
        Drawable drawable10=resources.getDrawable(resources.getIdentifier(PuzzleParts[9], "drawable", getPackageName()));
        Puzzle10.setImageDrawable(drawable10);
        Drawable drawable11=resources.getDrawable(resources.getIdentifier(PuzzleParts[10], "drawable", getPackageName()));
        Puzzle11.setImageDrawable(drawable11);
        Drawable drawable12=resources.getDrawable(resources.getIdentifier(PuzzleParts[11], "drawable", getPackageName()));
        Puzzle12.setImageDrawable(drawable12);

        Drawable drawable13=resources.getDrawable(resources.getIdentifier(PuzzleParts[12], "drawable", getPackageName()));
        Puzzle13.setImageDrawable(drawable13);
        Drawable drawable14=resources.getDrawable(resources.getIdentifier(PuzzleParts[13], "drawable", getPackageName()));
        Puzzle14.setImageDrawable(drawable14);
        Drawable drawable15=resources.getDrawable(resources.getIdentifier(PuzzleParts[14], "drawable", getPackageName()));
        Puzzle15.setImageDrawable(drawable15);
        // Last of the sixteen lookups, indices 0 to 15 with no loop, so a change to the tile count
        // means editing the array, the fields, these lookups, the rotations and the listeners
        // together.
        Drawable drawable16=resources.getDrawable(resources.getIdentifier(PuzzleParts[15], "drawable", getPackageName()));
        Puzzle16.setImageDrawable(drawable16);

        // Random position for the puzzle parts

        int puzzlepart01_angle = (new Random().nextInt(4) + 1) * 90;  // 90', 180', 270', 360'
        // For example nextInt(4) returning 3 gives (3 + 1) * 90 = 360, which looks the same as no
        // turn, so each tile starts upright with a chance of 1 in 4.
        Puzzle01.setRotation(puzzlepart01_angle);
        // Each tile draws from its own new Random, so the sixteen start angles are chosen
        // independently of one another.
        int puzzlepart02_angle = (new Random().nextInt(4) + 1) * 90;  // 90', 180', 270', 360'
        Puzzle02.setRotation(puzzlepart02_angle);
        int puzzlepart03_angle = (new Random().nextInt(4) + 1) * 90;  // 90', 180', 270', 360'
        Puzzle03.setRotation(puzzlepart03_angle);
        int puzzlepart04_angle = (new Random().nextInt(4) + 1) * 90;  // 90', 180', 270', 360'
        Puzzle04.setRotation(puzzlepart04_angle);

        int puzzlepart05_angle = (new Random().nextInt(4) + 1) * 90;  // 90', 180', 270', 360'
        Puzzle05.setRotation(puzzlepart05_angle);
        int puzzlepart06_angle = (new Random().nextInt(4) + 1) * 90;  // 90', 180', 270', 360'
        Puzzle06.setRotation(puzzlepart06_angle);
        int puzzlepart07_angle = (new Random().nextInt(4) + 1) * 90;  // 90', 180', 270', 360'
        Puzzle07.setRotation(puzzlepart07_angle);
        int puzzlepart08_angle = (new Random().nextInt(4) + 1) * 90;  // 90', 180', 270', 360'
        Puzzle08.setRotation(puzzlepart08_angle);

        int puzzlepart09_angle = (new Random().nextInt(4) + 1) * 90;  // 90', 180', 270', 360'
        Puzzle09.setRotation(puzzlepart09_angle);
        int puzzlepart10_angle = (new Random().nextInt(4) + 1) * 90;  // 90', 180', 270', 360'
        Puzzle10.setRotation(puzzlepart10_angle);
        int puzzlepart11_angle = (new Random().nextInt(4) + 1) * 90;  // 90', 180', 270', 360'
        Puzzle11.setRotation(puzzlepart11_angle);
        int puzzlepart12_angle = (new Random().nextInt(4) + 1) * 90;  // 90', 180', 270', 360'
        Puzzle12.setRotation(puzzlepart12_angle);

        int puzzlepart13_angle = (new Random().nextInt(4) + 1) * 90;  // 90', 180', 270', 360'
        Puzzle13.setRotation(puzzlepart13_angle);
        int puzzlepart14_angle = (new Random().nextInt(4) + 1) * 90;  // 90', 180', 270', 360'
        Puzzle14.setRotation(puzzlepart14_angle);
        int puzzlepart15_angle = (new Random().nextInt(4) + 1) * 90;  // 90', 180', 270', 360'
        Puzzle15.setRotation(puzzlepart15_angle);
        int puzzlepart16_angle = (new Random().nextInt(4) + 1) * 90;  // 90', 180', 270', 360'
        Puzzle16.setRotation(puzzlepart16_angle);


        // Puzzle Parts Rotation
        Puzzle01.setOnClickListener(new View.OnClickListener() {
            // Each tap turns this tile 90 degrees further, clockwise because a positive View
            // rotation turns clockwise, and four taps bring it back to where it was.
            public void onClick(View v) {
                // The int cast binds before %, so the float rotation is truncated first; a start
                // of 360 gives 0 + 90 = 90, a start of 90 gives 180, and a start of 270 gives 360,
                // which the check below turns into 0.
                degrees = (int) Puzzle01.getRotation() % 360 + 90;
                // The reset runs before setRotation, so the applied angle is always 0, 90, 180 or
                // 270. Every listener below repeats this same order on its own piece.
                if (degrees == 360) {
                    degrees = 0;
                }
                // Reading the rotation back from the view on every tap, rather than counting taps,
                // keeps each turn correct from whatever random angle the tile started at.
                Puzzle01.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same steps as the Puzzle01 listener but reading and writing only Puzzle02;
                // because degrees is recomputed first, a tap here never carries over an angle left
                // by another tile.
                degrees = (int) Puzzle02.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle02.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle03.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle03.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle04.setOnClickListener(new View.OnClickListener() {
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
            public void onClick(View v) {
                degrees = (int) Puzzle05.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle05.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle06.setOnClickListener(new View.OnClickListener() {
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
            public void onClick(View v) {
                degrees = (int) Puzzle08.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle08.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle09.setOnClickListener(new View.OnClickListener() {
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
            public void onClick(View v) {
                // After the first tap a tile's rotation is always 0, 90, 180 or 270, so from then
                // on the value before + 90 never goes above 360.
                degrees = (int) Puzzle10.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle10.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle11.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle11.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle12.setOnClickListener(new View.OnClickListener() {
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
            public void onClick(View v) {
                degrees = (int) Puzzle13.getRotation() % 360 + 90;
                if (degrees == 360) {
                    degrees = 0;
                }
                Puzzle13.setRotation(degrees);
                degrees = degrees + 90;

            }
        });

        Puzzle14.setOnClickListener(new View.OnClickListener() {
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
            public void onClick(View v) {
                // Last of the sixteen listeners; once onCreate ends, these listeners are the only
                // code in this class that changes a tile's rotation.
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
