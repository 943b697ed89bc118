package co.ixletro.joyapp.fragments;

/**
 * The Interface FragmentTags.
 */
public interface FragmentTags {
    
    /** The Constant COMMENTS_FRAGMENT_TAG. */
    String COMMENTS_FRAGMENT_TAG = "#Fragment#Comments";

    /** The Constant ABOUT_TAG. */
    String ABOUT_TAG = "#Fragment#About";
    
    /** The Constant HELP_TAG. */
    String HELP_TAG = "#Fragment#Help";
    
    /** The Constant FAQ_TAG. */
    String FAQ_TAG = "#Fragment#Help#FAQ";
    
    /** The Constant ACCOUNT_TAG. */
    String ACCOUNT_TAG = "#Fragment#Account";
    
    /** The Constant ACCOUNT_EDIT_FIELD_TAG. */
    String ACCOUNT_EDIT_FIELD_TAG = "#Fragment#Account#EditField";
    
    /** The Constant ACCOUNT_ADD_EMAIL_TAG. */
    String ACCOUNT_ADD_EMAIL_TAG = "#Fragment#Account#AddEmail";
    
    /** The Constant ACCOUNT_EMAIL_TAG. */
    String ACCOUNT_EMAIL_TAG = "#Fragment#Account#Email";
    
    /** The Constant EDIT_GROUP_MEMBERS_FRAGMENT_TAG. */
    String EDIT_GROUP_MEMBERS_FRAGMENT_TAG = "#Fragment#EditGroupMembers";
    
    /** The Constant CREATE_SELECT_ALBUM_FRAGMENT_TAG. */
    String CREATE_SELECT_ALBUM_FRAGMENT_TAG = "#Fragment#CreateSelectAlbum";
    
    /** The Constant ALBUM_FRAGMENT_TAG. */
    String ALBUM_FRAGMENT_TAG = "#Fragment#Album";
    
    /** The Constant FEED_FRAGMENT_TAG. */
    String FEED_FRAGMENT_TAG = "#Fragment#Feed";
    
    /** The Constant ALBUMS_FRAGMENT_TAG. */
    String ALBUMS_FRAGMENT_TAG = "#Fragment#Albums";
    
    /** The Constant REGISTRATION_FRAGMENT_TAG. */
    String REGISTRATION_FRAGMENT_TAG = "#Fragment#Registration";
    
    /** The Constant MEDIA_FRAGMENT_TAG. */
    String MEDIA_FRAGMENT_TAG = "#Fragment#Media";
    
    /** The Constant PROFILE_FRAGMENT_TAG. */
    String PROFILE_FRAGMENT_TAG = "#Fragment#Profile";
    
    /** The Constant ONLINE_CONTENT_TAG. */
    String ONLINE_CONTENT_TAG = "#Fragment#OnlineContent";
    
    /** The Constant MEDIA_PROVIDER_LIST_FRAGMENT_TAG. */
    String MEDIA_PROVIDER_LIST_FRAGMENT_TAG = "#Fragment#MediaProviderList";
    
    /** The Constant PHOTOPICKER_FRAGMENT_TAG. */
    String PHOTOPICKER_FRAGMENT_TAG = "#Fragment#PhotoPicker";
    
    /** The Constant ALBUM_EDIT_FIELD_TAG. */
    String ALBUM_EDIT_FIELD_TAG = "#Fragment#Album#EditField";
    
    /** The Constant ALBUM_SELECT_ALBUM_COVER_TAG. */
    String ALBUM_SELECT_ALBUM_COVER_TAG = "#Fragment#Album#SelectCover";
    
    /** The Constant EDIT_GROUP_NAME_FRAGMENT_TAG. */
    String EDIT_GROUP_NAME_FRAGMENT_TAG = "#Fragment#EditGroupName";
    
    /** The Constant SEE_GROUP_DETAILS_FRAGMENT_TAG. */
    String SEE_GROUP_DETAILS_FRAGMENT_TAG = "#Fragment#SeeGroupDetails";
    
    /** The Constant CHANGE_PASSWORD_TAG. */
    String CHANGE_PASSWORD_TAG = "#Fragment#ChangePassword";
    
    /** The Constant RESET_PASSWORD_FRAGMENT_TAG. */
    String RESET_PASSWORD_FRAGMENT_TAG = "#Fragment#ResetPassword";
    
    /** The Constant OPEN_SOURCE_INFO_TAG. */
    String OPEN_SOURCE_INFO_TAG = "#Fragment#OpenSource";
    
    /** The Constant POPUP_DIALOG. */
    String POPUP_DIALOG = "#DialogFragment#Popup";
    
    /** The Constant INVITE_PEOPLE_TAG. */
    String INVITE_PEOPLE_TAG = "#Fragment#InvitePeople";
    
    /** The Constant GOOGLE_AUTH_TAG. */
    String GOOGLE_AUTH_TAG = "#Fragment#GoogleAuth";
    
    /** The Constant INSTAGRAM_LOGIN_TAG. */
    String INSTAGRAM_LOGIN_TAG = "#Fragment#InstagramLogin";
    
    /** The Constant PHOTO_VIEWER_TAG. */
    String PHOTO_VIEWER_TAG = "#Fragment#PhotoViewer";
    
    /** The Constant LINKED_SERVICES. */
    String LINKED_SERVICES = "#Fragment#LinkedServices";
    
    /** The Constant LINKED_SERVICE_CONNECTION. */
    String LINKED_SERVICE_CONNECTION = "#Fragment#LinkedServiceConnection";
    
    /** The Constant UPLOAD_QUEUE. */
    String UPLOAD_QUEUE = "#Fragment#UploadQueue";
    
    /** The Constant EDIT_ALBUM_FRAGMENT_TAG. */
    String EDIT_ALBUM_FRAGMENT_TAG = "#Fragment#EditAlbumDescription";
    
    /** The Constant WAITING_LIST_TAG. */
    String WAITING_LIST_TAG = "#Fragment#WaitingList";
    
    /** The Constant PICK_ALBUM. */
    String PICK_ALBUM = "#Fragment#PickAlbum";
    
    /** The Constant ALBUMS_SHARED_WITH_TAG. */
    String ALBUMS_SHARED_WITH_TAG = "#Fragment#AlbumsSharedWith";
    
    /** The Constant EDIT_ALBUM_DETAILS_FRAGMENT_TAG. */
    String EDIT_ALBUM_DETAILS_FRAGMENT_TAG = "#Fragment#EditAlbumDetails";
    
    /** The Constant EDIT_AVATAR_TAG. */
    String EDIT_AVATAR_TAG = "#Fragment#EditAvatar";
    
    /** The Constant NOTIFICATIONS_TAG. */
    String NOTIFICATIONS_TAG = "#Fragment#Notifications";
    
    /** The Constant SEARCH_TAG. */
    String SEARCH_TAG = "#Fragment#Search";
    
    /** The Constant SHARING_OPTIONS_TAG. */
    String SHARING_OPTIONS_TAG = "#Fragment#SharingOptions";
    
    /** The Constant VOICE_RECORDING_CONFIRMATION. */
    String VOICE_RECORDING_CONFIRMATION = "#Fragment#VoiceRecordingConfirmation";
    
    /** The Constant VOICE_DELETE_CONFIRMATION. */
    String VOICE_DELETE_CONFIRMATION = "#Fragment#VoiceDeleteConfirmation";
    
    /** The Constant VIDEO_PLAYER_FULLSCREEN. */
    String VIDEO_PLAYER_FULLSCREEN = "#Fragment#VideoPlayerFullscreen";

}
