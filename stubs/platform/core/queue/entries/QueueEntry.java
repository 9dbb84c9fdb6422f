// Stand-in for the outside platform library, which no registry serves.
package platform.core.queue.entries;

public interface QueueEntry {
}
