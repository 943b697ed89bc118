/*
 * Loads, renames or creates a group and reports the outcome through LiveData. When built with a
 * group id, it fetches that group at once, caches it and posts its name. updateGroup then writes
 * the value held in name onto the cached group. With no id, it creates a new group instead and
 * keeps that group's id, so later calls take the update path.
 */
package co.ixletro.joyapp.fragments.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.GroupFirestore
import co.ixletro.utils.StringUtils
import javax.inject.Inject

class EditGroupNameViewModel(var groupId:String?, val applicationComponent: ApplicationComponent): ViewModel() {

    @Inject
    lateinit var repository: Repository

    val nameLiveData : MutableLiveData<String?> = MutableLiveData()
    val editOperationLiveData: MutableLiveData<EditOperationResult> = MutableLiveData()

    internal var group: GroupFirestore? = null

    init {
        applicationComponent.inject(this)
        if(!StringUtils.isEmpty(groupId)) {
            fetchGroup()
        }
    }

    var name:String? = null

    fun updateGroup() {
        // The update path needs the fetched group; if it has not loaded yet, or loaded as null, a
        // failure with no message is posted.
        if(!StringUtils.isEmpty(groupId) && name != null) {
            val current = group
            if (current == null) {
                editOperationLiveData.value = EditOperationResult(false)
                return
            }
            // The cached group is changed before the write, so it keeps the new name even if the
            // update fails.
            current.name = name!!
            repository.updateGroup(current).addOnSuccessListener {
                group = it
                editOperationLiveData.value = EditOperationResult(true)
            }.addOnFailureListener {
                editOperationLiveData.value = EditOperationResult(false, it.message)
            }
        } else {
            // Also reached when an id exists but name is null; with a null name nothing is sent
            // and no result is posted.
            name?.let {
                repository.createGroup(it).addOnSuccessListener {
                    group = it
                    groupId = it?.id
                    editOperationLiveData.value = EditOperationResult(true)
                }.addOnFailureListener {
                    editOperationLiveData.value = EditOperationResult(false, it.message)
                }
            }
        }
    }

    fun fetchGroup() {
        groupId?.apply {
            repository.getGroupById(this).addOnSuccessListener {
                group = it
                nameLiveData.value = it?.name
            }.addOnFailureListener {
                // Load failures go to editOperationLiveData too, so observers see them as failed
                // edits.
                editOperationLiveData.value = EditOperationResult(false, it.message)
            }
        }
    }

    class Factory(private val applicationComponent: ApplicationComponent, private val groupId:String? = null) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return EditGroupNameViewModel(groupId, applicationComponent) as T
        }
    }

    data class EditOperationResult(val success: Boolean, val errorMessage: String? = null)
}
