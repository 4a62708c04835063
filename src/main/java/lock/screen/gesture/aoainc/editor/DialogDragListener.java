/*
 * Lets the user slide a PositionedDialog up or down by dragging its content. Each move shifts the
 * window's y offset by the raw vertical distance since the previous event.
 */
package lock.screen.gesture.aoainc.editor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

final class DialogDragListener implements View.OnTouchListener {

	final PositionedDialog dialog;

	DialogDragListener(PositionedDialog dialog) {
		this.dialog = dialog;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int newY = (int)event.getRawY();

		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
				params.y += newY - lastY;
				dialog.getWindow().setAttributes(params);
				break;
		}

		// lastY is updated on every event, including touch-down. A move from 400 to 430 therefore
		// adds 30.
		lastY = newY;

		return true;
	}

	private int lastY;

}
