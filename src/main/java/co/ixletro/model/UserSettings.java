/*
 * Holds a user's notification preferences: a daily digest flag and, for each of four notification
 * categories, a list of delivery channels drawn from NotificationEnum. The lists are null until
 * set, and the getters return them as held. User keeps the same four categories as lists of
 * strings rather than these enum values.
 */
package co.ixletro.model;

import java.util.List;

public class UserSettings
{
	private boolean dailyDigest;
	private List<NotificationEnum> notificationAlbumShared;
	private List<NotificationEnum> notificationMedia;
	private List<NotificationEnum> notificationSubscribers;
	private List<NotificationEnum> notificationVoiceNotes;

	public boolean isDailyDigest()
	{
		return dailyDigest;
	}

	public void setDailyDigest(boolean dailyDigest)
	{
		this.dailyDigest = dailyDigest;
	}

	public List<NotificationEnum> getNotificationAlbumShared()
	{
		return notificationAlbumShared;
	}

	public void setNotificationAlbumShared(List<NotificationEnum> notificationAlbumShared)
	{
		this.notificationAlbumShared = notificationAlbumShared;
	}

	public List<NotificationEnum> getNotificationMedia()
	{
		return notificationMedia;
	}

	public void setNotificationMedia(List<NotificationEnum> notificationMedia)
	{
		this.notificationMedia = notificationMedia;
	}

	public List<NotificationEnum> getNotificationSubscribers()
	{
		return notificationSubscribers;
	}

	public void setNotificationSubscribers(List<NotificationEnum> notificationSubscribers)
	{
		this.notificationSubscribers = notificationSubscribers;
	}

	public List<NotificationEnum> getNotificationVoiceNotes()
	{
		return notificationVoiceNotes;
	}

	public void setNotificationVoiceNotes(List<NotificationEnum> notificationVoiceNotes)
	{
		this.notificationVoiceNotes = notificationVoiceNotes;
	}

	/**
	 * Delivery channels that a notification category can list.
	 */
	public enum NotificationEnum
	{
		EMAIL, PUSH
	}
}
