/*
 * Names the editor menu resource, equal to R.menu.editor.
 */
package lock.screen.gesture.aoainc;

/**
 * Menu resource IDs, taken from the generated R.
 */
public final class MenuIds {

        public static final int editor                       = R.menu.editor;
}
