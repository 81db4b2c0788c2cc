package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows one child fragment at a time in a container: the one shown before is hidden, not
 * removed, so each keeps its state and gets onHiddenChanged when it comes back.
 */
public final class FragmentSwitcher {

    public final FragmentManager fragmentManager;
    public final int containerId;
    /**
     * The fragment shown now; null before the first switchTo.
     */
    public Fragment currentFragment;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * A fragment not yet in the container is added under the tag.
     */
    public void switchTo(Fragment fragment, String tag) {
        if (fragment == currentFragment && fragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null && currentFragment != fragment && currentFragment.isAdded()) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }
}
