/*
 * Receives each gesture drawn on the overlay and passes it to the current state: a match goes to
 * the state's applyGesture, anything else to reportFailure. States replace themselves by assigning
 * state, so one controller steps through the create, redraw and modify flows. enterCreateMode or
 * enterRedrawMode must run before the first gesture. The title and subtitle may be absent from the
 * layout, so each is null-checked before use.
 */
package lock.screen.gesture.aoainc.gesture;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.widget.TextView;

import lock.screen.gesture.aoainc.AnimIds;
import lock.screen.gesture.aoainc.SettingsActivity;
import lock.screen.gesture.aoainc.ViewIds;

public final class GestureController implements GestureOverlayView.OnGesturePerformedListener, GestureOverlayView.OnGesturingListener {
GestureOverlayView overlay;
TextView title;
private TextView subtitle;
public GestureState state;

public GestureController(final View root) {
	title=root.findViewById(ViewIds.title);
	subtitle=root.findViewById(ViewIds.subtitle);
	overlay=root.findViewById(ViewIds.gestures_overlay);
	overlay.setGestureColor(SettingsActivity.getGestureColor(overlay.getContext()));
	overlay.addOnGesturingListener(this);
	overlay.addOnGesturePerformedListener(this);
}

@Override
public final void onGesturingStarted(final GestureOverlayView overlay) {
	// Clears a leftover failure hint as soon as the user starts drawing again.
	showHint("");
}

@Override
public final void onGesturingEnded(final GestureOverlayView overlay) {
}

@Override
public final void onGesturePerformed(final GestureOverlayView overlay, final Gesture gesture) {
	if (state.matches(gesture)) {
		state.applyGesture(gesture);
	} else {
		state.reportFailure();
	}
}

public final void enterCreateMode(final GestureStateListener listener) {
	state=new CreateGestureState(this, listener);
}

public final void enterRedrawMode(final GestureStateListener listener) {
	state=new RedrawGestureState(this, listener);
}

void showHint(final String hint) {
	if (subtitle!=null) {
		subtitle.setText(hint);
		// Only a non-empty hint shakes; passing "" just empties the text.
		if (!hint.isEmpty()) {
			final Animation animation=AnimationUtils.loadAnimation(subtitle.getContext(), AnimIds.shake);
			// CycleInterpolator(5) repeats the animation curve five times over its duration, which
			// produces the back-and-forth shake.
			animation.setInterpolator(new CycleInterpolator(5));
			subtitle.startAnimation(animation);
		}
	}

}
}
