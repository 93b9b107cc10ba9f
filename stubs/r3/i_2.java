// Stand-in for the Play-services API call result (a marker).
package r3;

public interface i_2 {
}
