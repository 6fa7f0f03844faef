/*
 * Shows a sixteen-piece picture puzzle in which every piece starts at a random quarter-turn angle
 * and turns a further 90 degrees each time it is tapped. All setup happens in onCreate. It loads a
 * banner ad and an interstitial ad, wires a button back to the quiz chooser, fills the sixteen
 * image views with drawables looked up by name from PuzzleParts, randomises their rotations, and
 * then attaches one click listener per piece. The listeners share the degrees field as scratch
 * space, but each first reads its own view's rotation, so a tap on one piece never changes
 * another. The views must be bound before any drawable, rotation or listener is applied to them.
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
 * Piece state lives only in each ImageView's rotation; no field records which pieces are upright.
 */
public class Puzzle14Game extends AppCompatActivity {
    /**
     * The sixteen piece views, in the same order as PuzzleParts; each is bound by id in onCreate
     * and is null before that.
     */
    ImageView Puzzle01, Puzzle02, Puzzle03, Puzzle04, Puzzle05, Puzzle06, Puzzle07, Puzzle08, Puzzle09, Puzzle10, Puzzle11, Puzzle12, Puzzle13, Puzzle14, Puzzle15, Puzzle16;
    /**
     * Full-screen ad, requested in onCreate and shown at most once, half a second later, on a
     * random one in four runs of onCreate.
     */
    PublisherInterstitialAd mPublisherInterstitialAd;

