/*
 * Converts feed entries from the model layer into view models for the feed list, and FAQ items
 * into expandable list sections. For each entry, buildViewModelFromModel copies the actor into a
 * User and fills one Media from the entry's string attributes according to its verb. It then calls
 * computeThumbnailAttributes, renderDescriptionText and renderAuthorAvatar in turn, and each of
 * them writes to the same view model. An entry that throws anywhere on that path is logged and
 * dropped, so the returned list can be shorter than the input. toFAQDisplayableItems does not
 * depend on the feed path; it folds each FAQ's bullet lines into its answer text.
 */
package co.ixletro.joyapp.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.adapters.FAQExpandableAdapter;
import co.ixletro.joyapp.fragments.viewmodels.FeedEntryViewModel;
import co.ixletro.model.FAQItem;
import co.ixletro.model.FeedEntry;
import co.ixletro.model.Media;
import co.ixletro.model.User;
import co.ixletro.utils.FontHelper;
import co.ixletro.utils.ResizedImageUrlBuilder;
import co.ixletro.utils.StringUtils;
import co.ixletro.views.CustomTypefaceSpan;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public class JoyMappingUtils {

    /**
     * These bounds clamp the width/height ratio in computeThumbnailAttributes: anything wider than
     * 1.91 becomes 1.91, and anything narrower than 0.8 becomes 0.8.
     */
    final static float MAX_ALLOWED_LANDSCAPE_RATIO = 1.91f;
    final static float MIN_ALLOWED_PORTRAIT_RATIO = 0.8f;
    private static final String TAG = JoyMappingUtils.class.getSimpleName();

    /**
     * Takes input as tracker FeedEntry  and converts into FeedEntryViewModel
     *
     * @param feedEntryList
     */
    public static List<FeedEntryViewModel> buildViewModelFromModel(List<FeedEntry> feedEntryList) {
        FeedEntryViewModel model;
        List<FeedEntryViewModel> viewModelsList = new ArrayList<>();

        // Each entry has its own try block, so one malformed entry is skipped without stopping the
        // others.
        for (FeedEntry feedEntry : feedEntryList) {
            try {
                model = new FeedEntryViewModel(feedEntry);
                model.setText(feedEntry.getDescription());

                User user = new User();
                user.setId(feedEntry.getActorId());
                // The actor name is required, because toString on a missing attribute throws and
                // the entry is dropped; the avatar URL below is optional.
                user.setName(feedEntry.getAttribute("actorName").toString());
                if (feedEntry.getAttribute("actorAvatarUrl") != null) {
                    user.setAvatarUri(feedEntry.getAttribute("actorAvatarUrl").toString());
                }
                model.setActor(user);

                List<Media> mediaList = new ArrayList<>();

                Media media = new Media();
                // In every handled case, each attribute read with toString must be present, and
                // the width and height strings must parse as integers; otherwise an exception
                // drops the entry.
                switch (feedEntry.getVerb()) {
                    // The shared album case fills the media but never sets a media list on the
                    // model; instead it puts the album id and name on the model. The name may be
                    // null.
                    case SharedAlbum:
                        media.setId(feedEntry.getAttribute("parentMediaId").toString());
                        media.setThumbnailUri(feedEntry.getAttribute("parentMediaUrl").toString());
                        media.setAlbumId(feedEntry.getAttribute("albumId").toString());
                        media.setContentType(feedEntry.getAttribute("contentType").toString());

                        media.setWidth(Integer.valueOf(feedEntry.getAttribute("parentMediaWidth").toString()));
                        media.setHeight(Integer.valueOf(feedEntry.getAttribute("parentMediaHeight").toString()));
                        media.setDownloadUri(feedEntry.getAttribute("downloadUri").toString());
                        media.setOwnerId(feedEntry.getAttribute("parentMediaOwnerId").toString());

                        model.setAlbumId(feedEntry.getAttribute("albumId").toString());
                        model.setAlbumName(toStringWithCheck(feedEntry.getAttribute("albumName")));
                        break;
                    // A photo entry carries exactly one media item in its list, and its album name
                    // may be null.
                    case PhotosAdded:
                        media.setContentType(feedEntry.getAttribute("contentType").toString());
                        media.setId(feedEntry.getAttribute("parentMediaId").toString());
                        media.setOwnerId(feedEntry.getAttribute("parentMediaOwnerId").toString());
                        media.setThumbnailUri(feedEntry.getAttribute("parentMediaUrl").toString());
                        media.setDownloadUri(feedEntry.getAttribute("downloadUri").toString());
                        media.setAlbumId(feedEntry.getAttribute("albumId").toString());
                        media.setWidth(Integer.valueOf(feedEntry.getAttribute("parentMediaWidth").toString()));
                        media.setHeight(Integer.valueOf(feedEntry.getAttribute("parentMediaHeight").toString()));
                        mediaList.add(media);
                        model.setMediaList(mediaList);

                        model.setAlbumName(toStringWithCheck(feedEntry.getAttribute("albumName")));
                        break;
                    // The voice note case matches the photo case, except that no album name is
                    // set.
                    case VoiceNoteAdded:
                        media.setContentType(feedEntry.getAttribute("contentType").toString());
                        media.setId(feedEntry.getAttribute("parentMediaId").toString());
                        media.setOwnerId(feedEntry.getAttribute("parentMediaOwnerId").toString());
                        media.setThumbnailUri(feedEntry.getAttribute("parentMediaUrl").toString());
                        media.setDownloadUri(feedEntry.getAttribute("downloadUri").toString());
                        media.setAlbumId(feedEntry.getAttribute("albumId").toString());
                        media.setWidth(Integer.valueOf(feedEntry.getAttribute("parentMediaWidth").toString()));
                        media.setHeight(Integer.valueOf(feedEntry.getAttribute("parentMediaHeight").toString()));
                        mediaList.add(media);
                        model.setMediaList(mediaList);
                        break;
                    default:
                        // An unknown verb is only logged; the entry still goes through the steps
                        // below with an unfilled media.
                        Log.w(TAG, "Unhandled feed entry type: " + model.getEntry().getVerb());
                }
                // Thumbnail sizing reads the media dimensions, while the description needs the
                // model's text, actor name and age.
                computeThumbnailAttributes(media, model);
                renderDescriptionText(media, model);
                renderAuthorAvatar(media, model);
                viewModelsList.add(model);
            } catch (Exception ex) {
                // On any exception, only the entry id and the exception are logged, and the partly
                // built model is discarded.
                Log.e(TAG, String.format("Exception while processing feed entry with id %s: %s",
                        feedEntry.getId(), ex));
            }
        }
        return viewModelsList;
    }

    /**
     * Returns null instead of throwing on a missing attribute, which lets optional attributes such
     * as the album name pass through.
     */
    private static String toStringWithCheck(Object input) {
        return (input != null ? input.toString() : null);
    }

    /**
     * Prefers the actor's avatar URL; when it is empty, the User itself is passed to the other
     * overload of setAuthorProfileAvatar.
     */
    private static void renderAuthorAvatar(Media media, FeedEntryViewModel model) {
        if (!StringUtils.isEmpty(model.getActor().getAvatarUri())) {
            model.setAuthorProfileAvatar(model.getActor().getAvatarUri());
        } else {
            model.setAuthorProfileAvatar(model.getActor());
        }
    }

    /**
     * Styles the description on the assumption that it starts with the actor's name: the name is
     * bold, the rest is regular, and " " plus the age is appended in a lighter colour. For
     * example, with text "Ann added photos" (16 chars), name "Ann" and age "2h", the spans are
     * bold [0,3), regular [3,16) and the age [16,19).
     */
    private static void renderDescriptionText(Media media, FeedEntryViewModel model) {
        Typeface typeFaceRegular = FontHelper.selectTypeface(JoyApplication.getInstance().getApplicationContext(), "ginger", 0);
        Typeface typeFaceSmallItalic = FontHelper.selectTypeface(JoyApplication.getInstance().getApplicationContext(), "ginger", 10);
        Typeface typeFaceGingerBold = FontHelper.selectTypeface(JoyApplication.getInstance().getApplicationContext(), "ginger", Typeface.BOLD);
        int colorStateList = JoyApplication.getInstance().getApplicationContext().getResources().getColor(R.color.grey1);
        int colorPrimaryLight = JoyApplication.getInstance().getApplicationContext().getResources().getColor(R.color.light_grey_text);

        // Span offsets index into this copy of the model text; a name longer than the text makes
        // setSpan throw, and the caller's loop then drops the entry.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(model.getText());
        //set custom font for the text
        //Span (user name) to add font
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", typeFaceGingerBold, colorStateList, 0), 0, 0 + model.getActor().getName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //Span (rest of the description) to add font
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", typeFaceRegular, colorStateList, 0), 0 + model.getActor().getName().length(), model.getText().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //Span(age text) to add font
        spannableStringBuilder.append(" " + model.getAge());
        // The model text is unchanged by the append, so its length marks where the age suffix
        // starts, and the suffix's own length marks where it ends.
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", typeFaceSmallItalic, colorPrimaryLight, 0), model.getText().length(), model.getText().length() + (" " + model.getAge()).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        int endAuthor = (" " + model.getAge()).length();
        model.setFormattedText(spannableStringBuilder);
    }

    /**
     * The ratio is width divided by height in float. For example, 1080x1350 gives 0.8 and is kept,
     * 1000x2000 gives 0.5 and becomes 0.8, and 4000x1000 gives 4.0 and becomes 1.91. A zero height
     * does not throw; the result is Infinity, or NaN for 0/0, which passes both checks unchanged.
     */
    private static void computeThumbnailAttributes(Media media, FeedEntryViewModel model) {

        float aspectRatio = (float) media.getWidth() / (float) media.getHeight();

        // max allowed landscape aspect ratio (1.91). Anything larger will be cropped
        // max allowed portrait aspect ratio (0.8). Anything smaller will be cropped
        if (aspectRatio < 1) {
            if (aspectRatio < MIN_ALLOWED_PORTRAIT_RATIO) {
                model.setAspectRatio(0.8f);
            } else {
                model.setAspectRatio(aspectRatio);
            }
        } else {
            if (aspectRatio > MAX_ALLOWED_LANDSCAPE_RATIO) {
                model.setAspectRatio(1.91f);
            } else {
                model.setAspectRatio(aspectRatio);
            }
        }
        // The thumbnail URL is built from the media alone, not from the clamped ratio.
        model.setThumbFetchUrl(ResizedImageUrlBuilder.getBestFitThumbnailUri(media));
    }

    /**
     * Produces one section per FAQ item, in input order; each line item is appended to the answer
     * as "\n - item". An empty input gives an empty list.
     */
    public static final List<ParentListItem> toFAQDisplayableItems(List<FAQItem> input) {
        List<ParentListItem> ret = new ArrayList<>(input.size());
        FAQExpandableAdapter.SectionItem item;
        String answer;
        int currentIndex = 0;
        int size = input.size();
        for (FAQItem faqItem : input) {
            answer = faqItem.getAnswer();
            if (faqItem.getLineItems() != null) {
                for (String bulletedItem : faqItem.getLineItems()) {
                    answer += "\n - " + bulletedItem;
                }
            }
            item = new FAQExpandableAdapter.SectionItem(faqItem.getQuestion(),
                    answer
            );
            // The post-increment compares the old index, so only the last item hides its divider;
            // with 3 items, that happens when the index is 2.
            item.setHideDivider(currentIndex++ == (size - 1));
            ret.add(item);
        }
        return ret;
    }
}
