/*
 * Builds one rotate-the-pieces puzzle screen entirely inside onCreate: it looks up sixteen
 * ImageViews, fills each with the drawable named at the same index of PuzzleParts, gives each a
 * random quarter-turn start angle, and attaches a tap listener that turns that piece one quarter
 * further. Ad work comes first. An interstitial request starts loading at once and a banner loads
 * into the layout. A one-in-four draw may then schedule a half-second timer that shows the
 * interstitial only if it has loaded by then. The int field degrees is shared by all sixteen
 * listeners, but each listener recomputes it from its own view's rotation before use, so taps on
 * different pieces stay independent. A return button opens the ChooseQuiz screen.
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
 * Screen for one puzzle that shows sixteen image pieces. Each piece starts at a random
 * quarter-turn, and tapping a piece turns it a quarter on from its own rotation. It also
 * loads a banner ad and, on some launches, an interstitial.
 */
public class Puzzle13Game extends AppCompatActivity {

    /**
     * Drawable resource names, resolved by name at runtime in onCreate. Index i feeds the view
     * numbered i + 1, so index 0 goes to Puzzle01 and index 15 to Puzzle16. Swapping two entries
     * swaps which picture lands in which cell. A name with no matching drawable makes the lookup
     * in onCreate fail.
     */
    private String[] PuzzleParts = new String[]{"puzzlepart_01_image_13", "puzzlepart_02_image_13", "puzzlepart_03_image_13", "puzzlepart_04_image_13",
            "puzzlepart_05_image_13", "puzzlepart_06_image_13", "puzzlepart_07_image_13", "puzzlepart_08_image_13",
            "puzzlepart_09_image_13", "puzzlepart_10_image_13", "puzzlepart_11_image_13", "puzzlepart_12_image_13",
            "puzzlepart_13_image_13", "puzzlepart_14_image_13", "puzzlepart_15_image_13", "puzzlepart_16_image_13"};

    /**
     * Banner view from the layout. It receives a single loadAd call in onCreate.
     */
    AdView mAdView12;
    /**
     * The sixteen piece views are bound with findViewById in onCreate. The click listeners read
     * these fields to get and set each piece's rotation.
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
     * The angle for the piece being tapped. Each tap sets it afresh from that piece's own rotation
     * plus 90, whatever taps on other pieces came before.
     */
    int degrees = 90;

    /**
     * Bound in onCreate. Its listener opens the ChooseQuiz screen.
     */
    Button return_button;

    /**
     * Created and asked to load in onCreate. The timer callback later shows it only if isLoaded
     * reports true at that moment.
     */
    PublisherInterstitialAd mPublisherInterstitialAd;
    MediaPlayer mp;


