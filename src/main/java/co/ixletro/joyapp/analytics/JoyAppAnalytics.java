/*
 * Holds the string constants that analytics calls use as screen names, event actions and button
 * names, grouped in three nested classes. Nothing here sends events. Each value is the exact
 * string a caller passes on, so renaming a constant changes nothing for callers, but changing its
 * value changes what every caller passes. The values follow no single style: some are snake_case
 * and others are title-case phrases with spaces.
 */
package co.ixletro.joyapp.analytics;

public class JoyAppAnalytics {

    /**
     * Screen names. Several values differ from their constant names, for example TOUR is
     * "welcome", EMAIL_ENTRY is "signup_signin" and PROFILE is "Me", so look up usages by constant
     * rather than by value.
     */
    public static class ScreenNames {
        public static final String SPLASH = "splash";
        public static final String TOUR = "welcome";
        public static final String LOGIN = "login";
        public static final String CREATE_ACCOUNT = "create_account";
        public static final String EMAIL_ENTRY = "signup_signin";
        public static final String GMAIL_LOGIN = "Gmail login";
        public static final String RESET_PASSWORD = "forgot_pwd";
        public static final String RESET_PASSWORD_SUCCESS = "forgot_pwd_email_sent";
        public static final String PROFILE = "Me";
        public static final String ACTIVITY = "Activity";
        public static final String ALBUMS = "Album list";
        public static final String ALBUM = "Album view";
        public static final String MEDIA = "Media detail";
        public static final String ACCOUNT = "Account settings";
        public static final String EDIT_PHONE = "Edit phone";
        public static final String EDIT_NAME = "Edit name";
        public static final String EDIT_ALBUM = "Edit album";
        /**
         * The three album creation steps share the "Album Creation - " prefix, which keeps them
         * together when values are sorted or filtered by text.
         */
        public static final String CREATE_ALBUM_SELECT_ALBUM = "Album Creation - Select album";
        public static final String CREATE_ALBUM = "Album Creation - Photo selection";
        public static final String CREATE_ALBUM_EDIT_DETAILS = "Album Creation - Name & share";
        /**
         * These edit steps use the "Edit album - " prefix, while EDIT_ALBUM itself is just "Edit
         * album".
         */
        public static final String EDIT_ALBUM_TITLE = "Edit album - Edit title";
        public static final String EDIT_ALBUM_DESCRIPTION = "Edit album - Edit description";
        public static final String EDIT_ALBUM_EDIT_COVER_PHOTO = "Edit album - Edit cover photo";
        public static final String WAITING_LIST = "Waiting List";
        public static final String EDIT_AVATAR = "Edit avatar";
        /**
         * ACCOUNT_EMAIL's value is "Edit email", next to ACCOUNT_ADD_EMAIL's "Add email".
         */
        public static final String ACCOUNT_EMAIL = "Edit email";
        public static final String ACCOUNT_ADD_EMAIL = "Add email";
        public static final String CREATE_PASSWORD = "Create password";
        public static final String CHANGE_PASSWORD = "Change password";
        public static final String INVITE_PEOPLE = "Invite people";
        public static final String NOTIFICATIONS = "Notification settings";
        public static final String LINKED_SERVICES = "Linked Services";
        public static final String ALBUMS_SHARED_WITH = "Albums Shared With";
        public static final String SHARING_OPTIONS = "Sharing options";
        public static final String ABOUT = "About";
        public static final String TERMS_OF_SERVICE = "Terms";
        public static final String PRIVACY_POLICY = "Privacy policy";
        public static final String OPEN_SOURCE_INFO = "Open source libraries";
        public static final String HELP = "Help";
        public static final String FAQ = "FAQ";
        public static final String SEARCH = "Search";
        public static final String UPLOAD_QUEUE = "Upload Queue";
        public static final String PHOTO_VIEWER = "Photo Viewer";
        /**
         * Onboarding screens use the short "onb_" prefix and snake_case, like the first few
         * entries in this group.
         */
        public static final String ONBOARDING_PERMISSIONS = "onb_permissions";
        public static final String ONBOARDING_CREATE_GROUP = "onb_create_group";
        public static final String ONBOARDING_ADD_CONTACTS = "onb_add_contacts";
    }

