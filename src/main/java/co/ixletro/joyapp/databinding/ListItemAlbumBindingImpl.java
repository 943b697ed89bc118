/*
 * Binds an AlbumViewModel to the list_item_album row. The title text follows the album's title,
 * and the trash button's label is one of two strings chosen by isOwnedByLoggedInUser. setAlbum and
 * onChangeAlbum record what changed as bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the instance lock and rewrites only the views whose
 * inputs changed.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel;
import co.ixletro.joyapp.views.JoySwipeLayout;
import co.ixletro.views.JoyButton;
import co.ixletro.views.JoyTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public class ListItemAlbumBindingImpl extends ListItemAlbumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only image_cover is looked up by id, into slot 3; layoutSwipe, trash and textTitle fill
        // slots 0 to 2 without an entry here.
        sViewsWithIds.put(R.id.image_cover, 3);
    }

    /**
     * Bits: 0x1 new album or whole object changed, 0x2 ownership changed, 0x4 title changed, 0x8
     * full invalidation. Starting at -1 keeps the binding pending until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ListItemAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setAlbum's registration uses as id 0.
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[3]
            , (JoySwipeLayout) bindings[0]
            , (JoyTextView) bindings[2]
            , (JoyButton) bindings[1]
            );
        this.layoutSwipe.setTag(null);
        this.textTitle.setTag(null);
        this.trash.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both the title mask 0xd and the ownership mask 0xb, so a full
                // invalidation refreshes both texts.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // variable id 1: album
        if (1 == variableId) {
            setAlbum((AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlbum(@Nullable AlbumViewModel Album) {
        // Moves change listening to this album, so its property events reach onFieldChange with
        // local field id 0.
        updateRegistration(0, Album);
        this.mAlbum = Album;
        synchronized(this) {
            // 0x1 falls inside both masks, so a new album refreshes the title and the trash label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlbum((AlbumViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class a rebind is needed; field ids other than 0, 20 and 28
     * are ignored.
     */
    private boolean onChangeAlbum(AlbumViewModel Album, int fieldId) {
        // field id 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // field id 20: ownedByLoggedInUser
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // field id 28: title
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set on another thread during the view
            // updates for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAlbumTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAlbumOwnedByLoggedInUser$trash_getResources_getString = null;
        AlbumViewModel album = mAlbum;
        boolean albumOwnedByLoggedInUser = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8, so the title is reread only when the album, its title or
            // everything changed; a null album leaves it null.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (album != null) {
                        // read Album.title
                        androidxDatabindingViewDataBindingSafeUnboxAlbumTitle = album.getTitle();
                    }
            }
            // 0xb = 0x1 | 0x2 | 0x8; for example, a title-only change sets 0x4, and 0x4 & 0xb is
            // 0, so the trash label is not recomputed.
            if ((dirtyFlags & 0xbL) != 0) {

                    // With a null album, ownership stays false and the unsubscribe string is
                    // chosen.
                    if (album != null) {
                        // read Album.ownedByLoggedInUser
                        albumOwnedByLoggedInUser = album.isOwnedByLoggedInUser();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(albumOwnedByLoggedInUser) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read (Album.ownedByLoggedInUser) ? (trash.getResources().getString(R.string.button_delete_album_item)) : (trash.getResources().getString(R.string.button_unsubscribe_album_item))
                    androidxDatabindingViewDataBindingSafeUnboxAlbumOwnedByLoggedInUser$trash_getResources_getString = ((albumOwnedByLoggedInUser) ? (trash.getResources().getString(R.string.button_delete_album_item)) : (trash.getResources().getString(R.string.button_unsubscribe_album_item)));
            }
        }
        // Each view is written only when its own mask matched, so an ownership-only change (0x2)
        // leaves textTitle as it is.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, androidxDatabindingViewDataBindingSafeUnboxAlbumTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.trash, androidxDatabindingViewDataBindingSafeUnboxAlbumOwnedByLoggedInUser$trash_getResources_getString);
        }
    }
}
