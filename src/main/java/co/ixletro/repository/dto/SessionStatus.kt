/*
 * Session lifecycle states; name() and valueOf() use the lowercase constant names exactly as
 * written.
 */
package co.ixletro.repository.dto

enum class SessionStatus{
    started,
    in_progress,
    waiting_processing,
    finished,
    incomplete,
    error
}
