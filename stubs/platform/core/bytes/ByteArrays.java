// Stand-in for the outside platform library, which no registry serves.
package platform.core.bytes;

public class ByteArrays {
 public static byte[] copy (byte[] buffer, int offset, int length) throws ByteArrayException {
  if (offset < 0 || length < 0 || offset + length > buffer.length)
   throw new ByteArrayException(offset, length, buffer.length);
  byte[] copied = new byte[length];
  System.arraycopy(buffer, offset, copied, 0, length);
  return copied;
 }
}
