/*
 * Lets the tween engine animate a libGDX Sprite. The engine reads current values through
 * getTweenValues and writes interpolated values back through onTweenUpdated. Both methods are
 * keyed by the same int constants, and each constant maps to one or two floats in array slots 0
 * and 1, so the two switches must stay in step.
 */
package com.draderix.game.shooter.sprite;

import aurelienribon.tweenengine.Tweenable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BaseTweenSprite extends Sprite implements Tweenable {
	/**
	 * Tween type ids 1 to 5; any other id reaches the default branch in both methods.
	 */
	public static final int ORIGIN_XY = 1;
	public static final int POSITION_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int OPACITY = 5;

	public BaseTweenSprite(TextureAtlas.AtlasRegion atlasRegion) {
		super(atlasRegion);
	}

	public BaseTweenSprite(TextureRegion r) {
		super(r);
	}

	@Override
	public int getTweenValues(int tweenType, float[] returnValues) {
		// Stays -1 for an unknown type when assertions are disabled, since assert only throws when
		// they are enabled.
		int tweenValueCount = -1;
		
		switch( tweenType ) 
		{
			case ORIGIN_XY :
				returnValues[0] = getOriginX();
				returnValues[1] = getOriginY();
				// The count tells the engine how many returnValues slots were filled: two here,
				// one for rotation and opacity.
				tweenValueCount = 2;
				break;
			case POSITION_XY :
				returnValues[0] = getX();
				returnValues[1] = getY();
				tweenValueCount = 2;
				break;
			case SCALE_XY :
				returnValues[0] = getScaleX(); 
				returnValues[1] = getScaleY();
				tweenValueCount = 2;
				break;
			case ROTATION :
				returnValues[0] = getRotation();
				tweenValueCount = 1;
				break;
			case OPACITY:
				// Opacity is the alpha channel of the sprite's color.
				returnValues[0] = getColor().a;
				tweenValueCount = 1;
				break;
			default :
				assert(false);
		}
		return tweenValueCount;
	}

	@Override
	public void onTweenUpdated(int tweenType, float[] newValues) {
		switch( tweenType ) 
		{
			case ORIGIN_XY :
				setOrigin(newValues[0], newValues[1]);
				break;
			case POSITION_XY :
				setPosition(newValues[0], newValues[1]);
				break;
			case SCALE_XY :
				setScale(newValues[0], newValues[1]);
				break;
			case ROTATION :
				setRotation(newValues[0]);
				break;
			case OPACITY:
				Color c = getColor();
				// Only alpha is replaced, and red, green and blue are passed back unchanged.
				c.set(c.r, c.g, c.b, newValues[0]);
				setColor(c);
				break;
			default :
				// With assertions disabled, an unknown type is silently ignored.
				assert(false);
		}
	}
}
