/*
 * Serves the given HTTPS hosts from this machine. keytool makes a key pair for the hosts, which
 * backs an HttpsServer on a loopback port. A CONNECT tunnel on a second loopback port forwards to
 * that server, and the JVM's ProxySelector points only those hosts at it. The JVM trust-store
 * properties and a JVM-wide https stream handler are pointed at the new certificate, and the
 * handler also gives those hosts an Android-style connection. handle must be called before
 * requests arrive. close restores the properties and the proxy selector before closing the sockets
 * and deleting the key store.
 */
package co.ixletro.testing;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.cert.Certificate;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Outside HTTPS hosts served on this machine, so that no test reaches the internet: an HTTPS
 * server with a certificate for the hosts, which this JVM is told to trust, reached through a
 * CONNECT tunnel that the JVM's proxy choice sends requests for those hosts to. Closing puts the
 * JVM's proxy choice and trust store back.
 */
public final class LocalHttpsHosts implements Closeable {
    /**
     * The same password protects both the PKCS12 store and its key, because keytool, KeyStore.load
     * and KeyManagerFactory.init are all given it.
     */
    private static final String PASSWORD = "changeit";
    /**
     * Index i here lines up with systemTrust[i] and with the constructor's trust[i].
     */
    private static final String[] TRUST = {"javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"};

    /**
     * Holds the values the three properties had before this instance set them, with null meaning
     * unset, so close can tell clearing from restoring.
     */
    private final String[] systemTrust = new String[TRUST.length];
    private final Path keyStore;
    private final HttpsServer server;
    private final ServerSocket tunnel;
    private final ProxySelector systemProxies;
    /** The served hosts, for the JVM-wide stream handler that every sandbox's copy of this class shares. */
    private static final String SERVED = "co.ixletro.testing.servedHosts";
    /**
     * Holds an SSLSocketFactory object rather than a string, because Properties.put takes any
     * Object. AndroidConnection reads it back on each served connection.
     */
    private static final String TRUSTED = SERVED + ".trust";

