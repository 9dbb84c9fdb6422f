// Stand-in for the outside platform library, which no registry serves.
package platform.core.queue.entries;

public class BasicQueueEntry implements QueueEntry {
 private final Object descriptor;
 private final Object row;
 private final String label;
 public BasicQueueEntry (Object descriptor, Object row, String label) {
  this.descriptor = descriptor;
  this.row = row;
  this.label = label;
 }
 public Object getDescriptor () {
  return this.descriptor;
 }
 public Object getRow () {
  return this.row;
 }
 public String getLabel () {
  return this.label;
 }
}
