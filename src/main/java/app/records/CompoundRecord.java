/*
 * A queue record that combines an optional descriptor, an optional row and a label, followed by a
 * run of raw bytes of set length. Reading, writing and sizing all take the row first, then the
 * descriptor, then the raw bytes. The label is never serialized and only travels through
 * toDescriptor and clone. toDescriptor builds both parts into a queue entry together with the
 * label.
 */
package app.records;

import platform.core.bytes.ByteArrays;
import platform.core.model.parts.Descriptor;
import platform.core.queue.entries.BasicQueueEntry;
import platform.core.queue.entries.QueueEntry;
import platform.core.queue.records.QueueRecord;
import platform.core.services.Registry;
import platform.core.table.rows.Row;

import java.io.Serializable;

public class CompoundRecord implements QueueRecord, Serializable {
 /**
  * Count of trailing raw bytes, used by readFrom and getSize.
  */
 private int length = 0;
 
 /**
  * Trailing bytes from the last readFrom; writeTo emits this array.
  */
 private byte[] data = new byte[0];
 
 /**
  * With every part null, the record's size is just the length field.
  */
 public CompoundRecord () {
  super();
  this.setFirst(null);
  this.setSecond(null);
  this.setLabel(null);
 }
 public CompoundRecord (Descriptor first, Row second, String label) {
  super();
  this.setFirst(first);
  this.setSecond(second);
  this.setLabel(label);
 }
 public Descriptor getFirst () {
  return this.first;
 }
 private Descriptor first;
 public void setFirst (Descriptor first) {
  this.first = first;
 }
 public Row getSecond () {
  return this.second;
 }
 private Row second;
 public void setSecond (Row second) {
  this.second = second;
 }
 public String getLabel () {
  return this.label;
 }
 private String label;
 public void setLabel (String label) {
  this.label = label;
 }
 public void setLength (int length) {
  this.length = length;
 }
 /**
  * Example: row size 12, descriptor size 6 and length 2 give 20. A ClassCastException from the
  * descriptor is ignored, which leaves its size out of the total.
  */
 public int getSize () {
  int size = 0;
  if (this.getSecond() != null)
   size += this.getSecond().getSize ();
  if (this.getFirst() != null) try {
   size += this.getFirst().getSize ();
  } catch (ClassCastException exception) {      

  }
  size += length;
  return size;
 }
 /**
  * Null parts are passed to the entry as null. Build failures from either part propagate as
  * ModelException.
  */
 public QueueEntry toDescriptor () throws platform.core.model.ModelException {
  return new BasicQueueEntry (this.getFirst() == null ? null : this.getFirst().build(), this.getSecond() == null ? null : this.getSecond().build(), this.getLabel());
 }
 private static String[] errorMessages;
 //Error messages are stored XOR-encoded and decoded at class load
 static {
  errorMessages = new String[3];
  { char[] encry_0 = "".toCharArray();for (int i=0,n=encry_0.length;n>i;i++) {encry_0[i]^=(i%5==0?69:i%5==1?36:i%5==2?43:i%5==3?20:116);}
  errorMessages[0] = (new String(encry_0)).intern();}
  { char[] encry_1 = "".toCharArray();for (int i=0,n=encry_1.length;n>i;i++) {encry_1[i]^=(i%5==0?69:i%5==1?36:i%5==2?43:i%5==3?20:116);}
  errorMessages[1] = (new String(encry_1)).intern();}
  { char[] encry_2 = "".toCharArray();for (int i=0,n=encry_2.length;n>i;i++) {encry_2[i]^=(i%5==0?69:i%5==1?36:i%5==2?43:i%5==3?20:116);}
  errorMessages[2] = (new String(encry_2)).intern();}
  }
 /**
  * Reads the row at offset, the descriptor after the row's bytes, then the raw bytes; this order
  * must match writeTo. Example: offset 0, row 12, descriptor 6 and length 2 copy bytes 18..19 and
  * return 20. A failed copy maps to message 1.
  */
 public int readFrom (final byte[] buffer, final int offset) throws platform.core.serial.SerialException {
  int total = 0;
  {
   if (this.getSecond() != null)
    total += this.getSecond().readFrom(buffer, offset + total);
  }

  {
   if (this.getFirst() != null) try {
    total += this.getFirst().readFrom(buffer, offset + total);    
   } catch (ClassCastException exception) {
    
   }
  }

  //Data
  try { data = ByteArrays.copy(buffer, offset + total, this.length); 
  } catch (platform.core.bytes.ByteArrayException exception) {
   throw new platform.core.serial.SerialException(errorMessages[1] + exception.toString());
  }
  total += this.length;

  return total;
 }
 public int readFrom (final byte[] buffer) throws platform.core.serial.SerialException {
  return this.readFrom (buffer, 0);
 }
 /**
  * Uses the same order as readFrom; an arraycopy failure maps to message 0.
  */
 public int writeTo (final byte[] buffer, final int offset) throws platform.core.serial.SerialException {
  int total = 0;

  {
   if (this.getSecond() != null)
    total += this.getSecond().writeTo(buffer, offset + total);
  }

  {
   if (this.getFirst() != null) try {
    total += this.getFirst().writeTo(buffer, offset + total);
   } catch (ClassCastException exception) {

   }
  }

  //Data
  try {
   System.arraycopy (data, 0, buffer, offset + total, data.length);
   total += data.length;
  } catch (Exception exception) {
   throw new platform.core.serial.SerialException(errorMessages[0] + exception.toString());
  }

  return total;
 }
 public int writeTo (final byte[] buffer) throws platform.core.serial.SerialException {
  return this.writeTo (buffer, 0);
 }
 /**
  * A size of 0 returns an empty array. Otherwise the buffer is trimmed to the bytes actually
  * written.
  */
 public byte[] toByteArray () throws platform.core.serial.SerialException {
  int length = this.getSize ();
  if (length == 0) 
   return new byte[0];
  else {
   byte[] buffer = new byte[length];
   int amount = this.writeTo (buffer, 0);
   if (amount < buffer.length) {
    byte[] new_buffer = new byte[amount];
    System.arraycopy(buffer, 0, new_buffer, 0, amount);
    buffer = new_buffer;
   }
   return buffer;
  }
 }
 /**
  * The label, descriptor and row are copied separately, but the data array stays shared through
  * the shallow Object.clone. If the copy is refused, message 2 is logged and null is returned.
  */
 public Object clone () {
  try {
   CompoundRecord cloned = (CompoundRecord) super.clone ();
   if (this.getLabel() != null)
    cloned.setLabel (new String (this.getLabel()));
   if (this.getFirst() != null)
    cloned.setFirst ((Descriptor) this.getFirst().clone());
   if (this.getSecond() != null)
    cloned.setSecond ((Row) this.getSecond().clone());
   return cloned;
  } catch (CloneNotSupportedException exception) {
   Registry.getInstance().getLogFactory().getLogger(this.getClass().getName()).error(errorMessages[2]);
   return null;
  }
 }
}
