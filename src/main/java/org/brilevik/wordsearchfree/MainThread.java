package org.brilevik.wordsearchfree;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
  *The game loop: builds the board, then redraws the panel whenever an update is signalled
  */

public class MainThread extends Thread
{
	private SurfaceHolder surfaceHolder;
	private GamePanel gp;
	private volatile boolean running = false;
	private volatile boolean done = false;
	private boolean pause = false;
	private boolean update = false;

	public MainThread(SurfaceHolder surfaceHolder, GamePanel gp)
	{
		this.surfaceHolder = surfaceHolder;
		this.gp = gp;
	}
	public boolean isRunning()
	{
		return running;
	}
	public void setRunning(boolean b)
	{
		running = b;
	}
	public boolean isDone()
	{
		return done;
	}
	public void setDone(boolean b)
	{
		done = b;
	}
	public boolean isPause()
	{
		return pause;
	}
	public void setPause(boolean b)
	{
		pause = b;
	}
	public void setUpdate(boolean b)
	{
		update = b;
	}
	public void run()
	{
		//show the loading screen while the puzzle is generated
		new Loading(null, gp, surfaceHolder).start();
		gp.loadGameBoard();
		//draw the first frame
		update = true;
		while(running)
		{
			synchronized(this)
			{
				//sleep until something changes or the game is stopped
				while(running && !update)
				{
					try
					{
						wait();
					}
					catch(InterruptedException e)
					{
						//do nothing
					}
				}
				update = false;
			}
			if(!running)
			{
				break;
			}
			//a word may have been found: check for the end
			if(gp.isTouchUP())
			{
				gp.setTouchUP(false);
				if(!done)
				{
					gp.update();
				}
			}
			//there is no canvas while the surface is unavailable
			Canvas c = surfaceHolder.lockCanvas();
			if(c != null)
			{
				try
				{
					synchronized(surfaceHolder)
					{
						if(pause)
						{
							gp.drawPause(c);
						}
						else
						{
							gp.onDraw(c);
						}
					}
				}
				finally
				{
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
	}
}
