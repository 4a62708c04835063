/*
 * Stand-in for the qlocker common library: follows the battery broadcasts while started.
 */
package qlocker.common.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public final class BatteryController extends BroadcastReceiver {

    public final BatteryView view;

    public BatteryController(BatteryView view) {
        this.view = view;
    }

    /**
     * The battery broadcast is sticky, so the current level arrives at once.
     */
    public void start() {
        view.getContext().registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public void stop() {
        view.getContext().unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        view.setLevel(level * 100 / scale);
    }

}
