/*
 * FileProvider subclass that adds no behaviour of its own.
 */
package com.lanrorex.bubble.util;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
