/*
 * Kinds of suggestion processing; each constant's name also forms part of the persisted setting
 * keys.
 */
package co.ixletro.joyapp.suggestions.simple;

public enum ProcessingType {
    HomeWorkingDaysSuggestions,
    HomeWeekendDaysSuggestions,
    NoLocationWeeklySuggestion,
    GeofenceTriggeredSuggestions
}
