/*
 * Stand-in for the colour picker library: a dialog of colour swatches, the current colour first.
 */
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.utils.DisplayUtils;

/**
 * Offers only the given colour plus eleven fixed swatches, and picking one reports it and closes
 * at once, unlike the library's dialog, which picks any colour from a hue and saturation square.
 */
public class ColorPickerDialog extends Dialog implements View.OnClickListener {

    private static final int[] COLORS = {
        0xffffffff, 0xff9e9e9e, 0xff000000, 0xfff44336, 0xffff9800, 0xffffeb3b,
        0xff4caf50, 0xff00bcd4, 0xff2196f3, 0xff9c27b0, 0xffe91e63};

    /** Told the colour that the user chose. */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int color, String title) {
        super(context);
        setTitle(title);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        int size = (int) DisplayUtils.dpToPx(48, context);
        LinearLayout row = null;
        for (int i = 0; i <= COLORS.length; i++) {
            if (i % 4 == 0) {
                row = new LinearLayout(context);
                rows.addView(row);
            }
            int swatchColor = i == 0 ? color : COLORS[i - 1];
            View swatch = new View(context);
            swatch.setBackgroundColor(swatchColor);
            swatch.setTag(swatchColor);
            swatch.setOnClickListener(this);
            row.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
        setContentView(rows);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View swatch) {
        if (listener != null) listener.onColorChanged((Integer) swatch.getTag());
        dismiss();
    }

}
