package app.ui;

/**
   A control that is moved on by calls from a timer.
*/
public interface Animated
{
    /**
       Moves the control on; returns true if its state changed.
    */
    public boolean advance();
}
