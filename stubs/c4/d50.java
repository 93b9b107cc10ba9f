// Stand-in for the maps initializer's slot: `A` is the camera update factory, set once a map view
// creates its map.
package c4;

public final class d50 {
    public static n4.a_2 A;
}
