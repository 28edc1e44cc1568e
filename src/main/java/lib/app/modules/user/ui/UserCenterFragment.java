/*
 * Builds the user tab in code as a vertical list of plain text rows: an account row, messages, an
 * optional portal row and settings. The account row's text is filled in onResume rather than at
 * creation, so it follows a sign-in or sign-out done on another screen. Tapping that row opens the
 * sign-in screen only while nobody is signed in.
 */
package lib.app.modules.user.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import belmevo.app.R;
import belmevo.app.ui.main.tabs.MainTabs;
import belmevo.app.ui.user.msg.main.common.MessageMainActivity;
import belmevo.app.ui.user.setting.SettingActivity;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import modules.app.user.account.AccountManager;

/** The user tab: the account, and the way into messages, the DHL portal (unless it has its own tab) and settings. */
public class UserCenterFragment extends Fragment {
    private TextView account;

    /**
     * Inflates the platform's one-line list item with the list as parent for its layout params but
     * not attached, then adds it by hand; the row is returned so the caller can keep it.
     */
    private TextView addRow(LinearLayout list, String text, View.OnClickListener listener) {
        TextView row = (TextView) LayoutInflater.from(list.getContext()).inflate(android.R.layout.simple_list_item_1, list, false);
        row.setText(text);
        row.setOnClickListener(listener);
        list.addView(row);
        return row;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Starts empty; onResume sets the text.
        account = addRow(list, "", v -> {
            if (!AccountManager.getInstance().isLoggedIn()) {
                startActivity(new Intent(getActivity(), UserEntranceActivity.class));
            }
        });
        addRow(list, getString(R.string.user_messages_title), v -> startActivity(new Intent(getActivity(), MessageMainActivity.class)));
        // The portal row is added only when MainTabs reports that the portal has no tab of its
        // own.
        if (!MainTabs.shouldShowDhlTab()) {
            addRow(list, getString(R.string.user_dhl_title), v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://user.tracker.example/dhl"))));
        }
        addRow(list, getString(R.string.user_settings_title), v -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        AccountManager manager = AccountManager.getInstance();
        // Shows the signed-in user's email, or the sign-in text when nobody is signed in.
        account.setText(manager.isLoggedIn() ? manager.getUser().getEmail() : getString(R.string.user_sign_in));
    }
}
