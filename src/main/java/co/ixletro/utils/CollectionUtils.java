/*
 * Null-tolerant emptiness check and an order-insensitive list comparison.
 */
package co.ixletro.utils;

import java.util.HashSet;
import java.util.List;

public class CollectionUtils {

    public static final boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Compares as sets, so duplicates are ignored: [a, a, b] equals [b, a]. A null list throws.
     */
    public static <T> boolean listEqualsIgnoreOrder(List<T> list1, List<T> list2) {
        return new HashSet<>(list1).equals(new HashSet<>(list2));
    }
}
