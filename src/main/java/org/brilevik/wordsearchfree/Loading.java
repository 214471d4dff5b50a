package org.brilevik.wordsearchfree;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
  *This class is for constantly updating the loading screen so that the loading text will constantly be
  *draw like the users expect.
  */

public class Loading extends Thread
{
	Canvas canvas;
	GamePanel GP;
	SurfaceHolder surface_holder;

	public Loading(Canvas c, GamePanel GP, SurfaceHolder surface_holder)
	{
		this.canvas = c;
		this.GP = GP;
		this.surface_holder = surface_holder;
	}
	public void run()
	{
		long lastSecond = System.currentTimeMillis()/1000;
		// Starting one second behind makes the first pass draw immediately.
		lastSecond--;

		while(GP.isLoaded() == false)
		{
			//update loading screen
			//use seconds (if 1 second has elapsed, redraw only)

			long currentTime = System.currentTimeMillis()/1000;

			// Redraws at most once per wall-clock second; otherwise the loop keeps polling
			// isLoaded().
			if(currentTime-lastSecond>0)
			{
				try
				{
					canvas = surface_holder.lockCanvas();
					synchronized(surface_holder)
					{
						// Seconds modulo 4 steps the dot animation through counts 0..3.
						GP.drawLoading(canvas, ((int)currentTime)%4);
					}
				}
				finally
				{
					// lockCanvas() returns null when the surface is unavailable, and only a locked
					// canvas may be posted.
					if (canvas != null)
					{
						surface_holder.unlockCanvasAndPost(canvas);
					}
				}
				
				// update the last second
				lastSecond = currentTime;
			}
		}
	}
}
