/*
 * Answers HTTP requests for a tag index: fixed tag keys and values, tag search, and time-series or
 * table queries, each reply being JSON written through HttpResultCallback. channelRead0 hands
 * every aggregated request to a URIHandler, which dispatches to the @URIPath methods registered on
 * this instance in the constructor. GET variants flatten the query string and POST variants parse
 * the JSON body; both yield a JsonObject that goes to a shared private method. An optional
 * callback parameter is passed to HttpResultCallback with the result. search and query read the
 * shared indexer, and handleHttpPost verifies an SM2 signature and attaches a permission value
 * before calling handleReq.
 */
package org.syrorio.autoaudit.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpObject;
import io.netty.handler.codec.http.HttpRequest;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.syrorio.sc.boundry.utils.MultiTagIndexDBUtil;
import org.syrorio.sc.db.CMTables;
import org.syrorio.sc.db.KeyValueDBUtil;
import org.syrorio.sc.util.ExceptionUtil;
import org.syrorio.sc.util.JsonUtil;
import org.syrorio.server.action.HttpResultCallback;
import org.syrorio.server.http.HttpMethod;
import org.syrorio.server.http.URIHandler;
import org.syrorio.server.http.URIPath;
import org.syrorio.server.permission.Role;
import org.zz.gmhelper.SM2Util;

/**
 * Sharable lets one instance sit in every channel pipeline; its only state is the handler registry
 * and indexer, both set in the constructor and only read afterwards.
 */
@ChannelHandler.Sharable
public class GrafanaHandler extends SimpleChannelInboundHandler<HttpObject> {
  private static final String UNSUPPORTED_ACTION = "{\"msg\":\"unsupported action\"}";
  private static final Logger LOGGER = LogManager.getLogger(GrafanaHandler.class);
  /**
   * Maps HTTP method and path to the annotated methods of this instance.
   */
  URIHandler uriHandlers;
  MultiTagIndexDBUtil indexer = null;

  /**
   * The indexer may be null; search then replies with an empty array.
   */
  public GrafanaHandler(MultiTagIndexDBUtil indexer) {
    uriHandlers = new URIHandler();
    uriHandlers.register(this);
    uriHandlers.printURIHandlers();
    this.indexer = indexer;
  }

  /**
   * Keeps only the first value of each repeated key, so "/search?target=a&target=b" gives
   * {"target":"a"}; the decoder has already URL-decoded keys and values.
   */
  private JsonObject parseGetParam(FullHttpRequest msg) {
    QueryStringDecoder decoderQuery = new QueryStringDecoder(msg.uri());
    Map<String, List<String>> parameters = decoderQuery.parameters();
    JsonObject map = new JsonObject();

    for (String key : parameters.keySet()) {

      List<String> val = parameters.get(key);

      if (null != val) {
        map.addProperty(key, val.get(0));
      }
    }
    return map;

  }

  /**
   * Reads the whole readable body as UTF-8, which advances the buffer's reader index, so the body
   * can be read only once per request. A body that is not a JSON object is logged and becomes an
   * empty object, so callers see missing keys rather than an exception.
   */
  private JsonObject parsePostParam(FullHttpRequest msg) {
    ByteBuf content = msg.content();
    byte[] reqContent = new byte[content.readableBytes()];
    content.readBytes(reqContent);
    String strContent = new String(reqContent, StandardCharsets.UTF_8);
    JsonObject map;
    try {
      map = JsonParser.parseString(strContent).getAsJsonObject();
    } catch (Exception e) {
      LOGGER.error(e.getMessage());
      LOGGER.debug(ExceptionUtil.exceptionToString(e));
      map = new JsonObject();
    }
    return map;
  }

  /**
   * crossOrigin uses write rather than writeAndFlush, so its response goes out only when this
   * flush runs after the read batch.
   */
  @Override
  public void channelReadComplete(ChannelHandlerContext ctx) {
    ctx.flush();
  }

  @Override
  public void channelRead0(ChannelHandlerContext ctx, HttpObject msg) {
    if (msg instanceof FullHttpRequest) {
      FullHttpRequest request = (FullHttpRequest) msg;
      // 向uriHandlers寻求正确的处理器进行处理
      try {
        uriHandlers.handle(ctx, request);
      } catch (Exception e) {
        LOGGER.error(e.getMessage());
        LOGGER.debug(ExceptionUtil.exceptionToString(e));
      }
    } else {
      LOGGER.debug("[Ignore] " + msg.getClass().getCanonicalName());
    }
  }


