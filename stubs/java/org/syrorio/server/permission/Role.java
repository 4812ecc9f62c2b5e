// Stand-in for the node's roles, each a permission bit; only GrafanaHandler.handleHttpPost uses it.
package org.syrorio.server.permission;

public enum Role {
    User(1L), Provider(2L), Manager(4L);

    private final long value;

    Role(long value) {
        this.value = value;
    }

    public static long compoundValue(String[] names) {
        long ret = 0;
        for (Role role : values()) {
            for (String name : names) {
                if (role.name().equals(name)) {
                    ret |= role.value;
                }
            }
        }
        return ret;
    }
}
