/*
 * Supplies suggestion rows for picking people, single contacts or groups, under section headers,
 * narrowed by the text the user has typed. getFilter matches the text after the last comma against
 * each contact's email and name. When nothing matches and that text is a valid email, it offers
 * the text as a new subscriber, and the result replaces the displayed list. Rows are built by view
 * type from SuggestionItem.Type ordinals, and their avatars load through Glide or fall back to
 * colour backgrounds. Tapping a single or group row toggles its selection, redraws it and reports
 * the item and position to an optional OnItemSelectedListener.
 */
package co.ixletro.joyapp.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ItemContactsAutocompleteSectionBinding;
import co.ixletro.joyapp.databinding.ListItemGroupSuggestionBinding;
import co.ixletro.joyapp.databinding.ListItemUserSuggestionBinding;
import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.GroupItem;
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.SingleItem;
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.SuggestionItem;
import co.ixletro.model.AlbumSubscriber;
import co.ixletro.services.AlbumsService;
import co.ixletro.utils.StringUtils;
import co.ixletro.utils.ValidationUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserAutoCompleteAdapter extends RecyclerView.Adapter<UserAutoCompleteAdapter.ViewHolder>
        implements Filterable {

    private static final int ITEM_SECTION = 0;
    private static final int ITEM_CONTACT = 1;

    /**
     * These fields are filled by applicationComponent.inject in the constructor and stay null
     * until that call returns.
     */
    @Inject
    Context mContext;
    @Inject
    Glide mGlide;
    @Inject
    AlbumsService mAlbumsService;

    /**
     * Users already subscribed; a typed email equal to one of them is not offered again as a new
     * subscriber.
     */
    private final List<AlbumSubscriber> mSubscribedUsers;
    /**
     * The full contact list searched by findUsers, held by reference as passed in.
     */
    private final List<SuggestionItem> mContactList;
    /**
     * Rows currently shown. The list is replaced only in publishResults, so it stays empty until
     * the first filter result arrives.
     */
    private List<SuggestionItem> mFilteredItems = new ArrayList<>();

    private Drawable mAvatarDefaultBackground;
    private Drawable mAvatarSelectedBackground;
    private OnItemSelectedListener mOnItemSelectedListener;

    public UserAutoCompleteAdapter(ApplicationComponent applicationComponent,
                                   List<SuggestionItem> contacts,
                                   List<AlbumSubscriber> subscribedUsers) {
        // Injection has to come first, because the drawables below read colours through the
        // injected mContext.
        applicationComponent.inject(this);

        mSubscribedUsers = subscribedUsers;
        mContactList = contacts;
        mAvatarDefaultBackground = new ColorDrawable(
                ContextCompat.getColor(mContext, R.color.avatar_default_background));
        mAvatarSelectedBackground = new ColorDrawable(
                ContextCompat.getColor(mContext, R.color.joyBlue));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the SuggestionItem.Type ordinal from getItemViewType, mapped back to its
        // constant.
        SuggestionItem.Type type = SuggestionItem.Type.values()[viewType];
        switch (type) {
            case SECTION:
                return new UserAutoCompleteAdapter.SectionViewHolder(DataBindingUtil.inflate(inflater,
                        R.layout.item_contacts_autocomplete_section, null, false));
            case SINGLE_ITEM:
                return new UserAutoCompleteAdapter.SingleItemViewHolder(DataBindingUtil.inflate(inflater,
                        R.layout.list_item_user_suggestion, null, false));
            case GROUP_ITEM:
                return new UserAutoCompleteAdapter.GroupItemViewHolder(DataBindingUtil.inflate(inflater,
                        R.layout.list_item_group_suggestion, null, false));
            default:
                throw new RuntimeException("Unsupported viewType" + viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mFilteredItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mFilteredItems.get(position).getType().ordinal();
    }

    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the main
        // thread, so only publishResults touches mFilteredItems.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final FilterResults results = new FilterResults();

                // With a null constraint the results carry no values, and publishResults then
                // leaves the current rows in place.
                if (constraint != null) {
                    // The query is lowercased once here and stringContainsValue lowercases each
                    // source, so matching ignores case.
                    final String text = StringUtils.sanitizeString(constraint.toString().toLowerCase().trim());

                    // Only the text after the last comma is searched. For example, "anna, bo"
                    // searches "bo".
                    int lastIndexOfComma = text.lastIndexOf(",");
                    String findString;
                    if (lastIndexOfComma == -1) {
                        findString = text;
                    } else {
                        findString = text.substring(lastIndexOfComma + 1);
                    }

                    // Matching is a substring test of the lowercased query against the lowercased
                    // email and name.
                    List<SuggestionItem> filteredItems = findUsers(findString.trim());

                    // A new subscriber is offered only when no contact matched and the part after
                    // the last comma is a valid email. It is skipped if
                    // AlbumSubscriber.equals finds it already subscribed.
                    if (filteredItems.size() == 0 && ValidationUtils.validateEmail(findString.trim())) {
                        AlbumSubscriber subscriber = new AlbumSubscriber();
                        subscriber.setName(findString.trim());
                        subscriber.setEmail(findString.trim());

                        if (!mSubscribedUsers.contains(subscriber)) {
                            filteredItems.add(new SingleItem(subscriber));
                        }
                    }

                    results.values = filteredItems;
                    results.count = filteredItems.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Null results or null values, as from a null constraint, keep the previous rows;
                // otherwise the whole list is swapped and redrawn at once.
                if (results != null && results.values != null) {
                    mFilteredItems = (List<SuggestionItem>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Keeps contacts whose email or name contains text. An empty text matches every contact with a
     * non-empty email or name; for example, "anna," searches the empty string after the comma and
     * lists them all.
     */
    private List<SuggestionItem> findUsers(String text) {
        return Stream.of(mContactList)
                .filter((s) -> stringContainsValue(s.getEmail(), text) ||
                        stringContainsValue(s.getName(), text))
                .collect(Collectors.toList());
    }

    private boolean stringContainsValue(String source, String text) {
        // Empty or null sources never match, so an item with neither email nor name is never
        // suggested.
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        return source.toLowerCase().contains(text);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        mOnItemSelectedListener = l;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it belongs to whichever row sits there after each
        // filter.
        return position;
    }

    /**
     * Group row. It shows the group's name, or its email when the name is empty, and a member
     * count where a single row shows an email.
     */
    public class GroupItemViewHolder extends ViewHolder implements View.OnClickListener {

        private final ListItemGroupSuggestionBinding mBinding;

        public GroupItemViewHolder(ListItemGroupSuggestionBinding binding) {
            super(binding);
            mBinding = binding;
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            GroupItem groupItem = (GroupItem) mFilteredItems.get(position);

            // Observers left from earlier binds are removed so that only this one remains. When
            // the group notifies, the row at this holder's current adapter position is redrawn.
            groupItem.deleteObservers();
            groupItem.addObserver((o, arg) -> notifyItemChanged(getAdapterPosition()));

            int peopleCount = groupItem.getItems().size();

            mBinding.textName.setText(TextUtils.isEmpty(groupItem.getName()) ?
                    groupItem.getEmail() : groupItem.getName());
            mBinding.textEmail.setText(mBinding.textEmail.getContext().getString(R.string.group_people_count_fmt, peopleCount));
            // The default background is set before any load, so the row shows it while a Glide
            // request is pending.
            mBinding.imageAvatar.setImageDrawable(mAvatarDefaultBackground);

            if (!groupItem.isSelected()) {
                mBinding.imageCheckmark.setVisibility(View.GONE);
                mBinding.textUserInitial.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(groupItem.getAvatar())) {
                    // The group item itself is passed as the Glide model rather than its avatar
                    // string, and only the fetched source data is disk cached
                    // (DiskCacheStrategy.DATA).
                    mGlide.with(mBinding.imageAvatar.getContext())
                            .load(groupItem)
                            .error(mAvatarDefaultBackground)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(mBinding.imageAvatar);
                } else {
                    Glide.with(mBinding.imageAvatar.getContext()).clear(mBinding.imageAvatar);
                    mBinding.imageAvatar.setImageDrawable(mAvatarDefaultBackground);
                }
            } else {
                // Clearing cancels any pending Glide load on the view, so a late result cannot
                // replace the selected background set below.
                Glide.with(mBinding.imageAvatar.getContext()).clear(mBinding.imageAvatar);
                mBinding.imageCheckmark.setVisibility(View.VISIBLE);
                mBinding.textUserInitial.setVisibility(View.GONE);
                mBinding.imageAvatar.setImageDrawable(mAvatarSelectedBackground);
            }
        }

        @Override
        public void onClick(View v) {
            // Toggles the selection and redraws before notifying the listener, so the listener
            // sees the new selected state.
            SuggestionItem item = mFilteredItems.get(getAdapterPosition());
            item.setSelected(!item.isSelected());
            notifyItemChanged(getAdapterPosition());

            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(mFilteredItems.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    public class SingleItemViewHolder extends ViewHolder implements View.OnClickListener {

        private final ListItemUserSuggestionBinding mBinding;

        public SingleItemViewHolder(ListItemUserSuggestionBinding binding) {
            super(binding);
            mBinding = binding;
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            SingleItem singleItem = (SingleItem) mFilteredItems.get(position);

            // An observer is added on each bind; each one redraws the row at this holder's current
            // adapter position when the item notifies.
            singleItem.addObserver((o, arg) -> notifyItemChanged(getAdapterPosition()));
            mBinding.textName.setText(TextUtils.isEmpty(singleItem.getName()) ?
                    singleItem.getEmail() : singleItem.getName());
            mBinding.textEmail.setText(singleItem.getEmail());

            if (!singleItem.isSelected()) {
                mBinding.imageCheckmark.setVisibility(View.GONE);
                mBinding.textUserInitial.setVisibility(View.VISIBLE);

                // The name's first character serves as the initial, shown while the photo is
                // missing or after it fails to load.
                final String name = StringUtils.getFirstCharacter(singleItem.getName());
                mBinding.textUserInitial.setText(name);
                mBinding.imageAvatar.setImageDrawable(mAvatarDefaultBackground);

                if (!TextUtils.isEmpty(singleItem.getAvatar())) {
                    mGlide.with(mBinding.imageAvatar.getContext())
                            .load(singleItem.getAvatar())
                            .placeholder(mAvatarDefaultBackground)
                            .error(mAvatarDefaultBackground)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .listener(new RequestListener<Drawable>() {
                                // The initial is set again, and returning false lets Glide still
                                // show the error drawable.
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    mBinding.textUserInitial.setText(name);
                                    return false;
                                }

                                // The initial is cleared so it does not sit over the photo;
                                // returning false lets Glide also set the resource on the target.
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    mBinding.textUserInitial.setText("");
                                    mBinding.imageAvatar.setImageDrawable(resource);
                                    return false;
                                }
                            })
                            .into(mBinding.imageAvatar);
                } else {
                    // With no avatar, any earlier load on this recycled view is cancelled, leaving
                    // the default background and the initial.
                    Glide.with(mBinding.imageAvatar.getContext()).clear(mBinding.imageAvatar);
                }
            } else {
                Glide.with(mBinding.imageAvatar.getContext()).clear(mBinding.imageAvatar);
                mBinding.imageCheckmark.setVisibility(View.VISIBLE);
                mBinding.textUserInitial.setVisibility(View.GONE);
                mBinding.imageAvatar.setImageDrawable(mAvatarSelectedBackground);
            }
        }

        @Override
        public void onClick(View v) {
            // As in group rows, the selection is toggled and redrawn first, then the listener gets
            // the item at the position read from getAdapterPosition at tap time.
            SuggestionItem item = mFilteredItems.get(getAdapterPosition());
            item.setSelected(!item.isSelected());
            notifyItemChanged(getAdapterPosition());

            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(mFilteredItems.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    /**
     * Header row whose text is the section item's name.
     */
    public class SectionViewHolder extends ViewHolder {

        private final ItemContactsAutocompleteSectionBinding mBinding;

        public SectionViewHolder(ItemContactsAutocompleteSectionBinding binding) {
            super(binding);
            mBinding = binding;
        }

        @Override
        public void bind(int position) {
            SuggestionItem sectionItem = mFilteredItems.get(position);
            mBinding.textSubscribersHeader.setText(sectionItem.getName());
        }
    }

    /**
     * Base holder built from a data binding: the binding's root becomes the item view, and bind
     * reads mFilteredItems at the given position.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }

        public abstract void bind(int position);
    }

    /**
     * Called after a row's selection has been toggled, with the item and its adapter position.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(SuggestionItem item, int position);
    }
}
