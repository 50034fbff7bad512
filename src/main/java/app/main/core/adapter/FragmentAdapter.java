/*
 * Serves fragments straight from the list it was given, keeping the list itself rather than a
 * copy. position is an index into that list, and the count is its size.
 */
package app.main.core.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** The pages of a ViewPager, one fragment each, in list order. */
public class FragmentAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;

    /**
     * A later change to the list needs notifyDataSetChanged before the pager shows it.
     */
    public FragmentAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
