package lock.screen.gesture.aoainc.editor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/*
 * A generic touch listener for buttons that generate a repeating effect while
 * held down.  The initial step is guaranteed whether or not the eventual release
 * refers to the initial press, like the buttons should behave.
 * 
 */
public abstract class HoldRepeatTouchListener implements View.OnTouchListener {

	Handler handler = new Handler();
	Runnable repeater = new RepeatRunnable(this);

	/**
	 * Set once the first repeat has run. The release then adds no extra step.
	 */
	boolean longPressed;
	View pressedView;

	protected abstract void onPress(View v);
	protected abstract void onStep(View v);
	protected abstract void onRelease(View v);

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				// Repeating starts only after the system long-press timeout.
				handler.postDelayed(repeater, ViewConfiguration.getLongPressTimeout());
				pressedView = v;

				onPress(v);
				v.setPressed(true);
				longPressed = false;

				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				handler.removeCallbacks(repeater);
				// A quick tap gets exactly one step, applied on release.
				if (!longPressed) onStep(pressedView);

				// Uses the view from DOWN, so press, steps and release all refer to the same
				// button.
				onRelease(pressedView);
				v.setPressed(false);

				break;
		}

		return true;
	}

}
