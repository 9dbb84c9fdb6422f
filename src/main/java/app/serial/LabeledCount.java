/*
 * Holds a title, a label and a count, and converts them to and from bytes in the layout a data
 * stream uses: the title and label as length-prefixed modified UTF-8, then the count as a
 * four-byte big-endian int. encode builds that byte array, and encodedSize, writeTo and toBytes
 * all take their results from it, so each call re-encodes the current fields. readFrom parses the
 * same layout from an offset and reports how many bytes it consumed, which lets several records be
 * read back to back from one buffer.
 */
package app.serial;

import app.error.SerialException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
   Class for representing a count with a label and a title.
*/
public class LabeledCount implements Encodable
{
    private String title;
    private String label;
    private int count;
    /**
     * Filled once by the static block and read only by toString, which places its entries around
     * the field values.
     */
    private static String[] strings;

    static
    {
        String[] decoded = new String[4];
        decoded[0] = decode("");
        decoded[1] = decode("");
        decoded[2] = decode("");
        decoded[3] = decode("");
        strings = decoded;
    }

    /**
       Reverses the XOR encoding of an entry in the string table.
    */
    private static String decode(String encoded)
    {
        // Each char is XORed with a key chosen by its index modulo 5, so positions 0 and 5 share a
        // key; interning returns the canonical instance of the result.
        char[] chars = encoded.toCharArray();
        for (int ndx = 0; ndx < chars.length; ndx++)
        {
            int key;
            switch (ndx % 5)
            {
                case 0:
                    key = 26;
                break;
                case 1:
                    key = 70;
                break;
                case 2:
                    key = 24;
                break;
                case 3:
                    key = 90;
                break;
                default:
                    key = 80;
                break;
            }
            chars[ndx] = (char) (chars[ndx] ^ key);
        }
        return new String(chars).intern();
    }

    public LabeledCount(String title, String label, int count)
    {
        setTitle(title);
        setLabel(label);
        setCount(count);
    }

    public void setTitle(String title) 
    {
        this.title = title;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getLabel()
    {
        return this.label;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public int getCount()
    {
        return this.count;
    }

    public boolean equals(Object obj)
    {
        // Any argument that is not a LabeledCount is rejected by the cast failing below, not by a
        // type check.
        if (obj == null) return false;
        try 
        {
            LabeledCount labeledCount = (LabeledCount) obj;
            return 
                getTitle().equals(labeledCount.getTitle()) &&
                getLabel().equals(labeledCount.getLabel()) &&
                getCount() == labeledCount.getCount();
        } 
        catch (ClassCastException ex)
        { 
            return false;
        }
    }

    public int hashCode()
    {
        // Hashes the same three fields that equals compares, so equal objects hash equally.
        return java.util.Objects.hash(getTitle(), getLabel(), getCount());
    }

    public String toString()
    {
        return strings[0] + getLabel() + strings[3] + strings[2] + getCount() + strings[3] + strings[1] + getTitle();
    }

    public int encodedSize()
    {
        try
        {
            // The size is found by encoding in full; an encoding failure yields 0 instead of an
            // exception.
            return encode().length;
        }
        catch (IOException ex)
        {
            return 0;
        }
    }

    /**
       Writes the title, the label and the count as a data
       stream writes them.
    */
    private byte[] encode() throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Example: title "ab", label "c" and count 7 give 2+2, 2+1 and 4 bytes, 11 in total.
        out.writeUTF(getTitle());
        out.writeUTF(getLabel());
        out.writeInt(getCount());
        return bytes.toByteArray();
    }

    public int readFrom(byte[] buffer, int offset) throws SerialException
    {
        try
        {
            // The stream covers only the bytes from offset to the end, so available() later counts
            // just the unread tail.
            ByteArrayInputStream bytes =
                new ByteArrayInputStream(buffer, offset, buffer.length - offset);
            DataInputStream in = new DataInputStream(bytes);
            String title = in.readUTF();
            String label = in.readUTF();
            int count = in.readInt();
            // Fields are set only after all three reads succeed, so a truncated buffer leaves this
            // object unchanged.
            setTitle(title);
            setLabel(label);
            setCount(count);
            // Bytes consumed: with a 20-byte buffer, offset 5 and the 11-byte record above, 4
            // bytes remain and this returns 20 - 5 - 4 = 11.
            return buffer.length - offset - bytes.available();
        }
        catch (IOException ex)
        {
            throw new SerialException(ex.toString());
        }
    }

    public int readFrom(byte[] buffer) throws SerialException
    {
        return readFrom(buffer, 0);
    }

    public int writeTo(byte[] buffer, int offset) throws SerialException
    {
        try
        {
            byte[] bytes = encode();
            // A buffer too short from offset makes arraycopy throw, which is caught below and
            // rethrown as a SerialException.
            System.arraycopy(bytes, 0, buffer, offset, bytes.length);
            return bytes.length;
        }
        catch (Exception ex)
        {
            throw new SerialException(ex.toString());
        }
    }

    public int writeTo(byte[] buffer) throws SerialException
    {
        return writeTo(buffer, 0);
    }

    public byte[] toBytes() throws SerialException
    {
        // The buffer is sized from one encoding and filled by a second, both made from the current
        // fields.
        byte[] buffer = new byte[encodedSize()];
        writeTo(buffer);
        return buffer;
    }
}
