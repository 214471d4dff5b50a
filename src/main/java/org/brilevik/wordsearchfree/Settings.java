package org.brilevik.wordsearchfree;

import android.graphics.Paint;

/**
  *The player's settings: highlight color, automatic color and the best time in seconds
  */

public class Settings
{
	private int color;
	private boolean autoColor;
	private long highScore;
	//the paint of the line drawn while dragging
	private Paint paint;

	public static Settings newSettings()
	{
		Settings s = new Settings();
		s.paint = new Paint();
		s.setColor(ColorChooser.RED);
		s.setAutoColor(true);
		s.setHighScore(0);
		return s;
	}
	public int getColor()
	{
		return color;
	}
	public void setColor(int color)
	{
		this.color = color;
		paint.setColor(color);
	}
	public boolean isAutoColor()
	{
		return autoColor;
	}
	public void setAutoColor(boolean b)
	{
		autoColor = b;
	}
	public long getHighScore()
	{
		return highScore;
	}
	public void setHighScore(long seconds)
	{
		highScore = seconds;
	}
	public Paint getPaint()
	{
		return paint;
	}
}
