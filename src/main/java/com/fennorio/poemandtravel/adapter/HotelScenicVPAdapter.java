/*
 * Supplies ViewPager pages straight from a caller-built fragment list. The position indexes the
 * list, and the list's size is the page count.
 */
package com.fennorio.poemandtravel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/*ViewPager中的各个Fragment页面*/
public class HotelScenicVPAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;

    public HotelScenicVPAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its manager holds no fragment for that
        // position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
