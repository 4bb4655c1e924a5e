/*
 * Holds the package-scoped C2D_MESSAGE permission name as one string constant and contains no
 * logic.
 */
package free.lyca.recharge.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="free.lyca.recharge.mobile.permission.C2D_MESSAGE";
    }
}
