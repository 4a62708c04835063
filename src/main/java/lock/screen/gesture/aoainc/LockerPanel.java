/*
 * Base for lock panels: it keeps the Locker and requires setPanelVisible.
 */
package lock.screen.gesture.aoainc;

abstract class LockerPanel {

    final Locker locker;

    LockerPanel(Locker locker) {
        this.locker = locker;
    }

    abstract void setPanelVisible(boolean visible);

}
