/*
 * Switches the visible fragment in one container by hiding and showing rather than replacing, so
 * each fragment stays added with its views.
 */
package com.pribenex.thermometer.Utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {
    /**
     * Shows target in the container, hiding current; both stay added. Returns the one now shown.
     */
    public static Fragment selectFragment(FragmentActivity activity, Fragment current, Fragment target, int containerId) {
        // Selecting the fragment already shown returns at once, without a transaction.
        if (target == current) {
            return current;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // A fragment already added is only shown; a new one is added to the container.
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(containerId, target);
        }
        // Committing allowing state loss lets this run after the state is saved, but the switch
        // may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        return target;
    }
}
