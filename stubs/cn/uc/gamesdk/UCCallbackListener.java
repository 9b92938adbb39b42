/*
 * Stand-in for UC's SDK (not served here): the answer to an SDK call, a status code and its data.
 */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
    void callback(int statusCode, T data);
}
