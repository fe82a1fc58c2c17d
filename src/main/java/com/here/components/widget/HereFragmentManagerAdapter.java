package com.here.components.widget;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.here.utils.Preconditions;

import java.util.List;

/**
 * Simple API for customizing fragment management.
 *
 * <p>
 * This class has most of the capabilities from FragmentManager, but with much simpler
 * interface and 1:1 relationships between fragment tags and fragments.
 * It may be used to manage:
 * <ul>
 *      <li>DialogFragment</li>
 *      <li>Fragment (to put headless fragments)</li>
 * </ul>
 *
 * <p>
 * The main difference between this adapter and FragmentManager is that the adapter uses
 * one container id and all fragments are added there.
 * </p>
 */
public final class HereFragmentManagerAdapter {
    /**
     * An object that can create a typed fragment.
     */
    public interface Creator<T extends Fragment> {
        /**
         * Creates the fragment.
         *
         * @return  non null fragment instance
         */
        @NonNull
        T create();
    }

    /**
     * Id of the container view the fragments will be added to.
     */
    public final int m_containerId;

    /**
     * Fragment manager.
     */
    @NonNull
    public final FragmentManager m_manager;

    /**
     * Creates back stack manager.
     *
     * @param fragmentManager   fragment manager
     * @param containerId       resource id to use as the destination
     */
    public HereFragmentManagerAdapter(@NonNull FragmentManager fragmentManager,
                                      @IdRes int containerId) {
        // All fragments added with a container go into this one container id.
        m_manager = fragmentManager;
        m_containerId = containerId;
    }

    /**
     * Attaches a fragment.
     *
     * @param tag               fragment tag
     * @return                  true if fragment was found and attached
     */
    private boolean attach(@NonNull String tag) {
        Fragment fragment = HereFragmentManagerAdapter.this.find(tag);
        if (fragment != null) {
            m_manager.beginTransaction()
                    .attach(fragment)
                    .commit();
            return true;
        }
        return false;
    }

    /**
     * Adds a fragment if the fragment of given tag was not yet added.
     *
     * @param tag               fragment tag of the fragment to be added when missing
     * @param creator           object that will create the fragment when missing
     *
     * @param <T>               fragment type
     */
    @SuppressWarnings("FutureReturnValueIgnored")
    public <T extends Fragment> void add(@NonNull String tag, @NonNull Creator<T> creator) {
        // Tags map 1:1 to fragments, so an existing tag makes this call a no-op and the creator is
        // not called.
        Fragment fragment = find(tag);
        if (fragment != null) {
            return;
        }
        // commitNow runs the transaction before returning, so an immediate find(tag) sees the
        // fragment and a second add with the same tag does nothing.
        m_manager.beginTransaction()
                .add(m_containerId, creator.create(), tag)
                .commitNow();

    }

    /**
     * Adds a fragment if the fragment of given tag was not yet added, allowing state loss.
     *
     * @param tag               fragment tag of the fragment to be added when missing
     * @param creator           object that will create the fragment when missing
     *
     * @param <T>               fragment type
     */
    @SuppressWarnings("UnspecifiedCommitAllowingStateLoss")
    public <T extends Fragment> void addAllowStateLoss(@NonNull String tag,
                                                       @NonNull Creator<T> creator) {
        Fragment fragment = find(tag);
        if (fragment != null) {
            return;
        }
        // Unlike commitNow, this does not throw when the state was already saved, but the add may
        // then be missing when the state is restored.
        m_manager.beginTransaction()
                .add(m_containerId, creator.create(), tag)
                .commitNowAllowingStateLoss();
    }

    /**
     * Adds a fragment if the fragment of given tag was not yet added.
     *
     * <p>
     * This function will pass 0 as container id.
     * </p>
     *
     * @param tag               fragment tag of the fragment to be added when missing
     * @param creator           object that will create the fragment when missing
     *
     * @param <T>               fragment type
     */
    public <T extends Fragment> void addWithoutContainer(@NonNull String tag,
                                                         @NonNull Creator<T> creator) {
        Fragment fragment = find(tag);
        if (fragment != null) {
            return;
        }
        // Container id 0 adds the fragment without a view parent, for headless fragments or dialog
        // fragments that show their own window.
        m_manager.beginTransaction()
                .add(0, creator.create(), tag)
                .commitNow();
    }

