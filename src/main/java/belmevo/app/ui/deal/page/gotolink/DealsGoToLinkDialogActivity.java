/*
 * Hosts DealsGoToLinkDialog by handing its class to the YQFragmentActivity base.
 */
package belmevo.app.ui.deal.page.gotolink;

import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

public class DealsGoToLinkDialogActivity extends YQFragmentActivity {

    @Override
    public Class getFragmentClass() {
        return DealsGoToLinkDialog.class;
    }
}
