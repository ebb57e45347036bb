/*
 * Stands in for Google's signing certificate of the phone's Chrome, for the browser stand-in alone
 * (phone.apps.Browser, package com.android.chrome): AppAuth describes a browser by the SHA-512 hashes
 * of its package's signatures, and a stand-in can't be signed with Google's key. When the package is
 * com.android.chrome signed with the stand-in's own certificate, the hashes are the one AppAuth lists
 * for Chrome; every other package, and any other certificate, keeps its own hashes.
 */
package phone.apps;

import android.content.pm.Signature;

import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.Browsers;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Set;

/** AppAuth's description of a browser package, with Chrome's certificate hash for the stand-in browser. */
@Implements(BrowserDescriptor.class)
public class ShadowBrowserDescriptor {
    @RealObject
    private BrowserDescriptor mReal;

    @Implementation
    protected void __constructor__(String packageName, Set<String> signatureHashes, String version,
            boolean useCustomTab) {
        if (Browser.PACKAGE.equals(packageName) && signatureHashes.equals(
                BrowserDescriptor.generateSignatureHashes(new Signature[] {Browser.SIGNATURE}))) {
            signatureHashes = Browsers.Chrome.SIGNATURE_SET;
        }
        Shadow.invokeConstructor(BrowserDescriptor.class, mReal, ClassParameter.from(String.class, packageName),
                ClassParameter.from(Set.class, signatureHashes), ClassParameter.from(String.class, version),
                ClassParameter.from(boolean.class, useCustomTab));
    }
}
