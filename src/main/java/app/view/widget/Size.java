package app.view.widget;

/**
   The width, height and vertical alignment of a shown item:
   alignment 1 is top, 2 is bottom, anything else is centered.
*/
public class Size
{
    private final int width;
    private final int height;
    private final int alignment;

    /**
     * Nothing is checked: zero or negative sizes are kept as given. The example passes alignment
     * 0, which centres.
     */
    public Size(int width, int height, int alignment)
    {
        this.width = width;
        this.height = height;
        this.alignment = alignment;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public int getAlignment()
    {
        return alignment;
    }
}