    /**
     * Setup runs in one pass in this order: layout, ads, return button, optional interstitial
     * timer, piece images, start angles, then tap listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before any findViewById call, because adView12, return_button and puzzle01 to
        // puzzle16 are all looked up in this layout. An id missing from it would give null and a
        // crash on first use.
        setContentView(R.layout.puzzle_game_view);

        // Loading starts here and completes asynchronously. The only show attempt happens about
        // half a second later, so the ad appears only if loading finishes within that window.
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mPublisherInterstitialAd.loadAd(new PublisherAdRequest.Builder().build());

        //AdMob banner
        mAdView12 = (AdView) findViewById(R.id.adView12);
        // A default request with no extra settings, loaded into the banner right away.
        AdRequest adRequest12 = new AdRequest.Builder().build();
        mAdView12.loadAd(adRequest12);

        return_button = (Button) findViewById(R.id.return_button);


        // Each tap on the return button starts a new ChooseQuiz activity by explicit class. This
        // listener does not finish the current activity itself.
        return_button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(Puzzle13Game.this, ChooseQuiz.class);
                startActivity(intent);
            }
        });



        Random rand = new Random();

        // show the interstitial in roughly one of four launches
        int rnd0_3 = 0 + rand.nextInt((3 - 0) + 1);
        // nextInt(4) yields 0, 1, 2 or 3 with equal chance, so matching only the value 2 gives a
        // one-in-four chance on each call of onCreate.
        if(rnd0_3 == 2) {

            // The total time is 500 ms and the tick interval is 1000 ms, so the timer acts only as
            // a delay. The real work sits in onFinish, about half a second after start.
            new CountDownTimer(500, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                // Runs on the thread that started the timer, here the main thread, after the rest
                // of onCreate has already returned.
                public void onFinish() {
                    // When the ad is not ready, the attempt is only logged. Nothing in this code
                    // retries, so that launch shows no interstitial.
                    if (mPublisherInterstitialAd.isLoaded()) {

                        mPublisherInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

            }.start();

        }


        // Ids puzzle01 to puzzle16 pair with fields Puzzle01 to Puzzle16 and with PuzzleParts
        // indexes 0 to 15.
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

        // Each block resolves a name from PuzzleParts to a drawable id with getIdentifier, which
        // returns 0 when no drawable of that name exists in this package. getDrawable(0) then
        // throws Resources.NotFoundException, which would end onCreate before the remaining pieces
        // are set.
        Resources res1 = getResources();
        Drawable PuzzPic1 = res1.getDrawable(res1.getIdentifier(PuzzleParts[0], "drawable", getPackageName()));
        // The image is set before any rotation. setRotation turns the whole view around its pivot,
        // by default its centre, rather than redrawing the picture.
        Puzzle01.setImageDrawable(PuzzPic1);

        Resources res2 = getResources();
        Drawable PuzzPic2 = res2.getDrawable(res2.getIdentifier(PuzzleParts[1], "drawable", getPackageName()));
        Puzzle02.setImageDrawable(PuzzPic2);

        Resources res3 = getResources();
        Drawable PuzzPic3 = res3.getDrawable(res3.getIdentifier(PuzzleParts[2], "drawable", getPackageName()));
        Puzzle03.setImageDrawable(PuzzPic3);

        Resources res4 = getResources();
        Drawable PuzzPic4 = res4.getDrawable(res4.getIdentifier(PuzzleParts[3], "drawable", getPackageName()));
        Puzzle04.setImageDrawable(PuzzPic4);

        Resources res5 = getResources();
        Drawable PuzzPic5 = res5.getDrawable(res5.getIdentifier(PuzzleParts[4], "drawable", getPackageName()));
        Puzzle05.setImageDrawable(PuzzPic5);

        Resources res6 = getResources();
        Drawable PuzzPic6 = res6.getDrawable(res6.getIdentifier(PuzzleParts[5], "drawable", getPackageName()));
        Puzzle06.setImageDrawable(PuzzPic6);

        Resources res7 = getResources();
        Drawable PuzzPic7 = res7.getDrawable(res7.getIdentifier(PuzzleParts[6], "drawable", getPackageName()));
        Puzzle07.setImageDrawable(PuzzPic7);

        Resources res8 = getResources();
        Drawable PuzzPic8 = res8.getDrawable(res8.getIdentifier(PuzzleParts[7], "drawable", getPackageName()));
        Puzzle08.setImageDrawable(PuzzPic8);

        Resources res9 = getResources();
        Drawable PuzzPic9 = res9.getDrawable(res9.getIdentifier(PuzzleParts[8], "drawable", getPackageName()));
        Puzzle09.setImageDrawable(PuzzPic9);

        Resources res10 = getResources();
        Drawable PuzzPic10 = res10.getDrawable(res10.getIdentifier(PuzzleParts[9], "drawable", getPackageName()));
        Puzzle10.setImageDrawable(PuzzPic10);

        Resources res11 = getResources();
        Drawable PuzzPic11 = res11.getDrawable(res11.getIdentifier(PuzzleParts[10], "drawable", getPackageName()));
        Puzzle11.setImageDrawable(PuzzPic11);

        Resources res12 = getResources();
        Drawable PuzzPic12 = res12.getDrawable(res12.getIdentifier(PuzzleParts[11], "drawable", getPackageName()));
        Puzzle12.setImageDrawable(PuzzPic12);

        Resources res13 = getResources();
        Drawable PuzzPic13 = res13.getDrawable(res13.getIdentifier(PuzzleParts[12], "drawable", getPackageName()));
        Puzzle13.setImageDrawable(PuzzPic13);

        Resources res14 = getResources();
        Drawable PuzzPic14 = res14.getDrawable(res14.getIdentifier(PuzzleParts[13], "drawable", getPackageName()));
        Puzzle14.setImageDrawable(PuzzPic14);

        Resources res15 = getResources();
        Drawable PuzzPic15 = res15.getDrawable(res15.getIdentifier(PuzzleParts[14], "drawable", getPackageName()));
        Puzzle15.setImageDrawable(PuzzPic15);

        Resources res16 = getResources();
        Drawable PuzzPic16 = res16.getDrawable(res16.getIdentifier(PuzzleParts[15], "drawable", getPackageName()));
        Puzzle16.setImageDrawable(PuzzPic16);



        //Puzzle01
        Random rand01 = new Random();
        // nextInt(4) gives 0 to 3, shifted here to 1 to 4, so the start angle is 90, 180, 270 or
        // 360. For example, rnd1_4 = 3 gives 270. A draw of 4 gives 360, which looks the same as
        // 0, so a piece can start upright.
        int rnd1_4 = 1 + rand01.nextInt((4 - 1) + 1);
        int rotationDegree1 = 90;
        rotationDegree1 = rotationDegree1*rnd1_4;

        // This random start angle does not touch degrees. The first tap on this piece turns it a
        // quarter on from here.
        Puzzle01.setRotation(rotationDegree1);

        // The remaining pieces use the same one-to-four draw, each with its own Random. The
        // sixteen draws are independent, so it is possible for every piece to start at 360 and the
        // picture to look whole at launch.
        Random rand02 = new Random();
        int rnd2_4 = 1 + rand02.nextInt((4 - 1) + 1);
        int rotationDegree2 = 90;
        rotationDegree2 = rotationDegree2*rnd2_4;

        Puzzle02.setRotation(rotationDegree2);

        Random rand03 = new Random();
        int rnd3_4 = 1 + rand03.nextInt((4 - 1) + 1);
        int rotationDegree3 = 90;
        rotationDegree3 = rotationDegree3*rnd3_4;

        Puzzle03.setRotation(rotationDegree3);

        Random rand04 = new Random();
        int rnd4_4 = 1 + rand04.nextInt((4 - 1) + 1);
        int rotationDegree4 = 90;
        rotationDegree4 = rotationDegree4*rnd4_4;

        Puzzle04.setRotation(rotationDegree4);


        Random rand05 = new Random();
        int rnd5_4 = 1 + rand05.nextInt((4 - 1) + 1);
        int rotationDegree5 = 90;
        rotationDegree5 = rotationDegree5*rnd5_4;

        Puzzle05.setRotation(rotationDegree5);

        Random rand06 = new Random();
        int rnd6_4 = 1 + rand06.nextInt((4 - 1) + 1);
        int rotationDegree6 = 90;
        rotationDegree6 = rotationDegree6*rnd6_4;

        Puzzle06.setRotation(rotationDegree6);

        Random rand07 = new Random();
        int rnd7_4 = 1 + rand07.nextInt((4 - 1) + 1);
        int rotationDegree7 = 90;
        rotationDegree7 = rotationDegree7*rnd7_4;

        Puzzle07.setRotation(rotationDegree7);

        Random rand08 = new Random();
        int rnd8_4 = 1 + rand08.nextInt((4 - 1) + 1);
        int rotationDegree8 = 90;
        rotationDegree8 = rotationDegree8*rnd8_4;

        Puzzle08.setRotation(rotationDegree8);


        Random rand09 = new Random();
        int rnd9_4 = 1 + rand09.nextInt((4 - 1) + 1);
        int rotationDegree9 = 90;
        rotationDegree9 = rotationDegree9*rnd9_4;

        Puzzle09.setRotation(rotationDegree9);

        Random rand10 = new Random();
        int rnd10_4 = 1 + rand10.nextInt((4 - 1) + 1);
        int rotationDegree10 = 90;
        rotationDegree10 = rotationDegree10*rnd10_4;

        Puzzle10.setRotation(rotationDegree10);

        Random rand11 = new Random();
        int rnd11_4 = 1 + rand11.nextInt((4 - 1) + 1);
        int rotationDegree11 = 90;
        rotationDegree11 = rotationDegree11*rnd11_4;

        Puzzle11.setRotation(rotationDegree11);

        Random rand12 = new Random();
        int rnd12_4 = 1 + rand12.nextInt((4 - 1) + 1);
        int rotationDegree12 = 90;
        rotationDegree12 = rotationDegree12*rnd12_4;

        Puzzle12.setRotation(rotationDegree12);



        Random rand13 = new Random();
        int rnd13_4 = 1 + rand13.nextInt((4 - 1) + 1);
        int rotationDegree13 = 90;
        rotationDegree13 = rotationDegree13*rnd13_4;

        Puzzle13.setRotation(rotationDegree13);

        Random rand14 = new Random();
        int rnd14_4 = 1 + rand14.nextInt((4 - 1) + 1);
        int rotationDegree14 = 90;
        rotationDegree14 = rotationDegree14*rnd14_4;

        Puzzle14.setRotation(rotationDegree14);

        Random rand15 = new Random();
        int rnd15_4 = 1 + rand15.nextInt((4 - 1) + 1);
        int rotationDegree15 = 90;
        rotationDegree15 = rotationDegree15*rnd15_4;

        Puzzle15.setRotation(rotationDegree15);

        Random rand16 = new Random();
        int rnd16_4 = 1 + rand16.nextInt((4 - 1) + 1);
        int rotationDegree16 = 90;
        rotationDegree16 = rotationDegree16*rnd16_4;

        Puzzle16.setRotation(rotationDegree16);


        // Sixteen listeners follow, identical except for the view they read and turn. A change to
        // the turning rule has to be made in each one.
        Puzzle01.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                // The float rotation is cast to int before % 360 applies, then 90 is added. Trace:
                // a start of 360 gives 0 + 90 = 90; 90 gives 180; 180 gives 270; 270 gives 360,
                // which the next line wraps to 0. The cast would truncate a fractional angle, but
                // every angle set in this class is a whole multiple of 90.
                degrees = (int) Puzzle01.getRotation() % 360 + 90;
                // The wrap is checked before use, so the angle passed to setRotation is always 0,
                // 90, 180 or 270.
                if(degrees==360){degrees=0;}
                // Sets an angle relative to this piece's current rotation. A piece at 180 goes to
                // 270, whatever was tapped elsewhere before.
                Puzzle01.setRotation(degrees);
                degrees = degrees+90;
            }
        });
        Puzzle02.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                // Same rule as Puzzle01: read this view's own angle, reduce it modulo 360 and add
                // a quarter turn.
                degrees = (int) Puzzle02.getRotation() % 360 + 90;
                if(degrees==360){degrees=0;}
                Puzzle02.setRotation(degrees);
                degrees = degrees+90;
            }
        });
        Puzzle03.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                degrees = (int) Puzzle03.getRotation() % 360 + 90;
                if(degrees==360){degrees=0;}
                Puzzle03.setRotation(degrees);
                degrees = degrees+90;
            }
        });
        Puzzle04.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                degrees = (int) Puzzle04.getRotation() % 360 + 90;
                if(degrees==360){degrees=0;}
                Puzzle04.setRotation(degrees);
                degrees = degrees+90;
            }
        });
        Puzzle05.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                degrees = (int) Puzzle05.getRotation() % 360 + 90;
                if(degrees==360){degrees=0;}
                Puzzle05.setRotation(degrees);
                degrees = degrees+90;
            }
        });
        Puzzle06.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                degrees = (int) Puzzle06.getRotation() % 360 + 90;
                if(degrees==360){degrees=0;}
                Puzzle06.setRotation(degrees);
                degrees = degrees+90;
            }
        });
        Puzzle07.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                degrees = (int) Puzzle07.getRotation() % 360 + 90;
                if(degrees==360){degrees=0;}
                Puzzle07.setRotation(degrees);
                degrees = degrees+90;
            }
        });
        Puzzle08.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                degrees = (int) Puzzle08.getRotation() % 360 + 90;
                if(degrees==360){degrees=0;}
                Puzzle08.setRotation(degrees);
                degrees = degrees+90;
            }
        });
        Puzzle09.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                degrees = (int) Puzzle09.getRotation() % 360 + 90;
                if(degrees==360){degrees=0;}
                Puzzle09.setRotation(degrees);
                degrees = degrees+90;
            }
        });
        Puzzle10.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                degrees = (int) Puzzle10.getRotation() % 360 + 90;
                if(degrees==360){degrees=0;}
                Puzzle10.setRotation(degrees);
                degrees = degrees+90;
            }
        });
        Puzzle11.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                degrees = (int) Puzzle11.getRotation() % 360 + 90;
                if(degrees==360){degrees=0;}
                Puzzle11.setRotation(degrees);
                degrees = degrees+90;
            }
        });
        Puzzle12.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                degrees = (int) Puzzle12.getRotation() % 360 + 90;
                if(degrees==360){degrees=0;}
                Puzzle12.setRotation(degrees);
                degrees = degrees+90;
            }
        });
        Puzzle13.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                degrees = (int) Puzzle13.getRotation() % 360 + 90;
                if(degrees==360){degrees=0;}
                Puzzle13.setRotation(degrees);
                degrees = degrees+90;
            }
        });

        Puzzle14.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                degrees = (int) Puzzle14.getRotation() % 360 + 90;
                if(degrees==360){degrees=0;}
                Puzzle14.setRotation(degrees);
                degrees = degrees+90;
            }
        });
        Puzzle15.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                degrees = (int) Puzzle15.getRotation() % 360 + 90;
                if(degrees==360){degrees=0;}
                Puzzle15.setRotation(degrees);
                degrees = degrees+90;
            }
        });
        Puzzle16.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                // The last piece follows the same rule. Four taps on any piece bring it back to
                // the angle it had before them, modulo 360. For example, a start of 360 goes to
                // 90, 180, 270 and then 0.
                degrees = (int) Puzzle16.getRotation() % 360 + 90;
                if(degrees==360){degrees=0;}
                Puzzle16.setRotation(degrees);
                degrees = degrees+90;
            }
        });


    }
}
