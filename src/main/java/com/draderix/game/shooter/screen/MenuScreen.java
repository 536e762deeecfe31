/*
 * Main menu. `init` builds four buttons that slide in by tween, plus a sound toggle and a confirm
 * dialog, and shows an ad. `touchDown` dispatches on `subScreen`: MENU handles the buttons,
 * NEWGAME handles the OK and Cancel of the clear-data dialog, and HIGHSCORE returns to the menu.
 * `render` consumes a pending HIGHSCORE request by reading the saved score and handing it to the
 * activity on the UI thread. Level and score come from the same shared-preferences keys that
 * `GameScreen` writes, and `leaveScreen` slides the buttons out before switching to `GameScreen`.
 */
package com.draderix.game.shooter.screen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.callbacks.CompleteCallback;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector3;
import com.draderix.game.base.BaseGameApplication;
import com.draderix.game.base.Screen;
import com.draderix.game.base.utils.OverlapTester;
import com.draderix.game.shooter.MainActivity;
import com.draderix.game.shooter.data.Settings;
import com.draderix.game.shooter.sprite.BaseTweenSprite;

public class MenuScreen extends Screen {
	
	private Sound clickSound;
	
	TextureAtlas menuTexture = null;
	AtlasRegion bgRegion = null;
	int width = 0;
	int height = 0;
	BaseTweenSprite btnNew = null;
	BaseTweenSprite btnContinue = null;
	BaseTweenSprite btnMore = null;
	BaseTweenSprite btnHighScore = null;
	
	//Sound
	Sprite soundOn = null;
	Sprite soundOff = null;
	
	//confirm
	Sprite confirmBg = null;
	Sprite btnOk = null;
	Sprite btnCancel = null;
	
	private BitmapFont font = null;
	
	/**
	 * HIGHSCORE is set by the high-score button and cleared again by the next `render`, which
	 * issues the display request exactly once.
	 */
	enum SubScreen{MENU, GUIDE, NEWGAME, HIGHSCORE };
	SubScreen subScreen = SubScreen.MENU;
	
	/**
	 * This flag is set false when a high score is requested, and true from the UI thread once the
	 * display call has run.
	 */
	boolean showHighScore = false;
	
	private TweenManager tweenManager;
	
	public void init(BaseGameApplication gameApp) {
		super.init(gameApp);
		width = Gdx.graphics.getWidth();
		height = Gdx.graphics.getHeight();
		
		menuTexture = new TextureAtlas(Gdx.files.internal("data/images/menu/pack"));
		bgRegion = menuTexture.findRegion("bgmenu");
		
		btnNew = new BaseTweenSprite(menuTexture.findRegion("newbtn"));
		btnNew.setOrigin(btnNew.getWidth()/2, btnNew.getHeight()/2);
		// Each button starts 40 left of and 20 above its resting spot; for example, `btnNew` moves
		// from (0, height-230) to (40, height-250). The durations of 500, 800, 1200 and 1500 ms
		// make the buttons arrive in turn.
		btnNew.setPosition(0, height - 230);
		
		btnContinue = new BaseTweenSprite(menuTexture.findRegion("continuebtn"));
		btnContinue.setOrigin(btnContinue.getWidth()/2, btnContinue.getHeight()/2);
		btnContinue.setPosition(0, height - 290);
		
		btnMore = new BaseTweenSprite(menuTexture.findRegion("helpbtn"));
		btnMore.setOrigin(btnMore.getWidth()/2, btnMore.getHeight()/2);
		btnMore.setPosition(0, height - 410);
		
		btnHighScore = new BaseTweenSprite(menuTexture.findRegion("highscorebtn"));
		btnHighScore.setOrigin(btnHighScore.getWidth()/2, btnHighScore.getHeight()/2);
		btnHighScore.setPosition(0, height - 350);
		
		soundOn = menuTexture.createSprite("soundonbtn");
		soundOn.setPosition(20, 10);
		soundOff = menuTexture.createSprite("soundoffbtn");
		soundOff.setPosition(20, 10);
		
		confirmBg = menuTexture.createSprite("confirmbg");
		confirmBg.setPosition(30, 120);
		
		btnOk = menuTexture.createSprite("okbtn");
		btnOk.setPosition(55, 150);
		
		btnCancel = menuTexture.createSprite("cancelbtn");
		btnCancel.setPosition(175, 150);
		
		font = new BitmapFont(Gdx.files.internal("data/font/font.fnt"), false);
		// Pooling is switched on before any tween is created here, so the tweens below can come
		// from the pool.
		Tween.setPoolEnabled(true);
		tweenManager = new TweenManager();
		tweenManager.add(Tween.to(btnNew, BaseTweenSprite.POSITION_XY, 500, Sine.INOUT).target(40, height - 250).start())
		.add(Tween.to(btnContinue, BaseTweenSprite.POSITION_XY, 800, Sine.INOUT).target(100, height - 310).start())
		.add(Tween.to(btnMore, BaseTweenSprite.POSITION_XY, 1500, Sine.INOUT).target(100, height - 430).start())
		.add(Tween.to(btnHighScore, BaseTweenSprite.POSITION_XY, 1200, Sine.INOUT).target(40, height - 370).start());
		
		clickSound = Gdx.audio.newSound(Gdx.files.getFileHandle("data/sounds/click.ogg", FileType.Internal));		
		
		MainActivity.instance.showAd();
	}

