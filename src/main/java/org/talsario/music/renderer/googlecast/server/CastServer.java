/*
 * Runs the HTTP server that the Cast device fetches from. start binds a socket to the Wi-Fi
 * address at a system-chosen port; one pooled thread accepts connections, and each connection is
 * served on another pooled thread. The get*Url methods build URLs under the base URL set by start,
 * and getLocalUrl and getArtUrl also record the uri in mUris, which handlerFor checks before
 * routing /local or /art. serve reads one request, runs one handler and closes the socket. stop
 * closes the socket, which ends the accept loop, and shuts the pool down.
 */
package org.talsario.music.renderer.googlecast.server;

import android.net.Uri;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.talsario.music.model.Track;
import org.talsario.music.renderer.googlecast.CastRendererScope;

import timber.log.Timber;

/**
 * The Cast renderer's HTTP server, on the Wi-Fi address of this device (where the Cast device can
 * reach it), at a port the system picks. It answers GET and HEAD: /local (a track on this device,
 * LocalHandler), /proxy (a track of a remote library, ProxyHandler), /art (ArtHandler), and the
 * rest through RootHandler. /local and /art serve only the uris that this server handed out.
 */
@CastRendererScope
public class CastServer {

    /**
     * Paths and query names shared by the URL builders, handlerFor and the handlers. PARAM_TYPE
     * carries the MIME type in a /local URL, and PARAM_TRACK carries the track's Uri in a /proxy
     * URL.
     */
    static final String PATH_LOCAL = "/local";
    static final String PATH_PROXY = "/proxy";
    static final String PATH_ART = "/art";
    static final String PARAM_URI = "uri";
    static final String PARAM_TYPE = "type";
    static final String PARAM_TRACK = "track";

    /**
     * Answers one request.
     */
    public interface Handler {
        void handle(Request request, Response response) throws IOException;
    }

    final LocalHandler mLocalHandler;
    final ProxyHandler mProxyHandler;
    final ArtHandler mArtHandler;
    final RootHandler mRootHandler;
    final WifiManager mWifiManager;
    /**
     * Every uri string handed out by getLocalUrl or getArtUrl; only these pass handlerFor on
     * /local and /art. The set is synchronized because callers add entries while pool threads read
     * them. Nothing here removes entries, and adding a uri twice keeps one entry.
     */
    final Set<String> mUris = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Non-null exactly while the server runs; start, stop and isRunning read it under the object's
     * lock.
     */
    ServerSocket mServerSocket;
    ExecutorService mExecutor;
    String mBaseUrl;

    @Inject
    public CastServer(LocalHandler mLocalHandler, ProxyHandler mProxyHandler, ArtHandler mArtHandler,
                      RootHandler mRootHandler, WifiManager mWifiManager) {
        this.mLocalHandler = mLocalHandler;
        this.mProxyHandler = mProxyHandler;
        this.mArtHandler = mArtHandler;
        this.mRootHandler = mRootHandler;
        this.mWifiManager = mWifiManager;
    }

