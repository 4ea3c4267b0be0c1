/*
 * Supplies the user profile pager's pages from one AppuserInfo: the profile details page first,
 * then a custom-fields page and a category-selection page depending on what the info contains. The
 * constructor computes hasCustomFields and hasPreferences once. getCount derives the page count
 * from those flags and the privacy flag, and getItem maps positions to fragments, so both must
 * agree. Instantiated fragments are kept by position until destroyed.
 */
package com.fendaza.jciindia.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.fendaza.jciindia.onboarding.CategorySelectionListener;
import com.fendaza.jciindia.onboarding.CustomFieldsFragment;
import com.fendaza.jciindia.onboarding.ProfileDetailsFragment;
import com.vellaza.baselib.model.AppuserInfo;

/**
 * Class that handles the view pager of the user profile pages.
 */
public class ProfilePagerAdapter extends FragmentStatePagerAdapter {
   /**
    * Fragments currently instantiated, keyed by page position; filled in instantiateItem and
    * cleared in destroyItem.
    */
   private SparseArray<Fragment> mCurrentfragments = new SparseArray<>();
    private AppuserInfo appUserInfo;
    private boolean hasCustomFields;
    private boolean hasPreferences;

    /**
     * Pager Adapter Constructor.
     */
    public ProfilePagerAdapter(FragmentManager fm, AppuserInfo appuserInfo) {
        super(fm);
        this.appUserInfo = appuserInfo;
        // Null user info, or a null or empty list, counts as absent.
        this.hasCustomFields = this.appUserInfo != null && this
                .appUserInfo.getCustomFields() != null && this.appUserInfo
                .getCustomFields().size()
                > 0;
        this.hasPreferences = this.appUserInfo != null && this.appUserInfo.getPreferences() !=
                null && this
                .appUserInfo.getPreferences().size() > 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 1 shows custom fields only when they exist. Otherwise the case falls through,
        // so page 1 becomes category selection, which lets getCount give two pages without custom
        // fields.
        switch (position) {
            case 0:
                return ProfileDetailsFragment.newInstance(appUserInfo);
            case 1:
                if (hasCustomFields) {
                    return CustomFieldsFragment.newInstance(appUserInfo);
                }
                // without custom fields the second page shows the category selection
            case 2:
                return CategorySelectionListener.newInstance(appUserInfo);
            default:
                return null;
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mCurrentfragments.put(position, fragment);
            return fragment;
        }

    @Override

    public void destroyItem(ViewGroup container, int position, Object object) {

            // Removed before the base class destroys the fragment, so the map holds only live
            // pages.
            mCurrentfragments.remove(position);
            super.destroyItem(container, position, object);

    }
    @Override
    public int getCount() {
        // Custom fields and preferences on a non-private user give 3 pages. Preferences alone on a
        // private user, or neither list, give 1, and every other mix gives 2. A null appUserInfo
        // makes both flags false, so the second test returns 1 before getIsPrivate is reached.
        if (hasCustomFields && hasPreferences && !appUserInfo.getIsPrivate()) {
            return 3;
        } else if ((!hasCustomFields && !hasPreferences) ||
                (hasPreferences && !hasCustomFields && appUserInfo.getIsPrivate())) {
            return 1;
        }
        return 2;
    }

}
