/*
 * The common shape of every autocomplete entry; getType lets callers tell sections, single entries
 * and groups apart without instanceof checks.
 */
package co.ixletro.joyapp.fragments.viewmodels.autocomplete;

public interface SuggestionItem {
    enum Type {
        SECTION,
        SINGLE_ITEM,
        GROUP_ITEM
    }

    String getName();
    Type getType();
    String getAvatar();
    String getEmail();
    boolean isSelected();
    void setSelected(boolean selected);
}
