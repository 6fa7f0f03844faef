/*
 * Shows a sixteen-piece picture puzzle in which each piece starts at a random quarter-turn and
 * turns a further 90 degrees on each tap. All setup happens in onCreate, in this order: load the
 * interstitial and banner ads, wire the return button, sometimes schedule the interstitial, load
 * each piece's image by resource name, scatter the pieces' angles, and attach one tap handler per
 * piece. The tap handlers run later, after onCreate has returned. They share the degrees field,
 * but each handler recomputes it from its own piece's rotation before using it.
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
 * Keeps the views and ads as fields because the anonymous listeners and the timer read them after
 * onCreate has returned, when its local variables are gone.
 */
public class Puzzle10Game extends AppCompatActivity {


    MediaPlayer mp;
    Button return_button;
    /**
     * Created and loaded in onCreate. The timer's onFinish reads it about half a second later to
     * decide whether it can be shown.
     */
    PublisherInterstitialAd mPublisherInterstitialAd;
    /**
     * Banner found by the adView12 id and loaded once in onCreate. findViewById only finds it
     * after setContentView has run, so that order must be kept.
     */
    AdView mAdView12;

    /**
     * Drawable resource names, looked up at run time by name rather than by R id. Index i is shown
     * in slot Puzzle(i+1), so the order here decides which image goes in which grid position. If a
     * name has no matching drawable, getIdentifier returns 0 and getDrawable throws.
     */
    private String[] PuzzleParts = new String[] {
            "puzzlepart_01_image_10", "puzzlepart_02_image_10", "puzzlepart_03_image_10", "puzzlepart_04_image_10",
            "puzzlepart_05_image_10", "puzzlepart_06_image_10", "puzzlepart_07_image_10", "puzzlepart_08_image_10",
            "puzzlepart_09_image_10", "puzzlepart_10_image_10", "puzzlepart_11_image_10", "puzzlepart_12_image_10",
            "puzzlepart_13_image_10", "puzzlepart_14_image_10", "puzzlepart_15_image_10", "puzzlepart_16_image_10",

    };
    /**
     * The sixteen grid slots, bound by id in onCreate. They are both where the images are shown
     * and where the tap handlers read and write rotation.
     */
    ImageView Puzzle01, Puzzle02, Puzzle03, Puzzle04, Puzzle05, Puzzle06, Puzzle07, Puzzle08,
            Puzzle09, Puzzle10, Puzzle11, Puzzle12, Puzzle13, Puzzle14, Puzzle15, Puzzle16;

    /**
     * The angle for the piece being tapped. Each tap sets it afresh from that piece's own rotation
     * plus 90, so the angle a tap gives does not depend on earlier taps on other pieces.
     */
    int degrees = 90;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, since all those ids are looked up in this
        // layout.
        setContentView(R.layout.puzzle_game_view);
        

        // Loading starts here, at the top of onCreate, so the ad has the most time to arrive
        // before the timer below checks isLoaded.
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        mPublisherInterstitialAd.loadAd(adRequest);

        mAdView12 = (AdView) findViewById(R.id.adView12);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView12.loadAd(adRequest1);


        return_button = (Button)findViewById(R.id.return_button);

