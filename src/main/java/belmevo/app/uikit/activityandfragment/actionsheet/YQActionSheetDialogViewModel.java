/*
 * Builds the confirm sheet's arguments through AlertDialogBundles, so the sheet is shown by
 * YQAlertDialogFragment inside YQFragmentActivity.
 */
package belmevo.app.uikit.activityandfragment.actionsheet;

import android.os.Bundle;

import belmevo.app.uikit.activityandfragment.dialog.AlertDialogBundles;

/**
 * The confirm sheet: title, message, cancel and confirm texts; confirm answers ACTION_TYPE 1.
 */
public class YQActionSheetDialogViewModel {
    public static Bundle createArguments(String title, String message, String cancelText, String confirmText, boolean cancelable) {
        // The argument order differs here: confirmText becomes the positive and cancelText the
        // negative button text.
        return AlertDialogBundles.create(title, message, confirmText, cancelText, cancelable);
    }
}
