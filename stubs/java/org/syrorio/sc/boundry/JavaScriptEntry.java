// Stand-in for the contract engine's entry for calls to the host: it answers "getLedgerParams" with
// the ledger params the host was started with, {"nodes":[{"ip":..,"port":..}]}.
package org.syrorio.sc.boundry;

public class JavaScriptEntry {
    public static final JavaScriptEntry get = new JavaScriptEntry();
    private static final Object ENGINE_GLOBAL = new Object();
    private static String ledgerParams;

    public static void setLedgerParams(String params) {
        ledgerParams = params;
    }

    public static Object getEngineGlobal() {
        return ENGINE_GLOBAL;
    }

    public String syncGet(String pubKey, String method, String arg) {
        if ("getLedgerParams".equals(method)) {
            return ledgerParams;
        }
        throw new IllegalArgumentException("the host has no method " + method);
    }
}
