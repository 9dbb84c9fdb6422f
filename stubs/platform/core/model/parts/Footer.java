// Stand-in for the outside platform library, which no registry serves.
package platform.core.model.parts;

public interface Footer extends Cloneable {
}
