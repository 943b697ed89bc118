package co.ixletro.model;

/**
 * The signed upload URL handed out with an upload; MediumUpload and VoiceNotePreUpload only carry
 * it.
 */
public class SignedUrl {
}
