package app.util.queue;

import app.view.widget.Size;

/**
   A queued item: its content and the size to show it at.
*/
public class QueueEntry
{
    private final Object content;
    private final Size size;

    /**
     * Nothing is checked here; BannerTest shows that the banners skip entries with a null size or
     * unsuitable content.
     */
    public QueueEntry(Object content, Size size)
    {
        this.content = content;
        this.size = size;
    }

    public Object getContent()
    {
        return content;
    }

    public Size getSize()
    {
        return size;
    }
}
