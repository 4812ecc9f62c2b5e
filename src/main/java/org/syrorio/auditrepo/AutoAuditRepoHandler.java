/*
 * Serves DOIP requests for an audit repository and turns audit logs into database rows, each row
 * carrying a record hash from the ledger. handleCreate stores a JSON schema per custom event type
 * in a RocksDB store. handleUpdate uses the auditLog's eventType either to build a row and insert
 * it through GrafanaDBConnector, or to validate the body against a stored schema. Each row builder
 * sends the encrypted audit log to the ledger as a transaction, and the returned value becomes
 * record_hash. The ledger client is shared by all calls and recreated whenever its gRPC channel is
 * found shut down.
 */
package org.syrorio.auditrepo;

import com.google.gson.JsonObject;

import io.grpc.ManagedChannel;
import io.netty.channel.ChannelHandlerContext;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.syrorio.autoaudit.server.GrafanaDBConnector;
import org.syrorio.bdledger.api.grpc.Client;
import org.syrorio.doip.audit.EndpointConfig;
import org.syrorio.doip.codec.doipMessage.DoipMessage;
import org.syrorio.doip.codec.doipMessage.DoipMessageFactory;
import org.syrorio.doip.codec.doipMessage.DoipResponseCode;
import org.syrorio.doip.endpoint.server.DoipRequestHandler;
import org.syrorio.doip.endpoint.server.RepositoryHandler;
import org.syrorio.sc.boundry.JavaScriptEntry;
import org.syrorio.sc.boundry.utils.LedgerUtil;
import org.syrorio.sc.boundry.utils.RocksDBUtil;
import org.syrorio.sc.boundry.utils.SM2Util;
import org.syrorio.sc.engine.JSONTool;
import org.syrorio.sc.engine.hook.ArgSchemaVisitor;
import org.syrorio.sc.util.JsonUtil;

import wrp.jdk.nashorn.api.scripting.ScriptObjectMirror;

public class AutoAuditRepoHandler implements DoipRequestHandler, RepositoryHandler {
  private static final Logger LOGGER = LogManager.getLogger(AutoAuditRepoHandler.class);
  /**
   * Counts requests that reached the catch-all handler, which answers them all as invalid.
   */
  public AtomicInteger count = new AtomicInteger(0);
  private Client client;
  /**
   * Static, so every handler instance in the process reads and writes the same event-type schema
   * store.
   */
  static RocksDBUtil eventDB = RocksDBUtil.loadDB("./eventTypeDB", false);
  /**
   * Schema that handleCreate requests must satisfy: an eventType string and a schema object, as
   * checked by ArgSchemaVisitor.
   */
  static JsonObject eventSchema = JsonUtil.parseStringAsJsonObject("{\"!eventType\":\"string\",\"!schema\":{}}");
  /**
   * Used both as the SM2 encryption key for ledger data and as the "to" address of event records;
   * stays null when the no-argument constructor is used.
   */
  public String publicKey;

  public AutoAuditRepoHandler() {
  }

  public AutoAuditRepoHandler(EndpointConfig endpointConfig) {
    this.publicKey = endpointConfig.publicKey;
  }

  @Override
  public DoipMessage onRequest(ChannelHandlerContext ctx, DoipMessage msg) {
    return handle(msg);
  }

  /**
   * Catch-all answer for list-ops, delete and retrieve: always Invalid with body "Failed!!!", and
   * each call bumps count.
   */
  private DoipMessage handle(DoipMessage msg) {
    DoipMessageFactory.DoipMessageBuilder builder =
            new DoipMessageFactory.DoipMessageBuilder();
    DoipMessage ret = builder.createResponse(DoipResponseCode.Invalid, msg).create();
    ret.body.encodedData = "Failed!!!".getBytes(StandardCharsets.UTF_8);
    count.incrementAndGet();
    return ret;
  }

  @Override
  public DoipMessage handleHello(DoipMessage doipMessage) {
    return null;
  }

  @Override
  public DoipMessage handleListOps(DoipMessage doipMessage) {
    return onRequest(null, doipMessage);
  }

