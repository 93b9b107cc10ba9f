// Stand-in for the maps lifecycle delegate a map view creates.
package a4;

public interface c_2 {
}
