/*
 * Stand-in for the maker's log, APM, trace and app update servers, which cannot be had: one small
 * HTTP server on loopback. start() makes it this JVM's HTTP proxy (the http.proxyHost/http.proxyPort
 * settings), so the app's own URLs reach it unchanged; it routes by path:
 *   /collector/xl/v2, /mermaid/collector/xy-xld/v1   XLog files (multipart "file" parts and the
 *                                                     XOR'd Global JSON); answers with the names kept
 *   /collector/xls/v1, /mermaid/collector/xls/v1     sync log lines (gzip of header length, Global
 *                                                     JSON and line, XOR'd)
 *   /apm-config/v2/config, /apm-config/v2/uploadLog  APM module config; upload requests for the
 *                                                     devices in requestedDevices
 *   /mermaid/upload/token|forceToken|block|merge      APM dump upload in blocks
 *   /trace-config/versions, /trace-config/file/<v>    trace config version and file (publishTraceConfig)
 *   /collector/trace/v1, /collector/trackName         trace events (AES, key from the MD5 of the key)
 *   /app/version, /app/package/<file>                 the app version's record and package from
 *                                                     stubs/resources/update (publishAppVersion);
 *                                                     none published or unknown: 404 "{}"
 * Everything received is kept in the public lists for the caller to read.
 */
package com.ximalaya.ting.android.collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each request passes through handle, which reads the whole body first and lets route pick a
 * result by path: null becomes 404 with "{}", a byte array is sent as is with status 200, any
 * other object is sent as its toString text with 200, and an exception thrown while routing
 * becomes 500 with the exception's text. Answers from the APM and upload paths carry their own
 * "status" field inside the JSON, so a 400, 403 or 404 there still arrives with HTTP 200. An APM
 * dump has to go token or forceToken, then block, then merge: the tokens map ties each token to
 * its upload key, and blocks are kept under the lowercase hex MD5 of their bytes in a single map
 * shared by all uploads, so a block sent twice gets 299. A device id in requestedDevices gets a
 * fresh upload key only once, because route removes it and its requestedFiles entry when
 * answering. start binds an ephemeral loopback port before it sets the proxy properties, and stop
 * clears them again.
 */
public class CollectorServer implements HttpHandler {
    /** Key shared with the app's upload code for XLog (XOR) and trace (AES) payloads. */
    public static final String KEY = "ENCRYPT_KEY_PLACEHOLDER";

    /** One XLog file as received: its name, its text and the Global JSON sent with it. */
    public static class LogFile {
        public final String name;
        public final String content;
        public final String global;

        LogFile(String name, String content, String global) {
            this.name = name;
            this.content = content;
            this.global = global;
        }
    }

    public final List<LogFile> logFiles = Collections.synchronizedList(new ArrayList<LogFile>());
    public final List<String> syncLogs = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> syncGlobals = Collections.synchronizedList(new ArrayList<String>());
    /** Trace batches: the Global JSON line, then one event JSON per line. */
    public final List<String> traceBatches = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> traceEvents = Collections.synchronizedList(new ArrayList<String>());
    /** Merged APM dump files by upload key. */
    public final Map<String, byte[]> apmUploads = new ConcurrentHashMap<>();
    /**
     * Devices the operator asked to upload their APM data, by the id they send (null for none),
     * and the extra file each is to add.
     */
    public final Set<String> requestedDevices = Collections.synchronizedSet(new HashSet<String>());
    public final Map<String, String> requestedFiles = Collections.synchronizedMap(new HashMap<String, String>());
    /** APM module config answered to every device. */
    public volatile JSONObject apmModules;
    /** Rows a trace client collects before it uploads, sent back with each upload. */
    public volatile int tracePushSize = 30;
    /** false switches tracing off in the next upload answer. */
    public volatile boolean traceEnabled = true;

    private final Map<String, String> traceConfigs = new LinkedHashMap<>();
    private volatile String traceVersion;
    private volatile String appVersion;
    private final Map<String, byte[]> blocks = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private HttpServer server;

