package app.anim.effect;

/**
   Content that travels across a banner.
*/
public interface Transition
{
    /**
       0 travels left, 1 right, 2 up and 3 down.
    */
    public int getDirection();

    /**
       Speed in pixels per second.
    */
    public int getSpeed();
}
