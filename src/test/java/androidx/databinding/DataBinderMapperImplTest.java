package androidx.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.IconItemBindingImpl;
import app.ui.binding.PageMainBindingImpl;
import app.ui.binding.PromptBindingImpl;
import belmevo.app.R;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void dataBindingUtilFindsTheBindingOfEachAppLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);

        assertTrue(DataBindingUtil.inflate(inflater, R.layout.page_yq_main, null, false) instanceof PageMainBindingImpl);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.item_yq_main_bottom_navigation, null, false) instanceof IconItemBindingImpl);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.activity_guide_pages, null, false) instanceof PromptBindingImpl);
    }
}
