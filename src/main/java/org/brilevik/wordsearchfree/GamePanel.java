package org.brilevik.wordsearchfree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.ads.AdSize;

import java.util.Vector;

/**
  *This class represents the game panel.
  *This is the surface where the program is drawn and this class will generate new
  *forms depending on the state of the game.
  *The GamePanel will be the class that stores the data of the program (for now)
  */
@SuppressWarnings("serial")
public class GamePanel extends SurfaceView implements SurfaceHolder.Callback
{
	private final static String TAG="GamePanel";
	protected MainThread thread;
	protected GameBoard gameBoard;

	//this is for storing the path of what cells the user has selected but not yet released
	private static Vector<Cell> selectedCells;
	/**
	 * (x1, y1) is where the touch went down and (x2, y2) is the latest move point; together they
	 * give the line drawn during a drag.
	 */
	private float x1, x2, y1, y2;
	private long time;
	private boolean loaded;

	/**It'll be more efficient in the end if the settings are loaded once and then kept on record until
	  *the program exits and then they are saved*/
	private static Settings settings;
	/**
	 * Set on every ACTION_UP and never cleared here.
	 */
	private boolean touchUP;

	/*pauseTime keeps track of how long a game was paused
	  this way new high-scores do not unintentionally reflect pause time*/
	private long pauseTime;
	private boolean exitPressed = false;
	//the best time before this game, read on the first end frame
	private long record = -1;

	public GamePanel(Context context)
	{
		super(context);

		// selectedCells is static, so each new GamePanel replaces the list shared by all
		// instances.
		selectedCells = new Vector<Cell>();
		//make this thing listen for callbacks
		getHolder().addCallback(this);

		//this I may not need now, but make a thread for it
		thread = new MainThread(getHolder(), this);

		//make this surface focusable
		setFocusable(true);

		gameBoard = null;

		loaded = false;

		pauseTime = 0;

		/*load the settings for this app*/
		settings = Settings.newSettings();
		// A first run writes default settings before they are loaded.
		if(SettingsChecker.isFirstRun(this.getContext()))
		{
			SettingsChecker.configure(this.getContext());
		}
		SettingsChecker.load(this.getContext(), settings);

		//set the boolean touch up (whether an item has been let go or not) to false
		setTouchUP(false);
	}
	public static Settings getSettings()
	{
		return settings;
	}

