/*
 * Supplies the home ViewPager's pages from the Tab enum, one page per constant, and keeps a map
 * from position to each live fragment. instantiateItem records fragments, whether newly created or
 * restored by FragmentStatePagerAdapter, and destroyItem drops them. So getRegisteredFragment
 * returns null for any page that is not currently alive.
 */
package com.vellavik.apps.consumables.home;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

	private final SparseArray<Fragment> mRegisteredFragments = new SparseArray<>();

	HomePagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		mRegisteredFragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return Tab.values().length;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions outside 0 to count − 1 yield null instead of throwing.
		if (position < 0 || position > Tab.values().length - 1) {
			return null;
		}

		return Tab.values()[position].getCreateFragment().invoke();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		mRegisteredFragments.put(position, fragment);
		return fragment;
	}

	Fragment getRegisteredFragment(int position) {
		return mRegisteredFragments.get(position);
	}
}
