/*
 * Keeps the player's color, automatic-color choice and best time in the default shared
 * preferences, plus a first-run flag. save writes all four keys in one edit and clears that flag,
 * so isFirstRun is true only until the first save; load copies each stored value back into a
 * Settings object.
 */
package org.brilevik.wordsearchfree;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
  *Keeps the settings in the app's shared preferences
  */

public abstract class SettingsChecker
{
	/**
	 * Keys shared by load and save; renaming one strands values already stored under the old name.
	 */
	private final static String FIRST_RUN = "firstRun";
	private final static String COLOR = "color";
	private final static String AUTO_COLOR = "autoColor";
	private final static String HIGH_SCORE = "highScore";

	public static boolean isFirstRun(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(FIRST_RUN, true);
	}
	//writes the default settings
	public static void configure(Context context)
	{
		save(context, Settings.newSettings());
	}
	public static void load(Context context, Settings settings)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		//a value not stored keeps what the settings hold
		settings.setColor(prefs.getInt(COLOR, settings.getColor()));
		settings.setAutoColor(prefs.getBoolean(AUTO_COLOR, settings.isAutoColor()));
		settings.setHighScore(prefs.getLong(HIGH_SCORE, settings.getHighScore()));
	}
	public static void save(Context context, Settings settings)
	{
		// apply updates the in-memory preferences at once and writes them to disk in the
		// background.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
			.putBoolean(FIRST_RUN, false)
			.putInt(COLOR, settings.getColor())
			.putBoolean(AUTO_COLOR, settings.isAutoColor())
			.putLong(HIGH_SCORE, settings.getHighScore())
			.apply();
	}
}
