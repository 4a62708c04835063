/*
 * Stand-in for the qlocker common library: keeps a time and a date view up to date.
 */
package qlocker.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateTimeClock extends BroadcastReceiver {

    private final TextView timeView;
    private final TextView dateView;
    private boolean is24Hour;
    private String dateFormat;

    /**
     * dateFormat is an index into DateUtils' formats, as a string.
     */
    public DateTimeClock(TextView timeView, boolean is24Hour, TextView dateView, String dateFormat) {
        this.timeView = timeView;
        this.is24Hour = is24Hour;
        this.dateView = dateView;
        this.dateFormat = dateFormat;
    }

    /**
     * Shows the time now and again at every minute until stop.
     */
    public void start() {
        update();
        timeView.getContext().registerReceiver(this, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    public void stop() {
        timeView.getContext().unregisterReceiver(this);
    }

    public void setTimeFormat(boolean is24Hour) {
        this.is24Hour = is24Hour;
        update();
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
        update();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        update();
    }

    private void update() {
        Date now = new Date();
        timeView.setText(new SimpleDateFormat(is24Hour ? "HH:mm" : "h:mm", Locale.getDefault()).format(now));
        dateView.setText(DateUtils.format(Integer.parseInt(dateFormat), now));
    }

}
