// Stands in for the app's backend (stubs/server): the one public port. It reads each connection's
// request head and hands WebSocket upgrades to the room socket, everything else to the HTTP server,
// so the app reaches both at the address in gossip.server (http://... for HTTP, ws://... for the socket).
package com.fendara.ziv.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

class Front {
    private final ServerSocket server;
    private final int httpPort;
    private final int socketPort;
    private final ExecutorService pool;
    private volatile boolean closed;

    Front(int port, int httpPort, int socketPort, ExecutorService pool) throws IOException {
        this.server = new ServerSocket(port, 100, InetAddress.getByName("0.0.0.0"));
        this.httpPort = httpPort;
        this.socketPort = socketPort;
        this.pool = pool;
    }

    int port() {
        return server.getLocalPort();
    }

    void start() {
        Thread accept = new Thread(() -> {
            while (!closed) {
                try {
                    Socket client = server.accept();
                    pool.execute(() -> relay(client));
                } catch (IOException e) {
                    if (!closed) e.printStackTrace();
                }
            }
        }, "stub-server-front");
        accept.setDaemon(true);
        accept.start();
    }

    void close() {
        closed = true;
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    private void relay(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            // read up to the end of the request head (the blank line)
            int last = 0;
            int b;
            while (head.size() < 65536 && (b = in.read()) >= 0) {
                head.write(b);
                last = (last << 8) | b;
                if (last == 0x0D0A0D0A) break;
            }
            if (head.size() == 0) return;
            String text = new String(head.toByteArray(), StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT);
            boolean upgrade = text.contains("\nupgrade: websocket") || text.contains("\nupgrade:websocket");
            try (Socket backend = new Socket(InetAddress.getLoopbackAddress(), upgrade ? socketPort : httpPort)) {
                backend.setTcpNoDelay(true);
                c.setTcpNoDelay(true);
                OutputStream toBackend = backend.getOutputStream();
                toBackend.write(head.toByteArray());
                toBackend.flush();
                pool.execute(() -> pump(in, toBackend, backend));
                pump(backend.getInputStream(), c.getOutputStream(), c);
            }
        } catch (IOException ignored) {
            // a side closed
        }
    }

    private static void pump(InputStream from, OutputStream to, Socket toSocket) {
        byte[] buf = new byte[8192];
        try {
            int n;
            while ((n = from.read(buf)) > 0) {
                to.write(buf, 0, n);
                to.flush();
            }
        } catch (IOException ignored) {
        } finally {
            try {
                toSocket.shutdownOutput();
            } catch (IOException ignored) {
            }
        }
    }
}
