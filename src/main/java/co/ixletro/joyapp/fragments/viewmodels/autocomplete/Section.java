/*
 * A fixed header entry in the suggestion list: it carries only a name, has no avatar or email, and
 * is never selected.
 */
package co.ixletro.joyapp.fragments.viewmodels.autocomplete;

public class Section implements SuggestionItem {

    private final String mName;

    public Section(String name) {
        mName = name;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public Type getType() {
        return SuggestionItem.Type.SECTION;
    }

    @Override
    public String getAvatar() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    /**
     * Ignores the call, so isSelected stays false.
     */
    @Override
    public void setSelected(boolean selected) {

    }
}
