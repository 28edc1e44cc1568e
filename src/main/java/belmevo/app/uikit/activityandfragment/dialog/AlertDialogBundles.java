/*
 * Makes the extras that turn YQFragmentActivity into a confirm dialog page: the dialog texts
 * written by MessageDialog.buildArguments plus the FRAGMENT extra naming YQAlertDialogFragment.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.os.Bundle;

import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

/**
 * Extras of a YQFragmentActivity that shows a confirm dialog.
 */
public class AlertDialogBundles {
    /**
     * These key strings match the ones MessageDialog.buildArguments writes, so
     * YQAlertDialogFragment can read the bundle built by create.
     */
    public static final String TITLE = "TITLE";
    public static final String MESSAGE = "MESSAGE";
    public static final String POSITIVE_TEXT = "POSITIVE_TEXT";
    public static final String NEGATIVE_TEXT = "NEGATIVE_TEXT";
    public static final String CANCELABLE = "CANCELABLE";

    public static Bundle create(String title, String message, String positiveText, String negativeText, boolean cancelable) {
        Bundle bundle = MessageDialog.buildArguments(title, message, positiveText, negativeText, cancelable);
        bundle.putSerializable(YQFragmentActivity.EXTRA_FRAGMENT, YQAlertDialogFragment.class);
        return bundle;
    }
}
