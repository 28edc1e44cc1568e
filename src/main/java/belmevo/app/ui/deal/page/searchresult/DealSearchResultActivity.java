/*
 * Shows the two result lists of one deals search in a tabbed pager, with every list fed by one
 * Page of the view model. createContentView builds both lists up front and hands them to a pager
 * adapter that only adds and removes these fixed views. createList wires each list to its Page:
 * any change to the items or the error rebuilds all the rows, and reaching the bottom asks the
 * Page for the next page. Paging and the one-request-at-a-time rule stay inside the Page, so the
 * view only calls loadMore.
 */
package belmevo.app.ui.deal.page.searchresult;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.databinding.LayoutRes;
import app.databinding.R;
import app.deals.databinding.DealSearchResultBinding;
import app.deals.ui.list.DealLinkItemBinder;
import app.deals.ui.list.DealProductItemBinder;
import app.deals.ui.navigation.DealNavigationHandler;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;
import core.app.locale.strings.AppStrings;
import core.app.locale.strings.CommonStrings;
import core.app.locale.strings.SearchTitles;
import core.app.module.deal.items.ListItemFactory;
import shared.app.uikit.binder.adapter.BindingAdapter;
import shared.app.uikit.binder.adapter.BindingItem;
import shared.app.uikit.databinding.common.SimpleItemBinder;

/**
 * Deals search results for the extra "text": a links tab and a products tab ("type" 3 opens the
 * products), more pages load at the end of a list.
 */
public class DealSearchResultActivity extends MVVMActivity<DealSearchResultViewModel> {

    @Override
    protected DealSearchResultViewModel createViewModel() {
        return new DealSearchResultViewModel();
    }

    @Override
    protected View createContentView(DealSearchResultViewModel viewModel) {
        DealSearchResultBinding binding = DealSearchResultBinding.inflate(getLayoutInflater());
        // The word comes from the view model, so the view model's arguments must already be parsed
        // when this runs.
        binding.toolbar.setTitle(viewModel.text);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // The index of a list here is its tab position, and it must match the titles array and the
        // tab choice made further down.
        final List<RecyclerView> lists = new ArrayList<>();
        DealLinkItemBinder linkBinder = new DealLinkItemBinder();
        DealProductItemBinder productBinder = new DealProductItemBinder();
        lists.add(createList(R.layout.item_common_link, linkBinder, linkBinder.getSpanCount(), viewModel.links, viewModel));
        lists.add(createList(R.layout.item_common_product, productBinder, productBinder.getSpanCount(), viewModel.products, viewModel));
        final String[] titles = {SearchTitles.LINKS.getText(), SearchTitles.PRODUCTS.getText()};
        // The pager never creates pages: it attaches and detaches the two lists built above, so
        // each list keeps its adapter and scroll position across tab switches.
        binding.pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return lists.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the RecyclerView itself, so it matches its own view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(lists.get(position));
                return lists.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        binding.tabs.setupWithViewPager(binding.pager);
        // Type 3 selects tab 1, the products; every other value, including the default 2, stays on
        // the links tab.
        binding.pager.setCurrentItem(viewModel.type == 3 ? 1 : 0);
        // The handler is built for its side effect of following the view model's navigation
        // events, so the instance needs no reference.
        new DealNavigationHandler(this, viewModel.navigationEvent);
        return binding.getRoot();
    }

    private <T> RecyclerView createList(final int layout, shared.app.uikit.binder.ItemBinder binder, int spanCount,
                                        final DealSearchResultViewModel.Page<T> page, final DealSearchResultViewModel viewModel) {
        final RecyclerView list = new RecyclerView(this);
        final BindingAdapter adapter = new BindingAdapter();
        adapter.register(layout, binder);
        // Each list also knows the failed row layout, so the error item added in the update
        // callback can be bound.
        adapter.register(LayoutRes.item_deal_search_result_failed, new SimpleItemBinder());
        list.setLayoutManager(new GridLayoutManager(this, spanCount));
        list.setAdapter(adapter);
        Observable.OnPropertyChangedCallback update = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Every change rebuilds the whole row list, pairing each item with the view model
                // that serves as its link or product item.
                List<BindingItem> items = new ArrayList<>();
                for (T item : page.items.get()) {
                    items.add(new BindingItem(layout, Pair.of(item, viewModel)));
                }
                if (page.error.get() != null) {
                    // The retry row goes after the items, and its click calls loadMore, which
                    // clears the error and removes this row.
                    items.add(ListItemFactory.errorItem(CommonStrings.GENERIC_ERROR.getText(), AppStrings.RETRY.getText(), v -> page.loadMore()));
                }
                adapter.setItems(items);
            }
        };
        page.items.addOnPropertyChangedCallback(update);
        page.error.addOnPropertyChangedCallback(update);
        // The callback is run once by hand so the list shows what the Page already holds before
        // any change arrives.
        update.onPropertyChanged(null, 0);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // When the list cannot scroll further down it has reached its end. Loading is
                // skipped while an error stands, so a failed page is only retried through the
                // retry row, and loadMore itself ignores calls while a request is running or after
                // the last page.
                if (!recyclerView.canScrollVertically(1) && page.error.get() == null) {
                    page.loadMore();
                }
            }
        });
        return list;
    }
}
