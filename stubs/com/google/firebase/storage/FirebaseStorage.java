// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage is not served here):
// the bucket is a folder of this machine, firebase-storage under java.io.tmpdir, whose objects are
// downloaded over http from 127.0.0.1 (a port of this process), as Storage gives its download URLs
// over https. getLocalRoot() and getDownloadUri() are not Storage members: the in-process Functions
// backend uses them to find uploaded files and to give their addresses.
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    /** Uploads not yet finished, for getActiveUploadTasks. */
    final List<UploadTask> activeUploads = new ArrayList<>();

    private static volatile ObjectFinalizedListener objectFinalizedListener;

    /** Serves the bucket's objects on 127.0.0.1, started with the first download address given. */
    private static ServerSocket downloads;

    /** Stand-in only: told the path of each object whose upload finished. */
    public interface ObjectFinalizedListener {
        void onObjectFinalized(@NonNull String path);
    }

    private FirebaseStorage() {
    }

    /** Stand-in only: the backend's trigger for finished uploads. */
    public static void setObjectFinalizedListener(ObjectFinalizedListener listener) {
        objectFinalizedListener = listener;
    }

    static void objectFinalized(String path) {
        ObjectFinalizedListener listener = objectFinalizedListener;
        if (listener != null) {
            listener.onObjectFinalized(path);
        }
    }

    @NonNull
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** Stand-in only: the folder holding the bucket's objects. */
    @NonNull
    public static File getLocalRoot() {
        return new File(System.getProperty("java.io.tmpdir"), "firebase-storage");
    }

    /** Stand-in only: the http address on this machine at which an object of the bucket folder is downloaded. */
    @NonNull
    public static Uri getDownloadUri(@NonNull File object) {
        String path = getLocalRoot().toURI().relativize(object.toURI()).getRawPath();
        return Uri.parse("http://127.0.0.1:" + downloadPort() + "/" + path);
    }

    private static synchronized int downloadPort() {
        if (downloads == null) {
            try {
                // Port 0 lets the system pick a free port. The synchronized null check starts this
                // listener and its accept thread only once per process, and both run until the
                // process ends.
                downloads = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            } catch (IOException e) {
                throw new IllegalStateException("no port for the bucket's downloads", e);
            }
            Thread server = new Thread(() -> {
                while (true) {
                    try {
                        Socket client = downloads.accept();
                        Thread answer = new Thread(() -> answer(client), "firebase-storage-download");
                        answer.setDaemon(true);
                        answer.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "firebase-storage-server");
            server.setDaemon(true);
            server.start();
        }
        return downloads.getLocalPort();
    }

    /** Answers one GET or HEAD with the object at the request's path; its query (a size asked for) is ignored. */
    private static void answer(Socket client) {
        try (Socket socket = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] request = String.valueOf(in.readLine()).split(" ");
            String header;
            do {
                // the headers (a Range too) are read past: the whole object is sent
                header = in.readLine();
            } while (header != null && !header.isEmpty());
            OutputStream out = socket.getOutputStream();
            File root = getLocalRoot().getCanonicalFile();
            File object = request.length < 2 ? root
                    : new File(root, Uri.decode(request[1].split("\\?")[0])).getCanonicalFile();
            // Paths are compared after canonicalizing, so a request whose .. or link leads outside
            // the bucket folder gets 404, as does one naming a folder.
            if (!object.isFile() || !object.getPath().startsWith(root.getPath() + File.separator)) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                        .getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String type = URLConnection.guessContentTypeFromName(object.getName());
            out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + object.length() + "\r\nContent-Type: "
                    + (type == null ? "application/octet-stream" : type) + "\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            if (!"HEAD".equals(request[0])) {
                Files.copy(object.toPath(), out);
            }
            out.flush();
        } catch (IOException e) {
            // the client went away
        }
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** Takes a gs://bucket/path address. */
    @NonNull
    public StorageReference getReferenceFromUrl(@NonNull String url) {
        if (!url.startsWith("gs://")) {
            throw new IllegalArgumentException("The storage Uri could not be parsed: " + url);
        }
        String rest = url.substring("gs://".length());
        int slash = rest.indexOf('/');
        return getReference().child(slash < 0 ? "" : rest.substring(slash + 1));
    }
}