  /**
   * Answers a preflight for any path with a wildcard origin and a fixed list of allowed headers.
   * The connection closes once the write completes.
   */
  @URIPath(method = HttpMethod.OPTIONS)
  public void crossOrigin(ChannelHandlerContext ctx, FullHttpRequest request) {
    DefaultFullHttpResponse fullResponse = new DefaultFullHttpResponse(request.protocolVersion(),
        HttpResponseStatus.OK, Unpooled.wrappedBuffer("success".getBytes()));
    fullResponse.headers().remove("Access-Control-Allow-Origin");
    fullResponse.headers().remove("Access-Control-Allow-Headers");
    fullResponse.headers().add("Access-Control-Allow-Origin", "*");
    fullResponse.headers().add("Access-Control-Allow-Headers",
        "Content-Type, Cookie, Accept-Encoding, User-Agent, Host, Referer, X-Requested-With, Accept, Accept-Language, Cache-Control, Connection");
    ChannelFuture f = ctx.write(fullResponse);
    f.addListener(ChannelFutureListener.CLOSE);
    LOGGER.info("[OOOOOOOOption] received!");
  }


  /**
   * Replies 200 with the string ok serialized by JsonUtil, then closes the connection.
   */
  @URIPath("/")
  public void return200OK(ChannelHandlerContext ctx, FullHttpRequest msg) throws Exception {
        DefaultFullHttpResponse response =
                new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK,
                        Unpooled.wrappedBuffer(JsonUtil.toJson("ok").getBytes()));
        ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
  }

  @URIPath(method = HttpMethod.GET, value = "/tag-keys")
  public void tagKeysGet(ChannelHandlerContext ctx, FullHttpRequest msg) {
    tagKeys(ctx, parseGetParam(msg));
  }

  @URIPath(method = HttpMethod.POST, value = "/tag-keys")
  public void tagKeysPost(ChannelHandlerContext ctx, FullHttpRequest msg) throws UnsupportedEncodingException {
    tagKeys(ctx, parsePostParam(msg));
  }

  /**
   * Returns the same two keys whatever the input; the callback name, if given, is passed to
   * HttpResultCallback, and null otherwise.
   */
  private void tagKeys(ChannelHandlerContext ctx, JsonObject map) {
    HttpResultCallback cb;
    if (map.has("callback")) {
      cb = new HttpResultCallback(ctx, map.get("callback").getAsString());
    } else
      cb = new HttpResultCallback(ctx, null);

    String ret = "[\n" +
        "    {\"type\":\"string\",\"text\":\"doip\"},\n" +
        "    {\"type\":\"string\",\"text\":\"irp\"}\n" + "]";
    cb.onResult(ret);
  }


  @URIPath(method = HttpMethod.GET, value = "/tag-values")
  public void tagValuesGet(ChannelHandlerContext ctx, FullHttpRequest msg) {
    tagValues(ctx, parseGetParam(msg));
  }

  @URIPath(method = HttpMethod.POST, value = "/tag-values")
  public void tagValuesPost(ChannelHandlerContext ctx, FullHttpRequest msg) throws UnsupportedEncodingException {
    tagValues(ctx, parsePostParam(msg));
  }


  /**
   * The key is lowercased before matching, so "DOIP" yields the seven doip operation names. A
   * missing or unknown key yields "[]".
   */
  private void tagValues(ChannelHandlerContext ctx, JsonObject map) {
    HttpResultCallback cb;
    if (map.has("callback")) {
      cb = new HttpResultCallback(ctx, map.get("callback").getAsString());
    } else
      cb = new HttpResultCallback(ctx, null);
    String key = "";
    if (map.has("key"))
      key = map.get("key").getAsString();
    String ret = "[]";
    key = key.toLowerCase();
    switch (key) {
      case "doip":
        ret = "[{\"text\":\"create\"},{\"text\":\"retrieve\"},{\"text\":\"update\"},{\"text\":\"delete\"},{\"text\":\"hello\"},{\"text\":\"listOperation\"},{\"text\":\"search\"}]";
        break;
      case "irp":
        ret = "[{\"text\":\"create\"},{\"text\":\"resolve\"},{\"text\":\"update\"},{\"text\":\"delete\"}]";
        break;
      default:
        break;
    }
    cb.onResult(ret);
  }


  @URIPath(method = HttpMethod.GET, value = "/search")
  public void searchGet(ChannelHandlerContext ctx, FullHttpRequest msg) {
    search(ctx, parseGetParam(msg));
  }

  @URIPath(method = HttpMethod.POST, value = "/search")
  public void searchPost(ChannelHandlerContext ctx, FullHttpRequest msg) throws UnsupportedEncodingException {
    search(ctx, parsePostParam(msg));
  }


  /**
   * Matches by case-sensitive substring. With tags ["doip.create","irp.resolve"] and target
   * "doip", only "doip.create" is returned. A missing target stays "", which every tag contains,
   * so all tags come back.
   */
  private void search(ChannelHandlerContext ctx, JsonObject map) {
    HttpResultCallback cb;
    if (map.has("callback")) {
      cb = new HttpResultCallback(ctx, map.get("callback").getAsString());
    } else
      cb = new HttpResultCallback(ctx, null);
    String target = "";
    if (map.has("target"))
      target = map.get("target").getAsString();

    JsonArray ret = new JsonArray();
    if (indexer != null) {
      List<String> tags = indexer.getAllTags();
      for (String str : tags) {
        if (str.contains(target))
          ret.add(str);
      }
    }
    cb.onResult(ret.toString());
  }

    /**
     * Reads the body only for the callback name and replies with an empty array.
     */
    @URIPath(method = HttpMethod.POST, value = "/annotations")
    public void annotations(ChannelHandlerContext ctx, FullHttpRequest msg) throws UnsupportedEncodingException {
        JsonObject map = parsePostParam(msg);
        HttpResultCallback cb;
        if (map.has("callback")) {
            cb = new HttpResultCallback(ctx, map.get("callback").getAsString());
        } else {
            cb = new HttpResultCallback(ctx, null);
        }
        // TODO
        LOGGER.info("TODO");
        cb.onResult("[]");
    }


  /**
   * Needs range.from, range.to, intervalMs and a targets array whose entries carry target and
   * type. A parse or lookup failure propagates to channelRead0, where it is logged. Type
   * "timeserie", in any case, goes to queryTime and anything else to queryTable, and results keep
   * the order of targets.
   */
  @URIPath(method = HttpMethod.POST, value = "/query")
  public void query(ChannelHandlerContext ctx, FullHttpRequest msg) throws Exception {
    JsonObject map = parsePostParam(msg);
      // A new formatter is made per request because SimpleDateFormat is not thread-safe and this
      // handler is shared across event-loop threads. The 'Z' is a literal, so the zone is set to
      // UTC explicitly.
      SimpleDateFormat format  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date from = format.parse(map.get("range").getAsJsonObject().get("from").getAsString());
    Date to = format.parse(map.get("range").getAsJsonObject().get("to").getAsString());
    long interval = map.get("intervalMs").getAsLong();
    JsonArray targets = map.get("targets").getAsJsonArray();
    JsonArray ret = new JsonArray();

    for (int i = 0; i < targets.size(); i++) {
      JsonObject arg = targets.get(i).getAsJsonObject();
      String tag = arg.get("target").getAsString();
      String type = arg.get("type").getAsString();
      if (type.equalsIgnoreCase("timeserie")) {
        ret.add(queryTime(from.getTime(), to.getTime(), interval, tag));
      } else {
        ret.add(queryTable(from.getTime(), to.getTime(), interval, tag));
      }
    }
    HttpResultCallback cb;
    if (map.has("callback")) {
      cb = new HttpResultCallback(ctx, map.get("callback").getAsString());
    } else {
      cb = new HttpResultCallback(ctx, null);
    }
    // TODO
    LOGGER.info("TODO");
    cb.onResult(ret.toString());
  }

  /**
   * Turns both times into offsets in the tag's index and takes their difference as the row count.
   * Only when the count is at most 1000 is a table built; otherwise an empty object is returned.
   * Columns come from the first record's keys, all typed string. Every row follows that key order,
   * with null for absent keys and extra keys dropped: first {"a","b"} and row {"b":"2","c":"3"}
   * give [null,"2"].
   */
  private JsonObject queryTable(long start, long end, long interval, String tag) {
    long from = indexer.queryOffset(tag, start);
    long to = indexer.queryOffset(tag, end);
    int count = (int) (to - from);
    JsonObject jo = new JsonObject();
    if (count <= 1000) {
      List<JsonObject> objects = indexer.queryByOffset(tag, from, count);
      JsonObject first = new JsonObject();
      if (objects.size() > 0) {
        first = objects.get(0);
      }
      JsonArray columns = new JsonArray();
      List<String> keyOrder = new ArrayList<>();
      for (String key : first.keySet()) {
        JsonObject col = new JsonObject();
        col.addProperty("type", "string");
        col.addProperty("text", key);
        columns.add(col);
        keyOrder.add(key);
      }
      jo.add("columns", columns);
      JsonArray rows = new JsonArray();
      for (JsonObject row : objects) {
        JsonArray data = new JsonArray();
        for (String key : keyOrder) {
          if (row.has(key))
            data.add(row.get(key).getAsString());
          else
            data.add(JsonNull.INSTANCE);
        }
        rows.add(data);
      }
      jo.add("rows", rows);
      jo.addProperty("type", "table");
    }
    return jo;
  }

  /**
   * Pairs count i with the bucket start, start + i*interval, value first and then millisecond
   * timestamp. Start 1000, interval 500 and counts [3,0,7] give [[3,1000],[0,1500],[7,2000]].
   */
  private JsonObject queryTime(long start, long end, long interval, String tag) {
    List<Long> data = indexer.countInInterval(tag, start, end, interval);
    JsonObject ret = new JsonObject();
    ret.addProperty("target", tag);
    JsonArray dataPoint = new JsonArray();
    for (int i = 0; i < data.size(); i++) {
      JsonArray point = new JsonArray();
      point.add(data.get(i));
      point.add(start);
      start += interval;
      dataPoint.add(point);
    }
    ret.add("datapoints", dataPoint);
    return ret;
  }


  /**
   * Parses the body like parsePostParam and grants a permission only when pubKey, action and sign
   * verify. The URI is decoded only for logging.
   */
  public void handleHttpPost(ChannelHandlerContext ctx, FullHttpRequest msg) throws UnsupportedEncodingException {
    String uri = URLDecoder.decode(msg.uri(), "UTF-8");
    LOGGER.info("handle " + uri);

    ByteBuf content = msg.content();
    byte[] reqContent = new byte[content.readableBytes()];
    content.readBytes(reqContent);
    String strContent = new String(reqContent, StandardCharsets.UTF_8);
    JsonObject map;
    try {
      map = JsonParser.parseString(strContent).getAsJsonObject();
    } catch (Exception e) {
      LOGGER.error(e.getMessage());
      LOGGER.debug(ExceptionUtil.exceptionToString(e));
      map = new JsonObject();
    }
    // Setting 0 first overwrites any permission field the client sent, and it stays 0 whenever
    // verification fails or throws.
    map.addProperty("permission", 0);
    if (map.has("pubKey")) {
      String action = map.get("action").getAsString();
      String str = "action:" + action;
      boolean verify = false;
      try {
        // The signed text is "action:" plus the action, for example "action:query". An exception
        // during verification counts as failure.
        verify = SM2Util.plainStrVerify(map.get("pubKey").getAsString(), str, map.get("sign").getAsString());
      } catch (Exception e) {
        LOGGER.error(e.getMessage());
        LOGGER.debug(ExceptionUtil.exceptionToString(e));
      }
      LOGGER.info("verify signature: " + verify);
      if (verify) {
        String pubkey = map.get("pubKey").getAsString();
        // Looks up the comma-separated role list stored for this public key in the NodeRole table.
        // Role.compoundValue combines those roles, and a fixed mask is ORed in when the list is
        // non-empty.
        String ret = KeyValueDBUtil.instance.getValue(CMTables.NodeRole.toString(), pubkey);
        long permission;
        if (ret != null && ret.length() > 0)
          permission = 0x86000d41L | Role.compoundValue(ret.split(","));
        else {
          assert ret != null;
          permission = Role.compoundValue(ret.split(","));
        }
        map.addProperty("permission", permission);
        LOGGER.info("user permission: " + permission);
      }
    }
    handleReq(map, ctx, msg);
  }

  private void handleReq(JsonObject map, ChannelHandlerContext ctx, HttpRequest req) {
  }


  /**
   * Logs only the exception's class name at warn and the stack trace at debug. The channel is not
   * closed here.
   */
  @Override
  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
    LOGGER.warn("catch exception in " + parseCtx2String(ctx) + ": " + cause.getClass().getSimpleName());
    LOGGER.debug(ExceptionUtil.exceptionToString(cause));
  }

  /**
   * Formats the handler name and channel id, joined by "@", to identify the connection in logs.
   */
  private String parseCtx2String(ChannelHandlerContext ctx) {
    return ctx.name() + "@" + ctx.channel().id();
  }
}
