/*
 * Binding for the settings page layout.
 */
package modules.app.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import belmevo.app.R;
import modules.app.kit.view.CommonPageBinding;

public class ActivitySettingBinding extends CommonPageBinding {
    public ActivitySettingBinding(View root) {
        super(root);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller places the root itself; the layout
        // must generate this class for the result.
        return DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false);
    }
}
