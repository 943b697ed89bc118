/*
 * WeatherTag is declared with no fields or methods.
 */
package co.ixletro.joyapp.suggestions.model;

public class WeatherTag {

}
