/*
 * ModuleList sorts modules by getOrder ascending and instantiates getViewModelClass reflectively,
 * so that class needs a public no-argument constructor. It registers the factory's binders and
 * passes the model's navigationEvent to createNavigationHandler.
 */
package belmevo.app.uikit.framework.module.descriptor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.framework.module.ModuleFactory;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.utils.navigation.NavigationHandler;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

/**
 * 搜索页模块: 视图模型类, 行工厂, 自己的跳转处理, 顺序(小的在前)
 */
public interface ModuleDescriptor {
    Class<? extends ModuleViewModel> getViewModelClass();

    ModuleFactory getModuleFactory();

    NavigationHandler createNavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationRequest> requestQueue);

    int getOrder();
}
