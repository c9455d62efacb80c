// Stand-in for the AI chat server behind AiService (GET chat/?message=...&payment_status=... -> {"message": ...}),
// which can't be had here. It listens on this machine only and answers each request from the message it is
// sent: it cannot think, so the answer restates the question's words. Point the app at it with the system
// property aura.base_url (utils/Constants.BASE_URL), e.g. "http://127.0.0.1:" + server.getPort() + "/".
package aiserver;

import com.google.gson.Gson;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AiServerStandIn implements Closeable {
  private final ServerSocket socket;

  public AiServerStandIn() throws IOException {
    socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    Thread thread = new Thread(this::serve, "ai-server-stand-in");
    thread.setDaemon(true);
    thread.start();
  }

  public int getPort() {
    return socket.getLocalPort();
  }

  /** The answer to one question: its words, the longest of them and the payment status it came with. */
  public static String answer(String message, String paymentStatus) {
    String[] words = message.trim().split("\\W+");
    String longest = "";
    for (String word : words) {
      if (word.length() > longest.length()) longest = word;
    }
    return "You asked about \"" + longest + "\" in " + words.length + " words (" + paymentStatus + "): "
        + message.trim();
  }

  private void serve() {
    while (!socket.isClosed()) {
      try (Socket client = socket.accept()) {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        String[] request = in.readLine().split(" ");
        while (!in.readLine().isEmpty()) { /* headers */ }
        Map<String, String> query = new HashMap<>();
        int start = request[1].indexOf('?');
        for (String pair : start < 0 ? new String[0] : request[1].substring(start + 1).split("&")) {
          String[] kv = pair.split("=", 2);
          query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        boolean known = request[1].startsWith("/chat/") && query.containsKey("message");
        byte[] body = new Gson().toJson(known
            ? Collections.singletonMap("message", answer(query.get("message"), query.getOrDefault("payment_status", "")))
            : Collections.singletonMap("error", "not found")).getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(((known ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found") + "\r\nContent-Type: application/json\r\nContent-Length: "
            + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
      } catch (IOException | RuntimeException e) {
        // A closed socket ends the loop; a malformed request only loses its own answer.
      }
    }
  }

  @Override
  public void close() throws IOException {
    socket.close();
  }
}
