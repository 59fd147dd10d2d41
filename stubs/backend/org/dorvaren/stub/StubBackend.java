/*
 * Stand-in for the app's backend server (our own code, not the real server). An HTTPS server
 * (JDK com.sun.net.httpserver) on 127.0.0.1 that answers the paths of the app's Retrofit
 * interfaces under /umbraco/api/ from the data files in stubs/backend/data/, checks Basic
 * credentials, and records every request it receives (see Received).
 *
 * System properties: stub.backend.port (443), stub.backend.dir (target/stub-backend: keystore.p12
 * made by stubs/backend/make-cert.sh, and received/), stub.backend.data (stubs/backend/data).
 * Admin paths: GET /stub/received[?path=..&mode=live|training|other] lists the records as JSON;
 * POST /stub/reset reloads the data files and forgets what was received.
 */
package org.dorvaren.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubBackend {
    private static final String API = "/umbraco/api/";
    private static final String INVALID_LOGIN = "Invalid username or passcode";
    private static final String DENIED = "Authorization has been denied for this request.";
    private static final String UNKNOWN_USER = "Username not recognised";
    private static final String BAD_PIN = "The passcode must be 4 to 8 digits";

    private final File dataDir;
    private final Received received;
    private final HttpsServer server;
    private final ExecutorService executor;
    private volatile StubData data;

    public static void main(String[] args) throws Exception {
        final StubBackend backend = start();
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            public void run() {
                backend.stop();
            }
        }));
        System.out.println("stub backend listening on " + backend.port());
        System.out.flush();
    }

    /** Starts with the system properties' settings (see the top of this file). */
    public static StubBackend start() throws Exception {
        return start(Integer.parseInt(System.getProperty("stub.backend.port", "443")),
                new File(System.getProperty("stub.backend.dir", "target/stub-backend")), dataDir());
    }

    public static StubBackend start(int port, File dir, File dataDir) throws Exception {
        return new StubBackend(port, dir, dataDir);
    }

    private StubBackend(int port, File dir, File dataDir) throws Exception {
        this.dataDir = dataDir;
        this.data = new StubData(dataDir);
        this.received = new Received(new File(dir, "received"));
        received.clear();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext(dir, dataDir)));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** stub.backend.data, else stubs/backend/data under the working dir or above target/test-classes. */
    private static File dataDir() {
        String property = System.getProperty("stub.backend.data");
        if (property != null) return new File(property);
        File relative = new File("stubs/backend/data");
        if (relative.isDirectory()) return relative;
        try {
            File classes = new File(StubBackend.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            File fromBuild = new File(classes, "../../stubs/backend/data");
            if (fromBuild.isDirectory()) return fromBuild.getCanonicalFile();
        } catch (Exception ignored) {
            // fall through to the relative path
        }
        return relative;
    }

    /** TLS with <dir>/keystore.p12; made with make-cert.sh (next to the data folder) if missing. */
    private static SSLContext sslContext(File dir, File dataDir) throws Exception {
        File keystore = new File(dir, "keystore.p12");
        File makeCert = new File(dataDir.getAbsoluteFile().getParentFile(), "make-cert.sh");
        if (!keystore.isFile() && makeCert.isFile()) {
            // its output goes to stderr, so that stdout's first line is the "listening" line
            Process p = new ProcessBuilder("bash", "-c", "bash \"$0\" \"$1\" 1>&2", makeCert.getPath(), dir.getPath())
                    .inheritIO().start();
            if (p.waitFor() != 0) throw new IOException("make-cert.sh failed");
        }
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        // The JVM's first TLS provider: SunJSSE in a plain JVM; Conscrypt when it was put first
        // (as under Robolectric), where SunJSSE fails with Conscrypt's EC parameters.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        SSLContext context = SSLContext.getInstance("TLS");
        kmf.init(ks, password);
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    // ---- requests ----

    /** One request as the handlers see it. */
    private static final class Request {
        String method;
        String path;
        String rawQuery;
        Map<String, String> query = new LinkedHashMap<>();
        String host;
        String mode;
        String authorization;
        String contentType;
        byte[] body;
        int seq;
        boolean authorized;
        Map<String, Object> record = new LinkedHashMap<>();

        String param(String name) {
            for (Map.Entry<String, String> e : query.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return null;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** A reply: status, content type and body. */
    private static final class Reply {
        final int status;
        final String contentType;
        final String body;

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", StubData.json(value));
        }

        /** A plain string body, as the app's String-returning calls read it (scalars converter). */
        static Reply text(String message) {
            return new Reply(200, "text/plain; charset=utf-8", message);
        }

        /** The {"Message": ...} body that the app reads as CustomError. */
        static Reply error(int status, String message) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Message", message);
            return json(status, m);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request r = new Request();
        Reply reply;
        try {
            r.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            r.path = exchange.getRequestURI().getPath();
            r.rawQuery = exchange.getRequestURI().getRawQuery();
            parseQuery(r.rawQuery, r.query);
            String host = exchange.getRequestHeaders().getFirst("Host");
            r.host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            r.mode = r.host.equals("training.app-backend.example") ? "training"
                    : r.host.equals("app-backend.example") ? "live" : "other";
            r.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            r.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            r.body = readAll(exchange.getRequestBody());
            if (r.path.startsWith("/stub/")) {
                send(exchange, admin(r));
                return;
            }
            r.seq = received.nextSeq();
            r.authorized = data.authenticate(r.authorization) != null;
            reply = route(r);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "An error has occurred.");
        }
        try {
            record(r, reply);
        } catch (Exception e) {
            e.printStackTrace();
        }
        send(exchange, reply);
    }

    private Reply route(Request r) throws IOException {
        if (!r.path.regionMatches(true, 0, API, 0, API.length())) return notFound(r);
        String route = r.path.substring(API.length()).toLowerCase(Locale.ROOT);
        switch (route) {
            case "account/login": return post(r) ? login(r) : notAllowed(r);
            case "account/resetpin": return post(r) ? resetPin(r) : notAllowed(r);
            case "account/newpin": return post(r) ? newPin(r) : notAllowed(r);
            case "consentcontents/consents": return get(r) ? Reply.json(200, data.consents()) : notAllowed(r);
            case "members/allmembers": return get(r) ? members(r) : notAllowed(r);
            case "contents/translations": return get(r) ? translations(r) : notAllowed(r);
            case "projects/postanswers": return post(r) ? postAnswers(r) : notAllowed(r);
            case "safeguarding/postsafeguarding": return post(r) ? safeguarding(r) : notAllowed(r);
            case "media/upload": return post(r) ? upload(r) : notAllowed(r);
            default: return notFound(r);
        }
    }

    private Reply login(Request r) {
        Map<String, Object> user = data.authenticate(r.authorization);
        if (user == null) return Reply.error(401, INVALID_LOGIN);
        return Reply.json(200, data.credentialResponse(user));
    }

    private Reply resetPin(Request r) {
        String username = r.param("username");
        if (username == null || username.trim().isEmpty()) return Reply.error(400, UNKNOWN_USER);
        Map<String, Object> user = data.user(username);
        if (user == null) return Reply.error(400, UNKNOWN_USER);
        String pin = data.newTemporaryPin(user);
        Map<String, Object> mail = new LinkedHashMap<>();
        mail.put("to", user.get("Username"));
        mail.put("temporaryPin", pin);
        r.record.put("mail", mail);
        System.out.println("[stub backend] mail to " + user.get("Username") + ": your temporary passcode is " + pin);
        return Reply.text("A new temporary passcode has been sent to " + user.get("FirstName") + " by email.");
    }

    private Reply newPin(Request r) {
        Map<String, Object> user = data.authenticate(r.authorization);
        if (user == null) return Reply.error(401, DENIED);
        String pin = r.param("newPin");
        if (pin == null || !pin.matches("[0-9]{4,8}")) return Reply.error(400, BAD_PIN);
        data.setPin(user, pin);
        return Reply.text("Your passcode has been changed.");
    }

    private Reply members(Request r) {
        if (data.authenticate(r.authorization) == null) return Reply.error(401, DENIED);
        return Reply.json(200, data.members());
    }

    private Reply translations(Request r) {
        String lang = r.param("lang");
        if (lang == null || lang.isEmpty()) return Reply.error(400, "The lang query parameter is required");
        return Reply.json(200, data.translations(lang));
    }

    /** Project answers ({"Project": ...}) and ad hoc feedback answers ({"Feedback": ...}). */
    private Reply postAnswers(Request r) {
        Map<String, Object> user = data.authenticate(r.authorization);
        if (user == null) return Reply.error(401, DENIED);
        Map<String, Object> body = jsonBody(r);
        if (body == null) return Reply.error(400, "The request body is not valid JSON");
        boolean feedback = body.containsKey("Feedback");
        Map<String, Object> item = StubData.map(body.get(feedback ? "Feedback" : "Project"));
        if (item == null) return Reply.error(400, "Project or Feedback is required");
        long id = StubData.num(item.get(feedback ? "AdhocId" : "Id"));
        Map<String, Object> known = feedback ? data.assignedFeedback(user, id) : data.assignedProject(user, id);
        if (known == null) {
            return Reply.error(400, (feedback ? "Ad hoc feedback " : "Project ") + id + " is not assigned to this user");
        }
        if (StubData.num(item.get("MemberId")) != StubData.num(user.get("MemberId"))) {
            return Reply.error(400, "MemberId does not match the signed-in user");
        }
        if (!feedback) {
            for (Object monitor : StubData.list(item.get("AdditionalMonitors"))) {
                if (!StubData.list(known.get("ProjectMonitors")).contains(monitor)) {
                    return Reply.error(400, "Member " + monitor + " does not monitor project " + id);
                }
            }
        }
        Map<String, Object> set = StubData.map(item.get("QuestionSet"));
        Map<String, Object> knownSet = StubData.map(known.get("QuestionSet"));
        if (set == null || StubData.num(set.get("Id")) != StubData.num(knownSet.get("Id"))) {
            return Reply.error(400, "QuestionSet does not belong to " + id);
        }
        List<Object> solutions = new ArrayList<>();
        for (Object s : StubData.list(known.get("PossibleSolutions"))) solutions.add(StubData.map(s).get("Id"));
        int answers = 0;
        for (Object c : StubData.list(set.get("QuestionCategories"))) {
            Map<String, Object> category = StubData.map(c);
            Map<String, Object> knownCategory = byId(knownSet.get("QuestionCategories"), category == null ? null : category.get("Id"));
            if (knownCategory == null) return Reply.error(400, "Unknown question category " + (category == null ? null : category.get("Id")));
            for (Object q : StubData.list(category.get("Questions"))) {
                Map<String, Object> question = StubData.map(q);
                Map<String, Object> knownQuestion = byId(knownCategory.get("Questions"), question == null ? null : question.get("Id"));
                if (knownQuestion == null) return Reply.error(400, "Unknown question " + (question == null ? null : question.get("Id")));
                Map<String, Object> answer = StubData.map(question.get("Answer"));
                if (answer == null) return Reply.error(400, "Question " + question.get("Id") + " has no Answer");
                long answerId = StubData.num(answer.get("Id"));
                // an ad hoc question left unanswered comes with answer id 0
                if (!(feedback && answerId == 0) && byId(knownQuestion.get("Answers"), answer.get("Id")) == null) {
                    return Reply.error(400, "Unknown answer " + answer.get("Id") + " for question " + question.get("Id"));
                }
                Object solution = answer.get("SolutionId");
                if (solution != null && StubData.num(solution) != 0 && !solutions.contains(solution)) {
                    return Reply.error(400, "Unknown possible solution " + solution);
                }
                if (answerId != 0) answers++;
            }
        }
        String identifier = StubData.str(set.get("Identifier"));
        r.record.put("identifier", identifier);
        if (received.seenIdentifier(r.mode, r.path, identifier)) {
            r.record.put("duplicate", true);
            return Reply.text("These answers were already received.");
        }
        return Reply.text((feedback ? "Feedback received for " : "Answers received for project ") + id
                + " (" + answers + " answers).");
    }

    private Reply safeguarding(Request r) {
        Map<String, Object> user = data.authenticate(r.authorization);
        if (user == null) return Reply.error(401, DENIED);
        Map<String, Object> body = jsonBody(r);
        if (body == null) return Reply.error(400, "The request body is not valid JSON");
        if (StubData.num(body.get("MonitorId")) != StubData.num(user.get("MemberId"))) {
            return Reply.error(400, "MonitorId does not match the signed-in user");
        }
        if (StubData.str(body.get("ConcernDetails")).trim().isEmpty()) return Reply.error(400, "ConcernDetails is required");
        return Reply.text("Thank you. Your concern has been received.");
    }

    private Reply upload(Request r) throws IOException {
        if (data.authenticate(r.authorization) == null) return Reply.error(401, DENIED);
        List<Received.Part> parts = Received.multipart(r.contentType, r.body);
        if (parts == null) return Reply.error(415, "The request is not multipart/form-data");
        if (parts.isEmpty()) return Reply.error(400, "No files in the request");
        List<Object> results = new ArrayList<>();
        List<Object> described = new ArrayList<>();
        int index = 0;
        for (Received.Part part : parts) {
            index++;
            boolean isFile = part.fileName != null && !part.fileName.isEmpty();
            File saved = isFile ? received.saveFile(r.mode, r.seq, index, part.fileName, part.content) : null;
            described.add(Received.describe(part, saved));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("Id", index);
            result.put("IsUploaded", isFile && part.content.length > 0);
            result.put("Message", !isFile ? "Not a file" : part.content.length == 0 ? "The file is empty" : "File uploaded");
            result.put("FileName", isFile ? part.fileName : StubData.str(part.name));
            results.add(result);
        }
        r.record.put("parts", described);
        return Reply.json(200, results);
    }

    private static Map<String, Object> byId(Object items, Object id) {
        for (Object o : StubData.list(items)) {
            Map<String, Object> m = StubData.map(o);
            if (m != null && id != null && StubData.num(m.get("Id")) == StubData.num(id)) return m;
        }
        return null;
    }

    private static Map<String, Object> jsonBody(Request r) {
        try {
            return StubData.map(StubData.parse(r.text()));
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean get(Request r) {
        return r.method.equals("GET");
    }

    private static boolean post(Request r) {
        return r.method.equals("POST");
    }

    private static Reply notFound(Request r) {
        return Reply.error(404, "No HTTP resource was found that matches the request URI '" + r.path + "'.");
    }

    private static Reply notAllowed(Request r) {
        return Reply.error(405, "The requested resource does not support http method '" + r.method + "'.");
    }

    // ---- admin paths ----

    private Reply admin(Request r) throws IOException {
        if (r.path.equals("/stub/received") && get(r)) {
            return Reply.json(200, received.list(r.param("path"), r.param("mode")));
        }
        if (r.path.equals("/stub/reset") && post(r)) {
            data = new StubData(dataDir);
            received.clear();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Message", "reset: data reloaded from " + dataDir.getPath() + ", received cleared");
            return Reply.json(200, m);
        }
        return notFound(r);
    }

    // ---- recording and I/O ----

    private void record(Request r, Reply reply) throws IOException {
        if (r.path == null || r.path.startsWith("/stub/")) return;
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("seq", r.seq);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        rec.put("time", iso.format(new Date()));
        rec.put("host", r.host);
        rec.put("mode", r.mode);
        rec.put("method", r.method);
        rec.put("path", r.path);
        rec.put("query", new LinkedHashMap<String, Object>(r.query));
        String[] basic = StubData.basic(r.authorization);
        rec.put("user", basic == null ? null : basic[0]);
        rec.put("authorized", r.authorized);
        rec.put("contentType", r.contentType);
        List<Received.Part> parts = Received.multipart(r.contentType, r.body);
        if (parts != null && !r.record.containsKey("parts")) {
            // a multipart request that was refused: its parts are described, not saved
            List<Object> described = new ArrayList<>();
            for (Received.Part part : parts) described.add(Received.describe(part, null));
            rec.put("parts", described);
        } else if (parts == null && r.body != null && r.body.length > 0) {
            Map<String, Object> parsed = jsonBody(r);
            if (parsed != null) rec.put("body", parsed);
            else rec.put("bodyText", r.text());
        }
        rec.putAll(r.record);
        rec.put("status", reply.status);
        Object response = reply.body;
        if (reply.contentType.startsWith("application/json")) {
            try {
                response = StubData.parse(reply.body);
            } catch (IOException e) {
                // kept as text
            }
        }
        rec.put("response", response);
        received.add(rec);
        System.out.println("[stub backend] " + r.mode + " " + r.method + " " + r.path
                + (r.rawQuery == null ? "" : "?" + r.rawQuery) + " user=" + rec.get("user") + " -> " + reply.status);
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
