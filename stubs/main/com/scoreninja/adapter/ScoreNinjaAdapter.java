/*
 * Stand-in for the online score service's adapter (not served): it shows the score it is given in
 * a dialog; nothing leaves the machine.
 */
package com.scoreninja.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

public class ScoreNinjaAdapter {
    private final Context context;

    public ScoreNinjaAdapter(Context context, String appId, String secret) {
        this.context = context;
    }

    public void show(int score, String title, String subtitle) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(subtitle)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * It starts no activity, so it has no results to take.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
