/*
 * Each module supplies binders keyed by view type, which ModuleList registers, and turns its view
 * model into rows on every page rebuild.
 */
package belmevo.app.uikit.framework.module;

import java.util.List;
import java.util.Map;

import shared.app.uikit.binder.ItemBinder;
import shared.app.uikit.binder.adapter.BindingItem;

/**
 * 模块的行: 每种布局的绑定器, 及由视图模型数据生成的行
 */
public interface ModuleFactory<VM extends ModuleViewModel> {
    Map<Integer, ? extends ItemBinder> getItemBinders();

    List<? extends BindingItem> buildItems(VM viewModel);
}
