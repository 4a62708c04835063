/*
 * Steps the held button, reposts itself after 150 ms, and marks the press as long so that release
 * adds no extra step.
 */
package lock.screen.gesture.aoainc.editor;

final class RepeatRunnable implements Runnable {

	final HoldRepeatTouchListener owner;

	RepeatRunnable(HoldRepeatTouchListener htListener) {
		owner = htListener;
	}

	@Override
	public final void run() {
		owner.onStep(owner.pressedView);
		owner.handler.postDelayed(owner.repeater, 150);
		owner.longPressed = true;
	}

}
