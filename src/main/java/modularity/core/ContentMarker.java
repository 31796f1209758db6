package modularity.core;

/**
 * Marker for content types.
 */
public interface ContentMarker {

}
