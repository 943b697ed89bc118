/*
 * Shows a list of voice notes in a RecyclerView and keeps at most one of them marked selected,
 * picking the first when none is. The constructor checks the incoming flags, and selectVoiceNote
 * and removeVoiceNote keep mSelectedPosition in step with the flags stored on the view models.
 * Each view holder binds one VoiceNoteViewModel through data binding, loads its avatar with Glide
 * and draws a border only on the selected row. A tap selects the row and then calls the registered
 * OnItemClickListener, while a long press only calls the listener.
 */
package co.ixletro.joyapp.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.databinding.ListItemVoiceNoteBinding;
import co.ixletro.joyapp.fragments.viewmodels.VoiceNoteViewModel;

import com.bumptech.glide.Glide;

import java.util.List;

import javax.inject.Inject;

public class VoiceNotesAdapter extends RecyclerView.Adapter<VoiceNotesAdapter.VoiceNoteViewHolder> {

    public interface OnItemClickListener {
        public void onItemClicked(VoiceNoteViewModel voiceNote, int position);
        public void onItemLongClick(VoiceNoteViewModel voiceNote, int position);
    }

    @Inject
    Context mContext;

    @Inject
    Glide mGlide;

    private final List<VoiceNoteViewModel> mData;

    /**
     * Index of the row whose flag was last set, or -1 for none.
     */
    private int mSelectedPosition = -1;

    private OnItemClickListener mOnItemClickListener;

    public VoiceNotesAdapter(List<VoiceNoteViewModel> data) {
        // Injection runs first because every view holder's constructor reads the adapter's
        // mContext.
        JoyApplication.getInstance().getApplicationComponent().inject(this);
        // The list is kept by reference, so removeVoiceNote shrinks the caller's list and
        // setSelected changes the caller's view models.
        mData = data;

        // Example: flags false, true, false leave mSelectedPosition at 1, and a second true flag
        // throws RuntimeException.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                if (mSelectedPosition != -1) {
                    throw new RuntimeException("Multiple selected items encountered");
                } else {
                    mSelectedPosition = i;
                }
            }
        }

        // With no flagged item the first one is selected, so flags false, false set item 0 and
        // index 0, while an empty list keeps -1.
        if (mSelectedPosition == -1 && mData.size() > 0) {
            mData.get(0).setSelected(true);
            mSelectedPosition = 0;
        }
    }

    @Override
    public VoiceNoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches the row itself.
        ListItemVoiceNoteBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_item_voice_note, parent, false);
        return new VoiceNoteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(VoiceNoteViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void selectVoiceNote(int position) {
        // The old row is cleared and rebound first so that its border goes away. When nothing is
        // selected, -1 fails the check and this step is skipped.
        if (isValidPosition(mSelectedPosition)) {
            VoiceNoteViewModel selectedItem = mData.get(mSelectedPosition);
            selectedItem.setSelected(false);
            notifyItemChanged(mSelectedPosition);
        }

        // position is not checked, so it must lie inside the list or get throws
        // IndexOutOfBoundsException. Reselecting the current row clears and then sets the same
        // flag, so it stays selected.
        mSelectedPosition = position;
        VoiceNoteViewModel newSelectedItem = mData.get(mSelectedPosition);
        newSelectedItem.setSelected(true);
        notifyItemChanged(mSelectedPosition);
    }

    public void removeVoiceNote(int position) {
        if (isValidPosition(position)) {
            mData.remove(position);
            // Rows after the removed one move up by one, so a selection at 3 becomes 2 when row 1
            // is removed. Removing the selected row itself keeps the index, which then refers to
            // the row that moved into its place.
            if (mSelectedPosition > position) {
                mSelectedPosition--;
            }
            notifyItemRemoved(position);
        }
    }

    private boolean isValidPosition(int position) {
        return position >= 0 && position < mData.size();
    }

    public class VoiceNoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        /**
         * Starts at 1 but the constructor replaces it with the voice_note_avatar_border_size
         * dimension in pixels.
         */
        int mAvatarBorderSize = 1;

        private final ListItemVoiceNoteBinding mBinding;

        public VoiceNoteViewHolder(ListItemVoiceNoteBinding binding) {
            super(binding.getRoot());
            binding.getRoot().setOnClickListener(this);
            binding.getRoot().setOnLongClickListener(this);
            mBinding = binding;

            Resources resources = mContext.getResources();
            mAvatarBorderSize = resources.getDimensionPixelSize(R.dimen.voice_note_avatar_border_size);
        }

        public void bind(VoiceNoteViewModel voiceNote) {
            populateView(voiceNote);
            // Width is set on every bind so a recycled holder loses a border it had for a
            // previously selected note.
            mBinding.imageAvatar.setBorderWidth(voiceNote.isSelected() ? mAvatarBorderSize : 0);
        }

        private void populateView(VoiceNoteViewModel voiceNote) {
            mBinding.setVoiceNote(voiceNote);
            // A null or empty URL shows a solid avatar_default_background colour instead of
            // starting a Glide load.
            if (!TextUtils.isEmpty(voiceNote.getAuthorAvatarUrl())) {
                mGlide
                        .with(mBinding.imageAvatar.getContext())
                        .load(voiceNote.getAuthorAvatarUrl())
                        .into(mBinding.imageAvatar);
            } else {
                ColorDrawable placeholder = new ColorDrawable(ContextCompat.getColor(mContext, R.color.avatar_default_background));
                mBinding.imageAvatar.setImageDrawable(placeholder);
            }

            // Applies the binding now instead of on the next frame, so the row shows the new
            // note's data before it is drawn.
            mBinding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION is returned while the row is being removed or the adapter is updating,
            // and selecting then would use an invalid index.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectVoiceNote(position);

            if (mOnItemClickListener != null) {
                // The listener receives the note after selection has run, so its selected flag is
                // already true.
                mOnItemClickListener.onItemClicked(mData.get(getAdapterPosition()), getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemLongClick(mData.get(getAdapterPosition()), getAdapterPosition());
            }
            // Returning true consumes the long press, so no click and no change of selection
            // follow it.
            return true;
        }
    }
}
