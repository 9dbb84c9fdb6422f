/*
 * A key identified by name, path and version, which together drive equality and hashing. It also
 * carries a raw byte payload of a set length for serialization. The payload is filled by readFrom
 * after setLength and is not part of equality. toByteArray sizes its buffer from getLength, while
 * writeTo emits whatever readFrom last stored.
 */
package app.keys;

import platform.core.bytes.ByteArrays;
import app.serial.Encodable;
import platform.core.serial.SerialException;

public class PageKey implements Encodable {
 /**
  * Number of bytes readFrom copies and the buffer size toByteArray allocates.
  */
 private int length = 0;
 
 /**
  * Empty until readFrom stores a payload.
  */
 private byte[] data = new byte[0];
 
 private String name;
 private String path;
 private int version;
 public PageKey (String name, String path, int version) {
  super();
  this.setName(name);
  this.setPath(path);
  this.setVersion(version);  
 }
 public void setName (String name) {
  this.name = name;
 }
 public String getName () {
  return this.name;
 }
 public void setPath (String path) {
  this.path = path;
 }
 public String getPath () {
  return this.path;
 }
 public void setVersion (int version) {
  this.version = version;
 }
 public int getVersion () {
  return this.version;
 }
 /**
  * Requires this key's name and path to be non-null, because equals is called on them. An object
  * that is not a PageKey fails the cast and gives false.
  */
 public boolean equals (Object object) { 
  if (object == null) return false;
  try {   
   PageKey casted = (PageKey)object;
   return (this.getName().equals(casted.getName()) && this.getPath().equals(casted.getPath()) && this.getVersion () == casted.getVersion ());
  } catch (ClassCastException exception) {
   return false;
  }
 }
 /**
  * Hashes the same three fields that equals compares; Objects.hash accepts null values.
  */
 public int hashCode () {
  return java.util.Objects.hash(this.getName(), this.getPath(), this.getVersion());
 }
 public int getLength () {
  return this.length;
 }
 
 public void setLength (int length) {
  this.length = length;
 }

 private static String[] errorMessages;
 //Error messages are stored XOR-encoded and decoded at class load
 static {
  errorMessages = new String[2];
  { char[] encry_0 = "".toCharArray();for (int i=0,n=encry_0.length;n>i;i++) {encry_0[i]^=(i%5==0?16:i%5==1?57:i%5==2?72:i%5==3?48:20);}
  errorMessages[0] = (new String(encry_0)).intern();}
  { char[] encry_1 = "".toCharArray();for (int i=0,n=encry_1.length;n>i;i++) {encry_1[i]^=(i%5==0?16:i%5==1?57:i%5==2?72:i%5==3?48:20);}
  errorMessages[1] = (new String(encry_1)).intern();}
  }
 /**
  * Copies length bytes starting at offset and returns length; a failed copy maps to message 0.
  */
 public int readFrom (final byte[] buffer, final int offset) throws SerialException {
  int total = 0;

  //Data
  try { data = ByteArrays.copy(buffer, offset + total, this.length); 
  } catch (platform.core.bytes.ByteArrayException exception) {
   throw new SerialException(errorMessages[0] + exception.toString());
  }
  total += this.length;

  return total;
 }
 public int readFrom (final byte[] buffer) throws SerialException {
  return this.readFrom (buffer, 0);
 }
 /**
  * Returns data.length, not the length field; an arraycopy failure maps to message 1.
  */
 public int writeTo (final byte[] buffer, final int offset) throws SerialException {
  int total = 0;

  //Data
  try {
   System.arraycopy (data, 0, buffer, offset + total, data.length);
   total += data.length;
  } catch (Exception exception) {
   throw new SerialException(errorMessages[1]+ exception.toString());
  }

  return total;
 }
 public int writeTo (final byte[] buffer) throws SerialException {
  return this.writeTo (buffer, 0);
 }
 /**
  * Example: length 8 with a 5-byte payload gives a trimmed 5-byte array. A payload longer than
  * length makes arraycopy fail, which surfaces as a SerialException.
  */
 public byte[] toByteArray () throws SerialException {
  int length = this.getLength ();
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
}
