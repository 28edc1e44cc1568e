package shared.app.uikit.binder.adapter;

import belmevo.app.fundamental.Tools.tuple.Pair;

/**
 * 一行: 布局 id 和数据(或 (变量id, 值) 数组)
 */
public class BindingItem {
    public final int layoutId;
    public final Object data;

    public BindingItem(int layoutId, Object data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    public BindingItem(int layoutId, Pair[] vars) {
        this(layoutId, (Object) vars);
    }
}
