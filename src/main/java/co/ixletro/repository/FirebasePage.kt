/*
 * Carries Firestore query paging settings: page number, page size, sort field and sort direction.
 */
package co.ixletro.repository

import com.google.firebase.firestore.Query

data class FirebasePage(
        val number:Int = 0,
        val size:Long,
        val orderBy: String,
        val direction: Query.Direction = Query.Direction.DESCENDING){
}
