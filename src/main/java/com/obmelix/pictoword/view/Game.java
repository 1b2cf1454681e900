/*
 * Runs one puzzle round: four images sit under a grid of cover tiles next to a LetterBoard and a
 * coin balance, and a win pays coins, advances the level or round and slides in a win panel.
 * onCreate sets up preferences, ads and social buttons, builds the Level, loads a saved game if
 * there is one, records the screen size, then calls initTileIds, which fills the id tables and has
 * loadTileLayout build the grid through createRows and fillRow. puzzleData.tapped is the shared
 * list of cover-tile ids: loadTileLayout or the saved game fills it, onPause writes it out while
 * levelFinished is false, and finishLevel pays for each nonzero id still in it. Coin changes set
 * coinsBefore and coinsAfter just before updateCoinsDisplay runs, and sounds share one MediaPlayer
 * that releaseMediaPlayer frees before the next one is made.
 */
package com.obmelix.pictoword.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AppEventsLogger;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.PlusOneButton;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.obmelix.pictoword.R;
import com.obmelix.pictoword.board.AdManager;
import com.obmelix.pictoword.board.Analytics;
import com.obmelix.pictoword.board.LetterBoard;
import com.obmelix.pictoword.board.Prefs;
import com.obmelix.pictoword.board.SaveGame;
import com.obmelix.pictoword.model.GameConstants;
import com.obmelix.pictoword.model.Level;

/**
 * Activity for a single round. As the click listener it handles only the hint button, which
 * onCreate wires to this object. The Google API connection callbacks it implements are registered
 * on apiClient, and their bodies do nothing.
 */
public class Game extends BaseGameActivity implements View.OnClickListener,ConnectionCallbacks, OnConnectionFailedListener {

	/**
	 * Holds at most one player at a time. Each sound first passes the old player to
	 * releaseMediaPlayer and then creates a new one, so a player is not left unreleased when the
	 * next sound starts.
	 */
	MediaPlayer mediaPlayer = null;
	/**
	 * Built in onCreate before the saved game is loaded. Its tapped array is the list of covered
	 * tile ids that loadTileLayout fills, the save-restore step in initTileIds replaces, onPause
	 * stores and finishLevel pays out.
	 */
	public Level puzzleData;
	/**
	 * Created in onCreate only after the screen size is stored in GameConstants. The hint button
	 * asks it to reveal one letter through revealLetters.
	 */
	public LetterBoard wordBoard;


	/**
	 * Set only when onCreate shows the static interstitial. onDestroy reads it to decide whether
	 * that static ad may be dropped.
	 */
	public boolean interstitialShown = false;
	/**
	 * Starts true and is set false by the first onWindowFocusChanged call.
	 */
	public boolean firstFocus = true;
	/**
	 * Chooses the onPause branch: false writes the round to the save keys, true clears the save.
	 * finishLevel sets it before its own clearSave call, so a won round is not saved again on the
	 * next pause.
	 */
	public boolean levelFinished = false;
	/**
	 * Start value of a coin change. Callers set this and coinsAfter from the balance before they
	 * call updateCoinsDisplay, which puts this value on screen first.
	 */
	int coinsBefore = 0;
	/**
	 * End value of the same coin change. Each caller works it out from the balance at the time of
	 * the change, for example 100 minus a 20-coin hint gives 80.
	 */
	int coinsAfter = 0;
	/**
	 * Set once a paid hint has revealed a letter. finishLevel unlocks one achievement only when it
	 * is still false on a challenge win.
	 */
	public boolean usedHint = false;
	/**
	 * Plus client built in onCreate. finishLevel does not use it; it calls getApiClient, which
	 * this class inherits from BaseGameActivity.
	 */
	GoogleApiClient apiClient;
	/**
	 * This activity's own banner. AdManager.bannerAd is static and is replaced each time a Game is
	 * created, so onDestroy destroys this copy instead of whatever the static field points to
	 * then.
	 */
	AdView bannerAd;
	/**
	 * The interstitial object this activity showed. onDestroy compares it with the static field so
	 * that only this very object is cleared.
	 */
	PublisherInterstitialAd shownInterstitial;

	/**
	 * Tears down in a set order: sound first, then the banner and its container, the shown
	 * interstitial, the Facebook helper, the held references, the game views, and super.onDestroy
	 * last.
	 */
	@Override
	public void onDestroy() {
		
		// Stops and frees any sound still playing before the views it belongs with are removed.
		Game.releaseMediaPlayer(this.mediaPlayer);
		
		// Emptying the banner's container detaches the AdView from the layout before destroy is
		// called on it.
		RelativeLayout relativeLayoutDown = findViewById(R.id.RelativeLayoutDown);
		relativeLayoutDown.removeAllViews();
				
		// The banner created for this activity is destroyed, and clearing the static reference
		// keeps it from outliving the activity.
		bannerAd.destroy();
		AdManager.bannerAd=null;
		
		// The static interstitial is dropped only while it is the one this activity showed, so an
		// ad that is still pending, or was loaded after the show, survives for the next launch.
		if(interstitialShown){
			// Two conditions must both hold. The ad was shown here, and the static field has not
			// been replaced since; a newer ad loaded in a later onCreate fails the identity check
			// and survives.
			if (AdManager.interstitialAd==shownInterstitial)
			{
				// The listener is removed before the reference is cleared, so the ad keeps no link
				// back to this activity through it.
				AdManager.interstitialAd.setAdListener(null);
				AdManager.interstitialAd = null;
			}
		}
		
		// Checked for null before calling onDestroy on it, because the helper field is set to null
		// just below.
		if (uiHelper!=null)
		{
			uiHelper.onDestroy();
		}
		
		// Dropping these references lets this activity's helper, +1 button and client be collected
		// once it is gone.
		uiHelper=null;
		plusOneButton=null;
		apiClient=null;

		
		mediaPlayer = null;
		this.puzzleData = null;
		this.wordBoard = null;

		// The puzzle area's views are removed and an empty layout replaces the game layout, so the
		// window no longer holds the game views when super.onDestroy runs.
		RelativeLayout relativeLayout=findViewById(R.id.RelativeLayout1);
		relativeLayout.removeAllViews();
		
		setContentView(R.layout.emptylayout);
	        
	    // Called last, after all of this class's own cleanup.
	    super.onDestroy();
	}
	
	
	  /**
	   * Order matters here. The window feature is requested first, the preferences exist before
	   * any Prefs or SaveGame read, the ad and rate choices are made before super.onCreate, and
	   * setContentView comes before every findViewById. The screen size is stored before the
	   * LetterBoard and the tile grid are built, since the grid sizes its cells from it.
	   */
	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
		    			
	    	// A window feature has to be requested before content is set; setContentView comes
	    	// later in this method.
	    	super.requestWindowFeature(Window.FEATURE_NO_TITLE);			    	
	    	
	    	// Loads the AsyncTask class on the calling thread. Any Throwable from the load is
	    	// swallowed, so start-up goes on either way.
	    	try
	    	{
	    		Class.forName("android.os.AsyncTask");	    	
	    	}
	    	catch (Throwable ignore)
	    	{
	    		// ignored
	    	}
	    	
	    	if (!b.a.a.a.f.e())
    		{
    			b.a.a.a.f.a(this, new com.a.a.h());
    		}
	    	
			//SHARED PREFERENCES
			if (Prefs.preferences==null){
				// Set only when still null, so the first activity to get here sets it and later
				// launches reuse it. Prefs and SaveGame both point at the same default
				// SharedPreferences.
				Prefs.preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			}
			
			//SHARED PREFERENCES
			if (SaveGame.preferences==null){
				SaveGame.preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			}
			
			//LAUNCH COUNT
			if (!GameConstants.debugMode || Prefs.getTutorialStep()==-1)
			{				
				// Adds one to the launch count on each start, except in debug mode before the
				// tutorial is done (tutorial step -1 marks it done). commit writes the new value
				// at once, before the interstitial check below reads it.
				Prefs.preferences.edit().putInt("appLaunchCount",Prefs.getLaunchCount()+1).commit();
			}				

			//SHOW INTERSTITIAL
			if (!SaveGame.hasSave()){
	    	
	    	//LOADED INTERSTITIAL
	    	if(AdManager.interstitialAd!=null)
	    	{
	    		// An ad that exists but is not yet loaded is skipped on this launch. Because the
	    		// rate branch is the else of the null check, the rate prompt is not tried either
	    		// while an ad object exists.
	    		if(AdManager.interstitialAd.isLoaded())
	    		{
	    			AdManager.interstitialAd.show();
	    			// These two fields let onDestroy recognise this ad later and clear it only if
	    			// the static field still holds it.
	    			interstitialShown=true;
	    			shownInterstitial=AdManager.interstitialAd;
	    		}    		    		
	    	}
	    	else //RATE DIALOG
	    	{
	    		// With no stored value the prompt counts as enabled.
	    		boolean showRate = Prefs.preferences.getBoolean("appShowRate", true);

	    		//SHOW DEPENDING ON WIN COUNT
	    		double winCount=Prefs.getWinCount();   		
	    		double base=GameConstants.rateWinBase;
	    		// With no stored value the try count is 1, so the first threshold is rateWinBase
	    		// times 1.
	    		double tryCount=Prefs.preferences.getInt("appShowRateTry", 1);
	    		double exponent=GameConstants.rateTryExponent;
	    		// The rate prompt needs winCount >= rateWinBase * try^rateTryExponent. For
	    		// example, base 5, try 2 and exponent 2 need 20 wins.
	    		double threshold=base*Math.pow(tryCount,exponent);
	    		
	    		// Only a prompt that is still enabled is tested against the threshold; a disabled
	    		// one stays off whatever the win count.
	    		if (showRate){
	    			showRate = (winCount>=threshold);
	    		}

	    		if (showRate){
	    			// Even past the threshold, the dialog opens only when AdManager.canShowAd
	    			// allows it for this context.
	    			if (AdManager.canShowAd(this.getApplicationContext()))
	    			{
	    				// Opens OkCancelDialog with the extra source set to Rate, so that dialog
	    				// can tell this prompt from other uses.
	    				final Intent dialogOkActivity = new Intent(this.getApplicationContext(),OkCancelDialog.class);
	    				dialogOkActivity.putExtra("source", "Rate");
	    				startActivity(dialogOkActivity);
	    			}
	    		}
	    	}
			}
	
			// super.onCreate runs after the ad and rate choices above and before the Facebook
			// helper and the layout are set up.
			super.onCreate(savedInstanceState);
			
			// First Facebook helper. The G+ block below destroys it and makes a new one.
			uiHelper = new UiLifecycleHelper(this, null);
			uiHelper.onCreate(savedInstanceState);
			
			
			// Every findViewById call from here on needs this layout in place.
			setContentView(R.layout.game);		
			
			// Sets the background of the root view, not only of the layoutfondo view used to reach
			// it.
			findViewById(R.id.layoutfondo).getRootView().setBackgroundColor(getResources().getColor(android.R.color.black));									
			
			((TextView) findViewById(R.id.nivelActual)).setText(String.valueOf(Prefs.getGameLevel()));
			((TextView) findViewById(R.id.nivelSiguiente)).setText(String.valueOf(Prefs.getGameLevel()+1));
			// On level 1 the previous-level number would be 0, so that view is hidden instead. For
			// level 5 the three numbers read 4, 5 and 6.
			if (Prefs.getGameLevel()==1)
			{
				findViewById(R.id.nivelAnterior).setVisibility(View.GONE);
			}
			else
			{
				((TextView) findViewById(R.id.nivelAnterior)).setText(String.valueOf(Prefs.getGameLevel()-1));
			}
			
			// The font is read from the assets once and shared by all six labels below.
			Typeface fontFaceAdam = Typeface.createFromAsset(this.getAssets(), "fonts/Adam.otf");
			((TextView) findViewById(R.id.youwintext)).setTypeface(fontFaceAdam);
			((TextView) findViewById(R.id.textnivel)).setTypeface(fontFaceAdam);
			((TextView) findViewById(R.id.nivelAnterior)).setTypeface(fontFaceAdam);
			((TextView) findViewById(R.id.nivelActual)).setTypeface(fontFaceAdam);
			((TextView) findViewById(R.id.nivelSiguiente)).setTypeface(fontFaceAdam);
			((TextView) findViewById(R.id.textMonedas)).setTypeface(fontFaceAdam);					
						
