/*
 * Searches tag-type names, where the array index is the tag type; index 0 is never returned.
 */
package main.app.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * 单号的分类标签(tagType); 搜索时按名称找分类
 */
public class TagRepository {
    private static final String[] NAMES = {"", "Clothing", "Electronics", "Books", "Home", "Documents", "Gifts", "Other"};

    public Collection<Integer> findTagTypes(String query) {
        List<Integer> types = new ArrayList<>();
        String q = query.toLowerCase(Locale.ENGLISH);
        // Case-insensitive substring match: "o" yields 1, 2, 3, 4, 5 and 7 (not Gifts), and an
        // empty query yields every type from 1 to 7.
        for (int i = 1; i < NAMES.length; i++) {
            if (NAMES[i].toLowerCase(Locale.ENGLISH).contains(q)) types.add(i);
        }
        return types;
    }
}
