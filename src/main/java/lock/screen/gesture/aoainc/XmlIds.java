/*
 * Names the preference screen XML resources; SettingsActivity loads settings from here.
 */
package lock.screen.gesture.aoainc;

/**
 * Preference screen resource IDs, taken from the generated R.
 */
public final class XmlIds {

        public static final int settings                     = R.xml.settings;
        public static final int settings_sound               = R.xml.settings_sound;
}