    public CollectorServer() {
        try {
            apmModules = new JSONObject()
                    .put("all", new JSONObject().put("enable", true))
                    .put("startup", new JSONObject().put("enable", true).put("sampleRate", 1));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) {
            server.stop(0);
        }
    }

    /** Publishes a trace config: clients that ask for versions get this one and download it. */
    public synchronized void publishTraceConfig(String version, String json) {
        traceConfigs.put(version, json);
        traceVersion = version;
    }

    /** Publishes an app version: update checks get its record, update/<versionName>.json. */
    public void publishAppVersion(String versionName) {
        appVersion = versionName;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        try {
            Object answer = route(path, exchange, body);
            if (answer == null) {
                send(exchange, 404, "{}");
            } else if (answer instanceof byte[]) {
                send(exchange, 200, (byte[]) answer);
            } else {
                send(exchange, 200, answer.toString());
            }
        } catch (Exception e) {
            send(exchange, 500, String.valueOf(e));
        }
    }

    private Object route(String path, HttpExchange exchange, byte[] body) throws Exception {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (path.endsWith("/collector/xl/v2") || path.endsWith("/xy-xld/v1")) {
            return receiveLogFiles(multipart(contentType, body));
        }
        if (path.endsWith("/collector/xls/v1")) {
            return receiveSyncLog(multipart(contentType, body));
        }
        if (path.startsWith("/apm-config/")) {
            JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
            if (path.endsWith("/config")) {
                return ok(apmModules);
            }
            String deviceId = request.optString("deviceId", null);
            if (!requestedDevices.remove(deviceId)) {
                return ok(new JSONObject().put("uploadKey", ""));
            }
            String filePath = requestedFiles.remove(deviceId);
            return ok(new JSONObject().put("uploadKey", UUID.randomUUID().toString())
                    .put("filePath", filePath == null ? "" : filePath));
        }
        if (path.startsWith("/mermaid/upload/")) {
            return receiveApmUpload(path.substring("/mermaid/upload/".length()), exchange, body);
        }
        if (path.equals("/trace-config/versions")) {
            JSONArray data = new JSONArray();
            String version = traceVersion;
            if (version != null) {
                data.put(new JSONObject().put("versionValue", version).put("cid", 1).put("type", 0));
            }
            return new JSONObject().put("data", data);
        }
        if (path.startsWith("/trace-config/file/")) {
            return traceConfigs.get(path.substring("/trace-config/file/".length()));
        }
        if (path.equals("/collector/trace/v1")) {
            String text = aesDecrypt(body);
            traceBatches.add(text);
            String[] lines = text.split("\n");
            for (int i = 1; i < lines.length; i++) {
                if (!lines[i].isEmpty()) {
                    traceEvents.add(lines[i]);
                }
            }
            return new JSONObject().put("enable", traceEnabled).put("pushSize", tracePushSize)
                    .put("configVersion", traceVersion == null ? "" : traceVersion).put("cid", 1);
        }
        if (path.equals("/collector/trackName") || path.equals("/collector/debug")) {
            return "{}";
        }
        if (path.equals("/app/version")) {
            return resource("/update/" + appVersion + ".json");
        }
        if (path.startsWith("/app/package/")) {
            return resource("/update/" + path.substring("/app/package/".length()));
        }
        return null;
    }

    private JSONObject receiveLogFiles(Map<String, List<byte[][]>> parts) throws Exception {
        String global = "";
        List<byte[][]> globals = parts.get("");
        if (globals != null) {
            global = new String(xor(globals.get(0)[1]), StandardCharsets.UTF_8);
        }
        List<String> kept = new ArrayList<>();
        List<byte[][]> files = parts.get("file");
        if (files != null) {
            for (byte[][] file : files) {
                String name = new String(file[0], StandardCharsets.UTF_8);
                logFiles.add(new LogFile(name, new String(file[1], StandardCharsets.UTF_8), global));
                kept.add(name);
            }
        }
        return new JSONObject().put("msg", join(kept)).put("nextDelay", 0);
    }

