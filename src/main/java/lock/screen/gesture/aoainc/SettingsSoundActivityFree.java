package lock.screen.gesture.aoainc;

import qlocker.common.free.BannerUtils;

public class SettingsSoundActivityFree extends SettingsSoundActivity {

    private com.google.android.gms.ads.g adView;

    /**
     * Replaces the content view after the parent's onCreate has already loaded the preferences.
     */
    @Override
    @SuppressWarnings("deprecation")
    protected final void setupContent() {
        setContentView(BannerUtils.createContentView(this, "ca-app-pub-0000000000000000/0000000000"));
        adView = BannerUtils.getAdView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.c();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) adView.b();
    }

    /**
     * adView.a() runs before super.onDestroy(); every adView call is skipped while it is null.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) adView.a();
        super.onDestroy();
    }

}
