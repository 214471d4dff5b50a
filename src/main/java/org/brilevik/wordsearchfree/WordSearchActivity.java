/*
 * Serves as the start screen: it sets up a shared interstitial ad, locks portrait with no title
 * bar, and opens PlayActivity from its button. The ad object, showing flag and last-shown time are
 * static, so ShowInterstitial and requestNewInterstitial can be used from other activities, but
 * only after onCreate has created the ad. Closing an ad clears the flag and loads the next one.
 */
package org.brilevik.wordsearchfree;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Date;

/**
 * Main Activity
 */
public class WordSearchActivity extends Activity {
	
	protected static final boolean ADS = true;
	/**
	 * Set true just before an ad is shown and cleared when the listener sees it closed.
	 */
	protected static boolean IsAdShowing;
	protected static InterstitialAd mInterstitialAd;
	/**
	 * the last time that an interstitial was shown
	 */
	protected static Date LastInterstatial;
	public static String TEST_DEVICE = "4BCF407D768FBB3D5BA836A7093E8DA4";
	/**
	 * time between interstitials in milliseconds
	 */
	public static final int TimeBetweenInterstitals = 0;
	

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		IsAdShowing = false;

		// A new request is made as soon as an ad closes so a loaded ad can be ready for the next
		// ShowInterstitial call.
		mInterstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdClosed(){
				IsAdShowing = false;
				requestNewInterstitial();
			}
		});

		requestNewInterstitial();
		super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Must come before setContentView, since window features can't be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.main);

		Button btn = findViewById(R.id.button1);
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = null;
				myIntent = new Intent(v.getContext(), PlayActivity.class);
				startActivity(myIntent);
			}
		});

	}

	/**
	 * Show the ad if it's ready and enough time has passed since the last one
	 * @return true if the ad was shown successfullly
	 */
	protected static boolean ShowInterstitial(){
		try{
			// Show the ad if it's ready.
			if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
				Date now = new Date();
				long timeSinceLastInterstatial = 0;

				// On the first call there is no previous time, so the gap stays 0 and 0 >=
				// TimeBetweenInterstitals (0) lets the ad show; later calls measure milliseconds
				// since the last show, e.g. 5000 >= 0 also passes.
				if(LastInterstatial == null){
					LastInterstatial = now;
				}
				else {
					timeSinceLastInterstatial = now.getTime() - LastInterstatial.getTime();
				}

				if (timeSinceLastInterstatial >=TimeBetweenInterstitals) {
					LastInterstatial = now;
					IsAdShowing = true;
					mInterstitialAd.show();
					return true;
				}
			}
		}
		catch(Exception ex){
			// Any exception from the ad calls is logged and the method falls through to return
			// false.
			Log.e("ShowInterstitial", "Exception thrown", ex);
		}

		return false;
	}

	/**
	 * Request a new interstitial ad
	 */
	protected static void requestNewInterstitial(){
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice(TEST_DEVICE)
				.build();

		// Requires onCreate to have assigned mInterstitialAd.
		mInterstitialAd.loadAd(adRequest);
	}

	//method to handle the back button
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.d("exit","exit");
			// Finishes the activity, then still passes the key on to the default handling.
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	//sets up the menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		try{
			MenuInflater menus = getMenuInflater();
			menus.inflate(R.menu.menu2, menu);
		}
		catch(Exception ex){
			Log.e("onCreateOptionsMenu", "Exception thrown in inflate", ex);
		}
		
		// Returns true even if inflation failed, so the menu is still allowed to show.
		return true;
	}

	//processes the menu choices
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.exit:
				finish();
				break;
			case R.id.otherapps:
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sampleapps.example"));
				startActivity(browserIntent);
				break;
		}
		// Every item, matched or not, is reported as handled.
		return true;
	}
}
