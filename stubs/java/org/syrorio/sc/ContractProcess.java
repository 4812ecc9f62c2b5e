// Stand-in for the contract engine's process: the one engine running this contract.
package org.syrorio.sc;

import org.syrorio.sc.engine.ContractEngine;

public class ContractProcess {
    public static final ContractProcess instance = new ContractProcess();
    public final ContractEngine engine = new ContractEngine();
}
