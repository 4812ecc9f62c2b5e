/*
 * Tests GrafanaDBConnector's counting and record queries against PostgreSQL rows written by
 * insertRows. insertRows first deletes every doip_request and irp_request row of that UTC day.
 * Counts without a doId therefore see only the rows inserted here: three doip rows and one irp row
 * in the first hour, and one doip Retrieve at the start of the second hour. PREFIX is random, so
 * doId filters match only this run's rows.
 */
package org.syrorio.autoaudit.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.sql.Connection;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;
import org.syrorio.TestHost;
import org.syrorio.sc.engine.JSONTool;

import wrp.jdk.nashorn.api.scripting.ScriptObjectMirror;

public class GrafanaDBConnectorTest {
    // 2001-01-01T00:00:00Z, a day that only this test writes to
    private static final long W0 = 978307200000L;
    private static final long HOUR = 3600000L;
    /**
     * A random do_prefix keeps this run's objects apart from those of other runs.
     */
    private static final String PREFIX = "t" + UUID.randomUUID();

    @BeforeClass
    public static void insertRows() throws Exception {
        assertEquals("success!", GrafanaDBConnector.setConfig(TestHost.DB_URL, TestHost.DB_USER, ""));
        try (Connection conn = TestHost.db(); Statement st = conn.createStatement()) {
            for (String table : new String[]{"doip_request", "irp_request"}) {
                // The bounds carry +00, so the deleted range is the UTC day starting at W0
                // whatever zone the database uses.
                st.executeUpdate("DELETE FROM " + table
                        + " WHERE time >= '2001-01-01 00:00:00+00' AND time < '2001-01-02 00:00:00+00'");
            }
        }
        // Create and create differ only in case, and row b differs from a only in its data id. The
        // count and doId tests below rely on both.
        insert("doip_request", W0 + 1000, "Create", "a");
        insert("doip_request", W0 + 2000, "create", "b");
        insert("doip_request", W0 + 3000, "Update", "a");
        insert("doip_request", W0 + HOUR, "Retrieve", "a");
        insert("irp_request", W0 + 4000, "Resolve", "a");
    }

    private static void insert(String table, long time, String op, String dataId) throws Exception {
        Map<String, Object> row = new HashMap<>();
        row.put("time", new Timestamp(time));
        row.put("op", op);
        row.put("do_prefix", PREFIX);
        row.put("do_repo", "repo");
        row.put("do_data_id", dataId);
        // The map keys are column names of the table in schema public, and time is passed as a
        // Timestamp.
        GrafanaDBConnector.insert("public", table, row);
    }

    private static ScriptObjectMirror mirror(String json) {
        // The connector's query methods take a Nashorn ScriptObjectMirror, so the test JSON is
        // converted through JSONTool.
        return (ScriptObjectMirror) JSONTool.convertJsonElementToMirror(JsonParser.parseString(json));
    }

    private static JsonObject count(String eventPrefix, String doId) {
        // The window runs from W0 to W0 plus two hours with one-hour buckets, giving two buckets.
        // eventPrefix is spliced in as a raw JSON array, and doId is added only when given.
        return (JsonObject) GrafanaDBConnector.countRecordByDate(mirror("{\"startTime\":" + W0
                + ",\"endTime\":" + (W0 + 2 * HOUR) + ",\"interval\":3600000,\"eventPrefix\":" + eventPrefix
                + (doId == null ? "" : ",\"doId\":\"" + doId + "\"") + "}"));
    }

    private static JsonObject buckets(String first, String second) {
        // Builds the expected data, keyed by each bucket's start in milliseconds written as a
        // string.
        return JsonParser.parseString("{\"" + W0 + "\":" + first + ",\"" + (W0 + HOUR) + "\":" + second + "}")
                .getAsJsonObject();
    }

