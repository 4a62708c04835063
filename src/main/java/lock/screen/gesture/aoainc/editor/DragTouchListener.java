/*
 * Makes a view on the editor screen draggable while still passing taps to a GestureDetector. Each
 * event goes to the detector first. Raw movement is then summed into the activity's shared
 * dragDistance, which TapGestureListener reads. Once the sum reaches 10 pixels, the view is freed
 * from any centering or bottom rule and moved by its margins. On release, a DragEndListener saves
 * the result.
 */
package lock.screen.gesture.aoainc.editor;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class DragTouchListener implements View.OnTouchListener {

	final EditorActivity activity;

	private GestureDetector gestureDetector;
	private DragEndListener dragEndListener;

	public DragTouchListener(EditorActivity activity,
			GestureDetector gestureDetector, DragEndListener dragEndListener) {
		this.activity = activity;

		this.gestureDetector = gestureDetector;
		this.dragEndListener = dragEndListener;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		int newX = (int)event.getRawX();
		int newY = (int)event.getRawY();

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// TapGestureListener reads the distance travelled in this touch to tell a tap from a
				// drag.
				activity.dragDistance = 0;
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Distance is the sum of horizontal and vertical steps in raw pixels. A move from
				// (100,200) to (104,197) adds 4 + 3 = 7.
				activity.dragDistance += Math.abs(newX - lastX) + Math.abs(newY - lastY);
				if (dragging) {
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
					layoutParams.leftMargin += newX - lastX;
					layoutParams.topMargin += newY - lastY;
					view.setLayoutParams(layoutParams);
				} else if (activity.dragDistance >= 10) {
					// Enough movement to count as a drag rather than a tap
					dragging = true;

					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
					int[] rules = layoutParams.getRules();
					// A view placed by centering or bottom alignment has margins that do not match
					// where it sits. Its current offset from the parent is therefore copied into
					// the left and top margins before the rules are cleared, so the view does not
					// jump when the drag starts.
					if (rules[RelativeLayout.CENTER_HORIZONTAL] != 0 ||
							rules[RelativeLayout.CENTER_VERTICAL] != 0 ||
							rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0) {
						int[] xy = new int[2];
						int[] viewXY = new int[2];
						view.getLocationOnScreen(viewXY);

						int[] parentXY = new int[2];
						((View) view.getParent()).getLocationOnScreen(parentXY);

						xy[0] = viewXY[0] - parentXY[0];
						xy[1] = viewXY[1] - parentXY[1];

						layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
						layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
						layoutParams.bottomMargin = 0;
						layoutParams.leftMargin = xy[0];
						layoutParams.topMargin = xy[1];

						view.setLayoutParams(layoutParams);
					}

					PositionedDialog.setHighlighted(view, true);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (dragging) {
					PositionedDialog.setHighlighted(view, false);
					// Only a real drag is saved; a tap leaves the stored position untouched.
					dragEndListener.onDragEnd(view);
				}
				break;
		}

		lastX = newX;
		lastY = newY;

		return true;
	}

	private boolean dragging;
	private int lastX;
	private int lastY;

}
