/*
 * Builds a two-row frame with a sliding banner above a centred one and queues every command-line
 * argument into both. A Swing timer then advances both banners every 30 ms on the event thread.
 * Each argument gets its own Text for each banner, because an AWT component can have only one
 * parent at a time.
 */
import app.anim.effect.Offsetable;
import app.anim.effect.Transition;
import app.ui.CenteredBanner;
import app.ui.SlidingBanner;
import app.util.queue.QueueEntry;
import app.view.widget.Size;

import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Timer;

/**
   Shows each TEXT sliding across the upper banner and centred
   in the lower one:
   java -cp target/classes example/BannerExample.java TEXT...
*/
public class BannerExample
{
    /** The caller's content: a text that slides left and stays two seconds. */
    static class Text extends Component implements Transition, Offsetable
    {
        private final String text;

        Text(String text) { this.text = text; }
        public int getDirection() { return 0; }
        public int getSpeed() { return 80; }
        public long getDuration() { return 2000; }
        /**
         * Draws at x 2 to match the 4 pixels of padding added to the width. The baseline sits 6
         * pixels above the bottom, so at 14 for the height of 20.
         */
        public void paint(Graphics g) { g.drawString(text, 2, getHeight() - 6); }
    }

    public static void main(String[] args)
    {
        Frame frame = new Frame("Banners");
        frame.setLayout(new GridLayout(2, 1));
        frame.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 14));
        SlidingBanner sliding = new SlidingBanner("sliding", null);
        CenteredBanner centered = new CenteredBanner("centered", null);
        frame.add(sliding);
        frame.add(centered);
        for (String text : args)
        {
            // The width is the text's pixel width plus 4, so 56 for a 52-pixel word; the height is
            // 20; alignment 0 centres it vertically.
            Size size = new Size(frame.getFontMetrics(frame.getFont()).stringWidth(text) + 4, 20, 0);
            sliding.enqueue(new QueueEntry(new Text(text), size));
            centered.enqueue(new QueueEntry(new Text(text), size));
        }
        frame.setSize(400, 120);
        frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e) { frame.dispose(); System.exit(0); }
        });
        frame.setVisible(true);
        new Timer(30, e -> { sliding.advance(); centered.advance(); }).start();
    }
}
