package belmevo.app.ui.deal.page.searchinput;

import belmevo.app.uikit.activityandfragment.search.YQSearchActivity;

/**
 * The deals search page.
 */
public class DealSearchInputActivity extends YQSearchActivity {
}
