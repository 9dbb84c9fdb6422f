package app.factories;

import platform.core.model.parts.Trailer;

/**
 * Stateless Trailer part, duplicated by BasicPart's shallow clone().
 */
public class BasicTrailer extends BasicPart implements Trailer {
}
