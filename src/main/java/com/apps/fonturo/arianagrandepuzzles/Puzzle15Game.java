/*
 * Builds a screen of sixteen image tiles. Each tile starts at a random quarter-turn, and each tap
 * turns that tile a further 90 degrees. onCreate does all the work in order. It starts loading a
 * full-screen ad and a banner ad, wires the return button, and sometimes schedules the full-screen
 * ad to show. It then binds the tiles, gives each its drawable and starting angle, and attaches
 * one click listener per tile. The only state the listeners share is the degrees field, which each
 * tap overwrites from the tapped tile's own rotation before using it.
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
 * An activity whose views come from the puzzle_game_view layout. Every tile ImageView is looked up
 * there by id, so each id used below must exist in that layout; otherwise findViewById returns
 * null and the first call on that tile throws.
 */
public class Puzzle15Game extends AppCompatActivity {

    /**
     * The sixteen tiles, assigned in onCreate. Tile n shows PuzzleParts[n - 1]; for example,
     * Puzzle01 gets index 0 and Puzzle16 gets index 15.
     */
    ImageView Puzzle01, Puzzle02, Puzzle03, Puzzle04, Puzzle05, Puzzle06, Puzzle07, Puzzle08,
            Puzzle09, Puzzle10, Puzzle11, Puzzle12, Puzzle13, Puzzle14, Puzzle15, Puzzle16;
    MediaPlayer mp;
    Button return_button;

    /**
     * Loaded in onCreate and shown at most once, from the timer, and only if loading has finished
     * by then.
     */
    PublisherInterstitialAd mPublisherInterstitialAd;
    AdView mAdView12;

    /**
     * Drawable resource names, resolved by name at runtime rather than through R, so a renamed
     * drawable fails only when this screen opens. Order matters: position i goes to tile i + 1.
     */
    private String[] PuzzleParts = {"puzzlepart_01_image_15", "puzzlepart_02_image_15", "puzzlepart_03_image_15",
        "puzzlepart_04_image_15", "puzzlepart_05_image_15", "puzzlepart_06_image_15", "puzzlepart_07_image_15",
                "puzzlepart_08_image_15", "puzzlepart_09_image_15", "puzzlepart_10_image_15", "puzzlepart_11_image_15",
                "puzzlepart_12_image_15", "puzzlepart_13_image_15", "puzzlepart_14_image_15", "puzzlepart_15_image_15",
                "puzzlepart_16_image_15"};

    /**
     * The angle for the tile being tapped. Each tap sets it afresh from the angle that tile had
     * plus 90, so taps on different tiles each turn their own tile a quarter.
     */
    int degrees = 90;

