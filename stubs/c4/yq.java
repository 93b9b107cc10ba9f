// Stand-in for the ad service's video controller that ads.formats.HasVideoController returns.
package c4;

public class yq {
}
