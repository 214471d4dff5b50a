package org.brilevik.wordsearchfree;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.Window;

/**
 * Game Activity
 */
public class PlayActivity extends Activity {

	protected GamePanel gamePanel;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		gamePanel = new GamePanel(this);
		setContentView(gamePanel);
	}

	//the settings are kept while the game runs and saved when it is left
	@Override
	protected void onPause() {
		super.onPause();
		SettingsChecker.save(this, GamePanel.getSettings());
	}

	//stops the game thread and goes back to the main screen
	private void leave() {
		gamePanel.setExitPressed(true);
		synchronized(gamePanel.thread)
		{
			gamePanel.thread.setRunning(false);
			gamePanel.thread.notify();
		}
		if(WordSearchActivity.ADS)
		{
			WordSearchActivity.ShowInterstitial();
		}
		finish();
	}

	//method to handle the back button
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.d("exit","exit");
			leave();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	//sets up the menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		try{
			MenuInflater menus = getMenuInflater();
			menus.inflate(R.menu.game, menu);
			//one item a color, in ColorChooser's order, with the color as its id
			SubMenu colors = menu.findItem(R.id.color).getSubMenu();
			int color = ColorChooser.RED;
			do
			{
				colors.add(R.id.color, color, Menu.NONE, ColorChooser.getColorName(color));
				color = ColorChooser.getNextColor(color);
			}
			while(color != ColorChooser.RED);
		}
		catch(Exception ex){
			Log.e("onCreateOptionsMenu", "Exception thrown in inflate", ex);
		}
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.findItem(R.id.autocolor).setChecked(gamePanel.isAutoColor());
		return true;
	}

	//processes the menu choices
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getGroupId() == R.id.color) {
			gamePanel.setColor(item.getItemId());
			return true;
		}
		switch (item.getItemId()) {
			case R.id.pause:
				gamePanel.pause();
				break;
			case R.id.autocolor:
				gamePanel.setAutoColor(!gamePanel.isAutoColor());
				break;
			case R.id.exit:
				leave();
				break;
		}
		return true;
	}
}
