/*
 * Supplies queue records through a shared instance, cloning a configured CompoundRecord prototype
 * or making an empty one when no prototype is set.
 */
package app.records;

import platform.core.queue.records.QueueRecord;
import platform.core.queue.records.QueueRecordFactory;

public class RecordProvider implements QueueRecordFactory {
 private CompoundRecord prototype;
 private static RecordProvider instance = new RecordProvider();
 public static RecordProvider getInstance () {
  return instance;
 }
 /**
  * Passes on null if the prototype refuses to be cloned.
  */
 public QueueRecord create () {
  if (this.prototype != null)
   return (CompoundRecord) this.prototype.clone();
  else
   return new CompoundRecord();
 }
 public void setPrototype (CompoundRecord prototype) {
  this.prototype = prototype;
 }
}
