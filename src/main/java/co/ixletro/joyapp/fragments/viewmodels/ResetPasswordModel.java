/*
 * Holds the email address entered for a password reset.
 */
package co.ixletro.joyapp.fragments.viewmodels;

public class ResetPasswordModel {
	public String email;
}