  @Override
  public DoipMessage handleCreate(DoipMessage doipMessage) {
    DoipMessageFactory.DoipMessageBuilder builder =
        new DoipMessageFactory.DoipMessageBuilder();
    String jsonStr = doipMessage.body.getDataAsJsonString();
    JsonObject args = JsonUtil.parseStringAsJsonObject(jsonStr);
    // The visitor checks args against eventSchema; getStatus reports the result and getException
    // carries the error text sent back on failure.
    ArgSchemaVisitor visitor = new ArgSchemaVisitor(args);
    visitor.visit(eventSchema);
    if (visitor.getStatus()) {
      // The key is the eventType string and the value is the schema object serialised as JSON
      // text, which handleUpdate later parses back.
      eventDB.put(args.get("eventType").getAsString(), args.get("schema").toString());
      return builder.createResponse(DoipResponseCode.Success, doipMessage).create();
    } else return builder.createResponse(DoipResponseCode.Invalid, doipMessage)
        .setBody(visitor.getException().getBytes(StandardCharsets.UTF_8)).create();
  }

  @Override
  public DoipMessage handleUpdate(DoipMessage doipMessage) {
    DoipMessageFactory.DoipMessageBuilder builder =
            new DoipMessageFactory.DoipMessageBuilder();
    try {
      // Any missing attribute or auditLog, or a non-object value, throws here and ends in the
      // Invalid reply from the catch block.
      JsonObject attr = doipMessage.body.getDataAsDigitalObject().attributes;
      JsonObject auditLog = attr.get("auditLog").getAsJsonObject();
      String type = auditLog.get("eventType").getAsString();

      // Type names are matched case-insensitively. doip and irp share one row builder, and so do
      // do_event and update_event; only the target table differs.
      if ("doip".equalsIgnoreCase(type)) {
        Map<String, Object> entry = getDoipOrIrpEntry(auditLog);
        GrafanaDBConnector.insert("public", "doip_request", entry);
      } else if ("irp".equalsIgnoreCase(type)) {
        Map<String, Object> entry = getDoipOrIrpEntry(auditLog);
        GrafanaDBConnector.insert("public", "irp_request", entry);
      } else if ("event".equalsIgnoreCase(type)) {
        Map<String, Object> entry = getEventEntry(auditLog);
        GrafanaDBConnector.insert("public", "event", entry);
      } else if ("do_event".equalsIgnoreCase(type)) {
        Map<String, Object> entry = getDoEventEntry(auditLog);
        GrafanaDBConnector.insert("public", "do_event", entry);
      } else if ("update_event".equalsIgnoreCase(type)) {
        Map<String, Object> entry = getDoEventEntry(auditLog);
        GrafanaDBConnector.insert("public", "update_event", entry);
      } else {
        // Any other type is looked up as a custom event type registered through handleCreate.
        String schema = eventDB.get(type);
        if (schema != null) {
          JsonObject jsonSchema = JsonUtil.parseStringAsJsonObject(schema);
          String jsonStr = doipMessage.body.getDataAsJsonString();
          JsonObject args = JsonUtil.parseStringAsJsonObject(jsonStr);
          // The whole request body is validated, not just auditLog, and nothing is inserted into
          // the database for custom types.
          ArgSchemaVisitor visitor = new ArgSchemaVisitor(args);
          visitor.visit(jsonSchema);
          if (visitor.getStatus()) {
            return builder.createResponse(DoipResponseCode.Success, doipMessage).create();
          } else return builder.createResponse(DoipResponseCode.Invalid, doipMessage)
              .setBody(visitor.getException().getBytes(StandardCharsets.UTF_8)).create();
        } else {
          // The log says eventDB has no schema for this type; the request still gets the Success
          // reply below.
          LOGGER.info("eventDB里没有" + type + "类型的规范。");
        }
      }

      return builder.createResponse(DoipResponseCode.Success, doipMessage).create();
    } catch (Exception e) {
      e.printStackTrace();

      DoipMessage ret = builder.createResponse(DoipResponseCode.Invalid, doipMessage).create();
      // String.valueOf turns a null exception message into the text "null", so the body is never
      // null.
      ret.body.encodedData = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
      return ret;
    }
  }

