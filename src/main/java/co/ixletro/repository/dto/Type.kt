/*
 * Content kind; the lowercase names are the strings used wherever constants are matched by name.
 */
package co.ixletro.repository.dto

enum class Type{
    text,
    audio
}
