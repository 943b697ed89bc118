/*
 * Mutable data holder for one group name, with data-class equality and copy.
 */
package co.ixletro.joyapp.fragments.viewmodels.creation

data class CreateGroupViewModel(var groupName: String)
