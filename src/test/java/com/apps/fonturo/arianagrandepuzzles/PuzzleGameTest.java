/*
 * Tests the tiles and return button of every puzzle screen. Views and drawables are resolved by
 * name through getIdentifier, so one loop covers all fifteen screens. open takes a 1-based puzzle
 * number (GAMES index n-1) and builds a fully set-up fresh activity. AdsTest and ChooseQuizTest
 * reuse open, id and GAMES.
 */
package com.apps.fonturo.arianagrandepuzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PuzzleGameTest {
    /**
     * The order must match ChooseQuiz's PuzzleGames, since ChooseQuizTest pairs button n with
     * GAMES[n-1].
     */
    static final Class<?>[] GAMES = {
            Puzzle01Game.class, Puzzle02Game.class, Puzzle03Game.class, Puzzle04Game.class,
            Puzzle05Game.class, Puzzle06Game.class, Puzzle07Game.class, Puzzle08Game.class,
            Puzzle09Game.class, Puzzle10Game.class, Puzzle11Game.class, Puzzle12Game.class,
            Puzzle13Game.class, Puzzle14Game.class, Puzzle15Game.class};

    static Activity open(int puzzle) {
        return Robolectric.buildActivity(GAMES[puzzle - 1].asSubclass(Activity.class)).setup().get();
    }

    static int id(Activity activity, String type, String name) {
        // This returns 0 for an unknown name. findViewById(0) then gives null, and the caller
        // fails with a NullPointerException.
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    static ImageView tile(Activity activity, int tile) {
        // Tile numbers are zero-padded, so tile 7 becomes "puzzle07".
        return activity.findViewById(id(activity, "id", String.format("puzzle%02d", tile)));
    }

    @Test
    public void eachScreenShowsItsOwnPartsAtAStartAngleOfTheFour() {
        for (int n = 1; n <= 15; n++) {
            Activity puzzle = open(n);
            Resources res = puzzle.getResources();
            for (int i = 1; i <= 16; i++) {
                // The tile number comes first and the puzzle number second: puzzle 3, tile 12 is
                // puzzlepart_12_image_03.
                int part = id(puzzle, "drawable", String.format("puzzlepart_%02d_image_%02d", i, n));
                // Drawables loaded from one resource share a ConstantState. Comparing identities
                // therefore checks which image the tile holds without comparing pixels.
                assertSame("puzzle " + n + " tile " + i,
                        res.getDrawable(part).getConstantState(),
                        tile(puzzle, i).getDrawable().getConstantState());
                // A start angle of 0 fails this check; a full turn must be stored as 360.
                assertTrue(Arrays.asList(90f, 180f, 270f, 360f).contains(tile(puzzle, i).getRotation()));
            }
        }
    }

    @Test
    public void eachTapTurnsItsTileAQuarterOnFromItsOwnAngle() {
        for (int n = 1; n <= 15; n++) {
            Activity puzzle = open(n);
            // Tiles 1, 6, 11, 16, 5, ... in turn, four rounds: every tile goes full circle, wrap
            // from 270 to 0 included, with taps on other tiles in between.
            for (int tap = 0; tap < 64; tap++) {
                // Picks tile tap*5%16+1. Taps 0 to 4 give 1, 6, 11, 16 and 5. Since 5 and 16 share
                // no factor, every 16 taps hit each tile once, and 64 taps hit each tile four
                // times.
                ImageView tile = tile(puzzle, tap * 5 % 16 + 1);
                float before = tile.getRotation();
                tile.performClick();
                // The expected angle is (before+90)%360, so 270 goes to 0 and a starting 360 goes
                // to 450%360 = 90. The delta of 0 demands an exact value.
                assertEquals("puzzle " + n + " tap " + tap, (before + 90) % 360, tile.getRotation(), 0f);
            }
        }
    }

    @Test
    public void returnOpensChooseQuizAndKeepsThePuzzle() {
        for (int n = 1; n <= 15; n++) {
            Activity puzzle = open(n);
            puzzle.findViewById(R.id.return_button).performClick();
            Intent started = shadowOf(puzzle).getNextStartedActivity();
            assertEquals(ChooseQuiz.class.getName(), started.getComponent().getClassName());
            // The puzzle must not finish itself, so it stays below the chooser it started.
            assertFalse(puzzle.isFinishing());
        }
    }
}
