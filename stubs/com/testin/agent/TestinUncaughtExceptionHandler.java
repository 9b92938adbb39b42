/*
 * Replacement for part of the Testin crash-report SDK (not served): the app's own handler, run in
 * place of the earlier one once a crash has been reported.
 */
package com.testin.agent;

public interface TestinUncaughtExceptionHandler {
    void testinUncaughtException();
}
