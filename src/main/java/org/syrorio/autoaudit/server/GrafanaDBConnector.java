/*
 * Manages one static PostgreSQL JDBC connection and uses it to count and list audit request
 * records and to insert event rows. setConfig stores the URL and credentials and opens the
 * connection; each query or insert then calls connect to reopen it if it is closed, runs prepared
 * statements, and closes the connection again after a successful run. The script-facing methods
 * take a Nashorn script object, convert it to JSON, and return a JsonObject that reports query
 * failures as msg and code properties. countRecordByDate queries totals per type and counts per
 * event, then merges the time-bucketed results by timestamp. setConfig, insert, the public
 * countRecordByDate and the script-facing methods are synchronized on the class, so those calls
 * use the shared connection one at a time.
 */
package org.syrorio.autoaudit.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.syrorio.sc.engine.JSONTool;
import org.syrorio.sc.util.ExceptionUtil;
import org.syrorio.sc.util.JsonUtil;

import wrp.jdk.nashorn.api.scripting.ScriptObjectMirror;

public class GrafanaDBConnector {
    /**
     * Output from this class is logged under the GrafanaHandler logger name.
     */
    private static final Logger LOGGER = LogManager.getLogger(GrafanaHandler.class);
    /**
     * Shared by every query and insert; connect reopens it when it is null or closed, and the
     * operations close it when they finish.
     */
    public static Connection jdbcConnection;
    /**
     * Kept with the user name and password so connect can reopen the connection after each close.
     */
    public static String url;
    public static String userName;
    public static String password;

    /**
     * Returns "success!" when init connects, else "failed!" with the reason.
     */
    public static synchronized String setConfig(String url, String userName, String password) {
        // The credentials are stored before init runs, so connect can reuse them later even if
        // this first connection attempt fails.
        GrafanaDBConnector.url = url;
        GrafanaDBConnector.userName = userName;
        GrafanaDBConnector.password = password;
        try {
            GrafanaDBConnector.init();
        } catch (Exception e) {
            e.printStackTrace();
            return "failed! " + e.getMessage();
        }
        return "success!";
    }

    /**
     * Loads the PostgreSQL driver and closes any existing connection, then opens a new one. Driver
     * and close errors are only logged, but a failure to connect is thrown to the caller.
     */
    public static void init() throws java.sql.SQLException {
        try {
            JsonObject ret = new JsonObject();
            ret.addProperty("success", "yes");
            System.out.println(ret.get("success"));
            Class.forName("org.postgresql.Driver");
            GrafanaDBConnector.connClose(GrafanaDBConnector.jdbcConnection);
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            LOGGER.debug(ExceptionUtil.exceptionToString(e));
        }
        // This line is outside the try, so a connection failure propagates to setConfig, which
        // turns it into the failed! message.
        GrafanaDBConnector.jdbcConnection = DriverManager.getConnection(url, userName, password);
    }

    /**
     * Keeps an open connection as it is, and opens a new one only when there is none or the last
     * operation closed it.
     */
    public static void connect() throws java.sql.SQLException {
        if (GrafanaDBConnector.url == null) {
            GrafanaDBConnector.init();
        }
        if (GrafanaDBConnector.jdbcConnection == null || GrafanaDBConnector.jdbcConnection.isClosed()) {
            GrafanaDBConnector.jdbcConnection = DriverManager.getConnection(GrafanaDBConnector.url,
                    GrafanaDBConnector.userName, GrafanaDBConnector.password);
        }
    }

