/*
 * Stand-in for the outside helper library com.utils: view inflation and enabling.
 */
package com.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {

    public static View inflate(int layout, Context context) {
        return View.inflate(context, layout, null);
    }

    /**
     * Enables or disables the view and every view below it.
     */
    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                setEnabled(group.getChildAt(i), enabled);
        }
    }

}
