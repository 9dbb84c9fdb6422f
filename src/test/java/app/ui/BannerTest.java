/*
 * Drives both banners by calling advance() directly inside a 200 by 40 parent, with content that
 * moves at 2000 pixels per second and stays 100 ms. It checks where items appear, when they are
 * added and removed, which entries are skipped and how SlideItem computes its position.
 */
package app.ui;

import static org.junit.Assert.*;

import app.anim.effect.Offsetable;
import app.anim.effect.Transition;
import app.util.queue.ItemQueue;
import app.util.queue.QueueEntry;
import app.view.widget.Size;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;

import org.junit.Test;

public class BannerTest
{
    /** Queued content that both banners accept. */
    static class Content extends Component implements Transition, Offsetable
    {
        public int getDirection() { return 0; }
        public int getSpeed() { return 2000; }
        public long getDuration() { return 100; }
    }

    static <T extends Container> T inParent(T banner)
    {
        new Container().add(banner);
        // Expected positions follow from these bounds: a 20 by 20 item centred vertically sits at
        // y = (40 - 20) / 2 = 10.
        banner.setBounds(0, 0, 200, 40);
        return banner;
    }

    static QueueEntry entry(Object content)
    {
        return new QueueEntry(content, new Size(20, 20, 0));
    }

    @Test
    public void slidingBannerSlidesItemsInFromTheRightSpacedApartThenShowsLoading()
        throws Exception
    {
        SlidingBanner banner = inParent(new SlidingBanner("news", new ItemQueue("news")));
        Content first = new Content();
        Content second = new Content();
        banner.enqueue(entry(first));
        banner.enqueue(entry(second));

        assertTrue(banner.advance());
        assertSame(banner, first.getParent());
        // A sliding item starts just past the right edge, at the banner width of 200.
        assertEquals(200, first.getX());
        assertEquals(10, first.getY());
        assertNull(second.getParent());

        Thread.sleep(60);
        assertTrue(banner.advance());
        // 60 ms at 2000 pixels per second is 120 pixels; the bound asks for only 70, which leaves
        // room for timing.
        assertTrue(first.getX() <= 130);
        assertSame(banner, second.getParent());

        Thread.sleep(200);
        assertTrue(banner.advance());
        assertNull(first.getParent());
        assertNull(second.getParent());
        assertEquals(1, banner.getComponentCount());
    }

    @Test
    public void centeredBannerShowsOneItemCenteredUntilItExpires() throws Exception
    {
        CenteredBanner banner = inParent(new CenteredBanner("news", null));
        Content first = new Content();
        Content second = new Content();
        banner.enqueue(entry(first));
        banner.enqueue(entry(second));

        assertTrue(banner.advance());
        // Centred horizontally: (200 - 20) / 2 = 90.
        assertEquals(new Rectangle(90, 10, 20, 20), first.getBounds());
        assertNull(second.getParent());
        // Nothing changes before the 100 ms duration ends, so advance() reports false.
        assertFalse(banner.advance());

        Thread.sleep(150);
        // 150 ms is past the 100 ms duration, so the first item gives way to the second.
        assertTrue(banner.advance());
        assertNull(first.getParent());
        assertSame(banner, second.getParent());

        Thread.sleep(150);
        assertTrue(banner.advance());
        assertEquals(1, banner.getComponentCount());
        // Once the second item expires too, the one child left is another component.
        assertNotSame(second, banner.getComponent(0));
    }

    static ItemQueue afterSkippedEntries(Content shown)
    {
        ItemQueue queue = new ItemQueue("news");
        // A Container is a Component but neither a Transition nor an Offsetable, and the next
        // entry has no Size. Both banners must pass over these to reach the third entry.
        queue.enqueue(entry(new Container()));
        queue.enqueue(new QueueEntry(new Content(), null));
        queue.enqueue(entry(shown));
        return queue;
    }

    @Test
    public void bannersSkipEntriesWithWrongContentOrNoSize()
    {
        Content slid = new Content();
        Content placed = new Content();
        SlidingBanner sliding = inParent(new SlidingBanner("news", afterSkippedEntries(slid)));
        CenteredBanner centered = inParent(new CenteredBanner("news", afterSkippedEntries(placed)));
        assertTrue(sliding.advance());
        assertTrue(centered.advance());
        assertArrayEquals(new Component[] {slid}, sliding.getComponents());
        assertArrayEquals(new Component[] {placed}, centered.getComponents());
    }

    @Test
    public void slideItemTravelsByStepPerSecondUntilItsDistanceIsCovered()
    {
        SlideItem item = new SlideItem(new Content(), new Size(20, 20, 0), 0, -100, 5, 40, 0, 60);
        item.start(1000);
        assertEquals(40, item.getView().getY());
        item.update(1000);
        assertFalse(item.hasChanged());
        item.update(1250);
        assertTrue(item.hasChanged());
        // 0.25 s at -100 pixels per second moves y from 40 to 15; x stays at 5 because stepX is 0.
        assertEquals(15, item.getCurrentY());
        assertEquals(5, item.getView().getX());
        assertFalse(item.isFinished());
        item.update(1600);
        // At 1600, y is 40 - 60 = -20, which covers distanceY 60; distanceX 0 is covered from the
        // start.
        assertTrue(item.isFinished());
    }
}
