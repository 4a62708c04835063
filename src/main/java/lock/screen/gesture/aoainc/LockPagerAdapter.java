package lock.screen.gesture.aoainc;

import android.support.v4.view.ViewPager;
import android.support.v4.view.aq;
import android.support.v4.view.by;
import android.view.View;
import android.view.ViewGroup;

final class LockPagerAdapter extends aq implements by {

    /**
     * Index 1 holds topView; 0 and 2 are blank views. A position outside 0..2 throws.
     */
    private View[] pages = new View[3];
    final PagerLockPanel owner;

    public LockPagerAdapter(PagerLockPanel owner, View topView) {
        this.owner = owner;
        pages[0] = new View(owner.locker.mContext);
        pages[1] = topView;
        pages[2] = new View(owner.locker.mContext);
    }

    @Override
    public final Object a(View container, int position) {
        // The view itself serves as the page object, which is what the identity check below
        // compares.
        Object result = pages[position];
        ((ViewPager) container).addView(pages[position], 0);
        return result;
    }

    @Override
    public final void a(ViewGroup container, Object page) {
        container.removeView((View) page);
    }

    @Override
    public final boolean a(View container, Object page) {
        return container == ((View) page);
    }

    /**
     * Position 0 unlocks only at offset 0 or below; position 2 unlocks at any offset. Each
     * qualifying call calls unlock again.
     */
    @Override
    public final void a(int position, float positionOffset) {
        // Scrolling onto either empty side page unlocks
        if (position == 0 && positionOffset <= 0 || position == 2)
            owner.locker.unlock();
    }

}
