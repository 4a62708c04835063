/*
 * Stand-in for the qlocker common library's ad banner: no ads and no network; the banner is an
 * empty view under the screen's list that takes no room.
 */
package qlocker.common.free;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

public final class BannerUtils {

    private static final String AD_TAG = "ad";

    /**
     * The screen's list, android.R.id.list, above the banner.
     */
    public static View createContentView(Activity activity, String adUnitId) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(activity);
        list.setId(android.R.id.list);
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        AdView adView = new AdView(activity);
        adView.setTag(AD_TAG);
        layout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return layout;
    }

    public static AdView getAdView(Activity activity) {
        return (AdView) activity.getWindow().getDecorView().findViewWithTag(AD_TAG);
    }

}
