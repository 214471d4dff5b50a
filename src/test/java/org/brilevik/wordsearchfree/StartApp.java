package org.brilevik.wordsearchfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, which does the device's part: opens the main screen, presses
 * Play, hands the game screen its surface, prints the puzzle and leaves it with Exit.
 * Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		WordSearchActivity main = Robolectric.setupActivity(WordSearchActivity.class);
		main.findViewById(R.id.button1).performClick();
		Intent play = shadowOf(main).getNextStartedActivity();
		PlayActivity game = Robolectric.buildActivity(PlayActivity.class, play).setup().get();
		GamePanel panel = game.gamePanel;

		//the device's surface comes up
		panel.surfaceCreated(panel.getHolder());
		panel.surfaceChanged(panel.getHolder(), 0, panel.getWidth(), panel.getHeight());
		while(!panel.isLoaded())
		{
			Thread.sleep(50);
		}

		for(int row = 0; row < GameBoard.ROWS; row++)
		{
			StringBuilder line = new StringBuilder();
			for(int col = 0; col < GameBoard.COLS; col++)
			{
				line.append(panel.gameBoard.cells[row*GameBoard.COLS+col].letter).append(' ');
			}
			System.out.println(line);
		}
		for(Word word : panel.gameBoard.words)
		{
			System.out.println(word.text);
		}

		shadowOf(game).clickMenuItem(R.id.exit);
		panel.thread.join();
		System.out.println("left the game: " + game.isFinishing());
	}
}
