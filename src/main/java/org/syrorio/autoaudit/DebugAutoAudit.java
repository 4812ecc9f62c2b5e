/*
 * Starts the debugger with a JSON configuration file at a fixed relative path.
 */
package org.syrorio.autoaudit;

import org.syrorio.sc.debugger.DebugMain;

public class DebugAutoAudit {
    public static void main(String[] args) {
        DebugMain.runWithConf("./backend/debugconfig.json");
    }
}
