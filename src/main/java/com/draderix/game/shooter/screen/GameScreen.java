/*
 * Runs one level of the shooter and handles the moment it ends. `init` loads the game atlas
 * regions, font and sounds, then builds a `GameBoard` from this screen, which starts in WAITING.
 * `tick` holds the board still until the first touch, then advances it. When the board raises
 * `levelCompleted` or `gameOver`, `tick` reacts once: it shows an ad, plays a sound, saves
 * progress on a win and slides a winner or loser banner in with the `TweenManager`. After that,
 * `touchDown` takes a tap on the banner band to reset the banner and build a fresh board, moving
 * `Settings.level` forward only after a win.
 */
package com.draderix.game.shooter.screen;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Sine;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector3;
import com.draderix.game.base.BaseGameApplication;
import com.draderix.game.base.Screen;
import com.draderix.game.shooter.MainActivity;
import com.draderix.game.shooter.data.Settings;
import com.draderix.game.shooter.object.GameBoard;
import com.draderix.game.shooter.sprite.BaseTweenSprite;

public class GameScreen extends Screen {
	
	public Sound shootSound;
	public Sound fallSound;
	private Sound winnerSound;
	private Sound loserSound;
	
	/**
	 * These public regions stay null until `init` fills them, so any `GameBoard` has to be built
	 * after they are loaded, as `init` does.
	 */
	public TextureAtlas gameTexture = null;
	public AtlasRegion bgRegion = null;
	public AtlasRegion launcherRegion = null;

	
	public AtlasRegion appleRegion = null;
	public AtlasRegion bananaRegion = null;
	public AtlasRegion orangeRegion = null;
	public AtlasRegion peachRegion = null;
	public AtlasRegion grapeRegion = null;
	public AtlasRegion strawberryRegion = null;
	public AtlasRegion blueberryRegion = null;
	public AtlasRegion deadRegion = null;
	
	public AtlasRegion freezeAppleRegion = null;
	public AtlasRegion freezeBananaRegion = null;
	public AtlasRegion freezeOrangeRegion = null;
	public AtlasRegion freezePeachRegion = null;
	public AtlasRegion freezeGrapeRegion = null;
	public AtlasRegion freezeStrawberryRegion = null;
	public AtlasRegion freezeBlueberryRegion = null;
	
	/**
	 * Both banners are parked at (-320, 200) and tweened to (0, 200) when shown. They are drawn
	 * only in the matching end state.
	 */
	BaseTweenSprite winnerSprite = null;
	BaseTweenSprite loserSprite = null;
	
	private TweenManager tweenManager;
	
	public int width = 0;
	public int height = 0;
	GameBoard world;
	
	private BitmapFont font = null;
	
	/**
	 * WAITING lasts until the first accepted touch. COMPLETED and GAMEOVER last until the banner
	 * band is tapped, which returns the screen to WAITING.
	 */
	enum State{
		WAITING, RUNNING, PAUSE, GAMEOVER, COMPLETED
	}
	State state;
	
	@Override
	public void init(BaseGameApplication gameApp) {
		super.init(gameApp);
		width = Gdx.graphics.getWidth();
		height = Gdx.graphics.getHeight();
		
		// The atlas has to be loaded first, because every region and both banner sprites below are
		// looked up in it.
		gameTexture = new TextureAtlas(Gdx.files.internal("data/images/game/pack"));
		bgRegion = gameTexture.findRegion("bggame");
		launcherRegion = gameTexture.findRegion("canon");
		
		appleRegion = gameTexture.findRegion("apple");
		bananaRegion = gameTexture.findRegion("banana");
		orangeRegion = gameTexture.findRegion("orange");
		peachRegion = gameTexture.findRegion("peach");
		grapeRegion = gameTexture.findRegion("grape");
		strawberryRegion = gameTexture.findRegion("strawberry");
		blueberryRegion = gameTexture.findRegion("blueberry");
		deadRegion = gameTexture.findRegion("dead");
		
		freezeAppleRegion = gameTexture.findRegion("freezeapple");
		freezeBananaRegion = gameTexture.findRegion("freezebanana");
		freezeOrangeRegion = gameTexture.findRegion("freezeorange");
		freezePeachRegion = gameTexture.findRegion("freezepeach");
		freezeGrapeRegion = gameTexture.findRegion("freezegrape");
		freezeStrawberryRegion = gameTexture.findRegion("freezestrawberry");
		freezeBlueberryRegion = gameTexture.findRegion("freezeblueberry");
		
		font = new BitmapFont(Gdx.files.internal("data/font/font.fnt"), false);
		
		winnerSprite = new BaseTweenSprite(gameTexture.findRegion("winner"));
		winnerSprite.setPosition(-320, 200);
		
		loserSprite = new BaseTweenSprite(gameTexture.findRegion("loser"));
		loserSprite.setPosition(-320, 200);
		
		loserSound = Gdx.audio.newSound(Gdx.files.getFileHandle("data/sounds/loser.mp3", FileType.Internal));
		winnerSound = Gdx.audio.newSound(Gdx.files.getFileHandle("data/sounds/winner.mp3", FileType.Internal));
		shootSound = Gdx.audio.newSound(Gdx.files.getFileHandle("data/sounds/shoot.mp3", FileType.Internal));
		fallSound = Gdx.audio.newSound(Gdx.files.getFileHandle("data/sounds/fall.mp3", FileType.Internal));
		
		// The board is built last so that the regions and sounds it may read from this screen
		// already exist.
		world = new GameBoard(this);		
		
		state = State.WAITING;
		
		tweenManager = new TweenManager();
		
	}
	
