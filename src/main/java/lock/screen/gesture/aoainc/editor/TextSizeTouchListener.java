/*
 * Changes the slider message's text size while a size button is held. The stored size is read on
 * press and changed on each step: up by one sp, or down through EditorPrefs.shrink. The final size
 * is saved on release.
 */
package lock.screen.gesture.aoainc.editor;

import android.util.TypedValue;
import android.view.View;

import lock.screen.gesture.aoainc.R;

final class TextSizeTouchListener extends HoldRepeatTouchListener {

	private float size;

	final SliderMessageEditor owner;

	TextSizeTouchListener(SliderMessageEditor owner) {
		this.owner = owner;
	}

	@Override
	protected void onPress(View v) {
		size = EditorPrefs.getSliderSize(owner.activity);
	}

	@Override
	protected void onStep(View v) {
		int id = v.getId();
		if(id == R.id.msg_inc) {
			// The pre-increment raises size before it is applied, so 18 becomes 19 sp.
			owner.messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ++size);
			return;
		}
		if(id == R.id.msg_dec) {
			size = EditorPrefs.shrink(size);
			owner.messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
			return;
		}
	}

	@Override
	protected void onRelease(View v) {
		EditorPrefs.saveFloat(owner.activity, "slider_size", size);
	}

}
