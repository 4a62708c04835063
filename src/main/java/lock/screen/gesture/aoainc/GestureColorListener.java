/*
 * Saves the color picked in the picker that SettingsActivity opens, into the same "ui" preferences
 * file that getGestureColor reads.
 */
package lock.screen.gesture.aoainc;

import android.content.Context;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

final class GestureColorListener implements ColorPickerDialog.OnColorChangedListener {

    private final Context context;

    GestureColorListener(Context context) {
        this.context = context;
    }

    /**
     * Stores the picked color as "gesture_color".
     */
    @Override
    public final void onColorChanged(int color) {
        // commit writes synchronously, so the next getGestureColor call already sees the picked
        // color.
        SettingsActivity.getPreferences(context).edit().putInt("gesture_color", color).commit();
    }

}
