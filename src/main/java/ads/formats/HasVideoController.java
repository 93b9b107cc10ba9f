package ads.formats;

import c4.yq;

/**
 * Implementers return their yq controller; nullability is not declared here.
 */
public interface HasVideoController{
    yq getVideoController();
}
