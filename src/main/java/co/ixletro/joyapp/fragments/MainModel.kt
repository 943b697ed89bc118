/*
 * Keeps the group currently selected in the app, both as a plain field and as LiveData for
 * observers. It learns the group from sticky ApplicationModel events on the injected EventBus. It
 * registers with the bus once injection is done and unregisters when the view model is cleared.
 */
package co.ixletro.joyapp.fragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.services.model.ApplicationModel
import co.ixletro.model.Group
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class MainModel(val applicationComponent: ApplicationComponent) : ViewModel() {

    val currentGroupLiveData = MutableLiveData<Group>()
    val notifiedGroupsLiveData = MutableLiveData<List<Group>>()
    private var currentGroup: Group? = null

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Injection must come first, since register needs eventBus; because the subscriber is sticky,
     * the last posted ApplicationModel is delivered right after registering.
     */
    init {
        applicationComponent.inject(this)
        eventBus.register(this)
    }

    fun setCurrentGroup(g: Group?) {
        // The field changes at once, while postValue reaches observers later on the main thread,
        // so getCurrentGroup can briefly be ahead of the LiveData.
        currentGroup = g
        currentGroupLiveData.postValue(g)
    }

    fun getCurrentGroup(): Group? {
        return currentGroup
    }

    override fun onCleared() {
        super.onCleared()
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: ApplicationModel) {
        setCurrentGroup(event.currentGroup)
    }

    class Factory(private val applicationComponent: ApplicationComponent) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * NewInstanceFactory cannot pass the component to a constructor, so create builds
         * MainModel itself and casts it to whatever type was requested.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MainModel(applicationComponent) as T
        }
    }
}
