/*
 * Changes the time or date font size while a plus or minus button is held. onPress loads the
 * target view and its current size. Each onStep changes the size by one sp and applies it.
 * onRelease saves the final size once.
 */
package lock.screen.gesture.aoainc.editor;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import lock.screen.gesture.aoainc.ViewIds;

/**
 * Listener for the increment/decrement buttons that change the font sizes of
 * the time and date.
 *
 */
final class SizeStepTouchListener extends HoldRepeatTouchListener {

	final DateTimeEditor owner;

	/**
	 * Set by onPress for the current press; onStep and onRelease use what that press loaded.
	 */
	private TextView textView;
	private float size;

	SizeStepTouchListener(DateTimeEditor dtEditor) {
		super();
		owner = dtEditor;
	}

	@Override
	protected final void onPress(View v) {
		int id = v.getId();
		if (id == ViewIds.time_dec || id == ViewIds.time_inc) {
			textView = owner.activity.findViewById(ViewIds.time);
			size = EditorPrefs.getTimeSize(owner.activity);
		} else if (id == ViewIds.date_dec || id == ViewIds.date_inc) {
			textView = owner.activity.findViewById(ViewIds.date);
			size = EditorPrefs.getDateSize(owner.activity);
		}
	}

	@Override
	protected final void onStep(View v) {
		int id = v.getId();
		if (id == ViewIds.time_inc || id == ViewIds.date_inc) {
			size += 1.0f;
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		} else if (id == ViewIds.time_dec || id == ViewIds.date_dec) {
			// shrink keeps the size above zero, so holding minus stops at the last positive size;
			// for example, 1.0 stays 1.0.
			size = EditorPrefs.shrink(size);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		}
	}

	@Override
	protected final void onRelease(View v) {
		int id = v.getId();
		if (id == ViewIds.time_inc || id == ViewIds.time_dec) {
			EditorPrefs.saveFloat(owner.activity, "time_size", size);
		} else if (id == ViewIds.date_inc || id == ViewIds.date_dec) {
			EditorPrefs.saveFloat(owner.activity, "date_size", size);
		}
	}

}
