/*
 * Stand-in for UC's SDK (not served here): thrown when a call is given no listener.
 */
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
    public UCCallbackListenerNullException() {
        super("UCCallbackListener is null");
    }
}
