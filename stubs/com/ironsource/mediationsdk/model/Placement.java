// Stand-in for the IronSource mediation SDK's placement (not served here).
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String name;

    public Placement(String name) {
        this.name = name;
    }
}