    /**
     * Banner ad view taken from the layout and loaded with a plain AdRequest in onCreate.
     */
    AdView mAdView12;
    /**
     * Drawable resource names resolved at run time; index n supplies the image for Puzzle(n+1), so
     * reordering entries moves images between views.
     */
    private String[] PuzzleParts = {"puzzlepart_01_image_14", "puzzlepart_02_image_14", "puzzlepart_03_image_14", "puzzlepart_04_image_14", "puzzlepart_05_image_14",
            "puzzlepart_06_image_14", "puzzlepart_07_image_14", "puzzlepart_08_image_14", "puzzlepart_09_image_14", "puzzlepart_10_image_14", "puzzlepart_11_image_14",
            "puzzlepart_12_image_14", "puzzlepart_13_image_14", "puzzlepart_14_image_14", "puzzlepart_15_image_14", "puzzlepart_16_image_14"};
    /**
     * Opens the quiz chooser when tapped.
     */
    Button return_button;
    /**
     * The angle for the piece being tapped. A tap sets it to that piece's own angle plus 90, so
     * taps on one piece cycle 90, 180, 270, 0.
     */
    int degrees = 90;
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.puzzle_game_view);

        // Loading starts here so the ad has the timer's half second, plus the rest of setup, to
        // become ready.
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        mPublisherInterstitialAd.loadAd(adRequest);
        mAdView12 = (AdView) findViewById(R.id.adView12);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView12.loadAd(adRequest2);


        return_button = (Button) findViewById(R.id.return_button);
        return_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the chooser on top of this activity; finish is not called here.
                Intent myIntent = new Intent(Puzzle14Game.this, ChooseQuiz.class);
                Puzzle14Game.this.startActivity(myIntent);
            }
        });

        // Both bounds are inclusive: nextInt(max - min + 1) + min yields min to max, here
        // nextInt(4) giving 0, 1, 2 or 3.
        int min = 0;
        int max = 3;

        Random r = new Random();
        int i1 = r.nextInt(max - min + 1) + min;

        // Only 2 of the four equally likely values triggers the ad, a 25 percent chance on each
        // onCreate, including each time the activity is recreated.
        if(i1 == 2) {


            // The interval is longer than the 500 ms total and onTick does nothing, so the timer
            // only runs onFinish about half a second later on the main thread.
            new CountDownTimer(500, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // If the ad has not finished loading by then, it is skipped for this run;
                    // nothing retries.
                    if (mPublisherInterstitialAd.isLoaded()) {
                        mPublisherInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            }.start();
        }



        // Each id must exist in puzzle_game_view; a missing one leaves the field null, and the
        // setImageDrawable call below then throws.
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
        // All sixteen lookups below follow the same pattern and differ only in the array index and
        // target view.
        Resources res = this.getResources();
        Drawable drawable;


        // getIdentifier returns 0 when no drawable has that name, and getDrawable then throws
        // Resources.NotFoundException, ending onCreate.
        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[0],
                "drawable", getPackageName()));
        Puzzle01.setImageDrawable(drawable);


        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[1],
                "drawable", getPackageName()));
        Puzzle02.setImageDrawable(drawable);


        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[2],
                "drawable", getPackageName()));
        Puzzle03.setImageDrawable(drawable);


        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[3],
                "drawable", getPackageName()));
        Puzzle04.setImageDrawable(drawable);


        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[4],
                "drawable", getPackageName()));
        Puzzle05.setImageDrawable(drawable);


        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[5],
                "drawable", getPackageName()));
        Puzzle06.setImageDrawable(drawable);


        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[6],
                "drawable", getPackageName()));
        Puzzle07.setImageDrawable(drawable);


        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[7],
                "drawable", getPackageName()));
        Puzzle08.setImageDrawable(drawable);


        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[8],
                "drawable", getPackageName()));
        Puzzle09.setImageDrawable(drawable);


        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[9],
                "drawable", getPackageName()));
        Puzzle10.setImageDrawable(drawable);


        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[10],
                "drawable", getPackageName()));
        Puzzle11.setImageDrawable(drawable);


        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[11],
                "drawable", getPackageName()));
        Puzzle12.setImageDrawable(drawable);


        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[12],
                "drawable", getPackageName()));
        Puzzle13.setImageDrawable(drawable);


        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[13],
                "drawable", getPackageName()));
        Puzzle14.setImageDrawable(drawable);


        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[14],
                "drawable", getPackageName()));
        Puzzle15.setImageDrawable(drawable);


        drawable = res.getDrawable(res.getIdentifier(PuzzleParts[15],
                "drawable", getPackageName()));
        Puzzle16.setImageDrawable(drawable);


        // nextInt(4) + 1 is 1 to 4, so each piece starts at 90, 180, 270 or 360 degrees, never 0;
        // 360 looks the same as upright, so each piece has a one in four chance of starting
        // correct.
        int Puzzle01Degrees = (new Random().nextInt(4) + 1) * 90;
        // setRotation turns the view about its pivot, which by default is the view's centre.
        Puzzle01.setRotation(Puzzle01Degrees);
        int Puzzle02Degrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle02.setRotation(Puzzle02Degrees);
        int Puzzle03Degrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle03.setRotation(Puzzle03Degrees);
        int Puzzle04Degrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle04.setRotation(Puzzle04Degrees);
        int Puzzle05Degrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle05.setRotation(Puzzle05Degrees);
        int Puzzle06Degrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle06.setRotation(Puzzle06Degrees);
        int Puzzle07Degrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle07.setRotation(Puzzle07Degrees);
        int Puzzle08Degrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle08.setRotation(Puzzle08Degrees);
        int Puzzle09Degrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle09.setRotation(Puzzle09Degrees);
        int Puzzle10Degrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle10.setRotation(Puzzle10Degrees);
        int Puzzle11Degrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle11.setRotation(Puzzle11Degrees);
        int Puzzle12Degrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle12.setRotation(Puzzle12Degrees);
        int Puzzle13Degrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle13.setRotation(Puzzle13Degrees);
        int Puzzle14Degrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle14.setRotation(Puzzle14Degrees);
        int Puzzle15Degrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle15.setRotation(Puzzle15Degrees);
        int Puzzle16Degrees = (new Random().nextInt(4) + 1) * 90;
        Puzzle16.setRotation(Puzzle16Degrees);


        // All sixteen listeners share the same steps: take the tapped view's angle plus 90, wrap
        // it, then apply it to that view.
        Puzzle01.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                // getRotation returns a float; after the int cast, % 360 folds a starting 360 to
                // 0, so that piece goes to 90 rather than 450. Starting at 90 gives 180, and 180
                // gives 270.
                degrees = (int) Puzzle01.getRotation() % 360 + 90;
                // The sum here is 90, 180, 270 or 360; wrapping 360 to 0 keeps stored rotations
                // between 0 and 270, so after its first tap a piece never shows 360 again.
                if (degrees == 360)
                    degrees = 0;

                // The tap turns on from the piece's starting rotation. For example, if a piece
                // started at 270, it goes to 0.
                Puzzle01.setRotation(degrees);

                degrees = degrees + 90;


            }
        });

        // Each listener reads its own field, here Puzzle02, rather than its View argument; the two
        // are the same view because this listener is registered only on Puzzle02.
        Puzzle02.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {





                // Same steps as Puzzle01: 0 becomes 90, 90 becomes 180, 180 becomes 270, and 270
                // wraps to 0.
                degrees = (int) Puzzle02.getRotation() % 360 + 90;
                if (degrees == 360)
                    degrees = 0;

                Puzzle02.setRotation(degrees);

                degrees = degrees + 90;

            }
        });

        Puzzle03.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {



                degrees = (int) Puzzle03.getRotation() % 360 + 90;
                if (degrees == 360)
                    degrees = 0;

                Puzzle03.setRotation(degrees);

                degrees = degrees + 90;


            }
        });

        Puzzle04.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                degrees = (int) Puzzle04.getRotation() % 360 + 90;
                if (degrees == 360)
                    degrees = 0;

                Puzzle04.setRotation(degrees);

                degrees = degrees + 90;


            }
        });

        Puzzle05.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                degrees = (int) Puzzle05.getRotation() % 360 + 90;
                if (degrees == 360)
                    degrees = 0;

                Puzzle05.setRotation(degrees);

                degrees = degrees + 90;


            }
        });

        Puzzle06.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                degrees = (int) Puzzle06.getRotation() % 360 + 90;
                if (degrees == 360)
                    degrees = 0;

                Puzzle06.setRotation(degrees);

                degrees = degrees + 90;


            }
        });

        Puzzle07.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                degrees = (int) Puzzle07.getRotation() % 360 + 90;
                if (degrees == 360)
                    degrees = 0;

                Puzzle07.setRotation(degrees);

                degrees = degrees + 90;


            }
        });

        Puzzle08.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                degrees = (int) Puzzle08.getRotation() % 360 + 90;
                if (degrees == 360)
                    degrees = 0;

                Puzzle08.setRotation(degrees);

                degrees = degrees + 90;


            }
        });

        Puzzle09.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                degrees = (int) Puzzle09.getRotation() % 360 + 90;
                if (degrees == 360)
                    degrees = 0;

                Puzzle09.setRotation(degrees);

                degrees = degrees + 90;

            }
        });

        // From here on the argument is named view, but it is still unused; the piece is read
        // through the field.
        Puzzle10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                degrees = (int) Puzzle10.getRotation() % 360 + 90;
                if (degrees == 360)
                    degrees = 0;

                Puzzle10.setRotation(degrees);

                degrees = degrees + 90;


            }
        });

        Puzzle11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                degrees = (int) Puzzle11.getRotation() % 360 + 90;
                if (degrees == 360)
                    degrees = 0;

                Puzzle11.setRotation(degrees);

                degrees = degrees + 90;


            }
        });

        Puzzle12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                degrees = (int) Puzzle12.getRotation() % 360 + 90;
                if (degrees == 360)
                    degrees = 0;

                Puzzle12.setRotation(degrees);

                degrees = degrees + 90;


            }
        });

        Puzzle13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                degrees = (int) Puzzle13.getRotation() % 360 + 90;
                if (degrees == 360)
                    degrees = 0;

                Puzzle13.setRotation(degrees);

                degrees = degrees + 90;


            }
        });

        Puzzle14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                degrees = (int) Puzzle14.getRotation() % 360 + 90;
                if (degrees == 360)
                    degrees = 0;

                Puzzle14.setRotation(degrees);

                degrees = degrees + 90;


            }
        });

        Puzzle15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                degrees = (int) Puzzle15.getRotation() % 360 + 90;
                if (degrees == 360)
                    degrees = 0;

                Puzzle15.setRotation(degrees);

                degrees = degrees + 90;


            }
        });

        // Last of the sixteen listeners; any piece that starts at 360 reaches upright again after
        // four taps, passing 90, 180, 270 and 0.
        Puzzle16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                degrees = (int) Puzzle16.getRotation() % 360 + 90;
                if (degrees == 360)
                    degrees = 0;

                Puzzle16.setRotation(degrees);

                degrees = degrees + 90;


            }
        });

    }


}