    /**
     * Accepts null, already closed and close-failing connections; any error is logged and never
     * thrown.
     */
    private static void connClose(Connection conn) {
        if (conn == null) {
            return;
        }
        try {
            if (conn != null && !conn.isClosed()) {
                conn.close();
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            LOGGER.debug(ExceptionUtil.exceptionToString(e));
        }
    }

    /**
     * Same handling as connClose, applied to statements.
     */
    private static void pstmtClose(PreparedStatement pstmt) {
        if (pstmt == null) {
            return;
        }
        try {
            if (pstmt != null && !pstmt.isClosed()) {
                pstmt.close();
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            LOGGER.debug(ExceptionUtil.exceptionToString(e));
        }
    }

    /**
     * Same handling as connClose, applied to result sets.
     */
    private static void resultSetClose(ResultSet rs) {
        if (rs == null) {
            return;
        }
        try {
            if (rs != null && !rs.isClosed()) {
                rs.close();
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            LOGGER.debug(ExceptionUtil.exceptionToString(e));
        }
    }

    /**
     * Expects startTime, endTime and interval in milliseconds and an eventPrefix array; doId is
     * optional, and an empty doId selects the SQL functions without a doId filter. Returns data,
     * holding counts keyed by bucket time, and total, or msg with code 1 when a query fails.
     */
    public static synchronized Object countRecordByDate(ScriptObjectMirror scriptMirrorObject) {
        JsonObject ret = new JsonObject();
        JsonObject jo = JSONTool.convertMirrorToJson(scriptMirrorObject).getAsJsonObject();

        String doId = "";
        if (jo.has("doId")) {
            doId = jo.get("doId").getAsString();
        }
        // These fields are read before the try, so a missing startTime, endTime, interval or
        // eventPrefix throws out of this method rather than producing the code 1 reply.
        Long startTime = jo.get("startTime").getAsLong();
        Long endTime = jo.get("endTime").getAsLong();
        long interval = jo.get("interval").getAsLong();
        JsonArray eventPrefix = jo.get("eventPrefix").getAsJsonArray();
        Set<String> doipEvent = new HashSet<String>();
        Set<String> irpEvent = new HashSet<String>();
        Set<String> types = new HashSet<String>();

        // An exact doip or irp asks for the total over all ops of that type, and a longer name
        // with either prefix asks for one op. Example: [doip, irp_resolve] gives types {doip} and
        // irpEvent {irp_resolve}; entries matching neither prefix are dropped.
        for (JsonElement e : eventPrefix) {
            String event = e.getAsString();
            if ("doip".equals(event) || "irp".equals(event)) {
                types.add(event);
            } else if (event.startsWith("doip")) {
                doipEvent.add(event);
            } else if (event.startsWith("irp")) {
                irpEvent.add(event);
            }
        } // trick: 将eventPrefix分类到不同Set中

        try {
            // Each partial result maps a bucket time to counts keyed by type or event name; empty
            // results are not added.
            List<TreeMap<Long, Map<String, Long>>> results = new ArrayList<TreeMap<Long, Map<String, Long>>>();
            // Each type runs its own query. The connection is closed after each query, and connect
            // reopens it for the next one.
            for (String type : types) {
                TreeMap<Long, Map<String, Long>> temp = GrafanaDBConnector.countAllRecordByDate(type, doId, startTime, endTime, interval);
                if (!temp.isEmpty()) {
                    results.add(temp);
                }
            }
            if (!doipEvent.isEmpty()) {
                TreeMap<Long, Map<String, Long>> temp = GrafanaDBConnector.countRecordByDate("doip", doId, startTime, endTime, interval,
                        doipEvent.toArray(new String[0]));
                if (!temp.isEmpty()) {
                    results.add(temp);
                }
            }
            if (!irpEvent.isEmpty()) {
                TreeMap<Long, Map<String, Long>> temp = GrafanaDBConnector.countRecordByDate("irp", doId, startTime, endTime, interval,
                        irpEvent.toArray(new String[0]));
                if (!temp.isEmpty()) {
                    results.add(temp);
                }
            }
            // total is the number of top-level entries in the converted data object.
            JsonObject jsonObject = JsonUtil.parseObjectAsJsonObject(mergeResults(results));
            ret.add("data", jsonObject);
            ret.addProperty("total", jsonObject.size());
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            LOGGER.debug(ExceptionUtil.exceptionToString(e));
            ret.addProperty("msg", "can not found repo");
            ret.addProperty("code", 1);
        }
        return ret;
    }

    /**
     * Joins the partial results by bucket time. Within one bucket, a later result's value for the
     * same key replaces the earlier one. Example: [{t1:{doip:5}}, {t1:{doip_create:2},
     * t2:{doip_create:1}}] gives {t1:{doip:5, doip_create:2}, t2:{doip_create:1}}.
     */
    private static TreeMap<Long, Map<String, Long>> mergeResults(List<TreeMap<Long, Map<String, Long>>> results) {
        // trick: 根据time合并多个结果
        TreeMap<Long, Map<String, Long>> ret = new TreeMap<Long, Map<String, Long>>();
        results.forEach(result -> {
            result.forEach((time, eventCount) -> {
                if (ret.containsKey(time)) {
                    Map<String, Long> temp = ret.get(time);
                    eventCount.forEach((k, v) -> {
                        temp.put(k, v);
                    });
                } else {
                    // A new map is used for each bucket, so later merges into this bucket leave
                    // the source result's map unchanged.
                    ret.put(time, new HashMap<String, Long>(eventCount));
                }
            });
        });
        return ret;
    }

    /**
     * Calls the type's SQL counting function and sums cnt per time_stamp, which gives one {type:
     * sum} entry per bucket.
     */
    private static TreeMap<Long, Map<String, Long>> countAllRecordByDate(String type, String doId,
                                                                         long startTime, long endTime, long interval) throws java.sql.SQLException {
        TreeMap<Long, Map<String, Long>> ret = new TreeMap<Long, Map<String, Long>>();

        // The words function, doId, startTime, endTime and interval are placeholders that
        // replaceFirst swaps below. With no doId, the doId word becomes empty and the timestamps
        // are the function's first arguments.
        String sql = "SELECT time_stamp, sum(cnt) as cnt FROM function ( " +
                "doId " +
                "TIMESTAMP 'startTime', TIMESTAMP 'endTime', interval :: BIGINT ) " +
                "GROUP BY time_stamp;";
        String function = "";
        if (type.equals("doip")) {
            function = "doip_count_by_date";
        } else if (type.equals("irp")) {
            function = "irp_count_by_date";
        }
        String[] doIdParts = new String[0];
        // The doId is split on every slash, and limit -1 keeps empty parts, so each part gets a
        // placeholder and the _and_doid function is used. Example: 86.30/repo6/ gives the parts
        // [86.30, repo6, ""] and the placeholders '?, ?, ?, '.
        if (!doId.equals("")) {
            function += "_and_doid";
            doIdParts = doId.split("/", -1);
            doId = doIdPlaceholders(doIdParts.length);
        }

        sql = sql.replaceFirst("function", function);
        sql = sql.replaceFirst("doId", doId);
        // The bucket bounds are formatted in GMT and embedded as TIMESTAMP literals; for example,
        // 0 ms becomes 1970-01-01 00:00:00.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        String startStr = df.format(startTime);
        String endStr = df.format(endTime);
        sql = sql.replaceFirst("startTime", startStr);
        sql = sql.replaceFirst("endTime", endStr);
        // The function takes the bucket width in whole seconds: 3600000 ms becomes 3600, and 1500
        // ms is truncated to 1.
        sql = sql.replaceFirst("interval", Long.toString(interval / 1000));

        GrafanaDBConnector.connect();
        PreparedStatement pstmt = jdbcConnection.prepareStatement(sql);
        int paramIndex = 1;
        // The doId parts are the only bound parameters in this query, and they fill placeholders 1
        // to n in order.
        for (String part : doIdParts) {
            pstmt.setString(paramIndex++, part);
        }
        ResultSet rs = pstmt.executeQuery();
        while (rs.next()) {
            Long time = rs.getLong("time_stamp");
            Map<String, Long> eventCount = new HashMap<String, Long>();
            // GROUP BY gives one row per time_stamp, so each bucket gets its own map holding only
            // the type name.
            eventCount.put(type, rs.getLong("cnt"));
            ret.put(time, eventCount);
        }
        GrafanaDBConnector.resultSetClose(rs);
        GrafanaDBConnector.pstmtClose(pstmt);
        // Closes the shared static connection; its callers hold the class lock, so no other call
        // is using it.
        GrafanaDBConnector.connClose(GrafanaDBConnector.jdbcConnection);
        return ret;
    }

    /**
     * Works like countAllRecordByDate but returns a count per op, stored under the caller's event
     * names instead of the type. eventPrefix must not be empty, because building the placeholder
     * list needs at least one entry.
     */
    public static synchronized TreeMap<Long, Map<String, Long>> countRecordByDate(String type, String doId,
                                                                                  long startTime, long endTime, long interval, String[] eventPrefix) throws java.sql.SQLException {
        TreeMap<Long, Map<String, Long>> ret = new TreeMap<Long, Map<String, Long>>();

        // The IN list gets one placeholder per event, placed after the doId placeholders; rows
        // come back ordered by time, then by op.
        String sql = "SELECT * FROM function ( " +
                "doId " +
                "TIMESTAMP 'startTime', TIMESTAMP 'endTime', interval :: BIGINT ) " +
                "WHERE op IN ( ops ) " +
                "ORDER BY time_stamp ASC, op ASC;";
        String function = "";
        if (type.equals("doip")) {
            function = "doip_count_by_date";
        } else if (type.equals("irp")) {
            function = "irp_count_by_date";
        }
        String[] doIdParts = new String[0];
        if (!doId.equals("")) {
            function += "_and_doid";
            doIdParts = doId.split("/", -1);
            doId = doIdPlaceholders(doIdParts.length);
        }

        sql = sql.replaceFirst("function", function);
        sql = sql.replaceFirst("doId", doId);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        String startStr = df.format(startTime);
        String endStr = df.format(endTime);
        sql = sql.replaceFirst("startTime", startStr);
        sql = sql.replaceFirst("endTime", endStr);
        sql = sql.replaceFirst("interval", Long.toString(interval / 1000));

        StringBuilder ops = new StringBuilder();
        List<String> opValues = new ArrayList<String>();
        for (String prefix : eventPrefix) {
            ops.append("?,");
            // The op value drops the type prefix and the underscores and is lower-cased. With type
            // doip, doip_Create_DO becomes createdo.
            opValues.add(prefix.substring(type.length()).replaceAll("_", "").toLowerCase());
        }
        // Removes the trailing comma, so ?,?, becomes ?,?. With no events lastIndexOf returns -1
        // and deleteCharAt throws.
        ops.deleteCharAt(ops.lastIndexOf(","));
        sql = sql.replaceFirst("ops", ops.toString());

        GrafanaDBConnector.connect();
        PreparedStatement pstmt = jdbcConnection.prepareStatement(sql);
        int paramIndex = 1;
        for (String part : doIdParts) {
            pstmt.setString(paramIndex++, part);
        }
        // The op values are bound after the doId parts, in the same order as their placeholders in
        // the SQL text.
        for (String op : opValues) {
            pstmt.setString(paramIndex++, op);
        }
        ResultSet rs = pstmt.executeQuery();
        // Each row's count goes to the events whose op is the row's op, so an op with no row in a
        // time bucket is left out of that bucket and shifts no other count.
        while (rs.next()) {
            Long time = rs.getLong("time_stamp");
            String op = rs.getString("op");
            // computeIfAbsent keeps one map per bucket, so several op rows with the same time all
            // land in it.
            Map<String, Long> eventCount = ret.computeIfAbsent(time, t -> new HashMap<String, Long>());
            // Event names that reduce to the same op, such as doip_createdo and doipCreateDo, each
            // receive that row's count.
            for (int i = 0; i < eventPrefix.length; i++) {
                if (opValues.get(i).equals(op)) {
                    eventCount.put(eventPrefix[i], rs.getLong("cnt"));
                }
            }
        }
        GrafanaDBConnector.resultSetClose(rs);
        GrafanaDBConnector.pstmtClose(pstmt);
        GrafanaDBConnector.connClose(GrafanaDBConnector.jdbcConnection);
        return ret;
    }

    /**
     * Each placeholder carries its own comma and space, so the list runs straight into the
     * TIMESTAMP arguments of the template: a count of 3 gives '?, ?, ?, ' and 0 gives an empty
     * string.
     */
    private static String doIdPlaceholders(int count) {
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < count; i++) {
            placeholders.append("?, ");
        }
        return placeholders.toString();
    }

    /**
     * Inserts one row, with one quoted column and one placeholder per map entry. Nothing is
     * written when time is absent or equals the string "0".
     */
    public static synchronized void insert(String schema, String table, Map<String, Object> items)
            throws java.sql.SQLException {
        // Only a String "0" matches this check; a Timestamp or a numeric zero is not equal to the
        // string.
        if (!items.containsKey("time") || items.get("time").equals("0")) {
            return;
        }
        StringBuilder columns = new StringBuilder();
        StringBuilder values = new StringBuilder();
        // The entries are copied into one list, which gives both the column text and the bindings,
        // so columns and values stay in the same order.
        List<Map.Entry<String, Object>> list = new ArrayList<Map.Entry<String, Object>>(items.entrySet());
        list.forEach(item -> {
            columns.append("\"").append(item.getKey()).append("\",");
            values.append("?,");
        });
        // The map always holds time at this point, so both builders have a trailing comma to
        // remove.
        columns.deleteCharAt(columns.lastIndexOf(","));
        values.deleteCharAt(values.lastIndexOf(","));

        // The schema, table and column names are written into the SQL text; only the values are
        // bound parameters.
        String sql = "INSERT INTO \"" + schema + "\".\"" + table + "\" (" + columns + ") VALUES (" +
                values + ")";
        PreparedStatement pstmt = null;
        try {
            GrafanaDBConnector.connect();
            pstmt = jdbcConnection.prepareStatement(sql);
            int i = 1;
            for (Map.Entry<String, Object> item : list) {
                pstmt.setObject(i, item.getValue());
                i++;
            }
            System.out.println(pstmt);
            pstmt.executeUpdate();
        } catch (java.sql.SQLException e) {
            LOGGER.error(e.getMessage());
            LOGGER.debug(ExceptionUtil.exceptionToString(e));
            throw e;
        } finally {
            GrafanaDBConnector.pstmtClose(pstmt);
            GrafanaDBConnector.connClose(GrafanaDBConnector.jdbcConnection);
        }
    }

    /**
     * Expects doId as prefix/repo/data_id, startTime and endTime in milliseconds, and event names
     * such as doip_createdo. Returns one {count, data} object per event name, or msg with code 1
     * on failure.
     */
    public static synchronized Object queryDoRecordByDate(ScriptObjectMirror scriptMirrorObject) {
        JsonObject jo = JSONTool.convertMirrorToJson(scriptMirrorObject).getAsJsonObject();
        JsonObject ret = new JsonObject();
        String doIdStr = jo.get("doId").getAsString();
        // split drops trailing empty parts, and parts 0 to 2 are read inside the try, so a doId
        // with fewer than three parts ends in the code 1 reply.
        String[] doId = doIdStr.split("/");
        // trick: 设置默认时区为0时区，数据库中的timestamp with timezone字段保存和获取数据时按该时区转换
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        // The range is half-open: rows match when time >= startTime and time < endTime.
        Timestamp startTime = new Timestamp(jo.get("startTime").getAsLong());
        Timestamp endTime = new Timestamp(jo.get("endTime").getAsLong());
        String doipSql = "SELECT * FROM \"public\".\"doip_request\" WHERE \"op\" = ? AND " +
                "\"do_prefix\" = ? AND \"do_repo\" = ? AND \"do_data_id\" = ? AND (\"time\" >= ? AND " +
                "\"time\" < ?);";
        // Only the table name changes, so both statements take the same six parameters.
        String irpSql = doipSql.replaceAll("doip_request", "irp_request");

        try {
            GrafanaDBConnector.connect();
            PreparedStatement doipPstmt = jdbcConnection.prepareStatement(doipSql);
            PreparedStatement irpPstmt = jdbcConnection.prepareStatement(irpSql);
            JsonArray eventPrefix = jo.get("eventPrefix").getAsJsonArray();
            for (int i = 0; i < eventPrefix.size(); i++) {
                String event = eventPrefix.get(i).getAsString(); // e.g., doip_createdo
                // The text before the first underscore picks the table: doip, in any case, selects
                // doip_request, and anything else selects irp_request. A name without an
                // underscore gives index -1, and substring throws.
                int index = event.indexOf('_');
                String table = event.substring(0, index);
                PreparedStatement pstmt;
                if ("doip".equals(table.toLowerCase())) {
                    pstmt = doipPstmt;
                } else {
                    pstmt = irpPstmt;
                }
                // The op is the rest of the name with its first letter upper-cased, so
                // doip_createdo gives Createdo.
                String op =
                        event.substring(index + 1, index + 2).toUpperCase() + event.substring(index + 2);
                pstmt.setString(1, op);
                pstmt.setString(2, doId[0]);
                pstmt.setString(3, doId[1]);
                pstmt.setString(4, doId[2]);
                pstmt.setTimestamp(5, startTime);
                pstmt.setTimestamp(6, endTime);
                // The two statements can be reused across events because all six parameters are
                // set again before each run.
                JsonObject ret_event = GrafanaDBConnector.queryRequestSql(pstmt);
                ret.add(event, ret_event);
            }
            GrafanaDBConnector.pstmtClose(doipPstmt);
            GrafanaDBConnector.pstmtClose(irpPstmt);
            GrafanaDBConnector.connClose(GrafanaDBConnector.jdbcConnection);
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            LOGGER.debug(ExceptionUtil.exceptionToString(e));
            ret.addProperty("msg", "can not found repo");
            ret.addProperty("code", 1);
        }
        return ret;
    }

    /**
     * Takes the same request fields as queryDoRecordByDate, but pages with offset and count
     * instead of a time range.
     */
    public static synchronized Object queryDoRecordByOffset(ScriptObjectMirror scriptMirrorObject) {
        JsonObject jo = JSONTool.convertMirrorToJson(scriptMirrorObject).getAsJsonObject();
        JsonObject ret = new JsonObject();
        String doIdStr = jo.get("doId").getAsString();
        String[] doId = doIdStr.split("/");
        int offset = jo.get("offset").getAsInt();
        int row_count = jo.get("count").getAsInt();
        // LIMIT and OFFSET apply to the rows that pass the op and doId filters.
        String doipSql = "SELECT * FROM " +
                "(SELECT * FROM \"public\".\"doip_request\" WHERE \"op\" = ? AND \"do_prefix\" = ? AND " +
                "\"do_repo\" = ? AND \"do_data_id\" = ? ) AS \"doip\" LIMIT ? OFFSET ?;";
        String irpSql = doipSql.replaceAll("doip_request", "irp_request");

        try {
            GrafanaDBConnector.connect();
            PreparedStatement doipPstmt = jdbcConnection.prepareStatement(doipSql);
            PreparedStatement irpPstmt = jdbcConnection.prepareStatement(irpSql);
            JsonArray eventPrefix = jo.get("eventPrefix").getAsJsonArray();
            for (int i = 0; i < eventPrefix.size(); i++) {
                String event = eventPrefix.get(i).getAsString(); // e.g., doip_createdo
                int index = event.indexOf('_');
                String table = event.substring(0, index);
                PreparedStatement pstmt;
                if ("doip".equals(table.toLowerCase())) {
                    pstmt = jdbcConnection.prepareStatement(doipSql);
                } else {
                    pstmt = jdbcConnection.prepareStatement(irpSql);
                }
                String op =
                        event.substring(index + 1, index + 2).toUpperCase() + event.substring(index + 2);
                pstmt.setString(1, op);
                pstmt.setString(2, doId[0]);
                pstmt.setString(3, doId[1]);
                pstmt.setString(4, doId[2]);
                // Parameter 5 is LIMIT and parameter 6 is OFFSET, the order they appear in the
                // SQL.
                pstmt.setInt(5, row_count);
                // offset is 1-based: offset 1 with count 10 skips no rows and returns the first
                // ten matches.
                pstmt.setInt(6, offset - 1);
                JsonObject ret_event = GrafanaDBConnector.queryRequestSql(pstmt);
                ret.add(event, ret_event);
            }
            GrafanaDBConnector.pstmtClose(doipPstmt);
            GrafanaDBConnector.pstmtClose(irpPstmt);
            GrafanaDBConnector.connClose(GrafanaDBConnector.jdbcConnection);
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            LOGGER.debug(ExceptionUtil.exceptionToString(e));
            ret.addProperty("msg", "can not found repo");
            ret.addProperty("code", 1);
        }
        return ret;
    }

    /**
     * Runs a statement whose parameters are already bound and returns count, the number of rows,
     * and data, one object per row holding the fixed column list.
     */
    private static JsonObject queryRequestSql(PreparedStatement pstmt) throws java.sql.SQLException {
        String[] cols = {"time", "server_pubkey", "server_ip", "server_doid", "client_pubkey",
                "client_ip", "client_doid",
                "do_prefix", "do_repo", "do_data_id", "op", "status_code", "request_hash",
                "response_hash"};
        ResultSet rs = null;
        int count = 0;
        JsonObject ret = new JsonObject();
        JsonArray data = new JsonArray();
        rs = pstmt.executeQuery();
        while (rs.next()) {
            count++;
            JsonObject row = new JsonObject();
            for (String col : cols) {
                if (col.equals("time")) {
                    // trick: time列用rs.getTimestamp(col)读取，按默认时区格式化
                    row.addProperty(col, rs.getTimestamp(col).toString());
                } else {
                    // The other columns are read as strings, and a SQL NULL becomes a JSON null.
                    row.addProperty(col, rs.getString(col));
                }
            }
            data.add(row);
        }
        ret.addProperty("count", count);
        ret.add("data", data);
        // Only the result set is closed here; the statement is left for the caller to close.
        GrafanaDBConnector.resultSetClose(rs);
        return ret;
    }

    /**
     * Manual run that sets up the connection and inserts one sample row into public.do_event.
     */
    public static void main(String[] args) throws java.sql.SQLException {
        url = "jdbc:postgresql://db.example:45432/auditlog?useServerPrepStmts=true";
        userName = "grafana";
        password = "<password>";
        GrafanaDBConnector.setConfig(url, userName, password);
        Map<String, Object> map = new HashMap<String, Object>();
        // trick: 设置默认时区为0时区，数据库中的timestamp with timezone字段保存和获取数据时按该时区转换
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        Timestamp ts = new Timestamp(1644390000000L);
        // time is a Timestamp, so the string "0" check in insert lets the row through.
        map.put("time", ts);
        UUID uuid = UUID.fromString("5f802693-d81e-4967-8781-19f920a750dd");
        map.put("instance_id", uuid);
        map.put("type", "apply_publish");
        map.put("user", "UserKeyGGG");
        map.put("prefix", "86.30");
        map.put("repo", "repo6");
        map.put("data_id", "shpa");
        map.put("target_prefix", "86.20.100");
        map.put("target_repo", "repo4");
        map.put("target_data_id", "ge");
        map.put("status", "ok");
        map.put(
                "metadata",
                "SlU7s(a@@uBv6rmrbJ]$&OlFIsp3NrNyCEGkx9F099ThTGfZzwZaKhGIjcBeZN61VJJjWwBHeJ)90EFyownw0V)6MLZpk6" +
                        ")bxgEq");
        map.put("hash", "6850DEA8430A90D75212718289FFBBA0B5DEAA474082145B9C5E9FB42EE448AE");
        map.put("record_hash", "957CC71D1C88E8D9EE91129589654440591F03F677A21C390F6776329900FBD8");
        // HashMap keys give no fixed column order, but insert builds its columns and bindings from
        // one list, so they still line up.
        GrafanaDBConnector.insert("public", "do_event", map);
    }
}
