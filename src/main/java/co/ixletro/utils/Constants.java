/*
 * Non-instantiable holder for one integer flag with a single bit set.
 */
package co.ixletro.utils;

public class Constants {
    private Constants() {}

    public static final int FLAG_RECEIVER_INCLUDE_BACKGROUND = 0x01000000;
}
