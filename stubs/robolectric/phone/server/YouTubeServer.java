// Stands in for Google's sign-in (the OAuth authorization and token endpoints) and the YouTube Data API v3 that the
// app's live streaming calls (https://accounts.google.com, https://www.googleapis.com), run on this machine
// (127.0.0.1) as the HTTPS proxy that the run names (-Dhttps.proxyHost/-Dhttps.proxyPort, with youtube.p12 beside
// this file as -Djavax.net.ssl.trustStore, whose key it serves with): it answers CONNECT to those two hosts only, with its own certificate for them, and
// never connects anywhere. The authorization answers the signed-in user's sign-in page (the channel, Allow and
// Cancel): Allow gives a code back to the redirect URI, Cancel the error access_denied; the token endpoint exchanges codes and refreshes tokens; channels, liveBroadcasts (list, insert,
// bind), liveStreams (insert, list; their ingestion address is the RTMP ingest server the run gives), liveChat/messages
// (the lines "NAME: MESSAGE" of a chat file the run gives, read at each request) and liveChat/bans are kept in memory.
package phone.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/** Google's sign-in and the YouTube Data API for one signed-in user, behind an HTTPS proxy on 127.0.0.1. */
public final class YouTubeServer implements AutoCloseable {
    /** The hosts it answers for; a CONNECT to any other is refused. */
    private static final Set<String> HOSTS = new HashSet<>(Arrays.asList("accounts.google.com", "www.googleapis.com"));
    private static final String STORE_PASSWORD = "standin";
    private static final long POLLING_INTERVAL_MS = 2000;

    private final ServerSocket mServerSocket;
    private final SSLContext mSslContext;
    private final String mChannelTitle;
    private final String mIngestionAddress;
    private final File mChatFile;
    private final SecureRandom mRandom = new SecureRandom();
    private final Gson mGson = new Gson();
    private final Set<String> mCodes = new HashSet<>();
    private final Set<String> mRefreshTokens = new HashSet<>();
    private final Set<String> mAccessTokens = new HashSet<>();
    private final Map<String, Map<String, Object>> mBroadcasts = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> mStreams = new LinkedHashMap<>();
    private final List<String> mBans = new ArrayList<>();

