/*
 * Sets up one puzzle screen. onCreate loads the layout, starts loading a banner ad and an
 * interstitial ad, points a button at ChooseQuiz, and in about one opening in four shows the
 * interstitial after a short delay. It then looks up sixteen image views, fills each one from the
 * drawable named at the same index of PuzzleParts, and gives each a random starting angle that is
 * a multiple of 90. Each piece has its own click handler that reads that piece's current rotation,
 * adds a quarter turn and wraps 360 back to 0. The handlers share only the degrees field, and each
 * one recomputes it before use, so a tap on one piece never changes another piece. The views must
 * be looked up before the drawables and rotations are set, because every later step goes through
 * those fields.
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
 * Screen for one picture puzzle. Sixteen image pieces get their drawables from PuzzleParts, each
 * starts at a random quarter-turn, and every tap on a piece turns it a quarter on from its own
 * angle.
 */
public class Puzzle09Game extends AppCompatActivity {

    /**
     * The order of the names decides where each image appears: index 0 goes to Puzzle01, index 15
     * goes to Puzzle16. Each name must match a drawable resource in this package.
     */
    private String[] PuzzleParts = {"puzzlepart_01_image_09", "puzzlepart_02_image_09", "puzzlepart_03_image_09",
    "puzzlepart_04_image_09", "puzzlepart_05_image_09", "puzzlepart_06_image_09", "puzzlepart_07_image_09",
    "puzzlepart_08_image_09", "puzzlepart_09_image_09", "puzzlepart_10_image_09", "puzzlepart_11_image_09",
    "puzzlepart_12_image_09", "puzzlepart_13_image_09", "puzzlepart_14_image_09", "puzzlepart_15_image_09",
    "puzzlepart_16_image_09" };

    Button return_button;
    AdView mAdView12;
    PublisherInterstitialAd mPublisherInterstitialAd;
    /**
     * These are the sixteen piece views, filled in onCreate from the layout ids puzzle01 to
     * puzzle16. Each view is read again inside its own click handler.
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
     * The angle for the piece being tapped. Each tap sets it afresh from the piece's own rotation
     * plus 90.
     */
    int degrees = 90;