    /**
     * Nothing here reads savedInstanceState, so each creation of the activity draws every tile's
     * starting angle again and rolls for the ad again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puzzle_game_view);

        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The load starts early so that it has the most time to complete before the timer below
        // checks isLoaded.
        mPublisherInterstitialAd.loadAd(new PublisherAdRequest.Builder().build());

        // The banner loads on its own with a fresh request and needs no further handling in this
        // class.
        mAdView12 = (AdView) findViewById(R.id.adView12);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView12.loadAd(adRequest);

        return_button = (Button) findViewById(R.id.return_button);
        return_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the quiz chooser as a new activity on each tap of the return button.
                Intent choose_quiz_intent = new Intent(Puzzle15Game.this, ChooseQuiz.class);
                startActivity(choose_quiz_intent);
            }
        });

        // nextInt(4) gives 0 to 3 with equal chance, and only the value 2 schedules the ad, so
        // this happens on about one visit in four.
        int rand = new Random().nextInt(4);
        if (rand == 2){
            // With a 500 ms total and a 1000 ms interval, onFinish runs after half a second and
            // onTick has no work to do. The delay gives the ad load a little more time before the
            // check.
            new CountDownTimer(500, 1000) {
                @Override
                public void onTick(long arg0) {

                }
                @Override
                public void onFinish() {
                    // If the ad is still loading at this moment, it is not shown later; this visit
                    // only logs and moves on.
                    if (mPublisherInterstitialAd.isLoaded()) {
                        mPublisherInterstitialAd.show();
                    } else {
                        // Logged at debug level; nothing retries the show.
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            }.start();
        }

        // These lookups must come after setContentView above, since the views exist only once the
        // layout is inflated.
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

        // Each block below resolves a name to an id with getIdentifier and then loads it. An
        // unknown name yields id 0, getDrawable then throws Resources.NotFoundException, and
        // onCreate ends there.
        Resources res = getResources();

        Drawable draw1 = res.getDrawable(res.getIdentifier(PuzzleParts[0], "drawable", this.getPackageName()));
        Puzzle01.setImageDrawable(draw1);

        Drawable draw2 = res.getDrawable(res.getIdentifier(PuzzleParts[1], "drawable", this.getPackageName()));
        Puzzle02.setImageDrawable(draw2);

        Drawable draw3 = res.getDrawable(res.getIdentifier(PuzzleParts[2], "drawable", this.getPackageName()));
        Puzzle03.setImageDrawable(draw3);

        Drawable draw4 = res.getDrawable(res.getIdentifier(PuzzleParts[3], "drawable", this.getPackageName()));
        Puzzle04.setImageDrawable(draw4);

        Drawable draw5 = res.getDrawable(res.getIdentifier(PuzzleParts[4], "drawable", this.getPackageName()));
        Puzzle05.setImageDrawable(draw5);

        Drawable draw6 = res.getDrawable(res.getIdentifier(PuzzleParts[5], "drawable", this.getPackageName()));
        Puzzle06.setImageDrawable(draw6);

        Drawable draw7 = res.getDrawable(res.getIdentifier(PuzzleParts[6], "drawable", this.getPackageName()));
        Puzzle07.setImageDrawable(draw7);

        Drawable draw8 = res.getDrawable(res.getIdentifier(PuzzleParts[7], "drawable", this.getPackageName()));
        Puzzle08.setImageDrawable(draw8);

        Drawable draw9 = res.getDrawable(res.getIdentifier(PuzzleParts[8], "drawable", this.getPackageName()));
        Puzzle09.setImageDrawable(draw9);

        Drawable draw10 = res.getDrawable(res.getIdentifier(PuzzleParts[9], "drawable", this.getPackageName()));
        Puzzle10.setImageDrawable(draw10);

        Drawable draw11 = res.getDrawable(res.getIdentifier(PuzzleParts[10], "drawable", this.getPackageName()));
        Puzzle11.setImageDrawable(draw11);

        Drawable draw12 = res.getDrawable(res.getIdentifier(PuzzleParts[11], "drawable", this.getPackageName()));
        Puzzle12.setImageDrawable(draw12);

        Drawable draw13 = res.getDrawable(res.getIdentifier(PuzzleParts[12], "drawable", this.getPackageName()));
        Puzzle13.setImageDrawable(draw13);

        Drawable draw14 = res.getDrawable(res.getIdentifier(PuzzleParts[13], "drawable", this.getPackageName()));
        Puzzle14.setImageDrawable(draw14);

        Drawable draw15 = res.getDrawable(res.getIdentifier(PuzzleParts[14], "drawable", this.getPackageName()));
        Puzzle15.setImageDrawable(draw15);

        Drawable draw16 = res.getDrawable(res.getIdentifier(PuzzleParts[15], "drawable", this.getPackageName()));
        // The last tile takes index 15, the final entry; the array holds exactly sixteen names,
        // one per tile.
        Puzzle16.setImageDrawable(draw16);

        // Each tile gets its own draw from 0 to 3, so (n + 1) * 90 gives 90, 180, 270 or 360, each
        // about a quarter of the time. 360 looks the same as 0, so each tile has a one-in-four
        // chance of starting unrotated.
        int multip1 = new Random().nextInt(4);
        // For example, a draw of 2 sets tile 1 to (2 + 1) * 90 = 270.
        Puzzle01.setRotation((multip1 + 1)*90);
        int multip2 = new Random().nextInt(4);
        Puzzle02.setRotation((multip2 + 1)*90);
        int multip3 = new Random().nextInt(4);
        Puzzle03.setRotation((multip3 + 1)*90);
        int multip4 = new Random().nextInt(4);
        Puzzle04.setRotation((multip4 + 1)*90);
        int multip5 = new Random().nextInt(4);
        Puzzle05.setRotation((multip5 + 1)*90);
        int multip6 = new Random().nextInt(4);
        Puzzle06.setRotation((multip6 + 1)*90);
        int multip7 = new Random().nextInt(4);
        Puzzle07.setRotation((multip7 + 1)*90);
        int multip8 = new Random().nextInt(4);
        Puzzle08.setRotation((multip8 + 1)*90);
        int multip9 = new Random().nextInt(4);
        Puzzle09.setRotation((multip9 + 1)*90);
        int multip10 = new Random().nextInt(4);
        Puzzle10.setRotation((multip10 + 1)*90);
        int multip11 = new Random().nextInt(4);
        Puzzle11.setRotation((multip11 + 1)*90);
        int multip12 = new Random().nextInt(4);
        Puzzle12.setRotation((multip12 + 1)*90);
        int multip13 = new Random().nextInt(4);
        Puzzle13.setRotation((multip13 + 1)*90);
        int multip14 = new Random().nextInt(4);
        Puzzle14.setRotation((multip14 + 1)*90);
        int multip15 = new Random().nextInt(4);
        Puzzle15.setRotation((multip15 + 1)*90);
        int multip16 = new Random().nextInt(4);
        Puzzle16.setRotation((multip16 + 1)*90);

        // The sixteen listeners below are identical apart from the tile they read and turn, so a
        // change to the turning rule has to be made in every one of them.
        Puzzle01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getRotation returns a float, and the cast binds before %, so the arithmetic is
                // on ints. A starting 360 gives 0 + 90 = 90, and 270 gives 360, which the next
                // check handles.
                degrees = (int) Puzzle01.getRotation() % 360 + 90;
                // This check comes before setRotation so that a turn from 270 is applied as 0, not
                // 360. The angle then stays in 0..270 whenever a tile is set.
                if (degrees == 360){
                    degrees = 0;
                }
                // Each tile listener turns its own tile. For example, if tile 1 is at 180 it goes
                // to 270, whatever tile was tapped before.
                Puzzle01.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as tile 1. For example, 90 becomes 180, and only tile 2 is turned.
                degrees = (int) Puzzle02.getRotation() % 360 + 90;
                // Because 360 is mapped to 0, later getRotation values stay below 360. The % 360
                // above therefore matters only for the 360 that the starting draw can set.
                if (degrees == 360){
                    degrees = 0;
                }
                Puzzle02.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle03.getRotation() % 360 + 90;
                if (degrees == 360){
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
                if (degrees == 360){
                    degrees = 0;
                }
                Puzzle04.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle05.getRotation() % 360 + 90;
                if (degrees == 360){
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
                if (degrees == 360){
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
                if (degrees == 360){
                    degrees = 0;
                }
                Puzzle07.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle08.getRotation() % 360 + 90;
                if (degrees == 360){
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
                if (degrees == 360){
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
                if (degrees == 360){
                    degrees = 0;
                }
                Puzzle10.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle11.getRotation() % 360 + 90;
                if (degrees == 360){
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
                if (degrees == 360){
                    degrees = 0;
                }
                Puzzle12.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle13.getRotation() % 360 + 90;
                if (degrees == 360){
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
                if (degrees == 360){
                    degrees = 0;
                }
                Puzzle14.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, tile 15 at 180 goes to 270; tapping it again gives 360, which is
                // stored as 0.
                degrees = (int) Puzzle15.getRotation() % 360 + 90;
                if (degrees == 360){
                    degrees = 0;
                }
                Puzzle15.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tile that started at 360 cycles with each tap through 90, 180, 270, 0 and back
                // to 90. Four taps always bring a tile back to the angle it had before them, apart
                // from that first 360.
                degrees = (int) Puzzle16.getRotation() % 360 + 90;
                if (degrees == 360){
                    degrees = 0;
                }
                // Only tile 16 is turned; the other tiles keep whatever angle they last had.
                Puzzle16.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
    }
}
