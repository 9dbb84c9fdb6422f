/*
 * Paints its text at the left edge, with the baseline 5 pixels above the bottom, and starts at 120
 * by 20 pixels.
 */
package app.view.widget;

import java.awt.Component;
import java.awt.Graphics;

/**
   Lightweight loading view that paints its text.
*/
public class Placeholder extends Component
{
    private final String text;

    public Placeholder(String text)
    {
        this.text = text;
        setSize(120, 20);
    }

    public void paint(Graphics g)
    {
        g.drawString(text, 0, getHeight() - 5);
    }
}
