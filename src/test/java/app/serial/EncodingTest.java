/*
 * Checks that ObjectEncoder writes an array of Encodables that an ObjectInputStream reads back as
 * equal objects, one at a time and in array order. A null array must be refused. It also checks
 * that LabeledCount and PageKey read back what they write at a given offset, and that they fail on
 * buffers that are too short.
 */
package app.serial;

import static org.junit.Assert.*;

import app.error.SerialException;
import app.keys.PageKey;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class EncodingTest
{
    @Test
    public void objectEncoderWritesObjectsThatReadBackEqual() throws Exception
    {
        PageKey key = new PageKey("home", "/pages/home", 3);
        LabeledCount count = new LabeledCount("Visits", "today", 42);

        byte[] bytes = new ObjectEncoder().encode(new Encodable[] {key, count});

        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
        assertEquals(key, in.readObject());
        assertFalse(key.equals(null));
        // A new but equal key must be found in the set, so hashCode has to agree with equals.
        assertTrue(new HashSet<>(Arrays.asList(key)).contains(new PageKey("home", "/pages/home", 3)));
        assertEquals(count, in.readObject());
    }

    @Test(expected = EncodingException.class)
    public void objectEncoderRefusesNull() throws Exception
    {
        new ObjectEncoder().encode(null);
    }

    @Test
    public void labeledCountReadsBackWhatItWrites() throws Exception
    {
        // In a multibyte encoding the non-ASCII character makes the byte count differ from the
        // character count, so encodedSize must count the bytes actually written.
        LabeledCount count = new LabeledCount("Visits", "heute \u00fc", 42);
        byte[] bytes = count.toBytes();
        assertEquals(count.encodedSize(), bytes.length);

        // Three spare bytes ahead of the data check that writeTo and readFrom honour the offset.
        byte[] buffer = new byte[bytes.length + 3];
        assertEquals(bytes.length, count.writeTo(buffer, 3));
        LabeledCount read = new LabeledCount("", "", 0);
        assertEquals(bytes.length, read.readFrom(buffer, 3));
        assertEquals(count, read);
        assertEquals(count.hashCode(), read.hashCode());
    }

    @Test
    public void labeledCountFailsOnShortBuffers() throws Exception
    {
        LabeledCount count = new LabeledCount("Visits", "today", 42);
        byte[] bytes = count.toBytes();
        try
        {
            // One byte short. This SerialException is the one from app.error, unlike the platform
            // one that PageKey throws below.
            new LabeledCount("", "", 0).readFrom(Arrays.copyOf(bytes, bytes.length - 1));
            fail("read past the end");
        }
        catch (SerialException expected) {}
        try
        {
            count.writeTo(new byte[bytes.length - 1]);
            fail("wrote past the end");
        }
        catch (SerialException expected) {}
    }

    @Test
    public void pageKeyCarriesDataOfItsLength() throws Exception
    {
        PageKey key = new PageKey("home", "/pages/home", 3);
        key.setLength(3);
        assertEquals(3, key.readFrom(new byte[] {9, 1, 2, 3, 9}, 1));
        assertArrayEquals(new byte[] {1, 2, 3}, key.toByteArray());
        try
        {
            // Offset 1 leaves only 2 of the 3 bytes needed.
            key.readFrom(new byte[] {1, 2, 3}, 1);
            fail("read past the end");
        }
        catch (platform.core.serial.SerialException expected) {}
    }
}
