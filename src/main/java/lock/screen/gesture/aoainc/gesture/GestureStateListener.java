/*
 * Callback from gesture states; the int is the reporting state's getType() value.
 */
package lock.screen.gesture.aoainc.gesture;

import android.gesture.Gesture;

public interface GestureStateListener {
public void onStateChanged(int state);
public void onGestureReady(Gesture gesture, int state);
}
