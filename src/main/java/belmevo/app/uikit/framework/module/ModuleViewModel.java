/*
 * ModuleList listens on moduleData and rebuilds the whole page's rows whenever any module sets it.
 */
package belmevo.app.uikit.framework.module;

import androidx.databinding.ObservableField;

import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

/**
 * 搜索页一个模块的视图模型: moduleData 为空时模块不显示
 */
public abstract class ModuleViewModel<D> extends MVVMViewModel {
    public final ObservableField<D> moduleData = new ObservableField<>();
}
