package app.ui;

import app.anim.effect.Transition;
import app.core.Registry;
import app.util.queue.ItemQueue;
import app.util.queue.QueueEntry;
import app.view.widget.Placeholder;
import app.view.widget.Size;

import lib.core.QueueException;
import lib.logging.Logger;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

/**
   Banner that shows a dynamic, queued sequence of content that
   transitions onto the window from one side and travels out
   through the opposite side.
   <p>
   Also shows simple loading imagery when queue is empty.
   <p>
   Transition items must implement the Transition interface.
*/
public class SlidingBanner extends Container implements Animated
{
    private Logger logger;
    
    private int offset;
    private int duration;
    private String text;
    private ItemQueue queue;

    private Vector active;
    private Image image;

    private Component loading;
    private final Component placeholder = new Placeholder(strings[1]);
    private static String[] strings;

    static
    {
        String[] decoded = new String[2];
        decoded[0] = decode("");
        decoded[1] = decode("");
        strings = decoded;
    }

    private boolean showingLoading = false;
        /* Flag that records whether or not the loading image
           is currently in the container. */

    private boolean paused = false;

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
                    key = 42;
                break;
                case 1:
                    key = 107;
                break;
                case 2:
                    key = 106;
                break;
                case 3:
                    key = 90;
                break;
                default:
                    key = 96;
                break;
            }
            chars[ndx] = (char) (chars[ndx] ^ key);
        }
        return new String(chars).intern();
    }

    /**
       Constructor - specifies the label text and the
       item queue.
    */
    public SlidingBanner(String label,
                         ItemQueue queue)
    {
        this(label, queue, null);
    }
   
    /**
       Basic constructor - specifies the label text, the
       item queue and the background image.
    */
    public SlidingBanner(String label, 
                         ItemQueue queue, 
                         Image backgroundImage)
    {
        super();

        logger = 
            Registry.getInstance().getLogManager().getLogger(getClass().getName());

        this.duration = 1;
        this.active = new Vector();
        
        setImage(backgroundImage);
        setText(label);
        setQueue(queue);
        setLoading(placeholder);
        setOffset(50);
        showingLoading = false;
    }
    
    /**
       Sets the loading image
    */
    public void setLoading(Component image)
    {
        if (image != null) this.loading = image;
        else this.loading = placeholder;
    }

    /**
       Sets the label
    */
    public void setText(String label)
    {
        this.text = label;
    }

    /**
       Sets the item queue
    */
    public void setQueue(ItemQueue queue)
    {
        if (queue != null) this.queue = queue;
        else this.queue = new ItemQueue(text);
    }
    
    /**
       Enqueues the specified label item
    */
    public void enqueue(QueueEntry item)
    {
        this.queue.enqueue(item);
    }

    /**
       Sets the background image
    */
    public void setImage(Image image)
    {
        this.image = image;
    }

    /**
       Sets the offset:  the amount of spacing between
       objects when they enter the banner window or when
       they exit the banner window.
    */
    public void setOffset(int offset)
    {
        if (offset < 0) this.offset = 0;
        else this.offset = offset;
    }

    /**
       Gets the horizontal position
    */
    public int getX()
    {
        return getBounds().x;
    }
    
    /**
       Gets the vertical position
    */
    public int getY()
    {
        return getBounds().y;
    }

    /**
       Gets the height
    */
    public int getHeight()
    {
        return getBounds().height;
    }
    
    /**
       Gets the width 
    */
    public int getWidth()
    {
        return getBounds().width;
    }

    private SlideItem createSlide(QueueEntry item)
    {
        if (item == null) return null;
        Size size = item.getSize();
        Transition transitionTo = null;
        try 
        { 
            transitionTo = (Transition) item.getContent(); 
        }
        catch (ClassCastException ex)
        {
            logger.error(strings[0], ex);
        }

        if (size == null || transitionTo == null) return null;

        SlideItem slideItem = null;
        int y;
        /*
          Determine the vertical position from the item's
          alignment: 1 is top, 2 is bottom, anything else
          is centered.
        */
        switch (size.getAlignment())
        {
            case 1:
                y = 0;
            break;
            case 2:
                y = getHeight() - size.getHeight();
            break;
            default:
                y = (getHeight() - size.getHeight()) / 2;
            break;
        }

        /*
          Create the item with its step, starting point and
          travel distance for the direction of the transition:
          0 travels left, 1 right, 2 up and 3 down.
        */
        switch (transitionTo.getDirection()) 
        {
            case 0:
                slideItem = 
                    new SlideItem(
                        transitionTo,
                        size,
                        -transitionTo.getSpeed(),
                        0,
                        getWidth(),
                        y,
                        getWidth() + size.getWidth(),
                        0);
            break;
            case 1:
                slideItem = 
                    new SlideItem(
                        transitionTo,
                        size,
                        transitionTo.getSpeed(),
                        0,
                        -size.getWidth(),
                        y,
                        getWidth() + size.getWidth(),
                        0);
            break;
            case 2:
                slideItem = 
                    new SlideItem(
                        transitionTo,
                        size,
                        0,
                        -transitionTo.getSpeed(),
                        (getWidth() - size.getWidth()) / 2,
                        getHeight(),
                        0,
                        getHeight() + size.getHeight());
            break;
            case 3:
                slideItem = 
                    new SlideItem(
                        transitionTo,
                        size,
                        0,
                        transitionTo.getSpeed(),
                        (getWidth() - size.getWidth()) / 2,
                        -size.getHeight(),
                        0,
                        getHeight() + size.getHeight());
            break;
            default:
            break;
        }
        return slideItem;
    }
    
    /**
       Publically accessible method that processes the
       queue, advancing items onto the banner as necessary.
       <p>
       Returns true if the state of the banner changed.
    */
    public boolean advance()
    {
        boolean show = false; /* Flag for determining whether
                               * or not the banner screen should
                               * be updated.
                               */

        if (showingLoading) updateLoading();
        else if (!paused)
        {
            for (int ndx = 0; ndx < active.size(); /*conditional increment*/)
            {
                SlideItem slideItem = (SlideItem) active.elementAt(ndx);
                slideItem.update(System.currentTimeMillis());
                if (slideItem.hasChanged()) show = true;
                if (slideItem.isFinished())
                {
                    active.removeElementAt(ndx);
                    remove(slideItem.getView());
                    show = true;
                }
                else ndx++;
            }
        
            /*
            Only show the next item if there is space or there
            are no slide items in the container.
                */
            if (active.size() > 0)
            {   
                SlideItem slideItem = (SlideItem) active.lastElement();
                if (queue.size() > 0 && canFit(slideItem, offset)) 
                {
                    show = true;
                    showNext();
                }
            }
            else if (queue.size() > 0)
            {
                show = true;
                showNext();
            }
            else updateLoading();
            /* Show the loading image if there is
             * nothing else to show.
             */
        }
        return show;
    }

    /**
       For painting the background image on the banner.
    */
    public void paint(Graphics g)
    {
        if (this.image != null)
        {
            g.drawImage(this.image,
                0,
                0,
                getWidth(),
                getHeight(),
                null);
        }
        super.paint(g);
    }

    /**
       Implementation of AWT drawing method that simply
       calls paint(g).
    */
    public void update(Graphics g)
    {
        paint(g);
    }

    /**
       Called to replace or remove the loading image depending
       on whether the queue is empty.
    */
    public void updateLoading()
    {
        if (queue.size() > 0)
        {
            if (showingLoading && loading != null)
            {
                remove(loading);
                getParent().repaint(getX(), 
                          getY(), 
                          getWidth(), 
                          getHeight());
                showingLoading = false;
           }
       } 
       else if (!showingLoading && loading != null)
       {
           loading.setBounds(
               (getWidth() - loading.getBounds().width) / 2,
               (getHeight() - loading.getBounds().height) / 2,
               loading.getBounds().width,
               loading.getBounds().height);
           add(loading);

           getParent().repaint(getX(), 
                getY(), 
                getWidth(), 
                getHeight());
           showingLoading = true;
       }
    }

    private synchronized void showNext()
    {
        boolean success = false;
        /*
          Keep taking items from the queue until
          a valid one is obtained.
        */   
        SlideItem slideItem = null;
        do
        {
            try 
            {
                slideItem = createSlide((QueueEntry) queue.dequeue());
                if (slideItem != null) success = true;
                /*
                  If the queue items are correct and nothing
                  goes wrong, then select the next item
                  for display.
                */ 
            }
            catch (QueueException ex)
            {
                success = false;
            }
        }
        while (!success && queue.size() > 0);
        if (success) 
        {
            add(slideItem.getView());
            slideItem.start(System.currentTimeMillis());
            active.addElement(slideItem);
        }
    }

    private boolean canFit(SlideItem slideItem, int offset)
    {
        if (slideItem == null || slideItem.getTransition() == null) return false;
        boolean canFit = false;
        Transition transition = slideItem.getTransition();
        switch (transition.getDirection())
        {
            case 0:
                int toX = getWidth() - offset;
                canFit = slideItem.getCurrentX() + slideItem.getView().getWidth() <= toX;
            break;
            case 1:
                canFit = slideItem.getCurrentX() >= offset;
            break;
            case 2:
                int toY = getHeight() - offset;
                canFit = slideItem.getCurrentY() + slideItem.getView().getHeight() <= toY;
            break;
            case 3:
                canFit = slideItem.getCurrentY() >= offset;
            break;
            default:
            break;
        }
        return canFit;
    }
}
