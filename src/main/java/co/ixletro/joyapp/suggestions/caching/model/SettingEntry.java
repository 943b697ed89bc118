/*
 * Room entity for one named setting whose value is always kept as a string, with its kind stored
 * as a SettingsType ordinal. The typed setters and getters first check that kind and throw a
 * RuntimeException on a mismatch, then convert with toString or a parse method.
 */
package co.ixletro.joyapp.suggestions.caching.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity()
public class SettingEntry {
    /**
     * Stored by ordinal (STRING 0, INTEGER 1, BOOLEAN 2), so reordering or inserting constants
     * changes what saved rows mean.
     */
    public enum SettingsType {
        STRING, INTEGER, BOOLEAN
    }

    @PrimaryKey()
    @NonNull
    String name;

    String value;

    int type;

    /**
     * Leaves type at 0, which reads as STRING.
     */
    SettingEntry() {

    }

    public SettingEntry(@NonNull String name, SettingsType type) {
        this.name = name;
        this.type = type.ordinal();
    }

    public String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }

    String getValue() {
        return value;
    }

    void setValue(String value) {
        this.value = value;
    }

    public void setStringValue(String value) {
        if (this.type != SettingsType.STRING.ordinal()) {
            throw new RuntimeException("Incorrect type STRING set for settings with type " + SettingsType.values()[this.type]);
        }

        this.value = value;
    }

    public void setLongValue(Long value) {
        if (this.type != SettingsType.INTEGER.ordinal()) {
            throw new RuntimeException("Incorrect type INTEGER set for settings with type " + SettingsType.values()[this.type]);
        }

        // A null argument passes the type check and then throws NullPointerException from
        // toString.
        this.value = value.toString();
    }

    public void setBooleanValue(Boolean value) {
        if (this.type != SettingsType.BOOLEAN.ordinal()) {
            throw new RuntimeException("Incorrect type BOOLEAN set for settings with type " + SettingsType.values()[this.type]);
        }

        this.value = value.toString();
    }

    public int getType() {
        return type;
    }

    void setType(int type) {
        this.type = type;
    }

    /**
     * No type check: returns the raw text for any type.
     */
    public String getValueAsString() {
        return value;
    }

    public Long getValueAsLong() {
        if (this.type != SettingsType.INTEGER.ordinal()) {
            throw new RuntimeException("Incorrect type INTEGER requested for settings with type " + SettingsType.values()[this.type]);
        }

        // A null or non-numeric stored value makes parseLong throw NumberFormatException.
        return Long.parseLong(value);
    }

    public Boolean getValueAsBoolean() {
        if (this.type != SettingsType.BOOLEAN.ordinal()) {
            throw new RuntimeException("Incorrect type BOOLEAN requested for settings with type " + SettingsType.values()[this.type]);
        }

        // Never throws: null or any text other than true, ignoring case, gives false.
        return Boolean.parseBoolean(value);
    }
}
