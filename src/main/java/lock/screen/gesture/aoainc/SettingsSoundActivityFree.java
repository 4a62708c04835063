/*
 * Adds an ad banner to the sound settings. setupContent, which the parent's onCreate calls after
 * adding the preferences, sets a content view that holds the banner and keeps its ad view. The
 * banner is resumed after the parent's onResume and paused after the parent's onPause.
 */
package lock.screen.gesture.aoainc;

import qlocker.common.free.BannerUtils;

public class SettingsSoundActivityFree extends SettingsSoundActivity {

    private com.google.android.gms.ads.AdView adView;

    @Override
    @SuppressWarnings("deprecation")
    protected final void setupContent() {
        setContentView(BannerUtils.createContentView(this, "ca-app-pub-0000000000000000/0000000000"));
        adView = BannerUtils.getAdView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) adView.pause();
    }

    /**
     * adView.destroy() runs before super.onDestroy(); every adView call is skipped while it is
     * null.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

}