	@Override
	public void render() {
		// Drawing order sets the layering: background, then board, then banner, with the level and
		// score text on top.
		spriteBatch.begin();
		spriteBatch.draw(bgRegion, 0, 0);
		world.render();
		if(State.GAMEOVER == state)
			loserSprite.draw(spriteBatch);
		if(State.COMPLETED == state)
			winnerSprite.draw(spriteBatch);
		
		font.draw(spriteBatch, "LEVEL " + Settings.level, 30, 40);
		font.draw(spriteBatch, world.point + "", 30, 70);
		
		spriteBatch.end();
	}

	@Override
	public void tick(float deltaTime) {
		super.tick(deltaTime);
		
		// While waiting, the ad is hidden again on every tick, which undoes the `showAd` from the
		// end of the previous level.
		if(state == State.WAITING)
			MainActivity.instance.hideAd();
		
		// The board is not updated until the player's first touch switches the state away from
		// WAITING.
		if(state != State.WAITING){
			world.update(deltaTime);
		}
		//Level is completed
		if(world.levelCompleted == true && state != State.COMPLETED){
			MainActivity.instance.showAd();
			if(Settings.soundOn)
				winnerSound.play();
			state = State.COMPLETED;
			SharedPreferences preferences = MainActivity.instance.getSharedPreferences("JUNGLE_SHOOTER_GAME", Context.MODE_PRIVATE);
			preferences.edit().putInt("JUNGLE_SHOOTER_GAME_LEVEL", Settings.level+1).commit();
			preferences.edit().putLong("JUNGLE_SHOOTER_SCORE", world.point).commit();
			// Tween type POSITION_XY here must match the kill(winnerSprite, POSITION_XY) in
			// touchDown, or a restart leaves this tween running.
			tweenManager.add(Tween.to(winnerSprite, BaseTweenSprite.POSITION_XY, 500, Sine.INOUT).target(0, 200).start());
		}
		//Gameover
		if (world.gameOver == true && state != State.GAMEOVER){
			MainActivity.instance.showAd();
			if(Settings.soundOn)
				loserSound.play();
			state = State.GAMEOVER;
			tweenManager.add(Tween.to(loserSprite, BaseTweenSprite.POSITION_XY, 500, Sine.INOUT).target(0, 200).start());
		}
		// Advances both banner tweens; without this call they would never move from x = -320.
		tweenManager.update();
	}

	@Override
	public boolean touchDown(Vector3 point) {
		// Touches below y = 60 are ignored. The first accepted touch is passed to the board and
		// also starts the level.
		if((state == State.RUNNING || state == State.WAITING) && point.y >= 60){
			world.touchEvent(point.x, point.y);
			if(state == State.WAITING)
				state = State.RUNNING;
			return true;
		}else if((state == State.COMPLETED || state == State.GAMEOVER)&& point.y >= 200 && point.y <= 280){
			if(state == State.COMPLETED){
				// After the last level the count passes 95. For example, finishing level 95 makes
				// it 96, which sends the player back to the menu; `tick` has already saved 96, so
				// the menu's Continue shows its finished message.
				Settings.level++;
				//kill tween
				tweenManager.kill(winnerSprite, BaseTweenSprite.POSITION_XY);				
				winnerSprite.setPosition(-320, 200);
				if(Settings.level > 95){
					// `Toast` has to be created on the Android UI thread, not the game thread that
					// runs this handler, so it is posted with `runOnUiThread`.
					MainActivity.instance.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast toast = Toast.makeText(MainActivity.instance.getApplicationContext(), "You have finished all levels!", Toast.LENGTH_SHORT);
							toast.show();
						}
					});
					setScreen(new MenuScreen());
					return false;
				}
			}else{
				//kill tween
				tweenManager.kill(loserSprite, BaseTweenSprite.POSITION_XY);
				loserSprite.setPosition(-320, 200);
			}
			// A new board restarts play. After a game over `Settings.level` is unchanged, so the
			// same level is replayed from WAITING.
			world = new GameBoard(this);
			state = State.WAITING;			
		}
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		// Back leaves for the menu without saving anything.
		if(keycode == Keys.BACK){
			setScreen(new MenuScreen());
			return true;
		}
		return false;
	}
	
	/**
	 * Frees the atlas, font and sounds, then drops references, so the screen cannot render after
	 * this call.
	 */
	public void dispose(){
		gameTexture.dispose();
		font.dispose();
		shootSound.dispose();
		fallSound.dispose();
		winnerSound.dispose();
		loserSound.dispose();
		gameTexture = null;
		bgRegion = null;
		launcherRegion = null;		
		appleRegion = null;
		bananaRegion = null;
		orangeRegion = null;
		peachRegion = null;
		grapeRegion = null;
		strawberryRegion = null;
		blueberryRegion = null;
		deadRegion = null;
		winnerSprite = null;
		loserSprite = null;
		world = null;
	}
	
	



}
