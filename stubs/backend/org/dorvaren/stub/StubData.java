/*
 * Stand-in for the app's backend server (our own code, not the real server): its data, read from
 * the plain JSON files in stubs/backend/data/, and the state it changes (pins).
 */
package org.dorvaren.stub;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StubData {
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Users by lower-case username; "Pin" and "TemporaryPin" change while the server runs. */
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> projects = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> feedbacks = new LinkedHashMap<>();
    private final List<Object> otherMembers;
    private final List<Object> consents;
    private final Map<String, List<Object>> translations = new LinkedHashMap<>();

    StubData(File dir) throws IOException {
        for (Object o : list(read(new File(dir, "users.json")))) {
            Map<String, Object> user = map(o);
            users.put(str(user.get("Username")).toLowerCase(Locale.ROOT), user);
        }
        for (Object o : list(read(new File(dir, "projects.json")))) {
            projects.put(num(map(o).get("Id")), map(o));
        }
        for (Object o : list(read(new File(dir, "adhoc-feedbacks.json")))) {
            feedbacks.put(num(map(o).get("AdhocId")), map(o));
        }
        otherMembers = list(read(new File(dir, "members.json")));
        consents = list(read(new File(dir, "consents.json")));
        File[] files = new File(dir, "translations").listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.getName().endsWith(".json")) {
                    translations.put(f.getName().substring(0, f.getName().length() - 5), list(read(f)));
                }
            }
        }
        for (Map<String, Object> user : users.values()) {
            for (Object id : list(user.get("Projects"))) {
                if (!projects.containsKey(num(id))) throw new IOException("users.json: unknown project " + id);
            }
            for (Object id : list(user.get("AdhocFeedbacks"))) {
                if (!feedbacks.containsKey(num(id))) throw new IOException("users.json: unknown ad hoc feedback " + id);
            }
        }
    }

    /** The user named by a "Basic base64(username:pin)" header whose pin is the current one, or null. */
    synchronized Map<String, Object> authenticate(String authorization) {
        String[] namePin = basic(authorization);
        if (namePin == null) return null;
        Map<String, Object> user = users.get(namePin[0].toLowerCase(Locale.ROOT));
        return user != null && str(user.get("Pin")).equals(namePin[1]) ? user : null;
    }

    synchronized Map<String, Object> user(String username) {
        return username == null ? null : users.get(username.trim().toLowerCase(Locale.ROOT));
    }

    /** Gives the user a new random temporary pin and returns it. */
    synchronized String newTemporaryPin(Map<String, Object> user) {
        String pin = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
        user.put("Pin", pin);
        user.put("TemporaryPin", Boolean.TRUE);
        return pin;
    }

    synchronized void setPin(Map<String, Object> user, String pin) {
        user.put("Pin", pin);
        user.put("TemporaryPin", Boolean.FALSE);
    }

    /** The Credential.Response JSON of a user (names as Credential_ResponseJsonAdapter reads them). */
    synchronized Map<String, Object> credentialResponse(Map<String, Object> user) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Id", num(user.get("MemberId")));
        r.put("TemporaryPinHasBeenChanged", !Boolean.TRUE.equals(user.get("TemporaryPin")));
        r.put("Username", user.get("Username"));
        r.put("MemberType", user.get("MemberType"));
        r.put("FirstName", user.get("FirstName"));
        r.put("LastName", user.get("LastName"));
        r.put("LocalLanguage", user.get("LocalLanguage"));
        r.put("LanguageIsoCode", user.get("LanguageIsoCode"));
        List<Object> assigned = new ArrayList<>();
        Map<String, Object> monitoring = map(user.get("MonitoringDetails"));
        for (Object id : list(user.get("Projects"))) {
            Map<String, Object> project = new LinkedHashMap<>(projects.get(num(id)));
            project.put("MonitoringDetials", monitoring == null ? null : monitoring.get(String.valueOf(num(id))));
            assigned.add(project);
        }
        r.put("Projects", assigned);
        List<Object> adhoc = new ArrayList<>();
        for (Object id : list(user.get("AdhocFeedbacks"))) {
            Map<String, Object> feedback = new LinkedHashMap<>(feedbacks.get(num(id)));
            feedback.put("MemberId", num(user.get("MemberId")));
            adhoc.add(feedback);
        }
        r.put("AdhocFeedbacks", adhoc);
        return r;
    }

    /** An assigned project of the user, or null. */
    synchronized Map<String, Object> assignedProject(Map<String, Object> user, long projectId) {
        for (Object id : list(user.get("Projects"))) {
            if (num(id) == projectId) return projects.get(projectId);
        }
        return null;
    }

    /** An ad hoc feedback given to the user, or null. */
    synchronized Map<String, Object> assignedFeedback(Map<String, Object> user, long adhocId) {
        for (Object id : list(user.get("AdhocFeedbacks"))) {
            if (num(id) == adhocId) return feedbacks.get(adhocId);
        }
        return null;
    }

    /** Every member: the users, then the members that are not users. */
    synchronized List<Object> members() {
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> user : users.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", num(user.get("MemberId")));
            m.put("Name", user.get("FirstName") + " " + user.get("LastName"));
            all.add(m);
        }
        all.addAll(otherMembers);
        return all;
    }

    List<Object> consents() {
        return consents;
    }

    /** The rows of a language (code compared without case), or an empty list. */
    List<Object> translations(String language) {
        for (Map.Entry<String, List<Object>> e : translations.entrySet()) {
            if (e.getKey().equalsIgnoreCase(language)) return e.getValue();
        }
        return new ArrayList<>();
    }

    // ---- JSON helpers (Moshi's generic adapter: objects, lists, strings, numbers, booleans) ----

    static Object read(File file) throws IOException {
        return parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** Parses JSON; whole numbers become Long. Throws IOException on malformed text. */
    static Object parse(String text) throws IOException {
        return wholeNumbers(JSON.fromJson(text));
    }

    static String json(Object value) {
        return JSON.serializeNulls().toJson(value);
    }

    static String prettyJson(Object value) {
        return JSON.serializeNulls().indent("  ").toJson(value);
    }

    private static Object wholeNumbers(Object o) {
        if (o instanceof Double) {
            double d = (Double) o;
            return d == Math.rint(d) && Math.abs(d) < 9.0e15 ? (Object) (long) d : o;
        }
        if (o instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) copy.put(String.valueOf(e.getKey()), wholeNumbers(e.getValue()));
            return copy;
        }
        if (o instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) o) copy.add(wholeNumbers(item));
            return copy;
        }
        return o;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : null;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** A JSON number as long; anything else gives Long.MIN_VALUE. */
    static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : Long.MIN_VALUE;
    }

    /** {username, pin} of a Basic Authorization header, or null. */
    static String[] basic(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) return null;
        try {
            String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.ISO_8859_1);
            int colon = decoded.indexOf(':');
            return colon < 0 ? null : new String[] {decoded.substring(0, colon), decoded.substring(colon + 1)};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
