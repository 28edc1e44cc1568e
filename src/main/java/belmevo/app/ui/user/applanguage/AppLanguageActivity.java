/*
 * Lists every language code from TranslationKeys.LANGUAGE as a single-choice list of display names
 * and checks the one currently saved. A tap saves that row's code and finishes with RESULT_OK.
 * current and save are the hooks a subclass overrides to read and write a different setting while
 * reusing the same list and flow.
 */
package belmevo.app.ui.user.applanguage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import modules.app.main.ui.core.AppComponent;
import modules.app.main.ui.core.AppSettings;
import modules.app.text.keys.LanguageNameTexts;
import shared.app.resources.keys.TranslationKeys;

/** Picks the app's language and region; the choice is saved and the page closes with RESULT_OK. */
public class AppLanguageActivity extends AppCompatActivity {
    /**
     * The order of these codes fixes the row order, so a row position maps straight back to its
     * code.
     */
    public static final List<String> LANGUAGES = TranslationKeys.LANGUAGE.all();

    protected String current(AppSettings settings) {
        return settings.getAppLanguage();
    }

    protected void save(AppSettings settings, String language) {
        settings.setAppLanguage(language);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AppSettings settings = AppComponent.getInstance().getSettings();
        List<String> names = new ArrayList<>();
        for (String code : LANGUAGES) {
            names.add(LanguageNameTexts.languageName.format(code));
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // Rows and LANGUAGES share indices, so the saved code's index is the row to check.
        list.setItemChecked(LANGUAGES.indexOf(current(settings)), true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap saves at once with no confirm step; leaving with back sets no result.
                save(settings, LANGUAGES.get(position));
                setResult(RESULT_OK);
                finish();
            }
        });
        setContentView(list);
    }
}
