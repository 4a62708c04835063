/*
 * Turns the screen broadcasts that LockService registers for into Locker calls.
 */
package lock.screen.gesture.aoainc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Locks with input off when the screen goes off, and turns input back on when it comes on.
 */
final class ScreenReceiver extends BroadcastReceiver {

    final Locker locker;

    ScreenReceiver(Locker locker) {
        this.locker = locker;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any action other than SCREEN_OFF counts as the screen coming on.
        boolean screenOff = Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
        if (screenOff && !locker.isLocked()) locker.lock();
        // This also runs right after a lock, so a new lock starts with its panel hidden; a
        // screen-on while nothing is locked does nothing.
        if (locker.isLocked()) locker.panel.setPanelVisible(!screenOff);
    }

}
