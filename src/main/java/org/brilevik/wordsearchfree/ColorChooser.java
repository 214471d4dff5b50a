package org.brilevik.wordsearchfree;

/**
  *ColorChooser selects colors for words that are found
  *
  *Next color: will use the next color in the list (RED->GREEN->PURPLE->YELLOW...)
  */

public abstract class ColorChooser
{
	/*Colors used*/
	public final static int RED = 0xBBFF0000;
	/**
	 * BLUE carries alpha 0x77 while the other colors use 0xBB, so it draws more transparent.
	 */
	public final static int BLUE = 0x770000FF;
	public final static int GREEN = 0xBB00FF00;
	public final static int PURPLE = 0xBB9900FF;
	public final static int PINK = 0xBBFF00FF;
	public final static int YELLOW = 0xBB99FF00;
	public final static int ORANGE = 0xBBFF9900;
	public final static int AQUA = 0xBB00FF99;

	public final static int ALPHA = 0xBB000000;
	
	public static String getColorName(int i)
	{
		String name;
		// Matching is on the full ARGB value, so the same hue with any other alpha returns
		// "UNKNOWN".
		switch(i)
		{
		case GREEN:
			name = "GREEN";
			break;
		case RED:
			name = "RED";
			break;
		case BLUE:
			name = "BLUE";
			break;
		case PURPLE:
			name = "PURPLE";
			break;
		case PINK:
			name = "PINK";
			break;
		case YELLOW:
			name = "YELLOW";
			break;
		case ORANGE:
			name = "ORANGE";
			break;
		case AQUA:
			name = "AQUA";
			break;
		default:
			name = "UNKNOWN";
			break;
		}
		return name;
	}
	//returns the next color based on i
	public static int getNextColor(int i)
	{
		// The eight colors form one cycle: RED, GREEN, PURPLE, YELLOW, BLUE, PINK, AQUA, ORANGE,
		// then RED again. Any value outside the list restarts at RED.
		switch(i)
		{
		case GREEN:
			return PURPLE;
		case RED:
			return GREEN;
		case BLUE:
			return PINK;
		case PURPLE:
			return YELLOW;
		case PINK:
			return AQUA;
		case YELLOW:
			return BLUE;
		case ORANGE:
			return RED;
		case AQUA:
			return ORANGE;
		default:
			return RED;
		}
	}
}
