// Stand-in for the outside platform library, which no registry serves.
package platform.core.queue.records;

public interface QueueRecord extends Cloneable {
}