    /**
     * Finds fragment with given tag.
     *
     * @param tag fragment tag
     * @return not null result when found, null otherwise
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T find(@NonNull String tag) {
        // The cast is unchecked; asking for the wrong fragment type fails only where the caller
        // uses the result.
        return (T)m_manager.findFragmentByTag(tag);
    }

    /**
     * Gets non null fragment with specified tag.
     *
     * <p>
     * This function should be used only with assumption that the fragment exists.
     * </p>
     *
     * @param tag               fragment tag
     * @return                  non null fragment
     * @param <T>               fragment type
     *
     * @exception NullPointerException      when fragment with given tag does not exist
     */
    public @NonNull <T extends Fragment> T get(@NonNull String tag) {
        // Throws NullPointerException when no fragment has this tag.
        return (T)Preconditions.checkNotNull(find(tag));
    }

    /**
     * Gets a list of fragments that were added to adapter's fragment manager.
     *
     * @return      list of fragments
     */
    @VisibleForTesting
    public List<Fragment> getFragments() {
        return m_manager.getFragments();
    }

    /**
     * Hides a fragment.
     *
     * <p>
     * If the fragment does not exist, then this function won't do anything.
     * </p>
     *
     * @param tag               fragment tag
     */
    public void hide(String tag) {
        Fragment fragment = find(tag);
        if (fragment == null) {
            return;
        }

        // commit is asynchronous, so isHidden may not change until the transaction runs.
        m_manager.beginTransaction()
                .hide(fragment)
                .commit();
    }

    /**
     * Handles back button press.
     *
     * @return  true if the back stack was popped
     */
    public boolean onBackPressed() {
        // Runs pending transactions first and returns false when the back stack is empty.
        return m_manager.popBackStackImmediate();
    }

    /**
     * Removes a list of fragments matching given tags.
     *
     * <p>
     * This function ignores tags that were not yet added. All found fragments are removed in
     * a single transaction.
     * </p>
     *
     * @param tags  any number of tags to remove
     */
    @SuppressWarnings("FutureReturnValueIgnored")
    public void remove(@NonNull String...tags) {
        // One transaction for all tags, so the removals happen together; unknown tags are skipped.
        FragmentTransaction transaction = m_manager.beginTransaction();
        for (String tag: tags) {
            Fragment fragment  = find(tag);
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        // An empty transaction, from no tags or none found, is not committed.
        if (!transaction.isEmpty()) {
            transaction.commitNow();
        }
    }

    /**
     * Replaces old fragment with new fragment (which will be replaced on backstack pop event).
     *
     * @param tag               new fragment tag
     * @param creator           object that will create the fragment when missing
     *
     * @param <T>               fragment type
     */
    public <T extends Fragment> void replace(@NonNull String tag, @NonNull Creator<T> creator) {
        Fragment fragment = find(tag);
        // An existing fragment with this tag is kept and not replaced again.
        if (fragment != null) {
            return;
        }

        // commit is used here because commitNow does not allow addToBackStack; onBackPressed pops
        // this entry and brings back the replaced fragment.
        m_manager.beginTransaction()
                .addToBackStack(null)
                .replace(m_containerId, creator.create(), tag)
                .commit();
    }

    /**
     * Replaces old fragment with new fragment but in this case old fragment won't be saved
     * on backstack.
     *
     * @param tag               new fragment tag
     * @param creator           object that will create the fragment when missing
     *
     * @param <T>               fragment type
     */
    public <T extends Fragment> void replaceWithoutBackstack(@NonNull String tag,
                                                             @NonNull Creator<T> creator) {
        // An existing fragment with this tag is kept and not replaced again.
        Fragment fragment = find(tag);
        if (fragment != null) {
            return;
        }

        // With no back stack entry, the replaced fragments are removed for good; commit runs
        // later, so find(tag) may not see the new fragment right away.
        m_manager.beginTransaction()
                .replace(m_containerId, creator.create(), tag)
                .commit();
    }

    /**
     * Shows a fragment.
     *
     * <p>
     * If the fragment does not exist, then this function won't do anything.
     * </p>
     *
     * @param tag               fragment tag
     */
    public void show(String tag) {
        Fragment fragment = find(tag);
        if (fragment == null) {
            return;
        }

        // commit is asynchronous, so the fragment may not be visible until the transaction runs.
        m_manager.beginTransaction()
                .show(fragment)
                .commit();
    }
}