    private JSONObject receiveSyncLog(Map<String, List<byte[][]>> parts) throws Exception {
        List<byte[][]> logs = parts.get("log");
        if (logs != null) {
            for (byte[][] log : logs) {
                byte[] plain = readAll(new GZIPInputStream(new ByteArrayInputStream(xor(log[1]))));
                int headerLength = (plain[0] & 0xff) | (plain[1] & 0xff) << 8;
                syncGlobals.add(new String(plain, 2, headerLength, StandardCharsets.UTF_8));
                syncLogs.add(new String(plain, 2 + headerLength, plain.length - 2 - headerLength, StandardCharsets.UTF_8));
            }
        }
        return new JSONObject().put("nextDelay", 0);
    }

    private JSONObject receiveApmUpload(String step, HttpExchange exchange, byte[] body) throws Exception {
        String uploadKey = exchange.getRequestHeaders().getFirst("uploadKey");
        if (step.equals("token") || step.equals("forceToken")) {
            if (step.equals("forceToken")) {
                uploadKey = UUID.randomUUID().toString();
            }
            if (uploadKey == null || uploadKey.isEmpty()) {
                return new JSONObject().put("status", 400).put("msg", "no uploadKey");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, uploadKey);
            return ok(new JSONObject().put("token", token).put("uploadKey", uploadKey)
                    .put("mermaid_apm_upload_serverIp", "127.0.0.1"));
        }
        String token = exchange.getRequestHeaders().getFirst("mermaid-token");
        if (token == null || uploadKey == null || !uploadKey.equals(tokens.get(token))) {
            return new JSONObject().put("status", 403).put("msg", "bad token");
        }
        if (step.equals("block")) {
            String id = md5(body);
            boolean duplicate = blocks.put(id, body) != null;
            return new JSONObject().put("status", duplicate ? 299 : 200)
                    .put("data", new JSONObject().put("blockId", id));
        }
        if (step.equals("merge")) {
            ByteArrayOutputStream merged = new ByteArrayOutputStream();
            for (String id : new String(body, StandardCharsets.UTF_8).split(",")) {
                byte[] block = blocks.get(id);
                if (block == null) {
                    return new JSONObject().put("status", 404).put("msg", "missing block " + id);
                }
                merged.write(block);
            }
            apmUploads.put(uploadKey, merged.toByteArray());
            return new JSONObject().put("status", 200);
        }
        return null;
    }

    private static JSONObject ok(Object data) throws Exception {
        return new JSONObject().put("status", 200).put("data", data);
    }

    private static String join(List<String> names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(name);
        }
        return sb.toString();
    }

    static byte[] xor(byte[] data) {
        byte[] key = KEY.getBytes(StandardCharsets.UTF_8);
        byte[] out = data.clone();
        for (int i = 0; i < out.length; i++) {
            out[i] ^= key[i % key.length];
        }
        return out;
    }

    static String aesDecrypt(byte[] data) throws Exception {
        byte[] raw = MessageDigest.getInstance("MD5").digest(KEY.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(raw, "AES"));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * Splits a multipart/form-data body: field name to its parts, each part {file name or field
     * name, content}.
     */
    static Map<String, List<byte[][]>> multipart(String contentType, byte[] body) {
        Map<String, List<byte[][]>> parts = new LinkedHashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return parts;
        }
        byte[] delimiter = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headerEnd);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            byte[] content = new byte[next - 2 - (headerEnd + 4)];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            List<byte[][]> list = parts.get(name);
            if (list == null) {
                list = new ArrayList<>();
                parts.put(name, list);
            }
            list.add(new byte[][]{(fileName != null ? fileName : name).getBytes(StandardCharsets.UTF_8), content});
            pos = next;
        }
        return parts;
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int from = i + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = CollectorServer.class.getResourceAsStream(name)) {
            return in == null ? null : readAll(in);
        }
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        send(exchange, code, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
