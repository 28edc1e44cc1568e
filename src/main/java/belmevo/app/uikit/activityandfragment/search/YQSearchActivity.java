/*
 * Hosts a search page built from modules. onCreate builds a ModuleList from getModules() over the
 * search_list view and sends every text change to it. It starts the result page only when the
 * keyboard's search action is pressed with non-blank text. Subclasses can swap the module list or
 * the result page through the two protected hooks. Results of started activities are passed on to
 * every module.
 */
package belmevo.app.uikit.activityandfragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import belmevo.app.R;
import belmevo.app.ui.track.module.category.TrackSearchCategoryModuleDescriptor;
import belmevo.app.ui.track.module.data.searchpackage.TrackSearchPackageModuleDescriptor;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;
import belmevo.app.uikit.framework.module.ModuleList;
import belmevo.app.uikit.framework.module.descriptor.ModuleDescriptor;

/**
 * 搜索页: 输入的每次变化交给各模块; 提交时打开搜索结果页
 */
public class YQSearchActivity extends AppCompatActivity {
    /** 本页的模块, 各业务在此登记 */
    public static final List<ModuleDescriptor> MODULES = new ArrayList<>(Arrays.<ModuleDescriptor>asList(
            new TrackSearchCategoryModuleDescriptor(),
            new TrackSearchPackageModuleDescriptor()));

    private ModuleList modules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_yq_search);
        // The ModuleList copies and sorts the list it is given, so modules added to MODULES later
        // only appear on pages created afterwards.
        modules = new ModuleList(this, getModules(), findViewById(R.id.search_list));
        final EditText input = findViewById(R.id.search_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit with the untrimmed text, including deletions down to an
                // empty field.
                modules.query(s.toString());
            }
        });
        input.setOnEditorActionListener((view, actionId, event) -> {
            String text = input.getText().toString().trim();
            // Returning false leaves other editor actions to the default handling, and also
            // searches on blank input such as "   ", which trims to empty.
            if (actionId != EditorInfo.IME_ACTION_SEARCH || TextUtils.isEmpty(text)) return false;
            startActivity(new Intent(this, getResultPage()).putExtra("text", text));
            return true;
        });
        // Queries once with the empty string so modules can show their initial content before
        // anything is typed.
        modules.query("");
    }

    protected List<ModuleDescriptor> getModules() {
        return MODULES;
    }

    /** 提交时打开的结果页 */
    protected Class<?> getResultPage() {
        return YQSearchResultActivity.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        modules.onActivityResult(requestCode, resultCode, data);
    }
}
