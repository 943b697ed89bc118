/*
 * Collects ModelChange entries into a batch numbered from a process-wide counter that each new
 * batch increments.
 */
package co.ixletro.pagination

class ChangesBatch {
    companion object {
        var iteration = 0L
    }
    val batchSequenceNumber: Long = iteration++

    val changes: MutableList<ModelChange> = mutableListOf()

    fun addChange(change: ModelChange) {
        changes.add(change)
    }

    fun clear() {
        changes.clear()
    }
}
