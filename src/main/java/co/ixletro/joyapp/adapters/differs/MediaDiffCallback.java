/*
 * Compares an old and a new list of Media for DiffUtil and records whether any difference was
 * seen. Items match by id, and matching items have the same contents when their updatedAt values
 * compare equal. sameContents starts true only when both lists have the same size. It turns false
 * on the first negative answer from either comparison and never turns back. foundDifferences
 * reports that flag, so its answer means something only after DiffUtil.calculateDiff has run this
 * callback.
 */
package co.ixletro.joyapp.adapters.differs;

import androidx.recyclerview.widget.DiffUtil;

import co.ixletro.model.Media;
import co.ixletro.utils.StringUtils;

import java.util.List;

public class MediaDiffCallback extends DiffUtil.Callback {

    private static final String TAG = "MediaDiffCallback";

    private List<Media> current;
    private List<Media> next;
    private final int oldListSize;
    private final int nextListSize;
    boolean sameContents = true;
    boolean result = false;

    public MediaDiffCallback(List<Media> current, List<Media> next) {
        this.current = current;
        this.next = next;
        oldListSize = current.size();
        nextListSize = next.size();

        // Example: 3 old and 4 new items start the flag as false, so foundDifferences returns true
        // whatever the items hold.
        sameContents = (oldListSize == nextListSize);
    }

    @Override
    public int getOldListSize() {
        return oldListSize;
    }

    @Override
    public int getNewListSize() {
        return nextListSize;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

        final Media oldEntry = current.get(oldItemPosition);
        final Media newEntry = next.get(newItemPosition);

        // result keeps the most recent answer from either comparison.
        result = StringUtils.safeCompareStrings(oldEntry.getId(), newEntry.getId());
        if (sameContents) {
            if (result != sameContents) {
                sameContents = false;
            }
        }
        return result;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final Media oldEntry = current.get(oldItemPosition);
        final Media newEntry = next.get(newItemPosition);

        // compareTo is called on the old entry's updatedAt, so that value must be non-null.
        result = (oldEntry.getUpdatedAt().compareTo(newEntry.getUpdatedAt()) == 0);
        if (sameContents) {
            if (result != sameContents) {
                sameContents = false;
            }
        }
        return result;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Falls back to DiffUtil's default, which supplies no payload.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    public boolean foundDifferences() {
        return !sameContents;
    }

}
