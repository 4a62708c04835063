/*
 * Applies each color picked in the date color dialog to the date text view straight away, and
 * stores it under date_color through the owning editor's activity.
 */
package lock.screen.gesture.aoainc.editor;

import android.widget.TextView;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

final class DateColorListener implements ColorPickerDialog.OnColorChangedListener {

	final DateTimeEditor owner;
	private final TextView textView;

	DateColorListener(DateTimeEditor dtEditor, TextView textView) {
		owner = dtEditor;
		this.textView = textView;
	}

	@Override
	public final void onColorChanged(int color) {
		textView.setTextColor(color);
		EditorPrefs.saveInt(owner.activity, "date_color", color);
	}

}
