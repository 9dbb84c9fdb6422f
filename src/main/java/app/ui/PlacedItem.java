/*
 * Times how long content is shown; the content must also be a Component, since the constructor
 * casts it. Call start(now) once, then update(now) on each tick, and isExpired() compares the
 * elapsed time with the duration.
 */
package app.ui;

import app.anim.effect.Offsetable;
import app.view.widget.Size;

import java.awt.Component;
import java.awt.Point;

/**
   Content that CenteredBanner shows in place until its
   duration has passed.
*/
public class PlacedItem
{
    private final Component view;
    private final Size size;
    private final long duration;
    private long startTime;
    private long now;

    public PlacedItem(Offsetable content, Size size, long duration)
    {
        this.view = (Component) content;
        this.size = size;
        this.duration = duration;
    }

    public Component getView()
    {
        return view;
    }

    public void setLocation(Point location)
    {
        view.setBounds(location.x, location.y, size.getWidth(), size.getHeight());
    }

    public void start(long now)
    {
        this.startTime = now;
        this.now = now;
    }

    public void update(long now)
    {
        this.now = now;
    }

    public boolean isExpired()
    {
        // With duration 100 and a start at 1000, an update at 1100 expires it; a duration of 0 or
        // less expires at once.
        return now - startTime >= duration;
    }
}
