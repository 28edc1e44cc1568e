/*
 * Builds a page from module descriptors sorted by getOrder. Each module gets a new view model
 * bound to the activity and a navigation handler on that model's navigationEvent. Its binders are
 * registered on one shared adapter. viewModels and factories stay index-aligned, so rebuild pairs
 * each model with its own factory and concatenates their rows in order. The list stays empty until
 * some module's moduleData changes.
 */
package belmevo.app.uikit.framework.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchQueryListener;
import belmevo.app.uikit.framework.module.descriptor.ModuleDescriptor;
import belmevo.app.uikit.widget.recycler.RecyclerSetup;
import shared.app.uikit.binder.ItemBinder;
import shared.app.uikit.binder.adapter.BindingAdapter;
import shared.app.uikit.binder.adapter.BindingItem;

/**
 * 一页上的模块: 按顺序创建视图模型、跳转处理和行, 任一模块数据变化时重排整页
 */
public class ModuleList {
    private final List<ModuleViewModel> viewModels = new ArrayList<>();
    private final List<ModuleFactory> factories = new ArrayList<>();
    private final BindingAdapter adapter = new BindingAdapter();

    public ModuleList(AppCompatActivity activity, List<ModuleDescriptor> descriptors, RecyclerView list) {
        // Sorts a copy so the caller's list, such as a page's static MODULES, keeps its order.
        // List.sort is stable, so equal orders keep their given order; orders 2 and 1 put the
        // second descriptor first.
        List<ModuleDescriptor> sorted = new ArrayList<>(descriptors);
        sorted.sort(Comparator.comparingInt(ModuleDescriptor::getOrder));
        Observable.OnPropertyChangedCallback rebuild = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                rebuild();
            }
        };
        for (ModuleDescriptor descriptor : sorted) {
            ModuleViewModel viewModel;
            try {
                // Needs a public no-argument constructor; a failure is rethrown unchecked and
                // aborts building the page.
                viewModel = descriptor.getViewModelClass().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            viewModel.bindLifecycle(activity);
            // The fragment is always null here, and the returned handler is not kept.
            descriptor.createNavigationHandler(activity, null, viewModel.navigationEvent);
            ModuleFactory factory = descriptor.getModuleFactory();
            for (Map.Entry<Integer, ? extends ItemBinder> e : ((Map<Integer, ? extends ItemBinder>) factory.getItemBinders()).entrySet()) {
                adapter.register(e.getKey(), e.getValue());
            }
            // One shared callback means a change in any module rebuilds every module's rows;
            // ObservableField only notifies when the new value differs by reference.
            viewModel.moduleData.addOnPropertyChangedCallback(rebuild);
            viewModels.add(viewModel);
            factories.add(factory);
        }
        RecyclerSetup.setup(list, adapter);
    }

    public void query(String text) {
        for (ModuleViewModel viewModel : viewModels) {
            // Modules that don't implement SearchQueryListener never see the query.
            if (viewModel instanceof SearchQueryListener) {
                ((SearchQueryListener) viewModel).onSearchQueryChanged(text);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ModuleViewModel viewModel : viewModels) {
            viewModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        List<BindingItem> items = new ArrayList<>();
        for (int i = 0; i < viewModels.size(); i++) {
            items.addAll(factories.get(i).buildItems(viewModels.get(i)));
        }
        adapter.setItems(items);
    }
}
