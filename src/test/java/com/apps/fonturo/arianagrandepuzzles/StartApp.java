/*
 * Reuses ChooseQuizTest.launch, so the screen printed is the one the manifest launches. It prints
 * the class name and title, then walks the decor view depth-first to print each button label in
 * layout order. It asserts nothing.
 */
package com.apps.fonturo.arianagrandepuzzles;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric from its launcher intent and prints what the first screen
 * shows. Not part of the test run: the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = ChooseQuizTest.launch();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Title: " + screen.getTitle());
        printButtons(screen.getWindow().getDecorView());
    }

    private static void printButtons(View view) {
        // A Button is a leaf, so the recursion stops there. Views that are neither a Button nor a
        // ViewGroup print nothing.
        if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
