/*
 * Shows a splash background from its own atlas for three seconds, then replaces itself with the
 * menu. `dispose` frees that atlas before the base cleanup.
 */
package com.draderix.game.shooter.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.draderix.game.base.BaseGameApplication;
import com.draderix.game.base.Screen;

public class LoadingScreen extends Screen {
	TextureAtlas loadingTexture = null;
	AtlasRegion bgRegion = null;
	int width = 0;
	int height = 0;
	float runningTime = 0f;

	@Override
	public void init(BaseGameApplication baseApp) {
		super.init(baseApp);
		width = Gdx.graphics.getWidth();
		height = Gdx.graphics.getHeight();
		loadingTexture = new TextureAtlas(Gdx.files.internal("data/images/loading/pack"));
		bgRegion = loadingTexture.findRegion("tani");
	}

	@Override
	public void render() {
		spriteBatch.begin();
		spriteBatch.draw(bgRegion, 0, 0);
		spriteBatch.end();
	}

	@Override
	public void tick(float deltaTime) {		
		runningTime += deltaTime;
		// `runningTime` adds up seconds across ticks, so at 60 frames per second the switch
		// happens around the 180th tick.
		if(runningTime >= 3f)
			setScreen(new MenuScreen());
	}
	
	@Override
	public void dispose() {
		loadingTexture.dispose();
		super.dispose();
	}

}
