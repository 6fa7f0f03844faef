/*
 * Builds a puzzle screen of sixteen image tiles, each dealt a random quarter-turn, which the
 * player turns upright by tapping. onCreate does all the work in order: it inflates the layout,
 * starts a banner and an interstitial ad loading, wires the return button, and sometimes schedules
 * the interstitial. It then binds the tiles, fills each with a drawable looked up by name from
 * PuzzleParts, and gives each a random rotation. Last, it attaches one click listener per tile.
 * Each listener reads its tile's current rotation and writes it back a quarter-turn further, using
 * the shared degrees field only as scratch space.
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
 * Keeps its state only in fields filled by onCreate and saves nothing to the Bundle, so a
 * recreated activity runs onCreate again and deals the tiles fresh random angles.
 */
public class Puzzle02Game extends AppCompatActivity{

    /**
     * Bottom-line banner bound from adView12 in onCreate and given a single request there.
     */
    AdView mAdView12;

    Button return_button;

    /**
     * Created and set loading in onCreate, but shown only from the timer there, and only if
     * loading has finished by the time it fires.
     */
    PublisherInterstitialAd mPublisherInterstitialAd;

    /**
     * Puzzle01 to Puzzle16 pair with the layout ids puzzle01 to puzzle16 and with PuzzleParts[0]
     * to PuzzleParts[15], in that order.
     */
    ImageView Puzzle01,Puzzle02, Puzzle03, Puzzle04, Puzzle05, Puzzle06, Puzzle07, Puzzle08, Puzzle09, Puzzle10, Puzzle11, Puzzle12, Puzzle13, Puzzle14, Puzzle15, Puzzle16;

    /**
     * Drawable names resolved at run time with getIdentifier, so order matters: index i fills tile
     * i+1. If a name has no matching drawable, getIdentifier returns 0, getDrawable throws
     * Resources.NotFoundException and onCreate stops there.
     */
    private String[] PuzzleParts = { "puzzlepart_01_image_02", "puzzlepart_02_image_02", "puzzlepart_03_image_02", "puzzlepart_04_image_02", "puzzlepart_05_image_02", "puzzlepart_06_image_02", "puzzlepart_07_image_02", "puzzlepart_08_image_02", "puzzlepart_09_image_02", "puzzlepart_10_image_02", "puzzlepart_11_image_02", "puzzlepart_12_image_02", "puzzlepart_13_image_02", "puzzlepart_14_image_02", "puzzlepart_15_image_02", "puzzlepart_16_image_02" };

    /**
     * The angle for the tile being tapped. Each tap sets it afresh from that tile's own rotation
     * plus 90, so every tap turns its tile a quarter, whichever tiles were tapped before.
     */
    int degrees = 90;

    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before every findViewById below; without a content view those lookups return
        // null and the calls made on the views would throw NullPointerException.
        setContentView(R.layout.puzzle_game_view);

        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Loading is asynchronous, so it is started first to give it as long as possible before
        // the timer checks isLoaded.
        mPublisherInterstitialAd.loadAd(new PublisherAdRequest.Builder().build());

        mAdView12 = (AdView) findViewById(R.id.adView12);
        AdRequest adRequest12 = new AdRequest.Builder()
                .build();
        // The banner is requested on its own and does not wait for, or depend on, the
        // interstitial.
        mAdView12.loadAd(adRequest12);

