/*
 * Stands in for the ad server that the splash ad and the sponsoring banner libraries call
 * (GET {server}/_s/csr-006/csr.json?site=...&area=...&slot0=...). No ad service: every request
 * gets one plain placeholder ad (a grey 320x50 banner served from here, one tracking pixel, no
 * click target), or, when started without an ad, an empty campaign. Tracking pixels answer 200.
 * It listens on 127.0.0.1 only and keeps the paths it was asked for.
 *
 *   AdServer server = new AdServer(0, true).start();   // 0: any free port
 *   AdUrlBuilder.setServerUrl(server.getAdUrl());
 *   server.stop();
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class AdServer {

    public static final String AD_PATH = "/_s/csr-006/csr.json";
    public static final String BANNER_PATH = "/banner.png";
    public static final String TRACK_PATH = "/track";

    private final int port;
    private final boolean withAd;
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;

    public AdServer(int port, boolean withAd) {
        this.port = port;
        this.withAd = withAd;
    }

    public synchronized AdServer start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", exchange -> {
                try {
                    handle(exchange);
                } finally {
                    exchange.close();
                }
            });
            server.start();
        }
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** "http://127.0.0.1:<port>" */
    public String getHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The address the ad URL builders take as their server URL. */
    public String getAdUrl() {
        return getHost() + AD_PATH;
    }

    /** The paths with query of the requests so far, in order. */
    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        synchronized (this) {
            requests.add(query == null ? path : path + "?" + query);
        }
        if (AD_PATH.equals(path)) {
            send(exchange, "application/json", adResponse().getBytes(StandardCharsets.UTF_8));
        } else if (BANNER_PATH.equals(path)) {
            send(exchange, "image/png", banner());
        } else if (path.startsWith(TRACK_PATH)) {
            send(exchange, "image/gif", new byte[0]);
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
    }

    private String adResponse() {
        if (!withAd) {
            return "{\"ads\":[{\"type\":\"empty\"}]}";
        }
        String html = "{\"image\":\"" + getHost() + BANNER_PATH + "\",\"width\":\"320\",\"height\":\"50\","
                + "\"audit\":\"" + getHost() + TRACK_PATH + "?pixel=1\",\"audit2\":\"\",\"click\":\"\","
                + "\"ver\":\"20240101000000\"}";
        return "{\"ads\":[{\"type\":\"std\",\"html\":\"" + html.replace("\"", "\\\"") + "\"}]}";
    }

    private static byte[] banner() throws IOException {
        BufferedImage image = new BufferedImage(320, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.LIGHT_GRAY);
        graphics.fillRect(0, 0, 320, 50);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        AdServer server = new AdServer(args.length > 0 ? Integer.parseInt(args[0]) : 0, true).start();
        System.out.println(server.getAdUrl());
    }
}
