package app.error;

/**
   Thrown when an object cannot be written to or read from bytes.
*/
public class SerialException extends Exception
{
    /**
     * This is not platform.core.serial.SerialException. EncodingTest expects LabeledCount to throw
     * this one.
     */
    public SerialException(String message)
    {
        super(message);
    }
}