	public void render() {
		spriteBatch.begin();
		spriteBatch.draw(bgRegion, 0, 0);
		btnNew.draw(spriteBatch);
		btnContinue.draw(spriteBatch);
		btnMore.draw(spriteBatch);
		btnHighScore.draw(spriteBatch);
		
		if(Settings.soundOn)
			soundOn.draw(spriteBatch);
		else
			soundOff.draw(spriteBatch);
		
		// The dialog is drawn after the buttons so that it covers them while NEWGAME is active.
		if(subScreen == SubScreen.NEWGAME){
			confirmBg.draw(spriteBatch);
			btnOk.draw(spriteBatch);
			btnCancel.draw(spriteBatch);
			font.setColor(Color.RED);
			font.draw(spriteBatch, "CLEAR SAVED DATA?", 55, 240);
		}
		final long score;
		// `subScreen` is reset within the same frame so the request is not repeated on the next
		// frame. The score is captured in a final local because the `Runnable` runs later on the
		// UI thread.
		if(subScreen == SubScreen.HIGHSCORE){
			SharedPreferences preferences = MainActivity.instance.getSharedPreferences("JUNGLE_SHOOTER_GAME", Context.MODE_PRIVATE);
			score = preferences.getLong("JUNGLE_SHOOTER_SCORE", 0);
			subScreen = SubScreen.MENU;
			MainActivity.instance.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					MainActivity.instance.scoreNinjaAdapter.show((int)score, "High score", "Your score: " + score);
					showHighScore = true;
				}
			});
			
			 
		}
		spriteBatch.end();
	}
	
	@Override
	public void dispose() {
		menuTexture.dispose();
		font.dispose();
		clickSound.dispose();
		super.dispose();
	}
	
	@Override
	public void tick(float deltaTime) {
		// This update also drives the `leaveScreen` tweens, so their completion callback, and with
		// it the screen change, fires from within `tick`.
		super.tick(deltaTime);	
				
		// Get all updated animations from the TweenManager.
		tweenManager.update();
	}

	@Override
	public boolean touchDown(Vector3 point) {		
		// The buttons are tested in order and the first hit returns, so a tap is handled by at
		// most one button.
		if(SubScreen.MENU == subScreen){
			if(OverlapTester.pointInRectangle(btnNew.getBoundingRectangle(), point.x, point.y)){
				if(Settings.soundOn)
					clickSound.play();
				// With no saved level the default is 1, so a first game starts at once. Any saved
				// level above 1 opens the confirm dialog instead, to guard existing progress.
				int level = MainActivity.instance.getSharedPreferences("JUNGLE_SHOOTER_GAME", Context.MODE_PRIVATE).getInt("JUNGLE_SHOOTER_GAME_LEVEL", 1);			
				if(level > 1){
					subScreen = SubScreen.NEWGAME;
					return true;
				}				
				Settings.level = 1;
				leaveScreen("GameScreen");
				return true;
			}
			
			if(OverlapTester.pointInRectangle(btnContinue.getBoundingRectangle(), point.x, point.y)){
				if(Settings.soundOn)
					clickSound.play();
				Settings.level = MainActivity.instance.getSharedPreferences("JUNGLE_SHOOTER_GAME", Context.MODE_PRIVATE).getInt("JUNGLE_SHOOTER_GAME_LEVEL", 1);
				// `GameScreen` saves the next level on each win, so finishing level 95 stores 96.
				// Continue then shows this message and stays on the menu.
				if(Settings.level > 95){
					MainActivity.instance.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast toast = Toast.makeText(MainActivity.instance.getApplicationContext(), "You have finished all levels! Click New game to replay!", Toast.LENGTH_SHORT);
							toast.show();					
						}
					});
					return true;
				}
				leaveScreen("GameScreen");
				return true;				
			}
			
			if(OverlapTester.pointInRectangle(btnMore.getBoundingRectangle(), point.x, point.y)){
				if(Settings.soundOn)
					clickSound.play();
				// Opens a store search through a VIEW intent, which hands the link to whichever
				// app handles it.
				Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://market.android.com/search?q=example+studio&so=1&c=apps"));
				MainActivity.instance.startActivity(browserIntent);
				return true;
			}
			
			if(OverlapTester.pointInRectangle(btnHighScore.getBoundingRectangle(), point.x, point.y)){
				if(Settings.soundOn)
					clickSound.play();
				//Check network
				if(!checkNetwork()){
					MainActivity.instance.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast toast = Toast.makeText(MainActivity.instance.getApplicationContext(), "Cannot connect to the internet!", Toast.LENGTH_SHORT);
							toast.show();
						}
					});
					return true;
				}
				subScreen = SubScreen.HIGHSCORE;
				showHighScore = false;
				return true;
			}
			
			// The toggle flips the global setting, which both this screen and `GameScreen` check
			// before playing any sound.
			if(OverlapTester.pointInRectangle(soundOn.getBoundingRectangle(), point.x, point.y)){
				Settings.soundOn = !Settings.soundOn;
				return true;
			}
		}
		
		// In the dialog, only OK and Cancel respond, and any other tap leaves it open. OK clears
		// the stored level and score and switches immediately with no slide-out.
		if(subScreen == SubScreen.NEWGAME){
			if(OverlapTester.pointInRectangle(btnOk.getBoundingRectangle(), point.x, point.y)){
				if(Settings.soundOn)
					clickSound.play();
				Settings.level = 1;
				SharedPreferences preferences = MainActivity.instance.getSharedPreferences("JUNGLE_SHOOTER_GAME", Context.MODE_PRIVATE);
				preferences.edit().putInt("JUNGLE_SHOOTER_GAME_LEVEL", 1).commit();
				preferences.edit().putLong("JUNGLE_SHOOTER_SCORE", 0l).commit();
				setScreen(new GameScreen());
				return true;
			}
			
			if(OverlapTester.pointInRectangle(btnCancel.getBoundingRectangle(), point.x, point.y)){
				if(Settings.soundOn)
					clickSound.play();
				subScreen = SubScreen.MENU;
				return true;
			}
		}
		
		// A tap while HIGHSCORE is still set returns to the menu; normally `render` has already
		// reset it first.
		if(subScreen == SubScreen.HIGHSCORE){
			subScreen = SubScreen.MENU;
			return true;
		}
		
		return false;
	}
	
	/**
	 * The intro tweens are killed first so they cannot pull the buttons back while the exit tweens
	 * run. Each button slides to x = width, keeping its y. The callback is attached only to
	 * `btnHighScore`'s 600 ms tween, so the switch happens at 600 ms while `btnMore`'s 900 ms
	 * tween may still be running. Only "GameScreen" triggers a change; any other value just slides
	 * the buttons out.
	 */
	private void leaveScreen(final String toScreen){
		//kill tween
		tweenManager.kill(btnNew, BaseTweenSprite.POSITION_XY);
		tweenManager.kill(btnContinue, BaseTweenSprite.POSITION_XY);
		tweenManager.kill(btnMore, BaseTweenSprite.POSITION_XY);
		tweenManager.kill(btnHighScore, BaseTweenSprite.POSITION_XY);
		
		tweenManager.add(Tween.to(btnNew, BaseTweenSprite.POSITION_XY, 200, Sine.INOUT).target(width, height - 230).start())
		.add(Tween.to(btnContinue, BaseTweenSprite.POSITION_XY, 400, Sine.INOUT).target(width, height - 290).start())
		.add(Tween.to(btnMore, BaseTweenSprite.POSITION_XY, 900, Sine.INOUT).target(width, height - 410).start()).add(Tween.to(btnHighScore, BaseTweenSprite.POSITION_XY, 600, Sine.INOUT).target(width, height - 350)
				.addCallback(new CompleteCallback() {							
					@Override
					public void onComplete(Tween source) {
						if(toScreen.equals("GameScreen"))
							setScreen(new GameScreen());						
					}
				}).start());		
	}

	@Override
	public boolean keyDown(int keycode) {
		if(keycode == Keys.BACK){
			// Back closes the whole activity, not just the menu.
			MainActivity.instance.finish();
		}
		return false;
	}

	/**
	 * Returns true only when an active network exists, is connected and is available; a null
	 * active network gives false.
	 */
	public boolean checkNetwork(){	      
	    ConnectivityManager conMgr = (ConnectivityManager)MainActivity.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
	    if (activeNetwork != null) {
	        if(!activeNetwork.isConnected()) {	            
	            return false;
	        }else{
	        	if(activeNetwork.isAvailable())
	        		return true;
	        	else
	        		return false;
	        }
	    } else {
	        return false;
	    }
	}
	
}
