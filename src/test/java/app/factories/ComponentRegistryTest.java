/*
 * Checks that ComponentRegistry makes new parts by default and, once prototypes are set, returns a
 * separate object of each prototype's class, also copying a ValueBlock's inner element. It also
 * checks that ValueBlock builds a SimpleSize around its element's result. ValueBlock must read and
 * write the element's bytes plus a set length of data, and report bad elements and short buffers.
 */
package app.factories;

import static org.junit.Assert.*;

import platform.core.model.ModelException;
import platform.core.model.content.ContentException;
import platform.core.model.content.elements.Element;
import platform.core.model.content.values.ContentValue;
import platform.core.model.values.SimpleSize;

import org.junit.Test;

public class ComponentRegistryTest
{
    /** The smallest element: one byte, building what it is given. */
    public static class Cell implements Element, ContentValue, Cloneable
    {
        public byte value;
        /**
         * Defaults to the cell itself; the tests swap in null or a non-ContentValue to make
         * building fail. A clone copies this field as it is, so the clone keeps pointing at the
         * cell it was copied from.
         */
        Object built = this;

        public Object build() throws ContentException
        {
            // A null build result is reported as ContentException, which ValueBlock is expected to
            // surface as ModelException.
            if (built == null) throw new ContentException();
            return built;
        }
        public int getSize() { return 1; }
        public int readFrom(byte[] buffer, int offset) { value = buffer[offset]; return 1; }
        public int writeTo(byte[] buffer, int offset) { buffer[offset] = value; return 1; }
        public Object clone()
        {
            // Cannot fail, since Cell implements Cloneable.
            try { return super.clone(); }
            catch (CloneNotSupportedException ex) { throw new AssertionError(ex); }
        }
    }

    static void assertCopy(Object prototype, Object created)
    {
        assertNotNull(created);
        assertNotSame(prototype, created);
        assertSame(prototype.getClass(), created.getClass());
    }

    @Test
    public void createsNewPartsOrCopiesOfThePrototypes()
    {
        ComponentRegistry registry = ComponentRegistry.getInstance();
        assertTrue(registry.createBlock() instanceof ValueBlock);
        assertNotSame(registry.createHeader(), registry.createHeader());

        BasicHeader header = new BasicHeader();
        BasicTrailer trailer = new BasicTrailer();
        BasicBody body = new BasicBody();
        BasicIndex index = new BasicIndex();
        BasicFooter footer = new BasicFooter();
        Cell cell = new Cell();
        ValueBlock block = new ValueBlock(cell);
        registry.setHeaderPrototype(header);
        registry.setTrailerPrototype(trailer);
        registry.setBodyPrototype(body);
        registry.setIndexPrototype(index);
        registry.setFooterPrototype(footer);
        registry.setBlockPrototype(block);

        assertCopy(header, registry.createHeader());
        assertCopy(trailer, registry.createTrailer());
        assertCopy(body, registry.createBody());
        assertCopy(index, registry.createIndex());
        assertCopy(footer, registry.createFooter());
        ValueBlock created = (ValueBlock) registry.createBlock();
        assertCopy(block, created);
        // The copied block must hold its own copy of the cell, not share the prototype's.
        assertCopy(cell, created.getInner());
    }

    @Test
    public void valueBlockBuildsItsElementAndCarriesItsData() throws Exception
    {
        Cell cell = new Cell();
        ValueBlock block = new ValueBlock(cell);
        assertSame(cell, ((SimpleSize) block.build()).getValue());
        assertEquals(new ValueBlock(cell).hashCode(), block.hashCode());
        assertNull(((SimpleSize) new ValueBlock().build()).getValue());

        block.setLength(2);
        // The size is the cell's 1 byte plus the set length of 2.
        assertEquals(3, block.getSize());
        // Reading starts at offset 1, so bytes 4, 2 and 1 are taken and 9 is skipped.
        assertEquals(3, block.readFrom(new byte[] {9, 4, 2, 1}, 1));
        byte[] bytes = block.toByteArray();
        assertArrayEquals(new byte[] {4, 2, 1}, bytes);

        ValueBlock fresh = new ValueBlock(new Cell());
        fresh.setLength(2);
        // A fresh block with the same length reads the written bytes back and must give them out
        // unchanged.
        fresh.readFrom(bytes);
        assertArrayEquals(bytes, fresh.toByteArray());
    }

    @Test
    public void valueBlockFailsOnBadElementsAndShortBuffers() throws Exception
    {
        Cell cell = new Cell();
        ValueBlock block = new ValueBlock(cell);
        for (Object built : new Object[] {null, "not a content value"})
        {
            // Both a null result and a String, which is no ContentValue, must make build() fail
            // with ModelException.
            cell.built = built;
            try
            {
                block.build();
                fail("built " + built);
            }
            catch (ModelException expected) {}
        }
        block.setLength(2);
        try
        {
            // Length 2 needs 3 bytes but the buffer holds 2. This SerialException is the platform
            // one, not app.error.SerialException.
            block.readFrom(new byte[] {1, 2});
            fail("read past the end");
        }
        catch (platform.core.serial.SerialException expected) {}
    }
}
