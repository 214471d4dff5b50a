/*
 * Robolectric tests of the main screen: each one runs WordSearchActivity through its whole
 * start-up lifecycle with setupActivity. It then checks the layout, the ad request, and what the
 * button, the menu items and the Back key do. Activities that would be started are not run; the
 * shadow records their intents, which the tests read with getNextStartedActivity.
 */
package org.brilevik.wordsearchfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest
{
	//the main layout with its Play button, ads set up and an interstitial requested
	@Test
	public void startShowsPlayButtonAndRequestsAd()
	{
		WordSearchActivity main = Robolectric.setupActivity(WordSearchActivity.class);
		LinearLayout layout = main.findViewById(R.id.main);
		Button play = layout.findViewById(R.id.button1);
		assertEquals("Play", play.getText().toString());
		// InterstitialAd.loadAd only sets the flag this reads, so the assertion holds once the
		// activity has requested an ad.
		assertTrue(WordSearchActivity.mInterstitialAd.isLoaded());
	}

	//Play opens the game screen
	@Test
	public void playOpensGame()
	{
		WordSearchActivity main = Robolectric.setupActivity(WordSearchActivity.class);
		main.findViewById(R.id.button1).performClick();
		// The game screen is not created here; only the intent that would start it is checked.
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(PlayActivity.class.getName(), started.getComponent().getClassName());
	}

	//other apps opens the browser, exit closes the app
	@Test
	public void menuOpensBrowserAndExits()
	{
		WordSearchActivity main = Robolectric.setupActivity(WordSearchActivity.class);
		shadowOf(main).clickMenuItem(R.id.otherapps);
		Intent browser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.sampleapps.example", browser.getDataString());
		shadowOf(main).clickMenuItem(R.id.exit);
		assertTrue(main.isFinishing());
	}

	//back closes the main screen
	@Test
	public void backCloses()
	{
		WordSearchActivity main = Robolectric.setupActivity(WordSearchActivity.class);
		// onKeyDown is called directly, without sending the event through the window.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}
}
