/*
 * Runs one sixteen-piece rotation puzzle screen. onCreate loads the layout and requests a banner
 * and an interstitial ad. It wires a return button to ChooseQuiz and fills sixteen image views
 * from drawables looked up by name. It then gives each view a random quarter-turn angle and
 * attaches one click listener per view that turns it a further 90 degrees. The only state the
 * listeners share is the degrees field, which each listener rewrites from its own view's rotation
 * before using it. The views must be looked up and filled before rotations and listeners are set,
 * since all three steps use the same fields.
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

public class Puzzle06Game extends AppCompatActivity {
    Button return_button;
    MediaPlayer mp;
    /**
     * Created and told to load in onCreate; the delayed timer there reads it to see whether
     * loading has finished.
     */
    PublisherInterstitialAd mPublisherInterstitialAd;
    AdView mAdView12;

    /**
     * Bound in onCreate to the layout ids puzzle01 to puzzle16; each one is read again later by
     * its own click listener.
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
     * Resource names resolved at runtime, with index 0 going to Puzzle01 through index 15 to
     * Puzzle16, so every name must exist as a drawable in this package or the lookup in onCreate
     * fails.
     */
    private String[] PuzzleParts = { "puzzlepart_01_image_06", "puzzlepart_02_image_06", "puzzlepart_03_image_06",
            "puzzlepart_04_image_06", "puzzlepart_05_image_06", "puzzlepart_06_image_06",
            "puzzlepart_07_image_06", "puzzlepart_08_image_06", "puzzlepart_09_image_06",
            "puzzlepart_10_image_06", "puzzlepart_11_image_06", "puzzlepart_12_image_06",
            "puzzlepart_13_image_06", "puzzlepart_14_image_06", "puzzlepart_15_image_06",
            "puzzlepart_16_image_06" };

    /**
     * The angle for the piece being tapped. Each click sets it afresh from that piece's own
     * rotation plus 90, so the first tap on a piece turns it a quarter from its random angle.
     */
    int degrees = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any findViewById below, since each lookup searches the view
        // hierarchy that this call builds.
        setContentView(R.layout.puzzle_game_view);

        // Loading starts on every opening, whether or not the draw below chooses to show the
        // interstitial; loading is asynchronous, so isLoaded later reports whether it finished in
        // time.
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        PublisherAdRequest publisherAdRequest = new PublisherAdRequest.Builder().build();

        mPublisherInterstitialAd.loadAd(publisherAdRequest);

        // The banner is requested on every opening, independently of the interstitial draw.
        mAdView12 = (AdView) findViewById(R.id.adView12);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView12.loadAd(adRequest);

        return_button = (Button) findViewById (R.id.return_button);
        // Opens ChooseQuiz as a new activity without calling finish on this one.
        return_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Puzzle06Game.this, ChooseQuiz.class);
                startActivity(intent);
            }
        });

        Random rand = new Random();

        int minA = 0;
        int maxA = 4;
        // nextInt(4) returns 0, 1, 2 or 3 with equal odds, and adding minA of 0 leaves that
        // unchanged; only 2 passes the test below.
        int randomNumberA = minA + rand.nextInt(maxA);

        // Show the interstitial on about one in four openings, after a short delay
        if (randomNumberA==2) {
            // The total time of 500 ms is shorter than the 1000 ms interval, so the work is done
            // in onFinish after about half a second, and the empty onTick adds nothing.
            new CountDownTimer(500, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // If the ad has not finished loading within the delay, this opening shows no
                    // interstitial: there is no retry, only the debug log.
                    if (mPublisherInterstitialAd.isLoaded()) {
                        mPublisherInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            }.start();
        }

        // Each id must exist in puzzle_game_view; if one does not, findViewById returns null and
        // the setImageDrawable call for that view throws.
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

        Resources PuzzleResources = getResources();
        // getIdentifier turns the name into a resource id and returns 0 when no drawable of that
        // name exists in this package, in which case getDrawable throws
        // Resources.NotFoundException.
        Drawable PuzzleDrawable = PuzzleResources.getDrawable(getResources().getIdentifier(PuzzleParts[0], "drawable", getPackageName()));
        Puzzle01.setImageDrawable(PuzzleDrawable);

        // Each following pair repeats the lookup for the next index and view, reusing
        // PuzzleDrawable only as a holder, since every drawable is handed to its view at once.
        PuzzleDrawable = PuzzleResources.getDrawable(getResources().getIdentifier(PuzzleParts[1], "drawable", getPackageName()));
        Puzzle02.setImageDrawable(PuzzleDrawable);

        PuzzleDrawable = PuzzleResources.getDrawable(getResources().getIdentifier(PuzzleParts[2], "drawable", getPackageName()));
        Puzzle03.setImageDrawable(PuzzleDrawable);

        PuzzleDrawable = PuzzleResources.getDrawable(getResources().getIdentifier(PuzzleParts[3], "drawable", getPackageName()));
        Puzzle04.setImageDrawable(PuzzleDrawable);

        PuzzleDrawable = PuzzleResources.getDrawable(getResources().getIdentifier(PuzzleParts[4], "drawable", getPackageName()));
        Puzzle05.setImageDrawable(PuzzleDrawable);

        PuzzleDrawable = PuzzleResources.getDrawable(getResources().getIdentifier(PuzzleParts[5], "drawable", getPackageName()));
        Puzzle06.setImageDrawable(PuzzleDrawable);

        PuzzleDrawable = PuzzleResources.getDrawable(getResources().getIdentifier(PuzzleParts[6], "drawable", getPackageName()));
        Puzzle07.setImageDrawable(PuzzleDrawable);

        PuzzleDrawable = PuzzleResources.getDrawable(getResources().getIdentifier(PuzzleParts[7], "drawable", getPackageName()));
        Puzzle08.setImageDrawable(PuzzleDrawable);

        PuzzleDrawable = PuzzleResources.getDrawable(getResources().getIdentifier(PuzzleParts[8], "drawable", getPackageName()));
        Puzzle09.setImageDrawable(PuzzleDrawable);

        PuzzleDrawable = PuzzleResources.getDrawable(getResources().getIdentifier(PuzzleParts[9], "drawable", getPackageName()));
        Puzzle10.setImageDrawable(PuzzleDrawable);

        PuzzleDrawable = PuzzleResources.getDrawable(getResources().getIdentifier(PuzzleParts[10], "drawable", getPackageName()));
        Puzzle11.setImageDrawable(PuzzleDrawable);

        PuzzleDrawable = PuzzleResources.getDrawable(getResources().getIdentifier(PuzzleParts[11], "drawable", getPackageName()));
        Puzzle12.setImageDrawable(PuzzleDrawable);

        PuzzleDrawable = PuzzleResources.getDrawable(getResources().getIdentifier(PuzzleParts[12], "drawable", getPackageName()));
        Puzzle13.setImageDrawable(PuzzleDrawable);

        PuzzleDrawable = PuzzleResources.getDrawable(getResources().getIdentifier(PuzzleParts[13], "drawable", getPackageName()));
        Puzzle14.setImageDrawable(PuzzleDrawable);

        PuzzleDrawable = PuzzleResources.getDrawable(getResources().getIdentifier(PuzzleParts[14], "drawable", getPackageName()));
        Puzzle15.setImageDrawable(PuzzleDrawable);

        PuzzleDrawable = PuzzleResources.getDrawable(getResources().getIdentifier(PuzzleParts[15], "drawable", getPackageName()));
        Puzzle16.setImageDrawable(PuzzleDrawable);

        // A second Random draws all sixteen starting angles; rand above is used only for the ad
        // draw.
        Random rand1 = new Random();

        int min1 = 0;
        int max1 = 4;
        int randomNumber1 = min1 + rand1.nextInt(max1);

        randomNumber1 = randomNumber1+1;

        // nextInt(4) plus 1 gives 1 to 4, so the angle is 90, 180, 270 or 360; for example a draw
        // of 3 becomes 4 and then 360, which looks the same as 0, so each of the four orientations
        // is equally likely, including the unturned one.
        int randomRotation1 = randomNumber1*90;

        int min2 = 0;
        int max2 = 4;
        // Each later piece repeats the same steps with its own draw from rand1, so any mix of
        // angles across the sixteen pieces can occur.
        int randomNumber2 = min2 + rand1.nextInt(max2);

        randomNumber2 = randomNumber2+1;

        int randomRotation2 = randomNumber2*90;

        int min3 = 0;
        int max3 = 4;
        int randomNumber3 = min3 + rand1.nextInt(max3);

        randomNumber3 = randomNumber3+1;

        int randomRotation3 = randomNumber3*90;

        int min4 = 0;
        int max4 = 4;
        int randomNumber4 = min4 + rand1.nextInt(max4);

        randomNumber4 = randomNumber4+1;

        int randomRotation4 = randomNumber4*90;

        int min5 = 0;
        int max5 = 4;
        int randomNumber5 = min5 + rand1.nextInt(max5);

        randomNumber5 = randomNumber5+1;

        int randomRotation5 = randomNumber5*90;

        int min6 = 0;
        int max6 = 4;
        int randomNumber6 = min6 + rand1.nextInt(max6);

        randomNumber6 = randomNumber6+1;

        int randomRotation6 = randomNumber6*90;

        int min7 = 0;
        int max7 = 4;
        int randomNumber7 = min7 + rand1.nextInt(max7);

        randomNumber7 = randomNumber7+1;

        int randomRotation7 = randomNumber7*90;

        int min8 = 0;
        int max8 = 4;
        int randomNumber8 = min8 + rand1.nextInt(max8);

        randomNumber8 = randomNumber8+1;

        int randomRotation8 = randomNumber8*90;

        int min9 = 0;
        int max9 = 4;
        int randomNumber9 = min9 + rand1.nextInt(max9);

        randomNumber9 = randomNumber9+1;

        int randomRotation9 = randomNumber9*90;

        int min10 = 0;
        int max10 = 4;
        int randomNumber10 = min10 + rand1.nextInt(max10);

        randomNumber10 = randomNumber10+1;

        int randomRotation10 = randomNumber10*90;

        int min11 = 0;
        int max11 = 4;
        int randomNumber11 = min11 + rand1.nextInt(max11);

        randomNumber11 = randomNumber11+1;

        int randomRotation11 = randomNumber11*90;

        int min12 = 0;
        int max12 = 4;
        int randomNumber12 = min12 + rand1.nextInt(max12);

        randomNumber12 = randomNumber12+1;

        int randomRotation12 = randomNumber12*90;

        int min13 = 0;
        int max13 = 4;
        int randomNumber13 = min13 + rand1.nextInt(max13);

        randomNumber13 = randomNumber13+1;

        int randomRotation13 = randomNumber13*90;

        int min14 = 0;
        int max14 = 4;
        int randomNumber14 = min14 + rand1.nextInt(max14);

        randomNumber14 = randomNumber14+1;

        int randomRotation14 = randomNumber14*90;

        int min15 = 0;
        int max15 = 4;
        int randomNumber15 = min15 + rand1.nextInt(max15);

        randomNumber15 = randomNumber15+1;

        int randomRotation15 = randomNumber15*90;

        int min16 = 0;
        int max16 = 4;
        int randomNumber16 = min16 + rand1.nextInt(max16);

        randomNumber16 = randomNumber16+1;

        int randomRotation16 = randomNumber16*90;

        // The values set here are what getRotation returns to the listeners below, so a first tap
        // on a piece starts from its random angle.
        Puzzle01.setRotation(randomRotation1);
        Puzzle02.setRotation(randomRotation2);
        Puzzle03.setRotation(randomRotation3);
        Puzzle04.setRotation(randomRotation4);
        Puzzle05.setRotation(randomRotation5);
        Puzzle06.setRotation(randomRotation6);
        Puzzle07.setRotation(randomRotation7);
        Puzzle08.setRotation(randomRotation8);
        Puzzle09.setRotation(randomRotation9);
        Puzzle10.setRotation(randomRotation10);
        Puzzle11.setRotation(randomRotation11);
        Puzzle12.setRotation(randomRotation12);
        Puzzle13.setRotation(randomRotation13);
        Puzzle14.setRotation(randomRotation14);
        Puzzle15.setRotation(randomRotation15);
        Puzzle16.setRotation(randomRotation16);

        // Each click turns the tapped piece one step on from its own angle
        Puzzle01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast applies before %, so the float rotation becomes an int first; a
                // starting rotation of 360 gives 0 + 90 = 90, and 270 gives 360, which the check
                // below catches.
                degrees = (int) Puzzle01.getRotation() % 360 + 90;
                // The reset runs before the rotation is applied, so taps on one piece apply 90,
                // 180, 270, 0, 90 and so on. Tapping piece A twice and then piece B gives B 90
                // past B's own angle.
                if (degrees==360) {
                    degrees=0;
                }
                // The new angle builds on the piece's current rotation, including the random one
                // set in onCreate.
                Puzzle01.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as for Puzzle01, reading and writing only Puzzle02; worked case:
                // rotation 180 gives 270, which is set directly, and the next tap gives 360, which
                // is reset to 0.
                degrees = (int) Puzzle02.getRotation() % 360 + 90;
                if (degrees==360) {
                    degrees=0;
                }
                Puzzle02.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the first tap every angle this listener sets is 0, 90, 180 or 270, so %
                // 360 changes only the starting value of 360.
                degrees = (int) Puzzle03.getRotation() % 360 + 90;
                if (degrees==360) {
                    degrees=0;
                }
                Puzzle03.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getRotation returns the float set earlier; since only multiples of 90 are ever
                // set, truncation by the cast loses nothing here.
                degrees = (int) Puzzle04.getRotation() % 360 + 90;
                if (degrees==360) {
                    degrees=0;
                }
                Puzzle04.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Click callbacks run one at a time on the main thread, so two listeners never
                // read and write the shared degrees field at once.
                degrees = (int) Puzzle05.getRotation() % 360 + 90;
                if (degrees==360) {
                    degrees=0;
                }
                Puzzle05.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check compares with exactly 360, and degrees here is at most 270 + 90 = 360,
                // so no larger value can reach setRotation.
                degrees = (int) Puzzle06.getRotation() % 360 + 90;
                if (degrees==360) {
                    degrees=0;
                }
                Puzzle06.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setRotation replaces the old angle rather than adding to it, which is why the 90
                // is added into degrees beforehand.
                degrees = (int) Puzzle07.getRotation() % 360 + 90;
                if (degrees==360) {
                    degrees=0;
                }
                Puzzle07.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle08.getRotation() % 360 + 90;
                if (degrees==360) {
                    degrees=0;
                }
                // The new angle takes effect at once on each tap, with no animation between the
                // old and new orientation.
                Puzzle08.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle09.getRotation() % 360 + 90;
                if (degrees==360) {
                    degrees=0;
                }
                Puzzle09.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle10.getRotation() % 360 + 90;
                if (degrees==360) {
                    degrees=0;
                }
                Puzzle10.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle11.getRotation() % 360 + 90;
                if (degrees==360) {
                    degrees=0;
                }
                Puzzle11.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle12.getRotation() % 360 + 90;
                if (degrees==360) {
                    degrees=0;
                }
                Puzzle12.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle13.getRotation() % 360 + 90;
                if (degrees==360) {
                    degrees=0;
                }
                Puzzle13.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle14.getRotation() % 360 + 90;
                if (degrees==360) {
                    degrees=0;
                }
                Puzzle14.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                degrees = (int) Puzzle15.getRotation() % 360 + 90;
                if (degrees==360) {
                    degrees=0;
                }
                Puzzle15.setRotation(degrees);
                degrees = degrees + 90;
            }
        });

        Puzzle16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A piece returns to the orientation it started with after four taps, since each
                // tap adds a quarter turn and 0 stands in for a starting 360.
                degrees = (int) Puzzle16.getRotation() % 360 + 90;
                if (degrees==360) {
                    degrees=0;
                }
                Puzzle16.setRotation(degrees);
                degrees = degrees + 90;
            }
        });
    }
}
