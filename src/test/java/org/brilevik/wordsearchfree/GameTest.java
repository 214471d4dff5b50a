package org.brilevik.wordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.SubMenu;

import com.android.internal.view.menu.MenuBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	//column and row steps of the directions 1 to 8
	private static final int[] COL_STEP = {0, 0, 1, 1, 1, 0, -1, -1, -1};
	private static final int[] ROW_STEP = {0, -1, -1, 0, 1, 1, 1, 0, -1};

	//the game screen, started by the main screen's Play button
	private static ActivityController<PlayActivity> play()
	{
		WordSearchActivity main = Robolectric.setupActivity(WordSearchActivity.class);
		main.findViewById(R.id.button1).performClick();
		return Robolectric.buildActivity(PlayActivity.class, shadowOf(main).getNextStartedActivity()).setup();
	}

	//does the device's part: the surface comes up; then waits for the puzzle
	private static GamePanel surface(ActivityController<PlayActivity> game) throws InterruptedException
	{
		GamePanel panel = game.get().gamePanel;
		panel.surfaceCreated(panel.getHolder());
		panel.surfaceChanged(panel.getHolder(), 0, panel.getWidth(), panel.getHeight());
		while(!panel.isLoaded())
		{
			Thread.sleep(20);
		}
		return panel;
	}

	private static void touch(GamePanel panel, int action, Cell cell)
	{
		panel.onTouchEvent(MotionEvent.obtain(0, 0, action, cell.rect.centerX(), cell.rect.centerY(), 0));
	}

	//drags a finger over the cells in order
	private static void drag(GamePanel panel, Cell... cells)
	{
		touch(panel, MotionEvent.ACTION_DOWN, cells[0]);
		for(Cell cell : cells)
		{
			touch(panel, MotionEvent.ACTION_MOVE, cell);
		}
		touch(panel, MotionEvent.ACTION_UP, cells[cells.length-1]);
	}

	//finds every word, waits for the end and draws the end frame
	private static long finish(GamePanel panel) throws InterruptedException
	{
		for(Word word : panel.gameBoard.words)
		{
			drag(panel, word.cells);
		}
		while(!panel.thread.isDone())
		{
			Thread.sleep(20);
		}
		panel.onDraw(new Canvas(Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888)));
		return GamePanel.getSettings().getHighScore();
	}

	//leaves the game with Back, as the user does, and lets the screen close
	private static void back(ActivityController<PlayActivity> game) throws InterruptedException
	{
		game.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.pause().stop().destroy();
		game.get().gamePanel.thread.join(5000);
	}

	//20 different words of 5 to 10 letters, each letter by letter along its direction
	@Test
	public void newPuzzleHoldsTwentyWords() throws Exception
	{
		ActivityController<PlayActivity> game = play();
		GamePanel panel = surface(game);
		assertEquals(GameBoard.ROWS*GameBoard.COLS, panel.gameBoard.cells.length);
		Set<String> texts = new HashSet<String>();
		for(Word word : panel.gameBoard.words)
		{
			assertTrue(word.text, word.text.length() >= 5 && word.text.length() <= 10 && texts.add(word.text));
			for(int i = 0; i < word.text.length(); i++)
			{
				int row = word.cells[0].row + i*ROW_STEP[word.getDirection()];
				int col = word.cells[0].col + i*COL_STEP[word.getDirection()];
				assertTrue(row >= 0 && row < GameBoard.ROWS && col >= 0 && col < GameBoard.COLS);
				assertEquals(word.text.substring(i, i+1), panel.gameBoard.cells[row*GameBoard.COLS+col].letter);
			}
		}
		assertEquals(GameBoard.WORD_COUNT, texts.size());
		back(game);
	}

	//a drag from end to end finds a word either way round, in the current colour
	@Test
	public void dragFindsWordAndMovesColorOn() throws Exception
	{
		ActivityController<PlayActivity> game = play();
		GamePanel panel = surface(game);
		Word[] words = panel.gameBoard.words;
		int color = panel.getColor();

		//a drag that stops short of the end finds nothing
		drag(panel, Arrays.copyOf(words[0].cells, words[0].cells.length-1));
		drag(panel, words[0].cells);
		assertTrue(words[0].isSelected());
		assertEquals(color, words[0].paint3.getColor());
		color = ColorChooser.getNextColor(color);
		assertEquals(color, panel.getColor());

		Cell[] reversed = words[1].cells.clone();
		Collections.reverse(Arrays.asList(reversed));
		drag(panel, reversed);
		assertTrue(words[1].isSelected());
		//a word already found is not found again
		drag(panel, reversed);
		assertEquals(ColorChooser.getNextColor(color), panel.getColor());
		int found = 0;
		for(Word word : words)
		{
			found += word.isSelected() ? 1 : 0;
		}
		assertEquals(2, found);
		back(game);
	}

	//a colour from the menu stays, with automatic colour off, until that item turns it on
	@Test
	public void menuColorStaysForNextGame()
	{
		ActivityController<PlayActivity> game = play();
		PlayActivity activity = game.get();
		Menu menu = new MenuBuilder(activity);
		activity.onCreateOptionsMenu(menu);
		SubMenu colors = menu.findItem(R.id.color).getSubMenu();
		assertEquals(8, colors.size());
		assertEquals("YELLOW", colors.getItem(3).getTitle());
		activity.onOptionsItemSelected(colors.getItem(3));
		activity.onPrepareOptionsMenu(menu);
		assertFalse(menu.findItem(R.id.autocolor).isChecked());
		shadowOf(activity).clickMenuItem(R.id.exit);
		assertTrue(activity.isFinishing());
		game.pause().stop().destroy();

		PlayActivity next = play().get();
		assertEquals(ColorChooser.YELLOW, next.gamePanel.getColor());
		assertFalse(next.gamePanel.isAutoColor());
		shadowOf(next).clickMenuItem(R.id.autocolor);
		assertTrue(next.gamePanel.isAutoColor());
	}

	//the menu pauses and resumes the game
	@Test
	public void menuPausesAndResumes()
	{
		PlayActivity activity = play().get();
		shadowOf(activity).clickMenuItem(R.id.pause);
		assertTrue(activity.gamePanel.thread.isPause());
		shadowOf(activity).clickMenuItem(R.id.pause);
		assertFalse(activity.gamePanel.thread.isPause());
	}

	//the best time is kept when there is none or it is beaten, without the paused time
	@Test
	public void bestTimeKeptOnlyWhenBeaten() throws Exception
	{
		ActivityController<PlayActivity> game = play();
		GamePanel panel = surface(game);
		shadowOf(game.get()).clickMenuItem(R.id.pause);
		Thread.sleep(1100);
		shadowOf(game.get()).clickMenuItem(R.id.pause);
		Thread.sleep(1100);
		assertEquals(1, finish(panel));
		back(game);

		//a slower game keeps the record, a faster one replaces it
		game = play();
		panel = surface(game);
		Thread.sleep(2100);
		assertEquals(1, finish(panel));
		back(game);
		game = play();
		assertEquals(0, finish(surface(game)));
		back(game);
	}

	//Back ends the game thread, shows an interstitial and closes the game
	@Test
	public void backStopsGameAndShowsInterstitial() throws Exception
	{
		WordSearchActivity.LastInterstatial = null;
		ActivityController<PlayActivity> game = play();
		GamePanel panel = surface(game);
		back(game);
		assertFalse(panel.thread.isAlive());
		assertTrue(game.get().isFinishing());
		assertNotNull(WordSearchActivity.LastInterstatial);
	}

	//the first run writes the defaults, which the game then loads
	@Test
	public void firstRunWritesDefaults()
	{
		assertTrue(SettingsChecker.isFirstRun(RuntimeEnvironment.getApplication()));
		play();
		assertFalse(SettingsChecker.isFirstRun(RuntimeEnvironment.getApplication()));
		assertEquals(ColorChooser.RED, GamePanel.getSettings().getColor());
		assertTrue(GamePanel.getSettings().isAutoColor());
		assertEquals(0, GamePanel.getSettings().getHighScore());
	}
}