        return_button = (Button) findViewById(R.id.return_button);
        return_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Starts ChooseQuiz without calling finish, so this screen stays on the back stack and
            // Back returns to it with the tiles as they were left.
            Intent intent = new Intent(Puzzle02Game.this, ChooseQuiz.class);
                  startActivity(intent);
            }
        });

        // show the interstitial in roughly one of four visits
        Random random1 = new Random();
        // nextInt(4) yields 0 to 3, and adding 0 leaves that range unchanged.
        int x1 = random1.nextInt(4) + 0;

        // Only one of the four values schedules the ad; for x1 of 0, 1 or 3 no timer is created at
        // all.
        if(x1 == 2) {
            // The total of 500 ms is shorter than the 1000 ms interval, so the empty onTick does
            // no work and onFinish runs about half a second after start.
            CountDownTimer countDownTimer1 = new CountDownTimer(500, 1000) {

                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {

                    // If the load has not completed within that half second, the ad is skipped for
                    // this visit; nothing in this class checks again later.
                    if (mPublisherInterstitialAd.isLoaded()) {
                        mPublisherInterstitialAd.show();
                    } else {
                        // This branch only logs and changes nothing on screen.
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            }.start();
        }

        // Each id lookup returns null if the layout lacks that id, and the setImageDrawable call
        // below would then throw.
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

        // Each of the sixteen blocks below follows the same three steps: resolve the name at
        // PuzzleParts index to a resource id, load the drawable, and set it on the matching tile.
        Resources res = getResources();
        // set drawable image from drawable resources
        Drawable drawable = res.getDrawable(res.getIdentifier(PuzzleParts[0], "drawable", getPackageName()));
        // set drawable image to imageview
        Puzzle01.setImageDrawable(drawable);

        Resources res2 = getResources();
        // set drawable image from drawable resources
        Drawable drawable2 = res2.getDrawable(res2.getIdentifier(PuzzleParts[1], "drawable", getPackageName()));
        // set drawable image to imageview
        Puzzle02.setImageDrawable(drawable2);

        Resources res3 = getResources();
        // set drawable image from drawable resources
        Drawable drawable3 = res3.getDrawable(res3.getIdentifier(PuzzleParts[2], "drawable", getPackageName()));
        // set drawable image to imageview
        Puzzle03.setImageDrawable(drawable3);

        Resources res4 = getResources();
        // set drawable image from drawable resources
        Drawable drawable4 = res4.getDrawable(res4.getIdentifier(PuzzleParts[3], "drawable", getPackageName()));
        // set drawable image to imageview
        Puzzle04.setImageDrawable(drawable4);

        Resources res5 = getResources();
        // set drawable image from drawable resources
        Drawable drawable5 = res5.getDrawable(res5.getIdentifier(PuzzleParts[4], "drawable", getPackageName()));
        // set drawable image to imageview
        Puzzle05.setImageDrawable(drawable5);

        Resources res6 = getResources();
        // set drawable image from drawable resources
        Drawable drawable6 = res6.getDrawable(res6.getIdentifier(PuzzleParts[5], "drawable", getPackageName()));
        // set drawable image to imageview
        Puzzle06.setImageDrawable(drawable6);

        Resources res7 = getResources();
        // set drawable image from drawable resources
        Drawable drawable7 = res7.getDrawable(res7.getIdentifier(PuzzleParts[6], "drawable", getPackageName()));
        // set drawable image to imageview
        Puzzle07.setImageDrawable(drawable7);

        Resources res8 = getResources();
        // set drawable image from drawable resources
        Drawable drawable8 = res8.getDrawable(res8.getIdentifier(PuzzleParts[7], "drawable", getPackageName()));
        // set drawable image to imageview
        Puzzle08.setImageDrawable(drawable8);

        Resources res9 = getResources();
        // set drawable image from drawable resources
        Drawable drawable9 = res9.getDrawable(res9.getIdentifier(PuzzleParts[8], "drawable", getPackageName()));
        // set drawable image to imageview
        Puzzle09.setImageDrawable(drawable9);

        Resources res10 = getResources();
        // set drawable image from drawable resources
        Drawable drawable10 = res10.getDrawable(res10.getIdentifier(PuzzleParts[9], "drawable", getPackageName()));
        // set drawable image to imageview
        Puzzle10.setImageDrawable(drawable10);

        Resources res11 = getResources();
        // set drawable image from drawable resources
        Drawable drawable11 = res11.getDrawable(res11.getIdentifier(PuzzleParts[10], "drawable", getPackageName()));
        // set drawable image to imageview
        Puzzle11.setImageDrawable(drawable11);

        Resources res12 = getResources();
        // set drawable image from drawable resources
        Drawable drawable12 = res12.getDrawable(res12.getIdentifier(PuzzleParts[11], "drawable", getPackageName()));
        // set drawable image to imageview
        Puzzle12.setImageDrawable(drawable12);

        Resources res13 = getResources();
        // set drawable image from drawable resources
        Drawable drawable13 = res13.getDrawable(res13.getIdentifier(PuzzleParts[12], "drawable", getPackageName()));
        // set drawable image to imageview
        Puzzle13.setImageDrawable(drawable13);

        Resources res14 = getResources();
        // set drawable image from drawable resources
        Drawable drawable14 = res14.getDrawable(res14.getIdentifier(PuzzleParts[13], "drawable", getPackageName()));
        // set drawable image to imageview
        Puzzle14.setImageDrawable(drawable14);

        Resources res15 = getResources();
        // set drawable image from drawable resources
        Drawable drawable15 = res15.getDrawable(res15.getIdentifier(PuzzleParts[14], "drawable", getPackageName()));
        // set drawable image to imageview
        Puzzle15.setImageDrawable(drawable15);

        // The last block fills Puzzle16 from PuzzleParts[15], the final element; the array holds
        // exactly sixteen names, so any further index would throw ArrayIndexOutOfBoundsException.
        Resources res16 = getResources();
        // set drawable image from drawable resources
        Drawable drawable16 = res16.getDrawable(res16.getIdentifier(PuzzleParts[15], "drawable", getPackageName()));
        // set drawable image to imageview
        Puzzle16.setImageDrawable(drawable16);

        // The value 0 is never drawn, but 360 looks the same as 0, so all four orientations can
        // occur with equal chance. For example, x = 4 gives y = 360 and the tile shows upright.
        Random random = new Random();
        int x = random.nextInt(4) + 1;
        int y = x * 90;

        // setRotation is absolute, not added to the old angle, and a positive value turns the view
        // clockwise about its pivot, which is the view's centre by default.
        Puzzle01.setRotation(y);

        // Each tile gets its own Random and its own draw, so the sixteen angles are picked
        // independently and any mix, including all upright, can come up.
        Random random2 = new Random();
        int x2 = random2.nextInt(4) + 1;
        int y2 = x2 * 90;

        Puzzle02.setRotation(y2);

        Random random3 = new Random();
        int x3 = random3.nextInt(4) + 1;
        int y3 = x3 * 90;

        Puzzle03.setRotation(y3);

        Random random4 = new Random();
        int x4 = random4.nextInt(4) + 1;
        int y4 = x4 * 90;

        Puzzle04.setRotation(y4);

        Random random5 = new Random();
        int x5 = random5.nextInt(4) + 1;
        int y5 = x5 * 90;

        Puzzle05.setRotation(y5);

        Random random6 = new Random();
        int x6 = random6.nextInt(4) + 1;
        int y6 = x6 * 90;

        Puzzle06.setRotation(y6);

        Random random7 = new Random();
        int x7 = random7.nextInt(4) + 1;
        int y7 = x7 * 90;

        Puzzle07.setRotation(y7);

        Random random8 = new Random();
        int x8 = random8.nextInt(4) + 1;
        int y8 = x8 * 90;

        Puzzle08.setRotation(y8);

        Random random9 = new Random();
        int x9 = random9.nextInt(4) + 1;
        int y9 = x9 * 90;

        Puzzle09.setRotation(y9);

        Random random10 = new Random();
        int x10 = random10.nextInt(4) + 1;
        int y10 = x10 * 90;

        Puzzle10.setRotation(y10);

        Random random11 = new Random();
        int x11 = random11.nextInt(4) + 1;
        int y11 = x11 * 90;

        Puzzle11.setRotation(y11);

        Random random12 = new Random();
        int x12 = random12.nextInt(4) + 1;
        int y12 = x12 * 90;

        Puzzle12.setRotation(y12);

        Random random13 = new Random();
        int x13 = random13.nextInt(4) + 1;
        int y13 = x13 * 90;

        Puzzle13.setRotation(y13);

        Random random14 = new Random();
        int x14 = random14.nextInt(4) + 1;
        int y14 = x14 * 90;

        Puzzle14.setRotation(y14);

        Random random15 = new Random();
        int x15 = random15.nextInt(4) + 1;
        int y15 = x15 * 90;

        Puzzle15.setRotation(y15);

        Random random16 = new Random();
        int x16 = random16.nextInt(4) + 1;
        int y16 = x16 * 90;

        // After this point every tile holds a whole multiple of 90, which the listeners depend on:
        // their int cast then loses nothing, and their modulo gives exactly 0, 90, 180 or 270.
        Puzzle16.setRotation(y16);

        // Each tile listener below is identical apart from the view it turns.
        Puzzle01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The modulo folds the 360 that onCreate can deal back to 0. For example, a tile
                // dealt 360 reads 360 % 360 = 0, plus 90 gives 90, so the first tap shows a
                // quarter-turn rather than writing 450.
                degrees = (int) Puzzle01.getRotation() % 360 + 90;

                // The angle reaches 360 only when the tile was at 270. Resetting it before use
                // means a tap never writes 360, and the written values stay within 0 to 270.
                if(degrees == 360){
                    degrees = 0;
                }

                // The angle is the tile's current rotation plus 90, so a tile's first tap turns it
                // on from the random angle it got in onCreate.
                Puzzle01.setRotation(degrees);

                degrees = degrees+90;

            }
        });

        // Runs the same steps as Puzzle01's listener, but reads and writes only Puzzle02.
        Puzzle02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: Puzzle02 dealt 180 gives 180 % 360 + 90 = 270, so one tap brings it to
                // 270.
                degrees = (int) Puzzle02.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle02.setRotation(degrees);

                degrees = degrees+90;

            }
        });

        Puzzle03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                degrees = (int) Puzzle03.getRotation() % 360 + 90;
                // From 90 a tile cycles through 180, 270, 0 and back to 90, so four taps always
                // return it to where it began.
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle03.setRotation(degrees);

                degrees = degrees+90;

            }
        });

        Puzzle04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                degrees = (int) Puzzle04.getRotation() % 360 + 90;
                // A tile dealt 270 needs exactly one tap to reach 0, since 270 + 90 = 360 is reset
                // to 0 by this check.
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle04.setRotation(degrees);

                degrees = degrees+90;

            }
        });

        Puzzle05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                degrees = (int) Puzzle05.getRotation() % 360 + 90;
                // Rapid taps are handled one at a time on the main thread, so each one reads the
                // rotation the previous tap wrote.
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle05.setRotation(degrees);

                degrees = degrees+90;

            }
        });

        Puzzle06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                degrees = (int) Puzzle06.getRotation() % 360 + 90;
                // The reset also matters for the next read: because a tap writes 0 and never 360,
                // the stored angle stays within 0 to 270 after the first tap.
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle06.setRotation(degrees);

                degrees = degrees+90;

            }
        });

        Puzzle07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                degrees = (int) Puzzle07.getRotation() % 360 + 90;
                // A tile dealt 360 reaches upright again only after four taps: 90, 180, 270, then
                // 0.
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle07.setRotation(degrees);

                degrees = degrees+90;

            }
        });

        Puzzle08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                degrees = (int) Puzzle08.getRotation() % 360 + 90;
                // The int cast here truncates the float from getRotation; this is exact because
                // every angle written anywhere in this class is a whole multiple of 90.
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle08.setRotation(degrees);

                degrees = degrees+90;

            }
        });

        Puzzle09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                degrees = (int) Puzzle09.getRotation() % 360 + 90;
                // Tapping one tile never changes another tile's rotation, since each listener
                // calls setRotation only on its own view.
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle09.setRotation(degrees);

                degrees = degrees+90;

            }
        });

        Puzzle10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                degrees = (int) Puzzle10.getRotation() % 360 + 90;
                // Example: Puzzle10 at 0 gives 0 % 360 + 90 = 90.
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle10.setRotation(degrees);

                degrees = degrees+90;

            }
        });

        Puzzle11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                degrees = (int) Puzzle11.getRotation() % 360 + 90;
                // The check can only be true when the tile was at 270, because the other start
                // angles give 90, 180 or 270 after the addition.
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle11.setRotation(degrees);

                degrees = degrees+90;

            }
        });

        Puzzle12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                degrees = (int) Puzzle12.getRotation() % 360 + 90;
                // The new angle replaces the old one outright with no animation, so the tile snaps
                // to its next quarter-turn.
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle12.setRotation(degrees);

                degrees = degrees+90;

            }
        });

        Puzzle13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                degrees = (int) Puzzle13.getRotation() % 360 + 90;
                // Example: Puzzle13 at 90 gives 90 % 360 + 90 = 180, half a turn from upright.
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle13.setRotation(degrees);

                degrees = degrees+90;

            }
        });

        Puzzle14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                degrees = (int) Puzzle14.getRotation() % 360 + 90;
                // The same modulo and reset keep this tile, like the others, in a cycle of four
                // angles however many times it is tapped.
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle14.setRotation(degrees);

                degrees = degrees+90;

            }
        });

        Puzzle15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                degrees = (int) Puzzle15.getRotation() % 360 + 90;
                // Example: Puzzle15 dealt 270 becomes 0 on its first tap, which is the upright
                // position.
                if(degrees == 360){
                    degrees = 0;
                }

                Puzzle15.setRotation(degrees);

                degrees = degrees+90;

            }
        });

        Puzzle16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Puzzle16 is the last of the sixteen listeners, and its reads and writes touch
                // only Puzzle16.
                degrees = (int) Puzzle16.getRotation() % 360 + 90;
                if(degrees == 360){
                    degrees = 0;
                }

                // Example: Puzzle16 at 180 is set to 270, one quarter short of wrapping to 0 on
                // the next tap.
                Puzzle16.setRotation(degrees);

                degrees = degrees+90;

            }
        });

    }

}
