/*
 * Hears each change of the finder model, together with which kind of change it was.
 */
package model;

public interface ModelListener {
    void onModelChanged(SatelliteFinderModel source, ObservableModel.ChangeType api);
}
