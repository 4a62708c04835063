/*
 * Extends the settings screen with an ad banner. setupContent replaces the content view with one
 * that holds the banner, and the banner follows the resume, pause and destroy lifecycle calls.
 * Sound settings open SettingsSoundActivityFree, which carries a banner as well.
 */
package lock.screen.gesture.aoainc;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.util.Utils;

import qlocker.common.free.BannerUtils;

public class SettingsActivityFree extends SettingsActivity {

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
        // The null checks let the lifecycle methods run even when no ad view was obtained.
        if (adView != null) adView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) adView.pause();
    }

    /**
     * adView.destroy() runs before super.onDestroy(), whereas onResume and onPause call super
     * first.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    protected final void openSoundSettings() {
        startActivity(new Intent(this, SettingsSoundActivityFree.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.pro)
            Utils.openStorePage("dev.checkers.free", this);

        return true;
    }

}