	public boolean isLoaded()
	{
		return loaded;
	}
	public void setLoaded(boolean b)
	{
		loaded = b;
	}
	public boolean isAutoColor()
	{
		return settings.isAutoColor();
	}
	public void setAutoColor(boolean b)
	{
		settings.setAutoColor(b);
	}
	public boolean isExitPressed()
	{
		return exitPressed;
	}
	public void setExitPressed(boolean b)
	{
		this.exitPressed = b;
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		Log.d("GamePanel", "surfaceChanged");
		//resume thread
		synchronized(thread)
		{
			//there has been a change (mostly likely) awaken this thread.
			thread.setUpdate(true);
			// notify() must be called while holding thread's monitor; without the synchronized
			// block it throws IllegalMonitorStateException.
			thread.notify();
		}
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		Log.d("GamePanel", "surfaceCreated");
		
		//check if there is no thread
		if(thread.isRunning() == false)
		{
			// A Thread can only be started once, so this path relies on isRunning() being false
			// only before the first start.
			thread.setRunning(true);
			thread.start();
		}
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder arg0)
	{
		Log.d("GamePanel", "surfaceDestroyed");
		
		boolean retry = true;
		//wait for the thread to finish when the user exits
		if(exitPressed == true)
		{
			// join() happens only on an explicit exit; otherwise the thread outlives the surface.
			Log.d("GamePanel", "Killing thread");
			while(retry)
			{
				try
				{
					// An interrupt does not stop the wait; join() is simply retried.
					thread.join();
					retry = false;
				}
				catch(InterruptedException e)
				{
					//do nothing
				}
			}
		}
	}
	/**
	  *This should be run after loading has occurred (at least once).
	  */
	public void loadGameBoard()
	{
		// The board is built only once per panel. It needs getHeight() and getWidth(), so it must
		// run after layout.
		if(gameBoard == null)
		{
			//create a new game board
			int ht = getHeight();
			// Example: an 800 px view leaves 800 - 100 - banner height - 15 for the 12 rows.
			ht -= getHeight()/8;//menu area
			ht -= AdSize.BANNER.getHeightInPixels(getContext());//ad area
			ht -= 15;//offset from words
			int cellHeight = ht / GameBoard.ROWS;
			int cellWidth = getWidth() / GameBoard.COLS;
			gameBoard = new GameBoard(this, cellWidth, cellHeight, 0);
			//there's always going to be a need for two lines, personally I like tripple spaced lines
			Word.WORD_SIZE = getHeight()/40;
			// The clock starts after generation, so puzzle creation is not counted toward the
			// time.
			time = System.currentTimeMillis();
			loaded = true;
			Log.d("GamePanel", "loaded");
		}
	}
	public void update()
	{
		//check end state: all words found
		boolean gameOver = true;
		// Every word slot must be filled; a slot left null here throws, and the exception
		// propagates.
		for(int i = 0; i < gameBoard.words.length; i++)
		{
			if(gameBoard.words[i].isSelected() == false)
			{
				gameOver = false;
			}
		}
		if(gameOver == true)
		{
			gameOver();
		}
	}
	/**
	  *Game over method that just runs the timer to stop and marks the thread as done.
	  */
	public void gameOver()
	{
		// time goes from a start timestamp to elapsed seconds, truncated: 125,900 ms becomes 125.
		time = System.currentTimeMillis() - time;

		//conversion from milliseconds to seconds
		time /= 1000;
		thread.setDone(true);
	}
	public void drawLoading(Canvas c, int count)
	{
		try
		{
			Log.d("GamePanel", "Draw loading");
			//send a white canvas down with the text "Generating puzzle" and animated dots
			c.drawColor(0xFFFFFFFF);

			Paint paint = new Paint();
			paint.setARGB(255, 0, 0, 0);
			paint.setTextSize(this.getWidth()/15);
			paint.setTextAlign(Paint.Align.CENTER);

			int horzPos = (this.getWidth()/2);
			int vertPos = (this.getHeight()/2);

			String s = "Generating puzzle";

			// The trailing spaces keep the string length fixed, so the centered text does not
			// shift as dots appear.
			switch(count)
			{
			case 0:
				s += "   ";
				break;
			case 1:
				s += ".  ";
				break;
			case 2:
				s += ".. ";
				break;
			case 3:
				s += "...";
				break;
			}

			// For a count outside 0..3, only "Please Wait" is drawn.
			if(count >= 0 && count <= 3)
			{
				c.drawText(s, horzPos, vertPos, paint);
			}

			paint.setTextSize(this.getWidth()/25);
			c.drawText("Please Wait", horzPos, vertPos + this.getWidth()/15 + 2, paint);
		}
		catch (Exception e)
		{
			Log.e("GamePanel", "Error drawing loading screen");
			e.printStackTrace();
		}
	}
	public void drawPause(Canvas c)
	{
		try
		{
			Log.d("GamePanel", "Draw pause");
			//send a white canvas down with the text "Pause"
			c.drawColor(0xFFFFFFFF);

			Paint paint = new Paint();
			paint.setARGB(255, 0, 0, 0);
			paint.setTextSize(30);
			paint.setTextAlign(Paint.Align.CENTER);

			int horzPos = (this.getWidth()/2);
			int vertPos = (this.getHeight()/2);

			String s = "Paused";

			c.drawText(s, horzPos, vertPos, paint);
		}
		catch (Exception e)
		{
			Log.e("GamePanel", "Error drawing pause");
			e.printStackTrace();
		}
	}
	public void onDraw(Canvas canvas)
	{
		try
		{
			//draw all the objects (words) on the canvas
			Paint backGroundPaint = new Paint();
			backGroundPaint.setARGB(255, 255, 255, 255);
			canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), backGroundPaint);
	
			//shade the area below the board
			backGroundPaint.setARGB(20, 0, 0, 0);
			// The area from the bottom edge of the last cell down to the view's bottom gets a
			// light shade.
			canvas.drawRect(0, gameBoard.cells[gameBoard.cells.length-1].rect.bottom, this.getWidth(), this.getHeight(), backGroundPaint);
	
			backGroundPaint.setARGB(255, 0, 0, 0);
	
			canvas.drawLine(0, gameBoard.cells[0].rect.top, this.getWidth(), gameBoard.cells[0].rect.top, backGroundPaint);
	
			canvas.drawLine(0, gameBoard.cells[gameBoard.cells.length-1].rect.bottom, this.getWidth(), gameBoard.cells[gameBoard.cells.length-1].rect.bottom, backGroundPaint);
	
