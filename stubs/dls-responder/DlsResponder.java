/*
 * Stand-in for the DLS (local school server) discovery responder, used in development and tests.
 * Listens for UDP datagrams on 127.0.0.1; to each one whose text is "DLS_DISCOVER" it replies to the
 * sender with {"meta":{"code":200},"data":<DLSModel JSON read from the data file>}. Others are ignored.
 * Run:  java -cp gson-2.10.1.jar stubs/dls-responder/DlsResponder.java [port=18081] [data=stubs/dls-responder/dls.json]
 * In-process: DlsResponder.start(port, dataPath) ... stop().
 */
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class DlsResponder {
    private final DatagramSocket socket;
    private final byte[] reply;

    private DlsResponder(int port, Path data) throws IOException {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", 200);
        JsonObject out = new JsonObject();
        out.add("meta", meta);
        out.add("data", JsonParser.parseString(Files.readString(data)));
        reply = out.toString().getBytes(StandardCharsets.UTF_8);
        socket = new DatagramSocket(new InetSocketAddress("127.0.0.1", port));
        Thread loop = new Thread(this::serve, "dls-responder");
        loop.setDaemon(true);
        loop.start();
    }

    public static DlsResponder start(int port, Path data) throws IOException {
        return new DlsResponder(port, data);
    }

    public void stop() {
        socket.close();
    }

    public int port() {
        return socket.getLocalPort();
    }

    private void serve() {
        byte[] buf = new byte[512];
        while (!socket.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                socket.receive(in);
                String text = new String(in.getData(), 0, in.getLength(), StandardCharsets.UTF_8).trim();
                if (text.equals("DLS_DISCOVER")) {
                    socket.send(new DatagramPacket(reply, reply.length, in.getSocketAddress()));
                }
            } catch (IOException e) {
                // socket closed by stop(), or a failed send: the loop condition decides
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18081;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/dls-responder/dls.json");
        DlsResponder dls = start(port, data);
        System.out.println("DlsResponder listening on udp://127.0.0.1:" + dls.port() + " (data " + data + ")");
        Thread.currentThread().join();
    }
}
