/*
 * Holds an optional inner element followed by a run of raw bytes, whose count is set through
 * setLength. Sizing, reading and writing all handle the inner element first and the raw bytes
 * second. Each read or write returns the number of bytes it handled, so callers can chain offsets.
 * setLength must be called before readFrom, because readFrom copies exactly that many bytes. build
 * turns the inner element into a size value and wraps any failure in a model exception.
 */
package app.factories;

import platform.core.bytes.ByteArrays;
import platform.core.model.content.ContentException;
import platform.core.model.content.elements.Element;
import platform.core.model.content.values.ContentValue;
import platform.core.model.parts.Block;
import platform.core.model.values.SimpleSize;
import platform.core.model.values.Size;
import platform.core.services.Registry;

public class ValueBlock implements Block {
 /**
  * When null, build, getSize, readFrom and writeTo all skip the inner element.
  */
 private Element inner = null;
 
 /**
  * Number of raw bytes that readFrom copies after the inner element; getSize also adds it.
  */
 private int length = 0;
 
 /**
  * Bytes stored by the last readFrom. writeTo emits this array using its own length, not the
  * length field.
  */
 private byte[] data = new byte[0];
 
 public ValueBlock () {
  this (null);
 }
 public ValueBlock (Element value) {
  super();
  this.setInner(value);  
 }
 public void setInner (Element value) {
  this.inner = value;
 }
 public Element getInner () {
  return this.inner;
 }
 /**
  * A null inner element gives an empty SimpleSize. A ContentException from the inner build maps to
  * message 0, and a result that is not a ContentValue maps to message 1.
  */
 public Size build () throws platform.core.model.ModelException {
  if (this.getInner() == null) 
   return new SimpleSize();
  try {
   return new SimpleSize ((ContentValue) this.getInner().build());
  } catch (ContentException exception) {
   throw new platform.core.model.ModelException(errorMessages[0], exception);
  } catch (ClassCastException exception) {
   throw new platform.core.model.ModelException(errorMessages[1], exception);
  }
 }
 public void setLength (int length) {
  this.length = length;
 }
 /**
  * Example: length 4 and an inner element of size 10 give 14.
  */
 public int getSize () {
  int size = this.length;
  if (this.getInner() != null)
   size += this.getInner().getSize();
  return size;
 }

 /**
  * Only the inner element is compared, so blocks that differ in length or data can still be equal,
  * and two blocks with null inner elements are equal. Any object that is not a ValueBlock fails
  * the cast and gives false.
  */
 public boolean equals (Object object) {
  if (object == null)
   return false;
  try {
   ValueBlock casted = (ValueBlock)object;
   if (this.getInner() == null)
    return casted.getInner() == null;
   return this.getInner().equals(casted.getInner());
  } catch (ClassCastException exception) {
   return false;
  }  
 }
 /**
  * Uses the same single field as equals; Objects.hashCode gives 0 for a null inner element.
  */
 public int hashCode () {
  return java.util.Objects.hashCode(this.getInner());
 }
 private static String[] errorMessages;
 //Error messages are stored XOR-encoded and decoded at class load
 static {
  errorMessages = new String[5];
  { char[] encry_0 = "".toCharArray();for (int i=0,n=encry_0.length;n>i;i++) {encry_0[i]^=(i%5==0?7:i%5==1?83:i%5==2?93:i%5==3?78:31);}
  errorMessages[0] = (new String(encry_0)).intern();}
  { char[] encry_1 = "".toCharArray();for (int i=0,n=encry_1.length;n>i;i++) {encry_1[i]^=(i%5==0?7:i%5==1?83:i%5==2?93:i%5==3?78:31);}
  errorMessages[1] = (new String(encry_1)).intern();}
  { char[] encry_2 = "".toCharArray();for (int i=0,n=encry_2.length;n>i;i++) {encry_2[i]^=(i%5==0?7:i%5==1?83:i%5==2?93:i%5==3?78:31);}
  errorMessages[2] = (new String(encry_2)).intern();}
  { char[] encry_3 = "".toCharArray();for (int i=0,n=encry_3.length;n>i;i++) {encry_3[i]^=(i%5==0?7:i%5==1?83:i%5==2?93:i%5==3?78:31);}
  errorMessages[3] = (new String(encry_3)).intern();}
  { char[] encry_4 = "".toCharArray();for (int i=0,n=encry_4.length;n>i;i++) {encry_4[i]^=(i%5==0?7:i%5==1?83:i%5==2?93:i%5==3?78:31);}
  errorMessages[4] = (new String(encry_4)).intern();}
  }
 /**
  * Example: offset 5, inner element consumes 3 and length 4, so buffer[8..11] is copied and 7 is
  * returned. A failed copy becomes a SerialException with message 2 plus the cause text.
  */
 public int readFrom (final byte[] buffer, final int offset) throws platform.core.serial.SerialException {
  int total = 0;

  {
   if (this.getInner() != null)
    total += this.getInner().readFrom(buffer, offset + total);
  }

  //Data
  try { data = ByteArrays.copy(buffer, offset + total, this.length); 
  } catch (platform.core.bytes.ByteArrayException exception) {
   throw new platform.core.serial.SerialException(errorMessages[2] + exception.toString());
  }
  total += this.length;

  return total;
 }
 public int readFrom (final byte[] buffer) throws platform.core.serial.SerialException {
  return this.readFrom (buffer, 0);
 }
 /**
  * Writes the inner element, then the stored data after it. An arraycopy failure, such as a buffer
  * that is too small, becomes a SerialException with message 3.
  */
 public int writeTo (final byte[] buffer, final int offset) throws platform.core.serial.SerialException {
  int total = 0;

  {
   if (this.getInner() != null)
    total += this.getInner().writeTo(buffer, offset + total);
  }

  //Data
  try {
   System.arraycopy (data, 0, buffer, offset + total, data.length);
   total += data.length;
  } catch (Exception exception) {
   throw new platform.core.serial.SerialException(errorMessages[3] + exception.toString());
  }

  return total;
 }
 public int writeTo (final byte[] buffer) throws platform.core.serial.SerialException {
  return this.writeTo (buffer, 0);
 }
 /**
  * The buffer is sized by getSize, and the result is trimmed when writeTo writes fewer bytes.
  * Example: getSize 14 but only 10 bytes written returns a 10-byte copy. A size of 0 returns an
  * empty array without calling writeTo.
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
  * Object.clone copies fields shallowly, so the data array is shared with the original, while the
  * inner element is cloned separately. If the copy is refused, message 4 is logged and null is
  * returned.
  */
 public Object clone () {
  try {
   ValueBlock cloned = (ValueBlock) super.clone();
   if (this.getInner() != null)
    cloned.setInner((Element) this.getInner().clone());
   return cloned;
  } catch (CloneNotSupportedException exception) {
   Registry.getInstance().getLogFactory().getLogger(this.getClass().getName()).error(errorMessages[4]);
   return null;
  }
 }
}
