package app.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.feature.deal.databinding.ItemDealSearchInputHotSearchGroupBinding;
import app.deals.databinding.DealLinkBindingImpl;
import app.deals.databinding.DealSearchItemBindingImpl;
import app.deals.databinding.ItemCommonProductBinding;
import app.deals.databinding.ItemDealSearchResultProductBinding;
import app.deals.databinding.PageDealSearchResultBinding;
import app.deals.databinding.PageDealsGoToLinkBinding;
import lib.app.ui.deal.databinding.PageLitbWebBinding;

@RunWith(RobolectricTestRunner.class)
public class AppDataBinderMapperTest {

    @Test
    public void dealResourceIdsAreTheGeneratedIntegerIds() {
        assertEquals(R.integer.deals_link_size, DealResources.deals_link_size);
        assertEquals(R.integer.deal_product_size, DealResources.deal_product_size);
        assertEquals(R.integer.deal_link_lines, DealResources.deal_link_lines);
        assertEquals(2, RuntimeEnvironment.getApplication().getResources().getInteger(DealResources.deals_link_size));
    }

    @Test
    public void dealLayoutsInflateTheirMappedBindings() {
        Object[][] layouts = {
                {R.layout.item_common_link, DealLinkBindingImpl.class},
                {R.layout.item_deal_search_result_title, DealSearchItemBindingImpl.class},
                {R.layout.item_deal_search_result_product, ItemDealSearchResultProductBinding.class},
                {R.layout.item_deal_search_input_hot_search_group, ItemDealSearchInputHotSearchGroupBinding.class},
                {R.layout.item_common_product, ItemCommonProductBinding.class},
                {R.layout.page_deal_search_result, PageDealSearchResultBinding.class},
                {R.layout.page_deals_go_to_link, PageDealsGoToLinkBinding.class},
                {R.layout.page_litb_web, PageLitbWebBinding.class}};
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (Object[] layout : layouts) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) layout[0], null, false);
            assertEquals(layout[1], binding.getClass());
        }
    }
}
