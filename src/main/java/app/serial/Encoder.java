package app.serial;

/**
   Turns an array of Encodables into bytes.
*/
public interface Encoder
{
    /**
     * EncodingTest expects EncodingException, not a NullPointerException, when obj is null.
     */
    public byte[] encode(Encodable[] obj) throws EncodingException;
}