			//draw the word list below the board
			int horzSpace = 2;
			// The first word-list baseline sits one text height plus 2 px below the board.
			int vertSpace = gameBoard.cells[gameBoard.cells.length - 1].rect.bottom+Word.WORD_SIZE+2;
			for(int i = 0; i < GameBoard.WORD_COUNT; i++)
			{
				//change the text size
				backGroundPaint.setTextSize(Word.WORD_SIZE);
				//determine its size
				Rect textBounds = new Rect();
				backGroundPaint.getTextBounds(gameBoard.words[i].text, 0, gameBoard.words[i].text.length(), textBounds);
	
				if(gameBoard.words[i].isSelected() == true)
				{
					Paint strike = new Paint();
					strike.setColor(gameBoard.words[i].paint3.getColor());
					strike.setAlpha(gameBoard.words[i].paint3.getAlpha());
					strike.setStyle(Paint.Style.STROKE);
					strike.setStrokeWidth(Word.WORD_SIZE);
					canvas.drawLine(horzSpace, vertSpace - Word.WORD_SIZE/2, horzSpace + textBounds.width(), vertSpace - Word.WORD_SIZE/2, strike);
				}
	
				// After this, the int horzSpace grows by the text width plus WORD_SIZE / 1.5,
				// truncated. With WORD_SIZE 20 that gap is 13 px.
				gameBoard.words[i].draw(canvas, horzSpace, vertSpace);
	
				//where it is not automaticall spacing the words
				horzSpace += textBounds.width()+Word.WORD_SIZE/1.5;
	
				// textBounds then holds the next word's width, so the wrap test checks whether that
				// word fits. On the last word it keeps the current word's bounds.
				if(i < GameBoard.WORD_COUNT - 1)
				{
					backGroundPaint.getTextBounds(gameBoard.words[i+1].text, 0, gameBoard.words[i+1].text.length(), textBounds);
				}
				if(horzSpace+textBounds.width() > this.getWidth())
				{
					horzSpace = 2;
					vertSpace += Word.WORD_SIZE + 2;
				}
			}
	
			//draw the selection line from the touch start to the current touch point
			if(selectedCells.size() > 1)
			{
				try
				{
					float offset = 0;
					// The shared settings paint is given the cell text size as its stroke width on
					// every frame.
					settings.getPaint().setStrokeWidth(Word.TEXT_SIZE);
					canvas.drawLine(x1+offset, y1+offset, x2+offset, y2+offset, settings.getPaint());
				}
				catch (Exception e)
				{
					Log.e("GamePanel", "Array index out of bounds");
					//this error keeps popping up and I don't have the time to debug it right now
				}
			}
	
			gameBoard.draw(canvas);
	
