/*
 * Stand-in for the TCP device that SocketUtils.main talks to, which can't be had here. Run it as
 * a single-file program: java stubs/DeviceServer.java 8888. It listens on 127.0.0.1 only; for each
 * connection it reads every byte until the client shuts its output, answers one line with those
 * bytes in hex, and closes.
 */
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

public class DeviceServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8888;
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))) {
            System.out.println("device stand-in on 127.0.0.1:" + port);
            while (true) {
                try (Socket socket = server.accept()) {
                    String hex = HexFormat.of().formatHex(socket.getInputStream().readAllBytes());
                    OutputStream out = socket.getOutputStream();
                    out.write((hex + "\n").getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                }
            }
        }
    }
}
