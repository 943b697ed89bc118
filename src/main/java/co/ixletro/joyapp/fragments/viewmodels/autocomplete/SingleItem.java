/*
 * Wraps one AlbumSubscriber as a selectable suggestion and reads name, email and avatar straight
 * from it. Selection is a plain flag, and observers hear only about deselection. Identity comes
 * from the subscriber alone.
 */
package co.ixletro.joyapp.fragments.viewmodels.autocomplete;

import co.ixletro.model.AlbumSubscriber;

import java.util.Observable;

public class SingleItem extends Observable implements SuggestionItem {

    private AlbumSubscriber mAlbumSubscriber;

    private boolean mSelected;

    public SingleItem(AlbumSubscriber albumSubscriber) {
        mAlbumSubscriber = albumSubscriber;
    }

    public SingleItem() {
        // A blank subscriber gives the getters an object to read from.
        mAlbumSubscriber = new AlbumSubscriber();
    }

    @Override
    public String getName() {
        return mAlbumSubscriber.getName();
    }

    @Override
    public String getEmail() {
        return mAlbumSubscriber.getEmail();
    }

    @Override
    public String getAvatar() {
        return mAlbumSubscriber.getAvatarUri();
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
        // Only a change to false notifies; setting true changes the flag silently.
        if(!selected) {
            setChanged();
            notifyObservers();
        }
    }


    @Override
    public SuggestionItem.Type getType() {
        return SuggestionItem.Type.SINGLE_ITEM;
    }


    @Override
    public boolean equals(Object o) {
        if(!(o instanceof SingleItem)){
            return false;
        }
        // Two wrappers of equal subscribers match whatever their selection state, and hashCode
        // follows the same rule.
        return mAlbumSubscriber.equals(((SingleItem)o).getSubscriber());
    }

    @Override
    public int hashCode() {
        return mAlbumSubscriber.hashCode();
    }

    public AlbumSubscriber getSubscriber(){
        return mAlbumSubscriber;
    }
}
