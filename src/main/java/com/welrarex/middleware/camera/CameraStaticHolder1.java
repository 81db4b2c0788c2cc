/*
 * An empty final class in the camera package, with no members.
 */
package com.welrarex.middleware.camera;

public final class CameraStaticHolder1 {
}
