package ads.formats;

import com.google.android.gms.ads.VideoController;

/**
 * Implementers return their video controller; nullability is not declared here.
 */
public interface HasVideoController{
    VideoController getVideoController();
}
