/*
 * Holds the database name and schema version as plain static constants.
 */
package co.ixletro.database;

public class JoyDatabase {
    public static final String NAME = "JoyCache";

    public static final int VERSION = 2;
}
