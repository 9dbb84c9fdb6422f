// Stand-in for the outside platform library, which no registry serves.
package platform.core.model.values;

public interface Size {
}
