/*
 * CATEGORIES resolves each key to the key itself, unchanged.
 */
package main.app.common.text;

import app.texts.Text;

public final class SearchTexts {
    // 历史记录就是搜过的文字, 原样显示
    public static final Text CATEGORIES = Text.table(key -> key);
}
