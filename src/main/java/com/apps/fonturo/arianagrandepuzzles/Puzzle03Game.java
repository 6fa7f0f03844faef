/*
 * Runs one rotation puzzle screen: sixteen image tiles are filled from named drawables, each given
 * a random starting turn of 90, 180, 270 or 360 degrees, and each tap on a tile turns it a further
 * quarter. All setup happens once in onCreate, in an order that matters: the layout is inflated,
 * the ads and the return button are wired, then the tiles are looked up, given images, rotated and
 * finally given tap listeners. The listeners share the degrees field but each reads its own tile's
 * rotation, so tiles never affect one another. Alongside the puzzle, a banner ad loads at once,
 * and on about one start in four a full-screen ad is shown if it has loaded by then.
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
 * Because every step, including the random turns, sits in onCreate, each new creation of this
 * activity deals a fresh scramble rather than keeping the previous tile positions.
 */
public class Puzzle03Game extends AppCompatActivity {

    /**
     * Drawable resource names, in tile order: entry k is the image for tile k+1, so Puzzle01 gets
     * entry 0 and Puzzle16 gets entry 15. The names are resolved at run time with getIdentifier,
     * so a wrong name is not caught at build time; getIdentifier then returns 0 and getDrawable
     * throws Resources.NotFoundException.
     */
    private String[] PuzzleParts = {
            "puzzlepart_01_image_03",
            "puzzlepart_02_image_03",
            "puzzlepart_03_image_03",
            "puzzlepart_04_image_03",
            "puzzlepart_05_image_03",
            "puzzlepart_06_image_03",
            "puzzlepart_07_image_03",
            "puzzlepart_08_image_03",
            "puzzlepart_09_image_03",
            "puzzlepart_10_image_03",
            "puzzlepart_11_image_03",
            "puzzlepart_12_image_03",
            "puzzlepart_13_image_03",
            "puzzlepart_14_image_03",
            "puzzlepart_15_image_03",
            "puzzlepart_16_image_03"
    };

    /**
     * The sixteen tiles, each shown, rotated and given its own tap listener in onCreate. They stay
     * null until the findViewById lookups below run.
     */
    ImageView Puzzle01, Puzzle02, Puzzle03, Puzzle04, Puzzle05, Puzzle06, Puzzle07, Puzzle08, Puzzle09, Puzzle10, Puzzle11, Puzzle12, Puzzle13, Puzzle14, Puzzle15, Puzzle16;
    MediaPlayer mp;
    /**
     * The angle for the tile being tapped. Each tap sets it afresh from that tile's own rotation
     * plus 90, so every tap turns its tile a quarter, whichever tiles were tapped before.
     */
    int degrees = 90;
    Button return_button;
    AdView mAdView12;
    /**
     * Full-screen ad, created and loaded at the start of onCreate so it has the timer's half
     * second to become ready before any attempt to show it.
     */
    PublisherInterstitialAd  mPublisherInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: every findViewById below searches this layout and would return null
        // without it, failing at the first method call on that view.
        setContentView(R.layout.puzzle_game_view);


        //ADS
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        PublisherAdRequest publisherAdRequest = new PublisherAdRequest.Builder().build();
        // Loading is asynchronous and starts here, well before show is tried, so isLoaded below
        // may still be false on a slow network.
        mPublisherInterstitialAd.loadAd(publisherAdRequest);

        mAdView12 = (AdView) findViewById(R.id.adView12);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads independently of the interstitial and nothing else in this class
        // touches it afterwards; if puzzle_game_view has no adView12, this line throws a
        // NullPointerException.
        mAdView12.loadAd(adRequest);

        //WHERE TO GO BACK

