/*
 * Declares one no-argument prepare() method for implementers to supply.
 */
package jp.co.draratro.mc.camera.util.capability;

public interface ParameterHolder {
    void prepare();
}
