// Stand-in for the contract engine's ledger helper: a client for the first node of the host's
// ledger params, and sending a script object {ledger, from, to, data} as one transaction.
package org.syrorio.sc.boundry.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.syrorio.bdledger.api.grpc.Client;
import org.syrorio.sc.boundry.JavaScriptEntry;
import org.syrorio.sc.engine.JSONTool;

import wrp.jdk.nashorn.api.scripting.ScriptObjectMirror;

public class LedgerUtil {
    public static Client getDefaultClient() {
        JsonObject node = JsonParser.parseString(JavaScriptEntry.get.syncGet("", "getLedgerParams", ""))
                .getAsJsonObject().get("nodes").getAsJsonArray().get(0).getAsJsonObject();
        return new Client(node.get("ip").getAsString(), node.get("port").getAsInt());
    }

    public static String sendTransaction(Client client, ScriptObjectMirror tx) {
        JsonObject json = JSONTool.convertMirrorToJson(tx).getAsJsonObject();
        return client.sendTransaction(json.get("ledger").getAsString(), json.get("from").getAsString(),
                json.get("to").getAsString(), json.get("data").getAsString());
    }
}
