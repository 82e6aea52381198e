/*
 * Switches fragments inside a container of the bound activity, either by showing and hiding
 * instances so added fragments keep their state, or by replacing the container's content. One
 * shared instance holds the activity and the fragment currently shown; getInstance must be called
 * with the current activity before loading, and loadFragment builds a transaction in a field that
 * hideFragment then adds to.
 */
package cn.com.dalbeno.commonlib.util;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class FragmentManager {

    private static final String TAG = "FragmentManager";

    private FragmentActivity mContext;
    private Fragment mShowFragment;
    private FragmentTransaction transaction;

    public static FragmentManager mInstance;

    private FragmentManager(FragmentActivity activity) {
        mContext = activity;
    }

    public static FragmentManager getInstance(FragmentActivity activity) {
        if (mInstance == null) {
            mInstance = new FragmentManager(activity);
        }
        // Rebinds to the given activity on every call. A fragment shown in another activity
        // belongs to that activity's manager and cannot be hidden here, so it is forgotten.
        if (mInstance.mContext != activity) {
            mInstance.mShowFragment = null;
        }
        mInstance.mContext = activity;
        return mInstance;
    }

    public void loadFragment(Fragment fragment, int fragmentContentId, String tag) {
        if (fragment == null) return;
        Log.e(TAG, "loadFragment_show: " + mShowFragment);
        // Reselecting the fragment already shown commits nothing.
        if (mShowFragment == fragment)
            return;
        transaction = mContext.getSupportFragmentManager().beginTransaction();
        // The old fragment is hidden before mShowFragment is overwritten; otherwise its view would
        // stay visible behind the new one.
        hideFragment(mShowFragment);
        mShowFragment = fragment;
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(fragmentContentId, fragment, tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Does not update mShowFragment; a fragment removed by the replace is later skipped by
     * hideFragment's isAdded check.
     */
    public void loadFragmentByReplace(Fragment fragment, int fragmentContentId, String tag) {
        if (fragment == null) return;
        transaction = mContext.getSupportFragmentManager().beginTransaction();
        transaction.replace(fragmentContentId, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    public Fragment getFragmentByTag(String tag) {
        return mContext.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Adds to the transaction begun by the caller, so it must only run after beginTransaction.
     */
    private void hideFragment(Fragment fragment) {
        if (fragment != null && fragment.isAdded())
            transaction.hide(fragment);
    }
}
