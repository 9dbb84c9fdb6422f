// Stand-in for the outside platform library, which no registry serves.
package platform.core.model.parts;

import platform.core.model.ModelException;
import platform.core.serial.SerialException;

public interface Descriptor {
 Object build () throws ModelException;
 int getSize ();
 int readFrom (byte[] buffer, int offset) throws SerialException;
 int writeTo (byte[] buffer, int offset) throws SerialException;
 Object clone ();
}
