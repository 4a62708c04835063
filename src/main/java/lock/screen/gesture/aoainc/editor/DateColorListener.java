package lock.screen.gesture.aoainc.editor;

import android.widget.TextView;

import net.margaritov.preference.colorpicker.d;

final class DateColorListener implements d {

	final DateTimeEditor owner;
	private final TextView textView;

	DateColorListener(DateTimeEditor dtEditor, TextView textView) {
		owner = dtEditor;
		this.textView = textView;
	}

	/**
	 * Applies the picked color to the date text at once and stores it as "date_color".
	 */
	@Override
	public final void a(int color) {
		textView.setTextColor(color);
		EditorPrefs.saveInt(owner.activity, "date_color", color);
	}

}