			// The next button gets a listener that holds this activity.
			View.OnClickListener nextListener = new NextButtonListener(this);   							
			findViewById(R.id.next).setOnClickListener(nextListener);
				

			
			//GET PUZZLE
			puzzleData=new Level(this.getApplicationContext());

			// The saved game is loaded only after puzzleData exists, and the loader is handed this
			// activity.
			if (SaveGame.hasSave())
			{
				SaveGame.loadGame(this);
			}
			

			
			//CHECK IF CHALLENGE								
			if (puzzleData.isChallenge())
			{
				((TextView) findViewById(R.id.textMonedas)).setTextColor(getResources().getColor(android.R.color.black));					
				((TextView) findViewById(R.id.textnivel)).setTextColor(getResources().getColor(android.R.color.black));
				((TextView) findViewById(R.id.textnivel)).setText(getResources().getString(R.string.challenge));
				((TextView) findViewById(R.id.textnivel)).setTextSize(20);
				// Challenge rounds turn the two header texts black, put the challenge label in
				// place of the round counter and colour the top bar with colorChallenge.
				findViewById(R.id.layoutfondotop).setBackgroundColor(getResources().getColor(R.color.colorChallenge));
			}
			else
			{
				((TextView) findViewById(R.id.textnivel)).setText(Prefs.getCurrentRound()+"/"+GameConstants.roundsPerChallenge);
			}

			
			
			//BANNER	
			AdManager.bannerAd = new AdView(this.getApplicationContext());
			// The static field is replaced just above, so this copy keeps a handle on the banner
			// made here for onDestroy.
			bannerAd = AdManager.bannerAd;
			// From Honeycomb on, the banner is given a software layer type; older versions skip
			// the call.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			    AdManager.bannerAd.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
			
			// SMART_BANNER sizes the ad to the screen width.
			AdManager.bannerAd.setAdSize(AdSize.SMART_BANNER);
		    AdManager.bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");	
		    AdRequest adRequestB=null;
		    
		    
			// In test mode the request names AdManager.testDeviceId as a test device; otherwise a
			// plain request is built.
			if(AdManager.testMode)
			{
				adRequestB = new AdRequest.Builder().addTestDevice(AdManager.testDeviceId).build();
			}		    
			else
			{
				adRequestB = new AdRequest.Builder().build();
			}
			// The banner is asked to load before the layout choice below, so it loads even when it
			// is never added to the screen.
			AdManager.bannerAd.loadAd(adRequestB);
			// When appScreen43 is set, the banner area is collapsed to zero width, zero height and
			// zero weight, and both separators are hidden. Otherwise the banner is added to that
			// area.
			if(Prefs.preferences.getBoolean("appScreen43", false))
			{
	    		findViewById(R.id.RelativeLayoutDown).setLayoutParams(new LinearLayout.LayoutParams(0,0,0));
	    		findViewById(R.id.separator1).setVisibility(View.GONE);
	    		findViewById(R.id.separator2).setVisibility(View.GONE);
			}
			else
			{
				((RelativeLayout)findViewById(R.id.RelativeLayoutDown)).addView(AdManager.bannerAd);
			}

			
			//PLAY INTERSTITIAL
			if (Prefs.getLaunchCount()%GameConstants.interstitialInterval==0)
			{
				//SHOW DEPENDING ON SESSION USAGE
				boolean showRate = Prefs.preferences.getBoolean("appShowRate", true);
				// The interstitial loads only on launches where the launch count modulo interstitialInterval
				// is 0. It is skipped while the rate prompt is still enabled and on its first try.
				boolean showInterstitial=true;
				
				
				if (showRate)
				{
					if (Prefs.preferences.getInt("appShowRateTry", 1)<=1)
					{
						showInterstitial=false;
					}
				}
				
				// The static reference is cleared and a new ad takes its place, so an ad from an
				// earlier launch is replaced even if it was never shown.
				if (showInterstitial)
				{
					AdManager.interstitialAd=null;
				    AdManager.interstitialAd = new PublisherInterstitialAd(this.getApplicationContext());
				    AdManager.interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");		        
				
			    // The listener holds this activity, so ad events can reach this Game.
			    AdManager.interstitialAd.setAdListener(new InterstitialAdListener(this));
	
			    // This first request is replaced in both branches below; only the second build is
			    // used.
			    PublisherAdRequest adRequestI=new PublisherAdRequest.Builder().build();
				
				if(AdManager.testMode){
					adRequestI = new PublisherAdRequest.Builder().addTestDevice(AdManager.testDeviceId).build();
				}		    
				else
				{
					adRequestI = new PublisherAdRequest.Builder().build();					
				}
				
				// The load starts here, but the show happens in a later onCreate: the ad is shown
				// only when it has loaded and there is no saved game.
				AdManager.interstitialAd.loadAd(adRequestI);
			}
			}
			
	        
     		        	
						
			//SHARE LITTLE TEXT BUTTONS---------------------------------------------------------------------------------------------------------------------------------		
			View.OnClickListener shareOnClick = new ShareWordListener(this);
			// The small text-share button gets a listener holding this activity.
			findViewById(R.id.shareGamew).setOnClickListener(shareOnClick);	
			//-----------------------------------------------------------------------------------------------------------------------------------------------------------	

			//FACEBOOK
			View.OnClickListener shareOnClickF = new ShareFacebookListener(this);
			// The Facebook share button gets its own listener. onWindowFocusChanged hides it when
			// the share dialog is not available.
			findViewById(R.id.shareGamef).setOnClickListener(shareOnClickF);	
			
			//GPLUS BUTTON--------------------------------------------------
			
			try
			{
				// Any exception from here to the end of the block skips the remaining steps: the
				// new helper, the +1 button and its listener.
				apiClient = new GoogleApiClient.Builder(getApplicationContext())
		        .addConnectionCallbacks(this)
		        .addOnConnectionFailedListener(this)
		        .addApi(Plus.API)
		        .addScope(Plus.SCOPE_PLUS_LOGIN)
		        .build();		
				
				// The +1 button is created in code here; onResume initializes it later by looking
				// it up by id.
				this.plusOneButton = new PlusOneButton(this);

				// The helper made before setContentView is released before this one replaces it.
				uiHelper.onDestroy();
		        uiHelper = new UiLifecycleHelper(this, null);
				uiHelper.onCreate(savedInstanceState);
				
		        // Centred, at the bottom of the win panel, 20 pixels above the edge.
		        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);		
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.setMargins(0, 0, 0, 20);
				plusOneButton.setLayoutParams(params);
				plusOneButton.setSize(PlusOneButton.SIZE_STANDARD);
				plusOneButton.setAnnotation(PlusOneButton.ANNOTATION_NONE);
				// This id is how onResume finds the button and how finishLevel hides it.
				plusOneButton.setId(R.id.plus_one_button_2);
				
				((RelativeLayout) findViewById(R.id.youwin)).addView(this.plusOneButton);	
				
