/*
 * One address record that links a userId to an email, with primary and verified flags. The
 * package-private fields and the public no-argument constructor let Parceler fill the object
 * directly. Both flags read false until set, so a new object is neither primary nor verified.
 */
package co.ixletro.model;

import org.parceler.Parcel;

/**
 * One email address of a user, stored through UserEmail_Table and parcelled with the User.
 */
@Parcel(analyze = UserEmail.class)
public class UserEmail {

    String id;
    String userId;
    String email;
    boolean primary;
    boolean verified;

    public UserEmail() { }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
