/*
 * Builds the puzzle chooser from two parallel arrays, which are its only state. onCreate inflates
 * choose_quiz_view and then pairs them index by index. Each button gets its own listener that
 * starts the matching puzzle activity through an explicit Intent.
 */
package com.apps.fonturo.arianagrandepuzzles;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The start screen: one button for each puzzle. Tapping button i opens PuzzleGames[i]; each
 * puzzle's return button comes back here.
 */
public class ChooseQuiz extends AppCompatActivity {
    /**
     * These are button ids in screen order. Index i must line up with PuzzleGames[i]. This array's
     * length bounds the loop in onCreate, so PuzzleGames must be at least as long.
     */
    private int[] PuzzleButtons = {
            R.id.puzzle_button_01,
            R.id.puzzle_button_02,
            R.id.puzzle_button_03,
            R.id.puzzle_button_04,
            R.id.puzzle_button_05,
            R.id.puzzle_button_06,
            R.id.puzzle_button_07,
            R.id.puzzle_button_08,
            R.id.puzzle_button_09,
            R.id.puzzle_button_10,
            R.id.puzzle_button_11,
            R.id.puzzle_button_12,
            R.id.puzzle_button_13,
            R.id.puzzle_button_14,
            R.id.puzzle_button_15};
    /**
     * This holds the activity class for each button, in the same order as PuzzleButtons. For
     * example, index 2 holds Puzzle03Game for puzzle_button_03.
     */
    private Class<?>[] PuzzleGames = {
            Puzzle01Game.class,
            Puzzle02Game.class,
            Puzzle03Game.class,
            Puzzle04Game.class,
            Puzzle05Game.class,
            Puzzle06Game.class,
            Puzzle07Game.class,
            Puzzle08Game.class,
            Puzzle09Game.class,
            Puzzle10Game.class,
            Puzzle11Game.class,
            Puzzle12Game.class,
            Puzzle13Game.class,
            Puzzle14Game.class,
            Puzzle15Game.class};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById. Otherwise the lookups return null and
        // setOnClickListener throws a NullPointerException.
        setContentView(R.layout.choose_quiz_view);
        for (int i = 0; i < PuzzleButtons.length; i++) {
            // This copies the class into a final local, because the anonymous listener cannot
            // capture the changing loop index.
            final Class<?> puzzleGame = PuzzleGames[i];
            Button puzzle_button = (Button)findViewById(PuzzleButtons[i]);
            puzzle_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // ChooseQuiz.this is needed here, because plain this refers to the listener,
                    // which is not a Context. The chooser is not finished, so it stays below the
                    // puzzle.
                    Intent openPuzzle = new Intent(ChooseQuiz.this, puzzleGame);
                    startActivity(openPuzzle);
                }
            }); //set listener ends
        }
    }

}
