// Stand-in for the outside platform library, which no registry serves.
package platform.core.model.parts;

public interface PartFactory {
 Header createHeader ();
 Trailer createTrailer ();
 Body createBody ();
 Block createBlock ();
 Index createIndex ();
 Footer createFooter ();
}
