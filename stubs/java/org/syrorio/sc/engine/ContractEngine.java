// Stand-in for the contract engine that runs a contract: it holds the contract's files.
package org.syrorio.sc.engine;

import org.syrorio.sc.boundry.Resources;

public class ContractEngine {
    private Resources resources;

    public Resources getResources() {
        return resources;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }
}
