package lock.screen.gesture.aoainc.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import lock.screen.gesture.aoainc.SettingsActivity;

final class MessagePositionSaver implements DragEndListener {

	final EditorActivity activity;

	/**
	 * Stores the message view's dragged position as msg_x and msg_y margins when a drag ends. It
	 * removes the msg_h and msg_v centering flags, so the saved offsets describe its position from
	 * then on.
	 */
	MessagePositionSaver(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDragEnd(View view) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

		SharedPreferences.Editor editor = SettingsActivity.getPreferences(activity).edit();
		editor.putInt("msg_x", layoutParams.leftMargin);
		editor.putInt("msg_y", layoutParams.topMargin);
		editor.remove("msg_h");
		editor.remove("msg_v");
		editor.commit();
	}

}
