// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The pay screens' WebSocket (RFC 6455, text frames), which the JDK's HTTP server can't serve: a
 * client connects with "?userId=<its member id>", and each text frame it sends, a JSON object
 * {"status","userId","message"}, is passed on to the connection opened with that frame's userId.
 */
final class Relay {

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final Pattern KEY = Pattern.compile("(?im)^Sec-WebSocket-Key:\\s*(\\S+)");
    private static final Pattern USER = Pattern.compile("[?&]userId=([^&\\s]*)");

    private final ServerSocket socket;
    /** The open connections by the userId they were opened with; a later one takes the place. */
    private final Map<String, OutputStream> open = new ConcurrentHashMap<>();

    Relay(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        start(this::accept);
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() throws IOException {
        socket.close();
    }

    private static void start(Runnable task) {
        Thread thread = new Thread(task, "relay");
        thread.setDaemon(true);
        thread.start();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                start(() -> serve(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        String userId = null;
        OutputStream out = null;
        try (client) {
            InputStream in = client.getInputStream();
            out = client.getOutputStream();
            String head = head(in);
            Matcher key = KEY.matcher(head);
            if (!key.find()) {
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key.group(1) + GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            Matcher user = USER.matcher(head.substring(0, head.indexOf('\n') + 1));
            userId = user.find() ? URLDecoder.decode(user.group(1), StandardCharsets.UTF_8) : "";
            open.put(userId, out);
            while (true) {
                int first = in.read();
                int second = in.read();
                if (first < 0 || second < 0) {
                    return;
                }
                long length = second & 0x7F;
                int lengthBytes = length == 126 ? 2 : length == 127 ? 8 : 0;
                if (lengthBytes > 0) {
                    length = 0;
                    for (byte b : in.readNBytes(lengthBytes)) {
                        length = length << 8 | (b & 0xFF);
                    }
                }
                byte[] mask = (second & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] payload = in.readNBytes((int) length);
                for (int i = 0; mask != null && i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                // Only text (1), ping (9) and close (8) frames are acted on here. Continuation
                // frames (opcode 0) are read and dropped, so only the first frame of a fragmented
                // message is relayed, whereas RFC 6455 has the receiver join the fragments into
                // one message.
                int opcode = first & 0x0F;
                if (opcode == 1) {
                    pass(new String(payload, StandardCharsets.UTF_8));
                } else if (opcode == 9) {
                    send(out, 10, payload);
                } else if (opcode == 8) {
                    send(out, 8, payload);
                    return;
                }
            }
        } catch (Exception e) {
            // the connection is gone
        } finally {
            if (userId != null) {
                open.remove(userId, out);
            }
        }
    }

    /** Passes the frame on to the connection of its userId; a frame for nobody open is dropped. */
    private void pass(String text) throws IOException {
        JsonElement frame = JsonParser.parseString(text);
        JsonElement to = frame.isJsonObject() ? ((JsonObject) frame).get("userId") : null;
        OutputStream out = to == null || to.isJsonNull() ? null : open.get(to.getAsString());
        if (out != null) {
            send(out, 1, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One unmasked frame, as a server sends it. */
    private static void send(OutputStream out, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length);
        }
        frame.write(payload);
        synchronized (out) {
            out.write(frame.toByteArray());
            out.flush();
        }
    }

    /** The request line and headers, up to the blank line. */
    private static String head(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            head.write(b);
            String text = head.toString(StandardCharsets.US_ASCII);
            if (text.endsWith("\r\n\r\n")) {
                return text;
            }
        }
        throw new IOException("closed before the headers ended");
    }
}
