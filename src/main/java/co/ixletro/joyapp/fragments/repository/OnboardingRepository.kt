/*
 * Works out two onboarding conditions: whether a default group exists, and whether any of the
 * listed runtime permissions still needs attention. initialize runs the group fetch and the
 * permission check as parallel Tasks. When both finish, it turns the fetched group into a Group
 * whose users and creator are bare User objects holding only ids, and reports through
 * conditionsListener. Permission state lives in three private lists that determinePermissionsToAsk
 * rebuilds. updatePermissionsState patches the granted list from a request result and records each
 * permission as asked in device preferences. Injection runs in init, so the injected fields are
 * set before any public method can run.
 */
package co.ixletro.joyapp.fragments.repository

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import co.ixletro.joyapp.activities.BaseActivity
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.suggestions.utils.PermissionsUtils
import co.ixletro.model.Group
import co.ixletro.model.User
import co.ixletro.model.mappers.v3.firestore.GroupMapper
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.GroupFirestore
import co.ixletro.services.DevicePreferencesService
import co.ixletro.services.PreferencesService
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.google.android.gms.tasks.Tasks
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class OnboardingRepository(val applicationComponent: ApplicationComponent) {

    interface ConditionsListener {
        fun onConditionsDetermined(
            hasGroups: Boolean, hasAllPermissions: Boolean, existingGroup: Group?
        )
    }

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var preferencesService: PreferencesService

    @Inject
    lateinit var devicePreferencesService: DevicePreferencesService

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Only these two permissions are checked, and determineGrantedPermissions recognises only
     * these two; a permission added here alone would never count as granted.
     */
    val ALL_PERMISSIONS = mutableListOf(
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    // PUBLIC properties
    val grantedPermissions : List<String>
        get() = _grantedPermissions.toList()

    /**
     * Each getter returns a fresh copy, so callers cannot change the internal lists.
     */
    val permissionsToShow : List<String>
        get() = _permissionsToShow.toList()

    val permissionsBlocked : List<String>
        get() = _permissionsBlocked.toList()

    // PUBLIC listeners
    var conditionsListener: ConditionsListener? = null

    // PRIVATE properties
    private var _grantedPermissions = mutableListOf<String>()
    private val _permissionsToShow = mutableListOf<String>()
    private val _permissionsBlocked = mutableListOf<String>()

    // INITIALIZATION
    init {
        applicationComponent.inject(this)
    }

    // PUBLIC METHODS
    fun updatePermissionsState(permissions: Array<String>, grantResults: IntArray) {
        // Index i pairs a permission with its result, so grantResults must be at least as long as
        // permissions. Every permission in the result is marked as asked, whether it was granted
        // or not.
        for (i in permissions.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                if (!_grantedPermissions.contains(permissions[i])) {
                    _grantedPermissions.add(permissions[i])
                }
            } else {
                if (_grantedPermissions.contains(permissions[i])) {
                    _grantedPermissions.remove(permissions[i])
                }
            }

            setPermissionWasAskedBefore(permissions[i])
        }
    }

    fun shouldShowPermissionsScreen(context: Context) : Boolean {
        return determinePermissionsToAsk(context)
    }

    fun initialize(context: Context) {

        val groupsRequest = repository.getDefaultGroup()

        // Determine whether any permission still needs to be asked
        val permissionsTask = Tasks.call { determinePermissionsToAsk(context) }

        Tasks.whenAllComplete(groupsRequest, permissionsTask)
            .addOnSuccessListener { tasks ->

                val hasGroups = when {
                    // hasGroups is true only when the fetch succeeded and returned a non-null
                    // group.
                    tasks[0].isSuccessful ->  tasks[0].result as GroupFirestore? != null
                    else -> false
                }

                // permission to show returns true if a permission needs to be shown (exactly the opposite!)
                val hasAllPermissions = when {
                    tasks[0].isSuccessful && tasks[1].isSuccessful -> tasks[1].result as Boolean
                    // If the group fetch succeeded but the permission check failed, the value is
                    // false, so the listener receives true for hasAllPermissions.
                    tasks[0].isSuccessful -> false
                    else -> tasks[1].result as Boolean
                }

                var existingGroup : Group? = null
                if (hasGroups) {
                    val groupFirestore = tasks[0].result as GroupFirestore

                    val creatorId = groupFirestore.createdBy

                    // These users carry only their ids; no other user data is loaded here.
                    val users = Stream.of(groupFirestore.users)
                        .map<User> { userId -> User().also { it.id = userId } }
                        .collect(Collectors.toList<User>())

                    val creator = User()
                    creator.id = creatorId

                    existingGroup = GroupMapper.INSTANCE.map(groupFirestore, users, creator)
                }

                conditionsListener?.onConditionsDetermined(hasGroups, hasAllPermissions.not(), existingGroup)
            }
            .addOnFailureListener {
                // On failure, permissions are recomputed synchronously inside the listener, and no
                // group is reported.
                conditionsListener?.onConditionsDetermined(false, determinePermissionsToAsk(context).not(), null)
            }

    }

    // PRIVATE METHODS
    private fun determinePermissionsToAsk(context: Context): Boolean {
        // The granted list is replaced outright from the current system state, discarding whatever
        // updatePermissionsState added.
        _grantedPermissions = determineGrantedPermissions(context)

        _permissionsToShow.clear()
        _permissionsBlocked.clear()

        for (key in ALL_PERMISSIONS) {

            if (!_grantedPermissions.contains(key)) {
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // A missing permission is queued to show if the system suggests a rationale or
                    // if it was never asked. A permission that was asked before and has no
                    // rationale is listed as blocked. The cast requires the context to be a
                    // BaseActivity. Below API level M nothing is added, so the method returns
                    // false.
                    if ((context as BaseActivity).shouldShowRequestPermissionRationale(key) || !getPermissionWasAskedBefore(key)) {
                        _permissionsToShow.add(key)
                    } else {
                        _permissionsBlocked.add(key)
                    }
                }
            }
        }

        // Returns true if any permission is either showable or blocked. For example, contacts
        // granted and storage never asked yields true.
        return _permissionsToShow.isNotEmpty() or _permissionsBlocked.isNotEmpty()
    }

    private fun determineGrantedPermissions(context: Context) : MutableList<String> {
        val grantedPermissions = mutableListOf<String>()

        if (PermissionsUtils.hasContactsPermissions(context)) {
            grantedPermissions.add(Manifest.permission.READ_CONTACTS)
        }

        if (PermissionsUtils.hasPhotosPermissions(context)) {
            grantedPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        return grantedPermissions
    }

    private fun getPermissionWasAskedBefore(permissionName: String) : Boolean {
        // The key is the permission name plus "_asked", and the default is false when nothing has
        // been stored yet.
        return devicePreferencesService.getBoolean("${permissionName}_asked", false)
    }

    private fun setPermissionWasAskedBefore(permissionName: String) {
        // Written only from updatePermissionsState, after a permission request result has arrived.
        devicePreferencesService.setBoolean("${permissionName}_asked", true)
    }

    companion object {
        val TAG = "ONBOARDING_REPOSITORY"
    }
}
