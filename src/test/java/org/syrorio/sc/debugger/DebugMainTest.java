/*
 * Starts every service from a copy of backend/debugconfig.json whose ports are replaced by free
 * ones and whose ledgerParams point at the test ledger. It then checks that the DOIP, Grafana and
 * ACEI ports each answer.
 */
package org.syrorio.sc.debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.syrorio.TestHost;
import org.syrorio.acei.ACEIServer;
import org.syrorio.units.grpc.Ledger;

public class DebugMainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startBringsEveryServiceUp() throws Exception {
        TestHost.startLedger();
        JsonObject config = TestHost.debugConfig();
        int doipPort = TestHost.freePort();
        int grafanaPort = TestHost.freePort();
        int aceiPort = TestHost.freePort();
        config.addProperty("auditURI", "tcp://127.0.0.1:" + doipPort);
        config.addProperty("grafanaPort", grafanaPort);
        config.addProperty("aceiServicePort", aceiPort);
        config.add("ledgerParams", JsonParser.parseString(TestHost.ledgerParams()));
        // The copy goes into a temporary folder, so the project's config file is left unchanged.
        File copy = folder.newFile("debugconfig.json");
        Files.write(copy.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));

        // The checks run right after this call, so the services must already be listening when it
        // returns.
        DebugMain.runWithConf(copy.getPath());

        JsonObject hello = TestHost.doip(doipPort, "{\"operation\":\"0.DOIP/Op.Hello\",\"id\":\"t\"}");
        assertEquals("Success", hello.get("responseCode").getAsString());
        try (InputStream in = new URL("http://127.0.0.1:" + grafanaPort + "/tag-keys").openStream()) {
            assertTrue(TestHost.readText(in).contains("\"doip\""));
        }
        // Only height is set; the hash still comes from the header's serialized bytes, as the
        // server computes it.
        String headerHash = TestHost.deliverHeader(aceiPort, Ledger.Header.newBuilder().setHeight(1).build());
        assertTrue(ACEIServer.getTxHashByHeaderHash(headerHash).matches("[0-9a-f]{64}"));
    }
}
