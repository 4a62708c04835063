/*
 * Accepts only drawings that GestureStore.isRecognized matches against a given library and stroke
 * count, and reports type 2. The short constructor checks against the saved gesture, while
 * CreateGestureState uses the long one to confirm a new drawing against its temp library.
 */
package lock.screen.gesture.aoainc.gesture;

import android.gesture.Gesture;
import android.gesture.GestureLibrary;

class RedrawGestureState extends GestureState {
private int strokeCount;
private GestureLibrary library;

public RedrawGestureState(final GestureController controller, final GestureStateListener listener) {
	this(controller, listener,
		GestureStore.getLibrary(controller.overlay.getContext()),
		GestureStore.getStrokeCount(controller.overlay.getContext()),
		"Draw current gesture");
}

public RedrawGestureState(final GestureController controller, final GestureStateListener listener, final GestureLibrary library, final int strokeCount, final String title) {
	super(controller, listener);
	if (controller.title!=null) {
		controller.title.setText(title);
	}
	this.library=library;
	this.strokeCount=strokeCount;
}

@Override final boolean matches(final Gesture gesture) {
	return GestureStore.isRecognized(library, strokeCount, gesture);
}
@Override void applyGesture(final Gesture gesture) {
	super.applyGesture(gesture);
	// A match clears any failure hint but keeps this state, so each further match reports again.
	controller.showHint("");
}
@Override final void reportFailure() {
	super.reportFailure();
	controller.showHint("Wrong gesture, please try again");
}
@Override int getType() {
	return 2;
}
}
