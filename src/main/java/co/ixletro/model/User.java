/*
 * A User model that DBFlow can persist, since it extends BaseModel. User$$Parcelable parcels it by
 * reading and writing its fields directly, which is why they are package-private. Most members are
 * plain accessors. The logic lies in getName falling back to email, getUserEmails loading and
 * caching rows from the UserEmail table by this user's id, getPrimaryEmail scanning those rows,
 * mergeWith copying profile fields, and equality based on name and email only.
 */
package co.ixletro.model;

import co.ixletro.repository.dto.UserRole;

import com.raizlabs.android.dbflow.StringUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;
import org.threeten.bp.ZonedDateTime;

@Parcel(analyze = User.class)
public class User extends BaseModel
{
	String avatarUri;

	ZonedDateTime birthDay;

	String shortID;

	List<String> notificationAlbumShared;

	/**
	 * Starts as an empty map, but setGroups or unparcelling can still leave it null.
	 */
	HashMap<String, UserRole> groups = new HashMap<>();

	List<String> notificationSubscribers;

	/**
	 * Boxed so it can also hold null; hasPassword() returns it as is, so a caller that unboxes it
	 * gets a NullPointerException when it is null.
	 */
	Boolean hasPassword;

	List<String> notificationVoiceNotes;

	List<String> emails;

	boolean dailyDigest;

	List<String> notificationMedia;

	ZonedDateTime createdAt;

	String password;

	String phoneNumber;

	List<UserEmail> userEmails;

	String name;

	boolean online;

	String id;

	boolean requireSetup;

	String email;

	ZonedDateTime updatedAt;

	public Boolean hasPassword()
	{
		return hasPassword;
	}

	public void setHasPassword(Boolean hasPasswd)
	{
		this.hasPassword = hasPasswd;
	}

	public HashMap<String, UserRole> getGroups()
	{
		return groups;
	}

	public void setGroups(HashMap<String, UserRole> groups)
	{
		this.groups = groups;
	}

	public String getName()
	{
		if (StringUtils.isNullOrEmpty(this.name))
		{
			return email;
		}
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getPhoneNumber()
	{
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}

	public ZonedDateTime getBirthDay()
	{
		return birthDay;
	}

	public void setBirthDay(ZonedDateTime birthDay)
	{
		this.birthDay = birthDay;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public boolean isRequireSetup()
	{
		return requireSetup;
	}

	public void setRequireSetup(boolean requireSetup)
	{
		this.requireSetup = requireSetup;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getShortID()
	{
		return shortID;
	}

	public void setShortID(String shortID)
	{
		this.shortID = shortID;
	}

	public ZonedDateTime getCreatedAt()
	{
		return createdAt;
	}

	public void setCreatedAt(ZonedDateTime createdAt)
	{
		this.createdAt = createdAt;
	}

	public ZonedDateTime getUpdatedAt()
	{
		return updatedAt;
	}

	public void setUpdatedAt(ZonedDateTime updatedAt)
	{
		this.updatedAt = updatedAt;
	}

	public boolean isDailyDigest()
	{
		return dailyDigest;
	}

	public void setDailyDigest(boolean dailyDigest)
	{
		this.dailyDigest = dailyDigest;
	}

	public List<String> getNotificationAlbumShared()
	{
		return notificationAlbumShared;
	}

	public void setNotificationAlbumShared(List<String> notificationAlbumShared)
	{
		this.notificationAlbumShared = notificationAlbumShared;
	}

	public List<String> getNotificationMedia()
	{
		return notificationMedia;
	}

	public void setNotificationMedia(List<String> notificationMedia)
	{
		this.notificationMedia = notificationMedia;
	}

	public List<String> getNotificationSubscribers()
	{
		return notificationSubscribers;
	}

	public void setNotificationSubscribers(List<String> notificationSubscribers)
	{
		this.notificationSubscribers = notificationSubscribers;
	}

	public List<String> getNotificationVoiceNotes()
	{
		return notificationVoiceNotes;
	}

	public void setNotificationVoiceNotes(List<String> notificationVoiceNotes)
	{
		this.notificationVoiceNotes = notificationVoiceNotes;
	}

	/**
	 * Copies only name, email, avatar, phone, birthday and timestamps from the given user; id,
	 * groups, flags and lists stay as they were. Because getName falls back, a source with an
	 * empty name leaves this user's name set to the source's email. A null argument throws
	 * NullPointerException.
	 */
	public void mergeWith(User user)
	{
		this.setName(user.getName());
		this.setEmail(user.getEmail());
		this.setAvatarUri(user.getAvatarUri());
		this.setPhoneNumber(user.getPhoneNumber());
		this.setBirthDay(user.getBirthDay());
		this.setCreatedAt(user.getCreatedAt());
		this.setUpdatedAt(user.getUpdatedAt());
	}

	/**
	 * Two users are equal when name and email both match, nulls included, regardless of id or any
	 * other field.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		User user = (User) o;

		if (name == null && user.name != null) return false;
		if (name != null && !name.equals(user.name)) return false;
		return email != null ? email.equals(user.email) : user.email == null;

	}

	@Override
	public int hashCode()
	{
		// Combines the same two fields that equals compares, so equal users hash alike; with both
		// null the result is 0.
		return 31 * (name != null ? name.hashCode() : 0) + (email != null ? email.hashCode() : 0);
	}

	public String getAvatarUri()
	{
		return avatarUri;
	}

	public void setAvatarUri(String avatarUri)
	{
		this.avatarUri = avatarUri;
	}

	public List<String> getEmails()
	{
		return emails;
	}

	public void setEmails(List<String> emails)
	{
		this.emails = emails;
	}

	public boolean isOnline()
	{
		return online;
	}

	public void setOnline(boolean online)
	{
		this.online = online;
	}

	public void setUserEmails(List<UserEmail> userEmails)
	{
		this.userEmails = userEmails;
	}

	/**
	 * Queries the UserEmail table for rows whose userId equals this id only while the field is
	 * null. The result, even an empty list, is cached and not reloaded; setUserEmails replaces it.
	 */
	public List<UserEmail> getUserEmails()
	{
		if (userEmails == null)
			userEmails = SQLite.select()
					.from(UserEmail.class)
					.where(UserEmail_Table.userId.is(this.id))
					.queryList();

		return userEmails;
	}

	/**
	 * Returns the first email flagged primary, or null when none is.
	 */
	public UserEmail getPrimaryEmail()
	{
		UserEmail primary = null;

		if (getUserEmails() == null)
			return null;

		// Iterates the field directly, relying on getUserEmails above having filled it.
		for (UserEmail email : userEmails)
		{
			if (email.isPrimary())
			{
				primary = email;
				break;
			}
		}

		return primary;
	}
}
