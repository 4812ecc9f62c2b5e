// Stand-in for the contract engine's debugger: reads a JSON config, sets the host up (the contract's
// files from the config file's folder, the ledger params from "ledgerParams") and does what the
// contract does on creation: the database settings, the audit repository, the Grafana data source
// on "grafanaPort" and the ACEI server.
package org.syrorio.sc.debugger;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.syrorio.acei.ACEIServer;
import org.syrorio.autoaudit.server.AutoAuditRepo;
import org.syrorio.autoaudit.server.GrafanaDBConnector;
import org.syrorio.autoaudit.server.GrafanaServer;
import org.syrorio.sc.ContractProcess;
import org.syrorio.sc.boundry.JavaScriptEntry;
import org.syrorio.sc.boundry.Resources;
import org.syrorio.sc.boundry.utils.MultiTagIndexDBUtil;

public class DebugMain {
    public static void runWithConf(String path) {
        File file = new File(path);
        String config;
        try {
            config = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + file.getAbsolutePath(), e);
        }
        JsonObject json = JsonParser.parseString(config).getAsJsonObject();
        ContractProcess.instance.engine.setResources(new Resources(file.getAbsoluteFile().getParentFile()));
        JavaScriptEntry.setLedgerParams(json.get("ledgerParams").toString());

        System.out.println(GrafanaDBConnector.setConfig(json.get("dbURL").getAsString(),
                json.get("dbUser").getAsString(), json.get("dbPassword").getAsString()));
        AutoAuditRepo.start(config);
        System.out.println(AutoAuditRepo.getServerInfo());
        new GrafanaServer(json.get("grafanaPort").getAsInt(), new MultiTagIndexDBUtil());
        ACEIServer.start(config);
    }
}
