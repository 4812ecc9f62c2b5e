/*
 * Starts one process-wide gRPC application server for transaction-hash lookups, configured from a
 * JSON config and the ledger's node parameters. start replaces the single static instance and
 * shuts down the previous instance's server first. The constructor loads the config and runs the
 * server at once. The static lookup methods forward straight to ACEIApplicationServer's static
 * methods and never use the instance's server.
 */
package org.syrorio.acei;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.syrorio.doip.audit.config.TempConfigStorage;
import org.syrorio.sc.boundry.JavaScriptEntry;
import org.syrorio.units.grpc.ACEIApplicationServer;

public class ACEIServer {
    static Logger LOGGER = LogManager.getLogger(ACEIServer.class);
    static ACEIServer instance;
    private TempConfigStorage configStorage;
    private ACEIApplicationServer aceiApplicationServer;

    public ACEIServer(String config) {
        configStorage = new TempConfigStorage(config);
        runServer();
    }

    public static void start(String config) {
        // The old server is shut down before the new one is built, so this class never holds two
        // running servers at once.
        if (instance != null)
            instance.shutDown();
        instance = new ACEIServer(config);
    }

    private void shutDown() {
        aceiApplicationServer.shutdown();
    }

    /**
     * json_template:{
     * <p>
     * "aceiServicePort" : "2053"
     * <p>
     * }
     * <p>
     * The ledger host and port are taken from the first node of the ledger params.
     */
    public void runServer() {
        JsonObject config = this.configStorage.load();
        // The service port stays 2053 unless the config has aceiServicePort. The host and port
        // defaults below are always overwritten by the first ledger node.
        int port = 2053;
        String bdledger_host = "localhost";
        int bdledger_port = 21121;
        if (config.has("aceiServicePort"))
            port = config.get("aceiServicePort").getAsInt();

        String ledgerParam = JavaScriptEntry.get.syncGet("", "getLedgerParams", "");
        JsonElement jo = JsonParser.parseString(ledgerParam);
        // The ledger params JSON must hold a nodes array whose first entry is an object with ip
        // and port; any other shape throws here and the server is not created.
        JsonObject param =
                jo.getAsJsonObject().get("nodes").getAsJsonArray().get(0).getAsJsonObject();
        bdledger_host = param.get("ip").getAsString();
        bdledger_port = param.get("port").getAsInt();
        this.aceiApplicationServer = ACEIApplicationServer.init(port, bdledger_host, bdledger_port);

    }

    public static String getTxHashByHeaderHash(String req) {
        if (instance == null)
            LOGGER.warn("instance is null!");
        return ACEIApplicationServer.getTxHashByHeaderHash(req);
    }

    public static String getTxHashByTxHash(String req) {
        return ACEIApplicationServer.getTxHashByTxHash(req);
    }


}
