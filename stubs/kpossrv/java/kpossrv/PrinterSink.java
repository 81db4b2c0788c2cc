/*
 * Stands in for a network (Wi-Fi/Ethernet) receipt printer, which can't be had here: such a printer
 * listens on a TCP port (9100 as a rule) and prints the ESC/POS bytes each connection sends. This one
 * listens on a free loopback port and keeps, in order, the bytes of each connection it gets.
 */
package kpossrv;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class PrinterSink implements AutoCloseable {
    private final ServerSocket server;
    private final List<byte[]> jobs = new ArrayList<>();
    private final Thread acceptor;

    private PrinterSink(ServerSocket server) {
        this.server = server;
        this.acceptor = new Thread(this::acceptAll, "PrinterSink-" + server.getLocalPort());
        this.acceptor.setDaemon(true);
    }

    /** Starts listening on a free loopback port. */
    public static PrinterSink start() throws IOException {
        PrinterSink sink = new PrinterSink(new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")));
        sink.acceptor.start();
        return sink;
    }

    public String host() {
        return "127.0.0.1";
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The bytes of each finished connection, oldest first. */
    public synchronized List<byte[]> jobs() {
        return new ArrayList<>(jobs);
    }

    /** All bytes received so far, joined in the order the connections ended. */
    public synchronized byte[] bytes() {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] job : jobs) {
            all.write(job, 0, job.length);
        }
        return all.toByteArray();
    }

    /**
     * Waits until the bytes received so far satisfy the check, or the time runs out; returns
     * whether they did.
     */
    public synchronized boolean await(Predicate<byte[]> check, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!check.test(bytes())) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void acceptAll() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                ByteArrayOutputStream job = new ByteArrayOutputStream();
                InputStream in = socket.getInputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    job.write(buffer, 0, n);
                }
                synchronized (this) {
                    jobs.add(job.toByteArray());
                    notifyAll();
                }
            } catch (IOException e) {
                if (server.isClosed()) {
                    return;
                }
            }
        }
    }
}
