/*
 * Sets up a single puzzle screen. After loading its layout it requests a banner ad and an
 * interstitial, and wires the return button to the quiz chooser. On a one-in-four draw it shows
 * the interstitial half a second later. It then looks up sixteen piece views, gives each the
 * drawable named at the same index of PuzzleParts, and turns each to a random multiple of 90
 * degrees. Each piece's click listener reads that piece's current rotation and sets it a quarter
 * turn further, all of them using the degrees field as scratch space.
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
 * One puzzle board of sixteen pieces. Each piece gets its image and a random start angle, and
 * tapping it turns it a quarter turn on from its own angle.
 */
public class Puzzle01Game extends AppCompatActivity {
    MediaPlayer mp;
    Button return_button;
    /**
     * Sixteen piece views, filled in onCreate: field PuzzleNN is found by R.id.puzzleNN and shows
     * PuzzleParts[NN-1].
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
     * The angle a tap gives: the tapped piece's own angle plus 90, taken afresh on every tap, so
     * tapping piece 1 and then piece 2 turns each a quarter from where it was.
     */
    int degrees = 90;
    /**
     * Banner found in the layout under adView12; it gets its own AdRequest, separate from the
     * interstitial's PublisherAdRequest.
     */
    AdView mAdView12;
    /**
     * Created and given its first load in onCreate; the delayed timer calls isLoaded on it, so it
     * must be set before that timer can finish.
     */
    PublisherInterstitialAd mPublisherInterstitialAd;
    /**
     * Drawable names by piece: index i is looked up by name and shown on the piece view numbered
     * i+1. The array needs sixteen entries in board order, and each name must match a drawable
     * resource of this package.
     */
    private String[] PuzzleParts = {
            "puzzlepart_01_image_01",
            "puzzlepart_02_image_01",
            "puzzlepart_03_image_01",
            "puzzlepart_04_image_01",
            "puzzlepart_05_image_01",
            "puzzlepart_06_image_01",
            "puzzlepart_07_image_01",
            "puzzlepart_08_image_01",
            "puzzlepart_09_image_01",
            "puzzlepart_10_image_01",
            "puzzlepart_11_image_01",
            "puzzlepart_12_image_01",
            "puzzlepart_13_image_01",
            "puzzlepart_14_image_01",
            "puzzlepart_15_image_01",
            "puzzlepart_16_image_01"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, and setContentView must come before every findViewById below,
        // which would otherwise return null and fail on the first call made through the result.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puzzle_game_view);
        // The interstitial is built and its load started at once, so it has the whole timer delay
        // to arrive before it may be shown.
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        // The ad unit id must be set before loadAd is called.
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        PublisherAdRequest publisherAdRequest = new PublisherAdRequest.Builder().build();
        mPublisherInterstitialAd.loadAd(publisherAdRequest);
        // The cast assumes the view with id adView12 in puzzle_game_view is an AdView; any other
        // type throws ClassCastException here.
        mAdView12 = (AdView) findViewById(R.id.adView12);
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd starts an asynchronous request; the banner fills in when it arrives, and onCreate
        // does not wait for it.
        mAdView12.loadAd(adRequest);
        return_button = (Button)findViewById(R.id.return_button);
        // Inside the anonymous listener a bare this is the listener, so the activity is named as
        // Puzzle01Game.this for the Intent.
        return_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent openStartingPoint = new Intent(Puzzle01Game.this, ChooseQuiz.class);
                // startActivity alone does not finish this screen, so it stays on the back stack
                // under the chooser.
                startActivity(openStartingPoint);
            }
        }); //set listener ends


        // show the interstitial in roughly one of four visits
        int Minimum = 0;
        int Maximum = 3;
        // With Minimum 0 and Maximum 3 the bound is (3 - 0) + 1 = 4, so nextInt yields 0, 1, 2 or
        // 3, and adding Minimum leaves them unchanged. Only the value 2 leads to the ad, a chance
        // of one in four each time onCreate runs.
        int RandNumberInterstitial = new Random().nextInt((Maximum - Minimum) + 1) + Minimum;
        if (RandNumberInterstitial == 2) {
            // The total of 500 ms is shorter than the 1000 ms interval, so the timer serves as a
            // half-second delay before onFinish, and onTick is left empty.
            new CountDownTimer(500, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    // isLoaded guards show, since the load started above may not have finished or
                    // may have failed by then. In that case nothing is shown for this visit and
                    // only a debug line is logged.
                    if (mPublisherInterstitialAd.isLoaded()) {
                        mPublisherInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            }.start();
        }

        // All sixteen views must be found here, before images, rotations and listeners are set on
        // them below.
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

        // One Resources object serves all sixteen lookups.
        Resources res = getResources();

        // getIdentifier resolves a name to a resource id at run time and returns 0 when nothing
        // matches. getDrawable then throws Resources.NotFoundException, so a misspelled entry in
        // PuzzleParts stops onCreate here.
        int drawableResourceId = res.getIdentifier(PuzzleParts[0], "drawable", this.getPackageName());
        Drawable drawable = res.getDrawable(drawableResourceId );
        Puzzle01.setImageDrawable(drawable);

        // The locals drawableResourceId and drawable are reused for each piece. Only the array
        // index and the target view change between blocks, and they must move together.
        drawableResourceId = res.getIdentifier(PuzzleParts[1], "drawable", this.getPackageName());
        drawable = res.getDrawable(drawableResourceId );
        Puzzle02.setImageDrawable(drawable);

        drawableResourceId = res.getIdentifier(PuzzleParts[2], "drawable", this.getPackageName());
        drawable = res.getDrawable(drawableResourceId );
        Puzzle03.setImageDrawable(drawable);

        drawableResourceId = res.getIdentifier(PuzzleParts[3], "drawable", this.getPackageName());
        drawable = res.getDrawable(drawableResourceId );
        Puzzle04.setImageDrawable(drawable);

        drawableResourceId = res.getIdentifier(PuzzleParts[4], "drawable", this.getPackageName());
        drawable = res.getDrawable(drawableResourceId );
        Puzzle05.setImageDrawable(drawable);

        drawableResourceId = res.getIdentifier(PuzzleParts[5], "drawable", this.getPackageName());
        drawable = res.getDrawable(drawableResourceId );
        Puzzle06.setImageDrawable(drawable);

        drawableResourceId = res.getIdentifier(PuzzleParts[6], "drawable", this.getPackageName());
        drawable = res.getDrawable(drawableResourceId );
        Puzzle07.setImageDrawable(drawable);

        drawableResourceId = res.getIdentifier(PuzzleParts[7], "drawable", this.getPackageName());
        drawable = res.getDrawable(drawableResourceId );
        Puzzle08.setImageDrawable(drawable);

        drawableResourceId = res.getIdentifier(PuzzleParts[8], "drawable", this.getPackageName());
        drawable = res.getDrawable(drawableResourceId );
        Puzzle09.setImageDrawable(drawable);

        drawableResourceId = res.getIdentifier(PuzzleParts[9], "drawable", this.getPackageName());
        drawable = res.getDrawable(drawableResourceId );
        Puzzle10.setImageDrawable(drawable);

        drawableResourceId = res.getIdentifier(PuzzleParts[10], "drawable", this.getPackageName());
        drawable = res.getDrawable(drawableResourceId );
        Puzzle11.setImageDrawable(drawable);

        drawableResourceId = res.getIdentifier(PuzzleParts[11], "drawable", this.getPackageName());
        drawable = res.getDrawable(drawableResourceId );
        Puzzle12.setImageDrawable(drawable);

        drawableResourceId = res.getIdentifier(PuzzleParts[12], "drawable", this.getPackageName());
        drawable = res.getDrawable(drawableResourceId );
        Puzzle13.setImageDrawable(drawable);

        drawableResourceId = res.getIdentifier(PuzzleParts[13], "drawable", this.getPackageName());
        drawable = res.getDrawable(drawableResourceId );
        Puzzle14.setImageDrawable(drawable);

        drawableResourceId = res.getIdentifier(PuzzleParts[14], "drawable", this.getPackageName());
        drawable = res.getDrawable(drawableResourceId );
        Puzzle15.setImageDrawable(drawable);

        // Index 15 is the highest valid one for the sixteen entries of PuzzleParts.
        drawableResourceId = res.getIdentifier(PuzzleParts[15], "drawable", this.getPackageName());
        drawable = res.getDrawable(drawableResourceId );
        Puzzle16.setImageDrawable(drawable);


        // nextInt(4) gives 0..3, so each start angle is 90, 180, 270 or 360, and 360 looks the
        // same as 0. A piece's first tap turns it a quarter on from this angle.
        int RotateImage01For=(new Random().nextInt(4)+1)*90;
        // setRotation turns the view about its pivot, which defaults to the view's centre, so each
        // piece spins in place.
        Puzzle01.setRotation(RotateImage01For);

        // Each piece draws from a fresh Random, so the sixteen start angles are chosen
        // independently. For example, nextInt giving 2 sets (2 + 1) * 90 = 270.
        int RotateImage02For=(new Random().nextInt(4)+1)*90;
        Puzzle02.setRotation(RotateImage02For);

        int RotateImage03For=(new Random().nextInt(4)+1)*90;
        Puzzle03.setRotation(RotateImage03For);

        int RotateImage04For=(new Random().nextInt(4)+1)*90;
        Puzzle04.setRotation(RotateImage04For);

        int RotateImage05For=(new Random().nextInt(4)+1)*90;
        Puzzle05.setRotation(RotateImage05For);

        int RotateImage06For=(new Random().nextInt(4)+1)*90;
        Puzzle06.setRotation(RotateImage06For);

        int RotateImage07For=(new Random().nextInt(4)+1)*90;
        Puzzle07.setRotation(RotateImage07For);

        int RotateImage08For=(new Random().nextInt(4)+1)*90;
        Puzzle08.setRotation(RotateImage08For);

        int RotateImage09For=(new Random().nextInt(4)+1)*90;
        Puzzle09.setRotation(RotateImage09For);

        int RotateImage10For=(new Random().nextInt(4)+1)*90;
        Puzzle10.setRotation(RotateImage10For);

        int RotateImage11For=(new Random().nextInt(4)+1)*90;
        Puzzle11.setRotation(RotateImage11For);

        int RotateImage12For=(new Random().nextInt(4)+1)*90;
        Puzzle12.setRotation(RotateImage12For);

        int RotateImage13For=(new Random().nextInt(4)+1)*90;
        Puzzle13.setRotation(RotateImage13For);

        int RotateImage14For=(new Random().nextInt(4)+1)*90;
        Puzzle14.setRotation(RotateImage14For);

        int RotateImage15For=(new Random().nextInt(4)+1)*90;
        Puzzle15.setRotation(RotateImage15For);

        int RotateImage16For=(new Random().nextInt(4)+1)*90;
        Puzzle16.setRotation(RotateImage16For);


        //rotation
        Puzzle01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getRotation returns a float, and the int cast is exact because every angle set
                // here is a multiple of 90. Taking % 360 first folds a start angle of 360 to 0. So
                // 360 becomes 0 + 90 = 90, 180 becomes 270, and 270 becomes 360 before the check
                // below.
                degrees = (int) Puzzle01.getRotation() % 360 + 90;
                // Resetting before the rotation is applied makes a turn from 270 set 0 instead of
                // 360. Both look the same on screen, but this keeps the angles in 0..270.
                if(degrees == 360){
                    degrees = 0;
                }
                // The angle is set absolutely, not added to the current one, so the view's
                // rotation afterwards equals the value just computed.
                Puzzle01.setRotation(degrees);
                degrees = degrees + 90;
            }

        }); //set listener ends
        // Each listener reads and sets its own field rather than the View v passed in. Both are
        // the same piece, because each listener is attached only to that view.
        Puzzle02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Pieces 2 to 16 repeat piece 1's steps on their own view: read its angle, add 90,
                // fold 360 to 0, then set it.
                degrees = (int) Puzzle02.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }
                Puzzle02.setRotation(degrees);
                degrees = degrees + 90;
            }

        }); //set listener ends
        Puzzle03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle03.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }
                Puzzle03.setRotation(degrees);
                degrees = degrees + 90;
            }

        }); //set listener ends
        Puzzle04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle04.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }
                Puzzle04.setRotation(degrees);
                degrees = degrees + 90;
            }

        }); //set listener ends
        Puzzle05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle05.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }
                Puzzle05.setRotation(degrees);
                degrees = degrees + 90;
            }

        }); //set listener ends
        Puzzle06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle06.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }
                Puzzle06.setRotation(degrees);
                degrees = degrees + 90;
            }

        }); //set listener ends
        Puzzle07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle07.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }
                Puzzle07.setRotation(degrees);
                degrees = degrees + 90;
            }

        }); //set listener ends
        Puzzle08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle08.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }
                Puzzle08.setRotation(degrees);
                degrees = degrees + 90;
            }

        }); //set listener ends
        Puzzle09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle09.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }
                Puzzle09.setRotation(degrees);
                degrees = degrees + 90;
            }

        }); //set listener ends
        Puzzle10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle10.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }
                Puzzle10.setRotation(degrees);
                degrees = degrees + 90;
            }

        }); //set listener ends
        Puzzle11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle11.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }
                Puzzle11.setRotation(degrees);
                degrees = degrees + 90;
            }

        }); //set listener ends
        Puzzle12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle12.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }
                Puzzle12.setRotation(degrees);
                degrees = degrees + 90;
            }

        }); //set listener ends
        Puzzle13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle13.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }
                Puzzle13.setRotation(degrees);
                degrees = degrees + 90;
            }

        }); //set listener ends
        Puzzle14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle14.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }
                Puzzle14.setRotation(degrees);
                degrees = degrees + 90;
            }

        }); //set listener ends
        Puzzle15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                degrees = (int) Puzzle15.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }
                Puzzle15.setRotation(degrees);
                degrees = degrees + 90;
            }

        }); //set listener ends
        Puzzle16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A piece tapped four times from 90 passes through 180, 270 and 0, and then back
                // to 90.
                degrees = (int) Puzzle16.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }
                // Clicks are delivered one at a time on the main thread, so no two listeners write
                // the shared degrees field at once.
                Puzzle16.setRotation(degrees);
                degrees = degrees + 90;
            }

        }); //set listener ends




    }

}
