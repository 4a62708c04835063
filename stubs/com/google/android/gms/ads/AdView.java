/*
 * Stand-in for the ad library's banner view: it shows nothing and makes no network calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /**
     * destroy, pause and resume do nothing here; in the ad library they release, pause and resume
     * the banner's ad.
     */
    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }

}