        return_button = (Button)findViewById(R.id.return_button);
        // This listener does not call finish, so going back to ChooseQuiz starts it as a new
        // activity above this one.
        return_button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Puzzle03Game.this,ChooseQuiz.class);
                startActivity(intent);

            }
        });

        // ADS for start
        Random rand = new Random();

        // nextInt(4) yields 0 to 3 with equal chance and only 2 starts the timer, so the
        // full-screen ad is tried on about one start in four; the + 0 changes nothing.
        int  ad_Nr = rand.nextInt(4) + 0;
        if ( ad_Nr == 2 ){

            // The timer serves only as a delay: onFinish runs once, half a second after start, on
            // the thread that created it, here the main thread. The 1000 ms tick interval is
            // longer than the whole 500 ms run, and onTick does nothing anyway.
            new CountDownTimer(500, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {

                    // Showing is tried exactly once; if the ad is still loading at this moment it
                    // is not retried, only logged, and the session goes on without it.
                    if (mPublisherInterstitialAd.isLoaded()) {
                        mPublisherInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            }.start();

        }


        //GETTING PUZZLES

        Puzzle01 = (ImageView)findViewById(R.id.puzzle01);
        Puzzle02 = (ImageView)findViewById(R.id.puzzle02);
        Puzzle03 = (ImageView)findViewById(R.id.puzzle03);
        Puzzle04 = (ImageView)findViewById(R.id.puzzle04);
        Puzzle05 = (ImageView)findViewById(R.id.puzzle05);
        Puzzle06 = (ImageView)findViewById(R.id.puzzle06);
        Puzzle07 = (ImageView)findViewById(R.id.puzzle07);
        Puzzle08 = (ImageView)findViewById(R.id.puzzle08);
        Puzzle09 = (ImageView)findViewById(R.id.puzzle09);
        Puzzle10 = (ImageView)findViewById(R.id.puzzle10);
        Puzzle11 = (ImageView)findViewById(R.id.puzzle11);
        Puzzle12 = (ImageView)findViewById(R.id.puzzle12);
        Puzzle13 = (ImageView)findViewById(R.id.puzzle13);
        Puzzle14 = (ImageView)findViewById(R.id.puzzle14);
        Puzzle15 = (ImageView)findViewById(R.id.puzzle15);
        Puzzle16 = (ImageView)findViewById(R.id.puzzle16);

        Resources res01 = this.getResources();
        // getIdentifier finds the drawable id from its name in PuzzleParts within this app's
        // package; the same lookup repeats for each tile below with the next index.
        Drawable drawable01 = res01.getDrawable(res01.getIdentifier(PuzzleParts[0], "drawable",this.getPackageName()));
        Puzzle01.setImageDrawable(drawable01);

        Resources res02 = this.getResources();
        Drawable drawable02 = res02.getDrawable(res02.getIdentifier(PuzzleParts[1], "drawable",this.getPackageName()));
        Puzzle02.setImageDrawable(drawable02);

        Resources res03 = this.getResources();
        Drawable drawable03 = res03.getDrawable(res03.getIdentifier(PuzzleParts[2], "drawable",this.getPackageName()));
        Puzzle03.setImageDrawable(drawable03);

        Resources res04 = this.getResources();
        Drawable drawable04 = res04.getDrawable(res04.getIdentifier(PuzzleParts[3], "drawable",this.getPackageName()));
        Puzzle04.setImageDrawable(drawable04);

        Resources res05 = this.getResources();
        Drawable drawable05 = res05.getDrawable(res05.getIdentifier(PuzzleParts[4], "drawable",this.getPackageName()));
        Puzzle05.setImageDrawable(drawable05);

        Resources res06 = this.getResources();
        Drawable drawable06 = res06.getDrawable(res06.getIdentifier(PuzzleParts[5], "drawable",this.getPackageName()));
        Puzzle06.setImageDrawable(drawable06);

        Resources res07 = this.getResources();
        Drawable drawable07 = res07.getDrawable(res07.getIdentifier(PuzzleParts[6], "drawable",this.getPackageName()));
        Puzzle07.setImageDrawable(drawable07);

        Resources res08 = this.getResources();
        Drawable drawable08 = res08.getDrawable(res08.getIdentifier(PuzzleParts[7], "drawable",this.getPackageName()));
        Puzzle08.setImageDrawable(drawable08);

        Resources res09 = this.getResources();
        Drawable drawable09 = res09.getDrawable(res09.getIdentifier(PuzzleParts[8], "drawable",this.getPackageName()));
        Puzzle09.setImageDrawable(drawable09);

        Resources res10 = this.getResources();
        Drawable drawable10 = res10.getDrawable(res10.getIdentifier(PuzzleParts[9], "drawable",this.getPackageName()));
        Puzzle10.setImageDrawable(drawable10);

        Resources res11 = this.getResources();
        Drawable drawable11 = res11.getDrawable(res11.getIdentifier(PuzzleParts[10], "drawable",this.getPackageName()));
        Puzzle11.setImageDrawable(drawable11);

        Resources res12 = this.getResources();
        Drawable drawable12 = res12.getDrawable(res12.getIdentifier(PuzzleParts[11], "drawable",this.getPackageName()));
        Puzzle12.setImageDrawable(drawable12);

        Resources res13 = this.getResources();
        Drawable drawable13 = res13.getDrawable(res13.getIdentifier(PuzzleParts[12], "drawable",this.getPackageName()));
        Puzzle13.setImageDrawable(drawable13);

        Resources res14 = this.getResources();
        Drawable drawable14 = res14.getDrawable(res14.getIdentifier(PuzzleParts[13], "drawable",this.getPackageName()));
        Puzzle14.setImageDrawable(drawable14);

        Resources res15 = this.getResources();
        Drawable drawable15 = res15.getDrawable(res15.getIdentifier(PuzzleParts[14], "drawable",this.getPackageName()));
        Puzzle15.setImageDrawable(drawable15);

        Resources res16 = this.getResources();
        Drawable drawable16 = res16.getDrawable(res16.getIdentifier(PuzzleParts[15], "drawable",this.getPackageName()));
        // All images are set before any rotation; setRotation turns the whole view, so the image
        // turns with it.
        Puzzle16.setImageDrawable(drawable16);


        // Rotating

        Random rand1 = new Random();

        // RANDOM ROTATE

        int randomNum01 = rand1.nextInt(4) + 0;
        // nextInt(4) yields 0 to 3, so (n + 1) * 90 is 90, 180, 270 or 360; for example n = 3
        // gives 360, which looks the same as no turn, so each tile shows one of four orientations
        // with chance one in four. The view turns about its pivot, by default its centre.
        Puzzle01.setRotation((randomNum01 + 1) * 90);

        int randomNum02 = rand1.nextInt(4) + 0;
        Puzzle02.setRotation((randomNum02 + 1) * 90);

        int randomNum03 = rand1.nextInt(4) + 0;
        Puzzle03.setRotation((randomNum03 + 1) * 90);

        int randomNum04 = rand1.nextInt(4) + 0;
        Puzzle04.setRotation((randomNum04 + 1) * 90);

        int randomNum05 = rand1.nextInt(4) + 0;
        Puzzle05.setRotation((randomNum05 + 1) * 90);

        int randomNum06 = rand1.nextInt(4) + 0;
        Puzzle06.setRotation((randomNum06 + 1) * 90);

        int randomNum07 = rand1.nextInt(4) + 0;
        Puzzle07.setRotation((randomNum07 + 1) * 90);

        int randomNum08 = rand1.nextInt(4) + 0;
        Puzzle08.setRotation((randomNum08 + 1) * 90);

        int randomNum09 = rand1.nextInt(4) + 0;
        Puzzle09.setRotation((randomNum09 + 1) * 90);

        int randomNum10 = rand1.nextInt(4) + 0;
        Puzzle10.setRotation((randomNum10 + 1) * 90);

        int randomNum11 = rand1.nextInt(4) + 0;
        Puzzle11.setRotation((randomNum11 + 1) * 90);

        int randomNum12 = rand1.nextInt(4) + 0;
        Puzzle12.setRotation((randomNum12 + 1) * 90);

        int randomNum13 = rand1.nextInt(4) + 0;
        Puzzle13.setRotation((randomNum13 + 1) * 90);

        int randomNum14 = rand1.nextInt(4) + 0;
        Puzzle14.setRotation((randomNum14 + 1) * 90);

        int randomNum15 = rand1.nextInt(4) + 0;
        Puzzle15.setRotation((randomNum15 + 1) * 90);

        int randomNum16 = rand1.nextInt(4) + 0;
        // Each tile draws its own number from rand1, so the sixteen starting turns are independent
        // of one another.
        Puzzle16.setRotation((randomNum16 + 1) * 90);

        //ONCLICK OF PUZZLE

        Puzzle01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getRotation returns a float; the cast to int and % 360 bring a starting 360 back
                // to 0, so the first tap on such a tile gives 0 + 90 = 90. From 180 the result is
                // 270, and from 270 it is 360, which the next line wraps.
                degrees = (int) Puzzle01.getRotation() % 360 + 90;
                // The wrap runs before setRotation, so a tap applies 0, 90, 180 or 270 and never
                // 360.
                if (degrees == 360) degrees = 0;
                Puzzle01.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        // Same steps as the first listener, against Puzzle02; the remaining listeners repeat them
        // for tiles 3 to 16, so any change to the turning rule has to be made in all sixteen.
        Puzzle02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle02.getRotation() % 360 + 90;
                if (degrees == 360) degrees = 0;
                Puzzle02.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle03.getRotation() % 360 + 90;
                if (degrees == 360) degrees = 0;
                Puzzle03.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle04.getRotation() % 360 + 90;
                if (degrees == 360) degrees = 0;
                Puzzle04.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle05.getRotation() % 360 + 90;
                if (degrees == 360) degrees = 0;
                Puzzle05.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle06.getRotation() % 360 + 90;
                if (degrees == 360) degrees = 0;
                Puzzle06.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle07.getRotation() % 360 + 90;
                if (degrees == 360) degrees = 0;
                Puzzle07.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle08.getRotation() % 360 + 90;
                if (degrees == 360) degrees = 0;
                Puzzle08.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked example: a tile that started at 360 becomes 90 on the first tap, then
                // 180, then 270, and 0 on the fourth, looking again as it did at the start after
                // four taps.
                degrees = (int) Puzzle09.getRotation() % 360 + 90;
                if (degrees == 360) degrees = 0;
                Puzzle09.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle10.getRotation() % 360 + 90;
                if (degrees == 360) degrees = 0;
                Puzzle10.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle11.getRotation() % 360 + 90;
                if (degrees == 360) degrees = 0;
                Puzzle11.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle12.getRotation() % 360 + 90;
                if (degrees == 360) degrees = 0;
                Puzzle12.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are delivered one at a time on the main thread, so computing degrees and
                // setting the rotation here can never interleave with another tile's listener
                // using the same field.
                degrees = (int) Puzzle13.getRotation() % 360 + 90;
                if (degrees == 360) degrees = 0;
                Puzzle13.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle14.getRotation() % 360 + 90;
                if (degrees == 360) degrees = 0;
                Puzzle14.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (int) Puzzle15.getRotation() % 360 + 90;
                if (degrees == 360) degrees = 0;
                Puzzle15.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last tile is handled exactly like the rest; once all sixteen listeners are
                // attached onCreate is done, and from then on a tile's rotation changes only
                // through its own taps.
                degrees = (int) Puzzle16.getRotation() % 360 + 90;
                if (degrees == 360) degrees = 0;
                Puzzle16.setRotation(degrees);
                degrees = degrees + 90;
            }
        });








    }


}
