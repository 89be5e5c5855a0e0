/*
 * Holds a single compile-time constant, SERVER, fixed at true.
 */
package velvilor;

public class Compilation {

    public static final boolean SERVER = true;

}
