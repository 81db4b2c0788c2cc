/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector is not served here): com.luck.picture.lib.engine.ImageEngine. The stand-in picker shows the
 * system's document picker, which draws its own thumbnails, so it calls no engine method.
 */
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
