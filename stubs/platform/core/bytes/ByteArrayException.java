// Stand-in for the outside platform library, which no registry serves.
package platform.core.bytes;

public class ByteArrayException extends Exception {
 public ByteArrayException (int offset, int length, int size) {
  super("bytes " + offset + " to " + (offset + length) + " do not lie inside " + size);
 }
}
