// Stand-in for the ad library's static slot that holds the gate's callback (see gate.ActionGate).
package c4;

import gate.GateCallback;

public final class s0_2 {
    public static GateCallback t;
}