			if(this.thread.isDone())
			{
				//draw a "done" object
				Paint paint = new Paint();
				paint.setARGB(255, 33, 255, 0);
				RectF roundRect = new RectF(20, this.getHeight()/2-100, this.getWidth()-20, this.getHeight()/2+100);
	
				canvas.drawRoundRect(roundRect, 25, 25, paint);
				paint.setARGB(255, 255, 0, 193);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(20);
				canvas.drawRoundRect(roundRect, 25, 25, paint);
	
				backGroundPaint.setARGB(255, 0, 0, 0);
				backGroundPaint.setTextSize(60);
				backGroundPaint.setTextAlign(Paint.Align.CENTER);
	
				backGroundPaint.setTextSize(40);
				//time is is in seconds convert to minutes if seconds >= 60
				int t = (int)time;
	
				// Example: 125 seconds is shown as "Time: 2:05".
				int min = t / 60;
				int sec = t % 60;
	
	
				// This local String shadows the field, so the field is read as this.time below.
				String time = "Time: "+String.valueOf(min)+":";
				if(sec < 10)
				{
					time += "0";
				}
				time += String.valueOf(sec);
				backGroundPaint.setTextAlign(Paint.Align.CENTER);
	
				canvas.drawText(time, this.getWidth()/2, this.getHeight()/2, backGroundPaint);
	
				if(record < 0)
				{
					record = settings.getHighScore();
				}
	
				// record is read once, before setHighScore, so "Current Record" shows the previous
				// best on every end frame.
				t = (int)record;
				min = t/60;
				sec = t%60;
	
				String informRecord = "";
	
				//if the time beats the record or no record is set yet
				if((this.time < record)||(record == 0))
				{
					//set time as highscore in shared preferences
					informRecord = "New Record!\n";
					// A record of 0 means none has been set yet, so any finished time is stored.
					settings.setHighScore(this.time);
				}
				// No "Current Record" line is shown when no earlier record existed.
				if(record != 0)
				{
					informRecord += "Current Record: ";
					informRecord += String.valueOf(min)+":";
					if(sec < 10)
					{
						informRecord += "0";
					}
					informRecord += String.valueOf(sec);
				}
				backGroundPaint.setTextAlign(Paint.Align.CENTER);
				backGroundPaint.setTextSize(30);
				canvas.drawText(informRecord, this.getWidth()/2, this.getHeight()/2 + 40, backGroundPaint);
			}
		}
		catch(Exception e)
		{
			Log.e("GamePanel", "Error rendering");
			e.printStackTrace();
		}
	}
	public void pause()
	{
		//pause/continue the thread
		synchronized (thread)
		{
			if(thread.isPause())
			{
				// While paused, pauseTime holds the pause start. Adding the paused span to the
				// start time removes it from the score. Example: a start of 10,000 and a pause
				// from 15,000 to 18,000 moves the start to 13,000.
				pauseTime = System.currentTimeMillis() - pauseTime;
				time += pauseTime;
				pauseTime = 0;
				thread.setPause(false);
				//and cause a redraw
				thread.setUpdate(true);
				thread.notify();
			}
			else
			{
				pauseTime = System.currentTimeMillis();
				thread.setPause(true);
				//cause a redraw
				thread.setUpdate(true);
				thread.notify();
			}
		}
	}
	public void setColor(int i)
	{
		settings.setColor(i);
		// Choosing a color by hand turns off automatic cycling.
		settings.setAutoColor(false);
	}
	public int getColor()
	{
		return settings.getColor();
	}
	public boolean isTouchUP()
	{
		return touchUP;
	}
	public void setTouchUP(boolean touchUP)
	{
		this.touchUP = touchUP;
	}
	public boolean onTouchEvent(MotionEvent event)
	{
		//check to see if this finger has moved over any word
		//if it does draw the special
		if(loaded == false)
		{
			//there is nothing to be done with touches if the game has just been started.
			return true;
		}
		// Touches before the board is loaded are consumed but ignored.
		synchronized(thread)
		{
			//there has been a change (mostly likely) awaken this thread.
			thread.setUpdate(true);
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				x1 = event.getX();
				y1 = event.getY();
			}
			if(event.getAction() == MotionEvent.ACTION_MOVE)
			{
				x2 = event.getX();
				y2 = event.getY();
				// Each cell under the finger is added once, in the order it was entered.
				for(int i = 0; i < gameBoard.cells.length; i++)
				{
					if(gameBoard.cells[i].rect.contains((int)event.getX(), (int)event.getY())&&
							(selectedCells.contains(gameBoard.cells[i]) == false))
					{
						//add to selected cells
						selectedCells.add(gameBoard.cells[i]);
					}
				}
			}
			if(event.getAction() == MotionEvent.ACTION_UP)
			{
				//send out the path to the different words to see if any will match
				//reset x1 y1 x2 y2
				x1 = 0;
				y1 = 0;
				x2 = 0;
				y2 = 0;
				for(int i = 0; i < gameBoard.words.length; i++)
				{
					// At most one word is matched per gesture, and words that are already found
					// are skipped.
					if(gameBoard.words[i].isSelected() != true &&
							gameBoard.words[i].isMatch(selectedCells) == true)
					{
						//select color for highlighter
						if(settings.isAutoColor())
						{
							// The color advances after each find, so the next highlight uses a
							// different color.
							settings.setColor(ColorChooser.getNextColor(settings.getColor()));
						}
						Log.d("Game Panel", gameBoard.words[i].text+" found "+gameBoard.words[i].getDirection());
						break;
					}
				}
				//clear the array
				selectedCells.clear();
				// The path is emptied on release, so the next gesture starts fresh.
				Log.d("GamePanel", "notify 1");
				touchUP = true;
				thread.notify();
			}
			thread.notify();
			Log.d("GamePanel", "notify 2");
		}
		synchronized(thread)
		{
			//there has been a change (mostly likely) awaken this thread.
			thread.setUpdate(true);
			// Waking the thread again outside the first block guarantees a redraw for every event
			// type.
			thread.notify();
		}
		return true;
	}
}
