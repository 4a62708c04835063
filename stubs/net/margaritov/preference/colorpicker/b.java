/*
 * Stand-in for the colour picker library: a dialog of colour swatches, the current colour first.
 */
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.utils.DisplayUtils;

public class b extends Dialog implements View.OnClickListener {

    private static final int[] COLORS = {
        0xffffffff, 0xff9e9e9e, 0xff000000, 0xfff44336, 0xffff9800, 0xffffeb3b,
        0xff4caf50, 0xff00bcd4, 0xff2196f3, 0xff9c27b0, 0xffe91e63};

    /** Told the chosen colour. */
    public d d;

    public b(Context context, int color, String title) {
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

    @Override
    public void onClick(View swatch) {
        if (d != null) d.a((Integer) swatch.getTag());
        dismiss();
    }

}
