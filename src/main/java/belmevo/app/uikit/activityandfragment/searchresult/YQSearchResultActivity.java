/*
 * Shows results for one submitted text. It reads the "text" extra and shows it in the disabled
 * search field of the shared search layout. It stores the text in the history repository, then
 * builds the page's modules and queries them once.
 */
package belmevo.app.uikit.activityandfragment.searchresult;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import belmevo.app.R;
import belmevo.app.ui.track.module.data.searchresult.TrackSearchResultModuleDescriptor;
import belmevo.app.uikit.framework.module.ModuleList;
import belmevo.app.uikit.framework.module.descriptor.ModuleDescriptor;
import modules.app.main.core.services.ServiceLocator;

/**
 * 搜索结果页: 用 "text" 搜一次, 并记入搜索历史
 */
public class YQSearchResultActivity extends AppCompatActivity {
    /** 本页的模块, 各业务在此登记 */
    public static final List<ModuleDescriptor> MODULES = new ArrayList<>(Arrays.<ModuleDescriptor>asList(
            new TrackSearchResultModuleDescriptor()));

    private ModuleList modules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the search page's layout, so the same search_input and search_list ids are
        // present.
        setContentView(R.layout.page_yq_search);
        String text = getIntent().getStringExtra("text");
        EditText input = findViewById(R.id.search_input);
        input.setText(text);
        // Disabled so the shown text can't be edited on this page.
        input.setEnabled(false);
        ServiceLocator.getInstance().getHistoryRepository().add(text);
        // Uses MODULES directly; unlike the search page, there is no hook to replace them.
        modules = new ModuleList(this, MODULES, findViewById(R.id.search_list));
        modules.query(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        modules.onActivityResult(requestCode, resultCode, data);
    }
}
