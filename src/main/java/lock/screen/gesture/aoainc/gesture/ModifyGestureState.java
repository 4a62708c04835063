package lock.screen.gesture.aoainc.gesture;

import android.gesture.Gesture;

public final class ModifyGestureState extends RedrawGestureState {
final GestureController outerController;

public ModifyGestureState(final GestureController controller, final GestureStateListener listener) {
	super(controller, listener);
	outerController=controller;
}
/**
 * Once the current gesture is confirmed, the controller switches to creating a new one.
 */
@Override final void applyGesture(final Gesture gesture) {
	super.applyGesture(gesture);
	outerController.state=new CreateGestureState(outerController, listener);
}
@Override final int getType() {
	return 1;
}
}
