package app.serial;

/**
   Thrown when an Encoder cannot encode its objects.
*/
public class EncodingException extends Exception
{
    public EncodingException(String message)
    {
        super(message);
    }

    /**
     * Keeps the underlying failure reachable through getCause().
     */
    public EncodingException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
