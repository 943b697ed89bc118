/*
 * Turns the app's layout ids into data binding objects and answers the reverse lookups. A static
 * SparseIntArray maps each layout id to a dense local number from 1 to 156. getDataBinder splits
 * that number into blocks of 50 to choose one of four helper switches, and the chosen case checks
 * the root view's tag before it constructs the matching BindingImpl. A second getDataBinder
 * overload handles the one layout built over an array of root views. Two nested tables, each
 * loaded lazily, map tag strings to layout ids and integer ids to property names, and
 * collectDependencies hands the caller one further mapper from the library's base adapters.
 */
package co.ixletro.joyapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.databinding.ActivityAboutBindingImpl;
import co.ixletro.joyapp.databinding.ActivityAccountAddEmailBindingImpl;
import co.ixletro.joyapp.databinding.ActivityAccountBindingImpl;
import co.ixletro.joyapp.databinding.ActivityAccountEmailBindingImpl;
import co.ixletro.joyapp.databinding.ActivityAlbumBindingImpl;
import co.ixletro.joyapp.databinding.ActivityAlbumNewBindingImpl;
import co.ixletro.joyapp.databinding.ActivityAlbumsSharedWithBindingImpl;
import co.ixletro.joyapp.databinding.ActivityAuthWebviewBindingImpl;
import co.ixletro.joyapp.databinding.ActivityChangePasswordBindingImpl;
import co.ixletro.joyapp.databinding.ActivityCreateAlbumBindingImpl;
import co.ixletro.joyapp.databinding.ActivityCreateAlbumDetailsBindingImpl;
import co.ixletro.joyapp.databinding.ActivityCreateGroupBindingImpl;
import co.ixletro.joyapp.databinding.ActivityCreateSelectAlbumBindingImpl;
import co.ixletro.joyapp.databinding.ActivityEditAccountFieldBindingImpl;
import co.ixletro.joyapp.databinding.ActivityEditAlbumBindingImpl;
import co.ixletro.joyapp.databinding.ActivityEditAlbumDetailsBindingImpl;
import co.ixletro.joyapp.databinding.ActivityEditAlbumFieldBindingImpl;
import co.ixletro.joyapp.databinding.ActivityEditAvatarBindingImpl;
import co.ixletro.joyapp.databinding.ActivityFaqBindingImpl;
import co.ixletro.joyapp.databinding.ActivityGroupDetailsBindingImpl;
import co.ixletro.joyapp.databinding.ActivityHelpBindingImpl;
import co.ixletro.joyapp.databinding.ActivityInvitePeopleBindingImpl;
import co.ixletro.joyapp.databinding.ActivityLinkedServiceConnectionBindingImpl;
import co.ixletro.joyapp.databinding.ActivityLinkedServicesBindingImpl;
import co.ixletro.joyapp.databinding.ActivityLoginBindingImpl;
import co.ixletro.joyapp.databinding.ActivityMainBindingImpl;
import co.ixletro.joyapp.databinding.ActivityMediaPickerAlbumBindingImpl;
import co.ixletro.joyapp.databinding.ActivityNotificationsBindingImpl;
import co.ixletro.joyapp.databinding.ActivityOnboardingBindingImpl;
import co.ixletro.joyapp.databinding.ActivityOnlineContentBindingImpl;
import co.ixletro.joyapp.databinding.ActivityPhotoViewerBindingImpl;
import co.ixletro.joyapp.databinding.ActivityPickAlbumBindingImpl;
import co.ixletro.joyapp.databinding.ActivityProfileBindingImpl;
import co.ixletro.joyapp.databinding.ActivitySearchBindingImpl;
import co.ixletro.joyapp.databinding.ActivitySelectAlbumCoverBindingImpl;
import co.ixletro.joyapp.databinding.ActivitySharingOptionsBindingImpl;
import co.ixletro.joyapp.databinding.ActivitySingleMediaBindingImpl;
import co.ixletro.joyapp.databinding.ActivityTourBindingImpl;
import co.ixletro.joyapp.databinding.ActivityUploadQueueBindingImpl;
import co.ixletro.joyapp.databinding.ActivityVideoPlayerBindingImpl;
import co.ixletro.joyapp.databinding.ActivityWaitingListBindingImpl;
import co.ixletro.joyapp.databinding.AlbumViewActionBarBindingImpl;
import co.ixletro.joyapp.databinding.BottomSheetCommentBoxAltBindingImpl;
import co.ixletro.joyapp.databinding.BottomSheetCommentBoxBindingImpl;
import co.ixletro.joyapp.databinding.BottomSheetInstantsBindingImpl;
import co.ixletro.joyapp.databinding.DialogConfirmationLayoutBindingImpl;
import co.ixletro.joyapp.databinding.DialogGoogleOauthBindingImpl;
import co.ixletro.joyapp.databinding.DialogInfoLayoutBindingImpl;
import co.ixletro.joyapp.databinding.ExoPlaybackCompactControlViewBindingImpl;
import co.ixletro.joyapp.databinding.FragmentAboutLayoutBindingImpl;
import co.ixletro.joyapp.databinding.FragmentAccountAddEmailBindingImpl;
import co.ixletro.joyapp.databinding.FragmentAccountBindingImpl;
import co.ixletro.joyapp.databinding.FragmentAccountEmailBindingImpl;
import co.ixletro.joyapp.databinding.FragmentAddGroupMembersBindingImpl;
import co.ixletro.joyapp.databinding.FragmentAlbumBindingImpl;
import co.ixletro.joyapp.databinding.FragmentAlbumListBindingImpl;
import co.ixletro.joyapp.databinding.FragmentAlbumNewBindingImpl;
import co.ixletro.joyapp.databinding.FragmentAlbumsLayoutBindingImpl;
import co.ixletro.joyapp.databinding.FragmentAlbumsSharedWithBindingImpl;
import co.ixletro.joyapp.databinding.FragmentChangePasswordLayoutBindingImpl;
import co.ixletro.joyapp.databinding.FragmentCreateSelectAlbumBindingImpl;
import co.ixletro.joyapp.databinding.FragmentEditAccountFieldBindingImpl;
import co.ixletro.joyapp.databinding.FragmentEditAlbumBindingImpl;
import co.ixletro.joyapp.databinding.FragmentEditAlbumDetailsBindingImpl;
import co.ixletro.joyapp.databinding.FragmentEditAlbumDetailsLayoutBindingImpl;
import co.ixletro.joyapp.databinding.FragmentEditAlbumFieldBindingImpl;
import co.ixletro.joyapp.databinding.FragmentEditAvatarBindingImpl;
import co.ixletro.joyapp.databinding.FragmentEditGroupNameBindingImpl;
import co.ixletro.joyapp.databinding.FragmentFaqLayoutBindingImpl;
import co.ixletro.joyapp.databinding.FragmentFeedLayoutBindingImpl;
import co.ixletro.joyapp.databinding.FragmentGroupDetailsBindingImpl;
import co.ixletro.joyapp.databinding.FragmentGroupFeedLayoutBindingImpl;
import co.ixletro.joyapp.databinding.FragmentHelpLayoutBindingImpl;
import co.ixletro.joyapp.databinding.FragmentInstagramLoginBindingImpl;
import co.ixletro.joyapp.databinding.FragmentInvitePeopleBindingImpl;
import co.ixletro.joyapp.databinding.FragmentLikesListBindingImpl;
import co.ixletro.joyapp.databinding.FragmentLinkedServiceConnectionBindingImpl;
import co.ixletro.joyapp.databinding.FragmentLinkedServicesBindingImpl;
import co.ixletro.joyapp.databinding.FragmentMediaBindingImpl;
import co.ixletro.joyapp.databinding.FragmentMediaCommentsBindingImpl;
import co.ixletro.joyapp.databinding.FragmentMediaDetailBindingImpl;
import co.ixletro.joyapp.databinding.FragmentMediaProviderListBindingImpl;
import co.ixletro.joyapp.databinding.FragmentNavigationDrawerBindingImpl;
import co.ixletro.joyapp.databinding.FragmentNewInvitePeopleBindingImpl;
import co.ixletro.joyapp.databinding.FragmentNotificationsBindingImpl;
import co.ixletro.joyapp.databinding.FragmentOnboardingContactsBindingImpl;
import co.ixletro.joyapp.databinding.FragmentOnboardingCreateGroupBindingImpl;
import co.ixletro.joyapp.databinding.FragmentOnboardingPermissionsBindingImpl;
import co.ixletro.joyapp.databinding.FragmentOnlineContentBindingImpl;
import co.ixletro.joyapp.databinding.FragmentOpensourceLayoutBindingImpl;
import co.ixletro.joyapp.databinding.FragmentPagerItemImageviewPhotoBindingImpl;
import co.ixletro.joyapp.databinding.FragmentPagerItemPhotoBindingImpl;
import co.ixletro.joyapp.databinding.FragmentPagerItemVideoBindingImpl;
import co.ixletro.joyapp.databinding.FragmentPhotoPageBindingImpl;
import co.ixletro.joyapp.databinding.FragmentPhotoPickerLayoutBindingImpl;
import co.ixletro.joyapp.databinding.FragmentPhotoViewerBindingImpl;
import co.ixletro.joyapp.databinding.FragmentPickAlbumBindingImpl;
import co.ixletro.joyapp.databinding.FragmentPickGroupBindingImpl;
import co.ixletro.joyapp.databinding.FragmentProfileLayoutBindingImpl;
import co.ixletro.joyapp.databinding.FragmentRegistrationLayoutBindingImpl;
import co.ixletro.joyapp.databinding.FragmentResetPasswordLayoutBindingImpl;
import co.ixletro.joyapp.databinding.FragmentSearchBindingImpl;
import co.ixletro.joyapp.databinding.FragmentSelectAlbumCoverBindingImpl;
import co.ixletro.joyapp.databinding.FragmentSharingOptionsBindingImpl;
import co.ixletro.joyapp.databinding.FragmentUploadQueueBindingImpl;
import co.ixletro.joyapp.databinding.FragmentVideoPageBindingImpl;
import co.ixletro.joyapp.databinding.FragmentVideoPlayerFullscreenBindingImpl;
import co.ixletro.joyapp.databinding.FragmentVoiceNoteConfirmationBindingImpl;
import co.ixletro.joyapp.databinding.FragmentVoiceNoteDeleteConfirmationBindingImpl;
import co.ixletro.joyapp.databinding.FragmentWaitingListBindingImpl;
import co.ixletro.joyapp.databinding.GridItemMediaCoverBindingImpl;
import co.ixletro.joyapp.databinding.InstantAlbumListBindingImpl;
import co.ixletro.joyapp.databinding.ItemContactsAutocompleteSectionBindingImpl;
import co.ixletro.joyapp.databinding.ListItemAccountEmailBindingImpl;
import co.ixletro.joyapp.databinding.ListItemAddMemberButtonLayoutBindingImpl;
import co.ixletro.joyapp.databinding.ListItemAlbumBindingImpl;
import co.ixletro.joyapp.databinding.ListItemCheckboxLayoutBindingImpl;
import co.ixletro.joyapp.databinding.ListItemFeedPhotoBindingImpl;
import co.ixletro.joyapp.databinding.ListItemFeedPhotosAddedBindingImpl;
import co.ixletro.joyapp.databinding.ListItemFeedSharedAlbumBindingImpl;
import co.ixletro.joyapp.databinding.ListItemFeedVoiceNoteBindingImpl;
import co.ixletro.joyapp.databinding.ListItemGroupSuggestionBindingImpl;
import co.ixletro.joyapp.databinding.ListItemInstantAlbumBindingImpl;
import co.ixletro.joyapp.databinding.ListItemLoadingIndicatorBindingImpl;
import co.ixletro.joyapp.databinding.ListItemMediaProviderBindingImpl;
import co.ixletro.joyapp.databinding.ListItemMenuMultiChoiceBindingImpl;
import co.ixletro.joyapp.databinding.ListItemMenuSingleChoiceBindingImpl;
import co.ixletro.joyapp.databinding.ListItemOpenSourceDependencyBindingImpl;
import co.ixletro.joyapp.databinding.ListItemPickAlbumBindingImpl;
import co.ixletro.joyapp.databinding.ListItemPickGroupBindingImpl;
import co.ixletro.joyapp.databinding.ListItemSearchBindingImpl;
import co.ixletro.joyapp.databinding.ListItemSearchFaceBindingImpl;
import co.ixletro.joyapp.databinding.ListItemSearchFacesBindingImpl;
import co.ixletro.joyapp.databinding.ListItemSearchHeaderBindingImpl;
import co.ixletro.joyapp.databinding.ListItemTextButtonLayoutBindingImpl;
import co.ixletro.joyapp.databinding.ListItemThirdPartyAlbumBindingImpl;
import co.ixletro.joyapp.databinding.ListItemUploadBindingImpl;
import co.ixletro.joyapp.databinding.ListItemUploadSectionBindingImpl;
import co.ixletro.joyapp.databinding.ListItemUserSuggestionBindingImpl;
import co.ixletro.joyapp.databinding.ListItemViewerPhotoBindingImpl;
import co.ixletro.joyapp.databinding.ListItemViewerSectionBindingImpl;
import co.ixletro.joyapp.databinding.ListItemVoiceNoteBindingImpl;
import co.ixletro.joyapp.databinding.RemoveFragmentOnboardingContactsBindingImpl;
import co.ixletro.joyapp.databinding.ToolbarLayoutBindingImpl;
import co.ixletro.joyapp.databinding.ToolbarLoginBindingImpl;
import co.ixletro.joyapp.databinding.ToolbarPhotopickerLayoutBindingImpl;
import co.ixletro.joyapp.databinding.TooltipAddMediaLayoutBindingImpl;
import co.ixletro.joyapp.databinding.TooltipSimpleLayoutBindingImpl;
import co.ixletro.joyapp.databinding.VideoPreviewBindingImpl;
import co.ixletro.joyapp.databinding.ViewEmptyAlbumListBindingImpl;
import co.ixletro.joyapp.databinding.ViewEmptyFeedListBindingImpl;
import co.ixletro.joyapp.databinding.ViewErrorStickyBarBindingImpl;
import co.ixletro.joyapp.databinding.ViewInvitePeopleBindingImpl;
import co.ixletro.joyapp.databinding.ViewSubscriberItemBindingImpl;
import co.ixletro.joyapp.databinding.ViewUploadStickyBarBindingImpl;
import co.ixletro.joyapp.databinding.ViewUploadsCompletedBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, so every public method here implements part of the
 * contract the data binding runtime calls. All state is static, filled by static initializers and
 * never written again, so instances carry no fields and share the same tables. Adding a layout
 * means touching four places together: a LAYOUT_ constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, a
 * case in the helper whose block of 50 contains its number, and a key in InnerLayoutIdLookup.
 * Missing any one of them makes that layout either return null or throw, with no error at build
 * time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because getDataBinder reads INTERNAL_LAYOUT_ID_LOOKUP with
   * SparseIntArray.get, which returns 0 for a key it lacks. The check localizedLayoutId > 0 then
   * tells a known layout from an unknown one, so a layout numbered 0 would look like a miss and
   * quietly yield null. The numbers run from 1 to 156 with no gaps, and that is what lets (n - 1)
   * / 50 place each one in exactly one helper.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTADDEMAIL = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTEMAIL = 4;

  private static final int LAYOUT_ACTIVITYALBUM = 5;

  private static final int LAYOUT_ACTIVITYALBUMNEW = 6;

  private static final int LAYOUT_ACTIVITYALBUMSSHAREDWITH = 7;

  private static final int LAYOUT_ACTIVITYAUTHWEBVIEW = 8;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYCREATEALBUM = 10;

  private static final int LAYOUT_ACTIVITYCREATEALBUMDETAILS = 11;

  private static final int LAYOUT_ACTIVITYCREATEGROUP = 12;

  private static final int LAYOUT_ACTIVITYCREATESELECTALBUM = 13;

  private static final int LAYOUT_ACTIVITYEDITACCOUNTFIELD = 14;

  private static final int LAYOUT_ACTIVITYEDITALBUM = 15;

  private static final int LAYOUT_ACTIVITYEDITALBUMDETAILS = 16;

  private static final int LAYOUT_ACTIVITYEDITALBUMFIELD = 17;

  private static final int LAYOUT_ACTIVITYEDITAVATAR = 18;

  private static final int LAYOUT_ACTIVITYFAQ = 19;

  private static final int LAYOUT_ACTIVITYGROUPDETAILS = 20;

  private static final int LAYOUT_ACTIVITYHELP = 21;

  private static final int LAYOUT_ACTIVITYINVITEPEOPLE = 22;

  private static final int LAYOUT_ACTIVITYLINKEDSERVICECONNECTION = 23;

  private static final int LAYOUT_ACTIVITYLINKEDSERVICES = 24;

  private static final int LAYOUT_ACTIVITYLOGIN = 25;

  private static final int LAYOUT_ACTIVITYMAIN = 26;

  private static final int LAYOUT_ACTIVITYMEDIAPICKERALBUM = 27;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 28;

  private static final int LAYOUT_ACTIVITYONBOARDING = 29;

  private static final int LAYOUT_ACTIVITYONLINECONTENT = 30;

  private static final int LAYOUT_ACTIVITYPHOTOVIEWER = 31;

  private static final int LAYOUT_ACTIVITYPICKALBUM = 32;

  private static final int LAYOUT_ACTIVITYPROFILE = 33;

  private static final int LAYOUT_ACTIVITYSEARCH = 34;

  private static final int LAYOUT_ACTIVITYSELECTALBUMCOVER = 35;

  private static final int LAYOUT_ACTIVITYSHARINGOPTIONS = 36;

  private static final int LAYOUT_ACTIVITYSINGLEMEDIA = 37;

  private static final int LAYOUT_ACTIVITYTOUR = 38;

  private static final int LAYOUT_ACTIVITYUPLOADQUEUE = 39;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 40;

  private static final int LAYOUT_ACTIVITYWAITINGLIST = 41;

  private static final int LAYOUT_ALBUMVIEWACTIONBAR = 42;

  private static final int LAYOUT_BOTTOMSHEETCOMMENTBOX = 43;

  private static final int LAYOUT_BOTTOMSHEETCOMMENTBOXALT = 44;

  private static final int LAYOUT_BOTTOMSHEETINSTANTS = 45;

  private static final int LAYOUT_DIALOGCONFIRMATIONLAYOUT = 46;

  private static final int LAYOUT_DIALOGGOOGLEOAUTH = 47;

  private static final int LAYOUT_DIALOGINFOLAYOUT = 48;

  private static final int LAYOUT_EXOPLAYBACKCOMPACTCONTROLVIEW = 49;

  /**
   * Number 50 is the last of the first block: (50 - 1) / 50 = 0, so fragment_about_layout is
   * served by internalGetViewDataBinding0. The next constant, 51, gives (51 - 1) / 50 = 1 and
   * moves to the second helper. If a constant is renumbered across this boundary and its case is
   * not moved with it, the other helper's switch has no matching label and returns null for a
   * layout that is in the table.
   */
  private static final int LAYOUT_FRAGMENTABOUTLAYOUT = 50;

  /**
   * First number of the second block. getDataBinder computes (51 - 1) / 50 = 1 and calls
   * internalGetViewDataBinding1, whose first case is this one. The four blocks run 1 to 50, 51 to
   * 100, 101 to 150 and 151 upward, so the helper for a constant can be read off its value.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 51;

  private static final int LAYOUT_FRAGMENTACCOUNTADDEMAIL = 52;

  private static final int LAYOUT_FRAGMENTACCOUNTEMAIL = 53;

  private static final int LAYOUT_FRAGMENTADDGROUPMEMBERS = 54;

  private static final int LAYOUT_FRAGMENTALBUM = 55;

  private static final int LAYOUT_FRAGMENTALBUMLIST = 56;

  private static final int LAYOUT_FRAGMENTALBUMNEW = 57;

  private static final int LAYOUT_FRAGMENTALBUMSLAYOUT = 58;

  private static final int LAYOUT_FRAGMENTALBUMSSHAREDWITH = 59;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORDLAYOUT = 60;

  private static final int LAYOUT_FRAGMENTCREATESELECTALBUM = 61;

  private static final int LAYOUT_FRAGMENTEDITACCOUNTFIELD = 62;

  private static final int LAYOUT_FRAGMENTEDITALBUM = 63;

  private static final int LAYOUT_FRAGMENTEDITALBUMDETAILS = 64;

  private static final int LAYOUT_FRAGMENTEDITALBUMDETAILSLAYOUT = 65;

  private static final int LAYOUT_FRAGMENTEDITALBUMFIELD = 66;

  private static final int LAYOUT_FRAGMENTEDITAVATAR = 67;

  private static final int LAYOUT_FRAGMENTEDITGROUPNAME = 68;

  private static final int LAYOUT_FRAGMENTFAQLAYOUT = 69;

  private static final int LAYOUT_FRAGMENTFEEDLAYOUT = 70;

  private static final int LAYOUT_FRAGMENTGROUPDETAILS = 71;

  private static final int LAYOUT_FRAGMENTGROUPFEEDLAYOUT = 72;

  private static final int LAYOUT_FRAGMENTHELPLAYOUT = 73;

  private static final int LAYOUT_FRAGMENTINSTAGRAMLOGIN = 74;

  private static final int LAYOUT_FRAGMENTINVITEPEOPLE = 75;

  private static final int LAYOUT_FRAGMENTLIKESLIST = 76;

  private static final int LAYOUT_FRAGMENTLINKEDSERVICECONNECTION = 77;

  private static final int LAYOUT_FRAGMENTLINKEDSERVICES = 78;

  private static final int LAYOUT_FRAGMENTMEDIA = 79;

  private static final int LAYOUT_FRAGMENTMEDIACOMMENTS = 80;

  private static final int LAYOUT_FRAGMENTMEDIADETAIL = 81;

  private static final int LAYOUT_FRAGMENTMEDIAPROVIDERLIST = 82;

  private static final int LAYOUT_FRAGMENTNAVIGATIONDRAWER = 83;

  private static final int LAYOUT_FRAGMENTNEWINVITEPEOPLE = 84;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 85;

  private static final int LAYOUT_FRAGMENTONBOARDINGCONTACTS = 86;

  private static final int LAYOUT_FRAGMENTONBOARDINGCREATEGROUP = 87;

  private static final int LAYOUT_FRAGMENTONBOARDINGPERMISSIONS = 88;

  private static final int LAYOUT_FRAGMENTONLINECONTENT = 89;

  private static final int LAYOUT_FRAGMENTOPENSOURCELAYOUT = 90;

  private static final int LAYOUT_FRAGMENTPAGERITEMIMAGEVIEWPHOTO = 91;

  private static final int LAYOUT_FRAGMENTPAGERITEMPHOTO = 92;

  private static final int LAYOUT_FRAGMENTPAGERITEMVIDEO = 93;

  private static final int LAYOUT_FRAGMENTPHOTOPAGE = 94;

  private static final int LAYOUT_FRAGMENTPHOTOPICKERLAYOUT = 95;

  private static final int LAYOUT_FRAGMENTPHOTOVIEWER = 96;

  private static final int LAYOUT_FRAGMENTPICKALBUM = 97;

  private static final int LAYOUT_FRAGMENTPICKGROUP = 98;

  private static final int LAYOUT_FRAGMENTPROFILELAYOUT = 99;

  /**
   * Number 100 closes the second block: (100 - 1) / 50 = 1 keeps fragment_registration_layout in
   * internalGetViewDataBinding1. The very next constant, 101, yields (101 - 1) / 50 = 2, although
   * both layouts share the fragment_ prefix.
   */
  private static final int LAYOUT_FRAGMENTREGISTRATIONLAYOUT = 100;

  /**
   * Opens the third block, served by internalGetViewDataBinding2. The constant must keep a value
   * between 101 and 150 for its case there to be reached, because the helper is picked from the
   * value and not from the name.
   */
  private static final int LAYOUT_FRAGMENTRESETPASSWORDLAYOUT = 101;

  private static final int LAYOUT_FRAGMENTSEARCH = 102;

  private static final int LAYOUT_FRAGMENTSELECTALBUMCOVER = 103;

  private static final int LAYOUT_FRAGMENTSHARINGOPTIONS = 104;

  private static final int LAYOUT_FRAGMENTUPLOADQUEUE = 105;

  private static final int LAYOUT_FRAGMENTVIDEOPAGE = 106;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYERFULLSCREEN = 107;

  private static final int LAYOUT_FRAGMENTVOICENOTECONFIRMATION = 108;

  private static final int LAYOUT_FRAGMENTVOICENOTEDELETECONFIRMATION = 109;

  private static final int LAYOUT_FRAGMENTWAITINGLIST = 110;

  private static final int LAYOUT_GRIDITEMMEDIACOVER = 111;

  private static final int LAYOUT_INSTANTALBUMLIST = 112;

  private static final int LAYOUT_ITEMCONTACTSAUTOCOMPLETESECTION = 113;

  private static final int LAYOUT_LISTITEMACCOUNTEMAIL = 114;

  private static final int LAYOUT_LISTITEMADDMEMBERBUTTONLAYOUT = 115;

  private static final int LAYOUT_LISTITEMALBUM = 116;

  private static final int LAYOUT_LISTITEMCHECKBOXLAYOUT = 117;

  private static final int LAYOUT_LISTITEMFEEDPHOTO = 118;

  private static final int LAYOUT_LISTITEMFEEDPHOTOSADDED = 119;

  private static final int LAYOUT_LISTITEMFEEDSHAREDALBUM = 120;

  private static final int LAYOUT_LISTITEMFEEDVOICENOTE = 121;

  private static final int LAYOUT_LISTITEMGROUPSUGGESTION = 122;

  private static final int LAYOUT_LISTITEMINSTANTALBUM = 123;

  private static final int LAYOUT_LISTITEMLOADINGINDICATOR = 124;

  private static final int LAYOUT_LISTITEMMEDIAPROVIDER = 125;

  private static final int LAYOUT_LISTITEMMENUMULTICHOICE = 126;

  private static final int LAYOUT_LISTITEMMENUSINGLECHOICE = 127;

  private static final int LAYOUT_LISTITEMOPENSOURCEDEPENDENCY = 128;

  private static final int LAYOUT_LISTITEMPICKALBUM = 129;

  private static final int LAYOUT_LISTITEMPICKGROUP = 130;

  private static final int LAYOUT_LISTITEMSEARCH = 131;

  private static final int LAYOUT_LISTITEMSEARCHFACE = 132;

  private static final int LAYOUT_LISTITEMSEARCHFACES = 133;

  private static final int LAYOUT_LISTITEMSEARCHHEADER = 134;

  private static final int LAYOUT_LISTITEMTEXTBUTTONLAYOUT = 135;

  private static final int LAYOUT_LISTITEMTHIRDPARTYALBUM = 136;

  private static final int LAYOUT_LISTITEMUPLOAD = 137;

  private static final int LAYOUT_LISTITEMUPLOADSECTION = 138;

  private static final int LAYOUT_LISTITEMUSERSUGGESTION = 139;

  private static final int LAYOUT_LISTITEMVIEWERPHOTO = 140;

  private static final int LAYOUT_LISTITEMVIEWERSECTION = 141;

  private static final int LAYOUT_LISTITEMVOICENOTE = 142;

  private static final int LAYOUT_REMOVEFRAGMENTONBOARDINGCONTACTS = 143;

  private static final int LAYOUT_TOOLBARLAYOUT = 144;

  private static final int LAYOUT_TOOLBARLOGIN = 145;

  private static final int LAYOUT_TOOLBARPHOTOPICKERLAYOUT = 146;

  private static final int LAYOUT_TOOLTIPADDMEDIALAYOUT = 147;

  private static final int LAYOUT_TOOLTIPSIMPLELAYOUT = 148;

  private static final int LAYOUT_VIDEOPREVIEW = 149;

  /**
   * Last number served by internalGetViewDataBinding2: (150 - 1) / 50 = 2, and every number from
   * 101 to 150 divides down to the same block. The final block begins with the next constant.
   */
  private static final int LAYOUT_VIEWEMPTYALBUMLIST = 150;

  /**
   * From 151 on, (n - 1) / 50 = 3, so this constant and the five after it are served by
   * internalGetViewDataBinding3. That is the only helper with fewer than 50 cases, and with 156 as
   * the highest number no fifth block is needed.
   */
  private static final int LAYOUT_VIEWEMPTYFEEDLIST = 151;

  private static final int LAYOUT_VIEWERRORSTICKYBAR = 152;

  /**
   * view_invite_people is the one layout that also has a case in the View[] overload of
   * getDataBinder, besides its case in internalGetViewDataBinding3. Both paths build
   * ViewInvitePeopleBindingImpl from an array of views: the single-view path wraps its one root in
   * a one-element array, and the array path passes the caller's array as given.
   */
  private static final int LAYOUT_VIEWINVITEPEOPLE = 153;

  private static final int LAYOUT_VIEWSUBSCRIBERITEM = 154;

  /**
   * Declared before the sticky-bar constant yet numbered 156, one above it. The numbers here match
   * the alphabetical order of the layout names, where the underscore in view_upload_sticky_bar
   * sorts before the s in view_uploads_completed_bar. The constant names drop the underscores and
   * so sort the other way. Both values give (n - 1) / 50 = 3, so both stay in
   * internalGetViewDataBinding3. What matters is that this value, its INTERNAL_LAYOUT_ID_LOOKUP
   * entry and its case label all use the same constant.
   */
  private static final int LAYOUT_VIEWUPLOADSCOMPLETEDBAR = 156;

  /**
   * Kept distinct from 156 so that INTERNAL_LAYOUT_ID_LOOKUP sends the two upload bars to
   * different cases. Two constants with the same value would clash as labels in one switch, which
   * does not compile. That is the only check against duplicate numbers among these constants.
   */
  private static final int LAYOUT_VIEWUPLOADSTICKYBAR = 155;

  /**
   * Maps each layout id to its local number, sized for the 156 entries the static block adds, one
   * per constant. SparseIntArray keeps its keys sorted and finds them by binary search, so a
   * getDataBinder call costs about log2(156), roughly 8 comparisons, and boxes neither the int key
   * nor the value. The table is read-only after class initialization, so concurrent lookups see
   * the same contents.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(156);

  static {
    // Runs once when the class is initialized, before getDataBinder can use the table. The keys
    // are the app's R.layout values, so each put ties the layout id that callers pass in to a
    // local number. A layout left out of this block makes getDataBinder return null for it, even
    // if a case for its number exists. The entries are put in ascending local number, which
    // follows the sorted order of the layout names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_account_add_email, LAYOUT_ACTIVITYACCOUNTADDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_account_email, LAYOUT_ACTIVITYACCOUNTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_album_new, LAYOUT_ACTIVITYALBUMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_albums_shared_with, LAYOUT_ACTIVITYALBUMSSHAREDWITH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_auth_webview, LAYOUT_ACTIVITYAUTHWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_create_album, LAYOUT_ACTIVITYCREATEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_create_album_details, LAYOUT_ACTIVITYCREATEALBUMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_create_group, LAYOUT_ACTIVITYCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_create_select_album, LAYOUT_ACTIVITYCREATESELECTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_edit_account_field, LAYOUT_ACTIVITYEDITACCOUNTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_edit_album, LAYOUT_ACTIVITYEDITALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_edit_album_details, LAYOUT_ACTIVITYEDITALBUMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_edit_album_field, LAYOUT_ACTIVITYEDITALBUMFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_edit_avatar, LAYOUT_ACTIVITYEDITAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_group_details, LAYOUT_ACTIVITYGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_invite_people, LAYOUT_ACTIVITYINVITEPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_linked_service_connection, LAYOUT_ACTIVITYLINKEDSERVICECONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_linked_services, LAYOUT_ACTIVITYLINKEDSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_media_picker_album, LAYOUT_ACTIVITYMEDIAPICKERALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_online_content, LAYOUT_ACTIVITYONLINECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_photo_viewer, LAYOUT_ACTIVITYPHOTOVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_pick_album, LAYOUT_ACTIVITYPICKALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_select_album_cover, LAYOUT_ACTIVITYSELECTALBUMCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_sharing_options, LAYOUT_ACTIVITYSHARINGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_single_media, LAYOUT_ACTIVITYSINGLEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_tour, LAYOUT_ACTIVITYTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_upload_queue, LAYOUT_ACTIVITYUPLOADQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.activity_waiting_list, LAYOUT_ACTIVITYWAITINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.album_view_action_bar, LAYOUT_ALBUMVIEWACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.bottom_sheet_comment_box, LAYOUT_BOTTOMSHEETCOMMENTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.bottom_sheet_comment_box_alt, LAYOUT_BOTTOMSHEETCOMMENTBOXALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.bottom_sheet_instants, LAYOUT_BOTTOMSHEETINSTANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.dialog_confirmation_layout, LAYOUT_DIALOGCONFIRMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.dialog_google_oauth, LAYOUT_DIALOGGOOGLEOAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.dialog_info_layout, LAYOUT_DIALOGINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.exo_playback_compact_control_view, LAYOUT_EXOPLAYBACKCOMPACTCONTROLVIEW);
    // Entry 50 ends the first block, and the next put, fragment_account with 51, starts the
    // second. Nothing in this table records the block: getDataBinder derives it from the number on
    // each call, so reordering these puts would change nothing as long as each key keeps its
    // value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_about_layout, LAYOUT_FRAGMENTABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_account_add_email, LAYOUT_FRAGMENTACCOUNTADDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_account_email, LAYOUT_FRAGMENTACCOUNTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_add_group_members, LAYOUT_FRAGMENTADDGROUPMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_album_list, LAYOUT_FRAGMENTALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_album_new, LAYOUT_FRAGMENTALBUMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_albums_layout, LAYOUT_FRAGMENTALBUMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_albums_shared_with, LAYOUT_FRAGMENTALBUMSSHAREDWITH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_change_password_layout, LAYOUT_FRAGMENTCHANGEPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_create_select_album, LAYOUT_FRAGMENTCREATESELECTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_edit_account_field, LAYOUT_FRAGMENTEDITACCOUNTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_edit_album, LAYOUT_FRAGMENTEDITALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_edit_album_details, LAYOUT_FRAGMENTEDITALBUMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_edit_album_details_layout, LAYOUT_FRAGMENTEDITALBUMDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_edit_album_field, LAYOUT_FRAGMENTEDITALBUMFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_edit_avatar, LAYOUT_FRAGMENTEDITAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_edit_group_name, LAYOUT_FRAGMENTEDITGROUPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_faq_layout, LAYOUT_FRAGMENTFAQLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_feed_layout, LAYOUT_FRAGMENTFEEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_group_details, LAYOUT_FRAGMENTGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_group_feed_layout, LAYOUT_FRAGMENTGROUPFEEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_help_layout, LAYOUT_FRAGMENTHELPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_instagram_login, LAYOUT_FRAGMENTINSTAGRAMLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_invite_people, LAYOUT_FRAGMENTINVITEPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_likes_list, LAYOUT_FRAGMENTLIKESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_linked_service_connection, LAYOUT_FRAGMENTLINKEDSERVICECONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_linked_services, LAYOUT_FRAGMENTLINKEDSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_media, LAYOUT_FRAGMENTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_media_comments, LAYOUT_FRAGMENTMEDIACOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_media_detail, LAYOUT_FRAGMENTMEDIADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_media_provider_list, LAYOUT_FRAGMENTMEDIAPROVIDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_navigation_drawer, LAYOUT_FRAGMENTNAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_new_invite_people, LAYOUT_FRAGMENTNEWINVITEPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_onboarding_contacts, LAYOUT_FRAGMENTONBOARDINGCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_onboarding_create_group, LAYOUT_FRAGMENTONBOARDINGCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_onboarding_permissions, LAYOUT_FRAGMENTONBOARDINGPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_online_content, LAYOUT_FRAGMENTONLINECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_opensource_layout, LAYOUT_FRAGMENTOPENSOURCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_pager_item_imageview_photo, LAYOUT_FRAGMENTPAGERITEMIMAGEVIEWPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_pager_item_photo, LAYOUT_FRAGMENTPAGERITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_pager_item_video, LAYOUT_FRAGMENTPAGERITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_photo_page, LAYOUT_FRAGMENTPHOTOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_photo_picker_layout, LAYOUT_FRAGMENTPHOTOPICKERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_photo_viewer, LAYOUT_FRAGMENTPHOTOVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_pick_album, LAYOUT_FRAGMENTPICKALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_pick_group, LAYOUT_FRAGMENTPICKGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_profile_layout, LAYOUT_FRAGMENTPROFILELAYOUT);
    // Entry 100, fragment_registration_layout, is the last in the second block, and entry 101 on
    // the next line belongs to the third, although the two layouts are neighbours by name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_registration_layout, LAYOUT_FRAGMENTREGISTRATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_reset_password_layout, LAYOUT_FRAGMENTRESETPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_select_album_cover, LAYOUT_FRAGMENTSELECTALBUMCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_sharing_options, LAYOUT_FRAGMENTSHARINGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_upload_queue, LAYOUT_FRAGMENTUPLOADQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_video_page, LAYOUT_FRAGMENTVIDEOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_video_player_fullscreen, LAYOUT_FRAGMENTVIDEOPLAYERFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_voice_note_confirmation, LAYOUT_FRAGMENTVOICENOTECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_voice_note_delete_confirmation, LAYOUT_FRAGMENTVOICENOTEDELETECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.fragment_waiting_list, LAYOUT_FRAGMENTWAITINGLIST);
    // grid_item_media_cover maps to 111, which (111 - 1) / 50 = 2 sends to
    // internalGetViewDataBinding2, the helper where the list-item layouts also live.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.grid_item_media_cover, LAYOUT_GRIDITEMMEDIACOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.instant_album_list, LAYOUT_INSTANTALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.item_contacts_autocomplete_section, LAYOUT_ITEMCONTACTSAUTOCOMPLETESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_account_email, LAYOUT_LISTITEMACCOUNTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_add_member_button_layout, LAYOUT_LISTITEMADDMEMBERBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_album, LAYOUT_LISTITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_checkbox_layout, LAYOUT_LISTITEMCHECKBOXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_feed_photo, LAYOUT_LISTITEMFEEDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_feed_photos_added, LAYOUT_LISTITEMFEEDPHOTOSADDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_feed_shared_album, LAYOUT_LISTITEMFEEDSHAREDALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_feed_voice_note, LAYOUT_LISTITEMFEEDVOICENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_group_suggestion, LAYOUT_LISTITEMGROUPSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_instant_album, LAYOUT_LISTITEMINSTANTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_loading_indicator, LAYOUT_LISTITEMLOADINGINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_media_provider, LAYOUT_LISTITEMMEDIAPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_menu_multi_choice, LAYOUT_LISTITEMMENUMULTICHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_menu_single_choice, LAYOUT_LISTITEMMENUSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_open_source_dependency, LAYOUT_LISTITEMOPENSOURCEDEPENDENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_pick_album, LAYOUT_LISTITEMPICKALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_pick_group, LAYOUT_LISTITEMPICKGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_search, LAYOUT_LISTITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_search_face, LAYOUT_LISTITEMSEARCHFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_search_faces, LAYOUT_LISTITEMSEARCHFACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_search_header, LAYOUT_LISTITEMSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_text_button_layout, LAYOUT_LISTITEMTEXTBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_third_party_album, LAYOUT_LISTITEMTHIRDPARTYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_upload, LAYOUT_LISTITEMUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_upload_section, LAYOUT_LISTITEMUPLOADSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_user_suggestion, LAYOUT_LISTITEMUSERSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_viewer_photo, LAYOUT_LISTITEMVIEWERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_viewer_section, LAYOUT_LISTITEMVIEWERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.list_item_voice_note, LAYOUT_LISTITEMVOICENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.remove_fragment_onboarding_contacts, LAYOUT_REMOVEFRAGMENTONBOARDINGCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.toolbar_login, LAYOUT_TOOLBARLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.toolbar_photopicker_layout, LAYOUT_TOOLBARPHOTOPICKERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.tooltip_add_media_layout, LAYOUT_TOOLTIPADDMEDIALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.tooltip_simple_layout, LAYOUT_TOOLTIPSIMPLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.video_preview, LAYOUT_VIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.view_empty_album_list, LAYOUT_VIEWEMPTYALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.view_empty_feed_list, LAYOUT_VIEWEMPTYFEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.view_error_sticky_bar, LAYOUT_VIEWERRORSTICKYBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.view_invite_people, LAYOUT_VIEWINVITEPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.view_subscriber_item, LAYOUT_VIEWSUBSCRIBERITEM);
    // The sticky bar gets 155 here and the completed bar gets 156 on the next line, in name order.
    // These two puts are where the order of the table and the order of the constant declarations
    // differ, so when checking entries against declarations, compare values, not positions.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.view_upload_sticky_bar, LAYOUT_VIEWUPLOADSTICKYBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.ixletro.joyapp.R.layout.view_uploads_completed_bar, LAYOUT_VIEWUPLOADSCOMPLETEDBAR);
  }

  /**
   * Serves local numbers 1 to 50. Each case follows one pattern: compare the root view's tag to
   * the one tag string this layout accepts, construct the binding on a match, and otherwise throw
   * IllegalArgumentException naming the layout and echoing the tag received. getDataBinder calls
   * this helper only with a number whose (n - 1) / 50 is 0, and it has already made sure the tag
   * is not null.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch has no default, so a number with no case here skips every block and reaches
    // return null at the end. With the current numbering getDataBinder never sends such a number,
    // because the cases cover 1 to 50 without gaps.
    switch(localizedLayoutId) {
          // Worked path: a view inflated from activity_about arrives with its layout id,
          // INTERNAL_LAYOUT_ID_LOOKUP yields 1, (1 - 1) / 50 = 0 selects this helper, and this
          // case is taken. The block always leaves by return or throw, so control never falls into
          // the next case even though there are no break statements.
          case  LAYOUT_ACTIVITYABOUT: {
            // The string literal is the receiver of equals, so a tag that is not a String, or is
            // any other String, compares false instead of throwing. The match is exact, with no
            // prefix test or case folding. A null tag never gets this far, because getDataBinder
            // throws for it first.
            if ("layout/activity_about_0".equals(tag)) {
              // Reached only when the tag matches, so the binding is built over a view that
              // carries this layout's tag. component and view are passed on unchanged from
              // getDataBinder.
              return new ActivityAboutBindingImpl(component, view);
            }
            // Reached when the tag names a different layout or suffix than the id claimed. For
            // example, a view tagged layout/activity_account_0 passed with the activity_about id
            // ends here. The message appends the tag through string conversion, so a tag that is
            // not a String shows its toString form. This exception leaves getDataBinder at once,
            // and no other helper is tried.
            throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYACCOUNT: {
            if ("layout/activity_account_0".equals(tag)) {
              return new ActivityAccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYACCOUNTADDEMAIL: {
            if ("layout/activity_account_add_email_0".equals(tag)) {
              return new ActivityAccountAddEmailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_account_add_email is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYACCOUNTEMAIL: {
            if ("layout/activity_account_email_0".equals(tag)) {
              return new ActivityAccountEmailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_account_email is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYALBUM: {
            if ("layout/activity_album_0".equals(tag)) {
              return new ActivityAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYALBUMNEW: {
            if ("layout/activity_album_new_0".equals(tag)) {
              return new ActivityAlbumNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_album_new is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYALBUMSSHAREDWITH: {
            if ("layout/activity_albums_shared_with_0".equals(tag)) {
              return new ActivityAlbumsSharedWithBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_albums_shared_with is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYAUTHWEBVIEW: {
            if ("layout/activity_auth_webview_0".equals(tag)) {
              return new ActivityAuthWebviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_auth_webview is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
            if ("layout/activity_change_password_0".equals(tag)) {
              return new ActivityChangePasswordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCREATEALBUM: {
            if ("layout/activity_create_album_0".equals(tag)) {
              return new ActivityCreateAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_album is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCREATEALBUMDETAILS: {
            if ("layout/activity_create_album_details_0".equals(tag)) {
              return new ActivityCreateAlbumDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_album_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCREATEGROUP: {
            if ("layout/activity_create_group_0".equals(tag)) {
              return new ActivityCreateGroupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCREATESELECTALBUM: {
            if ("layout/activity_create_select_album_0".equals(tag)) {
              return new ActivityCreateSelectAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_select_album is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEDITACCOUNTFIELD: {
            if ("layout/activity_edit_account_field_0".equals(tag)) {
              return new ActivityEditAccountFieldBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_account_field is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEDITALBUM: {
            if ("layout/activity_edit_album_0".equals(tag)) {
              return new ActivityEditAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_album is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEDITALBUMDETAILS: {
            if ("layout/activity_edit_album_details_0".equals(tag)) {
              return new ActivityEditAlbumDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_album_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEDITALBUMFIELD: {
            if ("layout/activity_edit_album_field_0".equals(tag)) {
              return new ActivityEditAlbumFieldBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_album_field is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEDITAVATAR: {
            if ("layout/activity_edit_avatar_0".equals(tag)) {
              return new ActivityEditAvatarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_avatar is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFAQ: {
            if ("layout/activity_faq_0".equals(tag)) {
              return new ActivityFaqBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGROUPDETAILS: {
            if ("layout/activity_group_details_0".equals(tag)) {
              return new ActivityGroupDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_group_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHELP: {
            if ("layout/activity_help_0".equals(tag)) {
              return new ActivityHelpBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYINVITEPEOPLE: {
            if ("layout/activity_invite_people_0".equals(tag)) {
              return new ActivityInvitePeopleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_invite_people is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLINKEDSERVICECONNECTION: {
            if ("layout/activity_linked_service_connection_0".equals(tag)) {
              return new ActivityLinkedServiceConnectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_linked_service_connection is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLINKEDSERVICES: {
            if ("layout/activity_linked_services_0".equals(tag)) {
              return new ActivityLinkedServicesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_linked_services is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ActivityLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          // activity_main is number 26: (26 - 1) / 50 = 0 keeps it in this helper, like every
          // other activity_ layout, all of which fall between 1 and 41.
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new ActivityMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMEDIAPICKERALBUM: {
            if ("layout/activity_media_picker_album_0".equals(tag)) {
              return new ActivityMediaPickerAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_media_picker_album is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNOTIFICATIONS: {
            if ("layout/activity_notifications_0".equals(tag)) {
              return new ActivityNotificationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYONBOARDING: {
            if ("layout/activity_onboarding_0".equals(tag)) {
              return new ActivityOnboardingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYONLINECONTENT: {
            if ("layout/activity_online_content_0".equals(tag)) {
              return new ActivityOnlineContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_online_content is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPHOTOVIEWER: {
            if ("layout/activity_photo_viewer_0".equals(tag)) {
              return new ActivityPhotoViewerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_photo_viewer is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPICKALBUM: {
            if ("layout/activity_pick_album_0".equals(tag)) {
              return new ActivityPickAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_pick_album is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPROFILE: {
            if ("layout/activity_profile_0".equals(tag)) {
              return new ActivityProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCH: {
            if ("layout/activity_search_0".equals(tag)) {
              return new ActivitySearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSELECTALBUMCOVER: {
            if ("layout/activity_select_album_cover_0".equals(tag)) {
              return new ActivitySelectAlbumCoverBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_select_album_cover is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSHARINGOPTIONS: {
            if ("layout/activity_sharing_options_0".equals(tag)) {
              return new ActivitySharingOptionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_sharing_options is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSINGLEMEDIA: {
            if ("layout/activity_single_media_0".equals(tag)) {
              return new ActivitySingleMediaBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_single_media is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTOUR: {
            if ("layout/activity_tour_0".equals(tag)) {
              return new ActivityTourBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_tour is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUPLOADQUEUE: {
            if ("layout/activity_upload_queue_0".equals(tag)) {
              return new ActivityUploadQueueBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_upload_queue is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVIDEOPLAYER: {
            if ("layout/activity_video_player_0".equals(tag)) {
              return new ActivityVideoPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWAITINGLIST: {
            if ("layout/activity_waiting_list_0".equals(tag)) {
              return new ActivityWaitingListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_waiting_list is invalid. Received: " + tag);
          }
          // From 42 onward this first block moves past the activity_ layouts to other root names.
          // Block membership depends only on the number, never on the prefix of the name.
          case  LAYOUT_ALBUMVIEWACTIONBAR: {
            if ("layout/album_view_action_bar_0".equals(tag)) {
              return new AlbumViewActionBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for album_view_action_bar is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETCOMMENTBOX: {
            if ("layout/bottom_sheet_comment_box_0".equals(tag)) {
              return new BottomSheetCommentBoxBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_comment_box is invalid. Received: " + tag);
          }
          // bottom_sheet_comment_box_alt, 44, follows bottom_sheet_comment_box, 43, because the
          // shorter name sorts first. Their tags differ only by the _alt part, and the exact
          // comparison keeps one layout's view from being bound with the other's class.
          case  LAYOUT_BOTTOMSHEETCOMMENTBOXALT: {
            if ("layout/bottom_sheet_comment_box_alt_0".equals(tag)) {
              return new BottomSheetCommentBoxAltBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_comment_box_alt is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETINSTANTS: {
            if ("layout/bottom_sheet_instants_0".equals(tag)) {
              return new BottomSheetInstantsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_instants is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCONFIRMATIONLAYOUT: {
            if ("layout/dialog_confirmation_layout_0".equals(tag)) {
              return new DialogConfirmationLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_confirmation_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGGOOGLEOAUTH: {
            if ("layout/dialog_google_oauth_0".equals(tag)) {
              return new DialogGoogleOauthBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_google_oauth is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGINFOLAYOUT: {
            if ("layout/dialog_info_layout_0".equals(tag)) {
              return new DialogInfoLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_info_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_EXOPLAYBACKCOMPACTCONTROLVIEW: {
            if ("layout/exo_playback_compact_control_view_0".equals(tag)) {
              return new ExoPlaybackCompactControlViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for exo_playback_compact_control_view is invalid. Received: " + tag);
          }
          // The last case of this helper, number 50. It is a fragment_ layout that sits with the
          // activities because blocks are cut every 50 numbers and not by name group. Its
          // neighbour fragment_account, 51, lives in internalGetViewDataBinding1.
          case  LAYOUT_FRAGMENTABOUTLAYOUT: {
            if ("layout/fragment_about_layout_0".equals(tag)) {
              return new FragmentAboutLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_about_layout is invalid. Received: " + tag);
          }
      }
    // Reached only for a number with no case in this switch. getDataBinder returns whatever comes
    // back, so a null here would reach its caller as if the layout id were unknown.
    return null;
  }

  /**
   * Same tag-check-and-construct pattern as internalGetViewDataBinding0, for local numbers 51 to
   * 100. These are all fragment_ layouts, from fragment_account to fragment_registration_layout.
   * getDataBinder selects this helper when (n - 1) / 50 equals 1.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // Worked path: fragment_account has number 51, and (51 - 1) / 50 = 1, so getDataBinder
          // comes here and not to the first helper. The tag must be exactly
          // layout/fragment_account_0; the first helper's activity_account case, with its own tag,
          // is never consulted.
          case  LAYOUT_FRAGMENTACCOUNT: {
            if ("layout/fragment_account_0".equals(tag)) {
              return new FragmentAccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTACCOUNTADDEMAIL: {
            if ("layout/fragment_account_add_email_0".equals(tag)) {
              return new FragmentAccountAddEmailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_account_add_email is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTACCOUNTEMAIL: {
            if ("layout/fragment_account_email_0".equals(tag)) {
              return new FragmentAccountEmailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_account_email is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADDGROUPMEMBERS: {
            if ("layout/fragment_add_group_members_0".equals(tag)) {
              return new FragmentAddGroupMembersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_group_members is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTALBUM: {
            if ("layout/fragment_album_0".equals(tag)) {
              return new FragmentAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTALBUMLIST: {
            if ("layout/fragment_album_list_0".equals(tag)) {
              return new FragmentAlbumListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_album_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTALBUMNEW: {
            if ("layout/fragment_album_new_0".equals(tag)) {
              return new FragmentAlbumNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_album_new is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTALBUMSLAYOUT: {
            if ("layout/fragment_albums_layout_0".equals(tag)) {
              return new FragmentAlbumsLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_albums_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTALBUMSSHAREDWITH: {
            if ("layout/fragment_albums_shared_with_0".equals(tag)) {
              return new FragmentAlbumsSharedWithBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_albums_shared_with is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHANGEPASSWORDLAYOUT: {
            if ("layout/fragment_change_password_layout_0".equals(tag)) {
              return new FragmentChangePasswordLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_password_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCREATESELECTALBUM: {
            if ("layout/fragment_create_select_album_0".equals(tag)) {
              return new FragmentCreateSelectAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_create_select_album is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITACCOUNTFIELD: {
            if ("layout/fragment_edit_account_field_0".equals(tag)) {
              return new FragmentEditAccountFieldBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_account_field is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITALBUM: {
            if ("layout/fragment_edit_album_0".equals(tag)) {
              return new FragmentEditAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_album is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITALBUMDETAILS: {
            if ("layout/fragment_edit_album_details_0".equals(tag)) {
              return new FragmentEditAlbumDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_album_details is invalid. Received: " + tag);
          }
          // fragment_edit_album_details and fragment_edit_album_details_layout have separate
          // numbers, 64 and 65, and separate tags. Because the comparison is exact equality, a
          // view tagged layout/fragment_edit_album_details_0 but passed with the id for 65 is
          // rejected by the throw below. It is not bound to the layout with the shorter name.
          case  LAYOUT_FRAGMENTEDITALBUMDETAILSLAYOUT: {
            if ("layout/fragment_edit_album_details_layout_0".equals(tag)) {
              return new FragmentEditAlbumDetailsLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_album_details_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITALBUMFIELD: {
            if ("layout/fragment_edit_album_field_0".equals(tag)) {
              return new FragmentEditAlbumFieldBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_album_field is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITAVATAR: {
            if ("layout/fragment_edit_avatar_0".equals(tag)) {
              return new FragmentEditAvatarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_avatar is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITGROUPNAME: {
            if ("layout/fragment_edit_group_name_0".equals(tag)) {
              return new FragmentEditGroupNameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_group_name is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFAQLAYOUT: {
            if ("layout/fragment_faq_layout_0".equals(tag)) {
              return new FragmentFaqLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_faq_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFEEDLAYOUT: {
            if ("layout/fragment_feed_layout_0".equals(tag)) {
              return new FragmentFeedLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_feed_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGROUPDETAILS: {
            if ("layout/fragment_group_details_0".equals(tag)) {
              return new FragmentGroupDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_group_details is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGROUPFEEDLAYOUT: {
            if ("layout/fragment_group_feed_layout_0".equals(tag)) {
              return new FragmentGroupFeedLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_group_feed_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHELPLAYOUT: {
            if ("layout/fragment_help_layout_0".equals(tag)) {
              return new FragmentHelpLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_help_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINSTAGRAMLOGIN: {
            if ("layout/fragment_instagram_login_0".equals(tag)) {
              return new FragmentInstagramLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_instagram_login is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINVITEPEOPLE: {
            if ("layout/fragment_invite_people_0".equals(tag)) {
              return new FragmentInvitePeopleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_invite_people is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLIKESLIST: {
            if ("layout/fragment_likes_list_0".equals(tag)) {
              return new FragmentLikesListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_likes_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLINKEDSERVICECONNECTION: {
            if ("layout/fragment_linked_service_connection_0".equals(tag)) {
              return new FragmentLinkedServiceConnectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_linked_service_connection is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLINKEDSERVICES: {
            if ("layout/fragment_linked_services_0".equals(tag)) {
              return new FragmentLinkedServicesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_linked_services is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMEDIA: {
            if ("layout/fragment_media_0".equals(tag)) {
              return new FragmentMediaBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMEDIACOMMENTS: {
            if ("layout/fragment_media_comments_0".equals(tag)) {
              return new FragmentMediaCommentsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_media_comments is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMEDIADETAIL: {
            if ("layout/fragment_media_detail_0".equals(tag)) {
              return new FragmentMediaDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_media_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMEDIAPROVIDERLIST: {
            if ("layout/fragment_media_provider_list_0".equals(tag)) {
              return new FragmentMediaProviderListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_media_provider_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNAVIGATIONDRAWER: {
            if ("layout/fragment_navigation_drawer_0".equals(tag)) {
              return new FragmentNavigationDrawerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_navigation_drawer is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWINVITEPEOPLE: {
            if ("layout/fragment_new_invite_people_0".equals(tag)) {
              return new FragmentNewInvitePeopleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_invite_people is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNOTIFICATIONS: {
            if ("layout/fragment_notifications_0".equals(tag)) {
              return new FragmentNotificationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONBOARDINGCONTACTS: {
            if ("layout/fragment_onboarding_contacts_0".equals(tag)) {
              return new FragmentOnboardingContactsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_contacts is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONBOARDINGCREATEGROUP: {
            if ("layout/fragment_onboarding_create_group_0".equals(tag)) {
              return new FragmentOnboardingCreateGroupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_create_group is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONBOARDINGPERMISSIONS: {
            if ("layout/fragment_onboarding_permissions_0".equals(tag)) {
              return new FragmentOnboardingPermissionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_permissions is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONLINECONTENT: {
            if ("layout/fragment_online_content_0".equals(tag)) {
              return new FragmentOnlineContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_online_content is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTOPENSOURCELAYOUT: {
            if ("layout/fragment_opensource_layout_0".equals(tag)) {
              return new FragmentOpensourceLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_opensource_layout is invalid. Received: " + tag);
          }
          // Three pager-item layouts, 91 to 93, sit side by side. Each needs its own tag, so a
          // view from the photo pager item cannot be bound with the video one's class, even though
          // both names begin with fragment_pager_item_.
          case  LAYOUT_FRAGMENTPAGERITEMIMAGEVIEWPHOTO: {
            if ("layout/fragment_pager_item_imageview_photo_0".equals(tag)) {
              return new FragmentPagerItemImageviewPhotoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pager_item_imageview_photo is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPAGERITEMPHOTO: {
            if ("layout/fragment_pager_item_photo_0".equals(tag)) {
              return new FragmentPagerItemPhotoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pager_item_photo is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPAGERITEMVIDEO: {
            if ("layout/fragment_pager_item_video_0".equals(tag)) {
              return new FragmentPagerItemVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pager_item_video is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPHOTOPAGE: {
            if ("layout/fragment_photo_page_0".equals(tag)) {
              return new FragmentPhotoPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_photo_page is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPHOTOPICKERLAYOUT: {
            if ("layout/fragment_photo_picker_layout_0".equals(tag)) {
              return new FragmentPhotoPickerLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_photo_picker_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPHOTOVIEWER: {
            if ("layout/fragment_photo_viewer_0".equals(tag)) {
              return new FragmentPhotoViewerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_photo_viewer is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPICKALBUM: {
            if ("layout/fragment_pick_album_0".equals(tag)) {
              return new FragmentPickAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pick_album is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPICKGROUP: {
            if ("layout/fragment_pick_group_0".equals(tag)) {
              return new FragmentPickGroupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pick_group is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROFILELAYOUT: {
            if ("layout/fragment_profile_layout_0".equals(tag)) {
              return new FragmentProfileLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREGISTRATIONLAYOUT: {
            if ("layout/fragment_registration_layout_0".equals(tag)) {
              return new FragmentRegistrationLayoutBindingImpl(component, view);
            }
            // Last case of the second block. A mismatch here throws; it does not fall back to
            // another helper or to the mapper from collectDependencies, because the exception ends
            // getDataBinder outright.
            throw new IllegalArgumentException("The tag for fragment_registration_layout is invalid. Received: " + tag);
          }
      }
    // Not reached with the current numbering: the cases above cover 51 to 100 in full, and
    // getDataBinder sends only numbers from that range.
    return null;
  }

  /**
   * Serves local numbers 101 to 150: the last fragment_ layouts, then the grid, list-item,
   * toolbar, tooltip and empty-state layouts. It is reached when (n - 1) / 50 equals 2.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // Worked path: fragment_reset_password_layout is 101, and (101 - 1) / 50 = 2, so this is
          // the first case examined in the third helper.
          case  LAYOUT_FRAGMENTRESETPASSWORDLAYOUT: {
            if ("layout/fragment_reset_password_layout_0".equals(tag)) {
              return new FragmentResetPasswordLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reset_password_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSEARCH: {
            if ("layout/fragment_search_0".equals(tag)) {
              return new FragmentSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSELECTALBUMCOVER: {
            if ("layout/fragment_select_album_cover_0".equals(tag)) {
              return new FragmentSelectAlbumCoverBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_album_cover is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSHARINGOPTIONS: {
            if ("layout/fragment_sharing_options_0".equals(tag)) {
              return new FragmentSharingOptionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sharing_options is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUPLOADQUEUE: {
            if ("layout/fragment_upload_queue_0".equals(tag)) {
              return new FragmentUploadQueueBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_upload_queue is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVIDEOPAGE: {
            if ("layout/fragment_video_page_0".equals(tag)) {
              return new FragmentVideoPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_video_page is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVIDEOPLAYERFULLSCREEN: {
            if ("layout/fragment_video_player_fullscreen_0".equals(tag)) {
              return new FragmentVideoPlayerFullscreenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_video_player_fullscreen is invalid. Received: " + tag);
          }
          // fragment_voice_note_confirmation, 108, and fragment_voice_note_delete_confirmation,
          // 109, share the start and end of their names. Their full tags still differ, so each
          // case accepts only views of its own layout.
          case  LAYOUT_FRAGMENTVOICENOTECONFIRMATION: {
            if ("layout/fragment_voice_note_confirmation_0".equals(tag)) {
              return new FragmentVoiceNoteConfirmationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_voice_note_confirmation is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVOICENOTEDELETECONFIRMATION: {
            if ("layout/fragment_voice_note_delete_confirmation_0".equals(tag)) {
              return new FragmentVoiceNoteDeleteConfirmationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_voice_note_delete_confirmation is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWAITINGLIST: {
            if ("layout/fragment_waiting_list_0".equals(tag)) {
              return new FragmentWaitingListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_waiting_list is invalid. Received: " + tag);
          }
          case  LAYOUT_GRIDITEMMEDIACOVER: {
            if ("layout/grid_item_media_cover_0".equals(tag)) {
              return new GridItemMediaCoverBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_item_media_cover is invalid. Received: " + tag);
          }
          case  LAYOUT_INSTANTALBUMLIST: {
            if ("layout/instant_album_list_0".equals(tag)) {
              return new InstantAlbumListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for instant_album_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONTACTSAUTOCOMPLETESECTION: {
            if ("layout/item_contacts_autocomplete_section_0".equals(tag)) {
              return new ItemContactsAutocompleteSectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_contacts_autocomplete_section is invalid. Received: " + tag);
          }
          // The list_item_ layouts run from 114 to 142 within this block. Every one of them is
          // found by its number alone, with no shared handling for the group.
          case  LAYOUT_LISTITEMACCOUNTEMAIL: {
            if ("layout/list_item_account_email_0".equals(tag)) {
              return new ListItemAccountEmailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_account_email is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMADDMEMBERBUTTONLAYOUT: {
            if ("layout/list_item_add_member_button_layout_0".equals(tag)) {
              return new ListItemAddMemberButtonLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_add_member_button_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMALBUM: {
            if ("layout/list_item_album_0".equals(tag)) {
              return new ListItemAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_album is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMCHECKBOXLAYOUT: {
            if ("layout/list_item_checkbox_layout_0".equals(tag)) {
              return new ListItemCheckboxLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_checkbox_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMFEEDPHOTO: {
            if ("layout/list_item_feed_photo_0".equals(tag)) {
              return new ListItemFeedPhotoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_feed_photo is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMFEEDPHOTOSADDED: {
            if ("layout/list_item_feed_photos_added_0".equals(tag)) {
              return new ListItemFeedPhotosAddedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_feed_photos_added is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMFEEDSHAREDALBUM: {
            if ("layout/list_item_feed_shared_album_0".equals(tag)) {
              return new ListItemFeedSharedAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_feed_shared_album is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMFEEDVOICENOTE: {
            if ("layout/list_item_feed_voice_note_0".equals(tag)) {
              return new ListItemFeedVoiceNoteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_feed_voice_note is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMGROUPSUGGESTION: {
            if ("layout/list_item_group_suggestion_0".equals(tag)) {
              return new ListItemGroupSuggestionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_group_suggestion is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMINSTANTALBUM: {
            if ("layout/list_item_instant_album_0".equals(tag)) {
              return new ListItemInstantAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_instant_album is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMLOADINGINDICATOR: {
            if ("layout/list_item_loading_indicator_0".equals(tag)) {
              return new ListItemLoadingIndicatorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_loading_indicator is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMMEDIAPROVIDER: {
            if ("layout/list_item_media_provider_0".equals(tag)) {
              return new ListItemMediaProviderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_media_provider is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMMENUMULTICHOICE: {
            if ("layout/list_item_menu_multi_choice_0".equals(tag)) {
              return new ListItemMenuMultiChoiceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_menu_multi_choice is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMMENUSINGLECHOICE: {
            if ("layout/list_item_menu_single_choice_0".equals(tag)) {
              return new ListItemMenuSingleChoiceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_menu_single_choice is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMOPENSOURCEDEPENDENCY: {
            if ("layout/list_item_open_source_dependency_0".equals(tag)) {
              return new ListItemOpenSourceDependencyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_open_source_dependency is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMPICKALBUM: {
            if ("layout/list_item_pick_album_0".equals(tag)) {
              return new ListItemPickAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_pick_album is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMPICKGROUP: {
            if ("layout/list_item_pick_group_0".equals(tag)) {
              return new ListItemPickGroupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_pick_group is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMSEARCH: {
            if ("layout/list_item_search_0".equals(tag)) {
              return new ListItemSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_search is invalid. Received: " + tag);
          }
          // list_item_search_face, 132, and list_item_search_faces, 133, differ by one letter. The
          // exact tag comparison keeps a view of one layout from being bound with the other's
          // class.
          case  LAYOUT_LISTITEMSEARCHFACE: {
            if ("layout/list_item_search_face_0".equals(tag)) {
              return new ListItemSearchFaceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_search_face is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMSEARCHFACES: {
            if ("layout/list_item_search_faces_0".equals(tag)) {
              return new ListItemSearchFacesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_search_faces is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMSEARCHHEADER: {
            if ("layout/list_item_search_header_0".equals(tag)) {
              return new ListItemSearchHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_search_header is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMTEXTBUTTONLAYOUT: {
            if ("layout/list_item_text_button_layout_0".equals(tag)) {
              return new ListItemTextButtonLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_text_button_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMTHIRDPARTYALBUM: {
            if ("layout/list_item_third_party_album_0".equals(tag)) {
              return new ListItemThirdPartyAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_third_party_album is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMUPLOAD: {
            if ("layout/list_item_upload_0".equals(tag)) {
              return new ListItemUploadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_upload is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMUPLOADSECTION: {
            if ("layout/list_item_upload_section_0".equals(tag)) {
              return new ListItemUploadSectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_upload_section is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMUSERSUGGESTION: {
            if ("layout/list_item_user_suggestion_0".equals(tag)) {
              return new ListItemUserSuggestionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_user_suggestion is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMVIEWERPHOTO: {
            if ("layout/list_item_viewer_photo_0".equals(tag)) {
              return new ListItemViewerPhotoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_viewer_photo is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMVIEWERSECTION: {
            if ("layout/list_item_viewer_section_0".equals(tag)) {
              return new ListItemViewerSectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_viewer_section is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMVOICENOTE: {
            if ("layout/list_item_voice_note_0".equals(tag)) {
              return new ListItemVoiceNoteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_voice_note is invalid. Received: " + tag);
          }
          case  LAYOUT_REMOVEFRAGMENTONBOARDINGCONTACTS: {
            if ("layout/remove_fragment_onboarding_contacts_0".equals(tag)) {
              return new RemoveFragmentOnboardingContactsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for remove_fragment_onboarding_contacts is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLBARLAYOUT: {
            if ("layout/toolbar_layout_0".equals(tag)) {
              return new ToolbarLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLBARLOGIN: {
            if ("layout/toolbar_login_0".equals(tag)) {
              return new ToolbarLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_login is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLBARPHOTOPICKERLAYOUT: {
            if ("layout/toolbar_photopicker_layout_0".equals(tag)) {
              return new ToolbarPhotopickerLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_photopicker_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLTIPADDMEDIALAYOUT: {
            if ("layout/tooltip_add_media_layout_0".equals(tag)) {
              return new TooltipAddMediaLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for tooltip_add_media_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLTIPSIMPLELAYOUT: {
            if ("layout/tooltip_simple_layout_0".equals(tag)) {
              return new TooltipSimpleLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for tooltip_simple_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIDEOPREVIEW: {
            if ("layout/video_preview_0".equals(tag)) {
              return new VideoPreviewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for video_preview is invalid. Received: " + tag);
          }
          // Number 150, the final case of the third block. view_empty_feed_list, 151, is handled
          // in internalGetViewDataBinding3 even though the two layouts are neighbours by name.
          case  LAYOUT_VIEWEMPTYALBUMLIST: {
            if ("layout/view_empty_album_list_0".equals(tag)) {
              return new ViewEmptyAlbumListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_empty_album_list is invalid. Received: " + tag);
          }
      }
    // As in the other helpers, this null is returned only for a number that has no case above.
    return null;
  }

  /**
   * Serves local numbers 151 to 156, the six view_ layouts. It is the smallest helper because 156
   * leaves only six numbers past the third block. getDataBinder reaches it when (n - 1) / 50
   * equals 3, which holds for 151 and for 156 alike.
   */
  private  ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          // Worked path: view_empty_feed_list is 151, and (151 - 1) / 50 = 3 selects this helper.
          case  LAYOUT_VIEWEMPTYFEEDLIST: {
            if ("layout/view_empty_feed_list_0".equals(tag)) {
              return new ViewEmptyFeedListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_empty_feed_list is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWERRORSTICKYBAR: {
            if ("layout/view_error_sticky_bar_0".equals(tag)) {
              return new ViewErrorStickyBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_error_sticky_bar is invalid. Received: " + tag);
          }
          // view_invite_people is the one case here whose binding takes an array of views. This
          // path wraps its single root, so the binding gets a one-element array. The View[]
          // overload of getDataBinder can instead pass an array of several views.
          case  LAYOUT_VIEWINVITEPEOPLE: {
            if ("layout/view_invite_people_0".equals(tag)) {
              // The array is created anew on each call, so every binding gets its own one-element
              // array holding the view getDataBinder received.
              return new ViewInvitePeopleBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for view_invite_people is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWSUBSCRIBERITEM: {
            if ("layout/view_subscriber_item_0".equals(tag)) {
              return new ViewSubscriberItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_subscriber_item is invalid. Received: " + tag);
          }
          // Case for 155. It is listed before the 156 case below, in the same order as the table
          // entries, but the switch matches by value, so the order of the cases has no effect.
          case  LAYOUT_VIEWUPLOADSTICKYBAR: {
            if ("layout/view_upload_sticky_bar_0".equals(tag)) {
              return new ViewUploadStickyBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_upload_sticky_bar is invalid. Received: " + tag);
          }
          // Number 156, the highest local number. getDataBinder computes (156 - 1) / 50 = 3 for
          // it, the same block as 151, so no further helper is needed.
          case  LAYOUT_VIEWUPLOADSCOMPLETEDBAR: {
            if ("layout/view_uploads_completed_bar_0".equals(tag)) {
              return new ViewUploadsCompletedBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_uploads_completed_bar is invalid. Received: " + tag);
          }
      }
    // Reached only for a number this switch lacks. Together with the null paths in getDataBinder,
    // a null from here tells the caller that this mapper does not bind the layout.
    return null;
  }

  /**
   * Main entry for layouts with one root. It turns the layout id into a local number and returns
   * null at once when the id is not in INTERNAL_LAYOUT_ID_LOOKUP. For a known id it requires a tag
   * on the root view, then hands off to the helper for the number's block. The outcomes are a new
   * binding for a known id with a matching tag, IllegalArgumentException for a wrong tag,
   * RuntimeException for no tag, and null for an unknown id. The tag is read only for known ids,
   * so an untagged view with an unknown id still yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id with no entry, and 0 is never a local number
    // here, so this lookup also serves as the membership test.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids skip tag handling entirely and fall through to the null return below. The layout
    // is then left to whatever other mapper the caller consults, such as the one from
    // collectDependencies.
    if(localizedLayoutId > 0) {
      // The root view's tag is what the cases compare against to confirm the view came from this
      // layout. It is read once here and passed down, so the helpers never call getTag themselves.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout id with an untagged root cannot be checked against its expected tag, so
        // this throws. It is a plain RuntimeException, not the IllegalArgumentException the
        // helpers throw for a wrong tag, so code that catches only one of the two will miss the
        // other.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 across the internal lookup methods
      int database = (localizedLayoutId - 1) / 50;
      // The block number selects the helper, and for the current table it ranges from 0 to 3,
      // since (1 - 1) / 50 = 0 and (156 - 1) / 50 = 3. Worked examples: 50 gives 0, 51 gives 1,
      // 101 gives 2 and 153 gives 3. No case handles 4 or more, so a local number above 200, for
      // which (201 - 1) / 50 = 4, would fall through to return null until a fifth helper and case
      // were added.
      switch(database) {
        case 0: {
          // Numbers 1 to 50, the activity_ layouts up to fragment_about_layout.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Numbers 51 to 100, the fragment_ layouts from fragment_account to
          // fragment_registration_layout.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Numbers 101 to 150, the remaining fragment_ layouts and the list, toolbar and tooltip
          // layouts.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Numbers 151 to 156, including view_invite_people, which this path also binds by
          // wrapping the single root in an array.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids. For any id in the table, a helper has already returned a
    // binding or thrown before this line.
    return null;
  }

  /**
   * Entry for a layout whose binding is built over several root views. Only view_invite_people is
   * handled; any other layout id, known or not, yields null, and for those the single-view
   * overload is the path that can bind them. Only the first view's tag is checked, and the other
   * views are passed to the binding without inspection.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always has an
    // element to read. As a result an empty array never throws, even when the id is that of
    // view_invite_people.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same membership test as in the single-view overload: 0 means the id is not in the table, and
    // the method skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the element at index 0 is inspected, so the tag check covers the first root alone,
      // whatever the array's length.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the local number directly, without the block split used by the single-view
      // path, because only one case exists. Every other known id leaves the switch and reaches the
      // null return.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWINVITEPEOPLE: {
          if ("layout/view_invite_people_0".equals(tag)) {
            // The caller's whole array is handed to the binding, unlike the single-view path,
            // which builds a one-element array of its own.
            return new ViewInvitePeopleBindingImpl(component, views);
          }
          // Same message as the single-view case for this layout, so the exception text does not
          // show which overload rejected the tag.
          throw new IllegalArgumentException("The tag for view_invite_people is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids, for an empty or null array, and for every known id except
    // view_invite_people.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout id. It returns 0 for a null tag and
   * for any string not among the 156 keys, and it does not throw. The keys are exactly the strings
   * the helper cases compare against, so for any tag a case accepts, this returns the layout id
   * whose INTERNAL_LAYOUT_ID_LOOKUP entry leads to that case.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first, so a null tag gives 0 without touching InnerLayoutIdLookup. That nested class
    // is therefore not initialized by a call made with a null tag.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block. The 156-entry map is built only when a tag lookup is first needed, not when
    // this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which becomes 0 here so the method keeps its int result; a found
    // Integer is unboxed. Example: layout/activity_about_0 returns the R.layout.activity_about
    // value, while layout/activity_about_1 returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns an integer id into the name stored in InnerBrLookup; for example, 1 gives album and 30
   * gives user. An id outside 0 to 33 returns null instead of throwing, because SparseArray.get
   * yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its 34 entries; later calls only read the
    // array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh one-element list on every call, holding a new instance of the base adapters
   * mapper from the data binding library. The caller can look there for layouts and ids this class
   * answers null for. Nothing is cached, so each call allocates both the list and the mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Named in full because its simple name, DataBinderMapperImpl, is the same as this class's.
    // The import block cannot bring it in without clashing.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table behind convertBrIdToString, keyed by integer id. As a nested static class, it is
   * initialized on the first read of sKeys and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for 34 entries, keys 0 through 33 with no gaps, so the initializer fills it without
     * growing the arrays. The keys are put in ascending order, which is also the sorted order
     * SparseArray keeps them in.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Id 0 holds the name _all. The names after it run in alphabetical order, each id one more
      // than the one before, so the id of a name can be found by counting from album at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "authorAvatarUrl");
      sKeys.put(3, "config");
      sKeys.put(4, "coverUrl");
      sKeys.put(5, "coverViewModel");
      sKeys.put(6, "createdAt");
      sKeys.put(7, "description");
      sKeys.put(8, "displayProgressMessage");
      sKeys.put(9, "error");
      sKeys.put(10, "errorMessage");
      sKeys.put(11, "failed");
      sKeys.put(12, "feedEntry");
      sKeys.put(13, "idle");
      sKeys.put(14, "inProgress");
      sKeys.put(15, "item");
      sKeys.put(16, "maxProgress");
      sKeys.put(17, "media");
      sKeys.put(18, "message");
      sKeys.put(19, "model");
      sKeys.put(20, "ownedByLoggedInUser");
      sKeys.put(21, "progress");
      sKeys.put(22, "selected");
      sKeys.put(23, "showCancelButton");
      sKeys.put(24, "showRetryButton");
      sKeys.put(25, "size");
      sKeys.put(26, "statusResId");
      sKeys.put(27, "subscriber");
      sKeys.put(28, "title");
      sKeys.put(29, "uploadPercentage");
      // user is 30 and the next entry, userInital, is 31. The spelling of each stored string is
      // what convertBrIdToString returns, letter for letter.
      sKeys.put(30, "user");
      sKeys.put(31, "userInital");
      sKeys.put(32, "viewModel");
      // voiceNote at 33 is the highest id, so convertBrIdToString(34) or any larger value returns
      // null.
      sKeys.put(33, "voiceNote");
    }
  }

  /**
   * Maps each root tag string to its layout id and is used only by getLayoutId. It is initialized
   * on the first read of sKeys, so a null tag passed to getLayoutId never loads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 156 up to a table of 256 buckets, and at the default load
     * factor of 0.75 its resize threshold is 192. The 156 puts below therefore never trigger a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(156);

    static {
      // Keys are the same layout/<name>_0 strings the helper cases compare against, and values are
      // the R.layout values used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables agree
      // entry for entry. Changing a tag in one place and not the other would make getLayoutId and
      // getDataBinder disagree about that layout.
      sKeys.put("layout/activity_about_0", co.ixletro.joyapp.R.layout.activity_about);
      sKeys.put("layout/activity_account_0", co.ixletro.joyapp.R.layout.activity_account);
      sKeys.put("layout/activity_account_add_email_0", co.ixletro.joyapp.R.layout.activity_account_add_email);
      sKeys.put("layout/activity_account_email_0", co.ixletro.joyapp.R.layout.activity_account_email);
      sKeys.put("layout/activity_album_0", co.ixletro.joyapp.R.layout.activity_album);
      sKeys.put("layout/activity_album_new_0", co.ixletro.joyapp.R.layout.activity_album_new);
      sKeys.put("layout/activity_albums_shared_with_0", co.ixletro.joyapp.R.layout.activity_albums_shared_with);
      sKeys.put("layout/activity_auth_webview_0", co.ixletro.joyapp.R.layout.activity_auth_webview);
      sKeys.put("layout/activity_change_password_0", co.ixletro.joyapp.R.layout.activity_change_password);
      sKeys.put("layout/activity_create_album_0", co.ixletro.joyapp.R.layout.activity_create_album);
      sKeys.put("layout/activity_create_album_details_0", co.ixletro.joyapp.R.layout.activity_create_album_details);
      sKeys.put("layout/activity_create_group_0", co.ixletro.joyapp.R.layout.activity_create_group);
      sKeys.put("layout/activity_create_select_album_0", co.ixletro.joyapp.R.layout.activity_create_select_album);
      sKeys.put("layout/activity_edit_account_field_0", co.ixletro.joyapp.R.layout.activity_edit_account_field);
      sKeys.put("layout/activity_edit_album_0", co.ixletro.joyapp.R.layout.activity_edit_album);
      sKeys.put("layout/activity_edit_album_details_0", co.ixletro.joyapp.R.layout.activity_edit_album_details);
      sKeys.put("layout/activity_edit_album_field_0", co.ixletro.joyapp.R.layout.activity_edit_album_field);
      sKeys.put("layout/activity_edit_avatar_0", co.ixletro.joyapp.R.layout.activity_edit_avatar);
      sKeys.put("layout/activity_faq_0", co.ixletro.joyapp.R.layout.activity_faq);
      sKeys.put("layout/activity_group_details_0", co.ixletro.joyapp.R.layout.activity_group_details);
      sKeys.put("layout/activity_help_0", co.ixletro.joyapp.R.layout.activity_help);
      sKeys.put("layout/activity_invite_people_0", co.ixletro.joyapp.R.layout.activity_invite_people);
      sKeys.put("layout/activity_linked_service_connection_0", co.ixletro.joyapp.R.layout.activity_linked_service_connection);
      sKeys.put("layout/activity_linked_services_0", co.ixletro.joyapp.R.layout.activity_linked_services);
      sKeys.put("layout/activity_login_0", co.ixletro.joyapp.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", co.ixletro.joyapp.R.layout.activity_main);
      sKeys.put("layout/activity_media_picker_album_0", co.ixletro.joyapp.R.layout.activity_media_picker_album);
      sKeys.put("layout/activity_notifications_0", co.ixletro.joyapp.R.layout.activity_notifications);
      sKeys.put("layout/activity_onboarding_0", co.ixletro.joyapp.R.layout.activity_onboarding);
      sKeys.put("layout/activity_online_content_0", co.ixletro.joyapp.R.layout.activity_online_content);
      sKeys.put("layout/activity_photo_viewer_0", co.ixletro.joyapp.R.layout.activity_photo_viewer);
      sKeys.put("layout/activity_pick_album_0", co.ixletro.joyapp.R.layout.activity_pick_album);
      sKeys.put("layout/activity_profile_0", co.ixletro.joyapp.R.layout.activity_profile);
      sKeys.put("layout/activity_search_0", co.ixletro.joyapp.R.layout.activity_search);
      sKeys.put("layout/activity_select_album_cover_0", co.ixletro.joyapp.R.layout.activity_select_album_cover);
      sKeys.put("layout/activity_sharing_options_0", co.ixletro.joyapp.R.layout.activity_sharing_options);
      sKeys.put("layout/activity_single_media_0", co.ixletro.joyapp.R.layout.activity_single_media);
      sKeys.put("layout/activity_tour_0", co.ixletro.joyapp.R.layout.activity_tour);
      sKeys.put("layout/activity_upload_queue_0", co.ixletro.joyapp.R.layout.activity_upload_queue);
      sKeys.put("layout/activity_video_player_0", co.ixletro.joyapp.R.layout.activity_video_player);
      sKeys.put("layout/activity_waiting_list_0", co.ixletro.joyapp.R.layout.activity_waiting_list);
      sKeys.put("layout/album_view_action_bar_0", co.ixletro.joyapp.R.layout.album_view_action_bar);
      sKeys.put("layout/bottom_sheet_comment_box_0", co.ixletro.joyapp.R.layout.bottom_sheet_comment_box);
      sKeys.put("layout/bottom_sheet_comment_box_alt_0", co.ixletro.joyapp.R.layout.bottom_sheet_comment_box_alt);
      sKeys.put("layout/bottom_sheet_instants_0", co.ixletro.joyapp.R.layout.bottom_sheet_instants);
      sKeys.put("layout/dialog_confirmation_layout_0", co.ixletro.joyapp.R.layout.dialog_confirmation_layout);
      sKeys.put("layout/dialog_google_oauth_0", co.ixletro.joyapp.R.layout.dialog_google_oauth);
      sKeys.put("layout/dialog_info_layout_0", co.ixletro.joyapp.R.layout.dialog_info_layout);
      sKeys.put("layout/exo_playback_compact_control_view_0", co.ixletro.joyapp.R.layout.exo_playback_compact_control_view);
      sKeys.put("layout/fragment_about_layout_0", co.ixletro.joyapp.R.layout.fragment_about_layout);
      sKeys.put("layout/fragment_account_0", co.ixletro.joyapp.R.layout.fragment_account);
      sKeys.put("layout/fragment_account_add_email_0", co.ixletro.joyapp.R.layout.fragment_account_add_email);
      sKeys.put("layout/fragment_account_email_0", co.ixletro.joyapp.R.layout.fragment_account_email);
      sKeys.put("layout/fragment_add_group_members_0", co.ixletro.joyapp.R.layout.fragment_add_group_members);
      sKeys.put("layout/fragment_album_0", co.ixletro.joyapp.R.layout.fragment_album);
      sKeys.put("layout/fragment_album_list_0", co.ixletro.joyapp.R.layout.fragment_album_list);
      sKeys.put("layout/fragment_album_new_0", co.ixletro.joyapp.R.layout.fragment_album_new);
      sKeys.put("layout/fragment_albums_layout_0", co.ixletro.joyapp.R.layout.fragment_albums_layout);
      sKeys.put("layout/fragment_albums_shared_with_0", co.ixletro.joyapp.R.layout.fragment_albums_shared_with);
      sKeys.put("layout/fragment_change_password_layout_0", co.ixletro.joyapp.R.layout.fragment_change_password_layout);
      sKeys.put("layout/fragment_create_select_album_0", co.ixletro.joyapp.R.layout.fragment_create_select_album);
      sKeys.put("layout/fragment_edit_account_field_0", co.ixletro.joyapp.R.layout.fragment_edit_account_field);
      sKeys.put("layout/fragment_edit_album_0", co.ixletro.joyapp.R.layout.fragment_edit_album);
      sKeys.put("layout/fragment_edit_album_details_0", co.ixletro.joyapp.R.layout.fragment_edit_album_details);
      sKeys.put("layout/fragment_edit_album_details_layout_0", co.ixletro.joyapp.R.layout.fragment_edit_album_details_layout);
      sKeys.put("layout/fragment_edit_album_field_0", co.ixletro.joyapp.R.layout.fragment_edit_album_field);
      sKeys.put("layout/fragment_edit_avatar_0", co.ixletro.joyapp.R.layout.fragment_edit_avatar);
      sKeys.put("layout/fragment_edit_group_name_0", co.ixletro.joyapp.R.layout.fragment_edit_group_name);
      sKeys.put("layout/fragment_faq_layout_0", co.ixletro.joyapp.R.layout.fragment_faq_layout);
      sKeys.put("layout/fragment_feed_layout_0", co.ixletro.joyapp.R.layout.fragment_feed_layout);
      sKeys.put("layout/fragment_group_details_0", co.ixletro.joyapp.R.layout.fragment_group_details);
      sKeys.put("layout/fragment_group_feed_layout_0", co.ixletro.joyapp.R.layout.fragment_group_feed_layout);
      sKeys.put("layout/fragment_help_layout_0", co.ixletro.joyapp.R.layout.fragment_help_layout);
      sKeys.put("layout/fragment_instagram_login_0", co.ixletro.joyapp.R.layout.fragment_instagram_login);
      sKeys.put("layout/fragment_invite_people_0", co.ixletro.joyapp.R.layout.fragment_invite_people);
      sKeys.put("layout/fragment_likes_list_0", co.ixletro.joyapp.R.layout.fragment_likes_list);
      sKeys.put("layout/fragment_linked_service_connection_0", co.ixletro.joyapp.R.layout.fragment_linked_service_connection);
      sKeys.put("layout/fragment_linked_services_0", co.ixletro.joyapp.R.layout.fragment_linked_services);
      sKeys.put("layout/fragment_media_0", co.ixletro.joyapp.R.layout.fragment_media);
      sKeys.put("layout/fragment_media_comments_0", co.ixletro.joyapp.R.layout.fragment_media_comments);
      sKeys.put("layout/fragment_media_detail_0", co.ixletro.joyapp.R.layout.fragment_media_detail);
      sKeys.put("layout/fragment_media_provider_list_0", co.ixletro.joyapp.R.layout.fragment_media_provider_list);
      sKeys.put("layout/fragment_navigation_drawer_0", co.ixletro.joyapp.R.layout.fragment_navigation_drawer);
      sKeys.put("layout/fragment_new_invite_people_0", co.ixletro.joyapp.R.layout.fragment_new_invite_people);
      sKeys.put("layout/fragment_notifications_0", co.ixletro.joyapp.R.layout.fragment_notifications);
      sKeys.put("layout/fragment_onboarding_contacts_0", co.ixletro.joyapp.R.layout.fragment_onboarding_contacts);
      sKeys.put("layout/fragment_onboarding_create_group_0", co.ixletro.joyapp.R.layout.fragment_onboarding_create_group);
      sKeys.put("layout/fragment_onboarding_permissions_0", co.ixletro.joyapp.R.layout.fragment_onboarding_permissions);
      sKeys.put("layout/fragment_online_content_0", co.ixletro.joyapp.R.layout.fragment_online_content);
      sKeys.put("layout/fragment_opensource_layout_0", co.ixletro.joyapp.R.layout.fragment_opensource_layout);
      sKeys.put("layout/fragment_pager_item_imageview_photo_0", co.ixletro.joyapp.R.layout.fragment_pager_item_imageview_photo);
      sKeys.put("layout/fragment_pager_item_photo_0", co.ixletro.joyapp.R.layout.fragment_pager_item_photo);
      sKeys.put("layout/fragment_pager_item_video_0", co.ixletro.joyapp.R.layout.fragment_pager_item_video);
      sKeys.put("layout/fragment_photo_page_0", co.ixletro.joyapp.R.layout.fragment_photo_page);
      sKeys.put("layout/fragment_photo_picker_layout_0", co.ixletro.joyapp.R.layout.fragment_photo_picker_layout);
      sKeys.put("layout/fragment_photo_viewer_0", co.ixletro.joyapp.R.layout.fragment_photo_viewer);
      sKeys.put("layout/fragment_pick_album_0", co.ixletro.joyapp.R.layout.fragment_pick_album);
      sKeys.put("layout/fragment_pick_group_0", co.ixletro.joyapp.R.layout.fragment_pick_group);
      sKeys.put("layout/fragment_profile_layout_0", co.ixletro.joyapp.R.layout.fragment_profile_layout);
      sKeys.put("layout/fragment_registration_layout_0", co.ixletro.joyapp.R.layout.fragment_registration_layout);
      sKeys.put("layout/fragment_reset_password_layout_0", co.ixletro.joyapp.R.layout.fragment_reset_password_layout);
      sKeys.put("layout/fragment_search_0", co.ixletro.joyapp.R.layout.fragment_search);
      sKeys.put("layout/fragment_select_album_cover_0", co.ixletro.joyapp.R.layout.fragment_select_album_cover);
      sKeys.put("layout/fragment_sharing_options_0", co.ixletro.joyapp.R.layout.fragment_sharing_options);
      sKeys.put("layout/fragment_upload_queue_0", co.ixletro.joyapp.R.layout.fragment_upload_queue);
      sKeys.put("layout/fragment_video_page_0", co.ixletro.joyapp.R.layout.fragment_video_page);
      sKeys.put("layout/fragment_video_player_fullscreen_0", co.ixletro.joyapp.R.layout.fragment_video_player_fullscreen);
      sKeys.put("layout/fragment_voice_note_confirmation_0", co.ixletro.joyapp.R.layout.fragment_voice_note_confirmation);
      sKeys.put("layout/fragment_voice_note_delete_confirmation_0", co.ixletro.joyapp.R.layout.fragment_voice_note_delete_confirmation);
      sKeys.put("layout/fragment_waiting_list_0", co.ixletro.joyapp.R.layout.fragment_waiting_list);
      sKeys.put("layout/grid_item_media_cover_0", co.ixletro.joyapp.R.layout.grid_item_media_cover);
      sKeys.put("layout/instant_album_list_0", co.ixletro.joyapp.R.layout.instant_album_list);
      sKeys.put("layout/item_contacts_autocomplete_section_0", co.ixletro.joyapp.R.layout.item_contacts_autocomplete_section);
      sKeys.put("layout/list_item_account_email_0", co.ixletro.joyapp.R.layout.list_item_account_email);
      sKeys.put("layout/list_item_add_member_button_layout_0", co.ixletro.joyapp.R.layout.list_item_add_member_button_layout);
      sKeys.put("layout/list_item_album_0", co.ixletro.joyapp.R.layout.list_item_album);
      sKeys.put("layout/list_item_checkbox_layout_0", co.ixletro.joyapp.R.layout.list_item_checkbox_layout);
      sKeys.put("layout/list_item_feed_photo_0", co.ixletro.joyapp.R.layout.list_item_feed_photo);
      sKeys.put("layout/list_item_feed_photos_added_0", co.ixletro.joyapp.R.layout.list_item_feed_photos_added);
      sKeys.put("layout/list_item_feed_shared_album_0", co.ixletro.joyapp.R.layout.list_item_feed_shared_album);
      sKeys.put("layout/list_item_feed_voice_note_0", co.ixletro.joyapp.R.layout.list_item_feed_voice_note);
      sKeys.put("layout/list_item_group_suggestion_0", co.ixletro.joyapp.R.layout.list_item_group_suggestion);
      sKeys.put("layout/list_item_instant_album_0", co.ixletro.joyapp.R.layout.list_item_instant_album);
      sKeys.put("layout/list_item_loading_indicator_0", co.ixletro.joyapp.R.layout.list_item_loading_indicator);
      sKeys.put("layout/list_item_media_provider_0", co.ixletro.joyapp.R.layout.list_item_media_provider);
      sKeys.put("layout/list_item_menu_multi_choice_0", co.ixletro.joyapp.R.layout.list_item_menu_multi_choice);
      sKeys.put("layout/list_item_menu_single_choice_0", co.ixletro.joyapp.R.layout.list_item_menu_single_choice);
      sKeys.put("layout/list_item_open_source_dependency_0", co.ixletro.joyapp.R.layout.list_item_open_source_dependency);
      sKeys.put("layout/list_item_pick_album_0", co.ixletro.joyapp.R.layout.list_item_pick_album);
      sKeys.put("layout/list_item_pick_group_0", co.ixletro.joyapp.R.layout.list_item_pick_group);
      sKeys.put("layout/list_item_search_0", co.ixletro.joyapp.R.layout.list_item_search);
      sKeys.put("layout/list_item_search_face_0", co.ixletro.joyapp.R.layout.list_item_search_face);
      sKeys.put("layout/list_item_search_faces_0", co.ixletro.joyapp.R.layout.list_item_search_faces);
      sKeys.put("layout/list_item_search_header_0", co.ixletro.joyapp.R.layout.list_item_search_header);
      sKeys.put("layout/list_item_text_button_layout_0", co.ixletro.joyapp.R.layout.list_item_text_button_layout);
      sKeys.put("layout/list_item_third_party_album_0", co.ixletro.joyapp.R.layout.list_item_third_party_album);
      sKeys.put("layout/list_item_upload_0", co.ixletro.joyapp.R.layout.list_item_upload);
      sKeys.put("layout/list_item_upload_section_0", co.ixletro.joyapp.R.layout.list_item_upload_section);
      sKeys.put("layout/list_item_user_suggestion_0", co.ixletro.joyapp.R.layout.list_item_user_suggestion);
      sKeys.put("layout/list_item_viewer_photo_0", co.ixletro.joyapp.R.layout.list_item_viewer_photo);
      sKeys.put("layout/list_item_viewer_section_0", co.ixletro.joyapp.R.layout.list_item_viewer_section);
      sKeys.put("layout/list_item_voice_note_0", co.ixletro.joyapp.R.layout.list_item_voice_note);
      sKeys.put("layout/remove_fragment_onboarding_contacts_0", co.ixletro.joyapp.R.layout.remove_fragment_onboarding_contacts);
      sKeys.put("layout/toolbar_layout_0", co.ixletro.joyapp.R.layout.toolbar_layout);
      sKeys.put("layout/toolbar_login_0", co.ixletro.joyapp.R.layout.toolbar_login);
      sKeys.put("layout/toolbar_photopicker_layout_0", co.ixletro.joyapp.R.layout.toolbar_photopicker_layout);
      sKeys.put("layout/tooltip_add_media_layout_0", co.ixletro.joyapp.R.layout.tooltip_add_media_layout);
      sKeys.put("layout/tooltip_simple_layout_0", co.ixletro.joyapp.R.layout.tooltip_simple_layout);
      sKeys.put("layout/video_preview_0", co.ixletro.joyapp.R.layout.video_preview);
      sKeys.put("layout/view_empty_album_list_0", co.ixletro.joyapp.R.layout.view_empty_album_list);
      sKeys.put("layout/view_empty_feed_list_0", co.ixletro.joyapp.R.layout.view_empty_feed_list);
      sKeys.put("layout/view_error_sticky_bar_0", co.ixletro.joyapp.R.layout.view_error_sticky_bar);
      // view_invite_people is listed like any other layout. getLayoutId makes no distinction
      // between the layout bound over several views and the single-view ones.
      sKeys.put("layout/view_invite_people_0", co.ixletro.joyapp.R.layout.view_invite_people);
      sKeys.put("layout/view_subscriber_item_0", co.ixletro.joyapp.R.layout.view_subscriber_item);
      sKeys.put("layout/view_upload_sticky_bar_0", co.ixletro.joyapp.R.layout.view_upload_sticky_bar);
      // Final entry, the 156th. The map now holds one key per local number, the same count as
      // INTERNAL_LAYOUT_ID_LOOKUP, and there is one tag for each case in the four helpers.
      sKeys.put("layout/view_uploads_completed_bar_0", co.ixletro.joyapp.R.layout.view_uploads_completed_bar);
    }
  }
}