  /**
   * Builds a doip_request or irp_request row. Absent server, client or doid objects, or absent
   * keys in them, become empty strings rather than nulls. Because of this, the casts to String
   * further down always see a value.
   */
  private Map<String, Object> getDoipOrIrpEntry(JsonObject auditLog) throws Exception {
    Map<String, Object> entry = new HashMap<>();
    if (auditLog.has("time")) {
      // Changes the JVM-wide default time zone, not just this call. The Timestamp itself holds the
      // epoch milliseconds from time unchanged.
      TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
      Timestamp ts = new Timestamp(auditLog.get("time").getAsLong());
      entry.put("time", ts);
    }

    JsonObject server = null;
    JsonObject client = null;
    JsonObject doid = null;
    if (auditLog.has("server")) {
      server = auditLog.get("server").getAsJsonObject();
    }

    entry.put("server_pubkey", getStringValueFromJson(server, "server_pubkey"));
    entry.put("server_ip", getStringValueFromJson(server, "server_ip"));
    entry.put("server_doid", getStringValueFromJson(server, "server_doid"));

    if (auditLog.has("client")) {
      client = auditLog.get("client").getAsJsonObject();
    }

    entry.put("client_pubkey", getStringValueFromJson(client, "client_pubkey"));
    entry.put("client_ip", getStringValueFromJson(client, "client_ip"));
    entry.put("client_doid", getStringValueFromJson(client, "client_doid"));

    if (auditLog.has("doid")) {
      doid = auditLog.get("doid").getAsJsonObject();
    }

    entry.put("do_prefix", getStringValueFromJson(doid, "do_prefix"));
    entry.put("do_repo", getStringValueFromJson(doid, "do_repo"));
    entry.put("do_data_id", getStringValueFromJson(doid, "do_data_id"));

    entry.put("op", getStringValueFromJson(auditLog, "op"));
    entry.put("status_code", getStringValueFromJson(auditLog, "status_code"));
    entry.put("request_hash", getStringValueFromJson(auditLog, "request_hash"));
    entry.put("response_hash", getStringValueFromJson(auditLog, "response_hash"));

    // The ledger from/to addresses come from the client and server public keys, padded or cut to
    // 40 characters.
    String from = trimTo40((String) entry.get("client_pubkey"));
    String to = trimTo40((String) entry.get("server_pubkey"));
    String record_hash = getRecordHash("bdcontract", from, to, auditLog);
    entry.put("record_hash", record_hash);
    return entry;
  }

  /**
   * Returns "" when the object is null or lacks the key. A JSON null value or a nested object
   * under the key throws from getAsString.
   */
  private String getStringValueFromJson(JsonObject jo, String key) {
    if (jo != null && jo.has(key)) {
      return jo.get(key).getAsString();
    } else {
      return "";
    }
  }

  private Map<String, Object> getEventEntry(JsonObject auditLog) {
    Map<String, Object> entry = new HashMap<>();
    if (auditLog.has("time")) {
      TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
      Timestamp ts = new Timestamp(auditLog.get("time").getAsLong());
      entry.put("time", ts);
    }

    if (auditLog.has("instance_id")) {
      // A present instance_id that is not in UUID form throws IllegalArgumentException, which
      // reaches handleUpdate's catch.
      UUID uuid = UUID.fromString(auditLog.get("instance_id").getAsString());
      entry.put("instance_id", uuid);
    }

    entry.put("type", getStringValueFromJson(auditLog, "type"));
    entry.put("user", getStringValueFromJson(auditLog, "user"));
    entry.put("target", getStringValueFromJson(auditLog, "target"));
    entry.put("status", getStringValueFromJson(auditLog, "status"));
    entry.put("metadata", getStringValueFromJson(auditLog, "metadata"));
    entry.put("hash", getStringValueFromJson(auditLog, "hash"));

    String from = trimTo40((String) entry.get("user"));
    // Event rows always go to this handler's own public key as the ledger recipient.
    String to = trimTo40(publicKey);
    String record_hash = getRecordHash("bdcontract", from, to, auditLog);
    entry.put("record_hash", record_hash);
    return entry;
  }

