/*
 * Holds registration data in public fields, made parcelable by Parceler through those fields.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import co.ixletro.model.User;

import org.parceler.Parcel;

@Parcel
public class RegistrationModel {

	public String email;
	public boolean isInvited;
	public boolean isOauth;
	public User existingUser;
	public String name;
	public String password;
}
