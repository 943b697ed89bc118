/*
 * Records a ChangeType at old and new indices with the affected models, which can be built from a
 * single model.
 */
package co.ixletro.pagination

import co.ixletro.repository.dto.Model

data class ModelChange(
    val type: ChangeType,
    val oldIndex: Int,
    val newIndex: Int,
    val model: List<Model>? = null
) {
    constructor(type: ChangeType, oldIndex: Int, newIndex: Int, item: Model) : this(type, oldIndex, newIndex, mutableListOf(item))
}
