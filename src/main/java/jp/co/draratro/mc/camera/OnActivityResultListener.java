/*
 * Single-method callback taking a request code, a result code and a data intent, and returning a
 * boolean.
 */
package jp.co.draratro.mc.camera;

import android.content.Intent;

public interface OnActivityResultListener {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

}
