/* Stand-in for the Vungle ad SDK, an ad service that no registry serves. */
package com.vungle.publisher;

public enum Orientation {
    autoRotate, matchVideo
}