    /**
     * Listens on 127.0.0.1:port (0 for any free port) as the signed-in user whose channel is channelTitle; its streams
     * are ingested at ingestionAddress (e.g. the RTMP ingest server's rtmp://127.0.0.1:1935/live2), its live chats
     * read chatFile (may be null or missing: no messages).
     */
    public YouTubeServer(int port, String channelTitle, String ingestionAddress, File chatFile) throws IOException {
        mChannelTitle = channelTitle;
        mIngestionAddress = ingestionAddress;
        mChatFile = chatFile;
        try (InputStream in = Files.newInputStream(new File(System.getProperty("javax.net.ssl.trustStore")).toPath())) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, STORE_PASSWORD.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, STORE_PASSWORD.toCharArray());
            mSslContext = SSLContext.getInstance("TLS");
            mSslContext.init(keys.getKeyManagers(), null, null);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("the trust store's key: " + e, e);
        }
        mServerSocket = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "YouTubeServer");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return mServerSocket.getLocalPort();
    }

    /** The live events and the bans so far, one line each. */
    public synchronized String report() {
        StringBuilder report = new StringBuilder();
        for (Map<String, Object> broadcast : mBroadcasts.values()) {
            report.append("YouTube event ").append(broadcast.get("id")).append(' ')
                    .append(mGson.toJson(broadcast.get("snippet"))).append('\n');
        }
        for (String ban : mBans) {
            report.append("YouTube ban ").append(ban).append('\n');
        }
        return report.toString();
    }

    @Override
    public void close() throws IOException {
        mServerSocket.close();
    }

    private void accept() {
        while (!mServerSocket.isClosed()) {
            try {
                Socket socket = mServerSocket.accept();
                Thread connection = new Thread(() -> serve(socket), "YouTubeServer connection");
                connection.setDaemon(true);
                connection.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** A CONNECT to one of its hosts, then one HTTP request over TLS with its certificate. */
    private void serve(Socket socket) {
        try (Socket plain = socket) {
            String[] connect = readLine(plain.getInputStream()).split(" ");
            while (!readLine(plain.getInputStream()).isEmpty()) {
                // the proxy request's headers
            }
            String host = connect.length > 1 ? connect[1].replaceFirst(":443$", "") : "";
            if (!connect[0].equals("CONNECT") || !HOSTS.contains(host)) {
                plain.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes());
                return;
            }
            plain.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
            SSLSocket tls = (SSLSocket) mSslContext.getSocketFactory().createSocket(plain, host, 443, true);
            tls.setUseClientMode(false);
            InputStream in = tls.getInputStream();
            OutputStream out = tls.getOutputStream();
            // one request a connection (Connection: close), so no client keeps one to a server that has ended
            String[] request = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            String body = new String(readBody(in, headers), StandardCharsets.UTF_8);
            int query = request[1].indexOf('?');
            String path = query < 0 ? request[1] : request[1].substring(0, query);
            Map<String, String> params = form(query < 0 ? "" : request[1].substring(query + 1));
            Response response = answer(host, request[0], path, params, headers.get("authorization"), body);
            byte[] content = response.body.getBytes(StandardCharsets.UTF_8);
            out.write(("HTTP/1.1 " + response.status + " " + (response.status < 400 ? "OK" : "Error") + "\r\n"
                    + (response.location != null ? "Location: " + response.location + "\r\n" : "")
                    + "Content-Type: " + (response.body.startsWith("<") ? "text/html" : "application/json")
                    + "; charset=UTF-8\r\nContent-Length: " + content.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(content);
            out.flush();
            tls.close();
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    private synchronized Response answer(String host, String method, String path, Map<String, String> params,
            String authorization, String body) {
        if (host.equals("accounts.google.com") && path.equals("/o/oauth2/v2/auth")) {
            String state = "&state=" + URLEncoder.encode(params.getOrDefault("state", ""), StandardCharsets.UTF_8);
            // No client_id, redirect_uri or scope is checked here, while Google's authorization
            // endpoint refuses a redirect URI that is not registered for the client
            // (redirect_uri_mismatch) before asking for consent.
            if (!params.containsKey("consent")) {
                return signInPage(params);
            }
            if (!params.get("consent").equals("allow")) {
                // the user cancelled
                return new Response(302, "{}", params.get("redirect_uri") + "?error=access_denied" + state);
            }
            // the signed-in user consents: a code back to the app's redirect URI, with its state
            String code = token("code");
            mCodes.add(code);
            return new Response(302, "{}", params.get("redirect_uri") + "?code=" + code + state
                    + "&scope=" + URLEncoder.encode(params.getOrDefault("scope", ""), StandardCharsets.UTF_8));
        }
        if (path.equals("/oauth2/v4/token") && method.equals("POST")) {
            return tokens(form(body));
        }
        if (!path.startsWith("/youtube/v3/")) {
            return error(404, "notFound");
        }
        // Any access token issued here reaches every call below. The part parameter is neither
        // needed nor applied, though the YouTube Data API requires it on each of these requests,
        // so each resource comes back whole.
        if (authorization == null || !mAccessTokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
            return error(401, "authError");
        }
        JsonObject content = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        switch (method + " " + path.substring("/youtube/v3/".length())) {
            case "GET channels":
                return ok(list(Arrays.asList(map("id", "UC" + Integer.toHexString(mChannelTitle.hashCode()),
                        "snippet", map("title", mChannelTitle))), null));
            case "GET liveBroadcasts":
                // With no id, every broadcast comes back, where the real list requires exactly one
                // of id, mine or broadcastStatus. maxResults is not held to the API's range of 0
                // to 50.
                return ok(page(params.containsKey("id") ? select(mBroadcasts, params.get("id"))
                        : new ArrayList<>(mBroadcasts.values()), params));
            case "POST liveBroadcasts":
                return ok(insertBroadcast(content));
            case "POST liveBroadcasts/bind": {
                Map<String, Object> broadcast = mBroadcasts.get(params.get("id"));
                if (broadcast == null || !mStreams.containsKey(params.get("streamId"))) {
                    return error(404, "liveBroadcastNotFound");
                }
                ((Map<String, Object>) broadcast.get("contentDetails")).put("boundStreamId", params.get("streamId"));
                ((Map<String, Object>) broadcast.get("status")).put("lifeCycleStatus", "ready");
                return ok(broadcast);
            }
            case "GET liveStreams":
                return ok(list(select(mStreams, params.get("id")), null));
            case "POST liveStreams":
                return ok(insertStream(content));
            case "GET liveChat/messages":
                // Any liveChatId gets the same chat file's messages, where the API answers an
                // unknown one with 404 liveChatNotFound.
                return ok(chat(params.get("liveChatId"), params.get("pageToken")));
            case "POST liveChat/bans":
                return ok(ban(content.getAsJsonObject("snippet")));
            default:
                return error(404, "notFound");
        }
    }

    /** The page that asks the signed-in user to let the app manage the channel: Allow and Cancel send the request back with consent. */
    private Response signInPage(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8)).append("&amp;");
        }
        String action = "https://accounts.google.com/o/oauth2/v2/auth?" + query + "consent=";
        String channel = mChannelTitle.replace("&", "&amp;").replace("<", "&lt;");
        return new Response(200, "<html><head><title>Sign in - Google Accounts</title></head><body>"
                + "<h1>Sign in with Google</h1><p>" + channel + "</p>"
                + "<p>An app wants to access your Google Account to manage your YouTube account (" + channel + ").</p>"
                + "<a href=\"" + action + "allow\">Allow</a><a href=\"" + action + "cancel\">Cancel</a></body></html>",
                null);
    }

    /** The token endpoint: a code issued by the authorization, or a refresh token, for an access token. */
    private Response tokens(Map<String, String> request) {
        String refreshToken;
        // No client_id, client_secret, redirect_uri or PKCE code_verifier is checked, though
        // Google's token endpoint checks all of them before it issues tokens.
        if ("authorization_code".equals(request.get("grant_type")) && mCodes.remove(request.get("code"))) {
            refreshToken = token("refresh");
            mRefreshTokens.add(refreshToken);
        } else if ("refresh_token".equals(request.get("grant_type"))
                && mRefreshTokens.contains(request.get("refresh_token"))) {
            refreshToken = null;
        } else {
            return new Response(400, "{\"error\":\"invalid_grant\"}", null);
        }
        String accessToken = token("access");
        mAccessTokens.add(accessToken);
        // expires_in says 3599 seconds, but access tokens here never expire and stay valid as long
        // as this server runs, unlike Google's. The scope returned is always the YouTube one,
        // whatever was asked for.
        Map<String, Object> response = map("access_token", accessToken, "token_type", "Bearer",
                "expires_in", 3599, "scope", "https://www.googleapis.com/auth/youtube");
        if (refreshToken != null) {
            response.put("refresh_token", refreshToken);
        }
        return ok(response);
    }

    private Map<String, Object> insertBroadcast(JsonObject content) {
        String id = token("live").substring(0, 16);
        Map<String, Object> snippet = mGson.fromJson(content.get("snippet"), Map.class);
        snippet.put("liveChatId", "chat-" + id);
        Map<String, Object> status = mGson.fromJson(content.get("status"), Map.class);
        status.put("lifeCycleStatus", "created");
        Map<String, Object> details = mGson.fromJson(content.get("contentDetails"), Map.class);
        Map<String, Object> broadcast = map("id", id, "snippet", snippet, "status", status,
                "contentDetails", details == null ? new LinkedHashMap<>() : details);
        mBroadcasts.put(id, broadcast);
        return broadcast;
    }

    private Map<String, Object> insertStream(JsonObject content) {
        String id = token("stream").substring(0, 16);
        Map<String, Object> cdn = mGson.fromJson(content.get("cdn"), Map.class);
        cdn.put("ingestionInfo", map("streamName", token("key").substring(0, 20),
                "ingestionAddress", mIngestionAddress, "rtmpsIngestionAddress", mIngestionAddress));
        // The stream has no status part, so status.streamStatus never turns active as the real one
        // does once data arrives.
        Map<String, Object> stream = map("id", id, "snippet", mGson.fromJson(content.get("snippet"), Map.class),
                "cdn", cdn);
        mStreams.put(id, stream);
        return stream;
    }

    /** The chat file's messages after the page token, leaving out those of banned channels. */
    private Map<String, Object> chat(String liveChatId, String pageToken) {
        List<String> lines = new ArrayList<>();
        try {
            if (mChatFile != null && mChatFile.exists()) {
                lines = Files.readAllLines(mChatFile.toPath(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // no messages
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = pageToken == null ? 0 : Integer.parseInt(pageToken); i < lines.size(); i++) {
            int colon = lines.get(i).indexOf(':');
            if (colon < 0) {
                continue;
            }
            String name = lines.get(i).substring(0, colon).trim();
            String channelId = "UC" + Integer.toHexString(name.hashCode());
            if (mBans.contains(liveChatId + " " + channelId + " " + name)) {
                continue;
            }
            String message = lines.get(i).substring(colon + 1).trim();
            // publishedAt is the time of the request rather than of the message, so a line read
            // again gets a new stamp.
            items.add(map("id", liveChatId + "." + i,
                    "snippet", map("type", "textMessageEvent", "liveChatId", liveChatId, "authorChannelId", channelId,
                            "displayMessage", message, "publishedAt", java.time.Instant.now().toString()),
                    "authorDetails", map("channelId", channelId, "displayName", name, "isChatOwner",
                            name.equals(mChannelTitle))));
        }
        Map<String, Object> response = list(items, String.valueOf(lines.size()));
        response.put("pollingIntervalMillis", POLLING_INTERVAL_MS);
        return response;
    }

    private Map<String, Object> ban(JsonObject snippet) {
        String liveChatId = snippet.get("liveChatId").getAsString();
        String channelId = snippet.getAsJsonObject("bannedUserDetails").get("channelId").getAsString();
        String name = channelId;
        for (String line : mChatFile == null ? new ArrayList<String>() : readLines(mChatFile)) {
            String author = line.contains(":") ? line.substring(0, line.indexOf(':')).trim() : "";
            if (("UC" + Integer.toHexString(author.hashCode())).equals(channelId)) {
                name = author;
            }
        }
        // The ban's type and banDurationSeconds are ignored, and nothing removes a ban, so a
        // temporary ban hides the channel's messages for good.
        mBans.add(liveChatId + " " + channelId + " " + name);
        return map("id", token("ban").substring(0, 16), "snippet", map("liveChatId", liveChatId,
                "type", snippet.get("type").getAsString(),
                "bannedUserDetails", map("channelId", channelId, "displayName", name)));
    }

    private static List<String> readLines(File file) {
        try {
            return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    private static List<Map<String, Object>> select(Map<String, Map<String, Object>> all, String ids) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (all.containsKey(id)) {
                items.add(all.get(id));
            }
        }
        return items;
    }

    /** One page of items: maxResults from the page token's index on, with the next page's token while more follow. */
    private static Map<String, Object> page(List<Map<String, Object>> items, Map<String, String> params) {
        int from = params.containsKey("pageToken") ? Integer.parseInt(params.get("pageToken")) : 0;
        int to = Math.min(items.size(), from + Integer.parseInt(params.getOrDefault("maxResults", "5")));
        return list(new ArrayList<>(items.subList(from, to)), to < items.size() ? String.valueOf(to) : null);
    }

    private static Map<String, Object> list(List<Map<String, Object>> items, String nextPageToken) {
        Map<String, Object> response = map("kind", "youtube#listResponse", "items", items);
        if (nextPageToken != null) {
            response.put("nextPageToken", nextPageToken);
        }
        return response;
    }

    private Response ok(Map<String, Object> json) {
        return new Response(200, mGson.toJson(json), null);
    }

    /** An error as Google's APIs give it: code, message and the reasons. */
    private Response error(int status, String reason) {
        return new Response(status, mGson.toJson(map("error", map("code", status, "message", reason,
                "errors", Arrays.asList(map("reason", reason, "message", reason))))), null);
    }

    private String token(String kind) {
        byte[] bytes = new byte[16];
        mRandom.nextBytes(bytes);
        StringBuilder token = new StringBuilder(kind).append('-');
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                body.write(in.readNBytes(size));
            }
            readLine(in);
        } else if (headers.containsKey("content-length")) {
            body.write(in.readNBytes(Integer.parseInt(headers.get("content-length"))));
        }
        return body.toByteArray();
    }

    /** One CRLF-ended line; empty at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private static final class Response {
        final int status;
        final String body;
        final String location;

        Response(int status, String body, String location) {
            this.status = status;
            this.body = body;
            this.location = location;
        }
    }
}
