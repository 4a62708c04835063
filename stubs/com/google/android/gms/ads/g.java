/*
 * Stand-in for the ad library's banner view: it shows nothing and makes no network calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class g extends View {

    public g(Context context) {
        super(context);
    }

    /** Destroys the banner. */
    public void a() {
    }

    /** Pauses the banner. */
    public void b() {
    }

    /** Resumes the banner. */
    public void c() {
    }

}
