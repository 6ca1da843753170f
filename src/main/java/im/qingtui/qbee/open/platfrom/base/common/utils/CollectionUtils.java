/*
 * Gives list access that returns null instead of throwing for a null list or an out-of-range
 * index.
 */
package im.qingtui.qbee.open.platfrom.base.common.utils;

import java.util.List;

/** 集合工具 */
public final class CollectionUtils {

    /**
     * 取列表第 index 个元素, 列表为 null 或长度不足时返回 null
     */
    public static <T> T get(List<T> list, int index) {
        // Example: a two-element list with index 2 or -1 gives null.
        return null == list || index < 0 || list.size() <= index ? null : list.get(index);
    }

    private CollectionUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
