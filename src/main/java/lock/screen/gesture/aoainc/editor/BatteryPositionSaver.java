/*
 * Saves where the battery view was dragged to once the drag ends. It stores the view's
 * RelativeLayout left and top margins, in pixels, under battery_x and battery_y, and commits them
 * before returning.
 */
package lock.screen.gesture.aoainc.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import lock.screen.gesture.aoainc.SettingsActivity;

final class BatteryPositionSaver implements DragEndListener {

	final EditorActivity activity;

	BatteryPositionSaver(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDragEnd(View view) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

		SharedPreferences.Editor editor = SettingsActivity.getPreferences(activity).edit();
		editor.putInt("battery_x", layoutParams.leftMargin);
		editor.putInt("battery_y", layoutParams.topMargin);
		editor.commit();
	}

}
