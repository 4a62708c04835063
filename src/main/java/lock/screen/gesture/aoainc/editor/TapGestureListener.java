/*
 * Opens a view's editor dialog on a quick tap or a double tap. A single tap counts only if it
 * lasted under the tap timeout and DragTouchListener recorded under 10 pixels of movement, so the
 * end of a drag does not open the dialog.
 */
package lock.screen.gesture.aoainc.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

	final EditorActivity activity;

	private final int dialogId;

	public TapGestureListener(EditorActivity activity, int dialogId) {
		this.activity = activity;
		this.dialogId = dialogId;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		long timeElapsed = e.getEventTime() - e.getDownTime();
		if (timeElapsed < ViewConfiguration.getTapTimeout()) {
			if (activity.dragDistance < 10) {
				activity.showDialog(dialogId);
			}
		}

		return true;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		activity.showDialog(dialogId);

		return true;
	}

}
