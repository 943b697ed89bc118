// Stand-in for net.rdrei.android.dirchooser's DirectoryChooserConfig (not served): the options the caller passes to
// DirectoryChooserActivity under the "config" extra.
package net.rdrei.android.dirchooser;

import android.os.Parcel;
import android.os.Parcelable;

public final class DirectoryChooserConfig implements Parcelable {

    public static Builder builder() {
        return new Builder();
    }

    private final String newDirectoryName;
    private final String initialDirectory;
    private final boolean allowReadOnlyDirectory;
    private final boolean allowNewDirectoryNameModification;

    private DirectoryChooserConfig(String newDirectoryName, String initialDirectory,
                                   boolean allowReadOnlyDirectory, boolean allowNewDirectoryNameModification) {
        this.newDirectoryName = newDirectoryName;
        this.initialDirectory = initialDirectory;
        this.allowReadOnlyDirectory = allowReadOnlyDirectory;
        this.allowNewDirectoryNameModification = allowNewDirectoryNameModification;
    }

    public String newDirectoryName() {
        return newDirectoryName;
    }

    public String initialDirectory() {
        return initialDirectory;
    }

    public boolean allowReadOnlyDirectory() {
        return allowReadOnlyDirectory;
    }

    public boolean allowNewDirectoryNameModification() {
        return allowNewDirectoryNameModification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(newDirectoryName);
        dest.writeString(initialDirectory);
        dest.writeInt(allowReadOnlyDirectory ? 1 : 0);
        dest.writeInt(allowNewDirectoryNameModification ? 1 : 0);
    }

    public static final Creator<DirectoryChooserConfig> CREATOR = new Creator<DirectoryChooserConfig>() {
        @Override
        public DirectoryChooserConfig createFromParcel(Parcel in) {
            return new DirectoryChooserConfig(in.readString(), in.readString(), in.readInt() == 1, in.readInt() == 1);
        }

        @Override
        public DirectoryChooserConfig[] newArray(int size) {
            return new DirectoryChooserConfig[size];
        }
    };

    public static final class Builder {
        /**
         * This stub defaults the name to an empty string. The library's builder has no default for
         * it, and its build() throws when the name was never set.
         */
        private String newDirectoryName = "";
        private String initialDirectory = "";
        private boolean allowReadOnlyDirectory;
        private boolean allowNewDirectoryNameModification;

        public Builder newDirectoryName(String newDirectoryName) {
            this.newDirectoryName = newDirectoryName;
            return this;
        }

        public Builder initialDirectory(String initialDirectory) {
            this.initialDirectory = initialDirectory;
            return this;
        }

        public Builder allowReadOnlyDirectory(boolean allowReadOnlyDirectory) {
            this.allowReadOnlyDirectory = allowReadOnlyDirectory;
            return this;
        }

        public Builder allowNewDirectoryNameModification(boolean allowNewDirectoryNameModification) {
            this.allowNewDirectoryNameModification = allowNewDirectoryNameModification;
            return this;
        }

        public DirectoryChooserConfig build() {
            return new DirectoryChooserConfig(newDirectoryName, initialDirectory, allowReadOnlyDirectory,
                    allowNewDirectoryNameModification);
        }
    }
}
