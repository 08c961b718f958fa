// Stand-in for the app's backend (not obtainable): an HTTP server on 127.0.0.1 that answers PrivoTiaService.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Point the app at it with -Dprivotia.host=http://127.0.0.1:PORT (the video site too:
 * -Dprivotia.videohost=http://127.0.0.1:PORT). The data directory is
 * stubs/data, or the system property stubserver.data.
 */
public final class StubServer {
    private static HttpServer server;
    private static ExecutorService executor;

    private StubServer() {
    }

    /** Port 0 takes any free port. While running, start(0) or start(samePort) returns the running port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            if (port == 0 || port == server.getAddress().getPort()) return server.getAddress().getPort();
            stop();
        }
        Path data = Path.of(System.getProperty("stubserver.data", "stubs/data"));
        Catalog catalog = Catalog.load(data.resolve("catalog.json"));
        Backend backend = new Backend(catalog, data);
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        s.setExecutor(executor);
        s.createContext("/", backend::handle);
        s.createContext("/watch", new VideoSite(catalog)::handle);
        s.start();
        server = s;
        return s.getAddress().getPort();
    }

    /** Stops the server; its state (users, sessions, playlists...) is dropped. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub backend at http://127.0.0.1:" + port + "/ (app setting: -Dprivotia.host=http://127.0.0.1:" + port + ")");
    }
}