    /**
     * Listens on the Wi-Fi address and serves each connection on a thread of its own.
     */
    public synchronized void start() throws IOException {
        // A second start while the server runs does nothing, so the socket and the pool are made
        // once.
        if (mServerSocket != null) {
            return;
        }
        InetAddress address = wifiAddress();
        // Port 0 lets the system pick a free port, which is read back for the base URL. 50 is the
        // backlog of pending connections. Binding to the Wi-Fi address means the server listens
        // only there.
        mServerSocket = new ServerSocket(0, 50, address);
        mBaseUrl = "http://" + address.getHostAddress() + ":" + mServerSocket.getLocalPort();
        mExecutor = Executors.newCachedThreadPool();
        // These locals hold this run's socket and pool, so the loop keeps working on them even
        // after stop sets the fields to null.
        final ServerSocket serverSocket = mServerSocket;
        final ExecutorService executor = mExecutor;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // One pool thread accepts connections, and each accepted socket gets its own task,
                // so a slow transfer doesn't hold up the next request.
                while (!serverSocket.isClosed()) {
                    try {
                        final Socket socket = serverSocket.accept();
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        });
                    } catch (SocketException e) {
                        // accept throws SocketException once stop has closed the socket, which
                        // ends the loop; any other IOException is logged and the loop goes on.
                        break;
                    } catch (IOException e) {
                        Timber.w(e, "Accepting a connection");
                    }
                }
            }
        });
        Timber.d("Cast server at %s", mBaseUrl);
    }

    public synchronized void stop() {
        if (mServerSocket == null) {
            return;
        }
        try {
            mServerSocket.close();
        } catch (IOException e) {
            Timber.w(e, "Closing the server");
        }
        // The server socket is closed first, so accept fails and the accept task ends; shutdownNow
        // then interrupts the tasks still serving.
        mExecutor.shutdownNow();
        mServerSocket = null;
        mExecutor = null;
    }

    public synchronized boolean isRunning() {
        return mServerSocket != null;
    }

    /** The address WifiManager reports for this device (an int of four bytes, the first lowest). */
    InetAddress wifiAddress() throws IOException {
        // getIpAddress puts the address's first byte in the lowest bits. For example, 0x0101A8C0
        // yields the bytes C0 A8 01 01, that is 192.168.1.1.
        int ip = mWifiManager.getConnectionInfo().getIpAddress();
        byte[] bytes = new byte[]{(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)};
        return InetAddress.getByAddress(bytes);
    }

    public synchronized String getBaseUrl() {
        return mBaseUrl;
    }

    /** Where the device gets a track of this device. */
    public String getLocalUrl(Track.Res res) {
        // The uri is recorded before the URL is returned, so the device's request passes
        // handlerFor. appendQueryParameter percent-encodes the uri and getQueryParameter decodes
        // it, so the strings match.
        mUris.add(res.getUri().toString());
        return Uri.parse(getBaseUrl() + PATH_LOCAL).buildUpon()
                .appendQueryParameter(PARAM_URI, res.getUri().toString())
                .appendQueryParameter(PARAM_TYPE, res.getMimeType())
                .build().toString();
    }

    /** Where the device gets a track of a remote library, its resource in TrackResCache. */
    public String getProxyUrl(Uri trackUri) {
        // No uri is recorded here: handlerFor sends every /proxy request on, and ProxyHandler
        // answers 404 for any track not in TrackResCache.
        return Uri.parse(getBaseUrl() + PATH_PROXY).buildUpon()
                .appendQueryParameter(PARAM_TRACK, trackUri.toString())
                .build().toString();
    }

    /** Where the device gets the art that the artwork provider serves at artworkUri. */
    public String getArtUrl(Uri artworkUri) {
        mUris.add(artworkUri.toString());
        return Uri.parse(getBaseUrl() + PATH_ART).buildUpon()
                .appendQueryParameter(PARAM_URI, artworkUri.toString())
                .build().toString();
    }

    void serve(Socket socket) {
        try {
            // ISO-8859-1 maps each byte to one char, so the request line is read byte for byte.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            String line;
            // Headers are read up to the blank line and then dropped, so headers such as Range
            // have no effect, and every body is the whole resource.
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                // Headers aren't used.
            }
            Response response = new Response(socket.getOutputStream());
            // A null request line, as when the client closes at once, gives no parts and so a 400.
            // For example, 'GET /art?uri=x HTTP/1.1' splits into the method, the target and the
            // version.
            String[] parts = requestLine != null ? requestLine.split(" ") : new String[0];
            if (parts.length < 2) {
                response.sendError(400);
            } else if (!"GET".equals(parts[0]) && !"HEAD".equals(parts[0])) {
                response.sendError(405);
            } else {
                Request request = new Request(parts[0], Uri.parse(parts[1]));
                // Set before the handler runs, so that send writes only the head for a HEAD
                // request.
                response.mHead = "HEAD".equals(parts[0]);
                handlerFor(request).handle(request, response);
            }
        } catch (IOException e) {
            // An IOException from reading, from a handler or from the client hanging up ends the
            // request with a log line; the finally block closes the socket in every case.
            Timber.d("Request ended: %s", e.getMessage());
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    Handler handlerFor(Request request) {
        // A /local or /art request whose uri is missing or wasn't handed out falls to RootHandler,
        // which answers 404 for every path but the root.
        String path = request.getPath();
        if (PATH_LOCAL.equals(path) && mUris.contains(request.getParameter(PARAM_URI))) {
            return mLocalHandler;
        } else if (PATH_PROXY.equals(path)) {
            return mProxyHandler;
        } else if (PATH_ART.equals(path) && mUris.contains(request.getParameter(PARAM_URI))) {
            return mArtHandler;
        }
        return mRootHandler;
    }

    /**
     * The request target is parsed as a relative Uri, so getPath gives its path and getParameter
     * gives a decoded query value.
     */
    public static class Request {
        final String mMethod;
        final Uri mUri;

        Request(String method, Uri uri) {
            mMethod = method;
            mUri = uri;
        }

        public String getMethod() {
            return mMethod;
        }

        public String getPath() {
            return mUri.getPath();
        }

        public String getParameter(String name) {
            return mUri.getQueryParameter(name);
        }
    }

    /**
     * One response per connection, closed after it (no keep-alive).
     */
    public static class Response {
        final OutputStream mOut;
        /**
         * True for HEAD: send then writes the status line and headers without the body.
         */
        boolean mHead;

        Response(OutputStream out) {
            mOut = out;
        }

        /**
         * Sends the status and the body (its length when known, else -1) and closes the body.
         */
        public void send(int status, String contentType, long length, InputStream body) throws IOException {
            try {
                StringBuilder head = new StringBuilder()
                        .append("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n")
                        .append("Content-Type: ").append(contentType).append("\r\n")
                        .append("Access-Control-Allow-Origin: *\r\n")
                        .append("Connection: close\r\n");
                // A known length goes out as Content-Length. With -1 there is none, and the client
                // reads until the socket closes, as Connection: close announces.
                if (length >= 0) {
                    head.append("Content-Length: ").append(length).append("\r\n");
                }
                head.append("\r\n");
                mOut.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
                // Copies in 8 KiB chunks until the body ends; for HEAD the body is skipped but is
                // still closed below.
                if (!mHead && body != null) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = body.read(buffer)) != -1) {
                        mOut.write(buffer, 0, n);
                    }
                }
                mOut.flush();
            } finally {
                // The body is closed even when writing fails, so a handler never closes the stream
                // it passed in.
                if (body != null) {
                    body.close();
                }
            }
        }

        public void sendError(int status) throws IOException {
            // For example, status 404 gives the text '404 Not Found' plus a newline, 14 bytes,
            // sent with that Content-Length.
            byte[] text = (status + " " + reason(status) + "\n").getBytes(StandardCharsets.UTF_8);
            send(status, "text/plain", text.length, new java.io.ByteArrayInputStream(text));
        }

        static String reason(int status) {
            // A code without a case still goes out, with the word Status as its reason.
            switch (status) {
                case 200: return "OK";
                case 400: return "Bad Request";
                case 404: return "Not Found";
                case 405: return "Method Not Allowed";
                case 502: return "Bad Gateway";
                default: return "Status";
            }
        }
    }
}
