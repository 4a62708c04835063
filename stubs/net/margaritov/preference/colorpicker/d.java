/*
 * Stand-in for the colour picker library: told the colour that the user chose.
 */
package net.margaritov.preference.colorpicker;

public interface d {

    void a(int color);

}
