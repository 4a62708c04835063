/*
 * Applies a color chosen in the picker to the slider message view right away and stores it under
 * "slider_color", so the preview and the saved setting agree.
 */
package lock.screen.gesture.aoainc.editor;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

final class SliderColorListener implements ColorPickerDialog.OnColorChangedListener {

	final SliderMessageEditor owner;

	SliderColorListener(SliderMessageEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onColorChanged(int color) {
		owner.messageView.setTextColor(color);
		EditorPrefs.saveInt(owner.activity, "slider_color", color);
	}

}
