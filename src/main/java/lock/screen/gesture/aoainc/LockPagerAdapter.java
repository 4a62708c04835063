/*
 * Supplies three pages to the unlock pager: an empty view, the lock content, and another empty
 * view. It unlocks when a scroll reaches either side page.
 */
package lock.screen.gesture.aoainc;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

final class LockPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * The page views are created once and reused, so instantiateItem returns the same object each
     * time and isViewFromObject compares by identity.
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
    public final int getCount() {
        return pages.length;
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pages[position], 0);
        return pages[position];
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
    }

    @Override
    public final boolean isViewFromObject(View container, Object page) {
        return container == page;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scrolling onto either empty side page unlocks
        if (position == 0 && positionOffset <= 0 || position == 2)
            owner.locker.unlock();
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

}
