/*
 * Records the first drawing of a new gesture. It loads a temporary library seeded from a raw
 * resource, rejects single-stroke drawings whose best prediction there scores above 5, adds an
 * accepted drawing to that library, and hands over to a RedrawGestureState that must match it with
 * the same stroke count.
 */
package lock.screen.gesture.aoainc.gesture;

import android.gesture.Gesture;
import android.gesture.GestureLibrary;

final class CreateGestureState extends GestureState {
private GestureLibrary library;
public CreateGestureState(final GestureController controller, final GestureStateListener listener) {
	super(controller, listener);
	if (controller.title!=null) {
		controller.title.setText("Create new gesture");
	}
	// Clears any hint left by the previous state.
	controller.showHint("");
	
	library=GestureStore.loadTempLibrary(controller.overlay.getContext());
}
@Override final boolean matches(final Gesture gesture) {
	return !GestureStore.isStraightLine(library, gesture);
}
@Override final void applyGesture(final Gesture gesture) {
	super.applyGesture(gesture);

	GestureStore.addToLibrary(library, gesture);
	controller.state=new RedrawGestureState(controller, listener, library, gesture.getStrokesCount(), "Redraw new gesture");
}
@Override final void reportFailure() {
	super.reportFailure();
	controller.showHint("Straight line cannot be gesture");
}
@Override final int getType() {
	return 0;
}
}
