/*
 * Declares one callback that asks its implementer to terminate the application.
 */
package jp.co.draratro.mc.camera;

public interface TerminateListener {
    void terminateApplication();
}