    @Test
    public void totalsPerInterval() {
        JsonObject ret = count("[\"doip\",\"irp\"]", null);
        // First bucket: doip rows at +1 s, +2 s and +3 s, and irp at +4 s. Second bucket: the
        // Retrieve at +1 h.
        assertEquals(buckets("{\"doip\":3,\"irp\":1}", "{\"doip\":1,\"irp\":0}"), ret.get("data"));
        // total is 2 although five rows are counted, so it is not a row count.
        assertEquals(2, ret.get("total").getAsInt());
    }

    @Test
    public void countsPerOperationWithMixedCase() {
        // doip_create counts both Create and create, giving 2, and doip_Update counts Update. So
        // op matching ignores case, while each key comes back exactly as it was asked.
        JsonObject ret = count("[\"doip_Update\",\"doip_create\"]", null);
        assertEquals(buckets("{\"doip_Update\":1,\"doip_create\":2}", "{\"doip_Update\":0,\"doip_create\":0}"),
                ret.get("data"));
    }

    @Test
    public void anOpWithNoRowsShiftsNoOtherCount() {
        // The count functions have no row for "createdo", so its event is left out of each bucket.
        JsonObject ret = count("[\"doip_create\",\"doip_createdo\",\"doip_update\"]", null);
        // The other keys keep the same counts, and doip_update matches Update despite the case.
        assertEquals(buckets("{\"doip_create\":2,\"doip_update\":1}", "{\"doip_create\":0,\"doip_update\":0}"),
                ret.get("data"));
    }

    @Test
    public void countsOfOneDigitalObject() {
        // With doId PREFIX/repo/a, b's create drops out. doip then counts Create and Update in the
        // first hour and the Retrieve in the second.
        JsonObject ret = count("[\"doip\",\"irp_resolve\"]", PREFIX + "/repo/a");
        assertEquals(buckets("{\"doip\":2,\"irp_resolve\":1}", "{\"doip\":1,\"irp_resolve\":0}"), ret.get("data"));
    }

    @Test
    public void recordsOfOneDigitalObjectByDate() {
        JsonObject ret = (JsonObject) GrafanaDBConnector.queryDoRecordByDate(mirror("{\"doId\":\"" + PREFIX
                + "/repo/a\",\"startTime\":" + W0 + ",\"endTime\":" + (W0 + HOUR)
                + ",\"eventPrefix\":[\"doip_create\",\"doip_retrieve\",\"irp_resolve\"]}"));
        // doip_create counts 1 because b's create belongs to another object.
        assertEquals(1, ret.getAsJsonObject("doip_create").get("count").getAsInt());
        // The record keeps the op as stored, Create, although the key is lower case.
        assertEquals("Create", ret.getAsJsonObject("doip_create").getAsJsonArray("data").get(0)
                .getAsJsonObject().get("op").getAsString());
        // The Retrieve row lies exactly at endTime and is not returned, so endTime is exclusive.
        assertEquals(0, ret.getAsJsonObject("doip_retrieve").get("count").getAsInt());
        assertEquals(1, ret.getAsJsonObject("irp_resolve").get("count").getAsInt());
    }

    @Test
    public void recordsOfOneDigitalObjectByOffset() {
        JsonObject ret = (JsonObject) GrafanaDBConnector.queryDoRecordByOffset(mirror("{\"doId\":\"" + PREFIX
                + "/repo/a\",\"offset\":1,\"count\":1,\"eventPrefix\":[\"doip_retrieve\",\"irp_resolve\"]}"));
        assertEquals(1, ret.getAsJsonObject("doip_retrieve").get("count").getAsInt());
        assertEquals(1, ret.getAsJsonObject("irp_resolve").get("count").getAsInt());
    }

    @Test
    public void setConfigSaysWhenItCannotConnect() {
        try {
            assertTrue(GrafanaDBConnector.setConfig(TestHost.DB_URL, "no_such_role", "wrong").startsWith("failed!"));
        } finally {
            // The test settings are restored in finally so tests that run after this one can still
            // reach the database.
            GrafanaDBConnector.setConfig(TestHost.DB_URL, TestHost.DB_USER, "");
        }
    }
}
