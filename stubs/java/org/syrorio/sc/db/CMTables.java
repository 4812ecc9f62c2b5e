// Stand-in for the contract engine's table names; only GrafanaHandler.handleHttpPost uses it.
package org.syrorio.sc.db;

public enum CMTables {
    NodeRole
}
