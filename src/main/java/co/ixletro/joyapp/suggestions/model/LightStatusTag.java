package co.ixletro.joyapp.suggestions.model;

/**
 *
 * Tag describing light conditions that user had access during event or within given time segment
 * if event was not linked to specific time.
 */

public class LightStatusTag {
}