    /**
     * hosts[0] becomes the key alias and the CN, so an empty hosts array fails there with
     * ArrayIndexOutOfBoundsException.
     */
    public LocalHttpsHosts(String... hosts) throws Exception {
        keyStore = Files.createTempFile("hosts", ".p12");
        // Only the unique path is wanted: keytool is left to create the store file itself rather
        // than meet an empty file there.
        Files.delete(keyStore);
        // The keytool comes from the running JVM's java.home. Every host goes into the SAN: hosts
        // "a.test" and "b.test" give "SAN=dns:a.test,dns:b.test", so the certificate passes
        // hostname checks for each of them.
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", hosts[0], "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "2",
                "-dname", "CN=" + hosts[0], "-ext", "SAN=dns:" + String.join(",dns:", hosts), "-storetype", "PKCS12",
                "-keystore", keyStore.toString(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        // Reading all of the merged output before waitFor keeps keytool from blocking on a full
        // pipe, and the output becomes the assertion message when the exit code is not 0.
        String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(output, 0, keytool.waitFor());

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore.toFile())) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD.toCharArray());
        // The first security provider's TLS (Conscrypt, where Robolectric puts it first, as the app's client uses).
        SSLContext tls = SSLContext.getInstance("TLS");
        // No trust managers are given, because the server only presents its own key and asks
        // nothing of clients.
        tls.init(keyManagers.getKeyManagers(), null, null);
        // This instance's certificate for the served hosts' connections: the JVM keeps the trust store
        // it first read, which an earlier instance's certificate may be in.
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, trustManagers.getTrustManagers(), null);
        // Stored under TRUSTED so that any copy of the stream handler in this JVM can reach it.
        System.getProperties().put(TRUSTED, client.getSocketFactory());
        String[] trust = {keyStore.toString(), PASSWORD, "PKCS12"};
        // Each property's old value is saved before it is overwritten, so close can put back
        // exactly what was there.
        for (int i = 0; i < TRUST.length; i++) {
            systemTrust[i] = System.getProperty(TRUST[i]);
            System.setProperty(TRUST[i], trust[i]);
        }

        // Port 0 picks a free ephemeral port on loopback, which openTunnel later reads back from
        // getAddress().
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.start();

        // Port 0 and a backlog of 0 let the system choose the port and the default backlog, and
        // getLocalSocketAddress later gives that port to the proxy selector.
        tunnel = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        // accept blocks until a client connects. Once close shuts the socket, accept throws an
        // IOException and the thread returns.
        Thread acceptor = new Thread(() -> {
            while (!tunnel.isClosed()) {
                try {
                    openTunnel(tunnel.accept());
                } catch (IOException closed) {
                    return;
                }
            }
        });
        // As a daemon, the acceptor does not keep the JVM alive after the tests end.
        acceptor.setDaemon(true);
        acceptor.start();

        List<String> served = Arrays.asList(hosts);
        // The comma-joined hosts are what served() splits and checks on every https connection, in
        // whichever copy of the handler is installed.
        System.setProperty(SERVED, String.join(",", hosts));
        AndroidConnection.install();
        // Saved before replacing it, so close can restore it.
        systemProxies = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(served.contains(uri.getHost())
                        ? new Proxy(Proxy.Type.HTTP, tunnel.getLocalSocketAddress()) : Proxy.NO_PROXY);
            }

            // Failures are left to surface to the caller, and nothing is retried.
            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** Answers every request to the hosts. */
    public void handle(HttpHandler handler) {
        // The "/" context matches every path. HttpServer refuses a second context on the same
        // path, so call this once per instance.
        server.createContext("/", handler);
    }

    @Override
    public void close() throws IOException {
        // With SERVED cleared, served() is false for every host, so the installed stream handler
        // hands out plain JVM connections from now on.
        System.clearProperty(SERVED);
        System.getProperties().remove(TRUSTED);
        ProxySelector.setDefault(systemProxies);
        for (int i = 0; i < TRUST.length; i++) {
            // Cleared rather than set when the old value was null, since System.setProperty throws
            // on a null value.
            if (systemTrust[i] == null) {
                System.clearProperty(TRUST[i]);
            } else {
                System.setProperty(TRUST[i], systemTrust[i]);
            }
        }
        // Closing the tunnel makes the acceptor's accept throw, which ends that thread.
        tunnel.close();
        server.stop(0);
        Files.deleteIfExists(keyStore);
    }

    /** Answers the client's CONNECT and then copies bytes both ways between it and the server. */
    private void openTunnel(Socket client) throws IOException {
        // The raw socket stream is read one byte at a time, so no TLS bytes after the header are
        // consumed before pumping starts.
        InputStream in = client.getInputStream();
        // Counts how many characters of the header terminator "\r\n\r\n" have been seen in a row.
        // The CONNECT target itself is never parsed, and every tunnel goes to this instance's
        // server.
        int matched = 0;
        while (matched < 4) {
            int c = in.read();
            // If the client closes before the header ends, no tunnel is made.
            if (c < 0) {
                client.close();
                return;
            }
            // A wrong character resets the count, but a '\r' restarts it at 1 because it may begin
            // a new terminator. For example, after "\r\n\r" (count 3) another '\r' gives 1, and
            // then "\n\r\n" reaches 4.
            matched = c == "\r\n\r\n".charAt(matched) ? matched + 1 : (c == '\r' ? 1 : 0);
        }
        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort());
        // One thread copies each direction, so openTunnel returns at once and the acceptor can
        // take the next client.
        pump(in, socket.getOutputStream(), socket);
        pump(socket.getInputStream(), client.getOutputStream(), client);
    }

    private static void pump(InputStream from, OutputStream to, Socket toSocket) {
        Thread copier = new Thread(() -> {
            try {
                // transferTo copies until the source reaches end of stream. shutdownOutput then
                // half-closes the destination, so that peer sees the end while the other direction
                // keeps flowing.
                from.transferTo(to);
                toSocket.shutdownOutput();
            } catch (IOException ended) {
                // One side closed the connection.
            }
        });
        // The copier is a daemon, so an open tunnel does not keep the JVM alive.
        copier.setDaemon(true);
        copier.start();
    }

    /**
     * Android's HttpURLConnection (OkHttp) keeps a chunked streaming mode for requests with a body
     * only; the JVM's applies it to a GET too and then fails in getInputStream ("cannot write to a
     * URLConnection if doOutput=false"). HTTPS connections to the served hosts get Android's way, and reach this machine's server even
     * where the caller asks for no proxy or brings its own trust.
     */
    private static final class AndroidConnection extends HttpsURLConnection {
        /**
         * The JVM's own connection for the same URL, which does all of the real work. The
         * overrides below forward to it, so state set through them lives on it.
         */
        private final HttpsURLConnection jvm;
        /**
         * Holds -1 until the caller asks for chunked streaming, and holds the requested length
         * until getOutputStream decides whether to pass it on.
         */
        private int chunkLength = -1;

        static synchronized void install() throws IOException {
            // The guard is a system property rather than a static field, because each sandbox's
            // copy of this class has its own statics. URL.setURLStreamHandlerFactory can be set
            // only once per JVM and throws an Error on a second call.
            if (System.getProperty(SERVED + ".installed") != null) {
                return;
            }
            // Built before the factory is installed, so it carries the JVM's built-in https
            // handler. A URL made against it with an https spec reuses that handler, which opens a
            // real connection without coming back into this factory.
            URL jvmHttps = new URL("https://localhost/");
            // Returning null for any protocol other than https leaves those to the JVM's default
            // handlers.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    // With no proxy named, the ProxySelector decides, which sends a served host
                    // through the tunnel.
                    return android(url, new URL(jvmHttps, url.toExternalForm()).openConnection());
                }

                @Override
                protected int getDefaultPort() {
                    return 443;
                }

                @Override
                protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
                    // A served host is reached on this machine whatever proxy the caller names.
                    URL jvmUrl = new URL(jvmHttps, url.toExternalForm());
                    // Opening the served URL without the caller's proxy lets the ProxySelector
                    // route it to the tunnel, even when the caller asked for Proxy.NO_PROXY.
                    return android(url, served(url) ? jvmUrl.openConnection() : jvmUrl.openConnection(proxy));
                }
            });
            System.setProperty(SERVED + ".installed", "true");
        }

        private static boolean served(URL url) {
            // SERVED is read on every call, so a handler installed by an earlier instance follows
            // the hosts of whichever instance is currently open.
            return Arrays.asList(System.getProperty(SERVED, "").split(",")).contains(url.getHost());
        }

        private static URLConnection android(URL url, URLConnection jvm) {
            // The cast holds because the URL was opened through the JVM's https handler.
            return served(url) ? new AndroidConnection(url, (HttpsURLConnection) jvm) : jvm;
        }

        private AndroidConnection(URL url, HttpsURLConnection jvm) {
            super(url);
            this.jvm = jvm;
            // The trust comes from the instance open now, which may differ from the trust store
            // the JVM read first. It is set on jvm directly because this class ignores
            // setSSLSocketFactory.
            jvm.setSSLSocketFactory((SSLSocketFactory) System.getProperties().get(TRUSTED));
        }

        @Override public void setChunkedStreamingMode(int length) { chunkLength = length; }
        @Override public OutputStream getOutputStream() throws IOException {
            // The length reaches jvm only if output is enabled by the time the body stream is
            // requested. For example, setDoOutput(true) followed by setChunkedStreamingMode(4096)
            // passes 4096 on at the first getOutputStream, while a GET that never asks for a body
            // stream never sets it.
            if (chunkLength != -1 && jvm.getDoOutput()) {
                jvm.setChunkedStreamingMode(chunkLength);
                // Reset so that the mode is applied at most once, even if getOutputStream is
                // called again.
                chunkLength = -1;
            }
            return jvm.getOutputStream();
        }
        /**
         * connect opens the connection on jvm, so the wrapper's own inherited connection state is
         * never used.
         */
        @Override public void connect() throws IOException { jvm.connect(); }
        @Override public void disconnect() { jvm.disconnect(); }
        @Override public boolean usingProxy() { return jvm.usingProxy(); }
        @Override public String getCipherSuite() { return jvm.getCipherSuite(); }
        @Override public Certificate[] getLocalCertificates() { return jvm.getLocalCertificates(); }
        @Override public Certificate[] getServerCertificates() throws javax.net.ssl.SSLPeerUnverifiedException { return jvm.getServerCertificates(); }
        /** A served host's certificate is the harness's own, which a client's pinned trust would refuse. */
        @Override public void setSSLSocketFactory(SSLSocketFactory factory) { }
        /**
         * Returns the TRUSTED factory set in the constructor, because any factory the caller
         * passes is dropped.
         */
        @Override public SSLSocketFactory getSSLSocketFactory() { return jvm.getSSLSocketFactory(); }
        @Override public void setHostnameVerifier(HostnameVerifier verifier) { jvm.setHostnameVerifier(verifier); }
        @Override public HostnameVerifier getHostnameVerifier() { return jvm.getHostnameVerifier(); }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { jvm.setRequestMethod(method); }
        @Override public String getRequestMethod() { return jvm.getRequestMethod(); }
        @Override public void setRequestProperty(String key, String value) { jvm.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { jvm.addRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return jvm.getRequestProperty(key); }
        @Override public java.util.Map<String, List<String>> getRequestProperties() { return jvm.getRequestProperties(); }
        @Override public void setDoOutput(boolean doOutput) { jvm.setDoOutput(doOutput); }
        @Override public boolean getDoOutput() { return jvm.getDoOutput(); }
        @Override public void setDoInput(boolean doInput) { jvm.setDoInput(doInput); }
        @Override public boolean getDoInput() { return jvm.getDoInput(); }
        @Override public void setUseCaches(boolean useCaches) { jvm.setUseCaches(useCaches); }
        @Override public boolean getUseCaches() { return jvm.getUseCaches(); }
        @Override public void setConnectTimeout(int timeout) { jvm.setConnectTimeout(timeout); }
        @Override public int getConnectTimeout() { return jvm.getConnectTimeout(); }
        @Override public void setReadTimeout(int timeout) { jvm.setReadTimeout(timeout); }
        @Override public int getReadTimeout() { return jvm.getReadTimeout(); }
        @Override public void setInstanceFollowRedirects(boolean follow) { jvm.setInstanceFollowRedirects(follow); }
        @Override public boolean getInstanceFollowRedirects() { return jvm.getInstanceFollowRedirects(); }
        @Override public void setFixedLengthStreamingMode(int length) { jvm.setFixedLengthStreamingMode(length); }
        @Override public void setFixedLengthStreamingMode(long length) { jvm.setFixedLengthStreamingMode(length); }
        /**
         * As with any URLConnection, this connects jvm if it is not yet connected, then sends the
         * request and reads the response.
         */
        @Override public InputStream getInputStream() throws IOException { return jvm.getInputStream(); }
        @Override public InputStream getErrorStream() { return jvm.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return jvm.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return jvm.getResponseMessage(); }
        @Override public String getHeaderField(String name) { return jvm.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return jvm.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return jvm.getHeaderFieldKey(n); }
        @Override public java.util.Map<String, List<String>> getHeaderFields() { return jvm.getHeaderFields(); }
        @Override public String getContentType() { return jvm.getContentType(); }
        @Override public int getContentLength() { return jvm.getContentLength(); }
        @Override public long getContentLengthLong() { return jvm.getContentLengthLong(); }
        @Override public String getContentEncoding() { return jvm.getContentEncoding(); }
    }
}
