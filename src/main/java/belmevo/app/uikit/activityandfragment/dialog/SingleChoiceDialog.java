/*
 * Shows a list of choices with one confirm button. buildArguments stores item texts and ids as
 * parallel arrays on top of MessageDialog's keys; onCreateDialog maps the preselected id to a row,
 * row clicks update selected, and confirm delivers the chosen item's id through DialogResults with
 * ACTION_TYPE 1.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/** A list of choices; the confirm button answers with the chosen item's id (EXTRA "RESULT"). */
public class SingleChoiceDialog extends DialogFragment {

    public static class Item {
        public final int id;
        public final String text;

        public Item(int id, String text) {
            this.id = id;
            this.text = text;
        }
    }

    /**
     * Texts and ids are parallel arrays, index i describing item i. The negative text is always
     * null, so there is no cancel button, and message is flattened to a String, dropping any
     * styling spans.
     */
    public static Bundle buildArguments(String title, List<Item> items, int selectedId, CharSequence message, String confirmText, boolean cancelable) {
        Bundle args = MessageDialog.buildArguments(title, message != null ? message.toString() : null, confirmText, null, cancelable);
        ArrayList<String> texts = new ArrayList<>();
        int[] ids = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            texts.add(items.get(i).text);
            ids[i] = items.get(i).id;
        }
        args.putStringArrayList("ITEM_TEXTS", texts);
        args.putIntArray("ITEM_IDS", ids);
        args.putInt("SELECTED_ID", selectedId);
        return args;
    }

    /**
     * Row index of the current choice in the item arrays, or -1 when no row is chosen.
     */
    private int selected;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        setCancelable(args.getBoolean("CANCELABLE", true));
        final int[] ids = args.getIntArray("ITEM_IDS");
        // Finds the row whose id equals SELECTED_ID; e.g. ids [3, 5, 9] with SELECTED_ID 5 gives
        // selected 1. An id not in the list leaves -1, so no row starts checked; with duplicate
        // ids the last match wins.
        selected = -1;
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == args.getInt("SELECTED_ID")) {
                selected = i;
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("TITLE"))
                .setSingleChoiceItems(args.getStringArrayList("ITEM_TEXTS").toArray(new String[0]), selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A row click only records its index; nothing is delivered until confirm.
                        selected = which;
                    }
                })
                .setPositiveButton(args.getString("POSITIVE_TEXT"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm with no row chosen delivers no answer, and the dialog still
                        // closes, since AlertDialog buttons dismiss it.
                        if (selected < 0) {
                            return;
                        }
                        Bundle result = new Bundle();
                        // The answer is the item's id, not its row; e.g. row 1 of ids [3, 5, 9]
                        // answers 5.
                        result.putInt("RESULT", ids[selected]);
                        DialogResults.deliver(SingleChoiceDialog.this, 1, result);
                    }
                })
                .create();
    }
}
