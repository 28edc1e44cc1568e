/*
 * Turns the home page's navigation request codes into screens and dialogs. handle switches on the
 * code: 20001 opens the result page for a number, 10003 edits a number's remark, 20002 and 20003
 * ask for confirmation, and 20008 and 20009 show choice lists. Answers never go through an
 * activity; deliver hands them straight to the view model's onActivityResult with RESULT_OK,
 * shaped like an activity result. Any other code makes handle return false.
 */
package lib.app.modules.track.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.util.Map;

import belmevo.app.trackingdal.RealmExecutor;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackmain.binding.items.TrackFilterBinder;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.uikit.utils.navigation.NavigationHandler;
import belmevo.app.uikit.utils.navigation.NavigationRequest;
import modules.app.main.core.model.filter.FilterSpec;
import modules.app.main.core.services.ServiceLocator;

/**
 * 首页的跳转: 20001 结果页, 10003 备注, 以及 20002/20003/20008/20009 的确认和选择框,
 * 选择的结果按 onActivityResult 的约定交回视图模型
 */
public class TrackMainNavigationHandler extends NavigationHandler {
    /**
     * Parallel arrays: the label at an index in STATES goes with the package state at the same
     * index in STATE_VALUES, so picking "Delivered" (index 2) stores state 40. Both must keep the
     * same length and order.
     */
    static final String[] STATES = {"In transit", "Pick up", "Delivered", "Undelivered", "Alert", "Expired", "Not found"};
    static final int[] STATE_VALUES = {10, 30, 40, 35, 50, 20, 0};

    /**
     * The view model that receives every delivered answer.
     */
    private final TrackMainViewModel viewModel;

    TrackMainNavigationHandler(AppCompatActivity activity, Fragment fragment, TrackMainViewModel viewModel) {
        super(activity, fragment, viewModel.navigationEvent);
        this.viewModel = viewModel;
    }

    @Override
    protected boolean handle(AppCompatActivity activity, NavigationRequest event) {
        switch (event.code) {
            case 20001:
                // Here event.data must be the number as a String; it travels under the trackNo
                // extra.
                activity.startActivity(new Intent(activity, TrackResultActivity.class).putExtra("trackNo", (String) event.data));
                return true;
            case 10003:
                // Here event.data must be a map holding the number under the key trackNo.
                editRemark(activity, ((Map<String, String>) event.data).get("trackNo"));
                return true;
            case 20002:
                // event.data must be a Bundle; it comes back unchanged under CONTEXT once the user
                // confirms, so the view model gets back whatever it sent.
                confirm(activity, 20002, "Archive this number? Archived numbers are no longer updated.", "Archive", (Bundle) event.data);
                return true;
            case 20003:
                confirm(activity, 20003, "Delete this number?", "Delete", (Bundle) event.data);
                return true;
            case 20008:
                // The index of the tapped name goes back as RESULT inside the EXTRA bundle, with
                // ACTION_TYPE 1; tapping the third name sends RESULT 2.
                new AlertDialog.Builder(activity).setTitle("Filter").setItems(TrackFilterBinder.NAMES, (d, which) -> {
                    Bundle extra = new Bundle();
                    extra.putInt("RESULT", which);
                    deliver(20008, new Intent().putExtra("ACTION_TYPE", 1).putExtra("EXTRA", extra));
                }).show();
                return true;
            case 20009:
                new AlertDialog.Builder(activity).setTitle("Show numbers that are").setItems(STATES, (d, which) -> {
                    FilterSpec spec = new FilterSpec();
                    spec.setType(4);
                    spec.setPackageState(STATE_VALUES[which]);
                    // The spec is written to settings as JSON before the view model is told; the
                    // delivered intent carries no data, only the code 20009.
                    ServiceLocator.getInstance().getSettings().setFilterJson(new Gson().toJson(spec));
                    deliver(20009, new Intent());
                }).show();
                return true;
            default:
                return false;
        }
    }

    /**
     * Cancel only closes the dialog and delivers nothing; the action button delivers ACTION_TYPE 1
     * with the caller's bundle under CONTEXT.
     */
    private void confirm(AppCompatActivity activity, final int requestCode, String message, String action, final Bundle context) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setNegativeButton("Cancel", null)
                .setPositiveButton(action, (d, which) ->
                        deliver(requestCode, new Intent().putExtra("ACTION_TYPE", 1).putExtra("CONTEXT", context)))
                .show();
    }

    /**
     * Always reports RESULT_OK, since it is called only from a positive choice.
     */
    private void deliver(int requestCode, Intent data) {
        viewModel.onActivityResult(requestCode, Activity.RESULT_OK, data);
    }

    /**
     * Static, so it needs no handler instance. The field starts with the number's current alias;
     * on Save the number is looked up again, so one removed while the dialog was open is skipped.
     * The text is trimmed first, so a blank entry saves as an empty alias.
     */
    public static void editRemark(AppCompatActivity activity, final String trackNo) {
        final RealmExecutor dal = ServiceLocator.getInstance().getTrackingDal();
        TrackingDALModel model = dal.findByTrackNo(trackNo);
        final EditText input = new EditText(activity);
        input.setText(model.getTrackNoAlias());
        new AlertDialog.Builder(activity).setTitle("Remark").setView(input)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Save", (d, which) -> {
                    TrackingDALModel current = dal.findByTrackNo(trackNo);
                    if (current == null) return;
                    current.setTrackNoAlias(input.getText().toString().trim());
                    dal.saveModels(current);
                })
                .show();
    }
}
