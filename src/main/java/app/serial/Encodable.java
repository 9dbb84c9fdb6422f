package app.serial;

import java.io.Serializable;

/**
   An object that an Encoder can turn into bytes.
*/
public interface Encodable extends Serializable
{
}