    /**
     * The order here matters: the layout is set first, then the ads and the button, then the
     * pieces' images, then their rotations and finally their handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call before anything else in onCreate.
        super.onCreate(savedInstanceState);

        // findViewById below can only find the pieces, the button and the banner once this layout
        // is set. Without it the lookups return null and the first setter call throws.
        setContentView(R.layout.puzzle_game_view);


        // The load runs in the background and starts this early so the ad has a chance to be ready
        // when the timer below ends.
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        mPublisherInterstitialAd.loadAd(adRequest);

        // The banner loads on its own request and does not depend on the interstitial or on the
        // chance roll.
        mAdView12 = (AdView) findViewById(R.id.adView12);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView12.loadAd(adRequest2);

        return_button = (Button) findViewById(R.id.return_button);
        // The handler opens ChooseQuiz with an explicit intent and does nothing else.
        return_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Puzzle09Game.this, ChooseQuiz.class);
                startActivity(intent);
            }
        });


        // nextInt(4) yields 0 to 3, and adding 0 leaves that range, so only a roll of 2 shows the
        // ad. That is about one opening in four; for example, rolls of 0, 1 or 3 skip it.
        int chance = new Random().nextInt(4) + 0;


        if (chance ==2) {

            // The 500 ms total is shorter than the 1000 ms interval, so the timer acts only as a
            // half-second delay before onFinish, and onTick has no work.
            CountDownTimer mCountDown = new CountDownTimer(500, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // If loading has not finished within that half second, the ad is skipped for
                    // this opening and only a debug line is logged. Nothing retries later.
                    if (mPublisherInterstitialAd.isLoaded()) {
                        mPublisherInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            }.start();

        }



        // Each id must exist in puzzle_game_view, or the later setImageDrawable call on that field
        // throws a NullPointerException.
        Puzzle01 =(ImageView) findViewById(R.id.puzzle01);
        Puzzle02 =(ImageView) findViewById(R.id.puzzle02);
        Puzzle03 =(ImageView) findViewById(R.id.puzzle03);
        Puzzle04 =(ImageView) findViewById(R.id.puzzle04);
        Puzzle05 =(ImageView) findViewById(R.id.puzzle05);
        Puzzle06 =(ImageView) findViewById(R.id.puzzle06);
        Puzzle07 =(ImageView) findViewById(R.id.puzzle07);
        Puzzle08 =(ImageView) findViewById(R.id.puzzle08);
        Puzzle09 =(ImageView) findViewById(R.id.puzzle09);
        Puzzle10 =(ImageView) findViewById(R.id.puzzle10);
        Puzzle11 =(ImageView) findViewById(R.id.puzzle11);
        Puzzle12 =(ImageView) findViewById(R.id.puzzle12);
        Puzzle13 =(ImageView) findViewById(R.id.puzzle13);
        Puzzle14 =(ImageView) findViewById(R.id.puzzle14);
        Puzzle15 =(ImageView) findViewById(R.id.puzzle15);
        Puzzle16 =(ImageView) findViewById(R.id.puzzle16);

        // One Resources object serves all sixteen name lookups below.
        Resources res = getResources();

        // getIdentifier turns the name into a resource id at run time. A name with no matching
        // drawable gives 0, getDrawable then throws Resources.NotFoundException, and onCreate
        // stops there.
        Drawable drawable = res.getDrawable(res.getIdentifier(PuzzleParts[0], "drawable", getPackageName()));
        Puzzle01.setImageDrawable(drawable);

        // The same local variable is reused. Each view keeps the drawable it was given before the
        // variable is pointed at the next one.
        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[1], "drawable", getPackageName()));
        Puzzle02.setImageDrawable(drawable);

        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[2], "drawable", getPackageName()));
        Puzzle03.setImageDrawable(drawable);

        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[3], "drawable", getPackageName()));
        Puzzle04.setImageDrawable(drawable);

        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[4], "drawable", getPackageName()));
        Puzzle05.setImageDrawable(drawable);

        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[5], "drawable", getPackageName()));
        Puzzle06.setImageDrawable(drawable);

        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[6], "drawable", getPackageName()));
        Puzzle07.setImageDrawable(drawable);

        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[7], "drawable", getPackageName()));
        Puzzle08.setImageDrawable(drawable);

        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[8], "drawable", getPackageName()));
        Puzzle09.setImageDrawable(drawable);

        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[9], "drawable", getPackageName()));
        Puzzle10.setImageDrawable(drawable);

        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[10], "drawable", getPackageName()));
        Puzzle11.setImageDrawable(drawable);

        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[11], "drawable", getPackageName()));
        Puzzle12.setImageDrawable(drawable);

        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[12], "drawable", getPackageName()));
        Puzzle13.setImageDrawable(drawable);

        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[13], "drawable", getPackageName()));
        Puzzle14.setImageDrawable(drawable);

        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[14], "drawable", getPackageName()));
        Puzzle15.setImageDrawable(drawable);

        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[15], "drawable", getPackageName()));
        // Index 15 is the last of the sixteen names, so every index from 0 to 15 exists in
        // PuzzleParts.
        Puzzle16.setImageDrawable(drawable);






        // nextInt(4)+1 gives 1 to 4, so the start angle is 90, 180, 270 or 360, never 0. For
        // example, a draw of 3 gives 4*90 = 360, which looks the same as upright.
        int random01= ((new Random().nextInt(4)+1)*90);
        Puzzle01.setRotation(random01);

        // Each piece gets a fresh Random and an independent draw. Any mix of angles is possible,
        // including all sixteen starting at 360.
        int random02= ((new Random().nextInt(4)+1)*90);
        Puzzle02.setRotation(random02);

        int random03= ((new Random().nextInt(4)+1)*90);
        Puzzle03.setRotation(random03);

        int random04= ((new Random().nextInt(4)+1)*90);
        Puzzle04.setRotation(random04);

        int random05= ((new Random().nextInt(4)+1)*90);
        Puzzle05.setRotation(random05);

        int random06= ((new Random().nextInt(4)+1)*90);
        Puzzle06.setRotation(random06);

        int random07= ((new Random().nextInt(4)+1)*90);
        Puzzle07.setRotation(random07);

        int random08= ((new Random().nextInt(4)+1)*90);
        Puzzle08.setRotation(random08);

        int random09= ((new Random().nextInt(4)+1)*90);
        Puzzle09.setRotation(random09);

        int random10= ((new Random().nextInt(4)+1)*90);
        Puzzle10.setRotation(random10);

        int random11= ((new Random().nextInt(4)+1)*90);
        Puzzle11.setRotation(random11);

        int random12= ((new Random().nextInt(4)+1)*90);
        Puzzle12.setRotation(random12);

        int random13= ((new Random().nextInt(4)+1)*90);
        Puzzle13.setRotation(random13);

        int random14= ((new Random().nextInt(4)+1)*90);
        Puzzle14.setRotation(random14);

        int random15= ((new Random().nextInt(4)+1)*90);
        Puzzle15.setRotation(random15);

        int random16= ((new Random().nextInt(4)+1)*90);
        Puzzle16.setRotation(random16);


        // Each piece has its own listener naming its own view. A handler that read or wrote
        // another view would turn the wrong piece.
        Puzzle01.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The cast binds before %, so the float rotation is truncated to an int and
                    // then reduced. Traced: a start of 360 gives 0 + 90 = 90, then 90 gives 180,
                    // and 180 gives 270.
                    degrees = (int) Puzzle01.getRotation() % 360 + 90;
                    // A piece at 270 gets 0 once the angle hits 360 and resets. The reset keeps
                    // the value between 0 and 270.
                    if (degrees == 360) {
                        degrees = 0;
                    }
                    // The piece turns one quarter, whatever other pieces were tapped before.
                    Puzzle01.setRotation(degrees);
                    degrees += 90;
            }

        });

        // These are the same steps as Puzzle01's handler, but they read and write only Puzzle02's
        // rotation.
        Puzzle02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the first tap the rotation is always 0, 90, 180 or 270, so the % 360
                // changes the result only for a starting angle of 360.
                degrees = (int) Puzzle02.getRotation() % 360 + 90;
                // Only a piece at 270 reaches 360 here. Resetting it to 0 keeps the angles in the
                // same four-value cycle.
                if (degrees==360)
                {
                    degrees=0;
                }
                Puzzle02.setRotation(degrees);
                degrees +=90;
            }

        });

        // This is the same quarter-turn cycle, bound to Puzzle03.
        Puzzle03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle03.getRotation() % 360 + 90;
                if (degrees==360)
                {
                    degrees=0;
                }
                Puzzle03.setRotation(degrees);
                degrees +=90;
            }

        });
        // This is the same quarter-turn cycle, bound to Puzzle04.
        Puzzle04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle04.getRotation() % 360 + 90;
                if (degrees==360)
                {
                    degrees=0;
                }
                Puzzle04.setRotation(degrees);
                degrees +=90;
            }

        });
        // This is the same quarter-turn cycle, bound to Puzzle05.
        Puzzle05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle05.getRotation() % 360 + 90;
                if (degrees==360)
                {
                    degrees=0;
                }
                Puzzle05.setRotation(degrees);
                degrees +=90;
            }

        });
        // This is the same quarter-turn cycle, bound to Puzzle06.
        Puzzle06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle06.getRotation() % 360 + 90;
                if (degrees==360)
                {
                    degrees=0;
                }
                Puzzle06.setRotation(degrees);
                degrees +=90;
            }

        });
        // This is the same quarter-turn cycle, bound to Puzzle07.
        Puzzle07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle07.getRotation() % 360 + 90;
                if (degrees==360)
                {
                    degrees=0;
                }
                Puzzle07.setRotation(degrees);
                degrees +=90;
            }

        });
        // This is the same quarter-turn cycle, bound to Puzzle08.
        Puzzle08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle08.getRotation() % 360 + 90;
                if (degrees==360)
                {
                    degrees=0;
                }
                Puzzle08.setRotation(degrees);
                degrees +=90;
            }

        });
        // This is the same quarter-turn cycle, bound to Puzzle09.
        Puzzle09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle09.getRotation() % 360 + 90;
                if (degrees==360)
                {
                    degrees=0;
                }
                Puzzle09.setRotation(degrees);
                degrees +=90;
            }

        });
        // This is the same quarter-turn cycle, bound to Puzzle10.
        Puzzle10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle10.getRotation() % 360 + 90;
                if (degrees==360)
                {
                    degrees=0;
                }
                Puzzle10.setRotation(degrees);
                degrees +=90;
            }

        });
        // This is the same quarter-turn cycle, bound to Puzzle11.
        Puzzle11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle11.getRotation() % 360 + 90;
                if (degrees==360)
                {
                    degrees=0;
                }
                Puzzle11.setRotation(degrees);
                degrees +=90;
            }

        });
        // This is the same quarter-turn cycle, bound to Puzzle12.
        Puzzle12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle12.getRotation() % 360 + 90;
                if (degrees==360)
                {
                    degrees=0;
                }
                Puzzle12.setRotation(degrees);
                degrees +=90;
            }

        });
        // This is the same quarter-turn cycle, bound to Puzzle13.
        Puzzle13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle13.getRotation() % 360 + 90;
                if (degrees==360)
                {
                    degrees=0;
                }
                Puzzle13.setRotation(degrees);
                degrees +=90;
            }

        });
        // This is the same quarter-turn cycle, bound to Puzzle14.
        Puzzle14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle14.getRotation() % 360 + 90;
                if (degrees==360)
                {
                    degrees=0;
                }
                Puzzle14.setRotation(degrees);
                degrees +=90;
            }

        });
        // This is the same quarter-turn cycle, bound to Puzzle15.
        Puzzle15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle15.getRotation() % 360 + 90;
                if (degrees==360)
                {
                    degrees=0;
                }
                Puzzle15.setRotation(degrees);
                degrees +=90;
            }

        });
        // This is the last piece's handler, and it follows the same steps.
        Puzzle16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, a piece at 180 reads 180 % 360 + 90 = 270. That is not 360, so it
                // is set straight to 270.
                degrees = (int) Puzzle16.getRotation() % 360 + 90;
                if (degrees==360)
                {
                    degrees=0;
                }
                // setRotation replaces the angle outright rather than adding to it. The stored
                // rotation therefore stays within 0 to 270 from the first tap on.
                Puzzle16.setRotation(degrees);
                degrees +=90;
            }

        });
    }
}
