package co.ixletro.joyapp.fragments.viewmodels.upload;

/**
 * This interface adds an extra hash code value differentiating from default hashCode method
 * to recognize changes in ThirdPartyAlbum previously created with the same folderId
 */
public interface CustomHashCode {
    /**
     * Unlike hashCode(), this value may change while equals() still returns true.
     */
    int customHashCode();
}
