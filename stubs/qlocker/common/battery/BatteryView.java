/*
 * Stand-in for the qlocker common library: shows the battery level as a percentage.
 */
package qlocker.common.battery;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

public class BatteryView extends TextView {

    public BatteryView(Context context) {
        super(context);
        setTextColor(0xffffffff);
    }

    /**
     * The size in dp, from 24 to 72 in the editor.
     */
    public void setBatterySize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    void setLevel(int percent) {
        setText(percent + "%");
    }

}