  private Map<String, Object> getDoEventEntry(JsonObject auditLog) {
    Map<String, Object> entry = new HashMap<>();
    if (auditLog.has("time")) {
      TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
      Timestamp ts = new Timestamp(auditLog.get("time").getAsLong());
      entry.put("time", ts);
    }

    if (auditLog.has("instance_id")) {
      UUID uuid = UUID.fromString(auditLog.get("instance_id").getAsString());
      entry.put("instance_id", uuid);
    }

    // doid fields are stored without the do_ prefix in their column names. target_doid is read
    // with plain prefix, repo and data_id keys.
    JsonObject doid = null;
    JsonObject target_doid = null;
    if (auditLog.has("doid")) {
      doid = auditLog.get("doid").getAsJsonObject();
    }

    entry.put("prefix", getStringValueFromJson(doid, "do_prefix"));
    entry.put("repo", getStringValueFromJson(doid, "do_repo"));
    entry.put("data_id", getStringValueFromJson(doid, "do_data_id"));

    if (auditLog.has("target_doid")) {
      target_doid = auditLog.get("target_doid").getAsJsonObject();
    }

    entry.put("target_prefix", getStringValueFromJson(target_doid, "prefix"));
    entry.put("target_repo", getStringValueFromJson(target_doid, "repo"));
    entry.put("target_data_id", getStringValueFromJson(target_doid, "data_id"));

    entry.put("type", getStringValueFromJson(auditLog, "type"));
    entry.put("user", getStringValueFromJson(auditLog, "user"));
    entry.put("status", getStringValueFromJson(auditLog, "status"));
    entry.put("metadata", getStringValueFromJson(auditLog, "metadata"));
    entry.put("hash", getStringValueFromJson(auditLog, "hash"));

    String from = trimTo40((String) entry.get("user"));
    String to = trimTo40(publicKey);
    String record_hash = getRecordHash("bdcontract", from, to, auditLog);
    entry.put("record_hash", record_hash);
    return entry;
  }

  /**
   * Sends the audit log to the ledger as a transaction and returns what LedgerUtil.sendTransaction
   * returns. Each row builder stores that value as record_hash. The data field is the whole audit
   * log JSON encrypted with publicKey.
   */
  private String getRecordHash(String ledger, String from, String to, JsonObject data) {
    JsonObject transaction = new JsonObject();
    // An empty ledger name is replaced by "default"; every caller here passes "bdcontract".
    if (ledger.equals("")) {
      transaction.addProperty("ledger", "default");
    } else {
      transaction.addProperty("ledger", ledger);
    }

    transaction.addProperty("from", from);
    transaction.addProperty("to", to);

    LOGGER.info("EncryptUse:" + publicKey);
    transaction.addProperty("data", SM2Util.encrypt(data.toString(), publicKey));

    // The JSON transaction is turned into a script object in the engine's global scope, the form
    // sendTransaction accepts.
    ScriptObjectMirror tranMirror =
        (ScriptObjectMirror) ScriptObjectMirror.wrap(JSONTool.convertJsonElementToMirror(transaction),
            JavaScriptEntry.getEngineGlobal());
    // Ensures a live client right before each send, so a dropped connection is replaced rather
    // than reused.
    reconnectToLedger();
    return LedgerUtil.sendTransaction(client, tranMirror);
  }

  /**
   * Synchronized so concurrent requests check and replace the shared client one at a time, and two
   * threads do not each build a client.
   */
  private synchronized void reconnectToLedger() {
    if (client == null || isShutdown(client)) {
      client = LedgerUtil.getDefaultClient();
    }
  }

  // Reads the ledger client's private gRPC channel to check whether it is still usable
  private boolean isShutdown(Client client) {
    try {
      // Client exposes no status check, so its private channel field is read by reflection.
      Field f = Client.class.getDeclaredField("channel");
      f.setAccessible(true);
      ManagedChannel channel = (ManagedChannel) f.get(client);
      return (channel.isShutdown() || channel.isTerminated());
    } catch (Exception e) {
      // Any reflection failure counts as shut down, which makes reconnectToLedger build a fresh
      // default client.
      return true;
    }
  }

  /**
   * Normalises a key to a 42-character address: "0x" plus exactly 40 characters. For example,
   * "abc" becomes "0xabc" followed by 37 zeros; null becomes "0x" plus 40 zeros; a 130-character
   * key keeps only its first 40 characters.
   */
  private String trimTo40(String pubkey) {
    if (pubkey == null) {
      pubkey = "";
      for (int i = 40; i > 0; i--) {
        pubkey = pubkey + "0";
      }
    } else {
      if (pubkey.length() > 40) {
        pubkey = pubkey.substring(0, 40);
      } else {
        // Right-pads with zeros; an empty string gets 40 zeros, the same as null.
        for (int i = 40 - pubkey.length(); i > 0; i--) {
          pubkey = pubkey + "0";
        }
      }
    }
    return ("0x" + pubkey);
  }

  @Override
  public DoipMessage handleDelete(DoipMessage doipMessage) {
    return onRequest(null, doipMessage);
  }

  @Override
  public DoipMessage handleRetrieve(DoipMessage doipMessage) {
    return onRequest(null, doipMessage);
  }
}
