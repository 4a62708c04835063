/*
 * Applies each color picked in the time color dialog to the time text view straight away, and
 * stores it under time_color through the owning editor's activity.
 */
package lock.screen.gesture.aoainc.editor;

import android.widget.TextView;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

final class TimeColorListener implements ColorPickerDialog.OnColorChangedListener {

	final DateTimeEditor owner;
	private final TextView textView;

	TimeColorListener(DateTimeEditor dtEditor, TextView textView) {
		owner = dtEditor;
		this.textView = textView;
	}

	@Override
	public final void onColorChanged(int color) {
		textView.setTextColor(color);
		EditorPrefs.saveInt(owner.activity, "time_color", color);
	}

}
