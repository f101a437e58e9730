/*
 * Subclasses FileProvider unchanged, giving the app its own provider class to declare.
 */
package com.elmelix.bigimg.base;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
