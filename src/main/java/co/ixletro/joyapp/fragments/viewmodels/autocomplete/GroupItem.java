/*
 * Bundles several SingleItem suggestions into one entry and derives its name, count, avatar and
 * selection from the members. One shared observer is attached to every member, and it
 * re-broadcasts each member change as a change of the group. Anything watching the group therefore
 * hears when a member is deselected. Equality and hash ignore member order.
 */
package co.ixletro.joyapp.fragments.viewmodels.autocomplete;

import co.ixletro.utils.CollectionUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class GroupItem extends Observable implements SuggestionItem {

    /**
     * The list-taking constructor keeps the caller's list itself, so later changes to that list
     * show here too.
     */
    List<SingleItem> mItems;

    /**
     * setChanged must run first, otherwise notifyObservers sends nothing.
     */
    Observer mObserver = (observable, o) -> {
        setChanged();
        notifyObservers();
    };

    public GroupItem() {
        mItems = new ArrayList<>();
    }

    public GroupItem(List<SingleItem> items) {
        // this() creates an empty list, which the next line then replaces.
        this();
        mItems = items;
        for(SingleItem item : items){
            item.addObserver(mObserver);
        }
    }

    @Override
    public String getName() {
        // Joins member names with ", ", so two members named Ann and Bob give "Ann, Bob"; an empty
        // group gives "".
        return Stream.of(mItems).map(SingleItem::getName).collect(Collectors.joining(", "));
    }

    @Override
    public String getEmail() {
        // Puts the member count as text, e.g. "3", in the slot a single item uses for its email.
        return String.valueOf(mItems.size());
    }

    @Override
    public String getAvatar() {
        // The first member with a non-null avatar URI wins; if none has one, the result is null.
        for(SingleItem item : mItems) {
            if (item.getSubscriber().getAvatarUri() != null) {
                return item.getSubscriber().getAvatarUri();
            }
        }
        return null;
    }

    @Override
    public boolean isSelected() {
        // True only when every member is selected, so an empty group counts as selected.
        for(SingleItem item: mItems){
            if (!item.isSelected()){
                return false;
            }
        }
        return true;
    }

    @Override
    public void setSelected(boolean selected) {
        // Each member's own setSelected runs, so deselecting sends one relayed notification per
        // member.
        for(SingleItem item: mItems){
            item.setSelected(selected);
        }
    }

    @Override
    public SuggestionItem.Type getType() {
        return SuggestionItem.Type.GROUP_ITEM;
    }

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof GroupItem)){
            return false;
        }
        // The same members in any order are equal, which matches the order-free hashCode below.
        return CollectionUtils.listEqualsIgnoreOrder(mItems, ((GroupItem) o).getItems());
    }

    @Override
    public int hashCode() {
        int hash =0;
        // Summing makes the hash independent of member order, so two equal groups hash alike.
        for (SingleItem item : mItems) {
            hash += item.hashCode();
        }
        return hash;
    }

    public List<SingleItem> getItems() {
        return mItems;
    }

    public void addItem(SingleItem item){
        // Subscribes before adding, so later changes to this member reach the group's observers.
        item.addObserver(mObserver);
        mItems.add(item);
    }
}
