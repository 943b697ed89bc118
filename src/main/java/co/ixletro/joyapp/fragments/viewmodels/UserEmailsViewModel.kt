/*
 * Mirrors the current user's record into userLiveData for as long as the view model lives. In
 * init, the repository is injected before the listener is registered, and the listener relies on
 * it. Updates are posted to the LiveData from the repository callback. onCleared removes the
 * registration.
 */
package co.ixletro.joyapp.fragments.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.UserFirestore
import com.google.firebase.firestore.ListenerRegistration
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class UserEmailsViewModel(val applicationComponent: ApplicationComponent) : ViewModel() {

    lateinit var listenerRegistration: ListenerRegistration
    @Inject
    internal lateinit var repository: Repository

    val userLiveData: MutableLiveData<UserFirestore> = MutableLiveData()

    private var viewModelJob: CompletableJob
    private val uiScope: CoroutineScope

    init {
        applicationComponent.inject(this)
        // The listener is registered before viewModelJob and uiScope are assigned, which works
        // because it does not use either of them.
        startListeningEmailsCollection()

        viewModelJob = Job()
        uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    }

    private fun startListeningEmailsCollection() {
        // postValue can be called from any thread, so it does not depend on which thread the
        // repository callback runs on.
        listenerRegistration = repository.listenCurrentUser { user ->
            userLiveData.postValue(user)
        }
    }

    override fun onCleared() {
        // listenerRegistration is always assigned in init, so the lateinit property is set by the
        // time it is read here.
        listenerRegistration.remove()
    }

    class Factory(private val mApplicationComponent: ApplicationComponent) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            with(modelClass) {
                // modelClass is ignored; every call builds a new UserEmailsViewModel cast to T.
                UserEmailsViewModel(mApplicationComponent) as T
            }
    }
}
