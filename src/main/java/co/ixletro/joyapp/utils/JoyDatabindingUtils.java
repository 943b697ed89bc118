/*
 * Declares an empty class with no fields or methods.
 */
package co.ixletro.joyapp.utils;

public class JoyDatabindingUtils {

}
