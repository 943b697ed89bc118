/*
 * Binds the upload section row's views to an UploadQueueAlbumSection and writes the album's title
 * into the name text. The constructor collects the views once. setAlbum and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, then applies the text. The album is never registered for observation, so the text
 * refreshes only after a new setAlbum call or invalidateAll.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class ListItemUploadSectionBindingImpl extends ListItemUploadSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the cancel button is found by id, at slot 2. Slot 0 is the root and slot 1 is
        // sectionName, which mapBindings finds through its binding tag because it carries an
        // expression.
        sViewsWithIds.put(R.id.button_cancel, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ListItemUploadSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are used: root, name text and cancel button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemUploadSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.ixletro.views.JoyTextView) bindings[2]
            , (co.ixletro.views.JoyTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The binding tags that mapBindings used to find these views are removed once the views
        // are held in fields.
        this.rootLayout.setTag(null);
        this.sectionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. executeBindings tests the mask 0x3, so this bit
                // alone makes the title apply even before any album is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1, the album variable, is accepted. Any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        // variable id 1: album
        if (1 == variableId) {
            setAlbum((co.ixletro.joyapp.fragments.viewmodels.upload.UploadQueueAlbumSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlbum(@Nullable co.ixletro.joyapp.fragments.viewmodels.upload.UploadQueueAlbumSection Album) {
        this.mAlbum = Album;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding itself that the album property changed. Scheduling the
        // view update is a separate step.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String albumTitle = null;
        co.ixletro.joyapp.fragments.viewmodels.upload.UploadQueueAlbumSection album = mAlbum;

        // Either bit means the title must be reapplied. A null album leaves albumTitle null, so
        // setText receives null. Example: setAlbum with an album titled "Trip" sets 0x1; 0x1 & 0x3
        // is nonzero, so sectionName shows "Trip".
        if ((dirtyFlags & 0x3L) != 0) {



                if (album != null) {
                    // read album.title
                    albumTitle = album.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionName, albumTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): album
        flag 1 (0x2L): null
    flag mapping end*/
}
