package app.ui;

import app.anim.effect.Offsetable;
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
import java.awt.Point;
import java.util.Vector;

/**
   Banner that shows a dynamic, queued sequence of content,
   one item at a time, placed in the horizontal center of
   the window.
   <p>
   Queued content must implement the Offsetable interface.
*/
public class CenteredBanner extends Container implements Animated
{
    private Logger logger;
    
    private String text;
    private ItemQueue queue;
    private Vector items;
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

    private boolean showingLoading;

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
                    key = 32;
                break;
                case 1:
                    key = 72;
                break;
                case 2:
                    key = 69;
                break;
                case 3:
                    key = 77;
                break;
                default:
                    key = 37;
                break;
            }
            chars[ndx] = (char) (chars[ndx] ^ key);
        }
        return new String(chars).intern();
    }
    
    /**
       Constructor - specifies label and item queue.
    */
    public CenteredBanner(String label, ItemQueue queue)
    {
        this(label, queue, null);
    }

    /**
       Basic constructor - specifies the label text, the
       item queue and the background image.
    */
    public CenteredBanner(String label, 
                         ItemQueue queue, 
                         Image backgroundImage)
    {
        super();

        logger = 
            Registry.getInstance().getLogManager().getLogger(getClass().getName());

        this.items = new Vector();

        setImage(backgroundImage);
        setText(label);
        setQueue(queue);
        setLoading(placeholder);
        showingLoading = false;
    }
    
    /**
       For setting the loading image
    */
    public void setLoading(Component image)
    {
        if (image != null) this.loading = image;
        else this.loading = placeholder;
    }

    /**
       For setting the label
    */
    public void setText(String label)
    {
        this.text = label;
    }

    /**
       For setting the background image
    */
    public void setImage(Image image)
    {
        this.image = image;
    }

    /**
       For setting the item queue
    */
    public void setQueue(ItemQueue queue)
    {
        if (queue != null) this.queue = queue;
        else this.queue = new ItemQueue(text);
    }
    
    /**
       For enqueuing an item
    */
    public void enqueue(QueueEntry item)
    {
        this.queue.enqueue(item);
    }

    /**
       For obtaining the horizontal coordinate
    */
    public int getX()
    {
        return getBounds().x;
    }
    
    /**
       For obtaining the vertical coordinate
    */
    public int getY()
    {
        return getBounds().y;
    }

    /**
       For obtaining the height
    */
    public int getHeight()
    {
        return getBounds().height;
    }
    
    /**
       For obtaining the width
    */
    public int getWidth()
    {
        return getBounds().width;
    }

    private PlacedItem createItem(QueueEntry queueItem)
    {
        if (queueItem == null) return null;
        Size size = queueItem.getSize();
        Offsetable offsetable = null;
        try 
        { 
            offsetable = (Offsetable) queueItem.getContent(); 
        }
        catch (ClassCastException ex)
        {
            logger.error(strings[0], ex);
        }

        if (size == null || offsetable == null) return null;

        PlacedItem placedItem = new PlacedItem(offsetable, size, offsetable.getDuration());
        
        /*
          Determine the screen location for the item:
          alignment 1 is top, 2 is bottom, anything else
          is centered vertically.
        */
        
        int x = 0;
        int y = 0;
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
        x = (getWidth() - size.getWidth()) / 2;
        placedItem.setLocation(new Point(x, y));

        return placedItem;
    }
    
    /**
       Publically accessible method that processes the
       queue, showing another image as necessary.
       <p>
       Returns true if the state of the banner has changed.
    */
    public boolean advance()
    {
        boolean update = false; 
        
        if (showingLoading) updateLoading();
        else if (!paused)
        {
            for (int ndx = 0; ndx < items.size(); /* No auto-increment */)
            {
                PlacedItem item = (PlacedItem) items.elementAt(ndx);
                item.update(System.currentTimeMillis());
                if (item.isExpired()) 
                {
                    remove(item.getView());
                    items.removeElementAt(ndx);
                    update = true;
                }
                else ndx++;
            }
        
            /*
             * Only show the next item if there
             * is nothing showing.
             */
        
            if (items.size() == 0)
            {
                if (queue.size() > 0)
                {
                    showNext();
                    update = true;
                }
                else
                {
                    updateLoading();
                    update = true;
                }
            }
            /* Show the loading image if there is
             * nothing else to show.
             */
         }
         if (update)
         {
            getParent().repaint(getX(), getY(), getWidth(), getHeight());
        }
        return update;
    }

    /**
       For painting the background image in the banner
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
        PlacedItem item = null;
        do
        {
            try 
            {
                item = createItem((QueueEntry) queue.dequeue());
                if (item != null) success = true;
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
            add(item.getView());
            item.start(System.currentTimeMillis());
            items.addElement(item);
        }
    }
}
