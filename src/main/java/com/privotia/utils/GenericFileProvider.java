/*
 * Empty FileProvider subclass; every behavior comes from FileProvider itself.
 */
package com.privotia.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
