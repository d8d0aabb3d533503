/*
 * Exposes this package's C2D_MESSAGE permission name as a string constant.
 */
package com.belratix.ninjas12;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.belratix.ninjas12.permission.C2D_MESSAGE";
    }
}
