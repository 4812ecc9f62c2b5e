/*
 * Integration tests for AutoAuditRepo: audit logs are sent as DOIP Update lines over TCP, and
 * their effect is read back from PostgreSQL tables. startRepo runs first. It starts the test
 * ledger, points GrafanaDBConnector at the test database and starts one repository, and every test
 * then reuses that repository's port and config. Each test writes under a fresh random id or repo,
 * so rows left by earlier runs or by other tests cannot match its queries.
 */
package org.syrorio.autoaudit.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.BeforeClass;
import org.junit.Test;
import org.syrorio.TestHost;

public class AutoAuditRepoTest {
    /**
     * Both are set once in startRepo and stay fixed for the class, so
     * startAgainReplacesTheRunningRepository can restart with the same settings.
     */
    private static int port;
    private static String config;

    @BeforeClass
    public static void startRepo() throws Exception {
        TestHost.startLedger();
        // A database that cannot be reached gives a string starting "failed!" instead, so the
        // class stops here rather than failing inside each test.
        assertEquals("success!", GrafanaDBConnector.setConfig(TestHost.DB_URL, TestHost.DB_USER, ""));
        port = TestHost.freePort();
        JsonObject json = new JsonObject();
        json.addProperty("auditURI", "tcp://127.0.0.1:" + port);
        // The public key is copied from backend/debugconfig.json, so the repository runs with the
        // same key as the configured start.
        json.add("publicKey", TestHost.debugConfig().get("publicKey"));
        config = json.toString();
        AutoAuditRepo.start(config);
    }

    private static JsonObject update(String auditLog) throws Exception {
        // auditLog is pasted into the message unescaped, so it must be one valid JSON value. The
        // id 86.5000/audit appears both as the request id and in the body.
        return TestHost.doip(port, "{\"operation\":\"0.DOIP/Op.Update\",\"id\":\"86.5000/audit\","
                + "\"body\":{\"id\":\"86.5000/audit\",\"attributes\":{\"auditLog\":" + auditLog + "}}}");
    }

