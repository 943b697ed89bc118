/*
 * Pairs a VoiceNote with a SignedUrl; the constructor sets both, getters read them, and no setters
 * exist.
 */
package co.ixletro.model;

public class VoiceNotePreUpload
{
	VoiceNote mVoiceNote;
	SignedUrl mSignedUrl;

	public VoiceNotePreUpload(VoiceNote voiceNote, SignedUrl signedUrl)
	{
		this.mVoiceNote = voiceNote;
		this.mSignedUrl = signedUrl;
	}

	public VoiceNote getVoiceNote()
	{
		return mVoiceNote;
	}

	public SignedUrl getSignedUrl()
	{
		return mSignedUrl;
	}
}
