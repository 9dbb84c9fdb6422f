/*
 * Checks that RecordProvider creates a copy of its prototype CompoundRecord whose two fields are
 * copies too. The record must read and write both one-byte fields plus a set length of data. It
 * must also turn into a BasicQueueEntry holding the built fields and the label.
 */
package app.records;

import static org.junit.Assert.*;

import app.factories.ComponentRegistryTest.Cell;

import platform.core.model.parts.Descriptor;
import platform.core.queue.entries.BasicQueueEntry;
import platform.core.table.rows.Row;

import org.junit.Test;

public class RecordProviderTest
{
    /** The smallest descriptor and row: one byte, building itself as a Byte. */
    static class Field extends Cell implements Descriptor, Row
    {
        Field(int value) { this.value = (byte) value; }
        /**
         * Overrides Cell's build so each field builds to its own byte, which lets the test see
         * which byte landed where.
         */
        public Object build() { return Byte.valueOf(value); }
    }

    @Test
    public void createsCopiesOfThePrototypeThatCarryTheirPartsAndData() throws Exception
    {
        RecordProvider provider = RecordProvider.getInstance();
        assertNotSame(provider.create(), provider.create());

        CompoundRecord prototype = new CompoundRecord(new Field(1), new Field(2), "label");
        provider.setPrototype(prototype);
        CompoundRecord record = (CompoundRecord) provider.create();
        provider.setPrototype(null);
        assertNotSame(prototype, record);
        assertNotSame(prototype.getFirst(), record.getFirst());
        assertNotSame(prototype.getSecond(), record.getSecond());

        record.setLength(2);
        // 1 byte per field plus length 2 gives 4.
        assertEquals(4, record.getSize());
        assertEquals(4, record.readFrom(new byte[] {0, 5, 6, 7, 8}, 1));
        byte[] bytes = record.toByteArray();
        assertArrayEquals(new byte[] {5, 6, 7, 8}, bytes);
        // Reading into the copy leaves the prototype's first field at its value of 1.
        assertEquals(Byte.valueOf((byte) 1), prototype.getFirst().build());

        BasicQueueEntry entry = (BasicQueueEntry) record.toDescriptor();
        assertEquals(Byte.valueOf((byte) 6), entry.getDescriptor());
        // Of the bytes read, 5 comes out as the row and 6 as the descriptor.
        assertEquals(Byte.valueOf((byte) 5), entry.getRow());
        assertEquals("label", entry.getLabel());

        CompoundRecord fresh = new CompoundRecord(new Field(0), new Field(0), null);
        fresh.setLength(2);
        fresh.readFrom(bytes);
        assertArrayEquals(bytes, fresh.toByteArray());
    }

    @Test(expected = platform.core.serial.SerialException.class)
    public void recordFailsOnShortBuffers() throws Exception
    {
        CompoundRecord record = new CompoundRecord(new Field(0), new Field(0), null);
        record.setLength(2);
        // Three bytes cannot fill a record of size 4.
        record.readFrom(new byte[] {1, 2, 3});
    }
}
