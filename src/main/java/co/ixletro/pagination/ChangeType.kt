/*
 * Kinds of single-item and ranged list changes, including comment changes.
 */
package co.ixletro.pagination

enum class ChangeType {
    ITEM_ADDED,
    ITEM_REMOVED,
    ITEM_CHANGED,
    ITEM_RANGE_ADDED,
    ITEM_RANGE_CHANGED,
    ITEM_RANGE_REMOVED,
    ITEM_COMMENTS_CHANGED,
}
