/*
 * Replacement server (not the real service): the app's own API, the ad server, the pay pages, Qiniu's upload hosts, the
 * image hosts and the enlarge task API can't be had here, so one small HTTPS server on 127.0.0.1:443 answers all their
 * host names. The test JVM resolves those names to this machine through a hosts file and trusts this server's key store
 * (see the README). State lives in memory; the answers of the ad server and the texts and plans come from data files
 * beside this one.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ReplacementServer {
    /** Made by the build with keytool; the test JVM trusts it. */
    public static final String KEY_STORE = "target/server/keystore.p12";
    public static final String PASSWORD = "changeit";
    /** Set, for every class loader of this JVM, once this JVM serves the port. */
    private static final String RUNNING = "replacement.server.running";
    private static final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    private static volatile long lastAnswer;

    private ReplacementServer() {
    }

    /**
     * Starts the server once per JVM; a second call, or a second class loader of the same JVM, finds it running. While
     * another run's server holds the port, this one waits for it (at most ten minutes): that server has its own key and
     * state, so no request may reach it.
     */
    public static synchronized void start() {
        if (System.getProperty(RUNNING) != null) return;
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, PASSWORD.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create();
            for (long end = System.currentTimeMillis() + 600_000; ; Thread.sleep(500)) {
                try {
                    server.bind(new InetSocketAddress("127.0.0.1", 443), 64);
                    break;
                } catch (BindException e) {
                    if (System.currentTimeMillis() > end) throw e;
                }
            }
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", ReplacementServer::handle);
            server.setExecutor(Executors.newFixedThreadPool(8, r -> {
                Thread thread = new Thread(r, "replacement-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            System.setProperty(RUNNING, "true");
        } catch (Exception e) {
            throw new IllegalStateException("replacement server did not start", e);
        }
    }

    /** Whether no request has been in hand for the given time. */
    public static boolean quietFor(long millis) {
        return busy.get() == 0 && System.currentTimeMillis() - lastAnswer > millis;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        busy.incrementAndGet();
        Exchange ex = new Exchange(exchange);
        try {
            switch (ex.host) {
                case "app.example":
                case "app.imageapp.example":
                    AppApi.handle(ex);
                    break;
                case "service.example":
                    UnionApi.handle(ex);
                    break;
                case "bigjpg.com":
                    TaskApi.handle(ex);
                    break;
                default:
                    FileHost.handle(ex);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.send(500, "text/plain", String.valueOf(e).getBytes());
        } finally {
            exchange.close();
            lastAnswer = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }
}
