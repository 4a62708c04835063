/*
 * Hosts the lock content as the middle page of a ViewPager added to the container, so swiping to a
 * side page unlocks through LockPagerAdapter. Hiding the panel installs a touch listener that
 * consumes every touch, which blocks swiping. Showing it removes that listener and jumps back to
 * the middle page without animation.
 */
package lock.screen.gesture.aoainc;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

final class PagerLockPanel extends LockerPanel implements View.OnTouchListener {

    private ViewPager pager;

    PagerLockPanel(Locker locker, ViewGroup container, View topView) {
        super(locker);
        pager = new ViewPager(locker.mContext);
        LockPagerAdapter pagerAdapter = new LockPagerAdapter(this, topView);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(1, false);
        pager.setOnPageChangeListener(pagerAdapter);
        container.addView(pager);
    }

    @Override
    final void setPanelVisible(boolean visible) {
        if (visible) {
            pager.setOnTouchListener(null);
            pager.setCurrentItem(1, false);
        } else {
            pager.setOnTouchListener(this);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
