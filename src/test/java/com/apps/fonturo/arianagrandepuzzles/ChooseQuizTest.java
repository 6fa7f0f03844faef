/*
 * Checks the app's entry path. launch resolves the start activity from the manifest instead of
 * naming ChooseQuiz, so a manifest pointing elsewhere also fails. The test then taps each of the
 * fifteen buttons and compares every started intent with PuzzleGameTest.GAMES.
 */
package com.apps.fonturo.arianagrandepuzzles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseQuizTest {

    /** Starts the activity that the manifest declares for the launcher intent, as Android does. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no launcher activity is declared. The next
        // line would then throw a NullPointerException.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> start =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(start, launcher).setup().get();
    }

    @Test
    public void launcherOpensChooseQuizWhoseButtonsOpenEachPuzzle() throws Exception {
        Activity chooser = launch();
        assertEquals(ChooseQuiz.class, chooser.getClass());
        for (int n = 1; n <= 15; n++) {
            Button button = chooser.findViewById(
                    PuzzleGameTest.id(chooser, "id", String.format("puzzle_button_%02d", n)));
            // The label is unpadded ("Puzzle 3"), while the id is padded (puzzle_button_03).
            assertEquals("Puzzle " + n, button.getText().toString());
            button.performClick();
            // Each call takes the next recorded intent, so each tap's intent is checked in order.
            // The chooser stays the current test subject.
            Intent started = shadowOf(chooser).getNextStartedActivity();
            assertEquals(PuzzleGameTest.GAMES[n - 1].getName(), started.getComponent().getClassName());
        }
    }
}
