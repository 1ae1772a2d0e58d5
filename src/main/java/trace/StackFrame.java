package trace;

/**
 * Walking getCallerFrame repeatedly ends at the outermost frame, which returns null.
 */
public interface StackFrame {
    /**
     * Returns the frame of the caller, or null if there is none.
     */
    StackFrame getCallerFrame();
}
