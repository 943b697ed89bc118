/*
 * Four transportation classes, from walking to very high speed.
 */
package co.ixletro.joyapp.suggestions.model;

/** Way of transportation
 *
 */
public enum TransportationClass {
    WALK,
    BICYCLE,
    AUTO,
    VERY_HIGH_SPEED;
}
