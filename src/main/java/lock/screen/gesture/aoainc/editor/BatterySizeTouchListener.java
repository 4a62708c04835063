/*
 * Changes the battery size while the dec or inc button is held. On press it reads the size from
 * preferences, on each repeat it steps the size by 8 within 24 to 72 and applies it to the
 * dialog's anchor, and on release it saves the size once.
 */
package lock.screen.gesture.aoainc.editor;

import android.view.View;

import com.utils.MathUtils;

import lock.screen.gesture.aoainc.ViewIds;

import qlocker.common.battery.BatteryView;

final class BatterySizeTouchListener extends HoldRepeatTouchListener {
final BatteryDialog dialog;
private float batterySize;

BatterySizeTouchListener(final BatteryDialog dialog) {
	this.dialog=dialog;
}

@Override protected final void onPress(final View view) {
	batterySize=EditorPrefs.getBatterySize(dialog.getContext());
}

@Override protected final void onStep(final View view) {
	if (view.getId()==ViewIds.inc) {
		// Example: from 68 one inc step gives 76, which is clamped to 72; from 24 a dec step stays
		// at 24.
		batterySize=MathUtils.clamp(batterySize+8.0f, 24.0f, 72.0f);
	} else {
		batterySize=MathUtils.clamp(batterySize-8.0f, 24.0f, 72.0f);
	}
	((BatteryView) dialog.anchor).setBatterySize(batterySize);
}

@Override protected final void onRelease(final View view) {
	EditorPrefs.saveFloat(dialog.getContext(), "battery_size", batterySize);
}
}
