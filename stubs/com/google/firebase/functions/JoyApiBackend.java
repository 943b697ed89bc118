// Part of the Functions stand-in (not a Firebase type): the methods of the httpsJoyApi callable, a
// JSON-RPC style call {jsonrpc, method, params} whose result is the bare object. Each method's effect
// is derived from its caller in co.ixletro.repository.api.JoyApi and the DTOs the app reads back
// (users, their emails, groups with users and roles, albums, media, comments, feed entries, upload
// sessions). Upload sessions live in the top-level uploadSessions collection, which the app never
// reads; finishing one turns its uploaded files (found in the Storage stand-in's folder) and remote
// media into PROCESSED media with a feed entry.
package com.google.firebase.functions;

import android.media.MediaMetadataRetriever;

import androidx.exifinterface.media.ExifInterface;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class JoyApiBackend {
    private static final int RECENT_COMMENTS = 4;

    private final Backend backend;

    JoyApiBackend(Backend backend) {
        this.backend = backend;
    }

    Object handle(String method, Map<String, Object> params) throws Exception {
        if (params == null) {
            params = new HashMap<>();
        }
        switch (method) {
            case "createUser":
                return createUser(params);
            case "updateUser":
                return updateUser(params);
            case "deleteUser":
                return deleteUser(params);
            case "createGroup":
                return createGroup(params);
            case "updateGroup":
                return updateGroup(params);
            case "deleteGroup":
                return deleteGroup(params);
            case "createAlbum":
                return createAlbum(params);
            case "updateAlbum":
                return updateAlbum(params);
            case "deleteAlbum":
                return deleteAlbum(params);
            case "createUploadSession":
                return createUploadSession(params);
            case "updateUploadSession":
                return updateUploadSession(params);
            case "getUploadSession":
                return getUploadSession(params);
            case "deleteUploadSession":
                return finishUploadSession(params);
            case "createComment":
                return createComment(params);
            case "updateComment":
                return updateComment(params);
            case "deleteComment":
                return deleteComment(params);
            case "updateMedia":
                return updateMedia(params);
            case "deleteMedia":
                return deleteMedia(params);
            default:
                throw new FirebaseFunctionsException("METHOD_NOT_FOUND: " + method);
        }
    }

    // ---- users

    /** Signs up an email; an anonymous user made by an invitation becomes this account. */
    private Object createUser(Map<String, Object> params) throws Exception {
        String email = Backend.string(params, "primaryEmail");
        if (email == null || email.trim().isEmpty()) {
            throw new FirebaseFunctionsException("INVALID_ARGUMENT: primaryEmail is required");
        }
        email = email.trim().toLowerCase(Locale.ROOT);
        String password = Backend.string(params, "password");
        DocumentSnapshot existing = backend.findUserByEmail(email);
        String userId;
        if (existing == null) {
            userId = backend.newId();
            Map<String, Object> user = backend.newUser(Backend.string(params, "name"), email, password != null, false);
            user.put("photoUrl", params.get("photoUrl"));
            await(backend.doc("users/" + userId).set(user));
            syncEmails(userId, email, Backend.listOf(email));
        } else if (Boolean.TRUE.equals(existing.getData().get("isAnonymous"))) {
            userId = existing.getId();
            await(backend.doc("users/" + userId).update("name", params.get("name"), "isAnonymous", false,
                    "hasPassword", password != null, "photoUrl", params.get("photoUrl"), "updatedAt", Timestamp.now()));
        } else {
            throw new FirebaseFunctionsException("The email address is already in use by another account.");
        }
        if (password != null) {
            backend.passwords.put(userId, password);
        }
        return Backend.response(userId, backend.requireDoc("users/" + userId));
    }

    /** Updates the caller's profile, or with {oldPassword, password} changes (or creates) the password. */
    @SuppressWarnings("unchecked")
    private Object updateUser(Map<String, Object> params) throws Exception {
        String userId = requireSelf(params);
        Map<String, Object> user = backend.requireDoc("users/" + userId);
        List<Object> updates = new ArrayList<>();
        if (params.containsKey("password")) {
            String current = backend.passwords.get(userId);
            if (current != null && !current.equals(params.get("oldPassword"))) {
                throw new FirebaseFunctionsException("The current password is not valid.");
            }
            backend.passwords.put(userId, Backend.string(params, "password"));
            addUpdate(updates, "hasPassword", true);
        }
        for (String field : new String[]{"name", "photoUrl", "phone", "notificationAlbumShared", "notificationMedia",
                "notificationSubscribers", "notificationVoiceNotes", "dailyDigest"}) {
            if (params.containsKey(field)) {
                addUpdate(updates, field, params.get(field));
            }
        }
        if (params.get("birthday") instanceof Map) {
            Map<String, Object> birthday = (Map<String, Object>) params.get("birthday");
            Object nanos = birthday.get("_nanoseconds");
            addUpdate(updates, "birthday", new Timestamp(((Number) birthday.get("_seconds")).longValue(),
                    nanos == null ? 0 : ((Number) nanos).intValue()));
        }
        if (params.containsKey("primaryEmail") || params.containsKey("emails")) {
            String primary = params.containsKey("primaryEmail")
                    ? Backend.string(params, "primaryEmail").toLowerCase(Locale.ROOT) : (String) user.get("primaryEmail");
            List<Object> emails = new ArrayList<>();
            for (Object email : params.containsKey("emails") ? (List<Object>) params.get("emails") : (List<Object>) user.get("emails")) {
                String lower = ((String) email).toLowerCase(Locale.ROOT);
                if (!emails.contains(lower)) {
                    emails.add(lower);
                }
            }
            if (primary != null && !emails.contains(primary)) {
                emails.add(primary);
            }
            for (Object email : emails) {
                DocumentSnapshot owner = backend.findUserByEmail((String) email);
                if (owner != null && !owner.getId().equals(userId)) {
                    throw new FirebaseFunctionsException("The email address " + email + " is already in use by another account.");
                }
            }
            addUpdate(updates, "primaryEmail", primary);
            addUpdate(updates, "emails", emails);
            syncEmails(userId, primary, emails);
        }
        addUpdate(updates, "updatedAt", Timestamp.now());
        update("users/" + userId, updates);
        return Backend.response(userId, backend.requireDoc("users/" + userId));
    }

    /** Removes the caller from every group, then the account and its documents. */
    @SuppressWarnings("unchecked")
    private Object deleteUser(Map<String, Object> params) throws Exception {
        String userId = requireSelf(params);
        Map<String, Object> user = backend.requireDoc("users/" + userId);
        for (String groupId : new ArrayList<>(((Map<String, Object>) user.get("groups")).keySet())) {
            backend.removeMember(groupId, userId);
        }
        for (DocumentSnapshot email : backend.query(backend.collection("users/" + userId + "/emails"))) {
            await(backend.doc("users/" + userId + "/emails/" + email.getId()).delete());
        }
        await(backend.doc("users/" + userId).delete());
        backend.passwords.remove(userId);
        return success();
    }

    /** Makes users/{id}/emails hold one document per address, the primary one marked. */
    void syncEmails(String userId, String primary, List<Object> emails) throws Exception {
        String path = "users/" + userId + "/emails";
        List<Object> missing = new ArrayList<>(emails);
        for (DocumentSnapshot doc : backend.query(backend.collection(path))) {
            Object email = doc.getData().get("email");
            if (!emails.contains(email)) {
                await(backend.doc(path + "/" + doc.getId()).delete());
            } else {
                missing.remove(email);
                boolean primaryNow = email.equals(primary);
                if (!Boolean.valueOf(primaryNow).equals(doc.getData().get("isPrimary"))) {
                    await(backend.doc(path + "/" + doc.getId()).update("isPrimary", primaryNow, "updatedAt", Timestamp.now()));
                }
            }
        }
        for (Object email : missing) {
            Timestamp now = Timestamp.now();
            Map<String, Object> doc = new LinkedHashMap<>();
            doc.put("createdAt", now);
            doc.put("updatedAt", now);
            doc.put("email", email);
            doc.put("isPrimary", email.equals(primary));
            doc.put("isVerified", false);
            await(backend.doc(path + "/" + backend.newId()).set(doc));
        }
    }

    private String requireSelf(Map<String, Object> params) throws Exception {
        String callerId = backend.callerId();
        if (!callerId.equals(params.get("id"))) {
            throw new FirebaseFunctionsException("PERMISSION_DENIED: a user changes only their own account");
        }
        return callerId;
    }

    // ---- groups

    private Object createGroup(Map<String, Object> params) throws Exception {
        String callerId = backend.callerId();
        String groupId = backend.newId();
        Timestamp now = Timestamp.now();
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("createdAt", now);
        group.put("updatedAt", now);
        group.put("createdBy", callerId);
        group.put("name", params.get("name"));
        group.put("slug", slug(Backend.string(params, "name")));
        group.put("description", params.get("description"));
        group.put("users", new ArrayList<>());
        group.put("roles", new LinkedHashMap<>());
        await(backend.doc("groups/" + groupId).set(group));
        backend.addMember(groupId, callerId, "owner");
        return Backend.response(groupId, backend.requireDoc("groups/" + groupId));
    }

    private Object updateGroup(Map<String, Object> params) throws Exception {
        String groupId = Backend.string(params, "id");
        requireManager(groupId);
        List<Object> updates = new ArrayList<>();
        if (params.containsKey("name")) {
            addUpdate(updates, "name", params.get("name"));
            addUpdate(updates, "slug", slug(Backend.string(params, "name")));
        }
        addUpdate(updates, "description", params.get("description"));
        addUpdate(updates, "updatedAt", Timestamp.now());
        update("groups/" + groupId, updates);
        return Backend.response(groupId, backend.requireDoc("groups/" + groupId));
    }

    /** Only the owner deletes a group: members lose it, and its albums, media, comments and feed go. */
    @SuppressWarnings("unchecked")
    private Object deleteGroup(Map<String, Object> params) throws Exception {
        String groupId = Backend.string(params, "id");
        Map<String, Object> group = backend.requireMember(groupId, backend.callerId());
        if (!"owner".equals(Backend.role(group, backend.callerId()))) {
            throw new FirebaseFunctionsException("PERMISSION_DENIED: only the owner deletes a group");
        }
        for (Object userId : (List<Object>) group.get("users")) {
            backend.removeMember(groupId, (String) userId);
        }
        String base = "groups/" + groupId;
        for (DocumentSnapshot media : backend.query(backend.collection(base + "/media"))) {
            deleteAll(base + "/media/" + media.getId() + "/comments");
        }
        deleteAll(base + "/media");
        deleteAll(base + "/albums");
        deleteAll(base + "/feed");
        await(backend.doc(base).delete());
        return success();
    }

    private void deleteAll(String collectionPath) throws Exception {
        for (DocumentSnapshot doc : backend.query(backend.collection(collectionPath))) {
            await(backend.doc(collectionPath + "/" + doc.getId()).delete());
        }
    }

    private Map<String, Object> requireManager(String groupId) throws Exception {
        String callerId = backend.callerId();
        Map<String, Object> group = backend.requireMember(groupId, callerId);
        String role = Backend.role(group, callerId);
        if (!"owner".equals(role) && !"admin".equals(role)) {
            throw new FirebaseFunctionsException("PERMISSION_DENIED: only an owner or admin changes the group");
        }
        return group;
    }

    // ---- albums

    private Object createAlbum(Map<String, Object> params) throws Exception {
        String callerId = backend.callerId();
        String groupId = Backend.string(params, "groupId");
        backend.requireMember(groupId, callerId);
        String albumId = backend.newId();
        Timestamp now = Timestamp.now();
        Map<String, Object> album = new LinkedHashMap<>();
        album.put("createdAt", now);
        album.put("updatedAt", now);
        album.put("createdBy", callerId);
        album.put("name", params.get("name"));
        album.put("description", params.get("description"));
        album.put("groupId", groupId);
        album.put("slug", slug(Backend.string(params, "name")));
        await(backend.doc("groups/" + groupId + "/albums/" + albumId).set(album));
        return Backend.response(albumId, album);
    }

    private Object updateAlbum(Map<String, Object> params) throws Exception {
        String groupId = Backend.string(params, "groupId");
        String albumPath = "groups/" + groupId + "/albums/" + params.get("id");
        backend.requireMember(groupId, backend.callerId());
        backend.requireDoc(albumPath);
        List<Object> updates = new ArrayList<>();
        if (params.containsKey("name")) {
            addUpdate(updates, "name", params.get("name"));
            addUpdate(updates, "slug", slug(Backend.string(params, "name")));
        }
        if (params.containsKey("description")) {
            addUpdate(updates, "description", params.get("description"));
        }
        if (params.containsKey("cover")) {
            addUpdate(updates, "cover", mediaSummary(groupId, Backend.string(params, "cover")));
        }
        addUpdate(updates, "updatedAt", Timestamp.now());
        update(albumPath, updates);
        return Backend.response(Backend.string(params, "id"), backend.requireDoc(albumPath));
    }

    /** Its creator or a group owner/admin deletes an album; its media leave it, its feed entries are marked deleted. */
    @SuppressWarnings("unchecked")
    private Object deleteAlbum(Map<String, Object> params) throws Exception {
        String callerId = backend.callerId();
        String groupId = Backend.string(params, "groupId");
        String albumId = Backend.string(params, "id");
        Map<String, Object> group = backend.requireMember(groupId, callerId);
        Map<String, Object> album = backend.requireDoc("groups/" + groupId + "/albums/" + albumId);
        String role = Backend.role(group, callerId);
        if (!callerId.equals(album.get("createdBy")) && !"owner".equals(role) && !"admin".equals(role)) {
            throw new FirebaseFunctionsException("PERMISSION_DENIED: only its creator or an owner or admin deletes an album");
        }
        String base = "groups/" + groupId;
        for (DocumentSnapshot media : backend.query(backend.collection(base + "/media").whereArrayContains("albums", albumId))) {
            List<Object> albums = new ArrayList<>((List<Object>) media.getData().get("albums"));
            albums.remove(albumId);
            await(backend.doc(base + "/media/" + media.getId()).update("albums", albums, "updatedAt", Timestamp.now()));
        }
        for (DocumentSnapshot entry : backend.query(backend.collection(base + "/feed").whereEqualTo("album.firestoreId", albumId))) {
            await(backend.doc(base + "/feed/" + entry.getId()).update("deleted", true));
        }
        await(backend.doc(base + "/albums/" + albumId).delete());
        return success();
    }

    // ---- upload sessions

    /** Creates one CREATED medium per upload (the remote media given, or mediaCount local files). */
    @SuppressWarnings("unchecked")
    private Object createUploadSession(Map<String, Object> params) throws Exception {
        String callerId = backend.callerId();
        String groupId = Backend.string(params, "groupId");
        backend.requireMember(groupId, callerId);
        String albumId = Backend.string(params, "albumId");
        if (albumId != null) {
            backend.requireDoc("groups/" + groupId + "/albums/" + albumId);
        }
        String sessionId = backend.newId();
        Timestamp now = Timestamp.now();
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("createdAt", now);
        session.put("updatedAt", now);
        session.put("createdBy", callerId);
        session.put("sessionType", params.get("sessionType"));
        session.put("sessionStatus", "started");
        session.put("groupId", groupId);
        session.put("albumId", albumId);
        session.put("props", params.containsKey("props") ? params.get("props") : new ArrayList<>());
        session.put("media", new ArrayList<>());
        await(backend.doc("uploadSessions/" + sessionId).set(session));
        return addMediaToSession(sessionId, (List<Object>) params.get("media"), params.get("mediaCount"));
    }

    @SuppressWarnings("unchecked")
    private Object updateUploadSession(Map<String, Object> params) throws Exception {
        String sessionId = Backend.string(params, "id");
        Map<String, Object> session = requireOwnSession(sessionId);
        if ("finished".equals(session.get("sessionStatus"))) {
            throw new FirebaseFunctionsException("FAILED_PRECONDITION: upload session " + sessionId + " is finished");
        }
        await(backend.doc("uploadSessions/" + sessionId).update("sessionStatus", "in_progress", "updatedAt", Timestamp.now()));
        return addMediaToSession(sessionId, (List<Object>) params.get("media"), params.get("mediaCount"));
    }

    /** Returns {id, media:[{firestoreId}]} listing the media just added, in order. */
    @SuppressWarnings("unchecked")
    private Object addMediaToSession(String sessionId, List<Object> remoteMedia, Object mediaCount) throws Exception {
        Map<String, Object> session = backend.requireDoc("uploadSessions/" + sessionId);
        String groupId = (String) session.get("groupId");
        String albumId = (String) session.get("albumId");
        List<Map<String, Object>> uploads = new ArrayList<>();
        if (remoteMedia != null) {
            for (Object item : remoteMedia) {
                uploads.add((Map<String, Object>) item);
            }
        } else if (mediaCount instanceof Number) {
            for (int i = 0; i < ((Number) mediaCount).intValue(); i++) {
                uploads.add(new HashMap<>());
            }
        }
        List<Object> ids = new ArrayList<>((List<Object>) session.get("media"));
        List<Object> added = new ArrayList<>();
        for (Map<String, Object> upload : uploads) {
            String mediaId = backend.newId();
            Timestamp now = Timestamp.now();
            Map<String, Object> media = new LinkedHashMap<>();
            media.put("createdAt", now);
            media.put("updatedAt", now);
            media.put("status", "CREATED");
            media.put("createdBy", session.get("createdBy"));
            media.put("groupId", groupId);
            media.put("albums", albumId == null ? new ArrayList<>() : Backend.listOf(albumId));
            media.put("uploadSessionId", sessionId);
            media.put("likes", new ArrayList<>());
            media.put("commentsCount", 0);
            for (String field : new String[]{"remoteUri", "remoteSource", "remoteToken"}) {
                if (upload.get(field) != null) {
                    media.put(field, upload.get(field));
                }
            }
            await(backend.doc("groups/" + groupId + "/media/" + mediaId).set(media));
            ids.add(mediaId);
            Map<String, Object> ref = new HashMap<>();
            ref.put("firestoreId", mediaId);
            added.add(ref);
        }
        await(backend.doc("uploadSessions/" + sessionId).update("media", ids));
        HashMap<String, Object> result = new HashMap<>();
        result.put("id", sessionId);
        result.put("media", added);
        return result;
    }

    private Object getUploadSession(Map<String, Object> params) throws Exception {
        String sessionId = Backend.string(params, "id");
        Map<String, Object> session = requireOwnSession(sessionId);
        HashMap<String, Object> result = new HashMap<>();
        result.put("id", sessionId);
        result.put("sessionStatus", session.get("sessionStatus"));
        result.put("sessionType", session.get("sessionType"));
        result.put("props", session.get("props"));
        return result;
    }

    /**
     * Finishes a session: each medium whose file was uploaded (users/joy:{uid}/media/{mediaId}.ext in
     * the Storage stand-in's folder) or that is remote becomes PROCESSED; the rest stay CREATED and
     * the session is then incomplete. The album gets its first cover, and a feed entry of the
     * session's type shows what was added.
     */
    @SuppressWarnings("unchecked")
    private Object finishUploadSession(Map<String, Object> params) throws Exception {
        String sessionId = Backend.string(params, "id");
        Map<String, Object> session = requireOwnSession(sessionId);
        String groupId = (String) session.get("groupId");
        String albumId = (String) session.get("albumId");
        String creator = (String) session.get("createdBy");
        List<Object> processed = new ArrayList<>();
        boolean complete = true;
        for (Object id : (List<Object>) session.get("media")) {
            String mediaPath = "groups/" + groupId + "/media/" + id;
            Map<String, Object> media = backend.docData(mediaPath);
            if (media == null || !"CREATED".equals(media.get("status"))) {
                continue;
            }
            List<Object> updates = new ArrayList<>();
            Object remoteUri = media.get("remoteUri");
            File file = uploadedFile(creator, (String) id);
            if (remoteUri != null) {
                addUpdate(updates, "fileUrl", remoteUri);
                addUpdate(updates, "thumbFileUrl", remoteUri);
                addUpdate(updates, "takenAt", media.get("createdAt"));
            } else if (file != null) {
                String url = FirebaseStorage.getDownloadUri(file).toString();
                addUpdate(updates, "fileUrl", url);
                addUpdate(updates, "thumbFileUrl", url);
                String type = URLConnection.guessContentTypeFromName(file.getName());
                addUpdate(updates, "mimeType", type);
                readImageFacts(file, updates);
                if (type != null && type.startsWith("video/")) {
                    readVideoFacts(file, updates);
                }
            } else {
                complete = false;
                continue;
            }
            addUpdate(updates, "status", "PROCESSED");
            addUpdate(updates, "updatedAt", Timestamp.now());
            update(mediaPath, updates);
            processed.add(id);
        }
        await(backend.doc("uploadSessions/" + sessionId).update("sessionStatus", complete ? "finished" : "incomplete",
                "updatedAt", Timestamp.now()));
        if (!processed.isEmpty()) {
            List<Object> mediaSummaries = new ArrayList<>();
            for (Object id : processed) {
                mediaSummaries.add(mediaSummary(groupId, (String) id));
            }
            Map<String, Object> entry = feedEntry((String) session.get("sessionType"), creator);
            if (albumId != null) {
                String albumPath = "groups/" + groupId + "/albums/" + albumId;
                Map<String, Object> album = backend.docData(albumPath);
                if (album != null && album.get("cover") == null) {
                    await(backend.doc(albumPath).update("cover", mediaSummaries.get(0), "updatedAt", Timestamp.now()));
                }
                entry.put("album", albumSummary(groupId, albumId));
            }
            entry.put("media", mediaSummaries);
            entry.put("mediaCount", processed.size());
            await(backend.doc("groups/" + groupId + "/feed/" + backend.newId()).set(entry));
        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("id", sessionId);
        result.put("sessionStatus", complete ? "finished" : "incomplete");
        return result;
    }

    private Map<String, Object> requireOwnSession(String sessionId) throws Exception {
        Map<String, Object> session = backend.requireDoc("uploadSessions/" + sessionId);
        if (!backend.callerId().equals(session.get("createdBy"))) {
            throw new FirebaseFunctionsException("PERMISSION_DENIED: not your upload session");
        }
        return session;
    }

    private static File uploadedFile(String userId, String mediaId) {
        File folder = new File(FirebaseStorage.getLocalRoot(), "users/joy:" + userId + "/media");
        File[] files = folder.listFiles((dir, name) -> name.equals(mediaId) || name.startsWith(mediaId + "."));
        return files == null || files.length == 0 ? null : files[0];
    }

    /** takenAt from the EXIF date (else the file's time), and the size when the EXIF data has it. */
    private static void readImageFacts(File file, List<Object> updates) {
        long takenAt = file.lastModified();
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            String date = exif.getAttribute(ExifInterface.TAG_DATETIME);
            if (date != null) {
                Date parsed = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(date);
                if (parsed != null) {
                    takenAt = parsed.getTime();
                }
            }
            int width = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
            int height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);
            if (width > 0 && height > 0) {
                addUpdate(updates, "width", width);
                addUpdate(updates, "height", height);
            }
        } catch (IOException | ParseException | RuntimeException e) {
            // not an image with EXIF data: the file's time stands
        }
        long seconds = Math.floorDiv(takenAt, 1000L);
        addUpdate(updates, "takenAt", new Timestamp(seconds, (int) (takenAt - seconds * 1000L) * 1_000_000));
    }

    /**
     * A video's duration, read from the file, in whole seconds (rounded up) as the app's Media holds
     * it, and its picture's width and height.
     */
    private static void readVideoFacts(File file, List<Object> updates) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (millis != null) {
                addUpdate(updates, "duration", (Long.parseLong(millis) + 999) / 1000);
            }
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (width != null && height != null) {
                addUpdate(updates, "width", Integer.parseInt(width));
                addUpdate(updates, "height", Integer.parseInt(height));
            }
        } catch (RuntimeException e) {
            // not a readable video: no duration or size is recorded
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // nothing held
            }
        }
    }

    // ---- comments

    /** A comment with content is text and done; without, it is a voice note waiting for its audio. */
    private Object createComment(Map<String, Object> params) throws Exception {
        String callerId = backend.callerId();
        String groupId = Backend.string(params, "groupId");
        String mediumId = Backend.string(params, "mediumId");
        backend.requireMember(groupId, callerId);
        String mediaPath = "groups/" + groupId + "/media/" + mediumId;
        Map<String, Object> media = backend.requireDoc(mediaPath);
        String commentId = backend.newId();
        Timestamp now = Timestamp.now();
        boolean text = params.get("content") != null;
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("createdAt", now);
        comment.put("updatedAt", now);
        comment.put("createdBy", callerId);
        comment.put("type", text ? "text" : "audio");
        comment.put("status", text ? "PROCESSED" : "CREATED");
        comment.put("content", params.get("content"));
        comment.put("mediumId", mediumId);
        comment.put("groupId", groupId);
        if (params.get("duration") != null) {
            comment.put("duration", params.get("duration"));
        }
        await(backend.doc(mediaPath + "/comments/" + commentId).set(comment));
        refreshComments(mediaPath);

        Map<String, Object> entry = feedEntry("COMMENT_CREATED", callerId);
        entry.put("comment", summary(commentId, comment));
        entry.put("media", Backend.listOf(mediaSummary(groupId, mediumId)));
        entry.put("mediaCount", 1);
        Object albums = media.get("albums");
        if (albums instanceof List && !((List<?>) albums).isEmpty()) {
            Map<String, Object> album = albumSummary(groupId, (String) ((List<?>) albums).get(0));
            if (album != null) {
                entry.put("album", album);
            }
        }
        await(backend.doc("groups/" + groupId + "/feed/" + backend.newId()).set(entry));
        return Backend.response(commentId, comment);
    }

    /**
     * The storage trigger: audio uploaded to users/joy:{uid}/voice-notes/{commentId}.{ext} completes
     * that user's waiting voice-note comment, whose content becomes the audio's URL.
     */
    void objectFinalized(String path) throws Exception {
        String[] segments = path.split("/");
        if (segments.length != 4 || !"users".equals(segments[0]) || !"voice-notes".equals(segments[2])) {
            return;
        }
        String userId = segments[1].replace("joy:", "");
        String name = segments[3];
        String commentId = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        for (DocumentSnapshot comment : backend.query(backend.db.collectionGroup("comments")
                .whereEqualTo("createdBy", userId).whereEqualTo("status", "CREATED"))) {
            if (comment.getId().equals(commentId)) {
                Map<String, Object> data = comment.getData();
                String mediaPath = "groups/" + data.get("groupId") + "/media/" + data.get("mediumId");
                File audio = new File(FirebaseStorage.getLocalRoot(), path);
                await(backend.doc(mediaPath + "/comments/" + commentId).update("content", FirebaseStorage.getDownloadUri(audio).toString(),
                        "status", "PROCESSED", "updatedAt", Timestamp.now()));
                refreshComments(mediaPath);
            }
        }
    }

    /** No comment id is sent: the caller's newest comment on the medium takes the content. */
    private Object updateComment(Map<String, Object> params) throws Exception {
        String callerId = backend.callerId();
        String groupId = Backend.string(params, "groupId");
        backend.requireMember(groupId, callerId);
        String mediaPath = "groups/" + groupId + "/media/" + params.get("mediumId");
        List<DocumentSnapshot> own = backend.query(backend.collection(mediaPath + "/comments")
                .whereEqualTo("createdBy", callerId).orderBy("createdAt", Query.Direction.DESCENDING).limit(1));
        if (own.isEmpty()) {
            throw new FirebaseFunctionsException("NOT_FOUND: no comment of yours on this medium");
        }
        String commentPath = mediaPath + "/comments/" + own.get(0).getId();
        List<Object> updates = new ArrayList<>();
        if (params.containsKey("content")) {
            addUpdate(updates, "content", params.get("content"));
            addUpdate(updates, "status", "PROCESSED");
        }
        addUpdate(updates, "updatedAt", Timestamp.now());
        update(commentPath, updates);
        refreshComments(mediaPath);
        return Backend.response(own.get(0).getId(), backend.requireDoc(commentPath));
    }

    private Object deleteComment(Map<String, Object> params) throws Exception {
        String callerId = backend.callerId();
        String groupId = Backend.string(params, "groupId");
        Map<String, Object> group = backend.requireMember(groupId, callerId);
        String mediaPath = "groups/" + groupId + "/media/" + params.get("mediumId");
        String commentPath = mediaPath + "/comments/" + params.get("id");
        Map<String, Object> comment = backend.requireDoc(commentPath);
        String role = Backend.role(group, callerId);
        if (!callerId.equals(comment.get("createdBy")) && !"owner".equals(role) && !"admin".equals(role)) {
            throw new FirebaseFunctionsException("PERMISSION_DENIED: only its author or an owner or admin deletes a comment");
        }
        await(backend.doc(commentPath).delete());
        refreshComments(mediaPath);
        return success();
    }

    /** Keeps the medium's commentsCount and its newest comments (recentComments) current. */
    private void refreshComments(String mediaPath) throws Exception {
        List<DocumentSnapshot> comments = backend.query(backend.collection(mediaPath + "/comments")
                .orderBy("createdAt", Query.Direction.DESCENDING));
        List<Object> recent = new ArrayList<>();
        for (DocumentSnapshot comment : comments.subList(0, Math.min(RECENT_COMMENTS, comments.size()))) {
            recent.add(summary(comment.getId(), comment.getData()));
        }
        await(backend.doc(mediaPath).update("commentsCount", comments.size(), "recentComments", recent));
    }

    // ---- media

    @SuppressWarnings("unchecked")
    private Object updateMedia(Map<String, Object> params) throws Exception {
        String callerId = backend.callerId();
        String groupId = Backend.string(params, "groupId");
        backend.requireMember(groupId, callerId);
        String mediaPath = "groups/" + groupId + "/media/" + params.get("id");
        Map<String, Object> media = backend.requireDoc(mediaPath);
        List<Object> likes = new ArrayList<>(media.get("likes") == null ? new ArrayList<>() : (List<Object>) media.get("likes"));
        if (Boolean.TRUE.equals(params.get("like"))) {
            if (!likes.contains(callerId)) {
                likes.add(callerId);
            }
        } else {
            likes.remove(callerId);
        }
        await(backend.doc(mediaPath).update("likes", likes, "updatedAt", Timestamp.now()));
        return Backend.response(Backend.string(params, "id"), backend.requireDoc(mediaPath));
    }

    /** Its creator or a group owner/admin deletes a medium: it becomes DELETED and stops being a cover. */
    @SuppressWarnings("unchecked")
    private Object deleteMedia(Map<String, Object> params) throws Exception {
        String callerId = backend.callerId();
        String groupId = Backend.string(params, "groupId");
        String mediaId = Backend.string(params, "id");
        Map<String, Object> group = backend.requireMember(groupId, callerId);
        String mediaPath = "groups/" + groupId + "/media/" + mediaId;
        Map<String, Object> media = backend.requireDoc(mediaPath);
        String role = Backend.role(group, callerId);
        if (!callerId.equals(media.get("createdBy")) && !"owner".equals(role) && !"admin".equals(role)) {
            throw new FirebaseFunctionsException("PERMISSION_DENIED: only its creator or an owner or admin deletes a medium");
        }
        await(backend.doc(mediaPath).update("status", "DELETED", "updatedAt", Timestamp.now()));
        String albumsPath = "groups/" + groupId + "/albums";
        for (DocumentSnapshot album : backend.query(backend.collection(albumsPath).whereEqualTo("cover.firestoreId", mediaId))) {
            await(backend.doc(albumsPath + "/" + album.getId()).update("cover", null, "updatedAt", Timestamp.now()));
        }
        return success();
    }

    // ---- feed entries and embedded copies

    Map<String, Object> feedEntry(String event, String createdBy) throws Exception {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("event", event);
        entry.put("createdAt", Timestamp.now());
        entry.put("createdBy", userSummary(createdBy));
        entry.put("deleted", false);
        return entry;
    }

    Map<String, Object> userSummary(String userId) throws Exception {
        Map<String, Object> user = backend.docData("users/" + userId);
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("firestoreId", userId);
        if (user != null) {
            for (String field : new String[]{"name", "primaryEmail", "photoUrl", "avatar", "isAnonymous"}) {
                if (user.get(field) != null) {
                    summary.put(field, user.get(field));
                }
            }
        }
        return summary;
    }

    private Map<String, Object> mediaSummary(String groupId, String mediaId) throws Exception {
        Map<String, Object> media = backend.requireDoc("groups/" + groupId + "/media/" + mediaId);
        media.remove("recentComments");
        return summary(mediaId, media);
    }

    private Map<String, Object> albumSummary(String groupId, String albumId) throws Exception {
        Map<String, Object> album = backend.docData("groups/" + groupId + "/albums/" + albumId);
        return album == null ? null : summary(albumId, album);
    }

    private static Map<String, Object> summary(String id, Map<String, Object> data) {
        Map<String, Object> copy = new LinkedHashMap<>(data);
        copy.put("firestoreId", id);
        return copy;
    }

    // ---- small helpers

    private static void addUpdate(List<Object> updates, String field, Object value) {
        updates.add(field);
        updates.add(value);
    }

    private void update(String path, List<Object> updates) throws Exception {
        Object[] rest = updates.subList(2, updates.size()).toArray();
        await(backend.doc(path).update((String) updates.get(0), updates.get(1), rest));
    }

    private static <T> T await(com.google.android.gms.tasks.Task<T> task) throws Exception {
        return Backend.await(task);
    }

    private static HashMap<String, Object> success() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("success", true);
        return result;
    }

    /** "Summer Trip!" becomes "summer-trip". */
    private static String slug(String name) {
        if (name == null) {
            return "";
        }
        return name.trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }
}
