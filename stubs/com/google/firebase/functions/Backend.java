// Part of the Functions stand-in (not a Firebase type): the app's backend, run in this process. Each
// callable the app calls is here, worked out from its callers and the app's DTOs; httpsJoyApi's
// methods are in JoyApiBackend. Functions run one at a time on their own thread, as the signed-in
// user of the FirebaseAuth stand-in, and read and write the database through the Firestore
// stand-in's server instance (so their writes don't enter the client's cache). Accounts' passwords
// and third-party sign-ins are kept in memory here, as the real backend keeps them out of Firestore.
package com.google.firebase.functions;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.storage.FirebaseStorage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class Backend {
    static final Backend INSTANCE = new Backend();
    private static final String TAG = "FunctionsBackend";
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
        Thread t = new Thread(runnable, "functions-backend");
        t.setDaemon(true);
        return t;
    });
    private final SecureRandom random = new SecureRandom();
    final FirebaseFirestore db = FirebaseFirestore.getServerInstance();
    private final JoyApiBackend joyApi = new JoyApiBackend(this);
    /** User id to password; an account without a password has no entry. */
    final Map<String, String> passwords = new HashMap<>();
    /** "PROVIDER:sub" (the Google account) to user id. */
    private final Map<String, String> thirdPartyAccounts = new HashMap<>();

    private Backend() {
        FirebaseStorage.setObjectFinalizedListener(path -> thread.execute(() -> {
            try {
                joyApi.objectFinalized(path);
            } catch (Exception e) {
                Log.e(TAG, "storage trigger for " + path + " failed", e);
            }
        }));
    }

    Task<HttpsCallableResult> call(String name, Object data) {
        Object request = plain(data);
        TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        thread.execute(() -> {
            try {
                source.setResult(new HttpsCallableResult(dispatch(name, request)));
            } catch (FirebaseFunctionsException e) {
                source.setException(e);
            } catch (Exception e) {
                Log.e(TAG, name + " failed", e);
                // A failure other than FirebaseFunctionsException reaches the app with the
                // exception's text in its message, whereas a deployed callable reports such errors
                // only as INTERNAL, without their details.
                source.setException(new FirebaseFunctionsException("INTERNAL: " + e));
            }
        });
        return source.getTask();
    }

    @SuppressWarnings("unchecked")
    private Object dispatch(String name, Object request) throws Exception {
        Map<String, Object> data = request instanceof Map ? (Map<String, Object>) request : new HashMap<>();
        switch (name) {
            case "httpsUserExists":
                return userExists(data);
            case "httpsSignIn":
                return signIn(data);
            case "httpsSendResetPasswordEmail":
                return sendResetPasswordEmail(data);
            case "httpsThirdPartyAuth":
                return thirdPartyAuth(data);
            case "httpsInviteUsers":
                return inviteUsers(data);
            case "httpsRemoveUsers":
                return removeUsers(data);
            case "httpsJoyApi":
                return joyApi.handle((String) data.get("method"), (Map<String, Object>) data.get("params"));
            default:
                throw new FirebaseFunctionsException("NOT_FOUND: no function named " + name);
        }
    }

    // ---- the callables

    private Object userExists(Map<String, Object> data) throws Exception {
        DocumentSnapshot user = findUserByEmail(string(data, "email"));
        HashMap<String, Object> result = new HashMap<>();
        result.put("exists", user != null);
        if (user != null) {
            Map<String, Object> fields = user.getData();
            result.put("isAnonymous", Boolean.TRUE.equals(fields.get("isAnonymous")));
            result.put("hasPassword", passwords.containsKey(user.getId()));
            result.put("props", fields.containsKey("props") ? fields.get("props") : new ArrayList<>());
        }
        return result;
    }

    private Object signIn(Map<String, Object> data) throws Exception {
        DocumentSnapshot user = findUserByEmail(string(data, "email"));
        String password = string(data, "password");
        if (user == null || password == null || !password.equals(passwords.get(user.getId()))) {
            throw new FirebaseFunctionsException("Invalid password");
        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("token", customToken(user.getId()));
        return result;
    }

    /** No mail leaves this machine: it answers whether there is a password account to reset. */
    private Object sendResetPasswordEmail(Map<String, Object> data) throws Exception {
        DocumentSnapshot user = findUserByEmail(string(data, "email"));
        boolean sent = user != null && passwords.containsKey(user.getId());
        Log.i(TAG, "reset password email for " + data.get("email") + (sent ? " would be sent" : ": no such account"));
        return sent;
    }

    /**
     * Google sign-in with the id token the app gets from Google: its sub claim names the Google
     * account, which is joined on its first sign-in to the account of its email, else to a new user
     * with its name, email and picture. A plain stand-in: the token's signature is not checked
     * against Google's keys, its issuer and expiry are.
     */
    private Object thirdPartyAuth(Map<String, Object> data) throws Exception {
        String provider = string(data, "provider");
        if (!"GOOGLE".equals(provider)) {
            throw new FirebaseFunctionsException("INVALID_ARGUMENT: unsupported provider " + provider);
        }
        JSONObject claims = googleIdTokenClaims(string(data, "token"));
        String key = provider + ":" + claims.getString("sub");
        String userId = thirdPartyAccounts.get(key);
        boolean isNewUser = false;
        if (userId == null) {
            String name = claims.optString("name", null);
            String email = claims.has("email") ? claims.getString("email").trim().toLowerCase(Locale.ROOT) : null;
            DocumentSnapshot existing = findUserByEmail(email);
            if (existing == null) {
                userId = newId();
                Map<String, Object> user = newUser(name, email, false, false);
                user.put("photoUrl", claims.optString("picture", null));
                await(doc("users/" + userId).set(user));
                if (email != null) {
                    joyApi.syncEmails(userId, email, listOf(email));
                }
                isNewUser = true;
            } else {
                userId = existing.getId();
                if (Boolean.TRUE.equals(existing.getData().get("isAnonymous"))) {
                    // an invited user's first sign-in
                    await(doc("users/" + userId).update("name", name, "isAnonymous", false, "updatedAt", Timestamp.now()));
                    isNewUser = true;
                }
            }
            thirdPartyAccounts.put(key, userId);
        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("token", customToken(userId));
        result.put("isNewUser", isNewUser);
        return result;
    }

    private static JSONObject googleIdTokenClaims(String token) throws FirebaseFunctionsException {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        try {
            if (parts.length == 3) {
                JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
                String issuer = claims.optString("iss");
                boolean expired = claims.has("exp") && claims.getLong("exp") * 1000 < System.currentTimeMillis();
                // The aud claim is not checked against the app's client id, though Google's
                // id-token verification requires it to match.
                if ((issuer.equals("accounts.google.com") || issuer.equals("https://accounts.google.com"))
                        && !claims.optString("sub").isEmpty() && !expired) {
                    return claims;
                }
            }
        } catch (IllegalArgumentException | JSONException e) {
            // not a JWT
        }
        throw new FirebaseFunctionsException("UNAUTHENTICATED: not a valid Google id token");
    }

    /** Adds each email's user to the group, first creating an anonymous user for an unknown email. */
    @SuppressWarnings("unchecked")
    private Object inviteUsers(Map<String, Object> data) throws Exception {
        String callerId = callerId();
        String groupId = string(data, "groupId");
        Map<String, Object> group = requireMember(groupId, callerId);
        List<Object> added = new ArrayList<>();
        for (Object item : (List<Object>) data.get("emails")) {
            String email = ((String) item).trim().toLowerCase(Locale.ROOT);
            DocumentSnapshot user = findUserByEmail(email);
            String userId;
            if (user == null) {
                userId = newId();
                await(doc("users/" + userId).set(newUser(null, email, false, true)));
                joyApi.syncEmails(userId, email, listOf(email));
            } else {
                userId = user.getId();
            }
            if (((List<Object>) group.get("users")).contains(userId)) {
                continue;
            }
            addMember(groupId, userId, "subscriber");
            group = requireDoc("groups/" + groupId);
            Map<String, Object> entry = joyApi.feedEntry("USER_ADDED", callerId);
            entry.put("user", joyApi.userSummary(userId));
            await(doc("groups/" + groupId + "/feed/" + newId()).set(entry));
            added.add(userId);
        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("users", added);
        return result;
    }

    /** Owners and admins remove anyone; a member may remove only themselves. */
    @SuppressWarnings("unchecked")
    private Object removeUsers(Map<String, Object> data) throws Exception {
        String callerId = callerId();
        String groupId = string(data, "groupId");
        Map<String, Object> group = requireMember(groupId, callerId);
        String callerRole = role(group, callerId);
        List<Object> removed = new ArrayList<>();
        for (Object item : (List<Object>) data.get("users")) {
            String userId = (String) item;
            if (!userId.equals(callerId) && !"owner".equals(callerRole) && !"admin".equals(callerRole)) {
                throw new FirebaseFunctionsException("PERMISSION_DENIED: only an owner or admin removes other members");
            }
            removeMember(groupId, userId);
            removed.add(userId);
        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("users", removed);
        return result;
    }

    // ---- accounts and membership

    Map<String, Object> newUser(String name, String email, boolean hasPassword, boolean isAnonymous) {
        Timestamp now = Timestamp.now();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("createdAt", now);
        user.put("updatedAt", now);
        user.put("name", name);
        user.put("primaryEmail", email);
        user.put("emails", email == null ? new ArrayList<>() : listOf(email));
        user.put("hasPassword", hasPassword);
        user.put("isAnonymous", isAnonymous);
        user.put("groups", new LinkedHashMap<>());
        user.put("props", new ArrayList<>());
        return user;
    }

    DocumentSnapshot findUserByEmail(String email) throws Exception {
        if (email == null) {
            return null;
        }
        List<DocumentSnapshot> found = await(db.collection("users")
                .whereArrayContains("emails", email.trim().toLowerCase(Locale.ROOT)).limit(1).get()).getDocuments();
        return found.isEmpty() ? null : found.get(0);
    }

    /** A JWT whose uid claim is "joy:<id>"; unsigned, with a digest of its parts in the signature's place. */
    private String customToken(String userId) throws JSONException, NoSuchAlgorithmException {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = encoder.encodeToString(new JSONObject().put("alg", "none").put("typ", "JWT").toString()
                .getBytes(StandardCharsets.UTF_8));
        String payload = encoder.encodeToString(new JSONObject().put("uid", "joy:" + userId)
                .put("iat", System.currentTimeMillis() / 1000).toString().getBytes(StandardCharsets.UTF_8));
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((header + "." + payload).getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + "." + encoder.encodeToString(digest);
    }

    @SuppressWarnings("unchecked")
    void addMember(String groupId, String userId, String role) throws Exception {
        Map<String, Object> group = requireDoc("groups/" + groupId);
        List<Object> users = new ArrayList<>((List<Object>) group.get("users"));
        if (!users.contains(userId)) {
            users.add(userId);
        }
        await(doc("groups/" + groupId).update("users", users, "roles." + userId, role, "updatedAt", Timestamp.now()));
        await(doc("users/" + userId).update("groups." + groupId, role));
    }

    @SuppressWarnings("unchecked")
    void removeMember(String groupId, String userId) throws Exception {
        Map<String, Object> group = requireDoc("groups/" + groupId);
        List<Object> users = new ArrayList<>((List<Object>) group.get("users"));
        users.remove(userId);
        Map<String, Object> roles = new LinkedHashMap<>((Map<String, Object>) group.get("roles"));
        roles.remove(userId);
        await(doc("groups/" + groupId).update("users", users, "roles", roles, "updatedAt", Timestamp.now()));
        Map<String, Object> user = docData("users/" + userId);
        if (user != null) {
            Map<String, Object> groups = new LinkedHashMap<>((Map<String, Object>) user.get("groups"));
            groups.remove(groupId);
            await(doc("users/" + userId).update("groups", groups));
        }
    }

    @SuppressWarnings("unchecked")
    static String role(Map<String, Object> group, String userId) {
        Object roles = group.get("roles");
        return roles instanceof Map ? (String) ((Map<String, Object>) roles).get(userId) : null;
    }

    /** The group's data; fails unless the user is one of its members. */
    @SuppressWarnings("unchecked")
    Map<String, Object> requireMember(String groupId, String userId) throws Exception {
        Map<String, Object> group = requireDoc("groups/" + groupId);
        if (!((List<Object>) group.get("users")).contains(userId)) {
            throw new FirebaseFunctionsException("PERMISSION_DENIED: not a member of group " + groupId);
        }
        return group;
    }

    /** The signed-in user's id, as the uid claim without its "joy:" prefix. */
    String callerId() throws FirebaseFunctionsException {
        // The user is read when the function runs, after any calls queued before it, whereas the
        // SDK attaches the signed-in user's token when the call is sent, so a sign-in change in
        // between is treated differently here.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            throw new FirebaseFunctionsException("UNAUTHENTICATED: sign in first");
        }
        return user.getUid().replace("joy:", "");
    }

    // ---- database helpers

    DocumentReference doc(String path) {
        String[] segments = path.split("/");
        CollectionReference collection = db.collection(segments[0]);
        DocumentReference document = collection.document(segments[1]);
        for (int i = 2; i + 1 < segments.length; i += 2) {
            document = document.collection(segments[i]).document(segments[i + 1]);
        }
        return document;
    }

    CollectionReference collection(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? db.collection(path) : doc(path.substring(0, slash)).collection(path.substring(slash + 1));
    }

    Map<String, Object> docData(String path) throws Exception {
        return await(doc(path).get()).getData();
    }

    Map<String, Object> requireDoc(String path) throws Exception {
        Map<String, Object> data = docData(path);
        if (data == null) {
            throw new FirebaseFunctionsException("NOT_FOUND: " + path);
        }
        return data;
    }

    List<DocumentSnapshot> query(Query query) throws Exception {
        return await(query.get()).getDocuments();
    }

    static <T> T await(Task<T> task) throws Exception {
        try {
            return Tasks.await(task);
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }

    String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    static List<Object> listOf(Object item) {
        List<Object> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    static String string(Map<String, Object> data, String key) {
        Object value = data.get(key);
        return value == null ? null : value.toString();
    }

    /** A request as maps, lists and primitives: the app sends org.json objects as well as maps. */
    static Object plain(Object value) {
        try {
            if (value instanceof JSONObject) {
                Map<String, Object> map = new LinkedHashMap<>();
                JSONObject json = (JSONObject) value;
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, plain(json.get(key)));
                }
                return map;
            }
            if (value instanceof JSONArray) {
                List<Object> list = new ArrayList<>();
                JSONArray json = (JSONArray) value;
                for (int i = 0; i < json.length(); i++) {
                    list.add(plain(json.get(i)));
                }
                return list;
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), plain(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(plain(item));
            }
            return list;
        }
        return value;
    }

    /**
     * A document as the app decodes a response: its id under firestoreId, timestamps as
     * {_seconds, _nanoseconds}, references as paths, null fields left out.
     */
    static HashMap<String, Object> response(String id, Map<String, Object> data) {
        @SuppressWarnings("unchecked")
        HashMap<String, Object> result = (HashMap<String, Object>) wire(data);
        if (id != null) {
            result.put("firestoreId", id);
        }
        return result;
    }

    private static Object wire(Object value) {
        if (value instanceof Timestamp) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("_seconds", ((Timestamp) value).getSeconds());
            map.put("_nanoseconds", ((Timestamp) value).getNanoseconds());
            return map;
        }
        if (value instanceof DocumentReference) {
            return ((DocumentReference) value).getPath();
        }
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() != null) {
                    map.put((String) entry.getKey(), wire(entry.getValue()));
                }
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(wire(item));
            }
            return list;
        }
        return value;
    }
}
