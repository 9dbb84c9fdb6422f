package app.util.queue;

import lib.core.QueueException;

import java.util.LinkedList;

/**
   A named first-in first-out queue of items.
*/
public class ItemQueue
{
    private final String name;
    private final LinkedList<Object> items = new LinkedList<Object>();

    public ItemQueue(String name)
    {
        this.name = name;
    }

    public synchronized void enqueue(Object item)
    {
        items.addLast(item);
    }

    /**
       Takes the oldest item; throws QueueException when the
       queue is empty.
    */
    public synchronized Object dequeue() throws QueueException
    {
        // The message carries the queue's name.
        if (items.isEmpty()) throw new QueueException(name);
        return items.removeFirst();
    }

    /**
     * Each call locks on its own, so size() followed by dequeue() is not atomic and dequeue may
     * still throw.
     */
    public synchronized int size()
    {
        return items.size();
    }
}