    /**
     * Event action verbs, all in lowercase snake_case.
     */
    public static class EventAction {
        public static final String CREATE = "create";
        /**
         * Gesture values drop the GESTURE_ part of the name, leaving "double_tap", "long_press"
         * and "tap".
         */
        public static final String GESTURE_DOUBLE_TAP = "double_tap";
        public static final String GESTURE_LONG_PRESS = "long_press";
        public static final String GESTURE_TAP = "tap";
        public static final String ADD = "add";
        public static final String REMOVE = "remove";
        public static final String LOGIN = "login";
        public static final String UNSUBSCRIBE = "unsubscribe";
        /**
         * The constant is named MAKE_COVE_PHOTO while its value is "make_cover_photo".
         */
        public static final String MAKE_COVE_PHOTO = "make_cover_photo";
        public static final String RECORD = "record";
        public static final String PLAYBACK = "playback";
        public static final String PAUSE = "pause";
        /**
         * Accept values are the bare verb and decline values add "_decline".
         */
        public static final String SAVE_VOICE_NOTE_ACCEPT = "save";
        public static final String SAVE_VOICE_NOTE_DECLINE = "save_decline";
        /**
         * DELETE_VOICE_NOTE_ACCEPT and DELETE both hold "delete", so the action string alone
         * cannot tell the two apart.
         */
        public static final String DELETE_VOICE_NOTE_ACCEPT = "delete";
        public static final String DELETE_VOICE_NOTE_DECLINE = "delete_decline";
        public static final String DELETE = "delete";
        public static final String DOWNLOAD = "download";
        public static final String PROBLEM_REPORTED = "problem_reported";
        public static final String TRANSFERRED = "transferred";
    }

    /**
     * Unlike the other two groups this is an inner class, not a static one. Its fields are still
     * reachable as JoyAppAnalytics.ButtonNames.X without an outer instance, because constant
     * String fields are allowed in inner classes.
     */
    public class ButtonNames {
        public static final String BUTTON_LOG_OUT = "button_logout";
        /**
         * RECORD_HINT's value carries the "button_" prefix although its name does not.
         */
        public static final String RECORD_HINT = "button_record_hint";
        /**
         * Toggle controls use a "switch_" prefix instead of "button_".
         */
        public static final String SWITCH_ADD_MEDIA = "switch_add_media";
        public static final String SWITCH_COPY_CONTENT = "switch_copy_content";
        public static final String SWITCH_DELETE_MEDIA = "switch_delete_media";
        public static final String SWITCH_INVITE_PEOPLE = "switch_invite_people";
        public static final String SWITCH_DOWNLOAD_MEDIA = "switch_download_media";
        public static final String BUTTON_OPTIONS = "button_options";
        public static final String BUTTON_ALBUM_FILTERS = "button_album_filters";
        public static final String BUTTON_SUBMIT = "button_submit";
        public static final String BUTTON_GOOGLE_SIGN_IN = "button_google_sign_in";
        public static final String BUTTON_CREATE_ALBUM = "button_create_album";
        public static final String BUTTON_ADD_MEDIA = "button_add_media";
        public static final String BUTTON_INVITE_PEOPLE = "button_invite_people";
        public static final String BUTTON_AVATAR = "button_avatar";
        public static final String BUTTON_ADD_EMAIL = "button_add_email";
        public static final String BUTTON_SHARING_OPTIONS = "button_sharing_options";
        public static final String BUTTON_REPORT_PROBLEM = "button_report_problem";
        public static final String BUTTON_SEARCH = "button_search";
        /**
         * Birthday picker values share "button_birthday_picker", with "_cancel" and "_done"
         * suffixes for its two closing buttons.
         */
        public static final String BUTTON_BIRTHDAY_PICKER = "button_birthday_picker";
        public static final String BUTTON_BIRTHDAY_PICKER_CANCEL = "button_birthday_picker_cancel";
        public static final String BUTTON_BIRTHDAY_PICKER_DONE = "button_birthday_picker_done";
        /**
         * Instant card values leave out "instant", giving "button_select_card" and
         * "button_dismiss_card".
         */
        public static final String BUTTON_SELECT_INSTANT_CARD = "button_select_card";
        public static final String BUTTON_DISMISS_INSTANT_CARD = "button_dismiss_card";
    }
}