        // Opens the quiz chooser as a new activity without finishing this one.
        return_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Puzzle10Game.this, ChooseQuiz.class);
                startActivity(intent);

            }
        });


        // nextInt(4) gives 0 to 3, so the check against 2 schedules the interstitial on about one
        // launch in four. The + 0 leaves the range unchanged.
        int randomNumber = new Random().nextInt(4) + 0;
        if (randomNumber == 2 ){


            // The total time is 500 ms and the tick interval is 1000 ms, so the timer acts only as
            // a half-second delay before onFinish. onTick has nothing to do.
            new CountDownTimer(500, 1000) {

                public void onTick(long millisUntilFinished) {

                }
                public void onFinish() {
                    // If the ad has not finished loading within that half second, the failure is
                    // only logged. Nothing asks again later, so that launch shows no interstitial.
                    if (mPublisherInterstitialAd.isLoaded()) {
                        mPublisherInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }

                }

            }.start();

        }



        // Each lookup must find its id in puzzle_game_view. A missing id gives null, and the
        // setImageDrawable call below would then fail.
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

        // Each call below turns a PuzzleParts name into a drawable id within this app's package,
        // then loads that drawable. An unknown name gives id 0, which makes getDrawable throw
        // Resources.NotFoundException and stops onCreate.
        Resources res = getResources();
        Drawable drawable= res.getDrawable(res.getIdentifier(this.PuzzleParts[0], "drawable", getPackageName()));
        Puzzle01.setImageDrawable(drawable);
        Drawable drawable2= res.getDrawable(res.getIdentifier(this.PuzzleParts[1], "drawable", getPackageName()));
        Puzzle02.setImageDrawable(drawable2);
        Drawable drawable3= res.getDrawable(res.getIdentifier(this.PuzzleParts[2], "drawable", getPackageName()));
        Puzzle03.setImageDrawable(drawable3);
        Drawable drawable4= res.getDrawable(res.getIdentifier(this.PuzzleParts[3], "drawable", getPackageName()));
        Puzzle04.setImageDrawable(drawable4);
        Drawable drawable5= res.getDrawable(res.getIdentifier(this.PuzzleParts[4], "drawable", getPackageName()));
        Puzzle05.setImageDrawable(drawable5);
        Drawable drawable6= res.getDrawable(res.getIdentifier(this.PuzzleParts[5], "drawable", getPackageName()));
        Puzzle06.setImageDrawable(drawable6);
        Drawable drawable7= res.getDrawable(res.getIdentifier(this.PuzzleParts[6], "drawable", getPackageName()));
        Puzzle07.setImageDrawable(drawable7);
        Drawable drawable8= res.getDrawable(res.getIdentifier(this.PuzzleParts[7], "drawable", getPackageName()));
        Puzzle08.setImageDrawable(drawable8);
        Drawable drawable9= res.getDrawable(res.getIdentifier(this.PuzzleParts[8], "drawable", getPackageName()));
        Puzzle09.setImageDrawable(drawable9);
        Drawable drawable10= res.getDrawable(res.getIdentifier(this.PuzzleParts[9], "drawable", getPackageName()));
        Puzzle10.setImageDrawable(drawable10);
        Drawable drawable11= res.getDrawable(res.getIdentifier(this.PuzzleParts[10], "drawable", getPackageName()));
        Puzzle11.setImageDrawable(drawable11);
        Drawable drawable12= res.getDrawable(res.getIdentifier(this.PuzzleParts[11], "drawable", getPackageName()));
        Puzzle12.setImageDrawable(drawable12);
        Drawable drawable13= res.getDrawable(res.getIdentifier(this.PuzzleParts[12], "drawable", getPackageName()));
        Puzzle13.setImageDrawable(drawable13);
        Drawable drawable14= res.getDrawable(res.getIdentifier(this.PuzzleParts[13], "drawable", getPackageName()));
        Puzzle14.setImageDrawable(drawable14);
        Drawable drawable15= res.getDrawable(res.getIdentifier(this.PuzzleParts[14], "drawable", getPackageName()));
        Puzzle15.setImageDrawable(drawable15);
        Drawable drawable16= res.getDrawable(res.getIdentifier(this.PuzzleParts[15], "drawable", getPackageName()));
        Puzzle16.setImageDrawable(drawable16);


        // this will set the rotation of each puzzle piece randomly //
        int randomDegrees;

        // nextInt(4) + 1 gives 1 to 4, so a piece starts at 90, 180, 270 or 360 degrees. Since 360
        // looks the same as 0, all four quarter-turns can occur, upright included. A new Random is
        // built for each piece.
        randomDegrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle01.setRotation(randomDegrees);
        randomDegrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle02.setRotation(randomDegrees);
        randomDegrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle03.setRotation(randomDegrees);
        randomDegrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle04.setRotation(randomDegrees);
        randomDegrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle05.setRotation(randomDegrees);
        randomDegrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle06.setRotation(randomDegrees);
        randomDegrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle07.setRotation(randomDegrees);
        randomDegrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle08.setRotation(randomDegrees);
        randomDegrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle09.setRotation(randomDegrees);
        randomDegrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle10.setRotation(randomDegrees);
        randomDegrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle11.setRotation(randomDegrees);
        randomDegrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle12.setRotation(randomDegrees);
        randomDegrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle13.setRotation(randomDegrees);
        randomDegrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle14.setRotation(randomDegrees);
        randomDegrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle15.setRotation(randomDegrees);
        randomDegrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle16.setRotation(randomDegrees);

        // Tap handler. The order is take the piece's angle plus 90, wrap, then apply. When that
        // reaches 360 it drops back to 0 before being applied, which keeps the angles set by taps
        // within 0 to 270. The random start angle of a piece is added to, not replaced.
        Puzzle01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The (int) cast applies to the rotation before %, and % binds tighter than +.
                // Example: a piece at 270 gives 270 % 360 = 270, plus 90 = 360, which the check
                // below turns to 0. A piece that started at 360 gives 0 + 90 = 90, where 360 + 90
                // without the % would have given 450.
                degrees = (int) Puzzle01.getRotation() % 360 + 90;
                // The angle reaches exactly 360 only because pieces start at multiples of 90 and
                // always move in steps of 90.
                if (degrees == 360)
                {
                    degrees = 0;
                }
                // Setting the rotation is what turns the piece on screen; degrees itself only
                // holds the value on its way here.
                Puzzle01.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
        // Same steps as the first piece's handler, applied to the second piece. Each handler reads
        // and writes only its own view's rotation, so taps on other pieces never change this one.
        Puzzle02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle02.getRotation() % 360 + 90;
                if (degrees == 360)
                {
                    degrees = 0;
                }
                Puzzle02.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
        // Third piece. For example, a start of 180 goes 270, then 0, then 90, then 180, so four
        // taps bring any piece back to the same look.
        Puzzle03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle03.getRotation() % 360 + 90;
                if (degrees == 360)
                {
                    degrees = 0;
                }
                Puzzle03.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
        Puzzle04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle04.getRotation() % 360 + 90;
                if (degrees == 360)
                {
                    degrees = 0;
                }
                Puzzle04.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
        Puzzle05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle05.getRotation() % 360 + 90;
                if (degrees == 360)
                {
                    degrees = 0;
                }
                Puzzle05.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
        // Sixth piece. The handlers are kept separate per view because each must name its own
        // ImageView when reading and setting rotation.
        Puzzle06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle06.getRotation() % 360 + 90;
                if (degrees == 360)
                {
                    degrees = 0;
                }
                Puzzle06.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
        Puzzle07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle07.getRotation() % 360 + 90;
                if (degrees == 360)
                {
                    degrees = 0;
                }
                Puzzle07.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
        Puzzle08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle08.getRotation() % 360 + 90;
                if (degrees == 360)
                {
                    degrees = 0;
                }
                Puzzle08.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
        Puzzle09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle09.getRotation() % 360 + 90;
                if (degrees == 360)
                {
                    degrees = 0;
                }
                Puzzle09.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
        // Tenth piece. It uses the same wrap at 360, so its angle after any tap is one of 0, 90,
        // 180 or 270.
        Puzzle10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle10.getRotation() % 360 + 90;
                if (degrees == 360)
                {
                    degrees = 0;
                }
                Puzzle10.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
        Puzzle11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle11.getRotation() % 360 + 90;
                if (degrees == 360)
                {
                    degrees = 0;
                }
                Puzzle11.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
        Puzzle12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle12.getRotation() % 360 + 90;
                if (degrees == 360)
                {
                    degrees = 0;
                }
                Puzzle12.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
        Puzzle13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle13.getRotation() % 360 + 90;
                if (degrees == 360)
                {
                    degrees = 0;
                }
                Puzzle13.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
        // Fourteenth piece. It has the same order of steps as the others: read the rotation,
        // reduce it mod 360, add 90, wrap 360 to 0, then apply.
        Puzzle14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle14.getRotation() % 360 + 90;
                if (degrees == 360)
                {
                    degrees = 0;
                }
                Puzzle14.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
        Puzzle15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle15.getRotation() % 360 + 90;
                if (degrees == 360)
                {
                    degrees = 0;
                }
                Puzzle15.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
        // Last of the sixteen handlers. Like the rest, it takes its starting value from its own
        // piece and not from whatever degrees was left at by a previous tap, so tapping pieces in
        // any order gives each piece the same sequence of angles.
        Puzzle16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle16.getRotation() % 360 + 90;
                if (degrees == 360)
                {
                    degrees = 0;
                }
                Puzzle16.setRotation(degrees);
                degrees = degrees + 90;
            }
        });


    }
}
