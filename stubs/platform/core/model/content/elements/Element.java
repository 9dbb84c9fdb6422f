// Stand-in for the outside platform library, which no registry serves.
package platform.core.model.content.elements;

import platform.core.model.content.ContentException;
import platform.core.serial.SerialException;

public interface Element {
 Object build () throws ContentException;
 int getSize ();
 int readFrom (byte[] buffer, int offset) throws SerialException;
 int writeTo (byte[] buffer, int offset) throws SerialException;
 Object clone ();
}
