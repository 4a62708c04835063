/*
 * Checks the drawing against the current gesture the way RedrawGestureState does but reports type
 * 1, and after a match switches the controller to CreateGestureState so a new gesture can be
 * recorded.
 */
package lock.screen.gesture.aoainc.gesture;

import android.gesture.Gesture;

public final class ModifyGestureState extends RedrawGestureState {
public ModifyGestureState(final GestureController controller, final GestureStateListener listener) {
	super(controller, listener);
}
@Override final void applyGesture(final Gesture gesture) {
	super.applyGesture(gesture);
	controller.state=new CreateGestureState(controller, listener);
}
@Override final int getType() {
	return 1;
}
}