    /** The record_hash of the rows of the table whose column equals value, one per row. */
    private static String recordHashes(String table, String column, Object value) throws Exception {
        // Table and column are joined into the SQL text, so only the fixed names used by these
        // tests go there. The value is bound as a parameter.
        try (Connection conn = TestHost.db();
             PreparedStatement ps = conn.prepareStatement(
                     "SELECT record_hash FROM " + table + " WHERE " + column + " = ?")) {
            ps.setObject(1, value);
            StringBuilder hashes = new StringBuilder();
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Each hash is followed by a newline, so "" means no rows, and a match of 64
                    // hex digits plus one newline means exactly one row.
                    hashes.append(rs.getString(1)).append("\n");
                }
            }
            return hashes.toString();
        }
    }

    @Test
    public void doipLogIsStoredWithTheLedgerTransactionHash() throws Exception {
        // A random data id keeps this row apart from rows written by other runs.
        String dataId = UUID.randomUUID().toString();
        JsonObject reply = update("{\"eventType\":\"doip\",\"time\":1700000000000,\"op\":\"Create\","
                + "\"client\":{\"client_pubkey\":\"04ab\",\"client_ip\":\"10.0.0.2\"},"
                + "\"server\":{\"server_pubkey\":\"04cd\"},"
                + "\"doid\":{\"do_prefix\":\"86.5000\",\"do_repo\":\"repo\",\"do_data_id\":\"" + dataId + "\"}}");
        assertEquals("Success", reply.get("responseCode").getAsString());
        // Exactly one row must exist, and its record_hash must be 64 lower-case hex digits.
        assertTrue(recordHashes("doip_request", "do_data_id", dataId).matches("[0-9a-f]{64}\n"));
    }

    @Test
    public void logsSentAtOnceAreEachStoredOnce() throws Exception {
        String repo = UUID.randomUUID().toString();
        // Forty threads for forty requests, so all the updates can be in flight at once.
        ExecutorService pool = Executors.newFixedThreadPool(40);
        List<Future<JsonObject>> replies = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            // Each log has its own data id, d0 to d39, under one random repo, so both duplicated
            // and lost writes show in the counts below.
            String log = "{\"eventType\":\"doip\",\"time\":1700000000000,\"op\":\"Update\","
                    + "\"doid\":{\"do_prefix\":\"86.5000\",\"do_repo\":\"" + repo + "\",\"do_data_id\":\"d" + i + "\"}}";
            replies.add(pool.submit(() -> update(log)));
        }
        // shutdown lets the submitted tasks finish, and the get calls below wait for each reply.
        pool.shutdown();
        for (Future<JsonObject> reply : replies) {
            assertEquals("Success", reply.get().get("responseCode").getAsString());
        }
        try (Connection conn = TestHost.db();
             PreparedStatement ps = conn.prepareStatement("SELECT count(*), count(DISTINCT do_data_id) "
                     + "FROM doip_request WHERE do_repo = ?")) {
            ps.setString(1, repo);
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            // Both counts go into one string so a failure shows them together. For example, 41
            // rows with 40 logs means one log was stored twice, and 39 rows means one was lost.
            assertEquals("40 rows, 40 logs", rs.getInt(1) + " rows, " + rs.getInt(2) + " logs");
        }
    }

    @Test
    public void eventLogIsStored() throws Exception {
        // The instance id is passed to recordHashes as a UUID, not a string, and bound with
        // setObject.
        UUID instance = UUID.randomUUID();
        JsonObject reply = update("{\"eventType\":\"event\",\"time\":1700000000000,\"instance_id\":\""
                + instance + "\",\"type\":\"login\",\"user\":\"alice\",\"target\":\"repo\",\"status\":\"ok\"}");
        assertEquals("Success", reply.get("responseCode").getAsString());
        assertTrue(recordHashes("event", "instance_id", instance).matches("[0-9a-f]{64}\n"));
    }

    @Test
    public void doEventLogIsStoredWithItsTarget() throws Exception {
        UUID instance = UUID.randomUUID();
        // The reply is not checked here; the stored row is.
        update("{\"eventType\":\"do_event\",\"time\":1700000000000,\"instance_id\":\"" + instance + "\","
                + "\"type\":\"apply_publish\",\"user\":\"bob\",\"doid\":{\"do_prefix\":\"86.30\","
                + "\"do_repo\":\"repo6\",\"do_data_id\":\"shpa\"},\"target_doid\":{\"prefix\":\"86.20\","
                + "\"repo\":\"repo4\",\"data_id\":\"ge\"}}");
        try (Connection conn = TestHost.db();
             PreparedStatement ps = conn.prepareStatement("SELECT prefix, data_id, target_prefix, "
                     + "target_data_id, record_hash FROM do_event WHERE instance_id = ?")) {
            ps.setObject(1, instance);
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            // The doid's do_prefix and do_data_id land in prefix and data_id, and target_doid's
            // prefix and data_id land in target_prefix and target_data_id. The repo fields are not
            // checked.
            assertEquals("86.30/shpa -> 86.20/ge", rs.getString(1) + "/" + rs.getString(2) + " -> "
                    + rs.getString(3) + "/" + rs.getString(4));
            assertTrue(rs.getString(5).matches("[0-9a-f]{64}"));
        }
    }

    @Test
    public void logWithoutTimeStoresNothing() throws Exception {
        String dataId = UUID.randomUUID().toString();
        JsonObject reply = update("{\"eventType\":\"irp\",\"op\":\"Resolve\","
                + "\"doid\":{\"do_prefix\":\"86.5000\",\"do_repo\":\"repo\",\"do_data_id\":\"" + dataId + "\"}}");
        // The repository still answers Success for a log without time, yet no irp_request row
        // appears.
        assertEquals("Success", reply.get("responseCode").getAsString());
        assertEquals("", recordHashes("irp_request", "do_data_id", dataId));
    }

    @Test
    public void registeredEventTypeIsCheckedAgainstItsSchema() throws Exception {
        // A Create whose body has a schema but no eventType is refused, and the message names the
        // missing field.
        JsonObject refused = TestHost.doip(port, "{\"operation\":\"0.DOIP/Op.Create\",\"id\":\"t\","
                + "\"body\":{\"schema\":{}}}");
        assertEquals("Invalid", refused.get("responseCode").getAsString());
        assertTrue(refused.get("body").getAsString().contains("eventType"));

        String type = "login_" + UUID.randomUUID();
        // The type name is random so repeated runs never hit a type that is already registered.
        // The schema follows the Update body's nesting, attributes then auditLog.
        JsonObject created = TestHost.doip(port, "{\"operation\":\"0.DOIP/Op.Create\",\"id\":\"t\","
                + "\"body\":{\"eventType\":\"" + type + "\",\"schema\":{\"!attributes\":{\"!auditLog\":"
                + "{\"!user\":\"string\",\"!ok\":\"boolean\",\"tags\":[\"string\"]}}}}}");
        assertEquals("Success", created.get("responseCode").getAsString());

        // This log matches the schema: user is a string, ok is a boolean and tags is an array of
        // strings.
        JsonObject valid = update("{\"eventType\":\"" + type + "\",\"user\":\"u\",\"ok\":true,\"tags\":[\"a\"]}");
        assertEquals("Success", valid.get("responseCode").getAsString());

        // Three mismatches at once: user is a number, ok is left out and tags holds a number.
        JsonObject invalid = update("{\"eventType\":\"" + type + "\",\"user\":5,\"tags\":[1]}");
        assertEquals("Invalid", invalid.get("responseCode").getAsString());
        String message = invalid.get("body").getAsString();
        // All three must be named, so the check does not stop at the first mismatch. The message
        // is also the assertion text, so a failure shows it.
        assertTrue(message, message.contains("user") && message.contains("ok") && message.contains("tags"));
    }

    @Test
    public void helloAnswersTheServiceInfoAndOtherOperationsFail() throws Exception {
        JsonObject hello = TestHost.doip(port, "{\"operation\":\"0.DOIP/Op.Hello\",\"id\":\"t\"}");
        // The Hello body is a JSON string that itself holds JSON, so it is parsed a second time.
        JsonObject info = JsonParser.parseString(hello.get("body").getAsString()).getAsJsonObject();
        assertEquals("?/AuditProxy", info.get("id").getAsString());
        // Each of these operations gets Invalid with the body Failed!!!. The op name is the
        // assertion message, so a failure says which one.
        for (String op : new String[]{"ListOperations", "Retrieve", "Delete", "Search"}) {
            JsonObject reply = TestHost.doip(port, "{\"operation\":\"0.DOIP/Op." + op + "\",\"id\":\"t\"}");
            assertEquals(op, "Invalid", reply.get("responseCode").getAsString());
            assertEquals(op, "Failed!!!", reply.get("body").getAsString());
        }
    }

    @Test
    public void startAgainReplacesTheRunningRepository() throws Exception {
        // This is a second start on the port already in use by startRepo's repository, and the
        // Hello below shows the port still answers afterwards.
        AutoAuditRepo.start(config);
        // The server info is the URI and version 2.1, followed by a newline.
        assertEquals("uri:tcp://127.0.0.1:" + port + " version:2.1\n", AutoAuditRepo.getServerInfo());
        JsonObject hello = TestHost.doip(port, "{\"operation\":\"0.DOIP/Op.Hello\",\"id\":\"t\"}");
        assertEquals("Success", hello.get("responseCode").getAsString());
    }
}
