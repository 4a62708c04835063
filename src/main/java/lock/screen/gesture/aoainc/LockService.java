/*
 * Keeps a ScreenReceiver registered for screen off and screen on broadcasts for as long as the
 * service lives; SettingsActivity starts and stops the service through the "enable" preference.
 */
package lock.screen.gesture.aoainc;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Runs while the lock screen is enabled: locks when the screen goes off.
 */
public class LockService extends Service {

    private ScreenReceiver screenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // There is one Locker per service, so its lock state lasts across screen events.
        screenReceiver = new ScreenReceiver(new Locker(this));
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed, and onCreate then
        // registers the receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
