/*
 * Subclasses the AndroidX FileProvider and adds nothing, so all of its file-sharing behaviour is
 * inherited.
 */
package com.garsavel.kpos.provider;

import androidx.core.content.FileProvider;

public class YoYoFileProvider extends FileProvider {
}
