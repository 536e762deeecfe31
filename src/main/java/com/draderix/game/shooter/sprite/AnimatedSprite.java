/*
 * Plays a frame-by-frame animation over atlas regions, each frame shown for its own duration in
 * milliseconds. animate() starts playback and stores an optional listener, and the owner must then
 * call tick() every frame with the elapsed seconds. Until animate() is called, tick() does
 * nothing.
 */
package com.draderix.game.shooter.sprite;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.List;

public class AnimatedSprite extends BaseTweenSprite {
	private int[] frameDuration = null;
	private List<TextureAtlas.AtlasRegion> frameRegions = null;
	protected int currentIndex = 0;
	/**
	 * Fixed from regions.size(), so frameDuration must hold at least this many entries.
	 */
	protected final int numOfFrame;
	private float timeCounter = 0;
	private boolean isAnimating = false;
	private boolean isRepeat = false;
	private AnimatedListener listener = null;

	public interface AnimatedListener {
		public void onCompleted();
		public void onFrameChanged(int frameIndex);
	}
	
	public AnimatedSprite(List<TextureAtlas.AtlasRegion> regions, 
			      		  int[] frameDurations,
			      		  boolean isRepeated)
	{
		// The first region is shown before animation starts, so regions must not be empty.
		super(regions.get(0));
		numOfFrame = regions.size();
		frameRegions = regions;
		frameDuration = frameDurations;
		isAnimating = false;
		isRepeat = isRepeated;
		timeCounter = 0;
	}
	
	public void animate(AnimatedListener listener)
	{
		this.listener = listener;
		isAnimating = true;
	}
	
	public void tick (float deltaTime)
	{
		boolean isFinished = false;
		if( isAnimating )
		{
			// frame durations are given in milliseconds
			timeCounter += deltaTime * 1000;
			// The comparison is strict, and at most one frame advances per call.
			if( timeCounter > frameDuration[currentIndex] )
			{
				currentIndex++;
				if( currentIndex >= numOfFrame )
				{
					currentIndex = 0;
					// A non-repeating run wraps to index 0 before stopping, so the first frame is
					// shown again and a later animate() replays from the start.
					if( !isRepeat )
						isFinished = true;
				}

				setRegion( frameRegions.get(currentIndex) );
				// Leftover time is discarded: with 100 ms frames and a 0.25 s tick, the counter
				// reaches 250, advances one frame and resets to 0.
				timeCounter = 0;

				// On the final step onCompleted is sent instead of onFrameChanged; repeating
				// animations never complete.
				if( isFinished )
				{
					isAnimating = false;
					if( listener != null )
						listener.onCompleted();
				}
				else
				{
					if( listener != null )
						listener.onFrameChanged(currentIndex);
				}
			}
		}
	}
}
