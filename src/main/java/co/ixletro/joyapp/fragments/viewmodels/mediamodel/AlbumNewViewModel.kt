package co.ixletro.joyapp.fragments.viewmodels.mediamodel

import co.ixletro.repository.dto.MediaFirestore

/**
 * A medium counts as a video exactly when it has a duration.
 */
internal fun MediaFirestore.isVideo() = duration != null
