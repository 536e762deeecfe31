package com.draderix.game.shooter;

import android.app.Activity;
import android.os.Bundle;

/**
 * Sets no content view, so the window stays empty.
 */
public class MoreGamesActivity extends Activity {
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