				// The +1 click listener holds this activity.
				plusOneButton.setOnPlusOneClickListener(new PlusOneListener(this));
			}
			catch(Exception e)
			{
				com.a.a.h.a(e);
			}
			
			//----------------------------------------------------------------
			
			
			((TextView) findViewById(R.id.textMonedas)).setText(String.valueOf(Prefs.getCoins()));
			
			// The play-screen event goes out except in debug mode before the tutorial is done, the
			// same rule as the launch count.
			if (!GameConstants.debugMode || Prefs.getTutorialStep()==-1)
			{					
				Analytics.sendScreen("Puzzle Play " + this.puzzleData.getLevelId());	
			}
			
			// The display size in pixels is stored in static fields. createRows and fillRow divide
			// these values to size each cover tile.
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			GameConstants.screenWidth = metrics.widthPixels;		
			GameConstants.screenHeight = metrics.heightPixels;		

			// Created after the screen size is stored and before the grid is built.
			this.wordBoard = new LetterBoard(this);
			
			// The hint button is handled by this activity's own onClick.
			findViewById(R.id.buttonayuda1).setOnClickListener(this);

			// The four names come from puzzleData, which at this point holds either a fresh Level
			// or the loaded save.
			String nameImage1=this.puzzleData.getImage();
			String nameImage2=this.puzzleData.getImage2();		
			String nameImage3=this.puzzleData.getImage3();
			String nameImage4=this.puzzleData.getImage4();
			
			// getIdentifier returns 0 for a name with no drawable in the package, and getDrawable
			// then throws Resources.NotFoundException, which onCreate does not catch.
			findViewById(R.id.imagen1Linea).setBackgroundDrawable(this.getResources().getDrawable(this.getResources().getIdentifier(nameImage1, "drawable", "com.obmelix.pictoword")));
			findViewById(R.id.imagen2Linea).setBackgroundDrawable(this.getResources().getDrawable(this.getResources().getIdentifier(nameImage2, "drawable", "com.obmelix.pictoword")));
			findViewById(R.id.imagen3Linea).setBackgroundDrawable(this.getResources().getDrawable(this.getResources().getIdentifier(nameImage3, "drawable", "com.obmelix.pictoword")));
			findViewById(R.id.imagen4Linea).setBackgroundDrawable(this.getResources().getDrawable(this.getResources().getIdentifier(nameImage4, "drawable", "com.obmelix.pictoword")));
			
			//INIT COMBINATION
			initTileIds();
			
			// The sound icon matches the stored sound setting when the screen opens;
			// SoundToggleListener is attached below.
			if (Prefs.isSoundActive())
			{
				((ImageView)findViewById(R.id.sound_game)).setImageDrawable(getResources().getDrawable(R.drawable.sound_on));
			}
			else
			{
				((ImageView)findViewById(R.id.sound_game)).setImageDrawable(getResources().getDrawable(R.drawable.sound_off));
			}
			
			// Tapping the current-level number opens the level info listener.
			View.OnClickListener levelInfoListener = new LevelInfoListener(this);
			findViewById(R.id.nivelActual).setOnClickListener(levelInfoListener);

			View.OnClickListener soundListener = new SoundToggleListener(this);
			findViewById(R.id.sound_game).setOnClickListener(soundListener);

			View.OnClickListener infoListener = new InfoButtonListener(this);
			findViewById(R.id.infoButton).setOnClickListener(infoListener);	
			
			//TRY TO SHOW TUTORIAL
			if (Prefs.getTutorialStep()==0 && !Prefs.isLevelGplus())
			{				
				// The tutorial opens only at step 0 and only for a level that is not a G+ level.
				final Intent gameDialogActivity = new Intent(this.getApplicationContext(),InfoTutorial.class);
 				startActivity(gameDialogActivity);
			}
			
			//INFO BUTTON
			if (Prefs.isLevelGplus())
			{
		    	// On G+ levels the round counter is hidden and the info button moves to the right
		    	// edge. applyDimension turns 35 dp into pixels, for example 70 pixels at density
		    	// 2.
		    	findViewById(R.id.textnivel).setVisibility(View.GONE);
		    	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()),(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()));	    			
		    	params.addRule(RelativeLayout.CENTER_VERTICAL);
		    	params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		    	params.setMargins(0, 0, 10, 0);
		    	findViewById(R.id.infoButton).setLayoutParams(params);		    	
			}
			
			//CHECK TUTORIAL
			if (GameConstants.noTutorialStep==-1)
			{
				// When GameConstants.noTutorialStep is -1 the info button is hidden; this runs
				// after the G+ layout change, so it overrides it.
				findViewById(R.id.infoButton).setVisibility(View.GONE);
			}
	    }
	  

	  
	/**
	 * Resumes the Facebook helper, then sets up the +1 button and the Facebook app events. Any
	 * exception is caught, so a failure in one step skips the steps after it.
	 */
	@Override
	protected void onResume() {
		super.onResume();			
		 
		try
		{
		// The helper can be null here, so it is checked first.
		if(uiHelper!=null)
		{
			uiHelper.onResume();
	    }
		
		// The +1 button is given the URL from playstore_url_gplus and request code 0. If onCreate
		// never added the button, findViewById returns null and the exception is caught, which
		// also skips activateApp.
		String url = getResources().getString(R.string.playstore_url_gplus);			
     	final PlusOneButton plusOneButton1 = findViewById(R.id.plus_one_button_2);
		plusOneButton1.initialize(url, 0);	

	     // Paired with deactivateApp in onPause.
	     AppEventsLogger.activateApp(this);
	     
		}
		catch(Exception e)
		{
			com.a.a.h.a(e);
		}						
	}
	

	/**
	 * The Facebook check below runs on every focus change, not only the first.
	 */
	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
	     
		if (firstFocus)
		{			
	        firstFocus=false;
		}

		//IF NO FB
		try
		{
			// When the Facebook share dialog is not available, the share button is hidden.
			// finishLevel sets it visible again on the win panel regardless of this check.
			if (!FacebookDialog.canPresentShareDialog(this.getApplicationContext(), FacebookDialog.ShareDialogFeature.SHARE_DIALOG)){
				findViewById(R.id.shareGamef).setVisibility(View.GONE);
			}	        				
		}
		catch(Exception e)
		{
			com.a.a.h.a(e);
		}
	}

	
	@Override
	public void onBackPressed() {
		// Back opens Home and finishes this activity, instead of the default back behaviour.
		startActivity(new Intent().setClass(this.getApplicationContext(), Home.class));
		finish();
	}
	
	@Override
	public void onClick(View view) {						
		// Compares view identity with the hint button from the current layout; any other view that
		// calls this does nothing.
		if (view == findViewById(R.id.buttonayuda1))
		{			
			// The balance may not go below zero, so a hint needs at least hintPrice coins.
			if ((Prefs.getCoins() - GameConstants.hintPrice)>=0)
			{				
				// revealLetters(1) returning false means no letter was revealed, so no coins are
				// taken and usedHint stays as it is.
				if (wordBoard.revealLetters(1))
				{
					usedHint=true;				
					
					// Both values come from the balance before it changes. For example, 100 coins
					// and a hint price of 20 give coinsBefore 100 and coinsAfter 80; the display
					// starts and then the 20 coins are taken.
					this.coinsAfter = Prefs.getCoins() - GameConstants.hintPrice;
					this.coinsBefore = Prefs.getCoins();							
					this.updateCoinsDisplay();					
					Prefs.addCoins(-GameConstants.hintPrice);
					
					// The coin sound plays only when sound is on; the old player is released first
					// so only one plays.
					if (Prefs.isSoundActive())
					{
						Context context = getApplicationContext();
						Game.releaseMediaPlayer(mediaPlayer);
						mediaPlayer = MediaPlayer.create(context, R.raw.coin);
						// MediaPlayer.create returns null when it cannot build a player, and start
						// is skipped then.
						if (mediaPlayer != null) {
							mediaPlayer.start();
						}
					}
				}				
			}
			else
			{
				// Shown when the balance minus the hint price would fall below zero; nothing else
				// changes.
				Toast.makeText(this.getApplicationContext(), R.string.toastwithoutmoney, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	
	/**
	 * Fills every tile-id table and then builds the grid. An id is the strip id times ten plus the
	 * cell index: strips made by createRows get ids 901 upward, so 9032 is cell 2 of strip 903.
	 * Each table lists the cells one pattern leaves covered.
	 */
	private void initTileIds(){
		
		// In a 3x3 grid (strips 901 to 903, cells 0 to 2) this table names cells 0 and 2 of strips
		// 1 and 3.
		tileIds4c[0]=9010;
		tileIds4c[1]=9030;
		tileIds4c[2]=9012;
		tileIds4c[3]=9032;

		// Also for a 3x3 grid: all three cells of strips 1 and 3, six ids in all.
		tileIds6b[0]=9010;
		tileIds6b[1]=9030;
		tileIds6b[2]=9011;
		tileIds6b[3]=9031;
		tileIds6b[4]=9012;
		tileIds6b[5]=9032;

		// Cell 0 and 2 of strip 2, and cell 1 of strips 1 and 3.
		tileIds4d[0]=9020;
		tileIds4d[1]=9011;
		tileIds4d[2]=9031;
		tileIds4d[3]=9022;

		tileIds3[0]=9010;
		tileIds3[1]=9030;
		tileIds3[2]=9022;

		tileIds5[0]=9020;
		tileIds5[1]=9011;
		tileIds5[2]=9021;
		tileIds5[3]=9031;
		tileIds5[4]=9022;

		tileIds6c[0]=9010;
		tileIds6c[1]=9030;
		tileIds6c[2]=9011;
		tileIds6c[3]=9021;
		tileIds6c[4]=9031;
		tileIds6c[5]=9022;

		tileIds12b[0]=9020;
		tileIds12b[1]=9030;
		tileIds12b[2]=9011;
		tileIds12b[3]=9021;
		tileIds12b[4]=9031;
		tileIds12b[5]=9041;
		tileIds12b[6]=9012;
		tileIds12b[7]=9022;
		tileIds12b[8]=9032;
		tileIds12b[9]=9042;
		tileIds12b[10]=9023;
		tileIds12b[11]=9033;

		tileIds8b[0]=9010;
		tileIds8b[1]=9040;
		tileIds8b[2]=9021;
		tileIds8b[3]=9031;
		tileIds8b[4]=9022;
		tileIds8b[5]=9032;
		tileIds8b[6]=9013;
		tileIds8b[7]=9043;

		tileIds8a[0]=9010;
		tileIds8a[1]=9030;
		tileIds8a[2]=9021;
		tileIds8a[3]=9041;
		tileIds8a[4]=9012;
		tileIds8a[5]=9032;
		tileIds8a[6]=9023;
		tileIds8a[7]=9043;

		tileIds4b[0]=9021;
		tileIds4b[1]=9031;
		tileIds4b[2]=9022;
		tileIds4b[3]=9032;

		tileIds12a[0]=9010;
		tileIds12a[1]=9020;
		tileIds12a[2]=9030;
		tileIds12a[3]=9040;
		tileIds12a[4]=9011;
		tileIds12a[5]=9041;
		tileIds12a[6]=9012;
		tileIds12a[7]=9042;
		tileIds12a[8]=9013;
		tileIds12a[9]=9023;
		tileIds12a[10]=9033;
		tileIds12a[11]=9043;

		tileIds6a[0]=9020;
		tileIds6a[1]=9040;
		tileIds6a[2]=9011;
		tileIds6a[3]=9042;
		tileIds6a[4]=9013;
		tileIds6a[5]=9033;

		// Meant for a 4x4 grid: cells 0 and 3 of strips 1 and 4.
		tileIds4a[0]=9010;
		tileIds4a[1]=9040;
		tileIds4a[2]=9013;
		tileIds4a[3]=9043;

		// 14 ids for a 5x5 grid: strips 1 and 5 in full plus cells 0 and 4 of strips 2 and 4.
		tileIds14[0]=9010;
		tileIds14[1]=9020;
		tileIds14[2]=9040;
		tileIds14[3]=9050;
		tileIds14[4]=9011;
		tileIds14[5]=9051;
		tileIds14[6]=9012;
		tileIds14[7]=9052;
		tileIds14[8]=9013;
		tileIds14[9]=9053;
		tileIds14[10]=9014;
		tileIds14[11]=9024;
		tileIds14[12]=9044;
		tileIds14[13]=9054;

		tileIds8c[0]=9011;
		tileIds8c[1]=9031;
		tileIds8c[2]=9051;
		tileIds8c[3]=9022;
		tileIds8c[4]=9042;
		tileIds8c[5]=9013;
		tileIds8c[6]=9033;
		tileIds8c[7]=9053;

		tileIds12c[0]=9020;
		tileIds12c[1]=9040;
		tileIds12c[2]=9011;
		tileIds12c[3]=9031;
		tileIds12c[4]=9051;
		tileIds12c[5]=9022;
		tileIds12c[6]=9042;
		tileIds12c[7]=9013;
		tileIds12c[8]=9033;
		tileIds12c[9]=9053;
		tileIds12c[10]=9024;
		tileIds12c[11]=9044;

		tileIds17a[0]=9020;
		tileIds17a[1]=9030;
		tileIds17a[2]=9040;
		tileIds17a[3]=9011;
		tileIds17a[4]=9031;
		tileIds17a[5]=9051;
		tileIds17a[6]=9012;
		tileIds17a[7]=9022;
		tileIds17a[8]=9032;
		tileIds17a[9]=9042;
		tileIds17a[10]=9052;
		tileIds17a[11]=9013;
		tileIds17a[12]=9033;
		tileIds17a[13]=9053;
		tileIds17a[14]=9024;
		tileIds17a[15]=9034;
		tileIds17a[16]=9044;

		tileIds17b[0]=9010;
		tileIds17b[1]=9030;
		tileIds17b[2]=9050;
		tileIds17b[3]=9021;
		tileIds17b[4]=9031;
		tileIds17b[5]=9041;
		tileIds17b[6]=9012;
		tileIds17b[7]=9022;
		tileIds17b[8]=9032;
		tileIds17b[9]=9042;
		tileIds17b[10]=9052;
		tileIds17b[11]=9023;
		tileIds17b[12]=9033;
		tileIds17b[13]=9043;
		tileIds17b[14]=9014;
		tileIds17b[15]=9034;
		tileIds17b[16]=9054;

		tileIds19[0]=9020;
		tileIds19[1]=9040;
		tileIds19[2]=9011;
		tileIds19[3]=9021;
		tileIds19[4]=9031;
		tileIds19[5]=9041;
		tileIds19[6]=9051;
		tileIds19[7]=9012;
		tileIds19[8]=9022;
		tileIds19[9]=9032;
		tileIds19[10]=9042;
		tileIds19[11]=9052;
		tileIds19[12]=9013;
		tileIds19[13]=9023;
		tileIds19[14]=9033;
		tileIds19[15]=9043;
		tileIds19[16]=9053;
		tileIds19[17]=9024;
		tileIds19[18]=9044;

		tileIds21[0]=9010;
		tileIds21[1]=9020;
		tileIds21[2]=9040;
		tileIds21[3]=9050;
		tileIds21[4]=9011;
		tileIds21[5]=9021;
		tileIds21[6]=9031;
		tileIds21[7]=9041;
		tileIds21[8]=9051;
		tileIds21[9]=9022;
		tileIds21[10]=9032;
		tileIds21[11]=9042;
		tileIds21[12]=9013;
		tileIds21[13]=9023;
		tileIds21[14]=9033;
		tileIds21[15]=9043;
		tileIds21[16]=9053;
		tileIds21[17]=9014;
		tileIds21[18]=9024;
		tileIds21[19]=9044;
		tileIds21[20]=9054;

		// 12 ids that reach strip 6 and cell 5, so they exist only in a 6x6 or larger grid.
		tileIds12d[0]=9010;
		tileIds12d[1]=9030;
		tileIds12d[2]=9040;
		tileIds12d[3]=9060;
		tileIds12d[4]=9011;
		tileIds12d[5]=9061;
		tileIds12d[6]=9014;
		tileIds12d[7]=9064;
		tileIds12d[8]=9015;
		tileIds12d[9]=9035;
		tileIds12d[10]=9045;
		tileIds12d[11]=9065;

		tileIds20a[0]=9020;
		tileIds20a[1]=9030;
		tileIds20a[2]=9040;
		tileIds20a[3]=9050;
		tileIds20a[4]=9011;
		tileIds20a[5]=9031;
		tileIds20a[6]=9041;
		tileIds20a[7]=9061;
		tileIds20a[8]=9022;
		tileIds20a[9]=9052;
		tileIds20a[10]=9023;
		tileIds20a[11]=9053;
		tileIds20a[12]=9014;
		tileIds20a[13]=9034;
		tileIds20a[14]=9044;
		tileIds20a[15]=9064;
		tileIds20a[16]=9025;
		tileIds20a[17]=9035;
		tileIds20a[18]=9045;
		tileIds20a[19]=9055;

		tileIds16a[0]=9030;
		tileIds16a[1]=9040;
		tileIds16a[2]=9031;
		tileIds16a[3]=9041;
		tileIds16a[4]=9012;
		tileIds16a[5]=9022;
		tileIds16a[6]=9052;
		tileIds16a[7]=9062;
		tileIds16a[8]=9013;
		tileIds16a[9]=9023;
		tileIds16a[10]=9053;
		tileIds16a[11]=9063;
		tileIds16a[12]=9034;
		tileIds16a[13]=9044;
		tileIds16a[14]=9035;
		tileIds16a[15]=9045;

		tileIds24[0]=9030;
		tileIds24[1]=9040;
		tileIds24[2]=9060;
		tileIds24[3]=9011;
		tileIds24[4]=9031;
		tileIds24[5]=9041;
		tileIds24[6]=9051;
		tileIds24[7]=9012;
		tileIds24[8]=9022;
		tileIds24[9]=9042;
		tileIds24[10]=9052;
		tileIds24[11]=9062;
		tileIds24[12]=9013;
		tileIds24[13]=9023;
		tileIds24[14]=9033;
		tileIds24[15]=9053;
		tileIds24[16]=9063;
		tileIds24[17]=9024;
		tileIds24[18]=9034;
		tileIds24[19]=9044;
		tileIds24[20]=9064;
		tileIds24[21]=9015;
		tileIds24[22]=9035;
		tileIds24[23]=9045;

		tileIds20b[0]=9020;
		tileIds20b[1]=9030;
		tileIds20b[2]=9040;
		tileIds20b[3]=9050;
		tileIds20b[4]=9021;
		tileIds20b[5]=9051;
		tileIds20b[6]=9012;
		tileIds20b[7]=9032;
		tileIds20b[8]=9042;
		tileIds20b[9]=9062;
		tileIds20b[10]=9013;
		tileIds20b[11]=9033;
		tileIds20b[12]=9043;
		tileIds20b[13]=9063;
		tileIds20b[14]=9024;
		tileIds20b[15]=9054;
		tileIds20b[16]=9025;
		tileIds20b[17]=9035;
		tileIds20b[18]=9045;
		tileIds20b[19]=9055;

		tileIds18[0]=9030;
		tileIds18[1]=9040;
		tileIds18[2]=9011;
		tileIds18[3]=9021;
		tileIds18[4]=9051;
		tileIds18[5]=9061;
		tileIds18[6]=9032;
		tileIds18[7]=9042;
		tileIds18[8]=9013;
		tileIds18[9]=9023;
		tileIds18[10]=9053;
		tileIds18[11]=9063;
		tileIds18[12]=9034;
		tileIds18[13]=9044;
		tileIds18[14]=9015;
		tileIds18[15]=9025;
		tileIds18[16]=9055;
		tileIds18[17]=9065;

		tileIds20c[0]=9010;
		tileIds20c[1]=9060;
		tileIds20c[2]=9021;
		tileIds20c[3]=9031;
		tileIds20c[4]=9041;
		tileIds20c[5]=9051;
		tileIds20c[6]=9012;
		tileIds20c[7]=9032;
		tileIds20c[8]=9042;
		tileIds20c[9]=9062;
		tileIds20c[10]=9023;
		tileIds20c[11]=9033;
		tileIds20c[12]=9043;
		tileIds20c[13]=9053;
		tileIds20c[14]=9014;
		tileIds20c[15]=9034;
		tileIds20c[16]=9044;
		tileIds20c[17]=9064;
		tileIds20c[18]=9025;
		tileIds20c[19]=9055;

		tileIds28[0]=9020;
		tileIds28[1]=9030;
		tileIds28[2]=9040;
		tileIds28[3]=9050;
		tileIds28[4]=9011;
		tileIds28[5]=9031;
		tileIds28[6]=9041;
		tileIds28[7]=9061;
		tileIds28[8]=9012;
		tileIds28[9]=9022;
		tileIds28[10]=9032;
		tileIds28[11]=9042;
		tileIds28[12]=9052;
		tileIds28[13]=9062;
		tileIds28[14]=9013;
		tileIds28[15]=9023;
		tileIds28[16]=9033;
		tileIds28[17]=9043;
		tileIds28[18]=9053;
		tileIds28[19]=9063;
		tileIds28[20]=9014;
		tileIds28[21]=9034;
		tileIds28[22]=9044;
		tileIds28[23]=9064;
		tileIds28[24]=9025;
		tileIds28[25]=9035;
		tileIds28[26]=9045;
		tileIds28[27]=9055;

		// 36 ids with strip 7 entries, meant for a 7x7 grid.
		tileIds36a[0]=9020;
		tileIds36a[1]=9030;
		tileIds36a[2]=9040;
		tileIds36a[3]=9050;
		tileIds36a[4]=9060;
		tileIds36a[5]=9011;
		tileIds36a[6]=9031;
		tileIds36a[7]=9041;
		tileIds36a[8]=9051;
		tileIds36a[9]=9071;
		tileIds36a[10]=9012;
		tileIds36a[11]=9022;
		tileIds36a[12]=9032;
		tileIds36a[13]=9052;
		tileIds36a[14]=9062;
		tileIds36a[15]=9072;
		tileIds36a[16]=9013;
		tileIds36a[17]=9023;
		tileIds36a[18]=9063;
		tileIds36a[19]=9073;
		tileIds36a[20]=9014;
		tileIds36a[21]=9024;
		tileIds36a[22]=9034;
		tileIds36a[23]=9054;
		tileIds36a[24]=9064;
		tileIds36a[25]=9074;
		tileIds36a[26]=9015;
		tileIds36a[27]=9035;
		tileIds36a[28]=9045;
		tileIds36a[29]=9055;
		tileIds36a[30]=9075;
		tileIds36a[31]=9026;
		tileIds36a[32]=9036;
		tileIds36a[33]=9046;
		tileIds36a[34]=9056;
		tileIds36a[35]=9066;

		tileIds35a[0]=9020;
		tileIds35a[1]=9030;
		tileIds35a[2]=9040;
		tileIds35a[3]=9050;
		tileIds35a[4]=9060;
		tileIds35a[5]=9021;
		tileIds35a[6]=9031;
		tileIds35a[7]=9041;
		tileIds35a[8]=9051;
		tileIds35a[9]=9061;
		tileIds35a[10]=9012;
		tileIds35a[11]=9032;
		tileIds35a[12]=9042;
		tileIds35a[13]=9052;
		tileIds35a[14]=9072;
		tileIds35a[15]=9013;
		tileIds35a[16]=9023;
		tileIds35a[17]=9043;
		tileIds35a[18]=9063;
		tileIds35a[19]=9073;
		tileIds35a[20]=9014;
		tileIds35a[21]=9034;
		tileIds35a[22]=9044;
		tileIds35a[23]=9054;
		tileIds35a[24]=9074;
		tileIds35a[25]=9025;
		tileIds35a[26]=9035;
		tileIds35a[27]=9045;
		tileIds35a[28]=9055;
		tileIds35a[29]=9065;
		tileIds35a[30]=9026;
		tileIds35a[31]=9036;
		tileIds35a[32]=9046;
		tileIds35a[33]=9056;
		tileIds35a[34]=9066;

		tileIds29[0]=9030;
		tileIds29[1]=9050;
		tileIds29[2]=9031;
		tileIds29[3]=9041;
		tileIds29[4]=9051;
		tileIds29[5]=9012;
		tileIds29[6]=9022;
		tileIds29[7]=9032;
		tileIds29[8]=9052;
		tileIds29[9]=9062;
		tileIds29[10]=9072;
		tileIds29[11]=9013;
		tileIds29[12]=9023;
		tileIds29[13]=9033;
		tileIds29[14]=9043;
		tileIds29[15]=9053;
		tileIds29[16]=9063;
		tileIds29[17]=9073;
		tileIds29[18]=9014;
		tileIds29[19]=9024;
		tileIds29[20]=9034;
		tileIds29[21]=9054;
		tileIds29[22]=9064;
		tileIds29[23]=9074;
		tileIds29[24]=9035;
		tileIds29[25]=9045;
		tileIds29[26]=9055;
		tileIds29[27]=9036;
		tileIds29[28]=9056;

		tileIds37[0]=9010;
		tileIds37[1]=9020;
		tileIds37[2]=9030;
		tileIds37[3]=9040;
		tileIds37[4]=9050;
		tileIds37[5]=9060;
		tileIds37[6]=9070;
		tileIds37[7]=9031;
		tileIds37[8]=9041;
		tileIds37[9]=9051;
		tileIds37[10]=9012;
		tileIds37[11]=9022;
		tileIds37[12]=9032;
		tileIds37[13]=9052;
		tileIds37[14]=9062;
		tileIds37[15]=9072;
		tileIds37[16]=9013;
		tileIds37[17]=9023;
		tileIds37[18]=9043;
		tileIds37[19]=9063;
		tileIds37[20]=9073;
		tileIds37[21]=9014;
		tileIds37[22]=9024;
		tileIds37[23]=9034;
		tileIds37[24]=9054;
		tileIds37[25]=9064;
		tileIds37[26]=9074;
		tileIds37[27]=9035;
		tileIds37[28]=9045;
		tileIds37[29]=9055;
		tileIds37[30]=9016;
		tileIds37[31]=9026;
		tileIds37[32]=9036;
		tileIds37[33]=9046;
		tileIds37[34]=9056;
		tileIds37[35]=9066;
		tileIds37[36]=9076;

		tileIds35b[0]=9020;
		tileIds35b[1]=9030;
		tileIds35b[2]=9040;
		tileIds35b[3]=9050;
		tileIds35b[4]=9060;
		tileIds35b[5]=9021;
		tileIds35b[6]=9031;
		tileIds35b[7]=9041;
		tileIds35b[8]=9051;
		tileIds35b[9]=9061;
		tileIds35b[10]=9012;
		tileIds35b[11]=9032;
		tileIds35b[12]=9042;
		tileIds35b[13]=9052;
		tileIds35b[14]=9072;
		tileIds35b[15]=9013;
		tileIds35b[16]=9023;
		tileIds35b[17]=9043;
		tileIds35b[18]=9063;
		tileIds35b[19]=9073;
		tileIds35b[20]=9014;
		tileIds35b[21]=9034;
		tileIds35b[22]=9044;
		tileIds35b[23]=9054;
		tileIds35b[24]=9074;
		tileIds35b[25]=9025;
		tileIds35b[26]=9035;
		tileIds35b[27]=9045;
		tileIds35b[28]=9055;
		tileIds35b[29]=9065;
		tileIds35b[30]=9026;
		tileIds35b[31]=9036;
		tileIds35b[32]=9046;
		tileIds35b[33]=9056;
		tileIds35b[34]=9066;

		// 43 of the 49 cells of a 7x7 grid.
		tileIds43[0]=9020;
		tileIds43[1]=9030;
		tileIds43[2]=9040;
		tileIds43[3]=9050;
		tileIds43[4]=9060;
		tileIds43[5]=9011;
		tileIds43[6]=9021;
		tileIds43[7]=9031;
		tileIds43[8]=9041;
		tileIds43[9]=9051;
		tileIds43[10]=9061;
		tileIds43[11]=9071;
		tileIds43[12]=9012;
		tileIds43[13]=9022;
		tileIds43[14]=9032;
		tileIds43[15]=9042;
		tileIds43[16]=9052;
		tileIds43[17]=9062;
		tileIds43[18]=9072;
		tileIds43[19]=9013;
		tileIds43[20]=9033;
		tileIds43[21]=9043;
		tileIds43[22]=9053;
		tileIds43[23]=9073;
		tileIds43[24]=9014;
		tileIds43[25]=9024;
		tileIds43[26]=9034;
		tileIds43[27]=9044;
		tileIds43[28]=9054;
		tileIds43[29]=9064;
		tileIds43[30]=9074;
		tileIds43[31]=9015;
		tileIds43[32]=9025;
		tileIds43[33]=9035;
		tileIds43[34]=9045;
		tileIds43[35]=9055;
		tileIds43[36]=9065;
		tileIds43[37]=9075;
		tileIds43[38]=9026;
		tileIds43[39]=9036;
		tileIds43[40]=9046;
		tileIds43[41]=9056;
		tileIds43[42]=9066;


		// Every cell of a 3x3 grid, listed strip by strip.
		tileIds9[0]=9010;
		tileIds9[1]=9011;
		tileIds9[2]=9012;
		tileIds9[3]=9020;
		tileIds9[4]=9021;
		tileIds9[5]=9022;
		tileIds9[6]=9030;
		tileIds9[7]=9031;
		tileIds9[8]=9032;

		tileIds16b[0]=9010;
		tileIds16b[1]=9011;
		tileIds16b[2]=9012;
		tileIds16b[3]=9013;
		tileIds16b[4]=9020;
		tileIds16b[5]=9021;
		tileIds16b[6]=9022;
		tileIds16b[7]=9023;
		tileIds16b[8]=9030;
		tileIds16b[9]=9031;
		tileIds16b[10]=9032;
		tileIds16b[11]=9033;
		tileIds16b[12]=9040;
		tileIds16b[13]=9041;
		tileIds16b[14]=9042;
		tileIds16b[15]=9043;

		tileIds25[0]=9010;
		tileIds25[1]=9011;
		tileIds25[2]=9012;
		tileIds25[3]=9013;
		tileIds25[4]=9014;
		tileIds25[5]=9020;
		tileIds25[6]=9021;
		tileIds25[7]=9022;
		tileIds25[8]=9023;
		tileIds25[9]=9024;
		tileIds25[10]=9030;
		tileIds25[11]=9031;
		tileIds25[12]=9032;
		tileIds25[13]=9033;
		tileIds25[14]=9034;
		tileIds25[15]=9040;
		tileIds25[16]=9041;
		tileIds25[17]=9042;
		tileIds25[18]=9043;
		tileIds25[19]=9044;
		tileIds25[20]=9050;
		tileIds25[21]=9051;
		tileIds25[22]=9052;
		tileIds25[23]=9053;
		tileIds25[24]=9054;

		tileIds36b[0]=9010;
		tileIds36b[1]=9011;
		tileIds36b[2]=9012;
		tileIds36b[3]=9013;
		tileIds36b[4]=9014;
		tileIds36b[5]=9015;
		tileIds36b[6]=9020;
		tileIds36b[7]=9021;
		tileIds36b[8]=9022;
		tileIds36b[9]=9023;
		tileIds36b[10]=9024;
		tileIds36b[11]=9025;
		tileIds36b[12]=9030;
		tileIds36b[13]=9031;
		tileIds36b[14]=9032;
		tileIds36b[15]=9033;
		tileIds36b[16]=9034;
		tileIds36b[17]=9035;
		tileIds36b[18]=9040;
		tileIds36b[19]=9041;
		tileIds36b[20]=9042;
		tileIds36b[21]=9043;
		tileIds36b[22]=9044;
		tileIds36b[23]=9045;
		tileIds36b[24]=9050;
		tileIds36b[25]=9051;
		tileIds36b[26]=9052;
		tileIds36b[27]=9053;
		tileIds36b[28]=9054;
		tileIds36b[29]=9055;
		tileIds36b[30]=9060;
		tileIds36b[31]=9061;
		tileIds36b[32]=9062;
		tileIds36b[33]=9063;
		tileIds36b[34]=9064;
		tileIds36b[35]=9065;

		// Every cell of a 7x7 grid, the largest grid built. The save-restore loop below scans this
		// table to reach every id any grid can have.
		tileIds49[0]=9010;
		tileIds49[1]=9011;
		tileIds49[2]=9012;
		tileIds49[3]=9013;
		tileIds49[4]=9014;
		tileIds49[5]=9015;
		tileIds49[6]=9016;

		tileIds49[7]=9020;
		tileIds49[8]=9021;
		tileIds49[9]=9022;
		tileIds49[10]=9023;
		tileIds49[11]=9024;
		tileIds49[12]=9025;
		tileIds49[13]=9026;

		tileIds49[14]=9030;
		tileIds49[15]=9031;
		tileIds49[16]=9032;
		tileIds49[17]=9033;
		tileIds49[18]=9034;
		tileIds49[19]=9035;
		tileIds49[20]=9036;

		tileIds49[21]=9040;
		tileIds49[22]=9041;
		tileIds49[23]=9042;
		tileIds49[24]=9043;
		tileIds49[25]=9044;
		tileIds49[26]=9045;
		tileIds49[27]=9046;

		tileIds49[28]=9050;
		tileIds49[29]=9051;
		tileIds49[30]=9052;
		tileIds49[31]=9053;
		tileIds49[32]=9054;
		tileIds49[33]=9055;
		tileIds49[34]=9056;

		tileIds49[35]=9060;
		tileIds49[36]=9061;
		tileIds49[37]=9062;
		tileIds49[38]=9063;
		tileIds49[39]=9064;
		tileIds49[40]=9065;
		tileIds49[41]=9066;

		tileIds49[42]=9070;
		tileIds49[43]=9071;
		tileIds49[44]=9072;
		tileIds49[45]=9073;
		tileIds49[46]=9074;
		tileIds49[47]=9075;
		tileIds49[48]=9076;
		//--------------------

		loadTileLayout();
		
		//IF ITS SAVEGAME LOAD THE RIGHT TILES
		if (SaveGame.hasSave())
		{
			// The layout loadTileLayout just filled is replaced by the saved list. With no saved
			// count the length is 0, and every existing cell is then hidden below.
			this.puzzleData.tapped=new int[SaveGame.preferences.getInt("saveGame_isTapped_count",0)];
			
			// Restores each saved id by its index key; a missing key reads as 0.
			for ( int i = 0 ; i < SaveGame.preferences.getInt("saveGame_isTapped_count",0) ; i ++)
			{				
				this.puzzleData.tapped[i] = SaveGame.preferences.getInt("saveGame_isTapped_"+i,0); 		
			}
			
			boolean isTapped=false;
			// Ids beyond the grid that was built have no view, and findViewById returns null, so
			// they are skipped.
			for (int i=0;i<tileIds49.length;i++)
			{
				if (findViewById(tileIds49[i])!=null)
		    	{
					// Reset for each cell, so one cell's match does not carry over to the next.
					isTapped=false;
					//CHECK IF IT IS TAPPED
					for (int x=0;x<puzzleData.tapped.length;x++)
					{
						// A plain linear search over the saved list, at most 49 by 49 checks in
						// all.
						if(tileIds49[i]==puzzleData.tapped[x])
						{
							isTapped=true;
						}
					}
					
					//IF IT IS NOT TAPPED HIDE IT
					if (!isTapped)
					{
						// INVISIBLE keeps the cell's space, so the grid layout does not shift when
						// covers go away.
						findViewById(tileIds49[i]).setVisibility(View.INVISIBLE);
					}
		    	}				
			}					
		}
		//----------------------------------------------------------		
	}

	//CREATE TILE ROWS
	private void createRows(int divisor,int cantImages){

		// Each strip is one column of equal width. For example, a 1080-pixel screen and divisor 4
		// give 270 pixels, and integer division drops any remainder.
		int anchoLinea=GameConstants.screenWidth/divisor;
		int altoLinea=RelativeLayout.LayoutParams.MATCH_PARENT;

		// Runs for i from 1 to divisor, so the strips get ids 901 up to 900 plus divisor.
		for (int i = 1; i < divisor+1; i++) {
			LinearLayout linea = new LinearLayout(this);
			RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(anchoLinea, altoLinea);
			linea.setWeightSum(1);
			// The strip is a vertical LinearLayout, so the cells that fillRow adds stack from top
			// to bottom.
			linea.setOrientation(LinearLayout.VERTICAL);
			linea.setLayoutParams(parentParams);	
			((LinearLayout)findViewById(R.id.linearTapaHorizontal)).addView(linea,parentParams);											
			// The id is set after the strip is attached, and before fillRow looks the strip up by
			// that id.
			linea.setId(i+900);//901,902,etc

			fillRow(linea.getId(), divisor, cantImages);	
		}
	}

	//FILL A ROW OF TILES
	private void fillRow(int idRow,int divisor,int cantImages){
		((LinearLayout)findViewById(idRow)).removeAllViews();
		// Uses the same column width as createRows. Cells together take 45 percent of the screen
		// height: 1920 pixels give 864, and 4 cells give 216 each.
		int anchoLinea=GameConstants.screenWidth/divisor;
		int altoPropuesto= (int) (GameConstants.screenHeight*0.45);
		int cadaAltura = altoPropuesto/cantImages;

		// Strip 902 gives base 9020, so its cells are 9020, 9021 and so on. These ids are the ones
		// the tile tables list.
		int idBase=idRow*10;
		for(int i=0;i<cantImages;i++){

			// Inflated without a parent, so layout params are set on the view directly just below.
			View imgRow = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tapa_imagen, null, false);								

			RelativeLayout.LayoutParams paramsRow = new RelativeLayout.LayoutParams(anchoLinea, cadaAltura);		
			imgRow.setLayoutParams(paramsRow);
			imgRow.setId(idBase+i);
			// Every cell starts hidden; loadTileLayout then shows only the ids of the chosen
			// pattern.
			imgRow.setVisibility(View.INVISIBLE);

			((LinearLayout)findViewById(idRow)).addView(imgRow);

			// A new listener holding this activity is attached to each cell.
			View.OnClickListener tileListener = new TileClickListener(this);								
			imgRow.setOnClickListener(tileListener);
		}
	}
	
	//FINISH THE ROUND
	public final void finishLevel()
	{
		//EXCEPTION HANDLE THE TILES NOT TO BE SHOWN ON NEXT GAME
		try
		{
			// Runs over all entries, including the zero padding. The whole loop sits inside one
			// try, so an exception ends the payout early and the finish still goes on below.
			for (int i = 0; i < this.puzzleData.tapped.length; i++) 
			{  				  				
				int tileId=this.puzzleData.tapped[i];

				// Each remaining nonzero id is hidden and pays coinsPerTile coins. For example,
				// three covers left at 5 coins each pay 15. A missing view throws, and the catch
				// skips the ids that remain.
				if(tileId>0){
					findViewById(tileId).setVisibility(View.INVISIBLE);

					// Each tile makes its own display update, so three tiles start three separate
					// coin updates, each one from the balance at that moment.
					this.coinsAfter=Prefs.getCoins()+GameConstants.coinsPerTile;							
					this.coinsBefore=Prefs.getCoins();

					this.updateCoinsDisplay();

					Prefs.addCoins(GameConstants.coinsPerTile);
				}
			}
		}
		catch(Exception e)
		{
			com.a.a.h.a(e);
		}

		//SET LEVEL AS FINISHED
		this.levelFinished=true;

		//----------------------

		//CLEAR SAVE OF GAME
		SaveGame.clearSave();

		// ---
		if (Prefs.isSoundActive())
		{
			// The win sound replaces any sound still playing.
			Context context = getApplicationContext();
			Game.releaseMediaPlayer(mediaPlayer);
			mediaPlayer = MediaPlayer.create(context, R.raw.win);
			if (mediaPlayer != null) {
				mediaPlayer.start();
			}
		}

		//UPDATE IN A ROW WINS
		if (GameConstants.spinEnabledDefault)
		{
			// The win streak grows and the loss streak resets only when spin is enabled, the
			// tutorial is done and the level is not a G+ level.
			if (Prefs.getTutorialStep()==-1)
			{
				if (Prefs.isLevelGplus()==false)
				{					
					Prefs.preferences.edit().putInt("playerWinInARow", Prefs.preferences.getInt("playerWinInARow", 0) + 1).commit();

					Prefs.preferences.edit().putInt("playerLoseInARow", 0).commit(); 			
				}
			}
		}	

		//A NEW WIN
		if (Prefs.isLevelGplus()==true)
		{
			// G+ wins are counted under their own key and do not touch the round or level keys.
			Prefs.preferences.edit().putInt("playerWinGPlus", Prefs.preferences.getInt("playerWinGPlus", 0) + 1).commit();			
		}		

		//TUTORIAL ENDS
		if (Prefs.getTutorialStep()==1 && !Prefs.isLevelGplus()){
			// A win at tutorial step 1 marks the tutorial done (-1), except on G+ levels.
			Prefs.setTutorialStep(-1);
		}

		//ADD BONUS
		Prefs.addCoins(GameConstants.winBonus);

		//LEVEL AND ROUND UPDATE
		final SharedPreferences.Editor editor = Prefs.preferences.edit();

		// nextLevelId starts at 1, so only a -1 from getSkipLevel can trigger the game end below.
		// The G+ branch wraps back to its first id and never gives -1.
		int nextLevelId=1;		
		
		// For normal play, the next level depends on the round that was just played, read before
		// the round counter moves below.
		if (!Prefs.isLevelGplus())
		{		
			// Clears the skip flag of the level just won; this editor is committed in both
			// branches below.
			editor.putBoolean("playerSkipLevel_" + Prefs.getCurrentLevelId(), false);
			
			// Round 0 is the challenge. Winning it raises the game level by one and moves to the
			// next challenge id instead of the next normal level.
			if (Prefs.getCurrentRound()==0)
			{
				// This commits the skip flag now, because the game level is written separately. The
				// same editor is committed again below with the new challenge id.
				editor.commit();

				// Written through a new editor and committed at once, so reads of the game level
				// further down see the new value.
				Prefs.preferences.edit().putInt("playerGameLevel",Prefs.getGameLevel()+1).commit();

				// With no stored challenge the default is firstChallengeId, so the first challenge
				// win moves to firstChallengeId plus 1.
				nextLevelId=Prefs.preferences.getInt("playerCurrentChallenge", GameConstants.firstChallengeId)+1;
				if (nextLevelId>GameConstants.lastChallengeId) {
					nextLevelId=Prefs.getSkipLevel();
				}
				editor.putInt("playerCurrentChallenge",nextLevelId);
			}
			else
			{
				// Normal rounds move to the next level id, with firstLevelId as the default before
				// one is stored; past lastLevelId getSkipLevel decides instead.
				nextLevelId=Prefs.preferences.getInt("playerCurrentLevel", GameConstants.firstLevelId) + 1;
				if (nextLevelId > GameConstants.lastLevelId) { 
					nextLevelId = Prefs.getSkipLevel(); 
				}			
				editor.putInt("playerCurrentLevel",nextLevelId);
			}						
			editor.commit();

			// A second editor stores the round after the level id, using the round value from
			// before this win.
			final SharedPreferences.Editor editorRound = Prefs.preferences.edit();	
			// Rounds cycle from 0 up to roundsPerChallenge and back. For example, with roundsPerChallenge 3
			// the order is 1, 2, 3, 0 (challenge), 1 and so on.
			if(Prefs.getCurrentRound()==GameConstants.roundsPerChallenge){
				editorRound.putInt("playerCurrentRound",0);
			}
			else
			{
				editorRound.putInt("playerCurrentRound",Prefs.getCurrentRound()+1);
			}
			editorRound.commit();			
		}
		else {
			// G+ ids step up and wrap. For example, with G+ ids from 1 to 10, a win on 10 goes
			// back to 1.
			nextLevelId=Prefs.preferences.getInt("playerCurrentGplus", GameConstants.firstGplusLevelId) + 1;
			if (nextLevelId > GameConstants.lastGplusLevelId) { 
				nextLevelId=GameConstants.firstGplusLevelId; 
			}
			editor.putInt("playerCurrentGplus",nextLevelId);
			editor.commit();
		}	

		//USE WIN COUNT
		 // The win count feeds the rate prompt threshold in onCreate.
		 Prefs.preferences.edit().putInt("appWinCount",Prefs.getWinCount()+1).commit();		

		 //TRY ACHIEVEMENTS
		if (this.getApiClient().isConnected())
		{			
			// Coin achievements are checked after winBonus and the tile payouts have been added,
			// so those coins count toward 250 and 500.
			if (Prefs.getCoins()>=250){
				Games.Achievements.unlock(this.getApiClient(), getString(R.string.achievement_10));
			}
			
			if (Prefs.getCoins()>=500){
				Games.Achievements.unlock(this.getApiClient(), getString(R.string.achievement_11));
			}
		}

		//THE GAME ENDS
		if (nextLevelId==-1){
			
			//UPDATE FINISH GAME
			 // nextLevelId of -1 means no level is left.
			 Prefs.preferences.edit().putBoolean("playerFinishGame",true).commit();
			 
			//THE GAME ENDS								
			this.levelFinished=true;

			// Finishing opens Home, but this method goes on after finish(), so the analytics and
			// the win panel below still run on this call.
			final Intent levelSelectActivity = new Intent().setClass(
					this.getApplicationContext(), Home.class);
			startActivity(levelSelectActivity); 
			finish();
		}				
		//--------------------------

		//ANALYTICS END ROUND				
		if (!GameConstants.debugMode || Prefs.getTutorialStep()==-1)
		{			
			// Same rule as the play-screen event in onCreate.
			Analytics.sendScreen("Finish Play " + this.puzzleData.getLevelId());	
		}
		//---------------------------

		//ANIMATION YOU WON -----------------				
		if (this.puzzleData.isChallenge())						
		{   							

			//UPDATE GPLUS			
			try
			{
				// Hiding the +1 button throws when the button was never added; the empty catch
				// ignores that.
				findViewById(R.id.plus_one_button_2).setVisibility(View.GONE);					
			}
			catch(Exception e)
			{								
			}
			//---------------------------
						
			((TextView) findViewById(R.id.youwintext)).setText(getResources().getString(R.string.winChallenge));														

			findViewById(R.id.shareGamef).setVisibility(View.VISIBLE);
			findViewById(R.id.shareGamew).setVisibility(View.VISIBLE);				
			findViewById(R.id.next).setVisibility(View.VISIBLE);								

			// The level-number row takes the place of the coin line on a challenge win.
			findViewById(R.id.currentLevelwin).setVisibility(View.VISIBLE);	
			findViewById(R.id.youwinwhat).setVisibility(View.GONE);
			((TextView)findViewById(R.id.nivelActualwin)).setText(String.valueOf(Prefs.getGameLevel()));
			((TextView)findViewById(R.id.nivelSiguientewin)).setText(String.valueOf(Prefs.getGameLevel()+1));
			((TextView)findViewById(R.id.nivelAnteriorwin)).setText(String.valueOf(Prefs.getGameLevel()-1));

			// Set again here; it was already set higher up.
			this.levelFinished=true;

			// The next button becomes 110 by 40 dp, centred at the bottom with a 20-pixel margin.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics()),(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));		

			params.addRule(RelativeLayout.CENTER_HORIZONTAL);		
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.setMargins(0, 0, 0, 20);

			findViewById(R.id.next).setLayoutParams(params);				

			// The panel slides in, and WinAnimationListener, holding this activity, gets its
			// animation events.
			Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in);				
			findViewById(R.id.youwin).startAnimation(anim);
			anim.setAnimationListener(new WinAnimationListener(this));	
					
			//SUBMIT LEADER-BOARD AND ACHIEVEMENT
			if (this.getApiClient().isConnected())
			{						
				// The game level already counts this win, so the submitted score is the new level.
				Games.Leaderboards.submitScore(this.getApiClient(), getString(R.string.leaderboard_id), Prefs.getGameLevel());						
			}	
			
			if (this.getApiClient().isConnected())
			{
				
				// Level achievements unlock at 10, 20, 30, 40 and 50. Each check is separate, so
				// level 25 unlocks the first two.
				if (Prefs.getGameLevel()>=10){
				Games.Achievements.unlock(this.getApiClient(), getString(R.string.achievement_2));
				}
				
				if (Prefs.getGameLevel()>=20){
				Games.Achievements.unlock(this.getApiClient(), getString(R.string.achievement_3));
				}
				
				if (Prefs.getGameLevel()>=30){
					Games.Achievements.unlock(this.getApiClient(), getString(R.string.achievement_4));
				}
				
				if (Prefs.getGameLevel()>=40){
					Games.Achievements.unlock(this.getApiClient(), getString(R.string.achievement_5));
				}		
				
				if (Prefs.getGameLevel()>=50){
					Games.Achievements.unlock(this.getApiClient(), getString(R.string.achievement_6));
				}	
				
				// Unlocks only on a challenge win where no paid hint revealed a letter.
				if (!usedHint){
					Games.Achievements.unlock(this.getApiClient(), getString(R.string.achievement_8));
				}
				
				// Checked on every connected challenge win from level 2 on.
				if (Prefs.getGameLevel()>=2){
					Games.Achievements.unlock(this.getApiClient(), getString(R.string.achievement_1));
				}
				
				
			}	
			//-------------------------------

		}
		else
		{
			// Uses the level id Prefs gives after the updates above. An id in the challenge range
			// means the next round is the challenge, so the panel says so.
			if (Prefs.getCurrentLevelId() >= GameConstants.firstChallengeId && Prefs.getCurrentLevelId() <= GameConstants.lastChallengeId)
			{
				((TextView) findViewById(R.id.youwintext)).setText(getResources().getString(R.string.nextisreto));		
				
				findViewById(R.id.challengeAdvisor).setVisibility(View.VISIBLE);	 
				((TextView) findViewById(R.id.challengeAdvisor)).setText(getResources().getString(R.string.challengeAdvisorTurned));
								
				findViewById(R.id.shareGamef).setVisibility(View.VISIBLE);
				findViewById(R.id.shareGamew).setVisibility(View.VISIBLE);



				findViewById(R.id.next).setVisibility(View.VISIBLE);								
				// The next button goes under the challenge notice, 5 pixels below it.
				RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics()),(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));		
				params1.addRule(RelativeLayout.CENTER_HORIZONTAL);		
				params1.addRule(RelativeLayout.BELOW, R.id.challengeAdvisor);
				params1.setMargins(0, 5, 0, 0);
				findViewById(R.id.next).setLayoutParams(params1);				
				findViewById(R.id.youwinwhat).setVisibility(View.GONE);
				
				this.levelFinished=true;

				Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in);				
				findViewById(R.id.youwin).startAnimation(anim);
				// ChallengeAnimationListener gets the slide-in events for this case.
				anim.setAnimationListener(new ChallengeAnimationListener(this));				

			}
			else
			{								
				// Normal win: the panel shows the rounds left and the coins won.
				Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in);

				//UPDATE GPLUS
				try
				{
					findViewById(R.id.plus_one_button_2).setVisibility(View.GONE);					
				}
				catch(Exception e)
				{								
				}
				//---------------------------------

				//CHALLENGE ADVISOR	----------------------------------------------							
				if (!Prefs.isLevelGplus())
				{
					// The rounds-left notice is shown only outside G+ levels.
					findViewById(R.id.challengeAdvisor).setVisibility(View.VISIBLE);	    	  
					
					// For example, with roundsPerChallenge 3 and a new round of 2, this shows 2.
					String varReto=String.valueOf(GameConstants.roundsPerChallenge-(Prefs.getCurrentRound()-1));

					((TextView) findViewById(R.id.challengeAdvisor)).setText(getResources().getString(R.string.challengeAdvisorN2Reto,varReto));
					((TextView) findViewById(R.id.challengeAdvisor)).setTextSize(20);
				}
				//------------------------------------------------------------

				findViewById(R.id.youwin).startAnimation(anim);
				((TextView)findViewById(R.id.youwinwhat)).setText(getResources().getString(R.string.winwhat,String.valueOf(GameConstants.winBonus+bonusCoins)));
				// The win text adds bonusCoins to winBonus for display only. No coins are
				// added here.
				anim.setAnimationListener(new NormalAnimationListener(this));
			}
		}
		//-------------------------------------------	
	}
	
	/**
	 * Handles intents delivered to this running activity: a bought solve, and the tutorial choice
	 * in debug mode.
	 */
	@Override
	protected void onNewIntent(Intent newIntent) 
	{
		super.onNewIntent(newIntent);
		// setIntent makes getIntent below return the new intent. The Source extra is expected on
		// it, because equals is called on the value.
		setIntent(newIntent);
		
		//BUY A SOLVE
		if (getIntent().getStringExtra("Source").equals("Buy")){
		
			// For example, 100 coins and a hint price of 20 give before 100 and after 80;
			// finishLevel then adds the tile payouts and the win bonus.
			this.coinsBefore=Prefs.getCoins();							
			
			Prefs.addCoins(-GameConstants.hintPrice);
						
			this.coinsAfter=Prefs.getCoins();
			this.updateCoinsDisplay();				
			this.finishLevel();
						
			// The purchase event is sent after the finish has run.
			Analytics.sendEvent("Buy +Solve");
			//---------------------------------------------				
		}
		
		//CHANGE OF DECISION FOR INFO BOARD
		if (GameConstants.debugMode)
		{				
			// Only in debug mode, and only while the tutorial is not yet done, does the tutorial
			// intent end the tutorial and show its first text.
			if (getIntent().getStringExtra("Source").equals("Tutorial"))
			{				
				if (Prefs.getTutorialStep()!=-1)
				{															
					//IF WITHOUT GPLUS
					if (!Prefs.isLevelGplus())
					{		
						Prefs.setTutorialStep(-1);							
						this.findViewById(R.id.tutorialLayout).setVisibility(View.VISIBLE);
						((TextView)this.findViewById(R.id.tutorialText)).setText(getResources().getString(R.string.tutorial_1));
					}
					
				}
			}	
		}		
		//-----------------------------------------------------------	
	}
	
	/**
	 * Results from other activities are passed to the Facebook helper, with a listener holding
	 * this activity.
	 */
	@Override
	  protected void onActivityResult(int requestCode, int responseCode,
	      Intent intent) {
	    super.onActivityResult(requestCode, responseCode, intent);
	    // uiHelper is set in onCreate and cleared in onDestroy; this call does not check it for
	    // null.
	    uiHelper.onActivityResult(requestCode, responseCode, intent, new ActivityResultListener(this));
	  }
	  	
	  /**
	   * Facebook lifecycle helper. onCreate, onResume, onActivityResult and onDestroy each pass
	   * their lifecycle step to it.
	   */
	  UiLifecycleHelper uiHelper;
	  /**
	   * The +1 button made in onCreate; onDestroy drops the reference.
	   */
	  private PlusOneButton plusOneButton;	
	  
	/**
	 * An unfinished round is written to the save keys; a finished one has its save cleared.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		//SAVE THE GAME IF NOT FINISHED
		if (!this.levelFinished)
		{				
			final SharedPreferences.Editor editor = SaveGame.preferences.edit();
			// saveIsSaved true marks a save as present for the next start.
			editor.putBoolean("saveIsSaved",true);
			editor.putInt("saveGame_level_id",this.puzzleData.getLevelId());
			editor.putInt("saveGame_coinstowin",this.puzzleData.getCoinsToWin());
			// The random seed is stored along with the level's word, images and letters.
			editor.putInt("saveGame_random",this.puzzleData.randomSeed);
			editor.putString("saveGame_word",this.puzzleData.getWord());
			editor.putString("saveGame_image",this.puzzleData.getImage());
			editor.putString("saveGame_image2",this.puzzleData.getImage2());
			editor.putString("saveGame_image3",this.puzzleData.getImage3());
			editor.putString("saveGame_image4",this.puzzleData.getImage4());
			editor.putString("saveGame_possibleLetters",this.puzzleData.getPossibleLetters());

			// Writes every entry, zeros included, so a 49-entry tapped array takes 49 keys, and
			// the count key records that length.
			for ( int i = 0 ; i < puzzleData.tapped.length ; i++){
				editor.putInt("saveGame_isTapped_"+i,puzzleData.tapped[i]);
			}
			editor.putInt("saveGame_isTapped_count",puzzleData.tapped.length); 

			// SaveGame.saveGame is called before this editor commits; both work on the same
			// default preferences.
			SaveGame.saveGame(this);	
			
			editor.commit();
		}
		else
		{
			SaveGame.clearSave();
		}
	    
	    try
	    {
	    	// Paired with activateApp in onResume; any exception is caught.
	    	AppEventsLogger.deactivateApp(this);    	
	    }
	    catch (Exception e)
	    {
	    	com.a.a.h.a(e);
	    }
	}
	
	/**
	 * Shows coinsBefore at once, then starts a new thread with a runnable that holds this
	 * activity. Callers set both coin fields first, and each call starts its own thread.
	 */
	final void updateCoinsDisplay(){
			
		((TextView)findViewById(R.id.textMonedas)).setText(String.valueOf(this.coinsBefore));
			
		new Thread(new CoinUpdateRunnable(this)).start();		
	}
	
	/**
	 * Static so that any holder of a player can use it. A null player is ignored; a playing one is
	 * stopped before it is released.
	 */
	public static void releaseMediaPlayer(MediaPlayer player){

		if (player != null){

			if (player.isPlaying()) 
			{
				player.stop();//tells sound to stop playing
			}

			player.release();
		}
	}
	
	/**
	 * Each table's length matches the number of ids initTileIds writes into it; writing one more
	 * would throw ArrayIndexOutOfBoundsException.
	 */
	int[] tileIds4a=new int[4];
	int[] tileIds6a=new int[6];
	int[] tileIds12a=new int[12];
	int[] tileIds4b=new int[4];
	int[] tileIds8a=new int[8];
	int[] tileIds8b=new int[8];
	int[] tileIds12b=new int[12];
	int[] tileIds4c=new int[4];
	int[] tileIds6b=new int[6];
	int[] tileIds4d=new int[4];
	int[] tileIds3=new int[3];
	int[] tileIds5=new int[5];
	int[] tileIds6c=new int[6];
	int[] tileIds14=new int[14];
	int[] tileIds8c=new int[8];
	int[] tileIds12c=new int[12];
	int[] tileIds17a=new int[17];
	int[] tileIds17b=new int[17];
	int[] tileIds19=new int[19];
	int[] tileIds21=new int[21];
	int[] tileIds12d=new int[12];
	int[] tileIds20a=new int[20];
	int[] tileIds16a=new int[16];
	int[] tileIds24=new int[24];
	int[] tileIds20b=new int[20];
	int[] tileIds18=new int[18];
	int[] tileIds20c=new int[20];
	int[] tileIds28=new int[28];
	int[] tileIds36a=new int[36];
	int[] tileIds35a=new int[35];
	int[] tileIds29=new int[29];
	int[] tileIds37=new int[37];
	int[] tileIds35b=new int[35];
	int[] tileIds43=new int[43];
	int[] tileIds9=new int[9];
	int[] tileIds16b=new int[16];
	int[] tileIds25=new int[25];
	int[] tileIds36b=new int[36];
	int[] tileIds49=new int[49];
			

	/**
	 * Added to winBonus only in the normal win text; no line in this class changes it from 0.
	 */
	public int bonusCoins=0;

	//LOAD THE TILE LAYOUT
	private void loadTileLayout()
	{
		
		//CLEAR THE TAPPED ITEMS
		this.puzzleData.tapped=new int[49];
		// tapped has room for 49 ids, one per cell of a 7x7 grid. Entries past the chosen pattern
		// stay 0. finishLevel skips zeros, and onPause saves all 49 entries.
		//------------------------------		

		if(this.puzzleData.isChallenge())
		{			
			// A quarter of the challenge id span. For example, 40 challenge ids give 10.0, so
			// currentId up to 10 is band 1, up to 20 band 2, up to 30 band 3, and above that band
			// 4.
			double cantR=(GameConstants.lastChallengeId-GameConstants.firstChallengeId+1)/4.0;						
			// currentId is the level id less 1000 and is compared with the band limits below.
			int currentId=Prefs.getCurrentLevelId()-1000;
			
			
			if (currentId<=cantR){
				//DIFFICULTY 1
				if(currentId==1){
					this.puzzleData.randomIndex(4);
				}
				
				// The outer randomIndex result picks a case. For a value with no case nothing is
				// built, so no strips exist and tapped stays all zeros.
				switch (this.puzzleData.randomIndex(4)){
	            
				case 1:
					// The inner draw picks a grid size and a pattern. Each case builds the grid
					// and then shows its pattern's cells, so the pattern has to fit that grid
					// size.
					switch (this.puzzleData.randomIndex(5)){
					case 1:
						//3X3
						createRows(3,3);
						// Each pattern makes its cells visible and writes their ids into
						// tapped[0..n-1]. Any id outside the grid from createRows makes
						// findViewById return null and the call throws.
						for (int i=0;i<this.tileIds4c.length;i++)
						{
							int tileId=this.tileIds4c[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 2:
						//4X4
						createRows(4,4);
						for (int i=0;i<this.tileIds4a.length;i++)
						{
							int tileId=this.tileIds4a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
					
					case 3:
						//3X3
						createRows(3,3);
						for (int i=0;i<this.tileIds6b.length;i++)
						{
							int tileId=this.tileIds6b[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}	
						break;
						
					case 4:
						//4X4
						createRows(4,4);
						for (int i=0;i<this.tileIds6a.length;i++)
						{
							int tileId=this.tileIds6a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}
					break;
					
				case 2:

					switch (this.puzzleData.randomIndex(5)){
					case 1:
						//3X3
						createRows(3,3);
						for (int i=0;i<this.tileIds6b.length;i++)
						{
							int tileId=this.tileIds6b[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 2:
						//4X4
						createRows(4,4);
						for (int i=0;i<this.tileIds6a.length;i++)
						{
							int tileId=this.tileIds6a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
					
					case 3:
						//3X3
						createRows(3,3);
						for (int i=0;i<this.tileIds4d.length;i++)
						{
							int tileId=this.tileIds4d[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
						
					case 4:
						//4X4
						createRows(4,4);
						for (int i=0;i<this.tileIds12a.length;i++)
						{
							int tileId=this.tileIds12a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}					
					break;
					
				case 3:
					
					switch (this.puzzleData.randomIndex(5)){
					case 1:
						//3X3
						createRows(3,3);
						for (int i=0;i<this.tileIds4d.length;i++)
						{
							int tileId=this.tileIds4d[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 2:
						//4X4
						createRows(4,4);
						for (int i=0;i<this.tileIds12a.length;i++)
						{
							int tileId=this.tileIds12a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
					
					case 3:
						//3X3
						createRows(3,3);
						for (int i=0;i<this.tileIds3.length;i++)
						{
							int tileId=this.tileIds3[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
						
					case 4:
						//4X4
						createRows(4,4);
						for (int i=0;i<this.tileIds4b.length;i++)
						{
							int tileId=this.tileIds4b[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}					
					break;
					
				case 4:
					
					switch (this.puzzleData.randomIndex(4)){
					case 1:
						//3X3
						createRows(3,3);
						for (int i=0;i<this.tileIds3.length;i++)
						{
							int tileId=this.tileIds3[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 2:
						//4X4
						createRows(4,4);
						for (int i=0;i<this.tileIds4b.length;i++)
						{
							int tileId=this.tileIds4b[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
					
					case 3:
						//3X3
						createRows(3,3);
						for (int i=0;i<this.tileIds5.length;i++)
						{
							int tileId=this.tileIds5[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
						
					case 4:
						//4X4
						createRows(4,4);
						for (int i=0;i<this.tileIds8a.length;i++)
						{
							int tileId=this.tileIds8a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}
					break;
					
				}						
			}
			else if (currentId>cantR && currentId<=2*cantR) {

				//DIFICULTAD 2+

				switch (this.puzzleData.randomIndex(4)){
	            
				case 1:

					switch (this.puzzleData.randomIndex(5)){
					case 1:
						//4X4
						createRows(4,4);
						for (int i=0;i<this.tileIds4a.length;i++)
						{
							int tileId=this.tileIds4a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
						
					case 2:
						//4X4
						createRows(4,4);
						for (int i=0;i<this.tileIds6a.length;i++)
						{
							int tileId=this.tileIds6a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 3:
						//5X5
						createRows(5,5);
						// A 5x5 grid with the 14-cell pattern, the largest in band 2's first
						// group.
						for (int i=0;i<this.tileIds14.length;i++)
						{
							int tileId=this.tileIds14[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
						
					case 4:
						//5X5
						createRows(5,5);
						for (int i=0;i<this.tileIds8c.length;i++)
						{
							int tileId=this.tileIds8c[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}	
					break;
					
				case 2:

					switch (this.puzzleData.randomIndex(5)){
					case 1:
						//4X4
						createRows(4,4);
						for (int i=0;i<this.tileIds6a.length;i++)
						{
							int tileId=this.tileIds6a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 2:
						//4X4
						createRows(4,4);
						for (int i=0;i<this.tileIds12a.length;i++)
						{
							int tileId=this.tileIds12a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
					
					case 3:
						//5X5
						createRows(5,5);
						for (int i=0;i<this.tileIds8c.length;i++)
						{
							int tileId=this.tileIds8c[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
						
					case 4:
						//5X5
						createRows(5,5);
						// A 5x5 grid with 12 covered cells.
						for (int i=0;i<this.tileIds12c.length;i++)
						{
							int tileId=this.tileIds12c[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}	
					break;
					
				case 3:

					switch (this.puzzleData.randomIndex(4)){
					case 1:
						//4X4
						createRows(4,4);
						for (int i=0;i<this.tileIds12a.length;i++)
						{
							int tileId=this.tileIds12a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 2:
						//4X4
						createRows(4,4);
						for (int i=0;i<this.tileIds4b.length;i++)
						{
							int tileId=this.tileIds4b[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
					
					case 3:
						//5X5
						createRows(5,5);
						for (int i=0;i<this.tileIds12c.length;i++)
						{
							int tileId=this.tileIds12c[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
						
					case 4:
						//5X5
						createRows(5,5);
						for (int i=0;i<this.tileIds17a.length;i++)
						{
							int tileId=this.tileIds17a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}	
					break;
					
				case 4:

					switch (this.puzzleData.randomIndex(4)){
					case 1:
						//4X4
						createRows(4,4);
						for (int i=0;i<this.tileIds4b.length;i++)
						{
							int tileId=this.tileIds4b[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 2:
						//4X4
						createRows(4,4);
						for (int i=0;i<this.tileIds8a.length;i++)
						{
							int tileId=this.tileIds8a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
					
					case 3:
						//5X5
						createRows(5,5);
						for (int i=0;i<this.tileIds17a.length;i++)
						{
							int tileId=this.tileIds17a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
						
					case 4:
						//5X5
						createRows(5,5);
						for (int i=0;i<this.tileIds17b.length;i++)
						{
							int tileId=this.tileIds17b[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}	
					break;
					
				case 5:


					switch (this.puzzleData.randomIndex(4)){
					case 1:
						//4X4
						createRows(4,4);
						// The 8-cell pattern in a 4x4 grid; with 8 of 16 cells covered, half the
						// images stay in view.
						for (int i=0;i<this.tileIds8b.length;i++)
						{
							int tileId=this.tileIds8b[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 2:
						//4X4
						createRows(4,4);
						for (int i=0;i<this.tileIds8a.length;i++)
						{
							int tileId=this.tileIds8a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
					
					case 3:
						//5X5
						createRows(5,5);
						for (int i=0;i<this.tileIds19.length;i++)
						{
							int tileId=this.tileIds19[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
						
					case 4:
						//5X5
						createRows(5,5);
						for (int i=0;i<this.tileIds17b.length;i++)
						{
							int tileId=this.tileIds17b[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}	
					break;									
				}								
			}
			else if ( currentId<=3.0*cantR && currentId>2.0*cantR)
			{     
				//DIFICULTAD 3+


				switch (this.puzzleData.randomIndex(4)){
	            
				case 1:



					switch (this.puzzleData.randomIndex(4)){
					case 1:
						//6X6
						createRows(6,6);
						// Band 3 brings in 6x6 grids; this pattern uses strip 6 and cell 5, which
						// exist only there.
						for (int i=0;i<this.tileIds12d.length;i++)
						{
							int tileId=this.tileIds12d[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
						
					case 2:

						//6X6
						createRows(6,6);
						for (int i=0;i<this.tileIds20a.length;i++)
						{
							int tileId=this.tileIds20a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 3:
						//5X5
						createRows(5,5);
						for (int i=0;i<this.tileIds8c.length;i++)
						{
							int tileId=this.tileIds8c[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
						
					case 4:
						//5X5
						createRows(5,5);
						for (int i=0;i<this.tileIds12c.length;i++)
						{
							int tileId=this.tileIds12c[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}	
					break;
					
				case 2:

					switch (this.puzzleData.randomIndex(4)){
					case 1:
						//6X6
						createRows(6,6);
						for (int i=0;i<this.tileIds20a.length;i++)
						{
							int tileId=this.tileIds20a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
						
					case 2:

						//6X6
						createRows(6,6);
						for (int i=0;i<this.tileIds16a.length;i++)
						{
							int tileId=this.tileIds16a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 3:
						//5X5
						createRows(5,5);
						for (int i=0;i<this.tileIds17a.length;i++)
						{
							int tileId=this.tileIds17a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
						
					case 4:
						//5X5
						createRows(5,5);
						for (int i=0;i<this.tileIds12c.length;i++)
						{
							int tileId=this.tileIds12c[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}	
					break;
					
				case 3:

					switch (this.puzzleData.randomIndex(4)){
					case 1:						
						//6X6
						createRows(6,6);
						// 24 of 36 cells covered.
						for (int i=0;i<this.tileIds24.length;i++)
						{
							int tileId=this.tileIds24[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}	
						break;
						
					case 2:

						//6X6
						createRows(6,6);
						for (int i=0;i<this.tileIds16a.length;i++)
						{
							int tileId=this.tileIds16a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 3:
						//5X5
						createRows(5,5);
						for (int i=0;i<this.tileIds17a.length;i++)
						{
							int tileId=this.tileIds17a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
						
					case 4:
						//5X5
						createRows(5,5);
						for (int i=0;i<this.tileIds17b.length;i++)
						{
							int tileId=this.tileIds17b[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}	
					break;
					
				case 4:

					switch (this.puzzleData.randomIndex(4)){
					case 1:
						//6X6
						createRows(6,6);
						for (int i=0;i<this.tileIds24.length;i++)
						{
							int tileId=this.tileIds24[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
		
					case 2:
						//6X6
						createRows(6,6);
						for (int i=0;i<this.tileIds20b.length;i++)
						{
							int tileId=this.tileIds20b[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 3:
						//5X5
						createRows(5,5);
						for (int i=0;i<this.tileIds19.length;i++)
						{
							int tileId=this.tileIds19[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
						
					case 4:
						//5X5
						createRows(5,5);
						for (int i=0;i<this.tileIds17b.length;i++)
						{
							int tileId=this.tileIds17b[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}	
					break;
					
				case 5:

					switch (this.puzzleData.randomIndex(4)){
					case 1:
						//6X6
						createRows(6,6);
						for (int i=0;i<this.tileIds18.length;i++)
						{
							int tileId=this.tileIds18[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}			
						break;
						
					case 2:

						//6X6
						createRows(6,6);
						for (int i=0;i<this.tileIds20b.length;i++)
						{
							int tileId=this.tileIds20b[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 3:
						//5X5
						createRows(5,5);
						for (int i=0;i<this.tileIds19.length;i++)
						{
							int tileId=this.tileIds19[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
						
					case 4:
						//5X5
						createRows(5,5);
						// A 5x5 grid with 21 of 25 cells covered, the densest pattern in band 3.
						for (int i=0;i<this.tileIds21.length;i++)
						{
							int tileId=this.tileIds21[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}	
					break;									
				}  			
			}
			else if (currentId>3.0*cantR){

				//DIFICULTAD 4+

				switch (this.puzzleData.randomIndex(4)){
	            
				case 1:
					
					switch (this.puzzleData.randomIndex(4)){
					case 1:
						//6X6
						createRows(6,6);
						for (int i=0;i<this.tileIds16a.length;i++)
						{
							int tileId=this.tileIds16a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
						
					case 2:

						//6X6
						createRows(6,6);
						for (int i=0;i<this.tileIds24.length;i++)
						{
							int tileId=this.tileIds24[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 3:
						//7X7
						createRows(7,7);
						// Band 4 brings in 7x7 grids; this pattern covers 35 of 49 cells.
						for (int i=0;i<this.tileIds35a.length;i++)
						{
							int tileId=this.tileIds35a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
						
					case 4:
						//7X7
						createRows(7,7);
						for (int i=0;i<this.tileIds36a.length;i++)
						{
							int tileId=this.tileIds36a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}	
					break;
					
				case 2:
					
					switch (this.puzzleData.randomIndex(4)){
					case 1:
						//6X6
						createRows(6,6);
						for (int i=0;i<this.tileIds20b.length;i++)
						{
							int tileId=this.tileIds20b[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
						
					case 2:

						//6X6
						createRows(6,6);
						for (int i=0;i<this.tileIds24.length;i++)
						{
							int tileId=this.tileIds24[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 3:
						//7X7
						createRows(7,7);
						for (int i=0;i<this.tileIds35a.length;i++)
						{
							int tileId=this.tileIds35a[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
						
					case 4:
						//7X7
						createRows(7,7);
						for (int i=0;i<this.tileIds29.length;i++)
						{
							int tileId=this.tileIds29[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}	
					break;
					
				case 3:
					
					switch (this.puzzleData.randomIndex(4)){
					case 1:
						//6X6
						createRows(6,6);
						for (int i=0;i<this.tileIds20b.length;i++)
						{
							int tileId=this.tileIds20b[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
						
					case 2:

						//6X6
						createRows(6,6);
						for (int i=0;i<this.tileIds18.length;i++)
						{
							int tileId=this.tileIds18[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 3:
						//7X7
						createRows(7,7);
						for (int i=0;i<this.tileIds37.length;i++)
						{
							int tileId=this.tileIds37[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
						
					case 4:
						//7X7
						createRows(7,7);
						for (int i=0;i<this.tileIds29.length;i++)
						{
							int tileId=this.tileIds29[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}	
					break;
					
				case 4:
					
					switch (this.puzzleData.randomIndex(4)){
					case 1:
						//6X6
						createRows(6,6);
						for (int i=0;i<this.tileIds20c.length;i++)
						{
							int tileId=this.tileIds20c[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
						
					case 2:

						//6X6
						createRows(6,6);
						for (int i=0;i<this.tileIds18.length;i++)
						{
							int tileId=this.tileIds18[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 3:
						//7X7
						createRows(7,7);
						for (int i=0;i<this.tileIds37.length;i++)
						{
							int tileId=this.tileIds37[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
						
					case 4:
						//7X7
						createRows(7,7);
						for (int i=0;i<this.tileIds35b.length;i++)
						{
							int tileId=this.tileIds35b[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}	
					break;
					
				case 5:
					
					switch (this.puzzleData.randomIndex(4)){
					case 1:
						//6X6
						createRows(6,6);
						for (int i=0;i<this.tileIds20c.length;i++)
						{
							int tileId=this.tileIds20c[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
						
					case 2:

						//6X6
						createRows(6,6);
						// A 6x6 grid with 28 of 36 cells covered.
						for (int i=0;i<this.tileIds28.length;i++)
						{
							int tileId=this.tileIds28[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					case 3:
						//7X7
						createRows(7,7);
						// A 7x7 grid with 43 of 49 cells covered, the densest pattern of all.
						for (int i=0;i<this.tileIds43.length;i++)
						{
							int tileId=this.tileIds43[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}				
						break;
						
					case 4:
						//7X7
						createRows(7,7);
						for (int i=0;i<this.tileIds35b.length;i++)
						{
							int tileId=this.tileIds35b[i];
							findViewById(tileId).setVisibility(View.VISIBLE);
							this.puzzleData.tapped[i]=tileId;
						}
						break;
					
					}	
					break;									
				}  
			}			
		}
	}

	/**
	 * Connection events from apiClient arrive here; the body is empty, so a connection changes
	 * nothing in this class.
	 */
	@Override
	public void onConnected(Bundle bundle) {
		
	}

	/**
	 * A failed connection reaches this empty method and changes nothing here.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		
	}

	/**
	 * A suspended connection reaches this empty method and changes nothing here.
	 */
	@Override
	public void onConnectionSuspended(int cause) {
		
	}


	/**
	 * Sign-in result from BaseGameActivity; finishLevel instead asks getApiClient whether it is
	 * connected each time.
	 */
	@Override
	public void onSignInSucceeded() {
		
	}
	
	/**
	 * A failed sign-in changes nothing here. The achievement and leaderboard calls in finishLevel
	 * are skipped while the client is not connected.
	 */
	@Override
	public void onSignInFailed()
	{
		
	}
}
