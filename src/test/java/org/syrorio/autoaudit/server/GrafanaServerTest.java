/*
 * Runs a GrafanaServer on a free port over a MultiTagIndexDBUtil filled in startServer, then
 * checks its HTTP answers. The index holds three doip_create records and one irp_resolve record.
 * Each test sends its calls through request, which fails on any status other than 200 and returns
 * either the body or, for OPTIONS, the CORS header.
 */
package org.syrorio.autoaudit.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.syrorio.TestHost;
import org.syrorio.sc.boundry.utils.MultiTagIndexDBUtil;

public class GrafanaServerTest {
    // 2024-01-01T00:00:00Z
    private static final long T0 = 1704067200000L;
    private static final long HOUR = 3600000L;
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        MultiTagIndexDBUtil indexer = new MultiTagIndexDBUtil();
        // Times are in milliseconds: alice is 10 ms into the first hour, bob and carol are 5 and 6
        // ms into the second, and dave is at T0 under irp_resolve.
        indexer.put("doip_create", T0 + 10, record("alice", "create"));
        indexer.put("doip_create", T0 + HOUR + 5, record("bob", "create"));
        indexer.put("doip_create", T0 + HOUR + 6, record("carol", "create"));
        indexer.put("irp_resolve", T0, record("dave", "resolve"));
        port = TestHost.freePort();
        // The index is filled before the server is built on it. The instance is not kept.
        new GrafanaServer(port, indexer);
    }

    private static JsonObject record(String user, String op) {
        JsonObject record = new JsonObject();
        record.addProperty("user", user);
        record.addProperty("op", op);
        return record;
    }

    private static String request(String method, String path, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        // Output is enabled only when there is a body, because HttpURLConnection sends a GET with
        // output enabled as a POST.
        if (body != null) {
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, conn.getResponseCode());
        // For OPTIONS only the CORS header is checked, not the body.
        if ("OPTIONS".equals(method)) {
            return conn.getHeaderField("Access-Control-Allow-Origin");
        }
        try (InputStream in = conn.getInputStream()) {
            return TestHost.readText(in);
        }
    }

    @Test
    public void rootAnswersOkAndEnds() throws Exception {
        assertEquals("\"ok\"", request("GET", "/", null));
    }

    @Test
    public void tagValuesByKey() throws Exception {
        // DOIP in upper case still finds the doip key's seven values. Here the key comes from the
        // query string; in the POST below it comes from a JSON body.
        assertEquals(7, JsonParser.parseString(request("GET", "/tag-values?key=DOIP", null)).getAsJsonArray().size());
        assertEquals("[{\"text\":\"create\"},{\"text\":\"resolve\"},{\"text\":\"update\"},{\"text\":\"delete\"}]",
                request("POST", "/tag-values", "{\"key\":\"irp\"}"));
        // An unknown key gives an empty array, not an error.
        assertEquals("[]", request("GET", "/tag-values?key=other", null));
    }

    @Test
    public void searchAnswersTheTagsThatContainTheTarget() throws Exception {
        // Only tags that contain the target are listed, and without a target both tags come back.
        assertEquals("[\"doip_create\"]", request("POST", "/search", "{\"target\":\"doip\"}"));
        assertEquals("[\"doip_create\",\"irp_resolve\"]", request("GET", "/search", null));
    }

    @Test
    public void queryCountsPerIntervalAndListsRecords() throws Exception {
        // Three hours with one-hour intervals give three datapoints. The first target asks for a
        // time series and the second for a table of the same records.
        String body = "{\"range\":{\"from\":\"2024-01-01T00:00:00.000Z\",\"to\":\"2024-01-01T03:00:00.000Z\"},"
                + "\"intervalMs\":3600000,\"targets\":[{\"target\":\"doip_create\",\"type\":\"timeserie\"},"
                + "{\"target\":\"doip_create\",\"type\":\"table\"}]}";
        // Grafana's range is UTC, whatever zone the server runs in.
        TimeZone zone = TimeZone.getDefault();
        // Shanghai is UTC+8, so a server that read the range in local time would shift every
        // bucket by eight hours.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        JsonArray answer;
        try {
            answer = JsonParser.parseString(request("POST", "/query", body)).getAsJsonArray();
        } finally {
            TimeZone.setDefault(zone);
        }
        // Each datapoint is [count, bucket start]: alice in the first hour, bob and carol in the
        // second, none in the third.
        assertEquals("[[1," + T0 + "],[2," + (T0 + HOUR) + "],[0," + (T0 + 2 * HOUR) + "]]",
                answer.get(0).getAsJsonObject().get("datapoints").toString());
        JsonObject table = answer.get(1).getAsJsonObject();
        // The columns come from the record fields user and op, each typed string, and the rows
        // follow record time.
        assertEquals("[{\"type\":\"string\",\"text\":\"user\"},{\"type\":\"string\",\"text\":\"op\"}]",
                table.get("columns").toString());
        assertEquals("[[\"alice\",\"create\"],[\"bob\",\"create\"],[\"carol\",\"create\"]]",
                table.get("rows").toString());
    }

    @Test
    public void optionsAnswersCorsOnAnyPath() throws Exception {
        // The same wildcard origin comes back for an arbitrary path.
        assertEquals("*", request("OPTIONS", "/query", null));
        assertEquals("*", request("OPTIONS", "/any/path", null));
    }

    @Test
    public void callbackWrapsTheAnswer() throws Exception {
        // With callback set, the JSON answer is wrapped as cb(...). The callback name is read from
        // the body for POST and from the query string for GET.
        assertEquals("cb([])", request("POST", "/annotations", "{\"callback\":\"cb\"}"));
        // irp_resolve is the only tag containing irp.
        assertEquals("cb([\"irp_resolve\"])", request("GET", "/search?target=irp&callback=cb", null));
    }
}
