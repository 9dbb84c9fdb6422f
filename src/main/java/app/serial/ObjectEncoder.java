package app.serial;

/**
   Encoder that writes the objects with an object stream.
*/
public class ObjectEncoder extends ObjectStreamEncoder
{
    public byte[] encode(Encodable[] obj) throws EncodingException
    {
        // EncodingTest reads the elements back with one readObject call each, and expects
        // EncodingException for null.
        return serialize(obj);
    }
}
