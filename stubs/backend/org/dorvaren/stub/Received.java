/*
 * Stand-in for the app's backend server (our own code, not the real server): what it received.
 * Each request is kept in memory (served at GET /stub/received) and written to
 * <dir>/received/<mode>/<seq>-<METHOD>-<path>.json; uploaded files go to
 * <dir>/received/<mode>/files/<seq>-<part index>-<file name>. mode is live, training or other.
 */
package org.dorvaren.stub;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Received {
    private final File dir;
    private final List<Map<String, Object>> records = new ArrayList<>();
    private int seq;

    Received(File dir) {
        this.dir = dir;
    }

    /** Forgets every record and deletes the files under the received folder. */
    synchronized void clear() {
        records.clear();
        seq = 0;
        delete(dir);
        dir.mkdirs();
    }

    synchronized int nextSeq() {
        return ++seq;
    }

    /** Keeps the record and writes it to its file (the file's path is added as "file"). */
    synchronized void add(Map<String, Object> record) throws IOException {
        String slug = StubData.str(record.get("path")).replaceAll("^/umbraco/api/", "").replaceAll("[^A-Za-z0-9]+", "_");
        File file = new File(new File(dir, StubData.str(record.get("mode"))),
                String.format(Locale.ROOT, "%04d-%s-%s.json", (Integer) record.get("seq"), record.get("method"), slug));
        file.getParentFile().mkdirs();
        record.put("file", file.getPath());
        Files.write(file.toPath(), StubData.prettyJson(record).getBytes(StandardCharsets.UTF_8));
        records.add(record);
    }

    /** Records whose path contains pathPart (ignoring case) and whose mode or host is mode; null matches all. */
    synchronized List<Map<String, Object>> list(String pathPart, String mode) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : records) {
            boolean pathOk = pathPart == null
                    || StubData.str(r.get("path")).toLowerCase(Locale.ROOT).contains(pathPart.toLowerCase(Locale.ROOT));
            boolean modeOk = mode == null || mode.equalsIgnoreCase(StubData.str(r.get("mode")))
                    || mode.equalsIgnoreCase(StubData.str(r.get("host")));
            if (pathOk && modeOk) out.add(r);
        }
        return out;
    }

    /** Whether an earlier record of this mode and path had this answers Identifier. */
    synchronized boolean seenIdentifier(String mode, String path, String identifier) {
        if (identifier.isEmpty()) return false;
        for (Map<String, Object> r : records) {
            if (mode.equals(r.get("mode")) && path.equalsIgnoreCase(StubData.str(r.get("path")))
                    && identifier.equals(r.get("identifier")) && Integer.valueOf(200).equals(r.get("status"))) {
                return true;
            }
        }
        return false;
    }

    /** Saves an uploaded file and returns where. */
    File saveFile(String mode, int seq, int index, String fileName, byte[] content) throws IOException {
        String safe = fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        if (safe.isEmpty() || safe.startsWith(".")) safe = "file" + safe;
        File file = new File(new File(new File(dir, mode), "files"), String.format(Locale.ROOT, "%04d-%d-%s", seq, index, safe));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }

    // ---- multipart/form-data ----

    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] content;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILE_NAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /** The parts of a multipart body, or null when contentType is not multipart with a boundary. */
    static List<Part> multipart(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) return null;
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) return null;
        byte[] delimiter = ("--" + (m.group(1) != null ? m.group(1) : m.group(2))).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, crlf2, start);
            if (headersEnd < 0) break;
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) break;
            Part part = new Part();
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String header = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (header.equalsIgnoreCase("Content-Disposition")) {
                    String params = value.replaceFirst("^[^;]*", "");
                    Matcher nm = NAME.matcher(params);
                    if (nm.find()) part.name = nm.group(1);
                    Matcher fm = FILE_NAME.matcher(params);
                    if (fm.find()) part.fileName = fm.group(1);
                } else if (header.equalsIgnoreCase("Content-Type")) {
                    part.contentType = value;
                }
            }
            int end = next - 2; // the CRLF before the next delimiter
            part.content = new byte[Math.max(0, end - (headersEnd + 4))];
            System.arraycopy(body, headersEnd + 4, part.content, 0, part.content.length);
            parts.add(part);
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static Map<String, Object> describe(Part part, File savedAs) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("name", part.name);
        d.put("fileName", part.fileName);
        d.put("contentType", part.contentType);
        d.put("size", (long) part.content.length);
        d.put("savedAs", savedAs == null ? null : savedAs.getPath());
        return d;
    }
}
