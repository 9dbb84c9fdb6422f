/*
 * Slides a Transition, which the constructor casts to a Component, from its start point.
 * start(now) places it, and each update(now) recomputes the position from the time elapsed since
 * start, so late or missed ticks do not add up to drift. Each update records whether the position
 * moved. The item is finished once both axes have covered their distances.
 */
package app.ui;

import app.anim.effect.Transition;
import app.view.widget.Size;

import java.awt.Component;

/**
   Content that SlidingBanner moves from a starting point by
   a step per second until it has travelled its distance.
*/
public class SlideItem
{
    private final Transition transition;
    private final Component view;
    private final int stepX;
    private final int stepY;
    private final int startX;
    private final int startY;
    private final int distanceX;
    private final int distanceY;
    private int currentX;
    private int currentY;
    private long startTime;
    private boolean changed = false;

    public SlideItem(Transition transition, Size size,
                     int stepX, int stepY,
                     int startX, int startY,
                     int distanceX, int distanceY)
    {
        this.transition = transition;
        this.view = (Component) transition;
        this.view.setSize(size.getWidth(), size.getHeight());
        this.stepX = stepX;
        this.stepY = stepY;
        this.startX = startX;
        this.startY = startY;
        this.distanceX = distanceX;
        this.distanceY = distanceY;
    }

    public Component getView()
    {
        return view;
    }

    public Transition getTransition()
    {
        return transition;
    }

    public void start(long now)
    {
        startTime = now;
        currentX = startX;
        currentY = startY;
        view.setLocation(currentX, currentY);
    }

    public void update(long now)
    {
        double seconds = (now - startTime) / 1000.0;
        // The cast truncates toward zero: stepY -100 for 0.25 s from a start of 40 gives 40 - 25 =
        // 15.
        int x = startX + (int) (stepX * seconds);
        int y = startY + (int) (stepY * seconds);
        changed = x != currentX || y != currentY;
        currentX = x;
        currentY = y;
        if (changed) view.setLocation(x, y);
    }

    public boolean hasChanged()
    {
        return changed;
    }

    public boolean isFinished()
    {
        // An axis with distance 0 counts as covered at once; an axis with a positive distance and
        // step 0 never does.
        return Math.abs(currentX - startX) >= distanceX
            && Math.abs(currentY - startY) >= distanceY;
    }

    public int getCurrentX()
    {
        return currentX;
    }

    public int getCurrentY()
    {
        return currentY;
    }
}
