/*
 * Runs one DOIP repository server built from a JSON configuration, and keeps the current one in a
 * static instance. Calling start stops the previous instance's server, then constructs a new
 * instance, whose constructor loads the configuration and runs the server at once. runServer reads
 * the audit URI and public key, records a start summary, and registers a handler built from the
 * same configuration storage before starting the server. Setup failures are not thrown; their
 * stack trace is appended to the summary, which getServerInfo returns.
 */
package org.syrorio.autoaudit.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.syrorio.auditrepo.AutoAuditRepoHandler;
import org.syrorio.doip.audit.config.TempConfigStorage;
import org.syrorio.doip.endpoint.server.DoipListenerConfig;
import org.syrorio.doip.endpoint.server.DoipServerImpl;
import org.syrorio.doip.endpoint.server.DoipServiceInfo;

public class AutoAuditRepo {
    static Logger LOGGER = LogManager.getLogger(AutoAuditRepo.class);
    static AutoAuditRepo instance;
    private TempConfigStorage configStorage;
    private DoipServerImpl server;
    private StringBuilder serviceInfo;

    public AutoAuditRepo(String config) {
        configStorage = new TempConfigStorage(config);
        runServer();
    }

    /**
     * Stops the current instance's server, if there is one, before building the replacement, whose
     * constructor starts its own server.
     */
    public static void start(String config) {
        if (instance != null) {
            instance.shutDown();
        }
        instance = new AutoAuditRepo(config);
    }

    private void shutDown() {
        server.stop();
    }

    /**
     * Reads the static instance, so start must have been called first.
     */
    public static String getServerInfo() {
        return instance.getStartInfo();
    }

    private String getStartInfo() {
        return serviceInfo.toString();
    }


    public void runServer() {
        serviceInfo = new StringBuilder();
        String version = "2.1";
        JsonObject config = configStorage.load();
        String url = config.get("auditURI").getAsString();
        String publicKey = config.get("publicKey").getAsString();
        // The summary line is written before any server setup, so it is present even when setup
        // fails below.
        serviceInfo.append(String.format("uri:%s version:%s\n",
                url, version));
        List<DoipListenerConfig> infos = new ArrayList<>();
        try {
            infos.add(new DoipListenerConfig(url, version));
            DoipServiceInfo info =
                    new DoipServiceInfo("?/AuditProxy",
                            publicKey,
                            "auditRepo", infos);

            server = new DoipServerImpl(info);

            // Counter starting at zero that is handed to the handler below.
            AtomicInteger count = new AtomicInteger(0);


            AutoAuditRepoHandler handler = new AutoAuditRepoHandler(configStorage.loadAsEndpointConfig());
            handler.count = count;
            server.setRepositoryHandler(handler);
            server.start();
        } catch (Exception e) {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            e.printStackTrace(new PrintStream(bo));
            serviceInfo.append(bo.toString()).append("\n");
        }
    }

}
