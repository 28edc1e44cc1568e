/*
 * Robolectric test that inflating through DataBindingUtil yields the expected generated binding
 * classes, that nested includes can be reached, and that the mapper resolves a layout tag to its
 * id.
 */
package app.deals.codes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.deals.codes.databinding.EventBinding;
import app.parcels.track.main.databinding.ItemTrackResultEventBinding;
import app.parcels.track.main.databinding.PageTrackResultItemBinding;

@RunWith(RobolectricTestRunner.class)
public class TrackDataBinderMapperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private <T extends ViewDataBinding> T inflate(int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
    }

    @Test
    public void registeredMapperBuildsTheLayoutsBindingsWithTheirIncludes() {
        ViewDataBinding event = inflate(LayoutIds.item_track_result_event);
        // The inflated binding must be the generated class and must also be an EventBinding.
        assertTrue(event instanceof ItemTrackResultEventBinding);
        ((EventBinding) event).setContent("Delivered");
        // getBinding on the root returns this same binding, which shows that the root is tagged.
        assertEquals(event, DataBindingUtil.getBinding(event.getRoot()));

        PageTrackResultItemBinding page = inflate(R.layout.page_track_result_item);
        // These calls through header and detail.headerBinding throw if an include was not bound.
        page.header.setTitle("header");
        page.detail.headerBinding.setStateText("state");
        page.header.action.setText("refresh");

        // A tag name is the layout path followed by a "_0" suffix.
        assertEquals(R.layout.item_track_result_title, new TrackDataBinderMapper().getLayoutId("layout/item_track_result_title_0"));
    }

}
