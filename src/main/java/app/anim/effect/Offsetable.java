package app.anim.effect;

/**
   Content that is shown in place for a while.
*/
public interface Offsetable
{
    /**
       How many milliseconds the content is shown.
    */
    public long getDuration();
}
