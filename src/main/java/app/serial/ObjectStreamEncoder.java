/*
 * Serves as a base for encoders whose subclasses implement encode, with serialize turning an array
 * of Encodable objects into Java object-stream bytes, one writeObject call per element in array
 * order. A null array and stream failures both surface as EncodingException, with messages taken
 * from the decoded string table.
 */
package app.serial;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
   Base class for encoders that serialize objects with an
   object stream.
*/
public abstract class ObjectStreamEncoder implements Encoder
{
    private static String[] strings;

    static
    {
        String[] decoded = new String[2];
        decoded[0] = decode("");
        decoded[1] = decode("");
        strings = decoded;
    }

    /**
       Reverses the XOR encoding of an entry in the string table.
    */
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int ndx = 0; ndx < chars.length; ndx++)
        {
            int key;
            switch (ndx % 5)
            {
                case 0:
                    key = 53;
                break;
                case 1:
                    key = 26;
                break;
                case 2:
                    key = 2;
                break;
                case 3:
                    key = 112;
                break;
                default:
                    key = 126;
                break;
            }
            chars[ndx] = (char) (chars[ndx] ^ key);
        }
        return new String(chars).intern();
    }

    protected ObjectStreamEncoder() {}

    public abstract byte[] encode(Encodable[] obj) throws EncodingException;
    protected byte[] serialize(Encodable[] obj) throws EncodingException
    {
        try 
        {
            // A null array is rejected before any stream is opened.
            if (obj == null) throw new EncodingException(strings[0]);
            ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
            ObjectOutputStream  objOut = new ObjectOutputStream(
                    bytesOut);
            // An element that is not serializable makes writeObject throw an IOException, which
            // the catch below wraps.
            for (int ndx = 0; ndx < obj.length; ++ndx) objOut.writeObject(obj[ndx]);
            // The object stream buffers its output, so without this flush the copied array could
            // miss the last written data.
            objOut.flush();
            byte[] bytes = bytesOut.toByteArray();
            objOut.close();
            return bytes;
        } 
        catch (IOException ex)
        { 
            // Keeps the original exception as the cause while prefixing its message with a table
            // entry.
            throw new EncodingException(strings[1] + ex.getMessage(), ex); 
        }
    }
}
